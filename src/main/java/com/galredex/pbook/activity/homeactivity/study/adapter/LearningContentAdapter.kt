/*
 * Lists study content tags for a ListView, each row showing class_tag beside a rounded color
 * swatch built from the bean's hex color. setData replaces the list reference and calls
 * notifyDataSetChanged, and getCount and getItem read from that list. Until setData runs, or after
 * it is given null, the list is empty.
 */
package com.galredex.pbook.activity.homeactivity.study.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import androidx.annotation.ColorInt

import com.galredex.pbook.bean.home.studyplan.StudyInfoBean
import com.galredex.pbook.databinding.ItemLearningContentBinding

/**
 * @description: learning content adapter
 */
class LearningContentAdapter(private val context: Context) : BaseAdapter() {
    private var layoutInflater: LayoutInflater
    private var dataList: ArrayList<StudyInfoBean>? = null

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    /**
     * Any exception while configuring the drawable falls back to a bare GradientDrawable with no
     * color or corners.
     */
    private fun createRectangleDrawable(@ColorInt color: Int, radius: Float): GradientDrawable {
        return try {
            GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                setColor(color)
                cornerRadius = radius
            }
        } catch (e: Exception) {
            GradientDrawable()
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemLearningContentBinding.inflate(layoutInflater, parent, false)
        val bean = getItem(position)
        if (null != bean) {
            binding.tvClassTag.text = bean.class_tag
            // A null or empty color leaves viewColor with the background defined in the layout.
            if (!bean.color.isNullOrEmpty()) {
                // bean.color is expected without the leading '#', for example "FF8800";
                // Color.parseColor throws IllegalArgumentException for text it cannot parse.
                val rectangleDrawable = createRectangleDrawable(Color.parseColor("#${bean.color}"), 8f)
                binding.viewColor.background = rectangleDrawable
            }
        }
        return binding.root
    }

    override fun getItem(position: Int): StudyInfoBean? {
        return if (dataList == null) null else dataList!![position]
    }

    fun getContext(): Context {
        return context
    }

    override fun getCount(): Int {
        return if (dataList == null) 0 else dataList!!.size
    }

    fun setData(dataList: ArrayList<StudyInfoBean>?) {
        // Stores the caller's list itself, not a copy, so later changes to that list appear on the
        // next redraw or notify.
        this.dataList = dataList
        notifyDataSetChanged();
    }

}
