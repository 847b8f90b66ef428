/*
 * Shows the red envelope card after a successful collection. It reads the show, coupon and
 * coupon_desc extras, splits the coupon into a name and a bracketed description, and masks the
 * logged-in user's phone number. When show is true, it also fires two confetti bursts.
 * konfettiView carries the shared-element name used by the opening screen, so the transition lands
 * on it. initData must run before initView, because initView reads showAnimation, which initData
 * sets.
 */
package com.galredex.pbook.activity.myactivity.member.rabbit

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityRedEnvelopesDetailBinding

import nl.dionsegijn.konfetti.core.PartyFactory
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Shape

import com.galredex.pbook.tools.UserSession

import app.util2.setBold
import app.util2.setVisible

import java.util.concurrent.TimeUnit

/**
 * 兔子领取完成 红包卡详情页面
 */
class RedEnvelopesDetailActivity : BaseActivity() {

    private var showAnimation = false

    private lateinit var binding: ActivityRedEnvelopesDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRedEnvelopesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.statusBar)
        bindTransitionName()
        initData()
        initView()
    }

    private fun initData() {
        // This defaults to false, so launches without the show extra skip the confetti.
        showAnimation = intent.getBooleanExtra("show", false)

        val coupon = intent.getStringExtra("coupon")
        val couponDesc = intent.getStringExtra("coupon_desc")
        binding.tvDesc.text = couponDesc
        //判断是否有券
        if (coupon.isNullOrEmpty()) {
            // With no coupon the method returns early, so only tvDesc is filled and the phone line
            // keeps its layout text.
            return
        }
        // The ASCII bracket is tried before the full-width one. split drops the separator, so it
        // is added back, and pieces after a second bracket are not shown. Example: "Voucher(min
        // 50)" gives the name "Voucher" and the description "(min 50)".
        if (coupon.contains("(")) {
            val strings =
                coupon.split("(")
            for (i in strings.indices) {
                if (i == 0) {
                    binding.tvCouponName.text = strings[i]
                } else if (i == 1) {
                    binding.tvCouponDesc.text = "(" + strings[i]
                    binding.tvCouponDesc.setVisible()
                }
            }
        } else if (coupon.contains("（")) {
            val strings =
                coupon.split("（")
            for (i in strings.indices) {
                if (i == 0) {
                    binding.tvCouponName.text = strings[i]
                } else if (i == 1) {
                    binding.tvCouponDesc.text = "（" + strings[i]
                    binding.tvCouponDesc.setVisible()
                }
            }
        } else {
            binding.tvCouponName.text = coupon
        }

        UserSession.getLoginInfo()?.let {
            if (!it.getCustomer_phone().isNullOrEmpty()) {
                val phone = it.getCustomer_phone()
                // This keeps the first three characters and everything from index 7 on, so an
                // 11-digit number 12345678901 is shown as 123****8901.
                binding.tvPhone.text = "仅限${phone.substring(0, 3)}****${
                    phone.substring(
                        7,
                        phone.length
                    )
                }使用"
            }
        }

    }

    private fun initView() {
        binding.tv1.setBold()
        binding.tvCouponName.setBold()
        binding.ivClose.setOnClickListener { finish() }
        if (showAnimation) {
            val drawableHeart =
                ContextCompat.getDrawable(applicationContext, R.drawable.ic_heart)!!
            val heartShape = Shape.DrawableShape(drawableHeart, true)
            // Two mirrored emitters sit at 20% of the view height: one on the left edge aimed at
            // -45 degrees and one on the right edge at 225 degrees, both pointing upward and
            // inward. Each sends up to 30 squares, circles and hearts over one second.
            val party1 = PartyFactory(Emitter(duration = 1, TimeUnit.SECONDS).max(30))
                .angle(-45)
                .spread(30)
                .shapes(
                    listOf(
                        Shape.Square,
                        Shape.Circle,
                        heartShape
                    )
                )
                .colors(listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(10f, 30f)
                .position(Position.Relative(0.0, 0.2))
                .build()
            val party2 = PartyFactory(Emitter(duration = 1, TimeUnit.SECONDS).max(30))
                .angle(225)
                .spread(30)
                .shapes(
                    listOf(
                        Shape.Square,
                        Shape.Circle,
                        heartShape
                    )
                )
                .colors(listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF))
                .setSpeedBetween(10f, 30f)
                .position(Position.Relative(1.0, 0.2))
                .build()
            binding.konfettiView.start(party1, party2)
        }
    }

    private fun bindTransitionName() {
        ViewCompat.setTransitionName(binding.konfettiView, "shareImage")
    }
}
