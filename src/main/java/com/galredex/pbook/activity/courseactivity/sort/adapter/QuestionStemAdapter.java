/*
 * Backs the stem rows of the put-in-order exercise, using image rows when stemType is "3" and text
 * rows otherwise. Each AnswerBean stores its filled flag and filled text, so a row shows the
 * user's answer again whenever it is rebound. setAnswer and clear change those values.
 * showAllAnswers makes every bound row fade in its correct index; when a row's fade ends, the
 * shared flag is reset and that row is redrawn. setItemWidth must be called before image rows
 * bind, since their size comes from it.
 */
package com.galredex.pbook.activity.courseactivity.sort.adapter;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.databinding.ItemSortQuestionStem1Binding;
import com.galredex.pbook.databinding.ItemSortQuestionStemBinding;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.ArrayList;
import java.util.List;
import app.util2.CommonUtils;

/**
 * 正确顺序排列 题干适配器
 */
public class QuestionStemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final LayoutInflater inflater;
    // 题目
    public final List<ExerciseInfo.AnswerBean> items = new ArrayList<>();
    /**
     * "3" selects the image layout in onCreateViewHolder; any other value, null included, selects
     * text.
     */
    public final String stemType;
    // 控制答案的显示/隐藏
    public boolean showAnswers = false;

    /**
     * Stays 0 until setItemWidth is called. Image height is 0.74 of it, so a width of 200 gives a
     * height of 148.
     */
    public int itemWidth = 0;

    /**
     * The list object is copied, but the AnswerBean elements are the same objects, so fills made
     * here are seen by anyone else holding those beans.
     */
    public QuestionStemAdapter(Context context, List<ExerciseInfo.AnswerBean> list, String stemType) {
        this.context = context;
        this.items.addAll(list);
        this.stemType = stemType;
        inflater = LayoutInflater.from(context);
    }

    // 动画结束回调
    private void onTextFlipEnd(QuestionStemHolder holder, Animator animation) {
        showAnswers = false;
        notifyItemChanged(holder.getLayoutPosition());
    }

    private void onImageFlipEnd(QuestionStem1Holder holder, Animator animation) {
        showAnswers = false;
        notifyItemChanged(holder.getLayoutPosition());
    }

    // 控制目录归位刷新
    public void clear() {
        showAnswers = false;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isFilled()) {
                items.get(i).setFilled(false);
                items.get(i).setFilledText("");
                notifyItemChanged(i);
            }
        }
    }

    /**
     * index must lie within items, or List.get throws.
     */
    public boolean isAnswered(int index) {
        return items.get(index).isFilled();
    }

    public final void bindTextStem(QuestionStemHolder holder, int position) {
        ExerciseInfo.AnswerBean item = items.get(position);
        // A null item leaves the recycled row showing whatever it last displayed.
        if (item == null) {
            return;
        }
        holder.text.setText(item.getText());
        // 结果交互
        if (showAnswers) {
            holder.indexText.setVisibility(View.VISIBLE);
            holder.indexText.setText(String.valueOf(item.getIndex()));
            holder.blankView.setVisibility(View.INVISIBLE);

            // 这里要有无缝衔接,所以要等动画执行完再回调,执行notifyItemChanged方法
            YoYo.with(new FadeInAnimator())
                    .duration(1000)
                    .onEnd(animator -> onTextFlipEnd(holder, animator))
                    .playOn(holder.indexText);
        } else {
            // The fill is read from the bean rather than the holder, so a recycled row keeps the
            // right answer after scrolling.
            if (item.isFilled()) {
                // 答案应该是保持的，即使滑动也不应该变化
                holder.indexText.setVisibility(View.VISIBLE);
                holder.indexText.setText(item.getFilledText());
                holder.blankView.setVisibility(View.INVISIBLE);
            } else {
                holder.indexText.setVisibility(View.INVISIBLE);
                holder.indexText.setText("");
                holder.blankView.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void bindImageStem(QuestionStem1Holder holder, int position) {
        ExerciseInfo.AnswerBean item = items.get(position);

        // The size is applied before the null check, so even a null item's row gets the set width.
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = (int) (layoutParams.width * 0.74);
        holder.image.setLayoutParams(layoutParams);

        if (item == null) {
            return;
        }

        String url = item.getPic();

        // An empty or null picture address shows the placeholder image instead of loading one.
        if (!TextUtils.isEmpty(url)) {
            // 加载图片
            CommonUtils.loadImageWithSizes(context, holder.image, url, -1);
        } else {
            // 加载空图片
            holder.image.setImageResource(R.drawable.default_glide_load3);
        }

        // 结果交互
        if (showAnswers) {
            holder.indexText.setVisibility(View.VISIBLE);
            holder.indexText.setText(String.valueOf(item.getIndex()));
            holder.blankView.setVisibility(View.INVISIBLE);

            // 这里要有无缝衔接,所以要等动画执行完再回调,执行notifyItemChanged方法
            YoYo.with(new FadeInAnimator())
                    .duration(1000)
                    .onEnd(animator -> onImageFlipEnd(holder, animator))
                    .playOn(holder.indexText);
        } else {
            if (item.isFilled()) {
                // 答案应该是保持的，即使滑动也不应该变化
                holder.indexText.setVisibility(View.VISIBLE);
                holder.indexText.setText(item.getFilledText());
                holder.blankView.setVisibility(View.INVISIBLE);
            } else {
                holder.indexText.setVisibility(View.INVISIBLE);
                holder.indexText.setText("");
                holder.blankView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebinds every visible row, and each starts its own 1000 ms fade of the correct index.
     */
    public void showAllAnswers() {
        showAnswers = true;
        notifyDataSetChanged();
    }

    // 直接设置
    public void setAnswer(int position, String answer) {
        ExerciseInfo.AnswerBean mData = items.get(position);
        mData.setFilled(true);
        mData.setFilledText(answer);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuestionStemHolder) {
            bindTextStem(((QuestionStemHolder) holder), position);
        } else if (holder instanceof QuestionStem1Holder) {
            bindImageStem((QuestionStem1Holder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every row of one adapter uses the same layout. onBindViewHolder
        // picks the matching binder by holder class.
        if ("3".equals(stemType)) {
            return new QuestionStem1Holder(ItemSortQuestionStem1Binding.inflate(inflater, parent, false)
                    .getRoot());
        } else {
            return new QuestionStemHolder(ItemSortQuestionStemBinding.inflate(inflater, parent, false)
                    .getRoot());
        }
    }

    /**
     * Returns the live list, so changes made through it are not followed by a redraw.
     */
    public List<ExerciseInfo.AnswerBean> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 文本类型
    public static class QuestionStemHolder extends RecyclerView.ViewHolder {
        public TextView text, indexText;
        public View blankView;
        public RelativeLayout textLayout;

        public QuestionStemHolder(@NonNull View itemView) {
            super(itemView);
            // 文本
            text = itemView.findViewById(R.id.tv);
            // 留白
            blankView = itemView.findViewById(R.id.v_blank);
            // 答案文本
            indexText = itemView.findViewById(R.id.tv_index);
            // text
            textLayout = itemView.findViewById(R.id.cl_text);
        }
    }

    // 图片类型
    public static class QuestionStem1Holder extends RecyclerView.ViewHolder {
        public TextView indexText;
        public RoundImageView image;
        public View blankView;
        public ConstraintLayout picLayout;

        public QuestionStem1Holder(@NonNull View itemView) {
            super(itemView);
            // 图片
            image = itemView.findViewById(R.id.iv);
            // 留白
            blankView = itemView.findViewById(R.id.v_blank);
            // 答案文本
            indexText = itemView.findViewById(R.id.tv_index);
            // pic cl
            picLayout = itemView.findViewById(R.id.cl_pic);
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }
}
