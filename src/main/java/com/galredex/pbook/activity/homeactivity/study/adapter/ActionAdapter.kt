/*
 * Feeds a ListView with action items whose row layout depends on product_type. One layout shows
 * the name and an image loaded into the view. A second scales a downloaded bitmap to a fixed width
 * and opens it on tap. All other types show only the name. getItemViewType picks the kind, getView
 * inflates the matching binding on each call, and getItem and getCount treat a null list as empty.
 */
package com.galredex.pbook.activity.homeactivity.study.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import image.ImageLoader2

import imagecallback.BitmapCallback

import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.study.ui.WeeklyShareActivity
import com.galredex.pbook.bean.home.studyplan.ActionInfo
import com.galredex.pbook.databinding.ItemLearnCareerType1Binding
import com.galredex.pbook.databinding.ItemLearnCareerType2Binding
import com.galredex.pbook.databinding.ItemLearnCareerType3Binding

import app.util2.ScreenUtils
import app.util2.SingleClickListener

/**
 * @description: learn_career ActionAdapter  行动清单 adapter
 */
class ActionAdapter(
    private val context: Context,
    private val dataList: List<ActionInfo>?
) : BaseAdapter() {

    private val type1 = 1 // 8001
    private val type2 = 2 // 8002
    private val type3 = 3 // 其他
    /**
     * Built once in init from the constructor's context and reused by every getView.
     */
    private var layoutInflater: LayoutInflater

    init {
        layoutInflater = LayoutInflater.from(context)
    }

    override fun getItemViewType(position: Int): Int { // type1 1  type2 2  type3 3
        // Null items fall through to type3, the same as unknown product types.
        val actionInfo = getItem(position)
        return if (actionInfo != null) {
            val product_type = actionInfo.product_type
            if (product_type == "8001") {
                type1
            } else if (product_type == "8002") {
                type2
            } else {  // 其他
                type3
            }
        } else {
            type3
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Each branch inflates a fresh binding rather than reusing convertView, so no earlier
        // row's text or image has to be cleared.
        val itemType = getItemViewType(position)
        // 1. 8001
        return if (itemType == type1) {
            val binding = ItemLearnCareerType1Binding.inflate(
                layoutInflater, parent, false
            )
            val actionInfo = getItem(position)
            if (null != actionInfo) {
                binding.tvName.setText(actionInfo.product_detail_name)
                // Unlike the 8002 branch, this branch leaves the image view's height as the layout
                // defines it.
                ImageLoader2.loadImage(
                    context,
                    actionInfo.product_detail_pic,
                    binding.ivWeekly
                )
            }
            binding.root
        } else if (itemType == type2) { // 2. 8002
            val binding = ItemLearnCareerType2Binding.inflate(
                layoutInflater, parent, false
            )
            val actionInfo = getItem(position)
            if (null != actionInfo) {
                binding.tvName.setText(actionInfo.product_detail_name)
                ImageLoader2.loadBitmap(
                    context, actionInfo.product_detail_pic,
                    object : BitmapCallback {
                        override fun bitmap(bitmap: Bitmap) {
                            val w = bitmap.width
                            val h = bitmap.height
                            // Scales the image to a fixed width of dp_74 in pixels and keeps its
                            // aspect ratio. If dp_74 resolves to 222 px and the bitmap is 444 x
                            // 600, dd is 0.5 and the height becomes 300.
                            val width =
                                ScreenUtils.getDimenPixelSize(context, R.dimen.dp_74)
                            // The float multiply avoids integer division, which would give 0 for
                            // any bitmap wider than the target width.
                            val dd = width * 1.0f / w
                            val height = dd * h
                            val layoutParams =
                                binding.ivWeekly.layoutParams
                            // toInt truncates the height toward zero, and the width stays as the
                            // layout sets it.
                            layoutParams.height = height.toInt()
                            binding.ivWeekly.layoutParams = layoutParams
                            binding.ivWeekly.setImageBitmap(bitmap)
                        }
                    })
                // The cast below requires the adapter to be built with an Activity context;
                // otherwise a tap throws ClassCastException.
                binding.ivWeekly.setOnClickListener(object : SingleClickListener() {
                    override fun onSingleClick() {
                        WeeklyShareActivity.toImageView(
                            context as Activity,
                            actionInfo.product_detail_pic
                        )
                    }
                })
            }
            binding.root
        } else {
            // 其他情况
            val binding = ItemLearnCareerType3Binding.inflate(
                layoutInflater, parent, false
            )
            val actionInfo = getItem(position)
            if (null != actionInfo) {
                binding.tvName.setText(actionInfo.product_detail_name)
            }
            binding.root
        }
    }

    override fun getItem(position: Int): ActionInfo? {
        // Indexes directly, so position must be below getCount(). A null list yields null for any
        // position.
        return if (dataList == null) null else dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return if (dataList != null) dataList.size else 0
    }


}
