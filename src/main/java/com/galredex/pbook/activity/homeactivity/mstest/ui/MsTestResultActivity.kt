/*
 * A results screen that shows a user's test outcome from Intent string extras. It fills the
 * avatar, name, area, level and rank fields at once. A main-thread coroutine then staggers the
 * animations: after one second the score counts up from zero over 800 ms, and one second after
 * that the three cup images are revealed one by one. The medal extra decides how many cups get the
 * cup drawable and bounce in, and how many only fade in. The coroutine job is kept so that
 * onDestroy can cancel whatever has not yet started.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.animation.LinearInterpolator
import app.util2.DisplayHelper
import app.util2.FormatUtils
import app.util2.TextCountUpdateListener
import app.util2.loadImageUrl
import app.util2.setVisible
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInAnimator
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator
import com.galredex.pbook.R
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMsTestResultBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MsTestResultActivity : BaseActivity() {

    private lateinit var binding: ActivityMsTestResultBinding
    /**
     * This scope is not tied to the activity lifecycle, so this reference is the only way the
     * reveal sequence gets cancelled.
     */
    private var resultJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        postEvent("MsAnswerEnd")
        // Every value is read as a String extra. A missing extra is null, so the matching TextView
        // shows empty text.
        val userName = intent.getStringExtra("userName")
        val userPhoto = intent.getStringExtra("userPhoto")
        val points = intent.getStringExtra("points")
        val medal = intent.getStringExtra("medal")
        val area = intent.getStringExtra("area")
        val level = intent.getStringExtra("level")
        val rankArea = intent.getStringExtra("rankArea")
        val rankAll = intent.getStringExtra("rankAll")

        if (userPhoto.isNullOrEmpty()) {
            binding.ivPhoto.setImageResource(R.drawable.empty_avatar_new)
        } else {
            loadImageUrl(binding.ivPhoto, this, userPhoto, R.drawable.empty_avatar_new)
        }
        binding.tvUserName.text = userName
        binding.tvZone.text = area
        binding.tvLevel.text = level
        binding.tvZoneRank.text = rankArea
        binding.tvAssembleRank.text = rankAll
        // Timeline: wait 1000 ms, start the 800 ms count-up, then wait another 1000 ms. start()
        // returns at once, so the cups begin about 200 ms after the count finishes.
        resultJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            val textView = binding.score
            val delta: Number = FormatUtils.parseNonNegativeFloat(points)
            val valueAnimator =
                ValueAnimator.ofFloat(0f, delta.toFloat())
                    .setDuration(800)

            // The number of decimals follows the runtime type of the parsed value. A Float gives
            // two places, so the pattern becomes "%1$01.2f" and 87.5 renders as "87.50". Any other
            // Number gives "%1$01.0f".
            val zeroCount = if (delta is Float) "2" else "0"
            // The backslash escapes the dollar sign so Kotlin keeps the positional argument index
            // instead of treating it as a string template.
            val format = "%1\$01.${zeroCount}f"
            valueAnimator.apply {
                // A linear interpolator makes the score rise at a constant rate across the 800 ms.
                setInterpolator(LinearInterpolator())
                addUpdateListener(
                    TextCountUpdateListener(
                        textView,
                        format,
                    )
                )
                start()
            }
            delay(1000)
            // Medal is compared as a string. "3" gives all three cups the cup drawable, each
            // bouncing in. "2" bounces in two and fades in the third without setting its image.
            // Any other value, including null, bounces only the first and fades in the others.
            // Each step starts in the previous step's onEnd, so the full sequence takes about 2400
            // ms.
            if (medal == "3") {
                binding.ivCup1.setImageResource(R.drawable.icon_cup)
                binding.ivCup1.setVisible()

                YoYo.with(BounceInAnimator())
                    .duration(800)
                    .onEnd {
                        binding.ivCup2.setImageResource(R.drawable.icon_cup)
                        binding.ivCup2.setVisible()

                        YoYo.with(BounceInAnimator())
                            .duration(800)
                            .onEnd {
                                binding.ivCup3.setImageResource(R.drawable.icon_cup)
                                binding.ivCup3.setVisible()

                                YoYo.with(BounceInAnimator())
                                    .duration(800)
                                    .playOn(binding.ivCup3)
                            }
                            .playOn(binding.ivCup2)
                    }
                    .playOn(binding.ivCup1)
            } else if (medal == "2") {
                binding.ivCup1.setImageResource(R.drawable.icon_cup)
                binding.ivCup1.setVisible()

                YoYo.with(BounceInAnimator())
                    .duration(800)
                    .onEnd {
                        binding.ivCup2.setImageResource(R.drawable.icon_cup)
                        binding.ivCup2.setVisible()

                        YoYo.with(BounceInAnimator())
                            .duration(800)
                            .onEnd {
                                binding.ivCup3.setVisible()
                                YoYo.with(FadeInAnimator())
                                    .duration(800)
                                    .playOn(binding.ivCup3)
                            }
                            .playOn(binding.ivCup2)
                    }
                    .playOn(binding.ivCup1)
            } else {
                binding.ivCup1.setImageResource(R.drawable.icon_cup)
                binding.ivCup1.setVisible()

                YoYo.with(BounceInAnimator())
                    .duration(800)
                    .onEnd {
                        binding.ivCup2.setVisible()

                        YoYo.with(FadeInAnimator())
                            .duration(800)
                            .onEnd {
                                binding.ivCup3.setVisible()

                                YoYo.with(FadeInAnimator())
                                    .duration(800)
                                    .playOn(binding.ivCup3)
                            }
                            .playOn(binding.ivCup2)
                    }
                    .playOn(binding.ivCup1)
            }
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    override fun isModifyTextTheme(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Cancelling before super stops the pending delays from touching the binding after the
        // activity is destroyed.
        resultJob?.cancel()
        super.onDestroy()
    }

    /**
     * Every resource lookup, including layout inflation, passes through
     * DisplayHelper.applyScreenDensity first.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        DisplayHelper.applyScreenDensity(resources)
        return resources
    }
}
