/*
 * Shows a list of wrong-answer records in a RecyclerView. Each WrongAnswerBean becomes either a
 * date header row or a clickable record row, depending on its isTitle flag. setDataList replaces
 * the backing list and getItemViewType picks the row type. onCreateViewHolder then builds a plain
 * TextView for headers or inflates the item layout for records, and onBindViewHolder fills either
 * holder from the same bean. Tapping a record passes its result_id to the listener given through
 * setOnItemClickListener, which must be set before the first tap.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.grammar.WrongAnswerActivity
import com.galredex.pbook.bean.activity.grammar.WrongAnswerBean
import com.galredex.pbook.databinding.ItemWrongAnswerBinding

import app.util2.FormatUtils
import app.util2.ScreenUtils
import app.util2.setBold

class WrongAnswerAdapter(val context: WrongAnswerActivity): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val titleViewType = 0
    private val contentViewType = 1
    /**
     * Single backing list for both header and record rows; adapter positions index straight into
     * it.
     */
    private val dataList = ArrayList<WrongAnswerBean>()
    /**
     * lateinit: tapping a record row before setOnItemClickListener has been called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (String?) -> Unit
    fun setDataList(list: ArrayList<WrongAnswerBean>?){
        // A null list is ignored and the current rows stay shown; an empty list clears the
        // adapter.
        if (list == null) return
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        if (holder is DateViewHolder){
            // Header rows show result_date exactly as received, while record rows pass it through
            // FormatUtils.formatDateDot.
            holder.dateText.text = bean.result_date
        } else if (holder is ItemViewHolder) {
            //粗体
            holder.tvTitle.setBold()
            holder.tvTitle.text = bean.result_name
            holder.countView.text = "共" + bean.wrong_message
            holder.dateView.text = FormatUtils.formatDateDot(bean.result_date)
            holder.root.setOnClickListener { notifyItemClick(bean, it) }
            // only the last item gets extra space at the bottom
            if (position == dataList.size - 1){
                val params = holder.root.layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = ScreenUtils.dpToPx(context, 10f)
            } else {
                val params = holder.root.layoutParams as RecyclerView.LayoutParams
                params.bottomMargin = 0
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == contentViewType){
            val root = ItemWrongAnswerBinding.inflate(inflater, parent, false).root
            return ItemViewHolder(root)
        } else {
            // Header rows need no layout file: a bare TextView with 16sp text, a fixed gray color
            // and 19dp top padding.
            val textView = TextView(context)
            textView.textSize = 16f
            textView.setTextColor(Color.parseColor("#727272"))
            textView.setPadding(0, ScreenUtils.dpToPx(textView.context, 19f), 0, 0)
            return DateViewHolder(textView)
        }
    }

    private fun notifyItemClick(bean: WrongAnswerBean, view: View){
        listener.invoke(bean.result_id)
    }

    override fun getItemCount() = dataList.size

    /**
     * isTitle alone decides the row type, so one bean list carries headers and records in display
     * order.
     */
    override fun getItemViewType(position: Int) = if (dataList[position].isTitle) titleViewType else contentViewType

    class ItemViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val root = itemView.findViewById<ConstraintLayout>(R.id.base)
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)
        val dateView = itemView.findViewById<TextView>(R.id.tv_date)
        val countView = itemView.findViewById<TextView>(R.id.tv_count)
    }
    class DateViewHolder(itemView: TextView): RecyclerView.ViewHolder(itemView){
        val dateText: TextView = itemView
    }

    fun setOnItemClickListener(listener: (String?) -> Unit){
        this.listener = listener
    }
}
