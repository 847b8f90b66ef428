package com.galredex.pbook.bean.home.sesame

import com.galredex.pbook.bean.course.CoursedetailsRltData
import java.io.Serializable

/**
 * 微直播bean
 */
data class Broadcast(
        /**主播名字**/
        val broadcast_anchor: String,
       /**显示时间**/
        val broadcast_date: String,
        /**微直播活动id**/
        val broadcast_id: String,
        val broadcast_pic: String,
        /**主播头像的url**/
        val broadcast_picUrl: String,
        /**大框的url**/
        val frame_big_picUrl: String,
        /**小框的url**/
        val frame_small_picUrl: String,
        /**直播状态  0 直播已结束  1 直播中 2 直播未开始**/
        val broadcast_status: String,
        /**微直播活动标题**/
        val broadcast_title: String,
        /**1 表示直播间已经结束 ; 0 表示还有机会加入直播间**/
        val expire_status: String,
        /**课程花瓶live input的参数**/
        var course_id: String?,
        /**课程花瓶live input的参数**/
        var product_id: String?,
        /**课程花瓶live input的参数**/
        val liveId: String?,
        /**课程花瓶live input的参数**/
        val anchorId: String?,
        /**课期id**/
        var period_id: String?,
        /**1 表示已购买课程 2表示系列课未购买 3其他未购买课程**/
        var course_order_status : String?,
        /** 甄选活动时使用的参数**/
        var mensa_course_id : String?,
        /** 课程bean 使用老数据 刷界面**/
        var course_bean : CoursedetailsRltData?,
        val show_status: String,
        val show_type: String,
        val status: String,
        val model_list: ArrayList<ModelInfo>?

) : Serializable {
    /**
     * True only when show_status and status are both exactly "1"; broadcast_status and
     * expire_status are not consulted. The Kotlin `and` infix evaluates both comparisons, and a
     * value like " 1" or "01" counts as not live.
     */
    fun isLiving()=(("1" == show_status) and ("1" == status))
}
