package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.classmanage.QueryCourseBuyResultInfo
import com.galredex.pbook.bean.course.CoursedetailsRltData

/**
 * 芝麻开门产品详情的「内容部分」: the product, its course and the customer's order of it (null
 * when not ordered).
 */
data class SesameDetailInfoBean(
        val product_name: String,
        val product_desc: String,
        val product_price_desc: String,
        val product_tag: String,
        val product_detail_picUrl: String,
        val product_pic1Url: String,
        val product_pic2Url: String,
        val product_pic3Url: String,
        val product_video: String?,
        val customer_service: String?,
        val courseBean: CoursedetailsRltData?,
        val courseOrderBean: QueryCourseBuyResultInfo?
)
