/*
 * Shows an English test score that counts up from zero. init reads the points extra and waits one
 * second on a main-thread coroutine, then parses the value and animates it into the score text.
 * onDestroy cancels that job.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.animation.ValueAnimator
import android.content.res.Resources
import android.os.Bundle
import android.view.animation.LinearInterpolator
import app.util2.TextCountUpdateListener
import app.util2.DisplayHelper
import app.util2.FormatUtils
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMsEnglishTestResultBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MsEnglishTestResultActivity : BaseActivity() {
    private lateinit var binding: ActivityMsEnglishTestResultBinding
    /**
     * Kept so onDestroy can cancel the pending delay. The coroutine scope is not tied to the
     * lifecycle, so without cancelling, the animation could start after the activity is gone.
     */
    private var scoreJob: Job? = null

    /**
     * Every resource lookup passes through DisplayHelper.applyScreenDensity before it is returned.
     */
    override fun getResources(): Resources? {
        val resources = super.getResources()
        DisplayHelper.applyScreenDensity(resources)
        return resources
    }

    private fun init() {
        val points = intent.getStringExtra("points")
        scoreJob = CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            updateRecordData(FormatUtils.parseNonNegativeInt(points))
        }
        binding.ivClose.setOnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsEnglishTestResultBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun updateRecordData(scoreDouble: Number) {
        val animator = ValueAnimator.ofFloat(0F, scoreDouble.toFloat())
        // Only a Float score uses the two-decimal format; any other Number, such as an Int, shows
        // no decimals. For example, 85 animates from 0 to 85 over 800 ms in whole numbers. Both
        // branches use the same duration.
        val decimalAnimator = if (scoreDouble is Float) {
            animator.duration = 800
            "%1$01.2f"
        } else {
            animator.duration = 800
            "%1$01.0f"
        }
        animator.interpolator = LinearInterpolator()
        val textCountUpdateListener = TextCountUpdateListener(binding.score, decimalAnimator)
        animator.addUpdateListener(textCountUpdateListener)
        animator.start()
    }

    override fun onDestroy() {
        scoreJob?.cancel()
        super.onDestroy()
    }

    override fun isModifyTextTheme(): Boolean {
        return false
    }

}
