/*
 * Lets the user type a four-character code to open a red envelope and, on success, hands over to
 * RedEnvelopesDetailActivity with a shared-element transition. A valid tap starts an endless flip
 * animation on ivOpen, disables it and posts message 100 to DelayHandler. After 1500 ms,
 * handleMessage calls collectGift, which posts the code to the server. The reply callback stops
 * the animation, then either opens the detail screen or shows a toast, and re-enables ivOpen.
 * onDestroy clears the handler so that a pending message cannot call collectGift after the
 * activity is gone.
 */
package com.galredex.pbook.activity.myactivity.member.rabbit

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.animation.Animation

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat

import ui.anim.FlipAnimation

import com.galredex.pbook.R
import com.galredex.pbook.bean.member.GiftCollectionRequest
import com.galredex.pbook.bean.member.RabbitActivityQueryResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.galredex.pbook.databinding.ActivityOpenRabbitRedEnvelopesBinding

import image.ImageLoader2

import toast.ToastUtil

import app.util2.CommonUtils
import app.util2.SingleClickListener

/**
 * 输入四位口令开启红包
 */
class OpenRabbitRedEnvelopesActivity : BaseActivity() {

    private lateinit var binding: ActivityOpenRabbitRedEnvelopesBinding
    private lateinit var handler: DelayHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenRabbitRedEnvelopesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        handler = DelayHandler()
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    private fun initData() {
        // code holds the pic extra and is only passed to ImageLoader2.load along with ivVip; the
        // vipNo label keeps its layout text when that extra is missing or empty.
        val code = intent.getStringExtra("pic")
        val vipNo = intent.getStringExtra("vipNo")
        if (!vipNo.isNullOrEmpty()) {
            binding.tvVipCode.text = "编号: $vipNo"
        }
        ImageLoader2.load(this@OpenRabbitRedEnvelopesActivity, code, binding.ivVip)
    }

    private fun initView() {
        // This name matches the one RedEnvelopesDetailActivity gives its konfettiView and the one
        // passed to makeSceneTransitionAnimation, so ivOpen animates into that view.
        ViewCompat.setTransitionName(binding.ivOpen, "shareImage")
        binding.ivBack.setOnClickListener { finish() }
        binding.ivOpen.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val mobileNo: String = binding.et.text.trim().toString()
                // The length is taken after trimming the ends, so " 1234 " passes, while "123" or
                // "12345" shows a toast and nothing is sent.
                if (mobileNo.length != 4) {
                    showToast("请输入完整密码")
                    return
                }

                val animation = FlipAnimation()
                animation.repeatCount = Animation.INFINITE
                binding.ivOpen.startAnimation(animation)

                // hasMessages keeps a second delayed request from being posted while one is
                // pending, and disabling ivOpen blocks taps until the reply re-enables it.
                if (!handler.hasMessages(100)) {
                    binding.ivOpen.isEnabled = false
                    handler.sendEmptyMessageDelayed(100, 1500)
                }
            }
        })
    }

    private fun collectGift() {
        val request = GiftCollectionRequest()
        // The value is trimmed the same way as in the click check, so the four characters that
        // were validated are the ones sent as lucky_code.
        request.lucky_code = binding.et.text.toString().trim()

        CommonUtils.stringHelper.postJson(request, INetinfo2Listener { url, result, errorbean, extArg ->
            binding.ivOpen.clearAnimation()
            // Only a RabbitActivityQueryResultBean with a non-empty luckybag_gift leaves this
            // screen; a bean without a gift and any other result both fall back to the error
            // bean's msg or to net_error.
            if (result is RabbitActivityQueryResultBean) {
                val rlt_data = result.rlt_data
                if (rlt_data != null && !TextUtils.isEmpty(rlt_data.luckybag_gift)) {
                    val intent = Intent(this@OpenRabbitRedEnvelopesActivity, RedEnvelopesDetailActivity::class.java)
                    intent.putExtra("coupon", rlt_data.luckybag_gift)
                    intent.putExtra("coupon_desc", rlt_data.luckybag_gift_desc)
                    intent.putExtra("show", true)
                    val optionsCompat: ActivityOptionsCompat =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            this@OpenRabbitRedEnvelopesActivity,
                            binding.ivOpen,
                            "shareImage"
                        )
                    startActivity(intent, optionsCompat.toBundle())
                    // This activity closes only after the shared-element transition has run, so
                    // pressing back does not return to the code screen.
                    finishAfterTransition()
                } else if (errorbean != null && !TextUtils.isEmpty(errorbean.msg)) {
                    ToastUtil.show(this@OpenRabbitRedEnvelopesActivity, errorbean.msg)
                } else {
                    ToastUtil.show(
                        this@OpenRabbitRedEnvelopesActivity,
                        getString(R.string.net_error)
                    )
                }
            } else {
                if (errorbean != null && !TextUtils.isEmpty(errorbean.msg)) {
                    ToastUtil.show(this@OpenRabbitRedEnvelopesActivity, errorbean.msg)
                } else {
                    ToastUtil.show(
                        this@OpenRabbitRedEnvelopesActivity,
                        getString(R.string.net_error)
                    )
                }
            }
            // This runs on every reply path, so the user can retry after a failure.
            binding.ivOpen.isEnabled = true
        })
    }

    inner class DelayHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Other message codes are ignored.
            if (msg.what == 100) collectGift()
        }
    }

}
