package com.galredex.pbook.bean.activity.grammar

/**
 * 成长素材-作为素材馆的下级模块主题的存在
 */
data class TrainingGroundBean(
    val ground_color: String?,//主题显示色
    val ground_desc: String,//主题描述
    val ground_id: String,//训练场ID
    val ground_name: String,//训练场名
    val ground_pic: String,//主题icon
    val publish_status: String,//发布状态
    val order_status: String,//当前用户是否已订阅该训练场
    val min_training_num: String,//最少练习次数
    val max_training_num: String,//最多练习次数
    val left_training_times: String,//剩余练习次数
    val order_expire_date: String,//订购的商品的到期时间
    val ground_background_pic: String//成长素材-训练场(主页背景图)
)
