/*
 * Lists the answer choices of one question as letter-labelled rows and shows the chosen row with a
 * green background. Only one answer can be chosen. A click clears isSelected on every answer in
 * the list, sets it on the clicked answer, refreshes all rows and then passes that answer's id to
 * the listener. The flags are written onto the GrammarAnswer objects themselves, so the caller's
 * list holds the choice, and the listener must be set before the first click.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.setBold
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.grammar.GrammarAnswer

class GrammarAnswerAdapter(
    private val context: Context,
    private val answerList: List<GrammarAnswer>,
    val isWords : Boolean
) : RecyclerView.Adapter<GrammarAnswerAdapter.AnswerHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private lateinit var listener : (String) -> Unit
    // 选项序号标签
    private val indexLabels = arrayOf("A.","B.","C.","D.","E.","F.","G.")

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): AnswerHolder {
        val view = inflater.inflate(R.layout.item_grammar_text_answer, viewGroup, false)
        return AnswerHolder(view)
    }

    override fun onBindViewHolder(answerHolder: AnswerHolder, position: Int) {
        answerHolder.contentView.setBold()
        answerHolder.indexView.setBold()
        val item = answerList[position]
        answerHolder.indexView.text = indexLabels[position]
        answerHolder.contentView.text = item.answerText
        if (item.isSelected) {
            answerHolder.rootLayout.setBackgroundResource(R.drawable.bg_step32_item_green)
        } else {
            answerHolder.rootLayout.setBackgroundResource(R.drawable.bg_step32_item_default)
        }
        // Padding is set after the background because applying a background drawable can replace
        // the view's padding with the drawable's own.
        answerHolder.rootLayout.setPadding(ScreenUtils.dpToPx(context, 16F), ScreenUtils.dpToPx(context, 15F), ScreenUtils.dpToPx(context, 16F), ScreenUtils.dpToPx(context, 14F))

        answerHolder.rootLayout.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick() {
                answerList.forEach {  it.isSelected = false }
                answerList[position].isSelected = true
                notifyDataSetChanged()
                // item is the same object as answerList[position], so the reported id is the one
                // that was just marked selected.
                listener.invoke(item.answerId)
            }
        })
    }

    override fun getItemCount(): Int {
        return answerList.size
    }

    // 设置选择监听器
    fun setOnAnswerSelectedListener(listener: (String) -> Unit) {
        this.listener = listener
    }
    // ViewHolder
    inner class AnswerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rootLayout: LinearLayout = itemView.findViewById(R.id.ll_root)
        var indexView: TextView = itemView.findViewById(R.id.tv_answer_index)
        var contentView: TextView = itemView.findViewById(R.id.tv_answer)
    }
}
