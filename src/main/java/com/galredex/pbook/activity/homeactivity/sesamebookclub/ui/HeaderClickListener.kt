/*
 * Handles taps on the header card for one broadcast. Customers at level 2 or 3 go straight to the
 * live room if the broadcast has a liveId. Other users see an expiry toast when expire_status is
 * "1". They enter the room when show_status and status are both "1". Otherwise, from thirty
 * minutes before broadcast_date onward, the server is asked for the current status. If the
 * broadcast is live, the fragment's header is updated and the room opens. Every not-live outcome
 * shows a toast and resets the header to show the time.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.ui

import android.view.View
import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusRequestBean
import com.galredex.pbook.bean.home.sesame.SesameLiveStatusResultBean
import app.util2.CommonUtils
import app.util2.DeviceUtils
import app.util2.FormatUtils
import app.util2.SingleClickListener
import toast.ToastUtil
import live.LiveLauncher
import config.AppConfig

class HeaderClickListener(private val broadcast: Broadcast, private val fragment: ComingLiveFragment) : SingleClickListener() {
    override fun onSingleClick() {
        val isVipUser = DeviceUtils.hasCustomerLevel2() || DeviceUtils.hasCustomerLevel3()
        if (isVipUser.not()) {
            // Expiry is checked only for non-VIP users, and it blocks them before any live check.
            if ("1" == broadcast.expire_status) {
                ToastUtil.show(fragment.context, "读书会使用有效期已过")
                return
            }
            if ("1" == broadcast.show_status && "1" == broadcast.status) {
                val map = HashMap<String, String>()
                map[AppConfig.keys.broadcastIdKey()] = broadcast.broadcast_id
                LiveLauncher.launchLive(fragment.activity, broadcast.liveId, broadcast.anchorId, map)
            } else {
                // Thirty minutes is 30 × 60 × 1000 = 1,800,000 ms; for a broadcast at 20:00, the
                // server is queried only from 19:30 onward.
                val time = FormatUtils.parseDateTimeToMillis(broadcast.broadcast_date) - 30 * 60 * 1000
                if (time <= System.currentTimeMillis()) {
                    // The callback updates the fragment's headerBinding, which refreshHeader has
                    // already assigned before this listener exists.
                    CommonUtils.stringHelper.postJson(
                        SesameLiveStatusRequestBean().apply {
                            broadcast_id = broadcast.broadcast_id
                        }
                    ) {_, model, _, _ ->
                        if (model is SesameLiveStatusResultBean) {
                            model.rlt_data?.let {
                                if ("1" == it.show_status && "1" == it.status) {
                                    fragment.headerBinding.tvTime.visibility = View.INVISIBLE
                                    fragment.headerBinding.llLiving.visibility = View.VISIBLE
                                    val map = HashMap<String, String>()
                                    map[AppConfig.keys.broadcastIdKey()] = broadcast.broadcast_id
                                    // The room opens with the liveId and anchorId from the
                                    // server's response, not the stored broadcast's.
                                    LiveLauncher.launchLive(fragment.activity, it.liveId, it.anchorId, map)
                                    return@postJson
                                }
                            }
                        }
                        // This is reached when the response is not a result bean, has no rlt_data,
                        // or is not live.
                        fragment.showToast("当前未开播")
                        fragment.headerBinding.tvTime.visibility = View.VISIBLE
                        fragment.headerBinding.llLiving.visibility = View.GONE
                    }
                } else {
                    fragment.showToast("当前未开播")
                    fragment.headerBinding.tvTime.visibility = View.VISIBLE
                    fragment.headerBinding.llLiving.visibility = View.GONE
                }
            }
        } else {
            val liveId = broadcast.liveId
            // VIP users with no liveId get no feedback at all.
            if (liveId.isNullOrEmpty()) return
            val map = HashMap<String, String>()
            map[AppConfig.keys.broadcastIdKey()] = broadcast.broadcast_id
            LiveLauncher.launchLive(fragment.activity, broadcast.liveId, broadcast.anchorId, map)
        }
    }
}
