/*
 * Runs a card-flip matching exercise: the answers are shuffled into a grid whose column count is
 * half the answer count, and an XXLeAdapter reports results through AnswersListener callbacks. On
 * each resume an image zooms in, and its end asks the activity to schedule a second step.
 * startAnimation swaps the image for the grid, and its end schedules a third step timed at 250 ms
 * per card. Cards reported by onItemsUpdated are kept in itemList and flipped back by
 * resetAnimation; once every answer is marked answered, the activity plays a success sound and
 * moves on after one second.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.anim.ScaleAlphaAnimator;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.zooming_entrances.ZoomInAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.adapter.XXLeAdapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo.AnswerBean;
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration;

import exercise.FlipCardHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements the adapter's callbacks for wrong pairs, finished animations and checked answers.
 */
public class ExerciseType8Fragment extends ExerciseBaseFragment implements XXLeAdapter.AnswersListener {

    //播放放大动画的图片
    private ImageView imageView;
    //答案卡片列表
    private RecyclerView recyclerView;
    //所属的activity
    private ExerciseActivity activity;
    //XXlE的题型数据
    private ExerciseInfo exerciseInfo;
    //xxl的适配器
    private XXLeAdapter adapter;
    //需要翻回去的卡片
    private List<FlipCardHolder> itemList = new ArrayList<>();

    /**
     * readArguments must run before initRecycler, which needs exerciseInfo.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tf_type8, container, false);
        activity = (ExerciseActivity) getActivity();
        readArguments();
        initRecycler(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The zoom replays on every resume, not only the first.
        playZoomAnimation();
    }

    //获取传递的参数值
    private void readArguments() {
        Bundle b = getArguments();
        if (b != null) {
            exerciseInfo = (ExerciseInfo) b.getSerializable("ExerciseInfo");
        }
    }

    //初始化RecycleView
    private void initRecycler(View view) {
        //翻翻乐的控件
        recyclerView = view.findViewById(R.id.rv);
        imageView = view.findViewById(R.id.iv);
        // Both views are found before this return, so the animation methods still have them when
        // data is missing.
        if (exerciseInfo == null) return;

        List<AnswerBean> answers = exerciseInfo.getAnswers();

        //标记答题状态为没完成的情况
        for (int i = 0; i < answers.size(); i++) {
            // Every answer starts unanswered so allAnswered cannot pass early, even when the data
            // was answered before.
            answers.get(i).setAnswered(false);
        }

        //打乱答案顺序，列数为答案数的一半
        Collections.shuffle(answers);
        GridLayoutManager gm = new GridLayoutManager(activity, answers.size() / 2);
        GridItemDecoration itemDecoration = new GridItemDecoration
                .Builder(activity)
                .setHorizontalSpacingRes(R.dimen.dp_12)
                .setVerticalSpacingRes(R.dimen.dp_7)
                .setColorRes(R.color.transparent2)
                .setIncludeEdge(true)
                .build();
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(gm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new XXLeAdapter(getContext(), answers);
        adapter.setAnswersListener(this);
        recyclerView.setAdapter(adapter);
    }

    //是否所有答案都已答对
    private boolean allAnswered() {
        List<AnswerBean> answers = adapter.getData();
        if (answers != null) { //必须全都答对，才继续
            for (int j = 0; j < answers.size(); j++) {
                AnswerBean bean = answers.get(j);
                if (!bean.isAnswered()) {
                    return false;
                }
            }
        }
        return true;
    }

    //卡片状态更新后，记录需要翻回去的卡片
    @Override
    public void onItemsUpdated(List<FlipCardHolder> list) {
        // The adapter's list is kept so resetAnimation can flip those cards back once the
        // activity's scheduled reply runs.
        this.itemList = list;
        if (activity != null) {
            activity.playErrorSound();
            activity.scheduleReplyAnimation();
        }
    }

    //播放本页的放大动画
    public void playZoomAnimation() {
        imageView.setVisibility(View.VISIBLE);
        YoYo.with(new ZoomInAnimator()).duration(1000)// 设置动画持续时间
                .interpolate(new OvershootInterpolator())// 设置动画插入器
                .onEnd(this::onZoomEnd)// 设置动画动画结束监听
                .playOn(imageView);//播放动画
    }

    //放大动画播放完成后
    private void onZoomEnd(Animator animator) {
        if (activity != null) {
            // Chains the zoom to the next step through the activity rather than starting it
            // directly.
            activity.scheduleSecondAnimation();
        }
    }

    /*
    * 隐藏图片，显示recycler并播放动画
    */
    @Override
    public void startAnimation() {
        imageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        YoYo.with(new ScaleAlphaAnimator())
                .duration(800)// 设置动画持续时间
                .interpolate(new AccelerateInterpolator())// 设置动画插入器
                .onEnd(this::onShowRecyclerEnd)// 设置动画动画结束监听
                .playOn(recyclerView);// 播放动画
    }

    private void onShowRecyclerEnd(Animator animator) {
        if (activity != null && exerciseInfo != null) {
            if (exerciseInfo.getAnswers() != null) {
                //每张卡片0.25秒
                int animDuration = (int) (exerciseInfo.getAnswers().size() * 0.25 * 1000);
                activity.scheduleThirdAnimation(animDuration);
            }
        }
    }

    /**
     * 卡片动画结束后的回调
     */
    @Override
    public void onFinishedAnimation() {
        if (activity != null) {
            activity.playFlipSound();
        }
    }

    /**
     * 把记录下的卡片翻回白页
     */
    @Override
    public void resetAnimation() {
        // Only cards whose holders are currently bound get flipped; off-screen positions return
        // null and are skipped, and the adapter's selection is cleared afterwards.
        if (itemList != null && adapter != null) {
            //找出已经翻开的卡片
            for (int i = 0; i < itemList.size(); i++) {
                FlipCardHolder holder = itemList.get(i);
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(holder.position);
                if (viewHolder != null) {
                    XXLeAdapter.XXlHolder xXlHolder = (XXLeAdapter.XXlHolder) viewHolder;
                    xXlHolder.cardView.reset(); //翻白页
                }
            }
            adapter.resetSelection();
        }
    }

    /**
     * 将所有的卡片翻回空白页
     */
    @Override
    public void stopAnimation() {
        // Walks every answer position, not only the recorded ones, flipping each bound card back.
        for (int i = 0; i < exerciseInfo.getAnswers().size(); i++) {
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
            if (viewHolder != null) {
                XXLeAdapter.XXlHolder holder = (XXLeAdapter.XXlHolder) viewHolder;
                holder.cardView.reset(); //翻白页
            }
        }
    }

    //每次答题后，判断一次是否所有卡片全都答对了
    @Override
    public void onAnswerChecked() {
        // Runs after each check: a finished board moves on, otherwise a hint sound plays.
        if (activity == null) return;
        if (allAnswered()) { //所有的卡片都已经OK?
            activity.playExcellentSound();
            activity.scheduleNext(1000); //1秒后进入下一题
        } else { //还有卡片没答对
            activity.playHintSound();
        }
    }

}
