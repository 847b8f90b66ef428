/*
 * Draws one row per scoring dimension, with a colour swatch, the points text, the dimension label
 * and a horizontal bar. The constructor finds the top-scoring entry once, and getView sizes every
 * bar against it, so the adapter treats the list as fixed for its lifetime.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galredex.pbook.bean.mscontest.DimensionInfo
import com.galredex.pbook.databinding.ItemCompetitionSeasonPointsBinding
import app.util2.parseNonNegativeFloat

class CompetitionSeasonPointsAdapter(
    private var context: Context,
    private val itemWidth: Int,
    private val list: List<DimensionInfo>
) : BaseAdapter() {

    private var layoutInflater = LayoutInflater.from(context)

    // Entry with the highest points; bar widths are scaled relative to it
    private val max: DimensionInfo

    init {
        // The list must not be empty, because maxBy throws NoSuchElementException on an empty list
        // and construction would fail.
        max = list.maxBy { parseNonNegativeFloat(it.dimension_my_points) }
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): DimensionInfo {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemCompetitionSeasonPointsBinding.inflate(layoutInflater, parent, false)
        val item = getItem(position)
        // The top entry's bar takes 65% of itemWidth, and every other bar scales by its share of
        // the top score. For example, itemWidth 400, max 80 and item 40 gives 400 × 0.65 × 0.5 =
        // 130 px.
        binding.barView.layoutParams.width = (itemWidth * 0.65 * (parseNonNegativeFloat(item.dimension_my_points) / parseNonNegativeFloat(max.dimension_my_points))).toInt()
        // dimension_color must be hex digits without the leading '#'; Color.parseColor throws
        // IllegalArgumentException on a malformed value.
        binding.colorView.setBackgroundColor(Color.parseColor("#" + item.dimension_color))
        binding.pointsText.text = item.dimension_my_points
        binding.questionText.text = item.question_dimension
        return binding.root
    }
}
