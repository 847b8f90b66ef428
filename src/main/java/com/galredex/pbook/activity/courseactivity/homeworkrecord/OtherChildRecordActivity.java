/*
 * Lists other children's recordings for one course step, using the courseid and stepid passed in
 * the Intent. initLayout builds the helpers in turn: the audio manager, the network doer, the
 * header, the loading overlay, and a NetRefreshListView started with refresh(). netList sends the
 * request. The reply arrives in onSuccessAfterNet or onFailuerAfterNet, and both hide the overlay.
 * Rows are drawn through setAdapterConvert and onUpdateView, which both end in bindItem. The
 * shared AudioBtnManager is registered in onResume, unregistered in onPause, and asked in
 * onDestroy to stop the id this screen's rows use.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.otherchildrecord.Ans4OtherchildrecordBean;
import com.galredex.pbook.bean.course.otherchildrecord.OtherChildRecordBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.CustomeNetUtil;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.util.NetRefreshListView;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

import image.ImageLoader2;
import player.AudioShowListener;
import logging.ErrorLogger;
import toast.ToastUtil;
import transform.CircleTransformation;
import app.util2.CommonUtils;
import app.adapter.viewholder.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 其他小朋友的作业
 */
public class OtherChildRecordActivity extends BaseActivity implements INetinfoListener, HeaderTitleDoer.ViewProvider, LoadingAnimDoer.ViewProvider, NetRefreshListView.IAdapterRefrshListener, NetRefreshListView.INetRefreshListListener {
    public PullToRefreshListView listView;
    public LinearLayout noneLayout;
    public Ans4OtherchildrecordBean ansBean;
    public String courseId;
    public String stepId;
    public NetAskAnsDoer netAskAnsDoer;
    public HeaderTitleDoer headerTitleDoer;
    public AudioBtnManager audioBtnManager;
    public LoadingAnimDoer loadingAnimDoer;
    public NetRefreshListView refreshListView;

    @Override
    public void onSuccessAfterNet(String requestUrl, Object jsonObj, Object info) {
        loadingAnimDoer.hideAnim();
        Ans4OtherchildrecordBean ansBean = (Ans4OtherchildrecordBean) jsonObj;
        this.ansBean = ansBean;
        // Passes rlt_data to the list, or null when the reply or its data is missing. The empty
        // and filled layouts are switched in drawUIWithEmptyList and drawUIWithList.
        this.refreshListView.doUIAfternet(ansBean != null && this.ansBean.getRlt_data() != null ? this.ansBean.getRlt_data() : null);
    }

    @Override
    public void onFailuerAfterNet(String requestUrl, String rltCode, String rltMsg, Object info) {
        CustomeNetUtil.doNetFailure(requestUrl, rltMsg, this);
        // The overlay is hidden on failure as well as on success, so it goes away after the first
        // reply of either kind.
        loadingAnimDoer.hideAnim();

    }

    @Override
    public int getDataTotalSize(String ask) {
        // Counts only the rows of the latest reply held in ansBean. Before any reply, or when
        // rlt_data is null, it returns 0.
        int size = 0;
        if (null != ansBean && null != ansBean.getRlt_data()) {
            size = Integer.valueOf(ansBean.getRlt_data().size());
        }
        return size;
    }

    @Override
    public void netList(int which, String ask) {
        // Parameters go in a fixed order, course id then step id, as read from the Intent.
        // getStringExtra gives null for an absent extra.
        List<Object> changeL = new ArrayList<>();
        changeL.add(courseId);
        changeL.add(stepId);
        netAskAnsDoer.netInfo(changeL, "/course/getotherhomework.json");
    }

    @Override
    public void drawUIWithEmptyList(String ask) {

        noneLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);

    }

    @Override
    public void drawUIWithList(String ask) {
        noneLayout.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.otherchild_record_layout);
        courseId = getIntent().getStringExtra("courseid");
        stepId = getIntent().getStringExtra("stepid");
        listView = (PullToRefreshListView) findViewById(R.id.list_view);
        noneLayout = (LinearLayout) findViewById(R.id.nonelay);
        // The audio manager is created before the list is refreshed, since bindItem binds every
        // row's audio button to it.
        audioBtnManager = new AudioBtnManager(this);

        netAskAnsDoer = new NetAskAnsDoer(this);
        headerTitleDoer = new HeaderTitleDoer(this);
        headerTitleDoer.init();
        loadingAnimDoer = new LoadingAnimDoer(this);
        // The overlay is shown before refresh(), so it covers the screen until onSuccessAfterNet
        // or onFailuerAfterNet hides it.
        loadingAnimDoer.showAnim();
        refreshListView = new NetRefreshListView<OtherChildRecordBean>("/course/getotherhomework.json", R.layout.otherchildrecord_item_layout, this);
        refreshListView.initeAdapterListener(this);
        refreshListView.refresh();

    }

    @Override
    public View findView(int id) {
        return findViewById(id);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String ask) {
        return listView;
    }

    @Override
    public void setAdapterConvert(CommonViewHolder holder, Object item, String ask) {
        try {
            bindItem(item, holder);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }

    @Override
    public void onUpdateView(View v, int position) {
        try {
            CommonViewHolder holder = (CommonViewHolder) v.getTag();
            // Rebinds the row at position with the adapter's current item, reusing the view holder
            // stored in the row's tag.
            OtherChildRecordBean bean = (OtherChildRecordBean) refreshListView.adapter.getList().get(position);
            bindItem(bean, holder);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The manager is unbound and unregistered on pause and bound again in onResume, so these
        // two calls stay paired.
        audioBtnManager.unbindAndUnregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.bindAndRegister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 11 matches the value bindItem passes to setProgram for every row's recording.
        audioBtnManager.stopIfPlayingId(11);
    }

    @Override
    public void isEnd(String ask) {
        ToastUtil.show(this, "没有更多了");

    }

    @Override
    public void onItemClickListener(int position, String ask) {


    }

    @Override
    public void initHandler(Message msg) {
    }


    public final void bindItem(Object item, CommonViewHolder holder) {
        try {
            final OtherChildRecordBean bean = (OtherChildRecordBean) item;
            ImageView imageView = (ImageView) holder.getView(R.id.img);//头像
            final AudioImageView audio_img = (AudioImageView) holder.getView(R.id.audio_img);//录音
            TextView nameView = (TextView) holder.getView(R.id.name);//名字
            TextView ageView = (TextView) holder.getView(R.id.age);//年龄
            TextView scoreView = (TextView) holder.getView(R.id.scorenum);//评分

            nameView.setText(bean.getCustomer_name());
            ageView.setText(bean.getCustomer_age());
            scoreView.setText(bean.getStep_properties_scores());
            // The icon is set back to play and the animation reset before the new file is set,
            // since the holder may have shown another item.
            audio_img.setPlayType(2);
            audio_img.iconView.setImageResource(R.drawable.ocr_play);
            audio_img.resetAnimation();
            audio_img.setProgram(bean.getMerge_file(),11,false);
            audio_img.bindManager(audioBtnManager);
            audio_img.setOnShowListener(new AudioShowListener() {
                @Override
                public long onPlaying() {
                    audio_img.iconView.setImageResource(R.drawable.ocr_pause);
                    return BaseAudioBtn.delayMillis;
                }

                @Override
                public void onPaused() {
                    audio_img.iconView.setImageResource(R.drawable.ocr_play);
                }

                @Override
                public void onStopped() {
                    audio_img.iconView.setImageResource(R.drawable.ocr_play);
                }
            });
            // The photo is loaded through CircleTransformation, with msg_head_default passed as
            // the default image.
            ImageLoader2.loadImage(this.getThis(), bean.getCustomer_photo(), R.drawable.msg_head_default, imageView, new CircleTransformation());

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

}
