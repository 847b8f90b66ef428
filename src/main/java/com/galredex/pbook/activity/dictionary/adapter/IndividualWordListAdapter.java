/*
 * Shows word rows with a picture and the word name in a bold asset font, using a caller-chosen
 * layout that must contain views with ids iv and tv.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.dictionary.IndividualWordInfo;

import app.util2.CommonUtils;

public class IndividualWordListAdapter extends BaseQuickAdapter<IndividualWordInfo, BaseViewHolder> {


    public IndividualWordListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows while the data list is null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void convert(BaseViewHolder holder, IndividualWordInfo item) {

        ImageView imageView = holder.getView(R.id.iv);
        TextView textView = holder.getView(R.id.tv);
        // The typeface is created from assets on every bind, not cached.
        textView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "PoppinsBold.ttf"));
        // A null item leaves the recycled image and text untouched.
        if (item != null) {
            if (CommonUtils.isNotEmptyStr(item.getWord_pic())) {
                CommonUtils.loadImageWithSizes(mContext, imageView, item.getWord_pic(), -1);
            } else {
                // Empty picture strings fall back to a bundled placeholder instead of loading.
                imageView.setImageResource(R.drawable.default_glide_load3);
            }
            textView.setText(item.getWord_name());

        }
    }
}
