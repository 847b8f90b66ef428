/*
 * Feeds flower entries to an AdapterView, drawing each entry's picture, a background chosen by
 * plant type, and a border that marks the selected entry. setData replaces the list and refresh
 * moves the single selection. Both call notifyDataSetChanged, so the view redraws from the
 * isSelect flags stored on the items.
 */
package com.galredex.pbook.activity.homeactivity.garden.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.util2.loadImage
import com.galredex.pbook.R
import com.galredex.pbook.bean.home.homepage.garden.GiftBoxInfo
import com.galredex.pbook.databinding.ItemFlowerListBinding

class FlowerListAdapter(val context: Context) : BaseAdapter() {
    private val dataList = ArrayList<GiftBoxInfo>()
    private val layoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): GiftBoxInfo {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A new binding is inflated on every call, so each row view is built fresh.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemFlowerListBinding.inflate(layoutInflater, parent, false)
        dataList[position].let {
            loadImage(binding.image, context, it.flower_pic, -1)
            // plant_type "2" and "3" each have their own background; any other value, null
            // included, gets the default.
            binding.background.setImageResource(
                when (it.plant_type) {
                    "2" -> R.drawable.bg_flower_chart_colorful
                    "3" -> R.drawable.bg_flower_chart_golden
                    else -> R.drawable.bg_flower_chart_default
                }
            )
            // The selected item gets the border #FFE494 and every other item gets a transparent
            // color resource.
            if (it.isSelect) {
                binding.background.setBorderColor(Color.parseColor("#FFE494"))
            } else {
                binding.background.setBorderColor(
                    context.resources.getColor(R.color.transparent2)
                )
            }
        }

        return binding.root
    }

    /**
     * Sets isSelect to true only at index and false everywhere else; for example, refresh(2) on
     * four items selects only the third. An index out of range clears every selection.
     */
    fun refresh(index: Int) {
        dataList.forEachIndexed { i, it ->
            it.isSelect = i == index
        }
        notifyDataSetChanged()
    }

    fun setData(flowerList: ArrayList<GiftBoxInfo>?) {
        // A null or empty list is ignored, so the current items stay on screen.
        if (flowerList.isNullOrEmpty()) return
        dataList.clear()
        dataList.addAll(flowerList)
        notifyDataSetChanged()
    }
}
