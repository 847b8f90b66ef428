/*
 * Binds each Lessonlistinfo to an item_lesson2 row on top of BaseQuickAdapter and staggers the
 * entry animation of the first rows. Lessionlist2Activity creates it over its own list and later
 * replaces or extends the data after each load.
 */
package com.galredex.pbook.activity.courseactivity.coursedetailist.recycler;

import android.animation.Animator;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.util2.CommonUtils;

public class Lessonlist2Adapter extends BaseQuickAdapter<Lessonlistinfo, BaseViewHolder> implements IGxtConstants {
    public Context activityContext;

    public Lessonlist2Adapter(Context context, List<Lessonlistinfo> data) {
        super(R.layout.item_lesson2, data);
        activityContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Lessonlistinfo bean) {
        helper.setText(R.id.title, bean.getLesson_name())
                .setText(R.id.context, bean.getLesson_desc())
                .setText(R.id.booknum, bean.getPeriod_count()+"课");
        ImageView v = helper.getView(R.id.img);
        CommonUtils.loadRoundedImage(mContext,v,bean.getLesson_pic(),-1,-1);
    }

    @Override
    public void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        if (index < 5) {
            anim.setStartDelay(index * 30);
        }
    }
}
