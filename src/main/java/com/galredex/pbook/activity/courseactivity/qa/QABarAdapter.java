/*
 * List adapter for a question-and-answer bar that shows each item's image resource. For each row
 * it loads the item's resId with Glide into the row's image view, sized to a 40dp square in
 * pixels.
 */
package com.galredex.pbook.activity.courseactivity.qa;

import android.content.Context;
import android.widget.ImageView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.activity.qa.QABarBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.user.DensityUtil;

/**
 * @ClassName: QABarAdapter
 * @PackageName com.galredex.pbook.activity.courseactivity.qa
 */
public class QABarAdapter extends MyBaseAdapter<QABarBean> implements IGxtConstants{
    public int curIndex=0;
    public Context mContext;
    public QABarAdapter(Context context, int layoutId, List<QABarBean> datas) {
        super(context, layoutId, datas);
        mContext=context;

    }

    @Override
    public void setConvert(CommonViewHolder holder, QABarBean itemBean) {
        // Converts 40dp to pixels for this screen's density and truncates to int, so the image is
        // decoded at display size.
        int width=Float.valueOf(DensityUtil.dip2px(mContext,40.0F)).intValue();

        com.bumptech.glide.Glide.with(mContext)
                .load(itemBean.resId)
                .override(width,width)
                .into((ImageView) holder.getView(R.id.id_index_gallery_item_image));
    }




}
