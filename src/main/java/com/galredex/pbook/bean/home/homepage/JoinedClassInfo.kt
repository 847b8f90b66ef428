/*
 * Holds one joined group's id, name, order date and order id.
 */
package com.galredex.pbook.bean.home.homepage

data class JoinedClassInfo (
    val group_id:String,
    val group_name:String,
    val order_date:String,
    val order_id:String
)
