/*
 * Shows a row of answer pictures in a RecyclerView, one item per AnswerBean, and hands taps back
 * to the owner. The owner should call setItemWidth before items bind, because onBindViewHolder
 * copies itemWidth into each container's layout width. The click handler reads the listener field
 * when the tap happens, so setListener also works after items are bound. An item whose answer has
 * no picture URL gets a default drawable instead.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

/**
 * 题型1的适配器
 */

public class Exercise1Adapter extends RecyclerView.Adapter<Exercise1Adapter.AnswerHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<ExerciseInfo.AnswerBean> answerBeans;
    /**
     * 每个条目的宽度
     */
    public int itemWidth;

    public Exercise1Adapter(Context context, List<ExerciseInfo.AnswerBean> answerBeans) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.answerBeans = answerBeans;
    }

    @Override
    public AnswerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_click_read, parent, false);
        return new AnswerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AnswerHolder holder, int position) {
        // 宽度由外部设置
        ViewGroup.LayoutParams layoutParams = holder.container.getLayoutParams();
        // Until setItemWidth runs, itemWidth stays 0, so every container is laid out zero pixels
        // wide.
        layoutParams.width = itemWidth;

        holder.container.setLayoutParams(layoutParams);

        // getItemCount returns 0 for a null list, so binding only reaches this point with a list.
        // The per-entry null check skips picture and click setup for that position.
        if (answerBeans != null && answerBeans.get(position) != null) {
            ExerciseInfo.AnswerBean answer = answerBeans.get(position);
            //答案的图片
            String imageUrl = answer.getPic();
            if (!TextUtils.isEmpty(imageUrl)) {
                //显示答案的图片
                CommonUtils.loadImageWithSizes(context, holder.answerImage, imageUrl, -1);
            } else {
                holder.answerImage.setImageResource(R.drawable.default_glide_load3);
            }
            //给条目添加一个点击事件
            holder.container.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    if (listener != null) {
                        //将点击回调给监听者
                        listener.onItemClick(holder.answerImage, answer);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView binds nothing.
        return answerBeans == null ? 0 : answerBeans.size();
    }

    public static class AnswerHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView answerImage;

        public AnswerHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per inflated item_click_read layout and are reused on
            // every rebind of this holder.
            container = itemView.findViewById(R.id.ll_base);
            answerImage = itemView.findViewById(R.id.iv_answer);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the image view that was tapped and the AnswerBean bound to it.
         */
        void onItemClick(ImageView answerImage, ExerciseInfo.AnswerBean answerImage1);
    }

    public OnItemClickListener listener;

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
