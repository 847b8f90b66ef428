/*
 * Builds the read-only answer review rows for a list-style container. Each row's marker follows
 * the answer's state in priority order. A correct answer gets the correct icon and green text.
 * Otherwise a selected answer gets the cross icon and orange-red text. Any other answer shows its
 * letter in a plain circle. Data arrives only through setData, which copies the given list and
 * redraws.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.grammar.GrammarAnswer
import com.galredex.pbook.databinding.ItemGrammarParsingBinding

class GrammarAnswerParsingAdapter (val context: Context) : BaseAdapter() {
    private val layoutInflater =
        LayoutInflater.from(context)

    private val answerList = ArrayList<GrammarAnswer>()
    /**
     * Letters are indexed by row position, so only the first seven rows have a letter.
     */
    private val array = arrayOf("A","B","C","D","E","F","G")

    override fun getItem(position: Int): GrammarAnswer {
        return answerList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return answerList.size
    }

    @SuppressLint("ResourceAsColor")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        //获取自定义item的layout
        val binding = ItemGrammarParsingBinding.inflate(layoutInflater, parent, false)
        val item = getItem(position)
        // isCorrect is checked first, so a correct answer that the user also selected still shows
        // as correct.
        if (item.isCorrect) {
            // The letter is cleared so that only the icon background shows in the marker.
            binding.indexView.text = ""
            binding.indexView.setBackgroundResource(R.drawable.icon_add_exercise1)
            binding.contentView.setTextColor( context.resources.getColor(R.color.pub_color_6bce5a))
        } else if (item.isSelected) {
            binding.indexView.text = ""
            binding.indexView.setBackgroundResource(R.drawable.icon_close7)
            binding.contentView.setTextColor( context.resources.getColor(R.color.pub_color_ff8763))
        } else {
            binding.indexView.text =array[position]
            binding.indexView.setBackgroundResource(R.drawable.bg_radius_oval_fff_1dp_cad3e4)
            binding.contentView.setTextColor( context.resources.getColor(R.color.c33))
        }
        binding.contentView.text = item.answerText
        return binding.root
    }
    /**
     * The items are copied into the adapter's own list, so later changes to dataList appear only
     * after setData is called again.
     */
    fun setData(dataList: ArrayList<GrammarAnswer>) {
        answerList.clear()
        answerList.addAll(dataList)
        notifyDataSetChanged()
    }


}
