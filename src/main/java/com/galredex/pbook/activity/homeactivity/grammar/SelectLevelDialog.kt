/*
 * Shows a bottom-anchored dialog where the user picks one of three levels and reports the pick
 * through a callback. Callers set the level labels and the listener before the dialog is shown,
 * because onCreateView reads the labels to hide empty rows and choose the starting level. Taps on
 * a row change selectedLevel and redraw the highlight through updateLevelViews. The confirm button
 * passes the current level to the listener and dismisses the dialog.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogSelectNewsLevelBinding
import app.util2.SingleClickListener
import app.util2.dpToPx
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setRoundedBackground
import app.util2.setCornerBackground
import app.util2.setVisible

class SelectLevelDialog : DialogFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so reading binding
     * outside that span throws.
     */
    private var _binding: DialogSelectNewsLevelBinding? = null
    private val binding: DialogSelectNewsLevelBinding
        get() = _binding!!
    private var level1Label: String? = null
    private var level2Label: String? = null
    private var level3Label: String? = null
    /**
     * Starts at 1, and stays 1 when every label is empty, because none of the checks in
     * onCreateView then overwrite it.
     */
    private var selectedLevel: Int = 1
    /**
     * Must be set through setListener before the confirm button is tapped, or reading this
     * lateinit field throws.
     */
    private lateinit var listener: (Int) -> Unit


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Sets the no-title style before the base dialog is built so that the built dialog uses
        // it.
        setStyle(STYLE_NO_TITLE, R.style.wiki_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogSelectNewsLevelBinding.inflate(inflater, container, false)
        // Gives the content a white background with 20dp corner values.
        binding.container.setCornerBackground(
            resources.getColor(R.color.white),
            context.dpToPx(20f),
            context.dpToPx(20f))
        // Levels without a label are hidden; the lowest level that has one starts selected
        if (level3Label.isNullOrEmpty()) {
            binding.level3Layout.setGone()
        } else {
            // The checks run from level 3 down to level 1, so each later non-empty label
            // overwrites this; with labels only for levels 2 and 3 the result is 2.
            selectedLevel = 3
        }
        if (level2Label.isNullOrEmpty()) {
            binding.level2Layout.setGone()
        } else {
            selectedLevel = 2
        }
        if (level1Label.isNullOrEmpty()) {
            binding.level1Layout.setGone()
        } else {
            selectedLevel = 1
        }
        updateLevelViews()
        initListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
        // Pins the window to the bottom at full screen width and content height; the non-null
        // assertion throws if the fragment has no dialog.
        dialog?.window!!.apply {
            val params = attributes
            setGravity(Gravity.BOTTOM)
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
    }

    fun getLevel1Label(): String? {
        return level1Label
    }

    fun getLevel2Label(): String? {
        return level2Label
    }

    fun getLevel3Label(): String? {
        return level3Label
    }

    /**
     * Takes effect only if called before onCreateView runs, since the label is read only there.
     */
    fun setLevel1Label(label: String?) {
        level1Label = label
    }

    fun setLevel2Label(label: String?) {
        level2Label = label
    }

    fun setLevel3Label(label: String?) {
        level3Label = label
    }

    fun setListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    /**
     * Marks the selected row with a visible check icon and a 5dp rounded grey background, and
     * clears the others. Other icons become invisible rather than gone, so row layout does not
     * shift. A selectedLevel outside 1 to 3 changes nothing.
     */
    private fun updateLevelViews() {
        when (selectedLevel) {
            1 -> {
                binding.select1Icon.setVisible()
                binding.select2Icon.setInvisible()
                binding.select3Icon.setInvisible()
                binding.level1Layout.setRoundedBackground(
                    requireContext().resources.getColor(R.color.pub_color_f7f7f7),
                    context.dpToPx(5f)
                )
                binding.level2Layout.background = null
                binding.level3Layout.background = null
            }

            2 -> {
                binding.select1Icon.setInvisible()
                binding.select2Icon.setVisible()
                binding.select3Icon.setInvisible()
                binding.level2Layout.setRoundedBackground(
                    requireContext().resources.getColor(R.color.pub_color_f7f7f7),
                    context.dpToPx(5f)
                )
                binding.level1Layout.background = null
                binding.level3Layout.background = null
            }

            3 -> {
                binding.select1Icon.setInvisible()
                binding.select2Icon.setInvisible()
                binding.select3Icon.setVisible()
                binding.level3Layout.setRoundedBackground(
                    requireContext().resources.getColor(R.color.pub_color_f7f7f7),
                    context.dpToPx(5f)
                )
                binding.level2Layout.background = null
                binding.level1Layout.background = null
            }
        }
    }

    /**
     * Each row tap stores its level and redraws; a row hidden in onCreateView cannot be tapped, so
     * only labelled levels are reachable this way.
     */
    fun initListener() {
        binding.level1Layout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                selectedLevel = 1
                updateLevelViews()
            }
        })

        binding.level2Layout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                selectedLevel = 2
                updateLevelViews()
            }
        })

        binding.level3Layout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                selectedLevel = 3
                updateLevelViews()
            }
        })

        binding.confirmText.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // Reports the level before dismissing, so the callback runs while the fragment is
                // still attached.
                listener(selectedLevel)
                dismiss()
            }
        })
    }

    /**
     * Returns a fixed name that does not depend on the dialog's state.
     */
    fun getName(): String {
        return "SelectLevelDialog"
    }
}
