/*
 * Lists other users' recordings for one word, passed in the "word_id" extra, each with an avatar,
 * name, age and a play button. NetRefreshListView owns the list and paging and calls back into
 * this activity. netList posts a request carrying the word id, and onAfterNet hides the loading
 * animation and either reports the failure or hands the rows back to the list. Rows are filled by
 * bindRecordItem from both the adapter callback and onUpdateView. One AudioBtnManager is shared by
 * every row and follows the activity lifecycle, binding on resume, unbinding on pause and stopping
 * program id 11 on destroy.
 */
package com.galredex.pbook.activity.dictionary;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.HeaderTitleDoer;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.LoadingAnimDoer;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.dictionary.OtherChildRecordInfo;
import com.galredex.pbook.bean.activity.dictionary.OtherChildRecordRequestBean;
import com.galredex.pbook.bean.activity.dictionary.OtherChildRecordResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.CustomeNetUtil;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.controller.util.NetRefreshListView;
import com.galredex.pbook.databinding.OtherchildRecordLayoutBinding;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.galredex.pbook.widget.audiov2.BaseAudioBtn;

import transform.CircleTransformation;

import player.AudioShowListener;

import image.ImageLoader2;

import logging.ErrorLogger;

import app.util2.CommonUtils;

import toast.ToastUtil;

/**
 * 他人词汇记录
 */
public class OtherChildWordRecordActivity extends BaseActivity implements HeaderTitleDoer.ViewProvider, LoadingAnimDoer.ViewProvider, NetRefreshListView.IAdapterRefrshListener,
        NetRefreshListView.INetRefreshListListener, INetinfo2Listener {

    /**
     * Holds the last successful response so getDataTotalSize can report its row count.
     */
    public OtherChildRecordResultBean recordResult;
    public LoadingAnimDoer recordPresenter;
    public HeaderTitleDoer headerPresenter;
    public String wordId;
    public NetRefreshListView listView;
    public AudioBtnManager audioManager;
    public OtherchildRecordLayoutBinding binding;

    @Override
    public void initLayout() {

        binding = OtherchildRecordLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        // Sent as the request's word id on every load.
        wordId = getIntent().getStringExtra("word_id");

        // Created before any row is bound, because each row's audio button binds to this manager.
        audioManager = new AudioBtnManager(this);
        headerPresenter = new HeaderTitleDoer(this);
        headerPresenter.init();

        recordPresenter = new LoadingAnimDoer(this);
        recordPresenter.showAnim();

        // The endpoint path and the row layout are fixed here; this activity supplies the request,
        // the row binding and the empty or non-empty drawing through its listener methods.
        listView = new NetRefreshListView("/course/getotherhomework.json", R.layout.otherchildrecord_item_layout, this);
        listView.initeAdapterListener(this);
        listView.refresh();
    }

    @Override
    public void onItemClickListener(int index, String type) {

    }

    @Override
    public int getDataTotalSize(String type) {
        if (recordResult != null && recordResult.getRlt_data() != null) {
            // Reports 0 until a response with data has arrived.
            return Integer.valueOf(recordResult.getRlt_data().size());
        }
        return 0;
    }

    @Override
    public void setAdapterConvert(CommonViewHolder h, Object obj, String type) {
        try {
            this.bindRecordItem(obj, h);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onUpdateView(View v, int index) {
        try {
            // The view's tag holds its CommonViewHolder, and the row object is read again from the
            // adapter's list at the given index.
            CommonViewHolder cvh = (CommonViewHolder) v.getTag();
            final OtherChildRecordInfo info = (OtherChildRecordInfo) listView.adapter.getList().get(index);
            bindRecordItem(info, cvh);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    public final void bindRecordItem(Object obj, CommonViewHolder h) {
        try {
            final OtherChildRecordInfo info = (OtherChildRecordInfo) obj;
            ImageView img = (ImageView) h.getView(R.id.img);
            final AudioImageView audio_img = (AudioImageView) h.getView(R.id.audio_img);
            TextView name = (TextView) h.getView(R.id.name);
            TextView age = (TextView) h.getView(R.id.age);
            RelativeLayout scorelay = (RelativeLayout) h.getView(R.id.scorelay);
            // The score area in the row layout is always hidden on this screen.
            scorelay.setVisibility(View.GONE);
            name.setText(info.getCustomer_name());
            age.setText(info.getCustomer_age());
            audio_img.setPlayType(2);
            audio_img.iconView.setImageResource(R.drawable.ocr_play);
            audio_img.resetAnimation();
            // Every row uses program id 11, the same id that onDestroy stops, so any playing row
            // is stopped when the screen goes away.
            audio_img.setProgram(info.getCustomized_audio(), 11, false);
            audio_img.bindManager(audioManager);
            // Swaps the icon to pause while playing and back to play on stop or pause; the start
            // callback returns BaseAudioBtn.delayMillis.
            audio_img.setOnShowListener(new AudioShowListener() {
                @Override
                public long onStartPlay() {
                    audio_img.iconView.setImageResource(R.drawable.ocr_pause);
                    return BaseAudioBtn.delayMillis;
                }

                @Override
                public void onStopPlay() {
                    audio_img.iconView.setImageResource(R.drawable.ocr_play);
                }

                @Override
                public void onPausePlay() {
                    audio_img.iconView.setImageResource(R.drawable.ocr_play);
                }
            });
            // The avatar is drawn as a circle, with the default head image as placeholder.
            ImageLoader2.loadImage(getThis(), info.getCustomer_photo(), R.drawable.msg_head_default, img, new CircleTransformation());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    @Override
    public void netList(int action, String type) {
        OtherChildRecordRequestBean otherChildRecordRequestBean = new OtherChildRecordRequestBean();
        otherChildRecordRequestBean.setWord_id(wordId);
        CommonUtils.stringHelper.postJson(otherChildRecordRequestBean, this);
    }

    @Override
    public void onAfterNet(String url, Response result, NetErrorBean error, Object tag) {
        recordPresenter.hideAnim();
        // A response of any other type is treated as a failure like a null one; the error text
        // stays empty when no error object came with it.
        if (result == null || !(result instanceof OtherChildRecordResultBean)) {
            String str = "";
            if (error != null) {
                str = error.msg;
            }
            CustomeNetUtil.doNetFailure(url, str, this);
        } else {//请求成功
            recordResult = (OtherChildRecordResultBean) result;
            // A null row list is passed through as null.
            listView.doUIAfternet(recordResult.getRlt_data() == null ? null : recordResult.getRlt_data());
        }
    }

    @Override
    public View findView(int id) {
        return this.findViewById(id);
    }

    @Override
    public void isEnd(String type) {
        // Called by the list when there are no more pages to load.
        ToastUtil.show(this, "没有更多了");
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public PullToRefreshListView onGetPullToRefreshListView(String type) {
        return binding.listView;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        audioManager.stopIfPlayingId(11);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The manager is unbound on pause and bound again in onResume, so it is only registered
        // while the screen is in front.
        audioManager.unbindAndUnregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioManager.bindAndRegister();
    }

    @Override
    public void drawUIWithEmptyList(String type) {
        binding.nonelay.setVisibility(View.VISIBLE);
        binding.listView.setVisibility(View.GONE);
    }

    @Override
    public void drawUIWithList(String type) {
        binding.nonelay.setVisibility(View.GONE);
        binding.listView.setVisibility(View.VISIBLE);
    }
}
