package com.galredex.pbook.bean.activity.cyrovik;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.cyrovik.CyroVikPageController2;

import java.util.List;

import app.cyrovik2.WidgetBuilder;
import app.util2.ScreenUtils;

/**
 * One picture pad of a word group page (CyroVikPageController2): its frame (bg_lay) with the
 * background, the picture (pic_img) and the right/wrong mark (rw_img), placed right of the pad
 * before it in its row; ani_end is the pad's centre in the window, where the word flies to.
 */
public class PadViewer {

    public int id;
    public RelativeLayout bg_lay;
    public ImageView pic_img;
    public ImageView rw_img;
    public int[] ani_end = new int[2];

    public PadViewer(int id) {
        this.id = id;
    }

    /**
     * Builds the pad in row. Pads follow each other in a row; the first pad of the second row
     * (index 2 of 4 pads, index 3 otherwise) starts a new one.
     */
    public void initOneRow(int position, CyroVikPageController2.CyroVikHost host, RelativeLayout row,
                           List<PadViewer> pads, String currentTxt) {
        Activity activity = host.getActivity3();
        int size = host.getPageBean().group2Bean.itemList.size();
        int rowStart = size == 4 ? 2 : 3;

        WidgetBuilder builder = WidgetBuilder.create(EType.relativeLayout, activity, row).setWrapContent();
        if (position > 0 && position != rowStart && position <= pads.size()) {
            builder.rightOf(pads.get(position - 1).bg_lay.getId()).setLeftMarginRes(R.dimen.dp_5);
        }
        bg_lay = (RelativeLayout) builder.getView();

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int bgHeight = (dm.heightPixels - ScreenUtils.dpToPx(activity, 50f + 50f)) / 2;
        int bgWidth = (int) (bgHeight / 0.84);

        ImageView bgImage = (ImageView) WidgetBuilder.create(EType.img, activity, bg_lay)
                .setSize(bgHeight, bgWidth)
                .setImageRes(R.drawable.wmem_wbm)
                .getView();

        pic_img = (ImageView) WidgetBuilder.create(EType.img, activity, bg_lay)
                .setSize((int) (bgHeight * 0.73), (int) (bgWidth * 0.87))
                .addRuleWithValue(RelativeLayout.ALIGN_TOP, bgImage.getId())
                .setTopMarginRes(R.dimen.dp_30)
                .setLeftMarginRes(R.dimen.dp_9)
                .setScaleType(ImageView.ScaleType.FIT_XY)
                .getView();

        rw_img = (ImageView) WidgetBuilder.create(EType.img, activity, bg_lay)
                .setSizeRes(R.dimen.dp_120, R.dimen.dp_95)
                .centerInParent()
                .setImageRes(R.drawable.wmem_yes)
                .setInvisible()
                .getView();
    }

    /** The pad's centre in the window (valid once laid out). */
    public void initAniPos() {
        int[] loc = new int[2];
        bg_lay.getLocationInWindow(loc);
        ani_end[0] = loc[0] + bg_lay.getWidth() / 2;
        ani_end[1] = loc[1] + bg_lay.getHeight() / 2;
    }
}
