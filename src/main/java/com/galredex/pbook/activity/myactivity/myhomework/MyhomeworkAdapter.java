/*
 * Binds each homework record to one list row: course name, upload date, period name, teacher name
 * and comment, score count and a status label. When the teacher left a file path, the row shows
 * the TwolevercmtRadioBtn widget. A status of "4" gets a dark, highlighted colour set, and every
 * other status gets a grey one. Step types 18, 19, 22, 23 and 24 then override the teacher texts
 * and the status with an automatic-evaluation label. The handler and RadioService given to
 * setCallbacks are handed to each row's radio widget, so setCallbacks should run before rows are
 * bound.
 */
package com.galredex.pbook.activity.myactivity.myhomework;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Getmycoursehomeworkinfo;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.TwolevercmtRadioBtn;

import java.util.List;

import app.util2.StringUtil;

public class MyhomeworkAdapter extends BaseQuickAdapter<Getmycoursehomeworkinfo, BaseViewHolder> implements IGxtConstants{
    public Context content;

    /**
     * Null until setCallbacks runs; convert passes it to each row's radio widget.
     */
    public Handler handler;

    public RadioService listener;

    public MyhomeworkAdapter(Context content, List<Getmycoursehomeworkinfo> dataList) {
        super(R.layout.myhomework_item_layout, dataList);
        this.content = content;
    }

    @Override
    public void convert(BaseViewHolder helper, Getmycoursehomeworkinfo bean) {
        TextView coursename = helper.getView(R.id.name);
        TextView time = helper.getView(R.id.time);
        TextView unit = helper.getView(R.id.unit);
        TextView teacher_desc = helper.getView(R.id.teacher_desc);
        TextView teachersay = helper.getView(R.id.teachersay);
        TextView teacher_name = helper.getView(R.id.teacher_name);
        TextView homework_status = helper.getView(R.id.homework_status);
        ImageView scoreimg = helper.getView(R.id.scoreimg);
        TextView scorex = helper.getView(R.id.scorex);
        TextView scorenum = helper.getView(R.id.scorenum);

        RelativeLayout teacherlay = helper.getView(R.id.teacherlay);

        TwolevercmtRadioBtn radio = helper.getView(R.id.radio);


        // Rows are recycled, so both branches set the text to clear whatever an earlier item left
        // in this view.
        if (StringUtil.isNotEmpty(bean.getCourse_name())) {
            coursename.setText(bean.getCourse_name());
        } else {
            coursename.setText("");
        }
        time.setText(bean.getUpload_date());
        unit.setText(bean.getPeriod_name());
        if (StringUtil.isNotEmpty(bean.getTeacher_desc())) {
            teacher_desc.setText("老师评语:" + bean.getTeacher_desc());
        } else {
            teacher_desc.setText("老师评语: 暂无");
        }
        if (StringUtil.isEmpty(bean.getTeacher_name())) {
            teacher_name.setText("");
        } else {
            teacher_name.setText(bean.getTeacher_name());
        }

        // With a teacher file path, the radio widget and the teachersay label replace the text
        // comment; without one, the text comment shows and both are hidden. The intent type is set
        // after init.
        if (StringUtil.isNotEmpty(bean.getTeacher_file_path())) {
            radio.setVisibility(View.VISIBLE);
            teachersay.setVisibility(View.VISIBLE);
            teacher_desc.setVisibility(View.GONE);
            radio.init(bean.getTeacher_file_path(), handler,listener);
            radio.setIntentType(5);
        } else {
            radio.setVisibility(View.GONE);
            teachersay.setVisibility(View.GONE);
            teacher_desc.setVisibility(View.VISIBLE);
        }

        // Empty and "0" both show "0"; any other value is shown unchanged, so "12" shows 12.
        if (StringUtil.isEmpty(bean.getScore_count())) {
            scorenum.setText("0");
        } else if (bean.getScore_count().equals("0")) {
            scorenum.setText("0");
        } else {
            scorenum.setText(bean.getScore_count());
        }

        // The status checks are separate ifs rather than one else chain, and a label is set only
        // for "0" to "4". getStatus must not return null, or equals throws.
        if (bean.getStatus().equals("1") || bean.getStatus().equals("2")) {
            homework_status.setText("已提交");
        }

        if (bean.getStatus().equals("3")) {
            homework_status.setText("待批阅");
        }

        // Both branches colour the same ten views, so a recycled row never keeps the other style.
        // For example, status "3" shows 待批阅 in grey.
        if (bean.getStatus().equals("4")) {
            homework_status.setText("已批阅");
            homework_status.setTextColor(Color.parseColor("#FFFFFF"));
            teacher_name.setTextColor(Color.parseColor("#FFFFFF"));
            teacher_desc.setTextColor(Color.parseColor("#333333"));
            scorenum.setTextColor(Color.parseColor("#333333"));
            scorex.setTextColor(Color.parseColor("#333333"));
            teachersay.setTextColor(Color.parseColor("#333333"));
            coursename.setTextColor(Color.parseColor("#333333"));
            unit.setTextColor(Color.parseColor("#333333"));
            scoreimg.setImageResource(R.drawable.redfruit);
            teacherlay.setBackgroundResource(R.drawable.myhomework_bottom_selected_style_shape); //设置背景
        }else{
            teacher_desc.setTextColor(Color.parseColor("#B6B6B6"));
            scorenum.setTextColor(Color.parseColor("#B6B6B6"));
            scorex.setTextColor(Color.parseColor("#B6B6B6"));
            coursename.setTextColor(Color.parseColor("#B6B6B6"));
            scoreimg.setImageResource(R.drawable.redfruit_gray);
            homework_status.setTextColor(Color.parseColor("#b6b6b6"));
            unit.setTextColor(Color.parseColor("#b6b6b6"));
            teacher_name.setTextColor(Color.parseColor("#b6b6b6"));
            teachersay.setTextColor(Color.parseColor("#b6b6b6"));
            teacherlay.setBackgroundResource(R.drawable.myhomework_bottom_style_shape);
        }

        // Checked after the colour block, so status "0" has already taken the grey branch.
        if (bean.getStatus().equals("0")) {
            homework_status.setText("未提交");

        }

        // Runs last so it overrides the labels set above. For example, step type "22" with status
        // "4" shows 自动评测 but keeps the highlighted colours. getStep_type must not be null.
        if (bean.getStep_type().equals("18")
                || bean.getStep_type().equals("19")
                || bean.getStep_type().equals("22")
                || bean.getStep_type().equals("23")
                || bean.getStep_type().equals("24")) {
            teacher_name.setText("");
            homework_status.setText("自动评测");
            teacher_desc.setText("");
        }
    }
    /**
     * Rows bound before this call keep the callbacks they already received.
     */
    public void setCallbacks(Handler handler,RadioService listener){
        this.handler=handler;
        this.listener=listener;
    }
}
