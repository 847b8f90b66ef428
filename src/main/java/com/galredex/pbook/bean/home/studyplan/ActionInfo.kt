/*
 * One career entry: which customer added which product detail, with its name, picture, type and
 * date.
 */
package com.galredex.pbook.bean.home.studyplan

data class ActionInfo(val add_date: String,
                      val customer_id: String,
                      val product_detail_id: String,
                      val product_detail_name: String,
                      val product_detail_pic: String,
                      val product_type: String)
