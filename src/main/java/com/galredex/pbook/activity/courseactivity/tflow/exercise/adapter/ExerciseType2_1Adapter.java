/*
 * Feeds answer pictures to an AdapterView through BaseAdapter's view-recycling path and grades a
 * tap by showing a tick or cross icon on the item. getView inflates item_image1 only when no view
 * is offered for reuse, and stores an ImageHolder in that view's tag. Reused views return with
 * that holder and the index they last showed. Item size depends on the answer count: with more
 * than two answers, each item is sized from the parent's measured height in a one-shot pre-draw
 * listener; with two or fewer, it is sized from the parent's width and capped at 125dp. A wrong
 * pick fades the cross in over one second and then hides it.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.ScreenUtils;
import app.util2.CommonUtils;
import app.util2.SingleClickListener;

// 图片答案的适配器 从图片中选一个
public class ExerciseType2_1Adapter extends BaseAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<ExerciseInfo.AnswerBean> answerBeans;
    private ImageClickListener listener;

    public ExerciseType2_1Adapter(Context context, List<ExerciseInfo.AnswerBean> answerBeans) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answerBeans = answerBeans; // 这个是传过来的数据
    }

    @Override
    public int getCount() {
        return answerBeans == null ? 0 : answerBeans.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId are not backed by the data; callers get null and 0 for every
        // position.
        return null;// 没有用的
    }

    @Override
    public long getItemId(int position) {
        return 0;// 没有用的
    }

    @Override
    public View getView(int index, View itemView, ViewGroup parent) {
        ImageHolder holder;
        if (itemView == null) {
            holder = new ImageHolder();
            itemView = inflater.inflate(R.layout.item_image1, parent, false); //初始化视图
            // With more than two answers, sizing waits for the parent's next pre-draw pass, when
            // its measured height is available.
            if (getCount() > 2) { //答案多于2个时 按父视图的高度设置条目大小
                final View finalItemView = itemView;
                parent.getViewTreeObserver().addOnPreDrawListener(
                        new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                ViewGroup.LayoutParams layoutParams = finalItemView.getLayoutParams();
                                // Example: a parent measured 400px tall, with 14dp converting to
                                // 42px, gives (400 - 42) / 2 = 179px for both height and width.
                                layoutParams.height = (parent.getMeasuredHeight() - ScreenUtils.dpToPx(context, 14)) / 2;
                                layoutParams.width = (parent.getMeasuredHeight() - ScreenUtils.dpToPx(context, 14)) / 2;
                                finalItemView.setLayoutParams(layoutParams);
                                // The listener removes itself after one run. Returning false
                                // cancels this draw pass, so the frame is drawn again with the new
                                // size.
                                parent.getViewTreeObserver().removeOnPreDrawListener(this);
                                return false;
                            }
                        });

            }
            holder.container = itemView.findViewById(R.id.ll_base);
            holder.answerImage = itemView.findViewById(R.id.iv_answer);
            holder.resultIcon = itemView.findViewById(R.id.iv);
            itemView.setTag(holder);
        } else { // 复用的视图
            // A recycled view keeps its previous holder. If it now shows a different index, the
            // result icon from the earlier item is hidden so it does not carry over.
            holder = (ImageHolder) itemView.getTag(); //从tag中拿
            if (holder.position != index) {
                holder.resultIcon.setVisibility(View.GONE);
            }
        }
        // Recording the index here lets the next reuse tell whether the view has moved to another
        // position.
        holder.position = index;
        // Example: a 600px-wide parent, with 18dp converting to 54px, gives (600 - 54) / 2 =
        // 273px. If 125dp converts to 375px the cap is not reached, so the item is 273px square.
        // This branch runs on every getView call, unlike the deferred sizing above.
        if (getCount() <= 2) {
            //按父视图的宽度设置条目大小 最大125dp
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            int itemWidth = (parent.getWidth() - ScreenUtils.dpToPx(context, 18)) / 2;
            layoutParams.height = Math.min(itemWidth, ScreenUtils.dpToPx(context, 125));
            layoutParams.width = Math.min(itemWidth, ScreenUtils.dpToPx(context, 1 * 125));
            itemView.setLayoutParams(layoutParams);
        }

        if (answerBeans != null && answerBeans.get(index) != null) {
            ExerciseInfo.AnswerBean answer = answerBeans.get(index);
            String imageUrl = answer.getPic();
            if (!TextUtils.isEmpty(imageUrl)) {
                CommonUtils.loadImageWithSizes(context, holder.answerImage, imageUrl, -1);
            } else {
                holder.answerImage.setImageResource(R.drawable.default_glide_load3);
            }
            // holder is assigned in two branches above, so it is not effectively final; the click
            // handler captures this copy instead.
            ImageHolder finalHolder = holder;
            holder.container.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    String s = answer.getValidity();
                    // The icon is made visible on every tap. Only the wrong-answer path hides it
                    // again, so a tick stays until the view is reused for another index.
                    finalHolder.resultIcon.setVisibility(View.VISIBLE);
                    // A null validity fails this check and is shown as wrong.
                    if ("1".equals(s)) {
                        // 选对了
                        finalHolder.resultIcon.setImageResource(R.drawable.wmem_yes);
                    } else { // 选错了
                        finalHolder.resultIcon.setImageResource(R.drawable.wmem_no);
                        start(finalHolder.resultIcon);
                    }
                    if (listener != null) {
                        listener.onImageClick(s);
                    }
                }
            });
        }
        return itemView;
    }

    public static class ImageHolder {
        public RelativeLayout container;
        public ImageView answerImage;
        public ImageView resultIcon;
        /**
         * Starts at -1 and is overwritten with the bound index on every getView call.
         */
        public int position = -1;
    }

    public interface ImageClickListener {
        void onImageClick(String isCorrect);
    }

    public void setOnImageClickListener(ImageClickListener listener) {
        this.listener = listener;
    }

    private void start(ImageView imageView) {
        // When the one-second fade-in ends, the icon is set to GONE, so the cross disappears after
        // the animation.
        YoYo.with(new FadeInAnimator()).duration(1000).onEnd(animator -> {
                    imageView.setVisibility(View.GONE);
                }
        ).playOn(imageView);
    }

}
