/*
 * Shows the end-of-trial screen in a portrait or landscape layout, chosen by the launching intent,
 * and fills it with customer-service contact details fetched from the server. Both layouts hold
 * the same set of views, and the fetched text and images are written into each of them. The back
 * and complete buttons of either layout close the screen. A failed fetch shows a toast.
 */
package com.galredex.pbook.activity.dictionary

import android.content.pm.ActivityInfo
import android.os.Bundle
import app.util2.CommonUtils
import app.util2.loadImage
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.dictionary.CustomerServiceInfo
import com.galredex.pbook.bean.activity.dictionary.GetCustomerServiceRequest
import com.galredex.pbook.bean.activity.dictionary.GetCustomerServiceResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityTrialFinishBinding

class TrialFinishActivity : BaseActivity(){

    lateinit var binding: ActivityTrialFinishBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrialFinishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra counts as false, so the default is portrait. The flag fixes the
        // orientation and decides which of the two parallel layouts is visible.
        val isLandscape = intent.getBooleanExtra("isLandscape", false)
        if (isLandscape) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            binding.clPortrait.setGone()
            binding.clLandscape.setVisible()
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            binding.clPortrait.setVisible()
            binding.clLandscape.setGone()
        }
        // Both layouts' back and complete buttons share this activity as their listener, so
        // bindClickView sees all four ids.
        binding.ivBack.setOnClickListener(this)
        binding.ivBackLandscape.setOnClickListener(this)
        binding.tvComplete.setOnClickListener(this)
        binding.tvCompleteLandscape.setOnClickListener(this)
        // On success, each field goes into both layouts. If rlt_data is null, the texts are set to
        // null and null URLs are passed to loadImage.
        CommonUtils.stringHelper.postJson(GetCustomerServiceRequest()) { url: String?, response: Response?, reason: NetErrorBean?, data: Any? ->

            if (response is GetCustomerServiceResponse) {
                val rlt_data: CustomerServiceInfo? = response.rlt_data
                binding.tvServiceInfo.text = rlt_data?.service_info
                binding.tvServiceInfoLandscape.text = rlt_data?.service_info
                binding.tvWechatName.text = rlt_data?.wechat_name
                binding.tvWechatNameLandscape.text = rlt_data?.wechat_name
                binding.ivUser.loadImage(this, rlt_data?.wechat_avatar, -1)
                binding.ivUserLandscape.loadImage(this, rlt_data?.wechat_avatar, -1)
                binding.ivQr.loadImage(this, rlt_data?.wechat_qrcode, -1)
                binding.ivQrLandscape.loadImage(this, rlt_data?.wechat_qrcode, -1)
            } else {
                // Any other response type shows the error's msg, or the generic network-error
                // string when no reason is given.
                showToast(if (reason == null) getString(R.string.net_error) else reason.msg)
            }
        }
    }

    override fun bindClickView(viewId: Int) {
        super.bindClickView(viewId)
        when (viewId) {
            R.id.iv_back,
            R.id.iv_back_landscape,
            R.id.tv_complete,
            R.id.tv_complete_landscape -> {
                finish()
            }
        }
    }

}
