/*
 * Turns a sentence whose answers are wrapped in '#' pairs into a row of word and blank tokens, and
 * lets the learner fill each blank by tapping answer options. bindData runs once per view. It
 * splits the answers, has buildBlanks create the token list, and wires up both the token adapter
 * and the option flow layout. blanks, blankIndexes, parsedBlanks and selectedIndexes are shared
 * state. Option clicks write into them, checkAnswers reads them, and resetBlanks clears and
 * rebuilds them. The host must be a FillInTheBlankActivity, which supplies the countdown, audio,
 * step type and submission.
 */
package com.galredex.pbook.activity.courseactivity.fillinblank.ui;

import image.ImageLoader2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.androidanimations.library.YoYo;
import com.daimajia.androidanimations.library.attention.ShakeAnimator;
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInLeftAnimator;
import com.daimajia.androidanimations.library.sliders.SlideInLeftAnimator;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.galredex.pbook.customer.flowlayout.FlowLayout;
import com.galredex.pbook.customer.flowlayout.TagAdapter;
import com.galredex.pbook.databinding.FragmentFillBlankBinding;

import app.model.text.TextHolder;
import app.weltavik.WeltaVikAdapter;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.ScreenUtils;
import app.util2.SingleClickListener;
import app.util2.ViewKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class FillInTheBlankFragment extends Fragment {

    public Context context;

    /**
     * Supplied through the fragment arguments under the key "FillInTheBlankInfo". Every later
     * method reads it, but bindData stops early when it is null.
     */
    public FillInTheBlankInfo info;
    public FragmentFillBlankBinding binding;
    public FillInTheBlankActivity activity;

    public WeltaVikAdapter adapter;
    public boolean isPlaying = false;
    /**
     * Flat token list shown by the adapter. content "0" is plain text, "1" is a blank whose label
     * is the correct answer, and "2" is a line break. remark holds the text currently placed in a
     * blank.
     */
    public List<TextHolder> blanks = new ArrayList<>();
    /**
     * One holder per '#...#' pair, in order of appearance. buildBlanks uses them in sequence for
     * each separator marker.
     */
    public List<TextHolder> parsedBlanks = new ArrayList<>();
    /**
     * Positions in blanks of the holders with content "1", in sentence order. Entry i is blank i.
     */
    public List<Integer> blankIndexes = new ArrayList<>();
    public List<String> answers;
    public String separator = " /*-+ ";

    /**
     * Runs parallel to blankIndexes: entry i is the option position filling blank i, or -1 if that
     * blank is empty. buildBlanks adds one -1 per answer.
     */
    public List<Integer> selectedIndexes = new ArrayList<>();

    /**
     * Set by playIntroGif so the intro plays once per fragment instance. After that, showGuide no
     * longer replaces the image.
     */
    public boolean introStarted = false;

    /**
     * Only swaps the stop/play icon. The audio button's click handler flips isPlaying directly and
     * does not go through here.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
        if (isPlaying) {
            binding.ivAudio.setImageResource(R.drawable.rbt_stop);
        } else {
            binding.ivAudio.setImageResource(R.drawable.rbt_play);
        }
    }

    public void showGuide() {
        if (introStarted) {
            return;
        }
        // Shows the still guide image unless the intro GIF has already taken over ivTips.
        ImageLoader2.loadImage(activity, R.drawable._2, binding.ivTips);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        binding = FragmentFillBlankBinding.inflate(inflater, container, false);
        context = getContext();
        activity = (FillInTheBlankActivity) getActivity();
        // Requires these arguments to exist. getArguments() returning null would throw here.
        info = (FillInTheBlankInfo) getArguments().getSerializable("FillInTheBlankInfo");

        binding.clTips.setRequestDisallow(true);

        // bindData reads context, activity and info, so it must run after they are assigned above.
        bindData();
        initListener();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the host to start its countdown on every resume, not just the first.
        activity.startCountdown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the fragment does not hold destroyed views. Later calls that
        // touch binding would fail.
        binding = null;
    }

    public final void initListener() {
        binding.tvCommit.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                checkAnswers();
            }
        });
        binding.ivAudio.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (activity != null) {
                    activity.playAudio(info.getAudio());
                    // Flips the flag without calling setPlaying, so the icon does not change here.
                    isPlaying = !isPlaying;
                }
            }
        });
        binding.clTips.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                playIntroGif();
            }
        });

        binding.tvHint.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                binding.group.setVisibility(View.VISIBLE);
            }
        });

        binding.ivClose.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                binding.group.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads the intro GIF into ivTips once. When the animation ends, the tips text slides in from
     * the left.
     */
    public final void playIntroGif() {
        if (introStarted) {
            return;
        }
        introStarted = true;
        Glide.with(context)
            .asGif()
            .load(R.drawable._1)
            .listener(new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                    boolean isFirstResource) {
                    // Returning false lets Glide handle the failure as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                    if (resource == null) {
                        return false;
                    }
                    // The end callback set below is what reveals tvTips, so the text shows only
                    // after the GIF stops animating.
                    resource.setLoopCount(0);
                    // to detect when is finished
                    resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                        @Override
                        public void onAnimationEnd(Drawable drawable) {
                            super.onAnimationEnd(drawable);
                            binding.tvTips.setVisibility(View.VISIBLE);
                            YoYo.with(new SlideInLeftAnimator())
                                .duration(800)
                                .onEnd(animator -> resource.clearAnimationCallbacks())
                                .playOn(binding.tvTips);
                        }
                    });

                    // Returning false lets Glide still place the GIF into ivTips itself.
                    return false;
                }
            })
            .into(binding.ivTips);
    }

    public final void bindData() {
        if (info == null) {
            return;
        }

        String hint = info.getExtendText();
        // For example, "I #am# a #boy#" gives answers ["am", "boy"]. buildBlanks depends on this
        // list being set first.
        answers = splitAnswers(info.getText());
        buildBlanks();

        // The adapter gets the same blanks list instance, so changes to remark show up through
        // setData.
        adapter = new WeltaVikAdapter(context, blanks, answers, activity.stepType);
        binding.tflProblem.setAdapter(adapter);

        if (TextUtils.isEmpty(info.getPic())) {
            binding.iv.setVisibility(View.GONE);
        } else {
            binding.iv.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(info.getPic())) {
                CommonUtils.loadImageWithSizes(context, binding.iv, info.getPic(), -1);
            } else {
                binding.iv.setImageResource(R.drawable.default_glide_circle);
            }
        }

        if (TextUtils.isEmpty(info.getAudio())) {
            binding.llAudio.setVisibility(View.GONE);
        } else {
            binding.llAudio.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(hint)) {
            binding.tvHint.setVisibility(View.GONE);

            binding.clTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(info.getText().replaceAll("#", ""));
        } else {
            binding.tvHintValue.setText(hint);

            // Rounds all four corners with a 14dp radius on a light blue fill.
            ViewKt.setCornerBackground(binding.tvHintValue, Color.parseColor("#C2D2FF"),
                ScreenUtils.dpToPx(activity, 14.0F), ScreenUtils.dpToPx(activity, 14.0F),
                ScreenUtils.dpToPx(activity, 14.0F), ScreenUtils.dpToPx(activity, 14.0F));

            binding.tvHint.setVisibility(View.VISIBLE);

            binding.clTips.setVisibility(View.GONE);
        }

        // Limits selection to one option per blank.
        binding.flowLayout.setMaxSelectCount(answers.size());

        binding.flowLayout.setAdapter(new TagAdapter<FillInTheBlankInfo.AnswerInfo>(info.getAnswers()) {

            @Override
            public View getView(FlowLayout parent, int position, FillInTheBlankInfo.AnswerInfo optInfo) {
                TextView tv = (TextView) View.inflate(context, R.layout.layout_answer, null);
                if (!DeviceUtils.isTablet()) {
                    // Phones use 20sp and tablets 17sp.
                    tv.setTextSize(Dimension.SP, 20);
                } else {
                    tv.setTextSize(Dimension.SP, 17);
                }

                tv.setText(optInfo.getText());

                if (optInfo.isSelected()) {
                    tv.setBackgroundResource(R.drawable.bg_btn_radius_15px_396860);
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setBackgroundResource(R.drawable.bg_btn_radius_15px_ffffff);
                    tv.setTextColor(Color.parseColor("#999da6"));
                }

                return tv;
            }

            // Toggles an option and moves its text into or out of a blank. Selecting an
            // already-selected option empties the blank it filled. Selecting a new option fills
            // the first empty blank, in sentence order.
            @Override
            public void onItemClick(int position, View view) {

                FillInTheBlankInfo.AnswerInfo optInfo = info.getAnswers().get(position);

                boolean selected = optInfo.isSelected();
                if (selected) {
                    optInfo.setSelected(false);
                } else {
                    // A new option is only marked selected while some blank is still empty. When
                    // none is empty, the fill loop below also finds no -1 and nothing changes.
                    boolean canSelect = hasEmptyBlank();
                    if (canSelect) {
                        optInfo.setSelected(true);
                    }
                }
                notifyDataChanged();

                String text = optInfo.getText();
                // An option already placed in a blank is found by its position. That blank is
                // emptied, and its slot is set back to -1.
                if (selectedIndexes.contains(position)) {
                    for (int i = 0; i < selectedIndexes.size(); i++) {
                        if (position == selectedIndexes.get(i)) {
                            blanks.get(blankIndexes.get(i)).remark = "";
                            adapter.setData(blanks);
                            selectedIndexes.set(i, -1);
                            break;
                        }
                    }
                } else {
                    // Takes the lowest-numbered empty slot. With slots [-1, 3] and option 5, blank
                    // 0 gets option 5's text and the slots become [5, 3].
                    for (int i = 0; i < selectedIndexes.size(); i++) {
                        if (selectedIndexes.get(i) == -1) {
                            blanks.get(blankIndexes.get(i)).remark = text;
                            adapter.setData(blanks);
                            selectedIndexes.set(i, position);
                            break;
                        }
                    }
                }
            }
        });
    }

    public final void buildBlanks() {

        String content = info.getText();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < answers.size(); i++) {
            String r;
            sb.setLength(0);
            // An answer that is exactly one of the host's listed regex meta characters is escaped
            // with a backslash. Any other answer is literal-quoted with Pattern.quote, so
            // replaceFirst matches the '#'-wrapped text literally.
            if (Arrays.asList(activity.regexMetaChars).contains(answers.get(i))) {
                sb.append("#\\");
                sb.append(answers.get(i));
                sb.append("#");
                r = sb.toString();
            } else {
                sb.append("#");
                sb.append(Pattern.quote(answers.get(i)));
                sb.append("#");
                r = sb.toString();
            }

            // replaceFirst consumes the occurrences from left to right. Repeated answers therefore
            // map to successive blanks in order.
            content = content.replaceFirst(r, separator);
            selectedIndexes.add(-1);
        }

        // Fills parsedBlanks from the original text, so the n-th marker found below uses the n-th
        // '#' pair as its correct answer.
        parseBlankMarkers(info.getText());

        String[] strings = content.split(" ");
        String tmp;
        int count = 0;
        for (String item : strings) {
            if (TextUtils.isEmpty(item)) {
                continue;
            }
            if ("/*-+".equals(item)) {
                TextHolder holder = parsedBlanks.get(count);
                blanks.add(holder);
                blankIndexes.add(blanks.size() - 1);
                count++;
            } else if (item.contains("\n")) {
                StringBuilder sb2 = new StringBuilder();

                for (int j = 0; j < item.length(); j++) {
                    tmp = String.valueOf(item.charAt(j));
                    if ("\n".equals(tmp)) {
                        TextHolder normalHolder = new TextHolder();
                        normalHolder.label = sb2.toString();
                        normalHolder.content = "0";
                        blanks.add(normalHolder);
                        sb2.setLength(0);

                        TextHolder newLine = new TextHolder();
                        newLine.label = "";
                        newLine.content = "2";
                        blanks.add(newLine);
                    } else {
                        sb2.append(item.charAt(j));
                        if (j == item.length() - 1) {
                            TextHolder normalHolder2 = new TextHolder();
                            normalHolder2.label = sb2.toString();
                            normalHolder2.content = "0";
                            blanks.add(normalHolder2);
                            sb2.setLength(0);
                        }
                    }
                }
            } else {
                TextHolder holder = new TextHolder();
                holder.label = item;
                holder.content = "0";
                blanks.add(holder);
            }
        }
    }

    /**
     * True if any blank's remark is null or empty. With no blanks, it returns false.
     */
    public final boolean hasEmptyBlank() {
        for (int i = 0; i < blankIndexes.size(); i++) {
            TextHolder item = blanks.get(blankIndexes.get(i));
            if (TextUtils.isEmpty(item.remark)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the result state, then checks the blanks in order. The first wrong blank stops the
     * check, calls the host's markCurrentCorrect, shakes the view and rebuilds all blanks when the
     * shake ends. If every blank passes, the good-job image bounces in and the answers are then
     * submitted.
     */
    public final void checkAnswers() {

        adapter.setShowResult(true);

        for (int i = 0; i < blankIndexes.size(); i++) {
            TextHolder item = blanks.get(blankIndexes.get(i));
            // Step type "39" accepts any answer in any blank, as long as it is one of the answers.
            // Other step types require each blank to hold exactly its own answer.
            if ("39".equals(activity.stepType)) {
                if (!answers.contains(item.remark)) {
                    activity.markCurrentCorrect();
                    YoYo.with(new ShakeAnimator())
                        .onEnd(animator -> {
                            //填写错误重置填空
                            resetBlanks();
                        })
                        .duration(800)
                        .playOn(binding.view);
                    return;
                }
            } else {
                String first = item.remark;
                String second = item.label;
                // An empty remark never equals a label, so unfilled blanks fail in this branch.
                if (!(first.equals(second))) {
                    activity.markCurrentCorrect();
                    YoYo.with(new ShakeAnimator())
                        .onEnd(animator -> {
                            //填写错误重置填空
                            resetBlanks();
                        })
                        .duration(800)
                        .playOn(binding.view);
                    return;
                }
            }
        }

        if (activity != null) {
            activity.playNoSound();
        }
        binding.ivGoodJob.setVisibility(View.VISIBLE);
        YoYo.with(new BounceInLeftAnimator())
            .duration(800)
            .onEnd(animator -> {
                if (activity != null) {
                    activity.submitAnswers();
                }
            })
            .playOn(binding.ivGoodJob);
    }

    /**
     * Pairs up '#' characters from left to right and collects the text between each pair. "a #b# c
     * #d" gives ["b"], because a lone last '#' never closes. "##" gives one empty answer.
     */
    public List<String> splitAnswers(String answerContent) {

        List<String> answers = new ArrayList<>();

        int start = -1, end = -1;
        String tmp;
        for (int i = 0; i < answerContent.length(); i++) {
            tmp = answerContent.substring(i, i + 1);
            if (tmp.indexOf('#') != -1) {
                if (start == -1) {
                    start = i;
                } else if (start != -1 && end == -1) {
                    end = i;
                }
                if (start != -1 && end != -1) {
                    answers.add(answerContent.substring(start + 1, end));
                    start = -1;
                    end = -1;
                }
            }
        }
        return answers;
    }

    /**
     * Uses the same '#' pairing as splitAnswers. It appends a content "1" holder per pair,
     * labelled with the enclosed text, so its order matches answers.
     */
    public void parseBlankMarkers(String answerContent) {

        int start = -1, end = -1;
        String tmp;
        for (int i = 0; i < answerContent.length(); i++) {
            tmp = answerContent.substring(i, i + 1);
            if (tmp.indexOf('#') != -1) {
                if (start == -1) {
                    start = i;
                } else if (start != -1 && end == -1) {
                    end = i;
                }
                if (start != -1 && end != -1) {
                    TextHolder item = new TextHolder();
                    item.label = answerContent.substring(start + 1, end);
                    item.content = "1";
                    parsedBlanks.add(item);

                    start = -1;
                    end = -1;
                }
            }
        }
    }

    /**
     * Returns the exercise to the unfilled state. All four shared lists are cleared first, because
     * buildBlanks only appends and would otherwise duplicate the tokens and slots.
     */
    public final void resetBlanks() {

        selectedIndexes.clear();

        blanks.clear();
        blankIndexes.clear();
        parsedBlanks.clear();

        // Turns the result state off without its own refresh. The setData call below then redraws
        // the rebuilt tokens in the normal state.
        adapter.setShowResultWithoutRefresh(false);

        buildBlanks();
        adapter.setData(blanks);

        // Deselects every option so the options match the now-empty blanks. The option layout is
        // notified once per option inside the loop.
        for (int i = 0; i < info.getAnswers().size(); i++) {
            FillInTheBlankInfo.AnswerInfo opt = info.getAnswers().get(i);
            opt.setSelected(false);
            binding.flowLayout.getAdapter().notifyDataChanged();
        }
    }

}
