/*
 * Shows the picture answer choices of one WordLearnBean quiz and reports each pick through
 * OnAnswerListener. The bean's click flag is shared by all options and acts as a lock: the first
 * tap sets it and marks the option with a yes or no icon. A wrong pick fades the icon away and
 * clears the flag so another option can be tried; a correct pick keeps the flag set.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class ImageOptionsAdapter extends RecyclerView.Adapter<ImageOptionsAdapter.AnswerViewHolder> {

    public Context context;
    public WordLearnBean learnBean;
    public List<WordLearnBean.AnswerBean> answers;
    public LayoutInflater inflater;
    public OnAnswerListener listener;

    public ImageOptionsAdapter(Context context, WordLearnBean learnBean, List<WordLearnBean.AnswerBean> answers) {
        this.context = context;
        this.learnBean = learnBean;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;
    }

    @Override
    public AnswerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerViewHolder(inflater.inflate(R.layout.item_image_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(final AnswerViewHolder holder, int position) {
        // A null list or null entry leaves the holder as it was.
        if (answers != null && answers.get(position) != null) {
            final WordLearnBean.AnswerBean answer = answers.get(position);
            String answerPic = answer.getAnswerPic();
            if (!TextUtils.isEmpty(answerPic)) {
                CommonUtils.loadImageWithSizes(context, holder.answerImage, answerPic, -1);
            } else {
                holder.answerImage.setImageResource(R.drawable.default_glide_load2);
            }

            holder.rootLayout.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Taps while the flag is set, including taps on other options, are ignored.
                    if (learnBean.isCLick())//已经点击过
                        return;
                    // Set before any visuals so a quick second tap cannot register a second
                    // answer.
                    learnBean.setCLick(true);
                    holder.resultIcon.setVisibility(View.VISIBLE);

                    if (answer.isCorrect()) {//答案正确
                        holder.resultIcon.setImageResource(R.drawable.wmem_yes);
                    } else {
                        holder.resultIcon.setImageResource(R.drawable.wmem_no);
                        // Only wrong answers unlock again, and only after the animation ends.
                        hideWithAnimation(holder.resultIcon);
                    }
                    if (listener != null) {
                        // Called straight away, before the wrong-answer animation finishes.
                        listener.onAnswered(answer.isCorrect());
                    }
                }
            });

        }
    }

    /**
     * Plays YoYo's FadeInAnimator for 1000 ms; the view disappears and the quiz unlocks only in
     * the end callback.
     */
    public final void hideWithAnimation(final ImageView iv) {
        YoYo.with(new FadeInAnimator())
                .duration(1000)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        iv.setVisibility(View.GONE);
                        learnBean.setCLick(false);
                    }
                })
                .playOn(iv);
    }


    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }


    public class AnswerViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout rootLayout;
        public ImageView answerImage;
        public ImageView resultIcon;

        public AnswerViewHolder(View view) {
            super(view);
            // ll_base is cast to RelativeLayout, so the item layout must use that type for this
            // id.
            rootLayout = (RelativeLayout) view.findViewById(R.id.ll_base);
            answerImage = (ImageView) view.findViewById(R.id.iv_answer);
            resultIcon = (ImageView) view.findViewById(R.id.iv);
        }
    }


    public interface OnAnswerListener {
        void onAnswered(boolean isCorrect);
    }

    public void setListener(OnAnswerListener listener) {
        this.listener = listener;
    }

}
