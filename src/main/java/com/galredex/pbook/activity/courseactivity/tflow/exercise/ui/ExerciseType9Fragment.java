/*
 * Runs one tap-the-picture exercise. The answer images of an ExerciseInfo are laid out in a grid,
 * and the valid answers are asked one at a time, in shuffled order, by playing each one's audio.
 * onCreateView builds the grid through populateExercises, and onResume asks the first prompt. Each
 * correct tap in onItemClick marks the picture and calls showNextQuestion, which moves answerIndex
 * forward until the list runs out and the activity is told to move on. canAnswer and currentAnswer
 * are shared by these steps and block taps while the network is down.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.fading_exits.FadeOutAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sort.customer.GridDecoration;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.Exercise1Adapter;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo.AnswerBean;
import com.galredex.pbook.databinding.FragmentExercise1Binding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtil;

public class ExerciseType9Fragment extends ExerciseBaseFragment implements View.OnClickListener, Exercise1Adapter.OnItemClickListener {
    public ExerciseActivity activity;

    /**
     * Read from the "ExerciseInfo" fragment argument. When it is null, populateExercises stops
     * early and answers stays empty, so the first showNextQuestion goes straight to the finishing
     * sound.
     */
    public ExerciseInfo exerciseInfo;
    /**
     * The prompt being asked. It is null before the first prompt, after going offline and after
     * the last prompt.
     */
    public AnswerBean currentAnswer;
    public FragmentExercise1Binding binding;

    /**
     * Cleared only by showNextQuestion when offline, and set again only in onItemClick.
     */
    public boolean canAnswer = true;
    /**
     * The valid answers in asking order. answerIndex counts how many have been taken: with 4
     * answers it goes 1 to 4, and a fifth call finds none left.
     */
    public final List<AnswerBean> answers = new ArrayList<>();
    public int answerIndex = 0;


    @Override
    public void onItemClick(ImageView view, AnswerBean answerBean) {
        // Taps are ignored while a lost connection keeps canAnswer cleared, and after the last
        // prompt has left currentAnswer null. The first tap once the network is back asks the
        // prompt that the lost connection held back.
        if (!canAnswer && CommonUtils.fileHelper.isNetworkConnected(getActivity())) {
            canAnswer = true;
            showNextQuestion();
            return;
        }
        if (!canAnswer || currentAnswer == null) return;

        // A tap counts as correct when either the id or the name matches, so a different picture
        // with the same name is accepted.
        if (!answerBean.getId().equals(currentAnswer.getId()) && !answerBean.getName().equals(currentAnswer.getName())) {
            // 答题错误
            activity.playErrorSound();
        } else {
            activity.playHintSound();
            // Practice group "2" marks the right picture by colour and group "3" fades it away.
            // Any other group only plays the hint sound and advances.
            if ("2".equals(currentAnswer.getPracticeGroup())) {
                Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
                if (StringUtil.isNotEmpty(currentAnswer.getColor())) {
                    // 用指定颜色半透明着色
                    String colorS = "64" + currentAnswer.getColor();
                    view.setColorFilter(Color.parseColor("#" + colorS));
                } else {
                    // 去掉蓝色通道
                    view.setImageBitmap(stripBlueChannel(bitmap));
                }
            }

            if ("3".equals(currentAnswer.getPracticeGroup())) {
                // 消失
                YoYo.with(new FadeOutAnimator())
                        .duration(600)
                        .onEnd(animator -> hideView(view, animator))
                        .playOn(view);
            }
            // The next prompt starts at once and does not wait for the 600 fade to end.
            showNextQuestion();

        }
    }

    /**
     * 去掉图片的蓝色通道
     */
    public final Bitmap stripBlueChannel(Bitmap source) {
        // A new bitmap of the same size is drawn, so the source stays unchanged. The identity
        // Matrix keeps position and scale.
        Bitmap result = Bitmap.createBitmap(
                source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        // Each row builds one output channel (R, G, B, A) from the input. The zero third row
        // forces blue to 0, e.g. pixel (200, 120, 80, 255) becomes (200, 120, 0, 255).
        paint.setColorFilter(new ColorMatrixColorFilter(new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 1, 0
        }));

        canvas.drawBitmap(source, new Matrix(), paint);

        return result;
    }

    /**
     * Used as the fade's end callback. GONE also frees the picture's space in the grid.
     */
    public static void hideView(ImageView img, Animator animator) {
        img.setVisibility(View.GONE);
    }

    public final void populateExercises() {
        Bundle args = getArguments();
        if (args != null) {
            exerciseInfo = (ExerciseInfo) args.getSerializable("ExerciseInfo");
        }
        if (null == exerciseInfo) return;
        // Clearing first keeps a rebuild of the view from adding the same answers twice.
        answers.clear();
        for (AnswerBean bean : exerciseInfo.getAnswers()) {
            if ("1".equals(bean.getValidity())) {
                answers.add(bean);
            }
        }
        // This shuffle sets the prompt order only. The grid keeps the order of
        // exerciseInfo.getAnswers().
        Collections.shuffle(answers);

        // 设置上一个按钮是否可见
        if (0 == exerciseInfo.getIndex()) {
            binding.ivPrevious.setVisibility(View.GONE);
        } else {
            binding.ivPrevious.setVisibility(View.VISIBLE);
        }

        // 设置下一个按钮是否可见
        if (exerciseInfo.getIndex() == exerciseInfo.getTotal() - 1) {
            binding.ivNext.setVisibility(View.GONE);
        } else {
            binding.ivNext.setVisibility(View.VISIBLE);
        }
        // Up to 3 answers use 3 columns. More use ceil(n/2) for two rows, e.g. 7 or 8 answers give
        // 4 columns.
        int columnCount = 3;
        if (exerciseInfo.getAnswers().size() > 3) {
            columnCount = (exerciseInfo.getAnswers().size() + 1) / 2;
        }

        int itemWidth = ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_109);
        int spacing = ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_9);
        // Item widths plus the gaps between them, e.g. 4 columns take 4 item widths and 3
        // spacings.
        int rvActualWidth = columnCount * itemWidth + (columnCount - 1) * spacing;
        ViewGroup.LayoutParams params = binding.recyclerView.getLayoutParams();
        params.width = rvActualWidth;
        binding.recyclerView.setLayoutParams(params);

        GridLayoutManager layoutManager = new GridLayoutManager(activity, columnCount);
        GridDecoration gridDecoration = new GridDecoration.Builder(activity)
                // 间距
                .setDividerWidthRes(R.dimen.dp_9)
                .setDividerHeightRes(R.dimen.dp_9)
                // 颜色
                .setColorRes(R.color.transparent2)
                .setIncludeEdge(false)
                .setGridWidth(rvActualWidth)
                .setItemWidth(itemWidth)
                .setEndOffset(0)
                .build();

        binding.recyclerView.addItemDecoration(gridDecoration);
        binding.recyclerView.setLayoutManager(layoutManager);
        // The grid shows every answer, including ones whose validity is not "1", which are never
        // asked.
        Exercise1Adapter adapter = new Exercise1Adapter(activity, exerciseInfo.getAnswers());
        adapter.setItemWidth(itemWidth);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(this);
    }


    public final void showNextQuestion() {
        // With no network, answering is locked and no prompt plays. A tap made once the network
        // is back sets canAnswer to true again.
        currentAnswer = null;
        if (!CommonUtils.fileHelper.isNetworkConnected(getActivity())) {
            canAnswer = false;
            return;
        }

        // answerIndex only grows. With an empty list, the first call finishes at once.
        if (answerIndex < answers.size()) {
            currentAnswer = answers.get(answerIndex);
            answerIndex++;
        }

        if (null == currentAnswer) {
            // The list is used up: play the finishing sound and hand 1000 to scheduleNext.
            activity.playExcellentSound();
            activity.scheduleNext(1000);
        } else {
            activity.playAudio(currentAnswer.getAudio());
        }
    }

    public final void initListener() {
        binding.ivPrevious.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // activity is null before onCreateView has run.
        if (null == activity) return;
        int i = v.getId();
        if (i == R.id.iv_next) {
            activity.next();

        } else if (i == R.id.iv_previous) {
            activity.previous();

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding and activity must be set before initListener and populateExercises, which
        // both read them.
        binding = FragmentExercise1Binding.inflate(inflater, container, false);
        // 获取ExerciseActivity的实例
        activity = (ExerciseActivity) getActivity();
        initListener();
        populateExercises();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // answers, answerIndex and currentAnswer outlive the view. A new onCreateView reshuffles
        // answers while answerIndex keeps its count.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first prompt is asked here rather than in onCreateView. Later resumes replay the
        // open prompt instead of advancing answerIndex.
        if (currentAnswer != null) {
            activity.playAudio(currentAnswer.getAudio());
        } else if (answerIndex == 0) {
            showNextQuestion();
        }
    }
}
