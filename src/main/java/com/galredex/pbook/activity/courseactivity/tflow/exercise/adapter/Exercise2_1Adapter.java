/*
 * Lists text answer options, one TextView per AnswerBean, and grades a tap on the spot. A tap
 * always turns the text white. The background turns green when the option's validity string equals
 * "1". Otherwise it turns red and an 800 ms fade-in plays, after which resetOptionStyle restores
 * black text on a white background. In every case the raw validity string is then passed to the
 * OptionListener if one is set. onBindViewHolder delegates to bindOption, which sets the text and
 * attaches the click handler.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator;

import java.util.List;

import app.util2.SingleClickListener;

//题目类型是2.1只能看到文字的选项 每一个item都是一个文字
public class Exercise2_1Adapter extends RecyclerView.Adapter {

    public interface OptionListener {
        /**
         * correctFlag is the tapped AnswerBean's validity string. This adapter treats "1" as
         * correct and any other value, including null, as wrong.
         */
        void onOptionSelected(String correctFlag);
    }

    public final Context context;
    public final List<ExerciseInfo.AnswerBean> optionBeans;
    public final LayoutInflater inflater;
    public OptionListener listener;

    public Exercise2_1Adapter(Context context, List<ExerciseInfo.AnswerBean> optionBeans) {
        this.context = context;
        this.optionBeans = optionBeans;
        this.inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OptionHolder(inflater.inflate(R.layout.item_exercise2_1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        OptionHolder holder = (OptionHolder) viewHolder;
        TextView textView = holder.textView;
        //绑定选项的数据
        bindOption(textView, i);
    }

    @Override
    public int getItemCount() {
        return optionBeans == null ? 0 : optionBeans.size();
    }

    public final void bindOption(TextView textView, int position) {
        // Unlike getItemCount, this does not check optionBeans for null. It is only reached for
        // positions below getItemCount, which is 0 for a null list.
        ExerciseInfo.AnswerBean answer = optionBeans.get(position);
        if (answer != null) {
            textView.setText(answer.getText());

            //设置点击事件
            textView.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // 答案正确与否 1为正确
                    String correct = answer.getValidity();


                    //点击了之后改变样式
                    textView.setTextColor(context.getResources().getColor(R.color.white));
                    // Writing "1".equals(correct) keeps a null validity from throwing and sends it
                    // down the wrong-answer branch.
                    if ("1".equals(correct)) {
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_x10px_3ebc66);
                    } else {
                       //答案是错误的
                        // 如果回答错误 则执行动画 执行完毕后再将样式复原
                        textView.setBackgroundResource(R.drawable.bg_btn_radius_x10px_e44848);
                        // Only the wrong branch schedules a reset. A correct option keeps its
                        // green style, since nothing here restores it.
                        playWrongAnimation(textView);
                    }
                    if (listener != null) {
                        //将是否是对的标志回调出去
                        listener.onOptionSelected(correct);
                    }

                }
            });
        }
    }

    // 选项条目的ViewHolder
    public static class OptionHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public OptionHolder(View itemView) {
            super(itemView);
             textView = itemView.findViewById(R.id.tv_left);
        }
    }


    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    public void playWrongAnimation(TextView textView) {
        // The fade-in plays on the same TextView, and its end callback restores the default look,
        // so the red style lasts about as long as the 800 ms animation.
        YoYo.with(new FadeInAnimator()).duration(800).onEnd(animator -> {
                    resetOptionStyle(textView, animator);
                }
        ).playOn(textView);
    }


    /**
     * The animator argument is not read; the method only matches the shape of the onEnd callback.
     * It sets opaque black text and the white rounded background drawable.
     */
    public static void resetOptionStyle(TextView textView, Animator animator) {
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setBackgroundResource(R.drawable.bg_btn_radius_x10px_ffffff);
    }
}
