/*
 * Shows answer pictures in a RecyclerView using item_image2 and grades a tap with a tick or cross
 * icon over the picture. Every bind hides the result icon first, so a recycled holder starts
 * without the previous item's result. A tap shows the tick when the validity string equals "1" and
 * otherwise shows the cross. The cross fades in over one second and is then hidden by
 * hideOnAnimationEnd. The raw validity string goes to the ImageSelectListener in both cases.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

// 类型2.2的适配器
public class ExerciseType2_2Adapter extends RecyclerView.Adapter<ExerciseType2_2Adapter.ImageHolder2> {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<ExerciseInfo.AnswerBean> answerBeans;
    public ImageSelectListener listener;

    public ExerciseType2_2Adapter(Context context, List<ExerciseInfo.AnswerBean> answerBeans) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answerBeans = answerBeans;
    }

    @NonNull
    @Override
    public ImageHolder2 onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImageHolder2(inflater.inflate(R.layout.item_image2, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder2 holder, int i) {
        // The icon is reset before the null check, so a holder bound to a null entry still starts
        // without an icon.
        holder.resultIcon.setVisibility(View.GONE);
        // getItemCount is 0 for a null list, so the list check only guards direct calls. A null
        // entry skips picture and click setup.
        if (answerBeans != null && answerBeans.get(i) != null) { //取出答案 然后设置视图属性
            ExerciseInfo.AnswerBean answer = answerBeans.get(i);
            String imageUrl = answer.getPic();
            if (!TextUtils.isEmpty(imageUrl)) { //有图片地址 然后加载
                CommonUtils.loadImageWithSizes(context, holder.answerImage, imageUrl, -1);
            } else { //默认图片
                holder.answerImage.setImageResource(R.drawable.default_glide_load3);
            }
            // The listener is replaced on each bind with a non-null entry, so a tap reads the
            // answer bound most recently to this holder.
            holder.container.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    String isCorrectly = answer.getValidity(); // 正确为1
                    holder.resultIcon.setVisibility(View.VISIBLE);
                    // A null validity fails this check and is treated as wrong.
                    if ("1".equals(isCorrectly)) {
                        // 选对了
                        holder.resultIcon.setImageResource(R.drawable.wmem_yes);
                    } else {
                        // 选错了
                        holder.resultIcon.setImageResource(R.drawable.wmem_no);
                        // Only the cross is hidden after its animation; a tick stays until the
                        // holder is bound again.
                        hideImage(holder.resultIcon);
                    }
                    if (listener != null) {
                        // 回调是否正确
                        listener.onImageSelected(isCorrectly);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return answerBeans == null ? 0 : answerBeans.size();
    }

    public static class ImageHolder2 extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView answerImage;
        public ImageView resultIcon;

        public ImageHolder2(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_base);
            answerImage = itemView.findViewById(R.id.iv_answer);
            resultIcon = itemView.findViewById(R.id.iv);

        }
    }

    public interface ImageSelectListener {
        void onImageSelected(String isCorrectly);
    }

    public void setListener(ImageSelectListener listener) {
        this.listener = listener;
    }

    //选错时播放动画 结束后隐藏图标
    public final void hideImage(ImageView imageView) {
        YoYo.with(new FadeInAnimator()).duration(1000).onEnd(animator -> {
                    hideOnAnimationEnd(imageView, animator);
                }
        ).playOn(imageView);
    }

    /**
     * Static, and it ignores the animator, so it only needs the icon to hide.
     */
    public static void hideOnAnimationEnd(ImageView imageView, Animator animator) {
        imageView.setVisibility(View.GONE);
    }

}
