/*
 * Hosts the paged question screen, with a ViewPager of question pages built from
 * DrasaRiaPresenter.pageDataList and a bottom bar of page numbers kept in step through
 * PageListAdapter. DrasaRiaPresenter drives loading and reports back through the DrasaRiaListener
 * callbacks, filling the shared barBeans list. An answer is uploaded when the user leaves a page
 * with a changed selection, taps a last bar entry of type 2, or presses next. Two static fields
 * set by the result screen, loadingFlag and NO_SELECTION, are read in onResume to close this
 * screen or jump to a page.
 */
package com.galredex.pbook.activity.courseactivity.qa.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.bean.activity.qa.QABarBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.QaBottombarV2Binding;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

import study.StudyRecorder;

import adapter.PageListAdapter;

import logging.ErrorLogger;

import app.util2.CommonUtils;

import app.stepcomplete.TrainingCertificateFlow;

public class QAActivity extends BaseActivity implements IGxtConstants, DrasaRiaPresenter.DrasaRiaListener {


    public DrasaRiaPresenter qaManager;
    public RecyclerView recyclerView;
    public List<QABarBean> barBeans = new ArrayList<QABarBean>(15);
    /**
     * Despite its name this is the PageListAdapter, not the DrasaRiaPresenter; bar selection,
     * locking and scrolling all go through it.
     */
    public PageListAdapter presenter;

    /**
     * 延时选中题号栏
     */
    public Handler delayHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                final int pos = (Integer) msg.obj;
                presenter.selectItem(pos);

            }
        }
    };

    private void onBarItemClicked(BaseQuickAdapter adapter, View view, int position) {
        try {
            ErrorLogger.log("点击 " + position + "个");
            // Only the last bar entry, and only when its type is 2, acts as a submit button; any
            // other position selects that page in both the bar and the pager.
            if (position == (barBeans.size() - 1)) {
                if (barBeans.get(position).type == 2) {
                    qaManager.stepDoer.init();
                    // 获取上一个页面的doneID
                    if (qaManager.pageDataList.get(currentPage).selectedIndex != -1) {
                        // modelList index 0 is the question stem, so a selectedIndex of 1 picks
                        // modelList.get(2); the stem's model id is sent along to identify the
                        // question.
                        Stepmodelinfo item = qaManager.pageDataList.get(currentPage).modelList.get(qaManager.pageDataList.get(currentPage).selectedIndex + 1);
                        Stepmodelinfo item1 = qaManager.pageDataList.get(currentPage).modelList.get(0);
                        ErrorLogger.log("上一个页面的选中答案 " + item.getModel_id() + " " + item.getModel_validity());
                        qaManager.uploadAndContinue(item, item1.getModel_id());
                    } else {
                        // With no answer selected on the current page, nothing is uploaded; the
                        // flag is set and the homework is reloaded instead.
                        qaManager.continueAfterUpload = true;
                        qaManager.loadHomework(null);
                    }
                }
            } else {
                presenter.selectItem(position);
                binding.viewPager.setCurrentItem(position);
            }
        } catch (Exception e) {
            // On any failure the exception is logged and stepDoer is re-initialised, as at the
            // start of the submit path.
            CommonUtils.logException(e);
            qaManager.stepDoer.init();
        }
    }

    private void onNextClicked(View v) {
        // With an answer selected on the current page, that answer is uploaded through
        // uploadAndClose; otherwise the screen closes directly.
        if (currentPage >= 0 && qaManager.pageDataList.get(currentPage).selectedIndex != -1) {
            Stepmodelinfo item = qaManager.pageDataList.get(currentPage).modelList.get(qaManager.pageDataList.get(currentPage).selectedIndex + 1);
            Stepmodelinfo item1 = qaManager.pageDataList.get(currentPage).modelList.get(0);
            ErrorLogger.log("上一个页面的选中答案 " + item.getModel_id() + " " + item.getModel_validity());
            qaManager.uploadAndClose(item, item1.getModel_id());
        } else {
            finish();
        }
    }


    @Override
    public void setBarsEnabled(boolean enabled) {


        // Enabling selects the first page and refreshes the bar, while disabling locks the bar
        // adapter's current selectedIndex.
        if (enabled) { // 设置选中
            presenter.selectItem(0);
            barAdapter.notifyDataSetChanged();
        } else {
            presenter.lockSelection(barAdapter.selectedIndex);
        }
    }

    public final void initPager() {
        pagerAdapter = new QAPagerAdapter(qaManager.pageDataList, getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to 8 pages on each side of the current one alive.
        binding.viewPager.setOffscreenPageLimit(8);
        binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                presenter.selectItem(index);
                // 当滑动到不一样的页面的时候，判断是否做了变动，做了就是上传答案
                if (currentPage != index) {
                    if (qaManager.pageDataList.get(currentPage).selectedIndex != -1) {
                        if (qaManager.pageDataList.get(currentPage).selectedIndex != qaManager.pageDataList.get(currentPage).savedIndex) {
                            Stepmodelinfo item = qaManager.pageDataList.get(currentPage).modelList.get(qaManager.pageDataList.get(currentPage).selectedIndex + 1);
                            Stepmodelinfo item1 = qaManager.pageDataList.get(currentPage).modelList.get(0);
                            ErrorLogger.log("上一个页面的选中答案 " + item.getModel_id() + " " + item.getModel_validity());
                            qaManager.uploadHomework(item, item1.getModel_id());
                        }
                    }
                }
                currentPage = index;
            }
        });
    }

    public Stepinfo stepInfo;
    public StudyRecorder stepTracker;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 0x13 (19) to reload the homework.
        if (resultCode == requestCode) {
            if (requestCode == 0x13) {
                qaManager.loadHomework(null);
            }
        }
    }

    /**
     * Index of the page on screen; it starts at 0 and changes only in onPageSelected, where it is
     * read first as the page being left.
     */
    public int currentPage = 0;
    public QAPagerAdapter pagerAdapter;
    public QaBottombarV2Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = QaBottombarV2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        recyclerView = binding.barList;
        // Order matters: stepInfo is read before it is passed to TrainingCertificateFlow, and
        // qaManager is created and initialised before initPager reads its pageDataList.
        presenter = new PageListAdapter();
        presenter.attach(this);
        stepTracker = new StudyRecorder();
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        new TrainingCertificateFlow(this, stepInfo)
                .requestCertificate();
        qaManager = new DrasaRiaPresenter(this);
        qaManager.init();
        initBarClick();
        initPager();
        binding.nextButton.setOnClickListener(this::onNextClicked);
    }

    public QABarAdapter barAdapter;

    @Override
    public void onPause() {
        super.onPause();
        // Records state 2 when the screen pauses and state 1 when it resumes.
        stepTracker.record(stepInfo, 2);
    }

    @Override
    public void onResume() {
        super.onResume();
        stepTracker.record(stepInfo, 1);
        // The flag is cleared before finishing; there is no return, so the jump block below still
        // runs on the same resume.
        if (DrasaRiaPresenter.loadingFlag) {
            DrasaRiaPresenter.loadingFlag = false;
            finish();
        }
        if (DrasaRiaPresenter.NO_SELECTION != -1) {
            // Rebuilds the bar into the same barBeans list, jumps the pager, and queues the
            // delayed bar selection; resetting to -1 makes the jump happen only once.
            qaManager.buildBarBeans(qaManager.listener.getBarBeans());
            binding.viewPager.setCurrentItem(DrasaRiaPresenter.NO_SELECTION);
            Message message = new Message();
            message.what = 1;
            message.obj = DrasaRiaPresenter.NO_SELECTION;
            delayHandler.sendMessageDelayed(message, 700);
            DrasaRiaPresenter.NO_SELECTION = -1;
        }

    }


    @Override
    public void onHomeworkLoaded() {
        // Page groups are rebuilt first, then the bar entries, then the pager is told its data
        // changed.
        qaManager.initStepGroups();
        qaManager.buildBarBeans(barBeans);
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public List<QABarBean> getBarBeans() {
        return barBeans;
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public PageListAdapter getPageAdapter() {
        return presenter;
    }

    /**
     * 底部滑动试题跳转
     */
    public final void initBarClick() {


        barAdapter.setOnItemClickListener(this::onBarItemClicked);
    }


    @Override
    public QABarAdapter getBarAdapter() {
        return barAdapter;
    }

    /**
     * 页面转跳
     *
     * @param index 转跳页面下标
     */
    public void jumpToPage(int index) {
        // Scrolls only the page-number bar; the ViewPager is not moved.
        presenter.scrollTo(index);
    }


    @Override
    public void onClose() {
        finish();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public QAPagerAdapter getPagerAdapter() {
        return pagerAdapter;
    }
}
