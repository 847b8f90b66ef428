/*
 * Shows a paged list of word libraries under a header that summarises the user's current learning
 * plan, and routes header taps to the exit, detail, settings, study and dictation flows. The
 * ThesaurusPresenter does the loading and calls back into showAllThesaurus, showLearningInfo,
 * showTodayWords and the message methods. Paging state lives in pageIndex and totalPages: page 1
 * replaces the adapter's data, and later pages are appended. The learning-info callback also
 * caches library id, counts and type in fields that the click handlers read later, so clicks
 * before the first showLearningInfo see null values. EventBus string events, pull-to-refresh and
 * onResume all lead back into refreshData or loadLearningInfo.
 */
package com.galredex.pbook.activity.dictionary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.dictionary.adapter.AllThesaurusAdapter;
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean;
import com.galredex.pbook.activity.dictionary.type3.LexiconType3WordListActivity;
import com.galredex.pbook.bean.activity.dictionary.AllThesaurusListBean;
import com.galredex.pbook.bean.activity.dictionary.LearningInfo;
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean;
import com.galredex.pbook.bean.dbbean.WordLearningScheduleTableBean;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.databinding.LayoutWordLearningBinding;

import java.util.ArrayList;
import java.util.List;

import app.mvp.ThesaurusPresenter;
import app.schedule.WordLearningScheduleManager;
import app.user.GxtCacheHelper;
import app.util2.FormatUtils;
import app.util2.ScreenUtils;
import app.util2.ViewKt;
import app.view.ThesaurusView;

import toast.ToastUtil;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllThesaurusFragment extends MvpBaseFragment<ThesaurusPresenter, ThesaurusView>
        implements SwipeRefreshLayout.OnRefreshListener        , ThesaurusView, BaseQuickAdapter.RequestLoadMoreListener   , View.OnClickListener {

    /**
     * Assigned from getContext() in onCreateView before initViews runs, and used by initViews, so
     * it is null until the view is created.
     */
    public Context context;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public AllThesaurusAdapter adapter;
    /**
     * One-based page number sent to loadThesaurusPage; reset to 1 by refresh paths and incremented
     * only in onLoadMoreRequested.
     */
    public int pageIndex;
    /**
     * Holds data.getTotal() from the last page, and onLoadMoreRequested compares it against the
     * adapter's item count, not a page count.
     */
    public int totalPages = 1;

    public String thesaurusId; // 词库id
    public String allWordNum;  // 未学单词数量
    public String planNum;     // 学词每日计划
    public String reviewNum;   // 复习每日计划
    public String thesaurusType;   // 词库类型
    public String squarePicUrl;    // 图片地址
    /**
     * The header layout, created in initViews and attached to the adapter as its header view
     * instead of being part of the fragment layout.
     */
    public LayoutWordLearningBinding binding;

    @Override
    public ThesaurusPresenter createPresenter() {
        return new ThesaurusPresenter();
    }

    /**
     * Reloads both the header info and the current page whenever the presenter reports loading has
     * finished.
     */
    @Override
    public void hideLoading() {
        refreshData();
    }

    /**
     * Every outcome stops the refresh spinner first; a null bean or null list clears the list on
     * page 1 and marks load-more as failed on later pages.
     */
    @Override
    public void showAllThesaurus(AllThesaurusListBean data) {
        // 不管网络请求是什么情况都关闭刷新动画
        postRefreshing(false);

        if (data != null) {
            // 返回数据
            totalPages = (FormatUtils.parseNonNegativeInt(data.getTotal()));

            List<AllThesaurusListBean.LexiconListBean> lexicias =  data.getLexiconList();
            if(lexicias  != null){
                // The adapter is told the user owns a library if any item on this page has
                // order_status "1"; the flag is recomputed per page, so a later page without such
                // an item resets it to false.
                boolean have  = false;
                for (int i = 0; i < lexicias.size(); i++) {
                    AllThesaurusListBean.LexiconListBean bean = lexicias.get(i);
                    if(bean != null){
                        if("1".equals(bean.getOrder_status()))
                        {
                            have = true;
                            break;
                        }
                    }
                }
                // Page 1 swaps in the whole list; later pages append and close the load-more
                // footer so the next scroll can request again.
                adapter.setOwned(have);
                // 刷新
                if(pageIndex <= 1){
                    adapter.setNewData(lexicias);
                }else {
                    adapter.addData(lexicias);
                    adapter.loadMoreComplete();
                }
            }else {
                if(pageIndex <= 1){
                    adapter.setNewData(null);
                }else {
                    adapter.loadMoreFail();
                }
            }
        } else {
            if(pageIndex <= 1) {
                adapter.setNewData(null);
            }else {
                adapter.loadMoreFail();
            }
        }

    }

    /**
     * Posts to the layout's message queue rather than setting the spinner directly, and does
     * nothing before initViews has found the layout.
     */
    public void postRefreshing(final boolean refreshing) {
        if (refreshLayout == null) {
            return;
        }

        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                setSwipeRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case relies on fields filled by showLearningInfo, such as thesaurusId and
        // thesaurusType.
        switch (v.getId()){
            case R.id.tv_exit:

                // A positive answer in the first dialog opens a second confirmation that ends in
                // confirmExit with "1"; a negative answer calls exitPlan with an empty second
                // argument straight away.
                ExitDialog exitDialog = new ExitDialog();
                exitDialog.show(getChildFragmentManager(),exitDialog.getName());
                exitDialog.setConfirmListener(aBoolean -> {
                    if(aBoolean){
                        ExitConfirmDialog exitConfirmDialog = new ExitConfirmDialog();
                        exitConfirmDialog.show(getChildFragmentManager(),exitConfirmDialog.getName());
                        exitConfirmDialog.setOnConfirmListener(() -> confirmExit());
                    }else {
                        // 删除计划
                        presenter.exitPlan(thesaurusId,"");
                    }
                    // The listener is a Kotlin function type, so the Java lambda must return a
                    // Unit value; null is returned for it.
                    return null;
                });



                break;
            case R.id.tv_progress:
                Intent intent = new Intent(context,ThesaurusDetailActivity.class);

                // The detail screen is opened as an owned, non-trial library.
                intent.putExtra("isHave",true);
                intent.putExtra("isTrial",false);
                intent.putExtra("thesaurusId",thesaurusId);
                intent.putExtra("lexicon_square_pic_url",squarePicUrl);
                startActivity(intent);

                break;
            case R.id.tv_modify_plan:
                // Passes the cached unlearned count and the two daily plan values so the settings
                // screen can start from the current plan.
                Intent settingIntent = new Intent(getContext(), LearningSettingsActivity.class);
                settingIntent.putExtra("thesaurusId", thesaurusId);
                settingIntent.putExtra("allWordNum", allWordNum);
                settingIntent.putExtra("setPlanNum", planNum);
                settingIntent.putExtra("setReviewNum", reviewNum);
                startActivity(settingIntent);
                break;
            case R.id.tv_go_complete:
                Intent completeIntent = new Intent();
                // The library type picks the study screen: "1" word learning, "2" the merged
                // exercise and list screen, "3" the type-3 word list; any other type opens
                // nothing.
                if ("1".equals(thesaurusType)) {
                    completeIntent.setClass(getContext(), WordLearnActivity.class);
                    completeIntent.putExtra("thesaurusId", thesaurusId);
                    startActivity(completeIntent);
                } else if ("2".equals(thesaurusType)) {
                    WordLearningScheduleTableBean scheduleTable = WordLearningScheduleManager.getInstance().getScheduleByUser(GxtCacheHelper.getShareCustomerId());
                    completeIntent.setClass(getContext(), ExerciseAndListMergeActivity.class);
                    completeIntent.putExtra("thesaurusId", thesaurusId);
                    // The saved schedule for the current customer is attached only when one exists
                    // and is non-empty.
                    if(scheduleTable != null && !scheduleTable.schedule.isEmpty()){
                        completeIntent.putExtra("schedule", scheduleTable.schedule);
                    }

                    startActivity(completeIntent);
                } else if ("3".equals(thesaurusType)) {
                    completeIntent.setClass(getContext(), LexiconType3WordListActivity.class);
                    completeIntent.putExtra("thesaurusId", thesaurusId);
                    startActivity(completeIntent);
                }
                break;
            case R.id.tv_word_dictation:
                // The result arrives in showTodayWords.
                presenter.loadTodayWords(thesaurusId);
                break;
        }
    }

    /**
     * Second confirmation step of the exit flow; returns null to satisfy the Unit return type
     * expected by the dialog listener.
     */
    private Unit confirmExit(){
        presenter.exitPlan(thesaurusId,"1");
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without a parent, so any layout params on its root are not
        // applied.
        View view = inflater.inflate(R.layout.fragment_all_thesaurus, null);
        this.context = getContext();
        // Registered on every view creation and unregistered in onDestroyView, which keeps one
        // registration per view.
        EventBus.getDefault().register(this);
        initViews(view);
        // 请求刷新词库页面
        pageIndex = 1;
        // First page request; the header info arrives separately through refreshData or onResume.
        presenter.loadThesaurusPage(pageIndex);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread, so it can touch views and the adapter; other string events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String event) {
        if ("ThesaurusStatusChange".equals(event) || "LoginStatusChange".equals(event)) {
            pageIndex = 1;
            refreshData();
        }
    }

    /**
     * Reloads the header info and the page at the current pageIndex, so callers set pageIndex
     * before calling it.
     */
    public final void refreshData() {
        // 只加载当前页
        presenter.loadLearningInfo("");
        presenter.loadThesaurusPage(pageIndex);
    }

    /**
     * 设置刷新动画是否显示
     *
     * @param isRefreshing 是否显示
     */
    private void setSwipeRefreshing(boolean isRefreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * Stops the spinner, then shows the message, falling back to the generic network-error text
     * when it is empty.
     */
    @Override
    public void showMessage(String msg) {
        // 不管网络请求是什么情况都关闭刷新动画
        postRefreshing(false);

        if (TextUtils.isEmpty(msg)) {
            ToastUtil.show(context, getString(R.string.net_error));
        } else {
            ToastUtil.show(context, msg);
        }
    }

    @Override
    public void showTodayWords(List<TodayLearnWordBean> list) {
        // A null or empty result shows a short notice and opens no dialog.
        if(list == null || list.isEmpty()){
            ToastUtil.show(getContext(),"暂无数据");
            return;
        }

        ArrayList<WordDictationBean> reviewList = new ArrayList<>();
        ArrayList<WordDictationBean> todayList = new ArrayList<>();

        // Each word keeps key, id and audio URL, and its explanation is part of speech and meaning
        // joined by a space.
        for (TodayLearnWordBean w: list) {
            WordDictationBean bean = new WordDictationBean();
            bean.setWord(w.getLearnWord().getWord_key());
            bean.setWordId(w.getLearnWord().getWord_id());
            bean.setWordAudio(w.getLearnWord().getWord_audio_url());
            bean.setWordExplanation(w.getLearnWord().getWord_parts_of_speech() + " " + w.getLearnWord().getWord_explanation());

            // is_todayword "1" puts the word in today's list; any other value, including null,
            // makes it a review word.
            if("1".equals(w.getIs_todayword()))
                todayList.add(bean);
            else reviewList.add(bean);
        }

        if (reviewList.isEmpty() && todayList.isEmpty()) {
            ToastUtil.show(getContext(),"暂无数据");
            return;
        }

        WordDictationDialog dialog = new WordDictationDialog();
        dialog.setWords(todayList,reviewList);
        dialog.show(getChildFragmentManager(),dialog.getName());
    }

    @Override
    public void showLearningInfo(LearningInfo data) {
        // Null data hides the whole learning card; otherwise the card is shown and filled.
        if (data != null) {
            binding.clLearning.setVisibility(View.VISIBLE);
            // Cached for the click handlers and the settings and detail screens.
            thesaurusId = data.getLexicon_id();
            allWordNum = data.getUnlearn_num();
            planNum = data.getPlanlearn_num();
            reviewNum = data.getPlanset_review_num();
            thesaurusType = data.getLexicon_type();
            squarePicUrl = data.getLexicon_square_pic_url();

            String status = data.getOrder_status();
            // The exit button shows only when order_status is "1".
            binding.tvExit.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
            binding.tvName.setText(data.getLexicon_name());

            // For example 30 familiar of 120 words gives 0.25, which becomes 25 before
            // FormatUtils.formatOneDecimal formats it.
            int familiarWords = FormatUtils.parseNonNegativeInt(data.getFamiliar_num());
            int totalWords = FormatUtils.parseNonNegativeInt(data.getWord_num());
            float progressRate = calculateProgress(familiarWords, totalWords);
            String progressText = FormatUtils.formatOneDecimal(progressRate * 100.0f);
            binding.tvProgress.setText("进度" + progressText + "%");

            String todayNum = data.getPlanlearn_num();
            String todayEvaluate = data.getTodaylearn_num();
            // This local shadows the reviewNum field, so the field keeps the review plan setting
            // while this value is the planned review count for today.
            String reviewNum = data.getPlanreview_num();
            String reviewEvaluate = data.getTodayreview_num();
            binding.tvTodayWord.setText(buildProgressText(todayNum, todayEvaluate));
            binding.tvReviewWord.setText(buildProgressText(reviewNum, reviewEvaluate));

            int todayAlreadyEvaluate = FormatUtils.parseNonNegativeInt(data.getTodaylearn_num());
            int todayPlanEvaluate = FormatUtils.parseNonNegativeInt(data.getPlanlearn_num());
            int reviewAlreadyEvaluate = FormatUtils.parseNonNegativeInt(data.getTodayreview_num());
            int reviewPlanEvaluate = FormatUtils.parseNonNegativeInt(data.getPlanreview_num());
            // The task reads as completed only when learned equals planned and reviewed equals
            // planned and the learn plan is not zero, for example 20/20 and 10/10; a plan of 0
            // always shows the start text.
            if (todayAlreadyEvaluate == todayPlanEvaluate && reviewAlreadyEvaluate == reviewPlanEvaluate
                    && FormatUtils.parseNonNegativeInt(data.getPlanlearn_num()) != 0) {
                binding.tvGoComplete.setText(R.string.completed_today_task);
            } else {
                binding.tvGoComplete.setText(R.string.start_learning);
            }

            // An empty completion date falls back to a dashed placeholder.
            if (TextUtils.isEmpty(data.getPlan_completedate())) {
                binding.tvTime.setText("预计完成日期：----年--月--日");
            } else {
                binding.tvTime.setText("预计完成日期：" + data.getPlan_completedate());
            }

            // Plan editing is hidden once no unlearned words remain.
            int unlearnNum = FormatUtils.parseNonNegativeInt(data.getUnlearn_num());
            if (unlearnNum == 0) {
                binding.tvModifyPlan.setVisibility(View.GONE);
            } else {
                binding.tvModifyPlan.setVisibility(View.VISIBLE);
            }
        } else {
            binding.clLearning.setVisibility(View.GONE);
        }
    }

    /**
     * Returns a fraction from 0 up, not a percentage.
     */
    public float calculateProgress(int part, int total) {
        // A zero part returns 0 before dividing, so 0 of 0 gives 0 instead of NaN; a non-zero part
        // over a zero total gives Infinity under float division.
        if (part == 0) {
            return 0;
        }
        return part * 1f / total;
    }

    /**
     * The first argument is shown after the slash and the second before it, so ("20", "5") renders
     * "5/20"; empty arguments become "0".
     */
    public final SpannableString buildProgressText(String denominatorText, String numeratorText) {
        if (TextUtils.isEmpty(denominatorText)) {
            denominatorText = "0";
        }
        if (TextUtils.isEmpty(numeratorText)) {
            numeratorText = "0";
        }

        String text = numeratorText + "/" + denominatorText;
        int numeratorLength = numeratorText.length();
        SpannableString spannableString = new SpannableString(text);
        int size = ScreenUtils.getDimenPixelSize(getBaseActivity(), R.dimen.sp_38);
        // Only the numerator, characters 0 up to its length, gets the large size and the c33
        // color; the slash and denominator keep the TextView's style.
        spannableString.setSpan(new AbsoluteSizeSpan(size), 0, numeratorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c33)), 0,
                numeratorLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Must run after context is set, since it reads colors and dp sizes through it.
     */
    public final void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout);
        recyclerView = view.findViewById(R.id.rv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setColorSchemeColors(context.getResources().getColor(R.color.pub_color_6bce5a));
        refreshLayout.setOnRefreshListener(this);
        
        // Styled with stroked and cornered backgrounds below, then handed to the adapter as its
        // header.
        binding = LayoutWordLearningBinding.inflate(getLayoutInflater(),null,false);
        ViewKt.setStrokedBackground(binding.tvExit,
                context.getResources().getColor(R.color.transparent2),
                ScreenUtils.dpToPx(context,20),
                context.getResources().getColor(R.color.pub_color_f3f3f3),
                ScreenUtils.dpToPx(context,1));
        ViewKt.setStrokedBackground(binding.tvWordDictation,
                context.getResources().getColor(R.color.pub_color_336bce5a),
                ScreenUtils.dpToPx(context,10),
                context.getResources().getColor(R.color.pub_color_6bce5a),
                ScreenUtils.dpToPx(context,1));
        ViewKt.setCornerBackground(binding.tvTime,
                context.getResources().getColor(R.color.pub_color_fafafa),
                0,0,
                ScreenUtils.dpToPx(context,15),
                ScreenUtils.dpToPx(context,15));
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // Item change animations are turned off above so changes redraw without the cross-fade.
        adapter = new AllThesaurusAdapter(context);
        // Because the header is an adapter item, setNewData(null) still leaves the learning card
        // visible.
        adapter.addHeaderView(binding.getRoot());
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // Load-more is requested when the user scrolls within 10 items of the end.
        adapter.setPreLoadNumber(10);
        recyclerView.setAdapter(adapter);
        // The load-more listener is bound to this RecyclerView, which drives onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);

        binding.tvExit.setOnClickListener(this);
        binding.tvProgress.setOnClickListener(this);
        binding.tvModifyPlan.setOnClickListener(this);
        binding.tvGoComplete.setOnClickListener(this);
        binding.tvWordDictation.setOnClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Shows the spinner, resets to page 1 and reloads, so the adapter's data is replaced.
        postRefreshing(true);
        pageIndex =  1;
        refreshData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter; returns early if the view has not been set up.
        if(recyclerView == null) return;

        // The check runs after a 5 ms delay on the view's queue instead of inside the adapter's
        // callback.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Loading ends when the item count reaches the stored total, for example 20 items
                // with total 20; otherwise the next page is requested.
                if (adapter.getData().size() >= totalPages && totalPages >= 0) {
                    // 所有数据加载完毕
                    adapter.loadMoreEnd(true);
                } else { // 加载下一页
                    // Advanced before refreshData, whose result is appended because pageIndex is
                    // now above 1.
                    pageIndex++;
                    refreshData();
                }
            }
        },5);
    }

    @Override
    public void showErrorMessage(String message) {
        // Errors are shown only when login info exists; unlike showMessage, the spinner is left as
        // it is.
        if (GxtCacheHelper.getLoginInfo() != null) {
            if (TextUtils.isEmpty(message)) {
                ToastUtil.show(getContext(), getString(R.string.net_error));
            } else {
                ToastUtil.show(getContext(), message);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the header info is reloaded on resume, so it picks up changes from the settings or
        // study screens while the list keeps its pages.
        presenter.loadLearningInfo("");
    }
}
