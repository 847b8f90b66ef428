/*
 * Holds one product's data as plain non-null strings; being a data class, it gets value equality,
 * hashCode, toString and copy. Each picture field is paired with a matching picUrl field.
 */
package com.galredex.pbook.bean.home.sesame

data class Product(
val course_id: String,
val order_date: String,
val order_expire_date: String,
val order_status: String,
val packagelist: String,
val product_desc: String,
val product_detail_pic: String,
val product_detail_picUrl: String,
val product_id: String,
val product_list_pic: String,
val product_list_picUrl: String,
val product_name: String,
val product_pic1: String,
val product_pic1Url: String,
val product_pic2: String,
val product_pic2Url: String,
val product_pic3: String,
val product_pic3Url: String,
val product_price_desc: String,
val product_icon_picUrl: String,
val product_tag: String,
val trial_status: String,
val product_video:String
)
