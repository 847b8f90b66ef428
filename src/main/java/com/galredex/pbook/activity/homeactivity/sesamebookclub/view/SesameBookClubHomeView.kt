/*
 * Hosts the Sesame book club home layout inside a ConstraintLayout. Every constructor runs
 * initView, which inflates the binding, adds its root as the only child, wires the course list to
 * a SesameCourseAdapter and forwards menu-button taps to an optional listener. Callers push
 * products through setData and register the menu listener through setOnMenuButtonClick.
 * releaseBinding drops the binding reference, after which the binding getter throws.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter.SesameCourseAdapter
import com.galredex.pbook.bean.home.sesame.Product
import com.galredex.pbook.databinding.FragmentSesameBookClubHomeBinding

class SesameBookClubHomeView : ConstraintLayout {
    private lateinit var context: Context
    private var _binding: FragmentSesameBookClubHomeBinding? = null
    /**
     * Non-null view of _binding that throws NullPointerException once releaseBinding has run.
     */
    private val binding: FragmentSesameBookClubHomeBinding
        get() = _binding!!
    private lateinit var adapter: SesameCourseAdapter
    private var menuButtonClickListener: MenuButtonClickListener? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Stored before initAdapter runs, because initAdapter builds the adapter from this field.
        this.context = context
        // Inflated without a parent, so the root takes its size from the params set below before
        // addView.
        _binding = FragmentSesameBookClubHomeBinding.inflate(LayoutInflater.from(context), null, false)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding.root.layoutParams = params
        addView(binding.root)

        initAdapter()
        setListeners()
    }

    private fun initAdapter() {
        adapter = SesameCourseAdapter(context)
        binding.listView.adapter = adapter
    }

    private fun setListeners() {
        binding.btnMenu.setOnClickListener {
            // Taps are ignored while no listener is registered, or after it has been cleared with
            // null.
            menuButtonClickListener?.onMenuButtonClick()
        }
    }

    fun setData(list: MutableList<Product>?) {
        adapter.upDate(list)
    }

    interface MenuButtonClickListener {
        fun onMenuButtonClick()
    }

    fun setOnMenuButtonClick(listener: MenuButtonClickListener?) {
        this.menuButtonClickListener = listener
    }

    fun releaseBinding() {
        _binding = null
    }
}
