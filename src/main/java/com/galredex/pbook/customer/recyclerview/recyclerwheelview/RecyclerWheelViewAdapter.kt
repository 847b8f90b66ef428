/*
 * Base adapter for a wheel-style picker. It wraps the subclass's data with one padding row at each
 * end, each half the RecyclerView's measured height, so the first and last data rows can scroll to
 * the middle. Adapter positions are the data index plus 1, and currentPosition holds the adapter
 * position of the selected row. The caller passes the scroll offset to onScrollOffsetChanged,
 * which works out the selected row from itemHeight, rebinds the old and new rows, and reports the
 * data index. Subclasses supply the data count, row holders, and binding for normal and selected
 * rows.
 */
package com.galredex.pbook.customer.recyclerview.recyclerwheelview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galredex.pbook.R

abstract class RecyclerWheelViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is an adapter position, so the default of 1 selects the first data row.
     */
    private var currentPosition = 1
    private var itemHeight = 0

    //就是第几个选中
    fun onScrollOffsetChanged(offset: Int) {
        // Example: itemHeight 50 and offset 120 give 120 / 50 + 1 = 3, which is data index 2. The
        // result is capped at the data count, or at 1 when there is no data. itemHeight must
        // already be measured.
        val position = (offset / itemHeight + 1).coerceAtMost(maxOf(getDataCount(), 1))
        if (position != currentPosition) {
            val oldPosition = currentPosition
            currentPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(position)
        }
        // This is reported on every call, even when the selection did not change.
        onPositionSelected(position - 1)
    }

    abstract fun getDataCount(): Int

    private fun isCurrentPosition(position: Int) = position == currentPosition

    abstract fun createItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun bindSelectedItem(holder: RecyclerView.ViewHolder, position: Int)


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only data rows (type 1) are measured, and only once, with unspecified specs. Every data
        // row is taken to have that first row's height.
        if (holder.itemViewType == 1) {
            if (itemHeight == 0) {
                holder.itemView.measure(0, 0)
                itemHeight = holder.itemView.measuredHeight
            }
        }
    }

    /**
     * The two extra rows are the padding rows at either end.
     */
    override fun getItemCount() = getDataCount() + 2

    override fun getItemViewType(position: Int): Int {
        if (position == 0 || position == itemCount - 1) {
            //padding
            return 0
        }
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            return onCreatePaddingItemViewHolder(parent)
        }
        return createItemViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (position) {
            0, itemCount - 1 -> {
                //padding
            }
            else -> {
                // Subclasses receive the data index, which is the adapter position minus 1.
                if (isCurrentPosition(position)) {
                    bindSelectedItem(holder, position - 1)
                } else {
                    bindItem(holder, position - 1)
                }
            }
        }
    }

    private fun onCreatePaddingItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_padding_recycler_wheel_view, parent, false)
        // This uses half the parent's current measured height, so it is 0 if the parent has not
        // been measured yet.
        val parentItemHeight: Int = parent.measuredHeight / 2
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = parentItemHeight
        view.layoutParams = layoutParams
        return object : RecyclerView.ViewHolder(view) {}
    }

    fun setCurrentPosition(position: Int) {
        // Takes a data index and stores it as an adapter position. Every row is rebound, but
        // nothing is scrolled here.
        currentPosition = position + 1
        notifyDataSetChanged()
        onPositionSelected(position)
    }

    abstract fun onPositionSelected(position: Int)

}
