/*
 * Shows one word bank's detail and learning plan, and sends the user on to learning, plan setup,
 * dictation or leaving the bank. onCreate binds the layout, registers for bus events, loads the
 * custom typeface in initView and reads the launch extras in initData. A refresh through the
 * presenter is then requested from initData in trial mode, or from each onResume otherwise. The
 * ReviewView callbacks fill the screen: showLearningInfo stores the bank type, order status and
 * counts in fields that onClick later reads to pick a target screen. showWordsReady,
 * showTodayWords and hideLoading react to a learning start, dictation data and a status change,
 * and in trial mode learning-result events from the bus replace the counts locally.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3WordListActivity;
import com.galredex.pbook.bean.activity.dictionary.LearningInfo;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;
import com.galredex.pbook.bean.dbbean.WordLearningScheduleTableBean;
import com.galredex.pbook.bean.event.WordLearningResultMessageEvent;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.databinding.ActivityThesaurusDetailBinding;

import java.util.ArrayList;
import java.util.List;

import app.schedule.WordLearningScheduleManager;
import app.schedule.WordLearningRecordManager;

import app.mvp.LearningPlanPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.view.ReviewView;

import com.galredex.pbook.tools.UserSession;

import app.util2.ScreenUtils;
import app.util2.FormatUtils;

/**
 * 词库详情页
 * */
public class ThesaurusDetailActivity extends MvpBaseActivity<LearningPlanPresenter, ReviewView> implements ReviewView{

  public ActivityThesaurusDetailBinding binding;
  public String thesaurusId;  // 词库id
  public boolean isTrial;  // 是否试学
  /**
   * Only changes the wording of the resume confirmation when the order status is "0".
   */
  public boolean isHave;  // 是否已存在正在进行中的词库
  /**
   * When set, a completed day posts "TodayWordsTaskCompleted" and the modify-plan button stays
   * hidden.
   */
  public boolean isTask;  // 是否是任务
  /**
   * Set on each refresh; "-1" means no plan, "0" an ended plan and any other value an active one,
   * while only "1" shows the exit button.
   */
  public String orderStatus; // 订单状态
  /**
   * Set on each refresh; "1", "2" and "3" choose the learning screen, and any other value launches
   * nothing.
   */
  public String lexiconType;  // 词库类型
  /**
   * Loaded once in initView and read by every span builder on API 28 and later.
   */
  public Typeface typeface;
  /**
   * These counts are kept as text from the last refresh and forwarded as extras to
   * LearningSettingsActivity.
   */
  public String unlearnNum;  // 未学习的单词数量
  public String wordNum;   //  单词总数
  public String planLearnNum;  // 已设置的学习数量
  /**
   * Holds planset_review_num, the configured review count, which differs from the planreview_num
   * shown as review progress.
   */
  public String planReviewNum;  // 已设置的复习数量

  /**
   * initView runs before initData so the typeface field is loaded before any refresh that initData
   * may start.
   */
  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityThesaurusDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    registerEvent(this);
    initView();
    initData();
  }

  /**
   * Missing extras leave the flags false and thesaurusId null. Trial mode hides the word-list
   * entry and requests data here once, because onResume skips the refresh in trial mode.
   */
  public final void initData() {
    Intent intent = getIntent();
    if (intent != null) {
      thesaurusId = intent.getStringExtra("thesaurusId");
      isHave = intent.getBooleanExtra("isHave", false);
      isTask = intent.getBooleanExtra("isTask", false);
      isTrial = intent.getBooleanExtra("isTrial", false);
    }
    binding.layoutPlan.llTrial.setVisibility(isTrial ? View.VISIBLE : View.GONE);
    if (isTrial) {
      binding.layoutThesaurus.llDetail.setVisibility(View.GONE);  // 查看词单按钮
      presenter.refreshThesaurus(thesaurusId);
    }
  }

  public final void initView() {
    titleBarMarginTopAndDarkFont(binding.ivBack);
    typeface = Typeface.createFromAsset(getAssets(), "OswaldMediumMianfeiziti.ttf");
    binding.layoutThesaurus.tvLexiconName.setTypeface(Typeface.DEFAULT_BOLD);
    binding.layoutPlan.tvPlanTitle.setTypeface(Typeface.DEFAULT_BOLD);
    // All clickable views share onClick, which dispatches on the view id.
    binding.layoutThesaurus.llDetail.setOnClickListener(this);
    binding.layoutPlan.tvModifyPlan.setOnClickListener(this);
    binding.layoutThesaurus.tvExit.setOnClickListener(this);
    binding.tvWordDictation.setOnClickListener(this);
    binding.tvLearningSettings.setOnClickListener(this);
    binding.ivBack.setOnClickListener(this);
  }

  @Override public LearningPlanPresenter createPresenter() {
    return new LearningPlanPresenter();
  }

  @Override public void showMessage(String msg) {
    // An empty or null message falls back to the generic network error string.
    if (TextUtils.isEmpty(msg)) {
      showToast(getString(R.string.net_error));
    } else {
      showToast(msg);
    }
  }

  /**
   * Clears the local learning records and the saved schedule, refreshes the detail, posts
   * "ThesaurusStatusChange", then opens the learning screen matching lexiconType. lexiconType
   * comes from the last showLearningInfo, and an unknown type opens nothing.
   */
  @Override public void showWordsReady() {
    WordLearningRecordManager.getInstance().clearRecords();
    WordLearningScheduleManager.getInstance().clearSchedule();
    presenter.refreshThesaurus(thesaurusId);
    postEvent("ThesaurusStatusChange");
    // 按词库类型进入对应的学习页面
    if ("1".equals(lexiconType)) {
      Intent intent = new Intent(this, WordLearnActivity.class);
      intent.putExtra("thesaurusId", thesaurusId);
      startActivity(intent);
    } else if ("2".equals(lexiconType)) {
      Intent intent = new Intent(this, ExerciseAndListMergeActivity.class);
      intent.putExtra("thesaurusId", thesaurusId);
      startActivity(intent);
    } else if ("3".equals(lexiconType)) {
      Intent intent = new Intent(this, LexiconType3WordListActivity.class);
      intent.putExtra("thesaurusId", thesaurusId);
      startActivity(intent);
    }
  }

  /**
   * A null info resets the action button to plan setup and hides the modify and dictation buttons.
   * Afterwards trial mode overrides the button text and hides dictation, whatever info was.
   */
  @Override public void showLearningInfo(LearningInfo info) {
    if (info != null) {
      lexiconType = info.getLexicon_type();
      binding.layoutThesaurus.tvLexiconName.setText(info.getLexicon_name());
      binding.layoutThesaurus.tvWordNum.setText("单词总数：" + info.getWord_num());
      MetricAffectingSpan typefaceSpan;
      orderStatus = info.getOrder_status();
      binding.layoutThesaurus.tvExit.setVisibility("1".equals(orderStatus) ? View.VISIBLE : View.GONE);  // 退出词库按钮
      if ("-1".equals(orderStatus)) {  //无计划
        binding.tvLearningSettings.setText(R.string.learning_settings);  // 学习计划按钮
        binding.layoutPlan.tvLearnProgress.setText(makeFractionSpan("0", "0")); //  学习进度
        binding.layoutPlan.tvReviewProgress.setText(makeFractionSpan("0", "0")); //  复习进度
        // With no plan both fractions read 0/0, and there is no plan to modify.
        binding.layoutPlan.tvModifyPlan.setVisibility(View.GONE);  // 修改计划按钮
        binding.layoutPlan.tvCompleteDate.setText("预计完成日期：----年--月--日");  // 计划结束日期

      } else {
        if ("0".equals(orderStatus)) {
          // 重新学习这本词库
          binding.tvLearningSettings.setText(R.string.restart_learning);
          binding.tvWordDictation.setVisibility(View.GONE);  // 单词听写按钮
        } else {
          binding.tvWordDictation.setVisibility(View.VISIBLE);  // 单词听写按钮
          // 今日任务完成了
          if (FormatUtils.parseNonNegativeInt(info.getTodaylearn_num()) == FormatUtils.parseNonNegativeInt(info.getPlanlearn_num())
              && FormatUtils.parseNonNegativeInt(info.getTodayreview_num()) == FormatUtils.parseNonNegativeInt(info.getPlanreview_num())
              && FormatUtils.parseNonNegativeInt(info.getPlanlearn_num()) != 0) {  // 完成今日任务了
            binding.tvLearningSettings.setText(R.string.completed_today_task);
            if (isTask) {  //  说明某项任务完成了
              // Posted on every refresh that finds the day complete, so it can fire again on each
              // resume.
              postEvent("TodayWordsTaskCompleted");
            }
          } else {
            binding.tvLearningSettings.setText(R.string.complete_today_task);
          }
        }
        binding.layoutPlan.tvModifyPlan.setVisibility(View.VISIBLE);  // 修改计划按钮
        // These locals shadow the fields of the same name; the fields are assigned after this
        // block.
        String planLearnNum = info.getPlanlearn_num();
        String planReviewNum = info.getPlanreview_num();
        String todayLearnNum = info.getTodaylearn_num();
        String todayReviewNum = info.getTodayreview_num();
        // Arguments go plan first and today second, so 5 learned of a plan of 20 shows as 5/20.
        binding.layoutPlan.tvLearnProgress.setText(makeFractionSpan(planLearnNum, todayLearnNum)); //  学习进度
        binding.layoutPlan.tvReviewProgress.setText(makeFractionSpan(planReviewNum, todayReviewNum)); //  复习进度
        binding.layoutPlan.tvCompleteDate.setText("预计完成日期：" + info.getPlan_completedate());  // 计划结束日期
        // The modify button is hidden when nothing is left to learn, and also when the screen was
        // opened as a task.
        int unlearnedNum = FormatUtils.parseNonNegativeInt(info.getUnlearn_num());
        if (unlearnedNum == 0) {       // 无待学习单词
          binding.layoutPlan.tvModifyPlan.setVisibility(View.GONE);  // 修改计划按钮
        }
        if (isTask) {   // 某项任务视图
          binding.layoutPlan.tvModifyPlan.setVisibility(View.GONE);  // 修改计划按钮
        }
      }
      // The bank id from the response replaces the one from the intent for all later requests and
      // extras.
      thesaurusId = info.getLexicon_id();   //  词库id
      unlearnNum = info.getUnlearn_num(); // 未学习的单词数量
      wordNum = info.getWord_num(); // 单词总数
      planLearnNum = info.getPlanlearn_num(); // 已设置的学习数量
      planReviewNum = info.getPlanset_review_num(); // 已设置的复习数量
      updateProgress(info.getFamiliar_num(), info.getUnfamiliar_num(), info.getWord_num());  //词库进度条
      String familiarNum = info.getFamiliar_num();
      String unFamiliarNum = info.getUnfamiliar_num();
      // Each label puts the number right after a three-character prefix and a space, at index 4,
      // where makeCountSpan expects it.
      binding.layoutThesaurus.tvFamiliarNum.setText(makeCountSpan("已掌握 " + familiarNum + " 个", familiarNum));  //词库进度条-已掌握
      binding.layoutThesaurus.tvUnfamiliarNum.setText(makeCountSpan("较生疏 " + unFamiliarNum + " 个", unFamiliarNum));  //词库进度条-较生疏
      binding.layoutThesaurus.tvUnlearnNum.setText(makeCountSpan("未学习 " + unlearnNum + " 个", unlearnNum));   //词库进度条-未学习

      // Only the first two characters, the "10", get the 55sp size and the typeface.
      SpannableString spannableString = new SpannableString("10个");
      spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(this, R.dimen.sp_55)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The TypefaceSpan(Typeface) constructor exists only from API 28, so older devices fall back
      // to a bold style span.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        typefaceSpan = new TypefaceSpan(this.typeface);
      } else {
        typefaceSpan = new StyleSpan(Typeface.BOLD);
      }
      spannableString.setSpan(typefaceSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      binding.layoutPlan.tvTrialWordNum.setText(spannableString);
    } else {
      binding.tvLearningSettings.setText(R.string.learning_settings);
      binding.layoutPlan.tvModifyPlan.setVisibility(View.GONE);  // 修改计划按钮
      binding.tvWordDictation.setVisibility(View.GONE);  // 单词听写按钮
    }
    if (isTrial) {  // 试学状态
      binding.tvLearningSettings.setText("开始学习");  // 开始试学按钮
      binding.tvWordDictation.setVisibility(View.GONE);  // 单词听写按钮
    }
  }

  /**
   * Non-trial screens refresh on every resume, including the first one after onCreate. Trial
   * screens refreshed once in initData and afterwards update from bus events instead.
   */
  @Override public void onResume() {
    super.onResume();
    if (isTrial) {
      return;
    }
    presenter.refreshThesaurus(thesaurusId);
  }

  /**
   * The bar gets two cumulative positions, familiar and then familiar plus unfamiliar, built from
   * clamped ratios, while the text uses the unclamped familiar ratio. For familiar 30, unfamiliar
   * 10 and total 200, the bar gets 15 and 20, and the text formats 15.
   */
  public final void updateProgress(String familiarNum, String unFamiliarNum, String allNum) {
    int familiarNum1 = FormatUtils.parseNonNegativeInt(familiarNum);
    int unFamiliarNum1 = FormatUtils.parseNonNegativeInt(unFamiliarNum);
    int allNum1 = FormatUtils.parseNonNegativeInt(allNum);
    float p1 = calcClampedRatio(familiarNum1, allNum1);
    float p2 = calcClampedRatio(unFamiliarNum1, allNum1);
    binding.layoutThesaurus.progressView.updateProgress((int) (p1 * 100), (int) ((p1 + p2) * 100));  // 进度条
    float progress = calcRatio(familiarNum1, allNum1);

    // The length of s sets the span end in makeProgressSpan, so the styling covers the number and
    // not the %.
    String s = FormatUtils.formatOneDecimal(progress * 100);
    binding.layoutThesaurus.tvProgress.setText(makeProgressSpan("进度\n" + s + "%", s.length()));  // 进度(带%文案)
  }

  /**
   * A zero count returns 0 without dividing, so 0 familiar out of 0 words yields 0.
   */
  public float calcRatio(int familiarNum1, int allNum1) {
    return familiarNum1 == 0 ? 0 : (familiarNum1 * 1.0f / allNum1);
  }

  /**
   * Any non-zero share below 1% is raised to 0.01 so it stays visible on the bar. For example, 1
   * of 500 gives 0.002, which is raised to 0.01, which is 1 on the bar.
   */
  public float calcClampedRatio(int familiarNum1, int allNum1) {
    if (familiarNum1 == 0) {
      return 0;
    }
    float ratio = familiarNum1 * 1.0f / allNum1;
    return ratio < 0.01f ? 0.01f : ratio;
  }

  /**
   * Sizes and restyles str inside text starting at index 4, so text must hold str right after a
   * four-character prefix. An empty str is measured as "0", which is one character.
   */
  public final SpannableString makeCountSpan(String text, String str) {
    str = TextUtils.isEmpty(str) ? "0" : str;
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(this, R.dimen.sp_18)), 4, 4 + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    MetricAffectingSpan typefaceSpan;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      typefaceSpan = new TypefaceSpan(typeface);
    } else {
      typefaceSpan = new StyleSpan(Typeface.BOLD);
    }
    spannableString.setSpan(typefaceSpan, 4, 4 + str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  /**
   * Builds "str/allStr" and styles only the numerator, with empty inputs replaced by "0". For
   * allStr "20" and str "5", the result is "5/20", with size, typeface and color on index 0 to 1.
   */
  public final SpannableString makeFractionSpan(String allStr, String str) {
    allStr = TextUtils.isEmpty(allStr) ? "0" : allStr;
    str = TextUtils.isEmpty(str) ? "0" : str;
    String resultStr = str + "/" + allStr;
    SpannableString spannableString = new SpannableString(resultStr);
    // 大小
    spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(this, R.dimen.sp_38)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // 字体
    MetricAffectingSpan typefaceSpan;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      typefaceSpan = new TypefaceSpan(typeface);
    } else {
      typefaceSpan = new StyleSpan(Typeface.BOLD);
    }
    spannableString.setSpan(typefaceSpan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // 字体颜色
    spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c33)), 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.ll_detail:
        // Opens the word list for this bank; the entry is hidden in trial mode.
        Intent intent = new Intent(this, WordListActivity.class);
        intent.putExtra("thesaurusId", thesaurusId);
        startActivity(intent);
        break;
      // Exit asks first. If the choice reports isRecord true, a second confirmation follows and
      // then sets status "1"; if false, the status is cleared at once with an empty string.
      case R.id.tv_exit:
        ExitDialog exitDialog = new ExitDialog();
        exitDialog.show(getSupportFragmentManager(), exitDialog.getName());
        exitDialog.setConfirmListener(isRecord -> {
          if (isRecord) {
            ExitConfirmDialog confirmDialog = new ExitConfirmDialog();
            confirmDialog.show(getSupportFragmentManager(), confirmDialog.getName());
            confirmDialog.setOnConfirmListener(() -> {
              presenter.setLearningStatus(thesaurusId, "1");  // 设置学习状态
              return null;
            });
          } else {
            presenter.setLearningStatus(thesaurusId, "");  // 清空学习状态
          }
          return null;
        });
        break;
      // Trial mode launches the learning screen for lexiconType and returns. Otherwise orderStatus
      // picks plan setup, resuming an ended plan, or opening the learning screen directly.
      case R.id.tv_learning_settings:
        if (isTrial) { //试学
          Intent intent1;
          if ("1".equals(lexiconType)) {
            intent1 = new Intent(this, WordLearnActivity.class);
            intent1.putExtra("isTrial", isTrial);
            intent1.putExtra("thesaurusId", thesaurusId);
            startActivity(intent1);
          } else if ("2".equals(lexiconType)) {
            // The saved schedule is looked up by the customer id of the current session.
            WordLearningScheduleTableBean wordLearningScheduleBean = WordLearningScheduleManager.getInstance().getScheduleByUser(UserSession.getShareCustomerId());
            intent1 = new Intent(this, ExerciseAndListMergeActivity.class);
            intent1.putExtra("isTrial", isTrial);
            intent1.putExtra("thesaurusId", thesaurusId);
            if (wordLearningScheduleBean != null && !wordLearningScheduleBean.schedule.isEmpty()) {
              // 查询是否有记录，如果不为空，则是接着上次继续学习
              intent1.putExtra("schedule", wordLearningScheduleBean.schedule);
            }
            startActivity(intent1);
          } else if ("3".equals(lexiconType)) {
            intent1 = new Intent(this, LexiconType3WordListActivity.class);
            intent1.putExtra("isTrial", isTrial);
            intent1.putExtra("thesaurusId", thesaurusId);
            startActivity(intent1);
          }
          return;
        }
        // With no plan, confirming opens plan setup with isClear set, passing the unlearned count
        // and the stored plan counts.
        if ("-1".equals(orderStatus)) {  // 无计划
          // 说明未开始   启动新的词库学习
          displayDialog("", "是否启动新的词库学习？", getString(R.string.cancel), null, getString(R.string.confirm), view -> {
            Intent settingsIntent = new Intent(ThesaurusDetailActivity.this, LearningSettingsActivity.class);
            settingsIntent.putExtra("thesaurusId", thesaurusId);
            settingsIntent.putExtra("allWordNum", unlearnNum);
            settingsIntent.putExtra("setPlanNum", planLearnNum);
            settingsIntent.putExtra("setReviewNum", planReviewNum);
            settingsIntent.putExtra("isClear", true);
            startActivity(settingsIntent);
          });
        } else if ("0".equals(orderStatus)) {
          // 说明已结束
          String content;
          if (isHave) { // 是有正在学习的词库
            content = "是否继续学习本词库?(继续学习本词库将暂停正在进行的词库)";
          } else {
            content = "是否继续学习本词库？";
          }
          // Confirming asks the presenter to start learning this bank; isHave only changes the
          // warning text.
          displayDialog("", content, getString(R.string.cancel), null, getString(R.string.confirm), view -> {
            presenter.startLearning(thesaurusId);
          });
        } else {  //  开学了
          // 具体的词库学习类别
          Intent intent1;
          // isTrial is false here because the trial case returned earlier.
          if ("1".equals(lexiconType)) {
            intent1 = new Intent(this, WordLearnActivity.class);
            intent1.putExtra("isTrial", isTrial);
            intent1.putExtra("thesaurusId", thesaurusId);
            startActivity(intent1);
          } else if ("2".equals(lexiconType)) {
            WordLearningScheduleTableBean wordLearningScheduleBean = WordLearningScheduleManager.getInstance().getScheduleByUser(UserSession.getShareCustomerId());
            intent1 = new Intent(this, ExerciseAndListMergeActivity.class);
            intent1.putExtra("isTrial", isTrial);
            intent1.putExtra("thesaurusId", thesaurusId);
            if (wordLearningScheduleBean != null && !wordLearningScheduleBean.schedule.isEmpty()) {
              // 查询是否有记录，如果不为空，则是接着上次继续学习
              intent1.putExtra("schedule", wordLearningScheduleBean.schedule);
            }
            startActivity(intent1);
          } else if ("3".equals(lexiconType)) {
            intent1 = new Intent(this, LexiconType3WordListActivity.class);
            intent1.putExtra("isTrial", isTrial);
            intent1.putExtra("thesaurusId", thesaurusId);
            startActivity(intent1);
          }
        }
        break;
      case R.id.tv_modify_plan:
        // Reuses the intent local declared under the ll_detail case; switch cases share one scope,
        // so it must be assigned here before use.
        intent = new Intent(this, LearningSettingsActivity.class);
        intent.putExtra("thesaurusId", thesaurusId);
        intent.putExtra("allWordNum", unlearnNum);
        intent.putExtra("setPlanNum", planLearnNum);
        intent.putExtra("setReviewNum", planReviewNum);
        // Only an ended plan ("0") asks the settings screen to clear; with "-1" this button is
        // hidden.
        if ("0".equals(orderStatus)) {
          // 重新学习本词库
          intent.putExtra("isClear", true);
        }
        startActivity(intent);
        break;
      case R.id.tv_word_dictation:
        presenter.startWordDictation(thesaurusId, isTrial);
        break;
    }
  }

  /**
   * Receives every posted event type because the parameter is Object, and acts only on learning
   * results in trial mode. The unlearned count is the total minus the other two: with wordNum
   * "10", 6 right and 3 wrong leave 1, and the bar moves to 60 and 90.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onRefreshEvent(Object event) {
    if (isTrial && event instanceof WordLearningResultMessageEvent) {
      WordLearningResultMessageEvent wordLearningResultMessageEvent = (WordLearningResultMessageEvent) event;
      int yesNum = wordLearningResultMessageEvent.getYesNum();
      int errorNum = wordLearningResultMessageEvent.getErrorNum();
      int notNum = FormatUtils.parseNonNegativeInt(wordNum) - yesNum - errorNum;
      binding.layoutThesaurus.tvFamiliarNum.setText(makeCountSpan("已掌握 " + yesNum + " 个", String.valueOf(yesNum)));  //词库进度条-已掌握
      binding.layoutThesaurus.tvUnfamiliarNum.setText(makeCountSpan("较生疏 " + errorNum + " 个", String.valueOf(errorNum)));  //词库进度条-较生疏
      binding.layoutThesaurus.tvUnlearnNum.setText(makeCountSpan("未学习 " + notNum + " 个", String.valueOf(notNum)));   //词库进度条-未学习
      updateProgress(String.valueOf(yesNum), String.valueOf(errorNum), wordNum);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();
    // Pairs with registerEvent in onCreate.
    unregisterEvent(this);
  }

  /**
   * Each word goes to exactly one list: is_todayword "1" marks a word learned today, and any other
   * value puts it in the other list. The explanation joins part of speech and meaning with a
   * space.
   */
  @Override public void showTodayWords(List<TodayLearnWordBean> list) {
    if (list != null && list.size() > 0) {
      ArrayList<WordDictationBean> notLearDataList = new ArrayList<>();
      ArrayList<WordDictationBean> todayLearDataList = new ArrayList<>();
      for (TodayLearnWordBean todayLearnWordBean : list) {
        WordDictationBean wordDictationBean = new WordDictationBean();
        wordDictationBean.setWord(todayLearnWordBean.getLearnWord().getWord_key());
        wordDictationBean.setWordId(todayLearnWordBean.getLearnWord().getWord_id());
        wordDictationBean.setWordAudio(todayLearnWordBean.getLearnWord().getWord_audio_url());
        wordDictationBean.setWordExplanation(todayLearnWordBean.getLearnWord().getWord_parts_of_speech() + " " + todayLearnWordBean.getLearnWord().getWord_explanation());
        if ("1".equals(todayLearnWordBean.getIs_todayword())) {  // 是今天学习的数据
          todayLearDataList.add(wordDictationBean);
        } else {
          // 不是今天学习的数据
          notLearDataList.add(wordDictationBean);
        }
      }
      if (notLearDataList.isEmpty() && todayLearDataList.isEmpty()) {
        return;
      }
      WordDictationDialog wordDictationDialog = new WordDictationDialog();
      wordDictationDialog.setWords(todayLearDataList, notLearDataList);
      wordDictationDialog.show(getSupportFragmentManager(), wordDictationDialog.getName());
    }
  }

  /**
   * Posts the status change, then closes this screen.
   */
  @Override public void hideLoading() {
    postEvent("ThesaurusStatusChange");
    finish();
  }

  /**
   * The number starts at index 3, after the two-character prefix and the newline. For "进度\n12.5%"
   * with length 4, the spans cover indexes 3 to 7 exclusive, which leaves the % unstyled.
   */
  public final Spannable makeProgressSpan(String string, int progressLength) {
    SpannableStringBuilder stringBuilder = new SpannableStringBuilder(string);
    // 大小
    stringBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtils.getDimenPixelSize(this, R.dimen.sp_36)), 3, 3 + progressLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    // 字体
    MetricAffectingSpan typefaceSpan;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      typefaceSpan = new TypefaceSpan(typeface);
    } else {
      typefaceSpan = new StyleSpan(Typeface.BOLD);
    }
    stringBuilder.setSpan(typefaceSpan, 3, 3 + progressLength, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    return stringBuilder;
  }
}
