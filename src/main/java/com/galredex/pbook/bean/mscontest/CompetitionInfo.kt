/*
 * Holds one competition record together with its signup and order fields as plain strings. The
 * class only stores data; because it is a data class, all 31 constructor fields take part in
 * equals, hashCode, copy and toString.
 */
package com.galredex.pbook.bean.mscontest

/**
 * Every field is a String, so dates, hours, prices and flags such as can_signup are neither parsed
 * nor checked here, and any comparison on them as stored is textual. Only the five String? fields
 * may hold null: description URL, status, group order status, color and next examination date.
 */
data class CompetitionInfo(val can_signup:String,
                           val competition_begin_date:String,
                           val competition_begin_hour:String,
                           val competition_desc:String,
                           val competition_group:String,
                           val competition_desc_pic:String,
                           val competition_desc_url:String?,
                           val competition_end_date:String,
                           val competition_end_hour:String,
                           val competition_id:String,
                           val competition_level:String,
                           val competition_level_desc:String,
                           val competition_name:String,
                           val competition_pos:String,
                           val competition_tag:String,
                           val competition_area:String,
                           val competition_pic:String,
                           val competition_status:String?,
                           val order_date:String,
                           val order_id:String,
                           val group_order_status:String?,
                           val order_status:String,
                           val competition_exam_status:String,
                           val competition_base:String,
                           val signup_begin_date:String,
                           val signup_condition:String,
                           val signup_end_date:String,
                           val competition_price:String,
                           val competition_color:String?,
                           val wechat_name:String,
                           val next_examination_date:String?


                           )
