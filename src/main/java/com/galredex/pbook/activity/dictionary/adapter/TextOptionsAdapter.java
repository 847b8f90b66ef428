/*
 * Shows each answer option of one question as a row in a RecyclerView list and reports the first
 * accepted tap. onBindViewHolder fills a row from the answers list and gives it a click handler.
 * That handler checks and sets the click lock kept on the shared WordLearnBean, colours the row by
 * the answer's correctness flag, and passes that flag to the OnAnswerListener when one is set. A
 * wrong answer runs shakeTextView, whose end callback restores the row's default look and clears
 * the lock. A correct answer leaves the lock set, so later taps on every row bound to this bean
 * return early.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.SingleClickListener;

/**
 * 文本选项 (适配器)
 */
public class TextOptionsAdapter extends RecyclerView.Adapter<TextOptionsAdapter.AnswerViewHolder> {
    public LayoutInflater inflater;
    public List<WordLearnBean.AnswerBean> answers;
    public Context context;
    /**
     * Shared by every row's click handler; its click flag is the single lock that lets one tap
     * through at a time across all rows of the question.
     */
    public WordLearnBean wordLearnBean;
    public OnAnswerListener listener;

    public TextOptionsAdapter(Context context, WordLearnBean wordLearnBean, List<WordLearnBean.AnswerBean> answers) {
        this.context = context;
        this.wordLearnBean = wordLearnBean;
        inflater = LayoutInflater.from(context);
        this.answers = answers;

    }

    @Override
    public void onBindViewHolder(final AnswerViewHolder holder, int position) {
        // A null list entry gets no text and no click handler, so a recycled holder keeps whatever
        // text and handler it had before.
        if (answers != null && answers.get(position) != null) {
            final WordLearnBean.AnswerBean answer = answers.get(position);
            holder.answerView.setText(answer.getAnswerText());

            holder.baseLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (wordLearnBean.isCLick()) { //避免快速点击，执行动画太快出现bug
                        return;
                    }
                    // The lock is set before any styling, so a second tap during the wrong-answer
                    // animation returns at the check above.
                    wordLearnBean.setCLick(true);
                    boolean isAnswer = answer.isCorrect();
                    // The text turns white for both outcomes; only the background drawable depends
                    // on whether the answer is correct.
                    holder.answerView.setTextColor(context.getResources().getColor(R.color.white));
                    if (isAnswer) {
                        holder.answerView.setBackgroundResource(R.drawable.bg_all_radius_10px_19caad);
                    } else { //点错的播放动画
                        holder.answerView.setBackgroundResource(R.drawable.bg_btn_radius_10px_red);
                        shakeTextView(holder.answerView);
                    }
                    // The listener is optional; without one the row still changes colour but the
                    // result goes nowhere outside the adapter.
                    if (listener != null) {
                        listener.onAnswered(isAnswer);
                    }
                }
            });
        }
    }

    /**
     * 选错后播放的动画，结束时恢复默认样式并允许再次点击
     */
    public void shakeTextView(final TextView textView) {
        // Plays an 800 ms fade-in on the tapped view; the lock stays set for that whole time, so a
        // wrong pick blocks all rows of the question for 0.8 s.
        YoYo.with(new FadeInAnimator()).duration(800).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                textView.setTextColor(Color.parseColor("#000000"));
                textView.setBackgroundResource(R.drawable.bg_btn_radius_5dp_ffffff);
                wordLearnBean.setCLick(false);
            }
        }).playOn(textView);
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the row use the parent's layout params
        // while RecyclerView does the attaching itself.
        return new AnswerViewHolder(inflater.inflate(R.layout.item_text_options, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list, not an error.
        return answers == null ? 0 : answers.size();
    }


    /**
     * Holds the row's views so findViewById runs once per holder, not on every bind.
     */
    public class AnswerViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout baseLayout;
        public TextView answerView;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            baseLayout = (LinearLayout) itemView.findViewById(R.id.ll_base);
            answerView = (TextView) itemView.findViewById(R.id.tv_answer);
        }
    }

    public interface OnAnswerListener {
        /**
         * Receives the tapped option's correctness flag, once for each tap that gets past the
         * click lock.
         */
        void onAnswered(boolean isCorrect);
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }
}
