package com.galredex.pbook.bean.home.sesame

import java.util.ArrayList

/**
 * 芝麻开门首页配置信息类的「内容部分」
 */
data class SesameHomeInfoBean(
        val broadcast_list: ArrayList<Broadcast>,
        val product_list: ArrayList<Product>?,//购买的课程列表
        val recommend_product_list: ArrayList<Product>?,//推荐课程列表
        val playback_list: ArrayList<Broadcast>//回放课程列表
)
