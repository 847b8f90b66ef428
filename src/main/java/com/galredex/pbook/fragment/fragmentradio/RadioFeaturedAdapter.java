/*
 * Binds featured items into grid cells through CommonViewHolder. Items without a custom image show
 * the banner picture in img1 under an overlay drawable in img2, plus the type name and title;
 * items with a custom image hide img1 and load the custom image into img2.
 */
package com.galredex.pbook.fragment.fragmentradio;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.home.radio.StarpaperItemBean;

import java.util.List;

import app.util2.CommonUtils;

public class RadioFeaturedAdapter extends MyBaseAdapter<StarpaperItemBean> {

    /**
     * Kept for the image loading calls in setConvert.
     */
    public Context mContext;
    public RadioFeaturedAdapter(Context context, int layoutItemId, List<StarpaperItemBean> dataList) {
        super(context, layoutItemId, dataList);
        mContext=context;
    }

    /**
     * 自定义的绑定
     *
     * @param viewHolder
     * @param item
     */
    @Override
    public void setConvert(CommonViewHolder viewHolder, StarpaperItemBean item) {
        try {
            // An empty custom image selects the composed cell, and any other value shows only the
            // custom image. The custom branch sets neither text view.
            if (CommonUtils.isEmptyStr(item.getCustom_img())){
                ((ImageView) viewHolder.getView(R.id.img1)).setVisibility(View.VISIBLE);
                //显示背后图片
                CommonUtils.loadRoundedImage(mContext, (ImageView) viewHolder.getView(R.id.img1) , item.getPaper_banner_pic_b(), -1, -1);
                CommonUtils.loadRoundedImageRes(mContext, (ImageView) viewHolder.getView(R.id.img2) , R.drawable.fr_fm_mengceng , -1, -1);

                viewHolder.setTextViewText(R.id.txt1 , item.getPaper_type_name());
                viewHolder.setTextViewText(R.id.txt2 , item.getPaper_title());
            }else {
                ((ImageView) viewHolder.getView(R.id.img1)).setVisibility(View.INVISIBLE);
                CommonUtils.loadRoundedImage(mContext, (ImageView) viewHolder.getView(R.id.img2) , item.getCustom_img(), -1, -1);
            }
        } catch (Exception e) {
            // A failure binding one item is only logged, so the rest of the grid still binds.
            CommonUtils.logException(e);
        }
    }
}
