/*
 * Shows one question's answer choices as text rows and grades a tapped choice on the spot. Each
 * bound row gets a text size that depends on the device and a tap handler. The handler uses the
 * shared bean's answered flag as a lock, gives the row a correct or wrong background and passes
 * the choice's correct value to the listener. A wrong choice runs resetTextView, which restores
 * the row's look and clears the lock once its animation ends. A right choice keeps the lock set
 * and the row stays marked.
 */
package com.galredex.pbook.activity.courseactivity.multiplechoice.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.DeviceUtils;
import app.util2.SingleClickListener;

public class TextAnswerAdapter extends RecyclerView.Adapter<TextAnswerAdapter.TextAnswerHolder> {
    public Context context;
    /**
     * Question shared by every row; its answered flag blocks taps on all rows together.
     */
    public MultipleChoiceBean bean;
    public List<MultipleChoiceBean.AnswerBean> answers;
    public TextAnswerListener listener;

    public LayoutInflater inflater;

    public TextAnswerAdapter(Context context, MultipleChoiceBean bean, List<MultipleChoiceBean.AnswerBean> answers) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public TextAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextAnswerHolder(inflater.inflate(R.layout.item_text_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(TextAnswerHolder holder, int position) {
        // A null list or null entry returns without binding, so the holder keeps its earlier text,
        // styling and click handler.
        if (null == answers || answers.get(position) == null) {
            return;
        }
        final MultipleChoiceBean.AnswerBean answer = answers.get(position);
        // Phones get 26 sp and tablets 16 sp, as decided by DeviceUtils.isTablet.
        if (!DeviceUtils.isTablet()) {
            holder.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        } else {
            holder.answerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }

        holder.answerText.setText(answer.getText());
        holder.container.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Ignore taps while an answer is being shown
                if (bean.isAnswered()) return;
                // Set first so that taps on any row of this question are ignored until the lock is
                // cleared.
                bean.setAnswered(true);
                String isCorrect = answer.getCorrect();
                // White text for both outcomes; the background chosen below is what tells correct
                // from wrong.
                holder.answerText.setTextColor(context.getResources().getColor(R.color.white));
                // Only the exact string "1" is correct; null or any other value takes the wrong
                // branch.
                if ("1".equals(isCorrect)) {
                    holder.answerText.setBackgroundResource(R.drawable.bg_all_radius_10px_19caad);
                } else {
                    holder.answerText.setBackgroundResource(R.drawable.bg_btn_radius_10px_red);
                    resetTextView(holder.answerText);
                }
                if (listener != null) {
                    // Gets the raw correct string, possibly null, after the row's colours have
                    // already changed.
                    listener.onAnswerSelected(isCorrect);
                }
            }
        });

    }

    /**
     * Runs an 800 ms animation on the row, then sets the text back to black, restores the resting
     * background and sets answered to false. The lock therefore lasts as long as the animation.
     */
    public void resetTextView(final TextView textView) {
        YoYo.with(new FadeInAnimator()).duration(800).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setBackgroundResource(R.drawable.bg_btn_radius_15px_ffffff);
                bean.setAnswered(false);
            }
        }).playOn(textView);
    }

    public void setListener(TextAnswerListener listener) {
        this.listener = listener;
    }

    public interface TextAnswerListener {
        void onAnswerSelected(String isCorrect);
    }

    public class TextAnswerHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView answerText;

        public TextAnswerHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_base);
            answerText = itemView.findViewById(R.id.tv_answer);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return answers == null ? 0 : answers.size();
    }
}
