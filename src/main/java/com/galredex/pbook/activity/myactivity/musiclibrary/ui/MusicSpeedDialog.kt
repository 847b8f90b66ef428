/*
 * A bottom-sheet style dialog that lets the user pick one of four fixed playback speeds and
 * reports the choice through a callback. Tapping an option stores the speed, recolours the four
 * labels, moves a disabled seek bar to a matching mark, notifies the listener and then dismisses.
 * The same refresh runs once without notifying when the view is built, so a speed assigned before
 * showing appears preselected. onStart pins the window to the bottom at full width and a fifth of
 * the screen height.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogMusicSpeedBinding

class MusicSpeedDialog : DialogFragment() {


    /**
     * Backing field set in onCreateView and cleared in onDestroyView; reading binding outside that
     * window throws.
     */
    private var _binding: DialogMusicSpeedBinding? = null
    val binding get() = _binding!!

    /**
     * Only exactly 0.8, 1.0, 1.25 and 1.5 are recognised by refreshSpeedSelection; any other value
     * leaves colours and seek bar unchanged.
     */
    var speed: Float = 1.0f

    var selectedColor: Int = Color.parseColor("#f5be41")
    var normalColor: Int = Color.parseColor("#ffffff")

    /**
     * Must be assigned through setListener before any option is tapped, because every tap invokes
     * it and an unset lateinit throws.
     */
    private lateinit var listener: (Float) -> Unit

    /**
     * Each click handler follows the same order: store the speed, refresh with notification, then
     * close the dialog.
     */
    private fun onSlowSpeedClick(view: View) {
        speed = 0.8f
        refreshSpeedSelection(true)
        dismiss()
    }

    private fun onNormalSpeedClick(view: View) {
        speed = 1.0f
        refreshSpeedSelection(true)
        dismiss()
    }

    private fun onFastSpeedClick(view: View) {
        speed = 1.25f
        refreshSpeedSelection(true)
        dismiss()
    }

    private fun onFasterSpeedClick(view: View) {
        speed = 1.5f
        refreshSpeedSelection(true)
        dismiss()
    }

    /**
     * Highlights the label for the current speed and sets all others to normalColor; for example
     * speed 1.25f colours speed12Text with selectedColor and moves the bar to 63.
     */
    fun refreshSpeedSelection(notify: Boolean) {

        if (speed == 0.8f) {
            binding.speed08Text.setTextColor(selectedColor)
            binding.speed10Text.setTextColor(normalColor)
            binding.speed12Text.setTextColor(normalColor)
            binding.speed15Text.setTextColor(normalColor)
            // Progress marks are out of the max of 100 set in initListener, so 3, 35, 63 and 97
            // place the thumb under each label.
            binding.seekBar.setProgress(3)
        }
        if (speed == 1f) {
            binding.speed08Text.setTextColor(normalColor)
            binding.speed10Text.setTextColor(selectedColor)
            binding.speed12Text.setTextColor(normalColor)
            binding.speed15Text.setTextColor(normalColor)
            binding.seekBar.setProgress(35)
        }
        if (speed == 1.25f) {
            binding.speed08Text.setTextColor(normalColor)
            binding.speed10Text.setTextColor(normalColor)
            binding.speed12Text.setTextColor(selectedColor)
            binding.speed15Text.setTextColor(normalColor)
            binding.seekBar.setProgress(63)
        }
        if (speed == 1.5f) {
            binding.speed08Text.setTextColor(normalColor)
            binding.speed10Text.setTextColor(normalColor)
            binding.speed12Text.setTextColor(normalColor)
            binding.speed15Text.setTextColor(selectedColor)
            binding.seekBar.setProgress(97)
        }
        // Passing false skips the callback, which lets the initial display run before any listener
        // is set.
        if (notify) listener(speed)

    }

    fun initListener() {
        binding.seekBar.apply {
            // The bar is disabled so it acts only as a position indicator driven by the label
            // taps.
            max = 100
            isEnabled = false
        }
        binding.speed08Text.setOnClickListener { onSlowSpeedClick(it) }
        binding.lay10Layout.setOnClickListener { onNormalSpeedClick(it) }
        binding.speed12Text.setOnClickListener { onFastSpeedClick(it) }
        binding.speed15Text.setOnClickListener { onFasterSpeedClick(it) }
        refreshSpeedSelection(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(
            STYLE_NO_TITLE,
            R.style.wiki_dialog_style
        )//设置dialog无标题任何样式，仅显示dialog，并设置其style
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogMusicSpeedBinding.inflate(inflater, container, false)

        initListener()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        //点击外部可关闭
        dialog?.setCanceledOnTouchOutside(true)
        val dialogWindow: Window = dialog?.window!!  //获取dialog布局
        val m: DisplayMetrics = resources.displayMetrics //创建显示对象
        val p: WindowManager.LayoutParams = dialogWindow.attributes //获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.BOTTOM)
        p.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For a 2000 pixel tall screen this gives a 400 pixel dialog.
        p.height = (m.heightPixels * 0.2).toInt() //高度设置为屏幕的0.2
        dialogWindow.attributes = p
    }

    fun setListener(l: (Float) -> Unit) {
        this.listener = l
    }

    fun getName(): String {
        return "MusicSpeedDialog"
    }
}
