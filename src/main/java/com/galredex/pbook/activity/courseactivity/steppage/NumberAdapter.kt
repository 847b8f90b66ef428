/*
 * Supplies nine grid cells labelled 1 to 9, and each cell's item and id are its zero-based
 * position, so a tap at position p stands for the number p + 1.
 */
package com.galredex.pbook.activity.courseactivity.steppage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.galredex.pbook.databinding.ItemNumberBinding

class NumberAdapter(val context: Context) : BaseAdapter() {
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * The count is fixed at nine, the same as the nine numerals the verification dialog draws
     * from.
     */
    override fun getCount() = 9

    override fun getItem(position: Int) = position

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemNumberBinding.inflate(layoutInflater, parent, false)
        binding.numberText.text = (position + 1).toString()
        return binding.root
    }

}
