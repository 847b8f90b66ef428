/*
 * Binds each LibraryInformation row: name, description, collect icon, stock status with its
 * colour, rating, and a horizontal strip of related items backed by HorizontalScrollViewAdapter.
 * Each text or icon field is set only when the row layout has that view and the value is non-null,
 * so a missing value leaves whatever a recycled row showed. The strip's item click listener is set
 * on every bind with the current item.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyNewSearchBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.widget.MyHorizontalScrollView;

import java.util.List;
import app.util2.StringUtil;

/**
 * 多本借阅适配器
 */
public class SearchBorrowAdapter extends MyNewSearchBaseAdapter<LibraryInformation> {

    private Context context;


    public SearchBorrowAdapter(Context context, int l, List<LibraryInformation> h) {
        super(context, l, h);
        this.context = context;
    }

    /**
     * These hold the strip and adapter of the row bound most recently and are replaced on every
     * setConvert call.
     */
    private MyHorizontalScrollView mHorizontalScrollView;
    private HorizontalScrollViewAdapter mAdapter;

    @Override
    public void setConvert(ViewHolder holder, LibraryInformation bean) {
        mHorizontalScrollView = (MyHorizontalScrollView) holder.getView(R.id.borrow_id_horizontalScrollView);
        if (holder.getView(R.id.book_name) != null && bean.getBaginfo_name() != null) {
            holder.setText(R.id.book_name, bean.getBaginfo_name());
        }

        if (holder.getView(R.id.book_summary) != null && bean.getBaginfo_desc() != null) {
            holder.setText(R.id.book_summary, bean.getBaginfo_desc());
        }
        if (holder.getView(R.id.book_collect) != null && bean.getCollect_times() != null) {
            //收藏图标
            int bt = bean.getCollect_times().equals("0") ? R.drawable.collection_selector : R.drawable.collection;
            holder.setImageResource(R.id.book_collect, bt);
        }
        if (holder.getView(R.id.book_status) != null && bean.getStock_status() != null && StringUtil.isNotEmpty(bean.getStock_status())) {
            holder.setText(R.id.book_status, bean.getStock_status());
            // Exactly "可借阅" is shown in orange, every other status in grey.
            if (bean.getStock_status().equals("可借阅")) { //库存状态
                ((TextView) holder.getView(R.id.book_status)).setTextColor(Color.parseColor("#ec6941"));
            } else {
                ((TextView) holder.getView(R.id.book_status)).setTextColor(Color.parseColor("#8d8d8d"));
            }
        }

        if (holder.getView(R.id.book_score_bar) != null && bean.getComment_score() != null) {
            //评分
            holder.setRating(R.id.book_score_bar, Float.parseFloat(bean.getComment_score()) * 5);
        }

        // Set before the list check, so rows without a list still get a listener for the current
        // item.
        mHorizontalScrollView.setOnItemClickListener(new CancelOrderCallback(this, bean));
        if (bean.getList() != null) {
            mAdapter = new HorizontalScrollViewAdapter(context, R.layout.activity_index_gallery_item, bean.getList());
            // An empty list still builds an adapter, but setAdapter is skipped, so the strip is
            // not given it.
            if (bean.getList().size() > 0) {
                mHorizontalScrollView.setAdapter(mAdapter, bean.getList().size());
            }

            mAdapter.notifyDataSetChanged();
        }

    }
}
