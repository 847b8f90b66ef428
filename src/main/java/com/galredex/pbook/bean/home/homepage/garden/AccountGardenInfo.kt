package com.galredex.pbook.bean.home.homepage.garden

import java.util.ArrayList

/**
 *   花园账户信息
 */

data class AccountGardenInfo(

        val account_id: String,
        val customer_id: String,     //用户 id
        val fertilizer_points: String,//化肥
        val flower_num: String,      //种子拥有的数量
        val order_list: ArrayList<FlowerInfo>?, //已购种子列表
        val preorder_list: ArrayList<FlowerInfo>?, //预购种子列表,但是用户没有购买

        val plant_num: String,    //我种植的水果数量
        val water_points: String    //水滴

)
