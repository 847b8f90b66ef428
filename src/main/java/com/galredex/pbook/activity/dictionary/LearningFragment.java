/*
 * Shows the user's current word-learning plan and turns taps on it into navigation, a dictation
 * dialog or a request to quit the plan. The presenter loads a LearningInfo on every resume and
 * every un-hide, and showLearningInfo copies its counts into the lexicon card and plan card. It
 * also caches the lexicon id, type and plan numbers in fields that onClick later puts into Intent
 * extras. init must run after the binding is inflated, because it sets the typeface that the span
 * builders use on Android P and later. Quitting the plan goes through ExitDialog and possibly
 * ExitConfirmDialog before presenter.exitPlan is called.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3WordListActivity;
import com.galredex.pbook.bean.activity.dictionary.LearningInfo;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;
import com.galredex.pbook.bean.dbbean.WordLearningScheduleTableBean;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.databinding.FragmentLearningBinding;

import app.mvp.TodayWordPresenter;
import app.schedule.WordLearningScheduleManager;
import app.user.GxtCacheHelper;
import app.util2.FormatUtils;
import app.util2.ScreenUtils;
import app.view.LearningView;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.schedule.WordLearningRecordManager;

public class LearningFragment extends MvpBaseFragment<TodayWordPresenter, LearningView> implements LearningView, View.OnClickListener {

    /**
     * Loaded in init and applied through TypefaceSpan by handleText and buildProgressSpan on
     * Android P and later, so it must be set before any LearningInfo is shown.
     */
    public Typeface typeface;

    /**
     * Cached from the latest LearningInfo so click handlers can pass it on; it stays null until
     * showLearningInfo has run once.
     */
    public String lexiconId;
    public String unlearnNum; //未学习
    public String planLearnNum; //设定学习数
    /**
     * Filled from the info's planset_review_num, which is a different field from the
     * planreview_num used for the review count display; it is only passed to the settings screen.
     */
    public String planReviewNum;
    public String lexiconType;
    public FragmentLearningBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentLearningBinding.inflate(inflater, container, false);
        // The record and schedule managers both get their date check before anything is drawn, so
        // the day's counters are reset before the first load.
        WordLearningRecordManager.getInstance().checkDateAndReset();
        WordLearningScheduleManager.getInstance().checkDateAndReset();
        // init touches the binding, so it has to come after inflate.
        init();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no views after they are destroyed; presenter callbacks
        // that arrive later would use a null binding.
        binding = null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // With show/hide switching the fragment is not resumed again, so the data is reloaded
            // here as well as in onResume.
            refreshStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStatus();
    }

    public final void refreshStatus() {
        // The empty argument is passed as is; results come back through showLearningInfo or
        // showMessage.
        presenter.loadLearningInfo("");
    }

    @Override
    public void showErrorMessage(String error) {
        // Errors are only shown to a logged-in user; with no login info they are dropped without a
        // toast.
        if (GxtCacheHelper.getLoginInfo() != null) {
            if (TextUtils.isEmpty(error)) {
                ToastUtil.show(getContext(), getString(R.string.net_error));
            } else {
                ToastUtil.show(getContext(), error);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // The message text is ignored; this callback only switches to the empty layout.
        binding.contentLayout.setVisibility(View.GONE);
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        // Called after a plan change such as quitting: the event is posted first, then the plan
        // data is reloaded.
        postEvent("ThesaurusStatusChange");
        refreshStatus();
    }

    @Override
    public TodayWordPresenter createPresenter() {
        return new TodayWordPresenter();
    }

    public final void init() {
        typeface = Typeface.createFromAsset(getContext().getAssets(), "OswaldMediumMianfeiziti.ttf");
        binding.lexiconCard.tvLexiconName.setTypeface(Typeface.DEFAULT_BOLD);
        binding.planCard.tvPlanTitle.setTypeface(Typeface.DEFAULT_BOLD);
        binding.planCard.tvLearnCount.setTypeface(typeface);
        binding.planCard.tvReviewCount.setTypeface(typeface);

        binding.lexiconCard.llDetail.setOnClickListener(this);
        binding.planCard.tvModifyPlan.setOnClickListener(this);
        binding.lexiconCard.tvExit.setOnClickListener(this);
        binding.tvWordDictation.setOnClickListener(this);
        binding.tvGoComplete.setOnClickListener(this);
    }

    @Override
    public void showTodayWords(List<TodayLearnWordBean> data) {
        // Each word becomes a dictation entry whose explanation is the part of speech, a space and
        // the meaning. Entries whose is_todayword is "1" go to the today list and all others to
        // the second list, and both lists are handed to the dialog.
        if (data != null && data.size() > 0) {
            ArrayList<WordDictationBean> todayData = new ArrayList<>();
            ArrayList<WordDictationBean> notTodayData = new ArrayList<>();
            for (TodayLearnWordBean datum : data) {
                WordDictationBean bean = new WordDictationBean();
                bean.setWord(datum.getLearnWord().getWord_key());
                bean.setWordId(datum.getLearnWord().getWord_id());
                bean.setWordAudio(datum.getLearnWord().getWord_audio_url());
                bean.setWordExplanation(datum.getLearnWord().getWord_parts_of_speech() + " " + datum.getLearnWord().getWord_explanation());
                if ("1".equals(datum.getIs_todayword())) {
                    todayData.add(bean);
                } else {
                    notTodayData.add(bean);
                }
            }
            if (notTodayData.isEmpty() && todayData.isEmpty()) {
                ToastUtil.show(getContext(), "暂无数据");
            } else {
                WordDictationDialog dialog = new WordDictationDialog();
                dialog.setWords(todayData, notTodayData);
                dialog.show(getChildFragmentManager(), dialog.getName());
            }
        } else {
            ToastUtil.show(getContext(), "暂无数据");
        }
    }

    @Override
    public void showLearningInfo(LearningInfo info) {
        if (info != null) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.emptyLayout.setVisibility(View.GONE);
            lexiconId = info.getLexicon_id();
            unlearnNum = info.getUnlearn_num();//未学习
            planLearnNum = info.getPlanlearn_num();//学习数
            planReviewNum = info.getPlanset_review_num();//复习数
            lexiconType = info.getLexicon_type();

            // The quit button is visible only when order_status is "1".
            binding.lexiconCard.tvExit.setVisibility("1".equals(info.getOrder_status()) ? View.VISIBLE : View.GONE);
            // The raw strings are passed on; updateProgress parses them itself.
            updateProgress(info.getFamiliar_num(), info.getUnfamiliar_num(), info.getWord_num());

            String master = info.getFamiliar_num();//已掌握
            String notMaster = info.getUnfamiliar_num();//较生疏
            String notLearn = info.getUnlearn_num();
            // Each label puts a 4-character prefix (three characters and a space) before the
            // number, which is why handleText starts its spans at index 4.
            binding.lexiconCard.tvFamiliar.setText(handleText("已掌握 " + master + " 个", master));
            binding.lexiconCard.tvUnfamiliar.setText(handleText("较生疏 " + notMaster + " 个", notMaster));
            binding.lexiconCard.tvUnlearn.setText(handleText("未学习 " + notLearn + " 个", notLearn));

            binding.lexiconCard.tvLexiconName.setText(info.getLexicon_name());//词库名称
            binding.lexiconCard.tvWordTotal.setText("单词总数：" + info.getWord_num());

            String allLearnNum = info.getPlanlearn_num();//学习（个）
            String learnedNum = info.getTodaylearn_num();//已学习

            String allReviewNum = info.getPlanreview_num();//复习（个）
            String reviewedNum = info.getTodayreview_num();//已复习
            binding.planCard.tvLearnCount.setText(buildCountSpan(allLearnNum, learnedNum));
            binding.planCard.tvReviewCount.setText(buildCountSpan(allReviewNum, reviewedNum));
            // The task counts as done only when both learned equals planned and reviewed equals
            // planned, and the plan is not zero. With 10/10 learned and 5/5 reviewed the completed
            // text is shown; with a plan of 0 the button keeps the "complete" text even though 0
            // equals 0.
            if(FormatUtils.parseNonNegativeInt(info.getTodaylearn_num()) ==FormatUtils.parseNonNegativeInt( info.getPlanlearn_num())
                    && FormatUtils.parseNonNegativeInt( info.getTodayreview_num()) ==FormatUtils.parseNonNegativeInt( info.getPlanreview_num())
                    && FormatUtils.parseNonNegativeInt( info.getPlanlearn_num())!=0){
                binding.tvGoComplete.setText(R.string.completed_today_task);
            }else {
                binding.tvGoComplete.setText(R.string.complete_today_task);
            }

            if(TextUtils.isEmpty(info.getPlan_completedate())){
                binding.planCard.tvCompleteDate.setText("预计完成日期：----年--月--日");
            }else {
                binding.planCard.tvCompleteDate.setText("预计完成日期："+info.getPlan_completedate());
            }
            // There is nothing left to plan when no words are unlearned, so the plan edit entry is
            // hidden.
            if (FormatUtils.parseNonNegativeInt(info.getUnlearn_num())==0){
                binding.planCard.tvModifyPlan.setVisibility(View.GONE);
            } else {
                binding.planCard.tvModifyPlan.setVisibility(View.VISIBLE);
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws two cumulative bar positions and a percentage label. For known=30, bad=20 and
     * total=200, the ratios are 0.15 and 0.10, so the bar gets 15 and 25, and the label reads the
     * known share 0.15 formatted with one decimal via FormatUtils. The bar uses calcProgressRatio
     * so small non-zero counts stay visible, while the label uses the exact calcRatio.
     */
    public final void updateProgress(String known, String bad, String total) {
        int k = FormatUtils.parseNonNegativeInt(known);
        int u = FormatUtils.parseNonNegativeInt(bad);
        int t = FormatUtils.parseNonNegativeInt(total);
        float knownBarRatio = calcProgressRatio(k, t);
        float badBarRatio = calcProgressRatio(u, t);
        binding.lexiconCard.progressView.updateProgress((int) (knownBarRatio * 100), (int) ((knownBarRatio + badBarRatio) * 100));
        float progressRatio = calcRatio(k, t);
        String progressText = FormatUtils.formatOneDecimal(progressRatio * 100);
        binding.lexiconCard.tvProgress.setText(buildProgressSpan("进度\n" + progressText + "%", progressText.length()));
    }

    /**
     * Enlarges the number that sits at index 4 of src and makes it bold. When number is empty, the
     * span length is taken from "0", so a single character is styled.
     */
    public final SpannableString handleText(String src, String number) {
        if (TextUtils.isEmpty(number)) {
            number = "0";
        }
        SpannableString textSpanned = new SpannableString(src);
        textSpanned.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(getBaseActivity(), R.dimen.sp_18)), 4, 4 + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanned.setSpan(
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? new TypefaceSpan(typeface)
                        : new StyleSpan(Typeface.BOLD),
                4, 4 + number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpanned;
    }

    /**
     * Builds "learned/all", for example "3/10", and enlarges and colours only the learned part,
     * index 0 to its length. Empty values become "0" on either side.
     */
    public final SpannableString buildCountSpan(String allNum, String learnedNum) {
        if (TextUtils.isEmpty(allNum)) {
            allNum = "0";
        }
        if (TextUtils.isEmpty(learnedNum)) {
            learnedNum = "0";
        }
        String s = learnedNum + "/" + allNum;
        SpannableString textSpanned = new SpannableString(s);
        textSpanned.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(getBaseActivity(), R.dimen.sp_38)), 0, learnedNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textSpanned.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.c33)),
                0, learnedNum.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return textSpanned;
    }

    /**
     * The text starts with two characters and a newline, so the number begins at index 3; length
     * is the length of the formatted number. Inclusive spans also cover text inserted at their
     * edges.
     */
    public final Spannable buildProgressSpan(String src, int length) {
        Spannable textSpanned = new SpannableStringBuilder(src);
        textSpanned.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(getContext(), R.dimen.sp_36)), 3, 3 + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        textSpanned.setSpan(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                        ? new TypefaceSpan(typeface)
                        : new StyleSpan(Typeface.BOLD),
                3, 3 + length, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return textSpanned;
    }

    /**
     * A non-zero count is raised to at least 0.01 so it still shows as 1 on the bar. For 1 of 500
     * the ratio 0.002 becomes 0.01, while a count of 0 returns 0 without dividing.
     */
    public float calcProgressRatio(int current, int total) {
        if (current == 0) {
            return 0;
        } else {
            float ratio = 1.0f * current / total;
            if (ratio < 0.01) {
                ratio = 0.01f;
            }
            return ratio;
        }
    }

    /**
     * Same as calcProgressRatio but with no lower limit, for the exact percentage text.
     */
    public float calcRatio(int current, int total) {
        if (current == 0) {
            return 0;
        } else {
            return 1.0f * current / total;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_detail:
                // Every navigation extra is read from the fields cached by showLearningInfo, so
                // before the first load they are null.
                Intent intent = new Intent(getContext(), WordListActivity.class);
                intent.putExtra("thesaurusId", lexiconId);
                startActivity(intent);
                break;
            case R.id.tv_modify_plan:
                Intent intentPlan = new Intent(getContext(), LearningSettingsActivity.class);
                intentPlan.putExtra("thesaurusId", lexiconId);
                // The settings screen's word total is the unlearned count, not the lexicon's full
                // word count.
                intentPlan.putExtra("allWordNum", unlearnNum);
                intentPlan.putExtra("setPlanNum", planLearnNum);
                intentPlan.putExtra("setReviewNum", planReviewNum);
                startActivity(intentPlan);
                break;
            case R.id.tv_word_dictation:
                // The result comes back through showTodayWords.
                presenter.loadTodayWords(lexiconId);
                break;
            case R.id.tv_exit:
                ExitDialog dialog = new ExitDialog();
                dialog.show(getChildFragmentManager(), dialog.getName());
                // The listener is set after show; the choice is handled in handleExitChoice.
                dialog.setConfirmListener(choice -> handleExitChoice(choice));
                break;
            case R.id.tv_go_complete:
                Intent intent1 = new Intent();
                // The lexicon type picks the learning screen: "1", "2" and "3" each open a
                // different activity, and any other value starts nothing.
                if ("1".equals(lexiconType)) {
                    intent1.setClass(getContext(), WordLearnActivity.class);
                    intent1.putExtra("thesaurusId", lexiconId);
                    startActivity(intent1);
                } else if ("2".equals(lexiconType)) {
                    WordLearningScheduleTableBean scheduleBean = WordLearningScheduleManager.getInstance().getScheduleByUser(GxtCacheHelper.getShareCustomerId());
                    intent1.setClass(getContext(), ExerciseAndListMergeActivity.class);
                    intent1.putExtra("thesaurusId", lexiconId);
                    // The schedule extra is added only when a schedule exists for the shared
                    // customer id and its schedule value is not empty.
                    if (scheduleBean != null && !scheduleBean.schedule.isEmpty()) {
                        intent1.putExtra("schedule", scheduleBean.schedule);
                    }
                    startActivity(intent1);
                } else if ("3".equals(lexiconType)) {
                    intent1.setClass(getContext(), LexiconType3WordListActivity.class);
                    intent1.putExtra("thesaurusId", lexiconId);
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * A true choice opens a second confirmation, and only its confirm calls exitPlan with "1". A
     * false choice calls exitPlan with an empty flag at once. The null return satisfies the Unit
     * result the dialog listener expects.
     */
    private Unit handleExitChoice(Boolean choice) {
        if (choice) {
            ExitConfirmDialog dialog = new ExitConfirmDialog();
            dialog.show(getChildFragmentManager(), dialog.getName());
            dialog.setOnConfirmListener(() -> onExitConfirmed());
        } else {
            presenter.exitPlan(lexiconId, "");
        }
        return null;
    }

    private Unit onExitConfirmed() {
        presenter.exitPlan(lexiconId, "1");
        return null;
    }
}
