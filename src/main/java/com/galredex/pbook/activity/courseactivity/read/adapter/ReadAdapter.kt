/*
 * Binds a page's PageTextInfo items into a RecyclerView, and each item's title flag picks either a
 * text chip or an empty full-width row one pixel high. Items titled "1" are tappable words. A tap
 * marks the word read, rebinds it in the read colors and reports the position, view and media URLs
 * to the registered OnWordClickListener, and deselectItem undoes the read mark. Other text items
 * get a transparent background and the holder's original text color.
 */
package com.galredex.pbook.activity.courseactivity.read.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.read.bean.PageTextInfo
import com.galredex.pbook.databinding.ItemReadBinding

class ReadAdapter(private val context: Context?, private val dataList: ArrayList<PageTextInfo>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var listener: OnWordClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 100 comes from getItemViewType for items titled "2", and these get a bare
        // LinearLayout instead of the item layout.
        if (viewType == 100) {
            val view = LinearLayout(context)
            view.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1
            )
            return LineHolder(view)
        }

        val binding = ItemReadBinding.inflate(inflater, parent, false)
        return ReadHolder(binding.root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ReadHolder) {
            val data = dataList?.get(position)
            // Each word is followed by a space inside its chip.
            holder.textView.text = "${data?.text} "
            if (data != null && data.title == "1") {
                if (data.read) {
                    holder.textView.setBackgroundColor(Color.parseColor("#19caad"))
                    holder.textView.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    holder.textView.setBackgroundColor(Color.parseColor("#FEEBDA"))
                    holder.textView.setTextColor(Color.parseColor("#333333"))
                }
            } else {
                // Holders are recycled, so non-word items must reset both colors; otherwise a chip
                // reused from a highlighted word would keep its highlight.
                context?.resources?.let {
                    holder.textView.setBackgroundColor(
                        it.getColor(R.color.transparent2)
                    )
                }
                holder.textView.setTextColor(holder.defaultTextColors)
            }
            // The click closure holds the position and data from this bind, and each
            // notifyItemChanged rebind replaces it.
            holder.textView.setOnClickListener {
                onItemClick(data, this, position, holder, it)
            }
        }
    }

    private fun onItemClick(
        data: PageTextInfo?,
        adapter: ReadAdapter,
        position: Int,
        holder: ReadHolder,
        v: View
    ) {
        // Taps on non-word items are ignored. The listener gets the same TextView that was tapped,
        // after the rebind has been requested.
        if (data != null && data.title == "1") {
            data.read = true
            adapter.notifyItemChanged(position)
            adapter.listener?.onWordClick(
                position,
                holder.textView,
                data.imageUrl,
                data.audioUrl
            )
        }
    }

    /**
     * Expects position to be inside dataList; with a null list this only calls notifyItemChanged.
     */
    fun deselectItem(position: Int) {
        val data = dataList?.get(position)
        data?.read = false
        notifyItemChanged(position)
    }

    /**
     * Every item not titled "2", including a null list entry, uses type 99 and the text chip.
     */
    override fun getItemViewType(position: Int): Int {
        val data = dataList?.get(position)
        if ("2" == data?.title) {
            return 100
        }
        return 99
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    fun setListener(listener: OnWordClickListener) {
        this.listener = listener
    }


    class ReadHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val baseLayout: ConstraintLayout
        val textView: TextView

        init {
            baseLayout = itemView.findViewById(R.id.base)
            textView = itemView.findViewById(R.id.tv)
        }

        /**
         * Declared after the init block so that textView is already assigned; it captures the
         * layout's original colors before any bind changes them.
         */
        val defaultTextColors = textView.textColors
    }

    class LineHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnWordClickListener {
        fun onWordClick(position: Int, textView: TextView, imageUrl: String?, audioUrl: String?)
    }

}
