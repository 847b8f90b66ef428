/*
 * Shows a submitted video for review and sends a pass or fail verdict through the presenter. The
 * video URL, cover, description and the two ids come from intent extras in initView. The reviewer
 * can tick up to five preset reasons and type free text. getReasonText builds one reason string
 * from these, used both to check the fail button and as the submitted reason. A speed overlay
 * picks 1x, 2x or 3x playback; the choice is saved with saveVerifyVideoSpeed and read back with
 * getVerifyVideoSpeed. On success the screen posts "VerifyVideoSuccess" and closes.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.challenge.VerifyVideoController
import app.util2.getVerifyVideoSpeed
import app.util2.saveVerifyVideoSpeed
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityVerifyDetailBinding
import app.challenge.view.VerifyDetailView

class VerifyDetailActivity : MvpBaseActivity<VerifyVideoController, VerifyDetailView>(),
    VerifyDetailView, View.OnClickListener {

    private lateinit var binding: ActivityVerifyDetailBinding

    /**
     * Read once in initView, and any of them is null when its extra is missing; feedbackId and
     * chadminId are passed to the presenter unchanged.
     */
    private var videoUrl: String? = null
    private var videoPic: String? = null
    private var videoDesc: String? = null
    private var feedbackId: String? = null
    private var chadminId: String? = null

    /**
     * Toggle state for the five preset reasons, one per tvDigitN label and ivDigitN icon; a
     * label's text joins the reason only while its flag is true.
     */
    private var checkedOne = false
    private var checkedTwo = false
    private var checkedThree = false
    private var checkedFour = false
    private var checkedFive = false

    override fun createPresenter(): VerifyVideoController {
        return VerifyVideoController()
    }

    override fun showMessage(msg: String?) {
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    override fun onSubmitSuccess() {
        showToast("提交完成")
        postEvent("VerifyVideoSuccess")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVerifyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarColor(R.color.white)
        bindClickListeners()
        initView()
    }

    fun initView() {
        videoUrl = intent.getStringExtra("videoUrl")
        videoPic = intent.getStringExtra("videoPic")
        videoDesc = intent.getStringExtra("videoDesc")
        feedbackId = intent.getStringExtra("feedback_id")
        chadminId = intent.getStringExtra("chadmin_id")

        binding.videoView.setVideo(videoUrl, videoPic)
        // With no description the text view keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(videoDesc)) {
            binding.tvDesc.text = videoDesc
            binding.tvDesc.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is set in onCreate, so the player can be released here without an initialization
        // check.
        binding.videoView.release()
    }

    fun bindClickListeners() {
        binding.apply {
            ivBack.setOnClickListener(this@VerifyDetailActivity)
            ivDigit1.setOnClickListener(this@VerifyDetailActivity)
            ivDigit2.setOnClickListener(this@VerifyDetailActivity)
            ivDigit3.setOnClickListener(this@VerifyDetailActivity)
            ivDigit4.setOnClickListener(this@VerifyDetailActivity)
            ivDigit5.setOnClickListener(this@VerifyDetailActivity)
            tvDigit1.setOnClickListener(this@VerifyDetailActivity)
            tvDigit2.setOnClickListener(this@VerifyDetailActivity)
            tvDigit3.setOnClickListener(this@VerifyDetailActivity)
            tvDigit4.setOnClickListener(this@VerifyDetailActivity)
            tvDigit5.setOnClickListener(this@VerifyDetailActivity)
            tvNo.setOnClickListener(this@VerifyDetailActivity)
            tvYes.setOnClickListener(this@VerifyDetailActivity)

            // 速度
            tvSpeed.setOnClickListener {
                // Highlights the saved speed when the panel opens; any saved value other than 2 or
                // 3 highlights the 1x option.
                val speed = getVerifyVideoSpeed()
                if (speed == 2f) {
                    selectSpeedOption(tvTwo, ivTwo)
                } else if (speed == 3f) {
                    selectSpeedOption(tvThree, ivThree)
                } else {
                    selectSpeedOption(tvOne, ivOne)
                }
                flSpeed.setVisible()
            }
            // A tap on the overlay background closes it; taps on the three options go to their own
            // listeners, which also close it through changeSpeed.
            flSpeed.setOnClickListener { flSpeed.setGone() }
            tvOne.setOnClickListener { changeSpeed(1f) }
            tvTwo.setOnClickListener { changeSpeed(2f) }
            tvThree.setOnClickListener { changeSpeed(3f) }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            // The label and the icon flip the same flag, so tapping either one toggles the reason,
            // and the icon is redrawn from the new value.
            R.id.tv_1, R.id.iv_1 -> {
                checkedOne = !checkedOne
                binding.ivDigit1.setImageResource(if (checkedOne) R.drawable.icon_verify_selected else R.drawable.icon_verify_select)
            }
            R.id.tv_2, R.id.iv_2 -> {
                checkedTwo = !checkedTwo
                binding.ivDigit2.setImageResource(if (checkedTwo) R.drawable.icon_verify_selected else R.drawable.icon_verify_select)
            }
            R.id.tv_3, R.id.iv_3 -> {
                checkedThree = !checkedThree
                binding.ivDigit3.setImageResource(if (checkedThree) R.drawable.icon_verify_selected else R.drawable.icon_verify_select)
            }
            R.id.tv_4, R.id.iv_4 -> {
                checkedFour = !checkedFour
                binding.ivDigit4.setImageResource(if (checkedFour) R.drawable.icon_verify_selected else R.drawable.icon_verify_select)
            }
            R.id.tv_5, R.id.iv_5 -> {
                checkedFive = !checkedFive
                binding.ivDigit5.setImageResource(if (checkedFive) R.drawable.icon_verify_selected else R.drawable.icon_verify_select)
            }
            // Fail needs a reason, meaning at least one ticked preset or typed text that is not
            // blank, because getReasonText trims the input.
            R.id.tv_no -> {
                if (TextUtils.isEmpty(getReasonText())) {
                    showToast("请选择不通过原因")
                    return
                }
                submitVerify("2")
            }
            // Pass with no reason is sent at once; with reasons a confirm dialog appears first,
            // and the reasons are still sent along with status "1".
            R.id.tv_yes -> {
                if (TextUtils.isEmpty(getReasonText())) {
                    submitVerify("1")
                } else {
                    displayDialog("", "确认审核通过？", "取消", null, "确定") {
                        submitVerify("1")
                    }
                }
            }
        }
    }

    /**
     * Example: presets 1 and 3 ticked and "  blurry " typed gives "label1\nlabel3\nblurry"; with
     * nothing typed the trailing newline is removed, giving "label1\nlabel3"; with nothing chosen
     * it returns "".
     */
    fun getReasonText(): String {
        val sb = StringBuilder()
        if (checkedOne) sb.append(binding.tvDigit1.text.toString()).append("\n")
        if (checkedTwo) sb.append(binding.tvDigit2.text.toString()).append("\n")
        if (checkedThree) sb.append(binding.tvDigit3.text.toString()).append("\n")
        if (checkedFour) sb.append(binding.tvDigit4.text.toString()).append("\n")
        if (checkedFive) sb.append(binding.tvDigit5.text.toString()).append("\n")

        val etContent = binding.editText.text.toString().trim()
        if (!TextUtils.isEmpty(etContent)) {
            sb.append(etContent)
        }

        var result = sb.toString()
        // 去掉末尾换行
        if (result.endsWith("\n")) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture; the
        // event always goes on to super, so the tap still reaches its target.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lands outside it,
     * compared in window coordinates. The comparisons are strict, so a touch exactly on an edge
     * counts as outside. Any other focused view, or no focus, returns false.
     */
    fun isTouchOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val right = left + v.width
            val bottom = top + v.height
            return !(event.x > left && event.x < right &&
                    event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Dims all three options and hides their marks, then highlights the chosen pair, so afterward
     * only one option is shown as selected.
     */
    fun selectSpeedOption(tvSpeed: TextView, ivSpeed: ImageView) {
        binding.tvOne.setTextColor(Color.parseColor("#50ffffff"))
        binding.ivOne.setInvisible()
        binding.tvTwo.setTextColor(Color.parseColor("#50ffffff"))
        binding.ivTwo.setInvisible()
        binding.tvThree.setTextColor(Color.parseColor("#50ffffff"))
        binding.ivThree.setInvisible()
        tvSpeed.setTextColor(resources.getColor(R.color.white))
        ivSpeed.setVisible()
    }

    /**
     * Hides the panel, saves the speed, applies it to the player, and labels it from
     * Float.toString, so 2f shows as "2.0X".
     */
    fun changeSpeed(speed: Float) {
        binding.flSpeed.setGone()
        saveVerifyVideoSpeed(speed)
        binding.videoView.setSpeed(speed)
        binding.tvSpeed.text = "${speed}X"
    }

    /**
     * The reason is rebuilt at submit time, so it matches the current ticks and text; status is
     * "1" from the yes button and "2" from the no button.
     */
    fun submitVerify(status: String) {
        presenter.updateVerifyStatus(
            feedbackId,
            chadminId,
            getReasonText(),
            status
        )
    }

}
