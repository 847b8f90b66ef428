/*
 * Lists the user's past homework for one course step through a NetRefreshListView, with each row
 * drawn by HomeworkRecordRenderer. initLayout reads courseid, stepid and isVideo from the intent,
 * builds the helpers and starts a refresh. netList posts courseId and stepId through
 * NetAskAnsDoer, and the answer arrives in onSuccessAfterNet or onFailuerAfterNet. The answer kept
 * in answerBean feeds getDataTotalSize, and its list goes to the refresh helper. Rows are drawn in
 * setAdapterConvert and onUpdateView, both through renderItem. One AudioBtnManager is shared with
 * the renderer through getAudioManager and follows the activity's pause and resume.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.galredex.pbook.bean.course.homeworkrecord.HomeworkRecordBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.CustomeNetUtil;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.NetRefreshListView;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;

import java.util.ArrayList;
import java.util.List;

import app.adapter.viewholder.CommonViewHolder;
import logging.ErrorLogger;
import toast.ToastUtil;
import app.util2.CommonUtils;

public class MyHomeworkRecordActivity extends BaseActivity implements HeaderBackDoer.ViewProvider, LoadingAnimDoer.ViewProvider, NetRefreshListView.IAdapterRefrshListener, NetRefreshListView.INetRefreshListListener, INetinfoListener, HomeworkRecordRenderer.AudioManagerProvider {
    public boolean isVideo = false;
    public NetAskAnsDoer netAskAnsDoer;
    public Ans4HomeworkRecordBean answerBean;
    public HeaderBackDoer headerBackDoer;
    public LoadingAnimDoer loadingAnimDoer;
    public PullToRefreshListView listView;
    public AudioBtnManager audioBtnManager;
    public HomeworkRecordRenderer renderer;
    public NetRefreshListView refreshListView;
    public String courseId, stepId;

    @Override
    public int getDataTotalSize(String refrshtag) {
        // This returns 0 until a successful answer with data arrives, and afterwards the size of
        // its rlt_data list.
        if (this.answerBean == null || this.answerBean.getRlt_data() == null) {
            return 0;
        } else {
            return Integer.valueOf(this.answerBean.getRlt_data().size());
        }
    }

    @Override
    public void initHandler(Message msg) {
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.myhomework_record_layout);
        this.courseId = getIntent().getStringExtra("courseid");
        this.stepId = this.getIntent().getStringExtra("stepid");
        isVideo = this.getIntent().getBooleanExtra("isVideo", false);
        this.listView = (PullToRefreshListView) findViewById(R.id.list_view);
        // It is created before the renderer, which receives this activity as its
        // AudioManagerProvider, so getAudioManager returns it from then on.
        this.audioBtnManager = new AudioBtnManager(this);
        this.netAskAnsDoer = new NetAskAnsDoer(this);
        this.renderer = new HomeworkRecordRenderer(this);
        this.headerBackDoer = new HeaderBackDoer(this);
        this.headerBackDoer.init();
        this.loadingAnimDoer = new LoadingAnimDoer(this);
        // Both network callbacks hide it again, on success or failure.
        this.loadingAnimDoer.showAnim();

        // The path given here matches the one netList requests.
        this.refreshListView = new NetRefreshListView<>("/course/gethistoryhomework.json", R.layout.myhomeworkrecord_item_layout, this);
        this.refreshListView.initeAdapterListener(this);
        this.refreshListView.refresh();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String refrshtag) {

        return this.listView;
    }

    @Override
    public View findView(int view_id) {
        return this.findViewById(view_id);
    }

    @Override
    public void setAdapterConvert(CommonViewHolder helper, Object item, String refreshTag) {
        try {
            renderItem(item, helper);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void netList(int pageno, String refrshTag) {
        // pageno is not part of the request; every call sends courseId first and then stepId,
        // whatever the page number.
        List<Object> params = new ArrayList<>();
        params.add(this.courseId);
        params.add(this.stepId);
        this.netAskAnsDoer.netInfo(params, "/course/gethistoryhomework.json");
    }

    @Override
    public void onSuccessAfterNet(String tag, Object answer, Object refreshTag) {
        this.loadingAnimDoer.hideAnim();
        // This is stored even when null, which makes getDataTotalSize return 0; the cast throws if
        // the answer has another type.
        answerBean = (Ans4HomeworkRecordBean) answer;
        List dataList = null;
        if (answerBean != null && answerBean.getRlt_data() != null) {
            dataList = answerBean.getRlt_data();
        }
        // A missing answer or missing data reaches doUIAfternet as null.
        this.refreshListView.doUIAfternet(dataList);
    }

    @Override
    public void onFailuerAfterNet(String tag, String errCode, String msg, Object refreshTag) {
        // Failure handling is left to CustomeNetUtil, and the loading animation is hidden after
        // it.
        CustomeNetUtil.doNetFailure(tag, msg, this);
        this.loadingAnimDoer.hideAnim();
    }

    /**
     * The cast and the bind share one guarded block, so a row of another type or a bind failure is
     * logged instead of reaching the list callbacks.
     */
    public final void renderItem(Object dataBean, CommonViewHolder helper) {
        try {
            HomeworkRecordBean recordBean = (HomeworkRecordBean) dataBean;
            // The isVideo flag from the intent is passed to every row.
            renderer.bind(recordBean, helper, isVideo);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void drawUIWithList(String refrshtag) {
        this.listView.setVisibility(View.VISIBLE);
    }

    @Override
    public void drawUIWithEmptyList(String refrshtag) {
        ToastUtil.show(this, "暂无信息");
    }

    @Override
    public void isEnd(String refrshtag) {
        ToastUtil.show(this, "没有更多了");
    }

    @Override
    public void onUpdateView(View updatedView, int position) {
        try {

            // This redraws a single row: the holder comes from the view's tag and the item from
            // the adapter's list at position.
            CommonViewHolder helper = (CommonViewHolder) updatedView.getTag();
            final HomeworkRecordBean dataBean = (HomeworkRecordBean) this.refreshListView.adapter.getList().get(position);
            renderItem(dataBean, helper);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    @Override
    public void onItemClickListener(int position, String refreshTag) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioBtnManager.stopIfPlayingId(10);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Audio is released here and bound again in onResume, so the manager is registered only
        // while the activity is resumed.
        audioBtnManager.unbindAndUnregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.bindAndRegister();
    }

    @Override
    public AudioBtnManager getAudioManager() {
        return audioBtnManager;
    }
}
