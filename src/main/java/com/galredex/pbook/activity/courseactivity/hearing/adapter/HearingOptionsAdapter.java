/*
 * Shows one question's answer options as lettered circles in a RecyclerView and judges taps on
 * them. Each option stays hidden until its selected flag is set, and then it appears with a pulse.
 * A tap is judged against the option's valid flag. The question bean's locked flag is shared by
 * every option, so only one judgement runs at a time. Results go out through OptionListener: a
 * correct tap reports onAnswerChecked(true) at once and leaves the question locked. A wrong tap
 * reports onOptionPicked, shakes, then restores the look, unlocks and reports
 * onAnswerChecked(false).
 */
package com.galredex.pbook.activity.courseactivity.hearing.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.PulseAnimator;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.hearing.bean.HearingBean;

import java.util.List;

import app.util2.ScreenUtils;
import app.util2.SingleClickListener;

public class HearingOptionsAdapter extends RecyclerView.Adapter<HearingOptionsAdapter.OptionViewHolder> {
    /**
     * Optional, and every call is null-checked, so with no listener the options still animate but
     * nothing is told of the result.
     */
    public OptionListener listener;
    public LayoutInflater inflater;
    public List<HearingBean.OptionsBean> options;
    /**
     * Letters go by position, so A is the first option after any shuffling; options past the tenth
     * get no label.
     */
    public String[] labels = new String[]{
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J"
    };
    public HearingBean bean;
    public Context context;

    public HearingOptionsAdapter(Context context, HearingBean bean,
                                 List<HearingBean.OptionsBean> options) {
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.options = options;
        this.context = context;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_hearing, parent, false);
        return new OptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        if (options == null || options.get(position) == null)
            return;
        // With four or more options each circle is fixed at 50dp square; with three or fewer it
        // keeps the layout's own size.
        if (options.size() > 3) {
            ViewGroup.LayoutParams layoutParams = holder.choiceText.getLayoutParams();
            layoutParams.width = ScreenUtils.dpToPx(context, 50.0f);
            layoutParams.height = ScreenUtils.dpToPx(context, 50.0f);
            holder.choiceText.setLayoutParams(layoutParams);
        }
        HearingBean.OptionsBean option = options.get(position);
        if (position < labels.length) {
            holder.choiceText.setText(labels[position]);
        }
        // Visibility follows the selected flag on every bind, so an option is revealed by setting
        // selected and rebinding it.
        if (option.isSelected()) {
            holder.choiceText.setVisibility(View.VISIBLE);
            pulseView(holder.choiceText);
        } else {
            holder.choiceText.setVisibility(View.INVISIBLE);
        }
        holder.choiceText.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // The lock sits on the question, not the option, so a tap on any option is ignored
                // while another tap's result is still pending.
                if (bean.isLocked()) {
                    return;
                }
                bean.setLocked(true);
                // A correct answer never clears the lock here, so the question takes no further
                // taps after it.
                if (option.isValid()) {
                    holder.choiceText.setBackgroundResource(R.drawable.bg_radius_100px_31b91f_8px_ffffff);
                    if (listener != null) {
                        listener.onAnswerChecked(true);
                    }
                } else {
                    holder.choiceText.setBackgroundResource(R.drawable.bg_radius_100px_ec2751_8px_ffffff);
                    shakeView(holder.choiceText);
                }
            }
        });
    }

    public final void pulseView(final TextView textView) {
        YoYo.with(new PulseAnimator())
                .duration(1000)
                .playOn(textView);
    }

    /**
     * onOptionPicked fires before the animation starts, so the listener hears of the wrong pick
     * about a second before onAnswerChecked(false) arrives.
     */
    public final void shakeView(final TextView textView) {
        if (listener != null) {
            listener.onOptionPicked();
        }

        // After the shake, reset the option's look and unlock the question
        YoYo.with(new ShakeAnimator())
                .duration(1000)
                .onEnd(animator -> {
                    textView.setBackgroundResource(R.drawable.bg_radius_100px_ffb301_8px_ffffff);
                    bean.setLocked(false);
                    if (listener != null) {
                        listener.onAnswerChecked(false);
                    }
                })
                .playOn(textView);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one, matching the early return in onBindViewHolder.
        return options == null ? 0 : options.size();
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public interface OptionListener {
        void onOptionPicked();

        void onAnswerChecked(boolean success);
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
        public TextView choiceText;

        public OptionViewHolder(View itemView) {
            super(itemView);
            choiceText = itemView.findViewById(R.id.tv_choice);
        }
    }
}
