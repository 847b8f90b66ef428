/*
 * Draws each bottom-bar entry as its resId image, loaded with Glide, inside a background frame. An
 * entry with selecType 5 gets a larger frame and icon than the others. Any error while binding is
 * logged and that item is left as it is.
 */
package com.galredex.pbook.activity.courseactivity.qa.v2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.qa.QABarBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.util2.CommonUtils;

public class QABarAdapter extends
        BaseQuickAdapter<QABarBean, BaseViewHolder> implements
        IGxtConstants {

    /**
     * Read by QAActivity.setBarsEnabled as the index to lock when the bar is disabled; it starts
     * at 0.
     */
    public int selectedIndex = 0;

    public QABarAdapter(@Nullable List<QABarBean> data) {
        super(R.layout.qa_bar_item, data);
    }

    public Activity activity;

    @Override
    public void convert(BaseViewHolder helper, QABarBean item) {

        try {
            RelativeLayout bk = (RelativeLayout) helper
                    .getView(R.id.bg_lay);
            ImageView icon = (ImageView) helper
                    .getView(R.id.id_index_gallery_item_image);
            // 5 为选中状态，放大显示
            if (item.selecType == 5) {
                // Selected entries get a 68 by 80 frame and a 50 by 50 icon (dimen names, height
                // then width); unselected ones get 58 by 80 and 40 by 40.
                applySize(bk, R.dimen.dp_68, R.dimen.dp_80);
                applySize(icon, R.dimen.dp_50, R.dimen.dp_50);
            } else {
                applySize(bk, R.dimen.dp_58, R.dimen.dp_80);
                applySize(icon, R.dimen.dp_40, R.dimen.dp_40);
            }
            Glide.with(mContext).load(item.resId)
                    .into((ImageView) helper.getView(R.id.id_index_gallery_item_image));
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    /**
     * The first dimension id sets the height and the second sets the width, e.g. applySize(bk,
     * dp_58, dp_80) gives height dp_58 and width dp_80; the view must already have RelativeLayout
     * params, and it is re-centred in its parent.
     */
    public void applySize(View iv, int lap, int lap2) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
        Resources resources = ApplicationController.getInstance().getResources();
        int i = resources.getDimensionPixelSize(lap);
        lp.width = resources.getDimensionPixelSize(lap2);
        lp.height = i;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv.setLayoutParams(lp);
    }
}
