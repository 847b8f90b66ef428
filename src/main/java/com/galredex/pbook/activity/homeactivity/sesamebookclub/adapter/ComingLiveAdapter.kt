/*
 * Lists book club broadcasts either as upcoming lives (type "0") or as playbacks (any other type).
 * Tapping an upcoming row goes to LiveLauncher, directly for level 2 or 3 customers, otherwise
 * after expiry and status checks, asking the server for live status when the start is less than 30
 * minutes away. Tapping a ready playback runs checkCourseBuy, which decides whether the course
 * counts as paid, then queryPeriodInfo, which fetches the period and opens a StepListDialogHelper
 * dialog. Both server steps use callbacks on CommonUtils.stringHelper.postJson.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.steplist.StepListDialogHelper
import app.util2.CommonUtils
import app.util2.DeviceUtils
import app.util2.FormatUtils
import app.util2.SingleClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.galredex.pbook.R
import com.galredex.pbook.bean.classmanage.QueryCourseBuyRequestBean
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult
import com.galredex.pbook.bean.classmanage.QueryPeriodInfoRequestBean
import com.galredex.pbook.bean.classmanage.QueryPeriodInfoResultBean
import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusRequestBean
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusResultBean
import com.galredex.pbook.customer.RoundImageView
import toast.ToastUtil
import live.LiveLauncher
import config.AppConfig

class ComingLiveAdapter(private val activity: Activity, private val type:String?) : BaseQuickAdapter<Broadcast, BaseViewHolder>(R.layout.item_live,null) {

    override fun convert(helper: BaseViewHolder?, broadcast: Broadcast?) {
        val clLive = helper!!.getView<ConstraintLayout>(R.id.cl_live)
        val iv1 = helper.getView<RoundImageView>(R.id.iv_home)
        val iv2 = helper.getView<ImageView>(R.id.iv_mc)
        val tvName = helper.getView<TextView>(R.id.tv_live_name)
        val tvAnchor = helper.getView<TextView>(R.id.tv_anchor)
        val tvTime = helper.getView<TextView>(R.id.tv_time)
        val tvPlaybackHint = helper.getView<TextView>(R.id.tv_playback_hint)
        tvName.typeface = Typeface.DEFAULT_BOLD
        broadcast?.let {
            CommonUtils.loadImageWithDefaults(activity, iv1, broadcast.broadcast_picUrl, -1)
            CommonUtils.loadImageWithDefaults(activity, iv2, broadcast.frame_small_picUrl, -1)
            tvName.text = broadcast.broadcast_title
            tvAnchor.text = broadcast.broadcast_anchor
            tvTime.text = FormatUtils.formatShortDateDot(broadcast.broadcast_date)
            // Upcoming rows show the date. Playback rows hide it and show the hint while the
            // period or course id is missing or "0", which is the same test the click handler uses
            // to refuse playback.
            if(type == "0") {
                tvPlaybackHint.visibility = View.GONE
                tvTime.visibility = View.VISIBLE
            }else{
                tvTime.visibility = View.GONE
                if (broadcast.period_id.isNullOrEmpty() || broadcast.course_id.isNullOrEmpty() || broadcast.period_id == "0" || broadcast.course_id == "0") {
                    tvPlaybackHint.visibility = View.VISIBLE
                }else{
                    tvPlaybackHint.visibility = View.GONE
                }
            }
            clLive.setOnClickListener(object : SingleClickListener(){
                override fun onSingleClick() {
                    if (type=="0") {
                        // Level 2 or 3 customers skip the expiry and status checks and need only a
                        // non-empty liveId.
                        if(DeviceUtils.hasCustomerLevel2() || DeviceUtils.hasCustomerLevel3()) {
                            if (broadcast.liveId.isNullOrEmpty()) {
                                return
                            }
                            val params = HashMap<String, String>()
                            // The broadcast id travels to the live screen under the key from
                            // AppConfig.
                            params[AppConfig.instance.getBroadcastKey()] = broadcast.broadcast_id
                            LiveLauncher.launchLive(activity, broadcast.liveId, broadcast.anchorId, params)
                        }else{
                            // 首先判断能否进直播
                            if ("1" == broadcast.expire_status) {
                                ToastUtil.show(activity, "读书会使用有效期已过")
                            } else {
                                // When both cached flags are "1", the live starts from the list
                                // data without asking the server.
                                if ("1" == broadcast.show_status && "1" == broadcast.status) {
                                    val params = HashMap<String, String>()
                                    params[AppConfig.instance.getBroadcastKey()] = broadcast.broadcast_id
                                    LiveLauncher.launchLive(activity, broadcast.liveId, broadcast.anchorId, params)
                                } else {
                                    // 距开播不足30分钟时查询实时状态
                                    val broadcastTime: Long = FormatUtils.parseDateTimeToMillis(broadcast.broadcast_date)
                                    // The threshold is 30*60*1000 = 1,800,000 ms before the start.
                                    // For a broadcast at 20:00, a tap at 19:40 queries the server
                                    // and a tap at 19:00 shows the not-live toast.
                                    if (broadcastTime - 30 * 60 * 1000 <= System.currentTimeMillis()) {
                                        //走接口
                                        val bean = SesameLiveStatusRequestBean()
                                        bean.broadcast_id = broadcast.broadcast_id
                                        CommonUtils.stringHelper.postJson(bean) { s, response, netErrorBean, commonBean ->
                                            if (response is SesameLiveStatusResultBean) {
                                                val data = response.rlt_data
                                                if(data != null && "1" == data.show_status && "1" == data.status) {
                                                    //跳转
                                                    val params = HashMap<String, String>()
                                                    params[AppConfig.instance.getBroadcastKey()] = data.broadcast_id
                                                    // The liveId and broadcast id come from the fresh
                                                    // status response, but the anchor id still comes
                                                    // from the list item.
                                                    LiveLauncher.launchLive(activity, data.liveId, broadcast.anchorId, params)
                                                }else{
                                                    ToastUtil.show(activity, "当前未开播")
                                                }
                                            }else{
                                                ToastUtil.show(activity, "当前未开播")
                                            }
                                        }
                                    } else {
                                        ToastUtil.show(activity, "当前未开播")
                                    }
                                }
                            }
                        }
                    }else{
                        // The ids are checked non-null here, which is what the !! calls below rely
                        // on.
                        if(!broadcast.period_id.isNullOrEmpty() && !broadcast.course_id.isNullOrEmpty() && broadcast.period_id!= "0" && broadcast.course_id != "0"){
                            //播放内容，弹层，选择播放
                            checkCourseBuy(broadcast.course_id!!, broadcast.period_id!!)
                        }else{
                            ToastUtil.show(activity, "正在生成回放，请耐心等待")
                        }
                    }
                }
            })
        }
    }

    /**
     * Decides the paid flag for queryPeriodInfo. For example, rlt_code "00" with order_status "3"
     * gives false. A code other than "00", an unrecognised order status, null data or an
     * unexpected response all give true. Only order_status "2" stops the flow with the
     * course-expired toast.
     */
    private fun checkCourseBuy(courseId: String, periodId: String) {
        val bean = QueryCourseBuyRequestBean()
        bean.course_id = courseId
        CommonUtils.stringHelper.postJson(bean) { msg, response, errBean, obj ->
            if (response != null && response is QueryCourseBuyResult) {
                val data = response.rlt_data ?: null
                if (data != null) {
                    if ("00" != response.rlt_code) {
                        queryPeriodInfo(courseId, periodId, data.course_name, true)
                        return@postJson
                    }
                    if ("1" == data.order_status || "3" == data.order_status) {
                        queryPeriodInfo(courseId, periodId, data.course_name, false)
                        return@postJson
                    }
                    if (data.order_status == "2") {
                        ToastUtil.show(activity, "课程已过期")
                        return@postJson
                    }
                    queryPeriodInfo(courseId, periodId, data.course_name, true)
                } else {
                    // Without course data the course name passed on is empty.
                    queryPeriodInfo(courseId, periodId, "", true)
                }
            } else {
                queryPeriodInfo(courseId, periodId, "", true)
            }
        }
    }

    /**
     * Only the first period in the returned list is used. Null data, an empty list or an
     * unexpected response ends silently with no message.
     */
    private fun queryPeriodInfo(courseId: String, periodId: String, courseName: String, isPayCourse:Boolean) {
        val bean = QueryPeriodInfoRequestBean()
        bean.course_id = courseId
        bean.period_id = periodId
        CommonUtils.stringHelper.postJson(bean) { msg, response, errBean, obj ->
            if (response != null && response is QueryPeriodInfoResultBean) {
                val data = response.rlt_data ?: null
                if (data != null){
                    data.list?.let {
                        if (it.size > 0) {
                            val periodDetailBean = it[0]
                            periodDetailBean?.let { p->
                                p.course_id = courseId
                                p.course_name = courseName
                                StepListDialogHelper(activity, p).requestStepList(isPayCourse,"")
                            }
                        }
                    }
                }
            }
        }
    }
}
