/*
 * Shows one question's answer choices as image rows and grades a tapped choice on the spot.
 * onBindViewHolder loads each row's picture and gives the row a tap handler. The handler uses the
 * shared bean's answered flag as a lock, shows a tick or cross icon, and passes the choice's
 * correct value to the listener set through setListener. A wrong choice runs animateHideImage,
 * which hides the cross and clears the lock once its animation ends so another choice can be
 * tried. A right choice leaves the lock set.
 */
package com.galredex.pbook.activity.courseactivity.multiplechoice.adapter;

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
import com.galredex.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class ImageAnswerAdapter extends RecyclerView.Adapter<ImageAnswerAdapter.ImageAnswerHolder> {
    public Context context;
    /**
     * Question shared by every row; its answered flag blocks taps on all rows at once, not only on
     * the row tapped.
     */
    public MultipleChoiceBean bean;
    public List<MultipleChoiceBean.AnswerBean> answers;
    public ImageAnswerListener listener;
    public LayoutInflater inflater;

    public ImageAnswerAdapter(Context context, MultipleChoiceBean bean, List<MultipleChoiceBean.AnswerBean> answers) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        this.answers = answers;

    }

    @Override
    public ImageAnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageAnswerHolder(inflater.inflate(R.layout.item_image_answer, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageAnswerHolder holder, int position) {
        // A null list or null entry returns without binding, so the row's views and click handler
        // stay as they were.
        if (null == answers || answers.get(position) == null) {
            return;
        }
        final MultipleChoiceBean.AnswerBean answer = answers.get(position);
        String url = answer.getImageUrl();
        // TextUtils.isEmpty treats null and "" alike, and both show the placeholder drawable
        // instead of loading an image.
        if (!TextUtils.isEmpty(url)) {
            CommonUtils.loadImageWithSizes(context, holder.answerImage, url, -1);
        } else {
            holder.answerImage.setImageResource(R.drawable.default_glide_load2);
        }
        holder.container.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                // Ignore taps while an answer is being shown
                if (bean.isAnswered()) return;
                // Set before any view work so that a second tap on any row during the feedback is
                // dropped.
                bean.setAnswered(true);
                String isCorrect = answer.getCorrect();
                holder.resultIcon.setVisibility(View.VISIBLE);
                // Only the exact string "1" counts as correct; null or any other value shows the
                // cross.
                if ("1".equals(isCorrect)) {
                    holder.resultIcon.setImageResource(R.drawable.wmem_yes);
                } else {
                    holder.resultIcon.setImageResource(R.drawable.wmem_no);
                    animateHideImage(holder.resultIcon);

                }

                if (listener != null) {
                    // Gets the raw correct string, which may be null; for a wrong choice the hide
                    // animation has already started by this point.
                    listener.onAnswerSelected(isCorrect);
                }

            }
        });

    }


    /**
     * Plays a 1000 ms animation on the icon, then its end callback hides the icon and sets
     * answered back to false, so taps stay blocked until then.
     */
    public final void animateHideImage(final ImageView view) {
        YoYo.with(new FadeInAnimator()).duration(1000).onEnd(new YoYo.AnimatorCallback() {
            @Override
            public void call(Animator animator) {
                view.setVisibility(View.GONE);
                bean.setAnswered(false);
            }
        }).playOn(view);
    }

    public void setListener(ImageAnswerListener listener) {
        this.listener = listener;
    }

    public interface ImageAnswerListener {
        void onAnswerSelected(String isCorrect);
    }

    public class ImageAnswerHolder extends RecyclerView.ViewHolder {

        public RelativeLayout container;
        public ImageView answerImage;
        public ImageView resultIcon;

        public ImageAnswerHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_base);
            answerImage = itemView.findViewById(R.id.iv_answer);
            resultIcon = itemView.findViewById(R.id.iv);
        }
    }

    @Override
    public int getItemCount() {
        return answers == null ? 0 : answers.size();
    }
}
