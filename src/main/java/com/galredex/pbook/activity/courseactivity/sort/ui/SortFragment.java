/*
 * Runs a drag-to-order exercise: the user drags numbered badges from a side list onto blanks in a
 * list of shuffled answer stems, then submits to check the order. The drag layout reports touches
 * to onDown, onMove and onUp, which create a floating DragTextView over the pressed badge, move
 * it, and on release either drop its number into an unanswered blank under the finger or discard
 * it and uncheck the badge. Submit (on failure), clear and tips all call animateAnswers, which
 * slides each placed number back to its badge and resets both adapters. The exercise type string
 * "2" selects a vertical list of stems; any other type uses a grid sized after the list is laid
 * out.
 */
package com.galredex.pbook.activity.courseactivity.sort.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.sort.adapter.QuestionStemAdapter;
import com.galredex.pbook.activity.courseactivity.sort.adapter.SortIndexAdapter;
import com.galredex.pbook.activity.courseactivity.sort.customer.DragRelativeLayout;
import com.galredex.pbook.activity.courseactivity.sort.customer.DragTextView;
import com.galredex.pbook.activity.courseactivity.sort.customer.GridDecoration;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.FragmentSortBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.SingleClickListener;

/**
 * Handles drag callbacks from binding.dragLayout and clicks from the close, clear and tips
 * buttons; every hit test compares the reported touch point with getLocationOnScreen results, so
 * both are treated as screen coordinates.
 */
public class SortFragment extends Fragment implements View.OnClickListener, DragRelativeLayout.OnDragListener {
    // 数据绑定实体
    private FragmentSortBinding binding;
    // 所处的 Activity
    private SortActivity activity;
    // 习题实体
    private ExerciseInfo exerciseInfo;

    // 可拖动的 View
    private DragTextView dragView;

    // 答案适配器
    private SortIndexAdapter indexAdapter;

    // 题干选项适配器
    private QuestionStemAdapter stemAdapter;

    // 点击第几项
    private int index;


    /**
     * Moves the overlay by setting its left and top margins inside dragLayout; getLayoutParams is
     * null until the view has a parent, so onDown adds the view to dragLayout before calling this
     * and setDragViewSize.
     */
    public void setDragViewPosition(DragTextView dragView, int x, int y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
        params.setMargins(x, y, params.rightMargin, params.bottomMargin);
        dragView.setLayoutParams(params);
    }

    // 属性动画集合
    private final List<Animator> animators = new ArrayList<>();



    /**
     * Undoes every placed answer with a 400 ms animation. For each stem with a filled number, a
     * copy of that badge is placed over the stem's marker and slid back to the matching badge
     * while fading to 0.7 alpha. Items whose stem or badge holder is not currently laid out are
     * skipped and get no animation.
     */
    private void animateAnswers() {
        // The list is reused across calls, so it is emptied before collecting this run's
        // animators.
        animators.clear();
        for (int i = 0; i < stemAdapter.getItems().size(); i++) {
            ExerciseInfo.AnswerBean bean = stemAdapter.getItems().get(i);

            if (TextUtils.isEmpty(bean.getFilledText()))
                continue;

            View stemView = null;

            if ("2".equals(exerciseInfo.getType())) {
                if (binding.rvQuestionStem.findViewHolderForAdapterPosition(i) instanceof QuestionStemAdapter.QuestionStemHolder) {
                    QuestionStemAdapter.QuestionStemHolder holder = (QuestionStemAdapter.QuestionStemHolder) binding.rvQuestionStem.findViewHolderForAdapterPosition(i);
                    if (holder != null)
                        stemView = holder.indexText;
                }
            } else {
                if (binding.rvQuestionStem.findViewHolderForAdapterPosition(i) instanceof QuestionStemAdapter.QuestionStem1Holder) {
                    QuestionStemAdapter.QuestionStem1Holder holder = (QuestionStemAdapter.QuestionStem1Holder) binding.rvQuestionStem.findViewHolderForAdapterPosition(i);
                    if (holder != null)
                        stemView = holder.indexText;
                }
            }

            // The filled text is the badge label, which onDown sets to position plus one, so label
            // 3 maps to adapter position 2 in the index list. This local index and the local
            // dragView below shadow the fields of the same names.
            int index = Integer.parseInt(bean.getFilledText());

            SortIndexAdapter.SortIndexHolder indexHolder = (SortIndexAdapter.SortIndexHolder) binding.rvSortIndex.findViewHolderForAdapterPosition(index - 1);
            View indexView = null;
            if (indexHolder != null)
                indexView = indexHolder.indexText;

            if (stemView == null || indexView == null)
                continue;


            int[] stemLocation = new int[2];
            stemView.getLocationOnScreen(stemLocation);

            int[] indexLocation = new int[2];
            indexView.getLocationOnScreen(indexLocation);

            int width = indexView.getWidth();
            int height = indexView.getHeight();

            // Offset from badge to stem; the translation runs from 0 to -dx, so an overlay
            // starting at the stem ends on the badge. A stem at x 500 and a badge at x 100 give dx
            // 400, and the overlay slides 400 px left.
            int dx = stemLocation[0] - indexLocation[0];
            int dy = stemLocation[1] - indexLocation[1];

            DragTextView dragView = new DragTextView(getContext());
            dragView.setText(bean.getFilledText());
            dragView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
            dragView.setTextColor(CommonUtils.getColorById(R.color.white));
            dragView.setGravity(Gravity.CENTER);
            dragView.setBackgroundResource(R.drawable.bg_radius_oval_ffa854_5px_ffffff);

            binding.dragLayout.addView(dragView);

            // Screen coordinates are used directly as margins inside dragLayout, the same
            // convention onDown uses.
            int left = stemLocation[0];
            int top = stemLocation[1];

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            params.leftMargin = left;
            params.topMargin = top;

            dragView.setLayoutParams(params);

            animators.add(ObjectAnimator.ofFloat(dragView, "alpha", 0f, 0.7f));
            animators.add(ObjectAnimator.ofFloat(dragView, "translationX", 0, -dx));
            animators.add(ObjectAnimator.ofFloat(dragView, "translationY", 0, -dy));

        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(400);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The view may be destroyed during the 400 ms run, after onDestroyView set binding
                // to null. Badges stay checked until the copies land; only then are the overlays
                // removed and the index adapter cleared.
                if (binding == null)
                    return;
                binding.dragLayout.removeAllViews();
                indexAdapter.clear();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        set.start();

        // Stem answers are cleared right after starting, since the loop above has already read
        // every position and label it needs.
        stemAdapter.clear();
    }


    /**
     * Resizes the overlay to match the pressed badge; it has the same parent precondition as
     * setDragViewPosition.
     */
    public void setDragViewSize(DragTextView dragView, int width, int height) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dragView.getLayoutParams();
        params.width = width;
        params.height = height;
        dragView.setLayoutParams(params);
    }


    /**
     * Starts a drag when the press lands strictly inside an unchecked badge. The badge is marked
     * checked so it cannot be dragged twice, its position is kept in the index field for onUp, and
     * a DragTextView labelled position plus one is laid over it at the same size and place. Badges
     * without a laid-out holder are skipped.
     */
    @Override
    public void onDown(int x, int y) {
        // 循环所有侧边栏答案
        for (int i = 0; i < exerciseInfo.getAnswers().size(); i++) {

            SortIndexAdapter.SortIndexHolder holder =
                    (SortIndexAdapter.SortIndexHolder) binding.rvSortIndex.findViewHolderForAdapterPosition(i);

            if (holder == null)
                continue;

            int[] location = new int[2];
            holder.indexText.getLocationOnScreen(location);

            int height = holder.indexText.getHeight();
            int width = holder.indexText.getWidth();
            int left = location[0];
            int top = location[1];

            if (left < x && x < (left + width) && y > top && y < (top + height)) {
                if (!indexAdapter.isChecked(i)) {
                    index = i;
                    indexAdapter.setChecked(i, true);
                    DragTextView dragView = new DragTextView(getContext());
                    dragView.setText((i + 1) + "");
                    dragView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26f);
                    dragView.setTextColor(CommonUtils.getColorById(R.color.white));
                    dragView.setGravity(Gravity.CENTER);
                    dragView.setBackgroundResource(R.drawable.bg_radius_oval_ffa854_5px_ffffff);
                    binding.dragLayout.addView(dragView);

                    setDragViewSize(dragView, width, height);
                    setDragViewPosition(dragView, left, top);

                    this.dragView = dragView;

                }
            }

        }
    }

    /**
     * Ends a drag. If the release point lies strictly inside an unanswered blank, the badge number
     * is written into it, the overlay is removed and the start sound plays. Otherwise the overlay
     * is still removed and the badge recorded in onDown is unchecked so it can be dragged again.
     */
    @Override
    public void onUp(int x, int y) {
        if (dragView == null)
            return;

        boolean hasClearView = false;

        // Type "2" stems use QuestionStemHolder and other types QuestionStem1Holder; both branches
        // run the same hit test against the holder's blankView.
        if ("2".equals(exerciseInfo.getType())) {
            for (int i = 0; i < exerciseInfo.getAnswers().size(); i++) {
                if (binding.rvQuestionStem.findViewHolderForAdapterPosition(i) instanceof QuestionStemAdapter.QuestionStemHolder) {
                    QuestionStemAdapter.QuestionStemHolder holder = (QuestionStemAdapter.QuestionStemHolder) binding.rvQuestionStem.findViewHolderForAdapterPosition(i);

                    if (holder == null)
                        continue;

                    int[] location = new int[2];
                    holder.blankView.getLocationOnScreen(location);

                    int height = holder.blankView.getHeight();
                    int width = holder.blankView.getWidth();
                    int left = location[0];
                    int top = location[1];

                    if (left < x && x < (left + width) && y > top && y < (top + height)) {
                        // An already answered blank rejects the drop, which then falls through to
                        // the reset below.
                        if (!stemAdapter.isAnswered(i)) {
                            stemAdapter.setAnswer(i, dragView.getText().toString());
                            binding.dragLayout.removeAllViews();
                            dragView = null;
                            activity.playStartSound();
                            hasClearView = true;
                        }
                    }
                }

            }

        } else {
            for (int i = 0; i < exerciseInfo.getAnswers().size(); i++) {
                if (binding.rvQuestionStem.findViewHolderForAdapterPosition(i) instanceof QuestionStemAdapter.QuestionStem1Holder) {
                    QuestionStemAdapter.QuestionStem1Holder holder = (QuestionStemAdapter.QuestionStem1Holder) binding.rvQuestionStem.findViewHolderForAdapterPosition(i);

                    if (holder == null)
                        continue;

                    int[] location = new int[2];
                    holder.blankView.getLocationOnScreen(location);

                    int height = holder.blankView.getHeight();
                    int width = holder.blankView.getWidth();
                    int left = location[0];
                    int top = location[1];

                    if (left < x && x < (left + width) && y > top && y < (top + height)) {
                        if (!stemAdapter.isAnswered(i)) {
                            stemAdapter.setAnswer(i, dragView.getText().toString());
                            binding.dragLayout.removeAllViews();
                            dragView = null;
                            activity.playStartSound();
                            hasClearView = true;
                        }
                    }
                }

            }
        }

        if (!hasClearView) {
            binding.dragLayout.removeAllViews();
            dragView = null;
            indexAdapter.setChecked(index, false);
        }
    }

    /**
     * Only moves an overlay created by onDown; moves with no active drag are ignored.
     */
    @Override
    public void onMove(int x, int y) {
        if (dragView != null)
            dragView.dragTo(x, y);
    }


    /**
     * Submit is wrapped in SingleClickListener while close, clear and tips go through onClick
     * below.
     */
    private void initListener() {
        binding.ivClose.setOnClickListener(this);
        binding.ivClear.setOnClickListener(this);
        binding.ivTips.setOnClickListener(this);
        binding.ivSubmit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                boolean pass = true;

                for (ExerciseInfo.AnswerBean bean : stemAdapter.getItems()) {
                    // A stem passes only when its filled text equals its correct index as a
                    // string: index 2 with "2" matches, "3" fails, and an empty blank never
                    // matches. With no stems pass stays true and the activity advances.
                    if (!Integer.toString(bean.getIndex()).equals(bean.getFilledText())) {
                        pass = false;
                    }
                }

                if (pass) {
                    activity.next();
                } else {
                    activity.playClickSound();
                    animateAnswers();
                }
            }
        });

        binding.dragLayout.setListener(this);
    }


    /**
     * Builds both lists from the exercise's answers; if there are none, no adapters are created.
     */
    private void initView() {

        binding.dragLayout.setInterceptView(binding.rvSortIndex);

        List<ExerciseInfo.AnswerBean> items = exerciseInfo.getAnswers();

        if (items == null)
            return;

        // 初始化答案列表
        LinearLayoutManager manager1 = new LinearLayoutManager(activity);
        DividerItemDecoration decoration =
                new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(activity, R.drawable.recycler_transparent_14dp_divider);
        Objects.requireNonNull(divider);
        decoration.setDrawable(divider);
        binding.rvSortIndex.addItemDecoration(decoration);
        binding.rvSortIndex.setLayoutManager(manager1);
        // The index adapter gets only the count, so badge positions run 0 to n-1 with drag labels
        // 1 to n regardless of the shuffle below.
        indexAdapter = new SortIndexAdapter(activity, items.size());
        binding.rvSortIndex.setAdapter(indexAdapter);

        // Shuffles the answers list in place so stems appear in random order; each bean keeps its
        // own correct index, which submit compares against.
        Collections.shuffle(items);

        // 初始化题干
        if ("2".equals(exerciseInfo.getType())) {
            LinearLayoutManager manager2 = new LinearLayoutManager(activity);
            // The same transparent divider decoration used by the index list is added to the stem
            // list in the vertical layout.
            binding.rvQuestionStem.addItemDecoration(decoration);
            binding.rvQuestionStem.setLayoutManager(manager2);
            stemAdapter = new QuestionStemAdapter(activity, items, exerciseInfo.getType());
            binding.rvQuestionStem.setAdapter(stemAdapter);
        } else {
            // num is 1 for up to four stems and 2 beyond that, and only selects the padding, gap
            // sizes and end offset below.
            int num = (items.size() <= 4) ? 1 : 2;

            // Deferred with post because the list's width, needed for item widths, is not known
            // until layout.
            binding.rvQuestionStem.post(new Runnable() {
                @Override
                public void run() {
                    // Half the item count rounded up: 5 stems give 3 columns, 4 or 3 give 2. The
                    // grid is built with reverseLayout set to true.
                    int spanCount = (items.size() + 1) / 2;

                    int itemWidth;

                    GridLayoutManager manager2 = new GridLayoutManager(activity, spanCount, GridLayoutManager.VERTICAL, true);

                    if (num == 2) {
                        // more than four items
                        binding.rvQuestionStem.setPadding(
                                0,
                                ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_32),
                                0,
                                ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_32)
                        );
                        // List width minus the gaps between columns, split across columns; a 900
                        // px list with 3 columns and a 48 px gap gives (900 - 96) / 3 = 268 px.
                        itemWidth = (binding.rvQuestionStem.getWidth() - (spanCount - 1) * ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_16)) / spanCount;
                    } else {
                        // up to four items
                        binding.rvQuestionStem.setPadding(
                                ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_40),
                                ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_6),
                                ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_40),
                                ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_6)
                        );
                        // Here the 40dp padding on both sides is also subtracted; a 900 px list
                        // with 120 px padding, a 57 px gap and 2 columns gives (900 - 240 - 57) /
                        // 2 = 301 px.
                        itemWidth = (binding.rvQuestionStem.getWidth() - 2 * ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_40) - (spanCount - 1) * ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_19)) / spanCount;
                    }

                    // The decoration's gaps match those in the width math above so items fit each
                    // row; in the small layout the end offset equals the total side padding.
                    GridDecoration gridDecoration = new GridDecoration.Builder(activity)
                            .setDividerHeightRes(num == 2 ? R.dimen.dp_16 : R.dimen.dp_19)
                            .setDividerWidthRes(num == 2 ? R.dimen.dp_16 : R.dimen.dp_19)
                            .setColorRes(R.color.transparent2)
                            .setIncludeEdge(true)
                            .setGridWidth(binding.rvQuestionStem.getWidth())
                            .setItemWidth(itemWidth)
                            .setEndOffset(num == 2 ? 0 : 2 * ScreenUtils.getDimenPixelSize(activity, R.dimen.dp_40))
                            .build();
                    binding.rvQuestionStem.addItemDecoration(gridDecoration);

                    binding.rvQuestionStem.setLayoutManager(manager2);

                    // stemAdapter is assigned only when this runnable runs, so it stays null until
                    // the first layout pass.
                    stemAdapter = new QuestionStemAdapter(activity, items, exerciseInfo.getType());
                    stemAdapter.setItemWidth(itemWidth);
                    binding.rvQuestionStem.setAdapter(stemAdapter);
                }
            });

        }
    }

    /**
     * Tips first clears placed answers through animateAnswers, then asks the stem adapter to show
     * all answers.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            activity.finishActivity();
        } else if (id == R.id.iv_clear) {
            activity.playClickSound();
            animateAnswers();
        } else if (id == R.id.iv_tips) {
            animateAnswers();
            stemAdapter.showAllAnswers();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSortBinding.inflate(inflater, container, false);

        // getActivity is cast to SortActivity, so the fragment must be hosted by that activity.
        activity = (SortActivity) getActivity();

        // readArguments must run before initView, which reads exerciseInfo.
        readArguments();

        initView();
        initListener();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // binding is nulled here, which the animation end listener checks before touching views.
        super.onDestroyView();
        binding = null;
    }

    /**
     * Reads the serialized exercise stored under the key "ExerciseInfo"; without arguments
     * exerciseInfo stays null.
     */
    private void readArguments() {
        Bundle arguments = getArguments();

        if (arguments != null) {
            exerciseInfo = (ExerciseInfo) arguments.getSerializable("ExerciseInfo");
        }
    }
}
