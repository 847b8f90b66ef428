/*
 * Pages a set of words: each page is a FrameLayout holding a non-scrolling, two-row horizontal
 * grid backed by its own WordListAdapter. Card width is computed once in init from the screen
 * width. The selection mode and the list of selected word ids are shared by all pages. A tap on
 * any page toggles the id in that list and hands the list to the listener, so setOnSelectListener
 * must be called before any tap.
 */
package com.galredex.pbook.activity.dictionary.type3.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import app.util2.ScreenUtils

class RvPagerAdapter(val context: Activity) : RecyclerView.Adapter<RvPagerAdapter.RvViewHolder>() {

    private val itemWidth: Int
    private var selectionMode: Boolean = false

    /**
     * Three cards fit the screen width minus dp_60 on each side and dp_16 on each side. For
     * example, with 1080 px, dp_60 = 120 px and dp_16 = 32 px: (1080 − 240 − 64) / 3 = 258 after
     * integer division.
     */
    init {
        val metrics = DisplayMetrics()
        context.windowManager.defaultDisplay.getMetrics(metrics)
        val recyclerViewWidth = metrics.widthPixels
        val pageHorizontalMargin = ScreenUtils.getDimenPixelSize(context, R.dimen.dp_60)
        val mWidth = recyclerViewWidth - pageHorizontalMargin * 2
        val itemHorizontalMargin = ScreenUtils.getDimenPixelSize(context, R.dimen.dp_16)
        itemWidth = (mWidth - itemHorizontalMargin * 2) / 3
    }


    private val pages: ArrayList<ArrayList<TodayLearnWordBean>> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder {
        val frameLayout = FrameLayout(context)
        frameLayout.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val recyclerView = RecyclerView(frameLayout.context)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.CENTER_VERTICAL
        recyclerView.layoutParams = lp
        frameLayout.addView(recyclerView)
        return RvViewHolder(frameLayout)
    }

    override fun onBindViewHolder(holder: RvViewHolder, position: Int) {
        holder.bindData(pages[position])
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    fun setPageData(pageData: HashMap<Int, ArrayList<TodayLearnWordBean>>) {
        pages.clear()
        // Page order follows the map's iteration order, which HashMap does not promise to match
        // key order.
        pages.addAll(pageData.values)
        notifyDataSetChanged()
    }

    fun setSelectionMode(b: Boolean) {
        // Rebinds only on a real change. Each rebind builds a fresh WordListAdapter for the page,
        // so the new mode takes effect.
        if (selectionMode != b) {
            selectionMode = b
            notifyItemRangeChanged(0, pages.size)
        }
    }

    inner class RvViewHolder(val frameLayout: FrameLayout) : RecyclerView.ViewHolder(frameLayout) {

        fun bindData(pageData: ArrayList<TodayLearnWordBean>) {
            // Child 0 is the RecyclerView added in onCreateViewHolder.
            val recyclerView = frameLayout[0] as RecyclerView
            recyclerView.itemAnimator = null
            // A new layout manager and adapter are made on every bind; the override stops the grid
            // from scrolling on its own.
            recyclerView.layoutManager = object: GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
            val wordListAdapter = WordListAdapter(pageData, itemWidth)
            wordListAdapter.setSelectionMode(selectionMode)
            wordListAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
            wordListAdapter.bindToRecyclerView(recyclerView)
            wordListAdapter.setOnSelectListener {
                // Toggle: an id already present is removed, otherwise it is added. The listener
                // receives this live list, not a copy.
                if (selectedWordIds.contains(it)) {
                    selectedWordIds.remove(it)
                } else {
                    selectedWordIds.add(it)
                }
                listener.invoke(selectedWordIds)
            }
        }
    }

    /**
     * Neither setPageData nor setSelectionMode clears this list, so ids carry over between page
     * sets and modes.
     */
    private val selectedWordIds = ArrayList<String>()
    private lateinit var listener: ((ArrayList<String>) -> Unit)


    fun setOnSelectListener(l: ((ArrayList<String>) -> Unit)) {
        this.listener = l
    }
}
