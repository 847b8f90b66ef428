/*
 * Binds a multi-type RecyclerView list for a repeat-read lesson: recordable step rows, teacher
 * homework rows, rating rows, a video row, a submit row and a send-flower row. Step rows read
 * lesson and homework data from the RepeatreadHost. Recording goes through the RepeatreadPresenter
 * created in init, whose PresenterListener callbacks come back here and rebind the affected row.
 * Playback is handed to the activity field, and only the row at openPosition is expanded with
 * record and play controls.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.repeatread.HomeworkRateItemBean;
import com.galredex.pbook.bean.activity.repeatread.IRRA;
import com.galredex.pbook.bean.activity.repeatread.MultipleRepeatItemBean;
import com.galredex.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.galredex.pbook.bean.activity.sendflower.Ask4SendflowerBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;

import java.util.List;

import app.homework.view.HomeworkStatusBinder;
import logging.ErrorLogger;
import app.permission.PermissionUtils;
import ui.popup.HomeworkFlowerPopup;
import toast.ToastUtil;
import app.util2.CommonUtils;
import util.PlatformHelper;
import app.util2.StringUtil;

public class RepeatreadAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> implements IRRA, RepeatreadPresenter.PresenterListener {

    /**
     * Binds the type 6 submit row. It is not assigned in this class, so it has to be set before
     * such a row binds; otherwise the failure is only logged by convert.
     */
    public RepeatReadPresenter homeworkSubmitHelper;
    public RepeatreadHost host;

    /**
     * Passed unchanged to the teacher homework rows; not assigned in this class.
     */
    public AudioBtnManager audioBtnManager;
    public RepeatreadPresenter presenter;
    /**
     * Used to request permissions and to play audio; not assigned in this class.
     */
    public RepeatreadActivity activity;

    /**
     * Registers one layout per item type. The numbers must match what each item's getItemType
     * returns, and convert switches on the same numbers.
     */
    public RepeatreadAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(1, R.layout.item_repeatread_layout);
        addItemType(2, R.layout.item_repeatread_teachere_layout);
        addItemType(3, R.layout.item_repeatread_end_layout);
        addItemType(4, R.layout.item_repeathome_homework_rating_layout);

        addItemType(5, R.layout.repeatlook_v2_info_video);

        addItemType(6, R.layout.item_repeat_homeworksubmit);
        addItemType(7, R.layout.item_repeat_homework_flower);

    }

    /**
     * Must run before any row binds, because convert and the click handlers use host and
     * presenter. The presenter gets this adapter as its listener, so recorder events arrive in the
     * PresenterListener methods below.
     */
    public void init(RepeatreadHost host) {
        this.host = host;
        this.presenter = new RepeatreadPresenter(this);
    }

    @Override
    public void convert(BaseViewHolder helper, MultiItemEntity item) {
        try {
            // Any exception while binding a row is caught and logged at the end, so a bad item
            // leaves only that row partly bound.
            switch (helper.getItemViewType()) {
                // Type 3 is an end layout with nothing to bind.
                case 3:
                    break;
                case 2:
                    //老师作业
                    MultipleRepeatItemBean bean = ((MultipleRepeatItemBean) item);
                    bindHomeworkItem(helper, bean, audioBtnManager);
                    break;
                case 1:
                    //录跟读 有 block， 响应事件
                    bindRecordItem2(helper, ((MultipleRepeatItemBean) item));
                    break;
                case 4:
                    //课时评分
                    HomeworkRateItemBean bean1 = ((HomeworkRateItemBean) item);
                    // A rating row without property data hides both name and stars. Otherwise the
                    // hotspot string is parsed as the rating, e.g. "3.5" shows three and a half
                    // stars. An empty value shows zero, and a non-numeric one throws and is logged
                    // by the outer catch.
                    if (bean1.steppropertylistBean == null) {
                        helper.getView(R.id.name).setVisibility(View.GONE);
                        helper.getView(R.id.ratingbar).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.name).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ratingbar).setVisibility(View.VISIBLE);
                        helper.setText(R.id.name, bean1.steppropertylistBean.getCodename());
                        if (StringUtil.isNotEmpty(bean1.steppropertylistBean.getHotspot())) {
                            ((RatingBar) helper.getView(R.id.ratingbar))
                                    .setRating(Float.parseFloat(bean1.steppropertylistBean.getHotspot()));
                        } else {
                            ((RatingBar) helper.getView(R.id.ratingbar)).setRating(0.0f);
                        }
                    }

                    break;
                case 5:
                    RLVideoLayout v = helper.getView(R.id.lay);
                    v.setupListeners();
                    break;

                case 6:
                    homeworkSubmitHelper.bindViewHolder(helper);

                    break;
                case 7:
                    bindFlower(helper, item);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * The icon follows the bean's flowerstatus: "0" shows the send-flower image and any other
     * value the already-sent image. The click listener is set again on every bind, so it always
     * holds the current item.
     */
    public final void bindFlower(BaseViewHolder helper, MultiItemEntity item) {
        RelativeLayout parent = helper.getView(R.id.flowerlay);
        ImageView img = helper.getView(R.id.flowerimg2);


        String flowerstatus = ((MultipleRepeatItemBean) item).flowerstatus;
        parent.setVisibility(View.VISIBLE);
        img.setImageResource(flowerstatus.equals("0") ? R.drawable.homework_songhua : R.drawable.homework_yisong);
        img.setOnClickListener((v) -> sendFlower(item, img, v));

    }

    private void sendFlower(MultiItemEntity item, ImageView img, View v) {
        MultipleRepeatItemBean bean = (MultipleRepeatItemBean) item;

        // The status is read from the bean at click time, so after a successful send sets it to
        // "1", further taps only show the already-sent toast.
        if (bean.flowerstatus.equals("0")) {
            //没送过花
            Ask4SendflowerBean ask = new Ask4SendflowerBean();
            ask.setHc_id(bean.hc_id);
            // The request is posted without a progress dialog; the popup and the state change
            // happen in the callback.
            CommonUtils.stringHelper.postNoDialog(ask, (o, k) -> onFlowerSent(img, item, o, k));

        } else {
            CommonUtils.showToast("已送过花了哦");
        }
    }

    /**
     * Shows the popup at the bottom centre, then updates the icon and the bean directly without
     * notifying the adapter, so the row stays the same when it is next rebound.
     */
    private void onFlowerSent(ImageView img, MultiItemEntity item, Response o, Object k) {

        HomeworkFlowerPopup popup = new HomeworkFlowerPopup(host.getActivity());
        popup.showAtLocation(img, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        img.setImageResource(R.drawable.homework_yisong);
        MultipleRepeatItemBean bean1 = (MultipleRepeatItemBean) item;
        bean1.flowerstatus = "1";

    }

    /**
     * Adapter position of the single expanded step row. It starts at 0, so the first row is
     * expanded, and recorder updates for any other row are ignored.
     */
    public int openPosition = 0;

    public final void bindRecordItem2(BaseViewHolder helper, MultipleRepeatItemBean item) {

        Stepmodelinfo stepmodelinfo = item.jjModel;

        // Open and closed layouts share one recycled view, so both visibilities are set on every
        // bind to undo what the view showed before.
        if (helper.getAdapterPosition() == openPosition) {
            helper.getView(R.id.lay_open).setVisibility(View.VISIBLE);
            helper.getView(R.id.lay_close).setVisibility(View.GONE);

            bindOpenItem(helper, stepmodelinfo);
        } else {
            helper.getView(R.id.lay_open).setVisibility(View.GONE);
            helper.getView(R.id.lay_close).setVisibility(View.VISIBLE);

            bindCloseItem(helper, stepmodelinfo);
        }
    }

    public final void bindCloseItem(BaseViewHolder helper, Stepmodelinfo jjModel) {
        String text = jjModel.getModel_text();

        // Model text holds up to two lines separated by "@@", escaped because split takes a regex.
        // Exactly two parts fill both titles, e.g. "Hello@@你好" gives "Hello" and "你好". Any other
        // count shows the whole text on one line: "a@@b@@c" keeps its markers, and "a@@" also
        // stays whole because split drops trailing empty strings.
        String cq = "\\@\\@";
        String[] texts = text.split(cq);
        if (texts.length == 2) {
            helper.getView(R.id.close_title2).setVisibility(View.VISIBLE);
            helper.setText(R.id.close_title1, texts[0].trim());
            helper.setText(R.id.close_title2, texts[1].trim());
        } else {
            helper.setText(R.id.close_title1, jjModel.getModel_text().trim());
            helper.getView(R.id.close_title2).setVisibility(View.GONE);
        }
        Ans4Gethomework homework = host.getRepeatreadData().jjHomeWork;

        // The flag marks steps that already have an entry in the host's jjHomeWork answer.
        if (hasHomework(jjModel.getModel_id(), homework)) {
            helper.getView(R.id.fread_flag2).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.fread_flag2).setVisibility(View.GONE);
        }
    }

    /**
     * True when findHomework returns an entry; false for a null answer, missing data or no
     * matching model id.
     */
    public final boolean hasHomework(String modelId, Ans4Gethomework answer) {
        Gethomeworkinfo info = findHomework(modelId, answer);
        return info != null;
    }

    public final void bindOpenItem(BaseViewHolder helper, Stepmodelinfo jjModel) {
        String text = jjModel.getModel_text();
        String cq = "\\@\\@";
        String[] texts = text.split(cq);

        // Uses the same two-line split as the closed layout and also logs both parts for
        // debugging.
        if (texts.length == 2) {
            ErrorLogger.debug("modelid " + jjModel.getModel_id() + " " + texts[0].trim());
            ErrorLogger.debug("modelid " + jjModel.getModel_id() + " " + texts[1].trim());
            helper.setText(R.id.title, texts[0].trim());
            helper.getView(R.id.title2).setVisibility(View.VISIBLE);
            helper.setText(R.id.title2, texts[1].trim());
        } else {
            helper.setText(R.id.title, jjModel.getModel_text().trim());
            helper.getView(R.id.title2).setVisibility(View.GONE);
        }

        int position = helper.getAdapterPosition();
        Ans4Gethomework homework = host.getRepeatreadData().jjHomeWork;

        boolean hasHomework = hasHomework(jjModel.getModel_id(), homework);
        if (hasHomework) {
            helper.getView(R.id.fread_flag).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.fread_flag).setVisibility(View.GONE);
        }

        //页数
        helper.setText(R.id.pagenum, (1 + position) + "/" + host.getRepeatreadData().ans4Stepmodel.getRlt_data().size());
        // The playing layout is reset here; bindPlayback, called at the end, sets the final idle
        // or playing state.
        helper.getView(R.id.lay_playing).setVisibility(View.GONE);
        ((ImageView) helper.getView(R.id.img_myrecord)).setVisibility(View.VISIBLE);

        final Stepmodelinfo stepmodelinfo = jjModel;
        // The play icon is coloured when a recording exists and grey otherwise.
        if (hasHomework) {
            ((ImageView) helper.getView(R.id.img_myrecord)).setImageResource(R.drawable.fread_play);
        } else {

            ((ImageView) helper.getView(R.id.img_myrecord)).setImageResource(R.drawable.fread_play_grey);
        }

        //开场景播放
        helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing the step's own audio is refused while recording. The host's playing path
                // is cleared first, and the position captured at bind time goes with the Program
                // to the activity.
                if (presenter.manager.recording) {
                    CommonUtils.showToast("正在录音...");
                    return;
                }
                host.setPlayingPath(null);
                Program p = new Program(stepmodelinfo.getModel_audio(), 13);
                p.pagePos = position;
                activity.setSourceWithData(p.url, p);
            }
        });

        //开场录音 播放动画

        switch (stepmodelinfo.getCustomModelInfoBean().title_play_status) {
            // title_play_status 0 to 3 picks one of four title frames; any other value leaves
            // whatever image the recycled view already had.
            case 0:

                ((ImageView) helper.getView(R.id.img_title)).setImageResource(R.drawable.fread_p1);
                break;
            case 1:
                ((ImageView) helper.getView(R.id.img_title)).setImageResource(R.drawable.fread_p2);
                break;
            case 2:

                ((ImageView) helper.getView(R.id.img_title)).setImageResource(R.drawable.fread_p3);
                break;
            case 3:

                ((ImageView) helper.getView(R.id.img_title)).setImageResource(R.drawable.fread_p4);
                break;
        }
        ;

        // The record button is bound first, then playback, both from the step's custom model
        // state.
        bindRecordButton(helper, stepmodelinfo);
        bindPlayback(helper, stepmodelinfo);
    }

    @Override
    public void onRecordingUpdated(String t, Stepmodelinfo model) {
        // Only the expanded row shows record controls, so updates for unknown steps or other rows
        // are dropped. The elapsed-time text is stored on the row's model, and rebinding the row
        // makes bindRecordButton show its recording state.
        int position = indexOfModel(model.getModel_id());
        if (position == -1) return;
        if (position != openPosition) return;
        //更新录音布局
        MultipleRepeatItemBean item = (MultipleRepeatItemBean) getData().get(position);
        item.jjModel.getCustomModelInfoBean().recording_updatetime = t;
        notifyItemChanged(position);
    }

    /**
     * Scans the rows in order and returns the first one whose step model id equals modelId,
     * skipping rows without a step model. Returns -1 when none match.
     */
    public int indexOfModel(String modelId) {
        List<MultiItemEntity> data = getData();
        for (int i = 0; i < data.size(); i++) {
            Stepmodelinfo modelinfo = ((MultipleRepeatItemBean) data.get(i)).jjModel;
            if (modelinfo != null) {
                if (modelinfo.getModel_id().equals(modelId)) return i;
            }
        }
        return -1;
    }

    /**
     * Setting the stored time to null makes bindRecordButton see it as empty and show the idle
     * record button again, for the expanded row only.
     */
    @Override
    public void onRecordCleared(Stepmodelinfo model) {
        int position = indexOfModel(model.getModel_id());
        if (position == -1) return;
        if (position != openPosition) return;
        //更新录音布局
        MultipleRepeatItemBean item = (MultipleRepeatItemBean) getData().get(position);
        item.jjModel.getCustomModelInfoBean().recording_updatetime = null;
        notifyItemChanged(position);
    }

    @Override
    public void onRecordSuccess(Stepmodelinfo model) {
        CommonUtils.logDebug("录音成功");
        host.saveRecord(model);
    }

    @Override
    public void onStartRecording() {
        CommonUtils.logDebug("开始录音");
        host.startRecordingRequest();
    }

    /**
     * Handled like a cleared recording, so the row goes back to its idle state.
     */
    @Override
    public void onRecordDeleted(Stepmodelinfo model) {
        onRecordCleared(model);
    }

    @Override
    public Activity onGetContext() {
        return host.getActivity();
    }

    // 供适配器外部的权限回调读取 mContext
    public static Context contextForTrial(RepeatreadAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * Same as contextForTrial, for the storage permission callback.
     */
    public static Context contextForStorageTrial(RepeatreadAdapter adapter) {
        return adapter.mContext;
    }

    /**
     * 跟读项的按钮显示
     *
     * @param helper
     * @param modelinfo
     */
    public final void bindRecordButton(BaseViewHolder helper, Stepmodelinfo modelinfo) {
        // An empty recording_updatetime means idle, and a tap requests permissions first. A
        // non-empty value means recording: the row shows that text as elapsed time, and a tap on
        // the recording layout calls recordStep again to toggle recording.
        try {
            //开始录音
            if (CommonUtils.isEmptyStr(modelinfo.getCustomModelInfoBean().recording_updatetime)) {
                ((TextView) helper.getView(R.id.txt_domyrecord)).setText("点击录音");
                helper.getView(R.id.img_dorecord).setVisibility(View.VISIBLE);
                helper.getView(R.id.lay_dorecording).setVisibility(View.GONE);
                ((ImageView) helper.getView(R.id.img_dorecord)).setOnClickListener((View view) -> {
                    requestRecordPermission(modelinfo, view);
                });
            } else {
                //录音讲解中
                ((TextView) helper.getView(R.id.txt_domyrecord)).setText("点击结束");
                helper.getView(R.id.img_dorecord).setVisibility(View.GONE);
                helper.getView(R.id.lay_dorecording).setVisibility(View.VISIBLE);
                ((RelativeLayout) helper.getView(R.id.lay_dorecording)).setOnClickListener((View view) -> {
                    onRecordLayoutClick(modelinfo, view);
                });

                ((TextView) helper.getView(R.id.dorecoding_leftime)).setText(modelinfo.getCustomModelInfoBean().recording_updatetime);
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    private void onRecordLayoutClick(Stepmodelinfo modelinfo, View view) {
        presenter.recordStep(modelinfo);
    }

    private void requestRecordPermission(Stepmodelinfo modelinfo, View view) {
        //还未录音 请求录音
        if (PlatformHelper.INSTANCE.hasScopedStorage()) {
            PermissionUtils.requestPermissionsFromActivity(activity, new RecordAudioPermissionCallback(this, modelinfo), Manifest.permission.RECORD_AUDIO);
        } else {
            PermissionUtils.requestPermissionsFromActivity(activity, new RecordStoragePermissionCallback(this, modelinfo),
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * 跟读项的播放操作 and 改变按钮状态
     *
     * @param helper
     * @param stepmodelinfo
     */
    public final void bindPlayback(BaseViewHolder helper, Stepmodelinfo stepmodelinfo) {
        try {
            // playing_startime of -1 is the idle state; any other value is treated as playing.
            if (stepmodelinfo.getCustomModelInfoBean().playing_startime == -1) {//未播放状态
                helper.getView(R.id.img_myrecord).setVisibility(View.VISIBLE);
                helper.getView(R.id.lay_playing).setVisibility(View.GONE);

                ((TextView) helper.getView(R.id.playing_leftime)).setText("0");
                helper.getView(R.id.img_myrecord).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {

                            // Playback is refused while recording_startime is anything other than
                            // -1.
                            if (stepmodelinfo.getCustomModelInfoBean().recording_startime != -1) {
                                ToastUtil.show(mContext, "正在录音...");
                                return;
                            }
                            Ans4Gethomework gethomeworkinfo = (Ans4Gethomework) host.getRepeatreadData().get("Daa_Homework");
                            Gethomeworkinfo info = findHomework(stepmodelinfo.getModel_id(), gethomeworkinfo);
                            // No homework entry for this step, or an entry with an empty path,
                            // means there is nothing to play.
                            if (info == null || StringUtil.isEmpty(info.getPath())) {
                                ToastUtil.show(mContext, "您还没有录制作业");
                                return;
                            }
                            host.setPlayingPath(info.getPath());
                            //播放录音作业片段
                            stepmodelinfo.getCustomModelInfoBean().playing_startime = System.currentTimeMillis();

                            Program program = new Program(info.getPath(), 14);
                            program.pagePos = helper.getAdapterPosition();
                            activity.setSourceWithData(program.url, program);

                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }

                    }
                });

            } else {
                //播放讲解中
                helper.getView(R.id.img_myrecord).setVisibility(View.GONE);
                helper.getView(R.id.lay_playing).setVisibility(View.VISIBLE);

                Gethomeworkinfo info = findHomework(stepmodelinfo.getModel_id(), ((Ans4Gethomework) host.getRepeatreadData().get("Daa_Homework")));

                // Progress is shown only when the activity is playing a Program whose url equals
                // this step's homework path. The position becomes whole seconds, e.g. 12500 ms
                // shows "12". Each bind in this state asks the host for another refresh, so the
                // refreshes go on while playing_startime stays set.
                if (activity.isPlaying()) {
                    Object data2 = activity.getAudioData();

                    if (data2 instanceof Program &&
                            ((Program) data2).url
                                    .equals(info.getPath())) {
                        ((TextView) helper.getView(R.id.playing_leftime)).setText("" + ((activity.getPosition()) / 1000));
                    }
                }

                //每隔0.8秒更新播放进度
                host.postRefresh(stepmodelinfo, 800);
            }

        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    //找到当前课时的当前步骤的作业
    public final Gethomeworkinfo findHomework(String model_id, Ans4Gethomework gethomeworkinfo) {
        // Returns the first entry whose model id equals model_id, or null when the answer, its
        // result data or its list is null, or when nothing matches.
        Gethomeworkinfo info = null;
        if (gethomeworkinfo != null && gethomeworkinfo.getRlt_data() != null && gethomeworkinfo.getRlt_data().getList() != null) {
            List<Gethomeworkinfo> list = gethomeworkinfo.getRlt_data().getList();
            for (Gethomeworkinfo info1 : list) {
                if (info1.getModel_id().equals(model_id)) {
                    info = info1;
                    break;
                }
            }
        }
        return info;
    }

    /**
     * Teacher homework rows are bound entirely by HomeworkStatusBinder, using the host's activity
     * and data.
     */
    public final void bindHomeworkItem(BaseViewHolder helper, MultipleRepeatItemBean bean, AudioBtnManager audioBtnManager) {

        //非录跟读的提交作业样式
        HomeworkStatusBinder.bindHomeworkStatus(host.getActivity(), helper, bean.jjHomewrok, host.getRepeatreadData(), audioBtnManager);
    }

    /**
     * Everything the adapter needs from its screen: lesson data, an activity, a signal that
     * recording starts, the current playback path, saving a finished recording, and delayed row
     * refreshes.
     */
    public interface RepeatreadHost {
        RepeatreadActivityDataBean getRepeatreadData();

        Activity getActivity();

        void startRecordingRequest();

        void setPlayingPath(String path);

        void saveRecord(Stepmodelinfo modelinfo);

        void postRefresh(Stepmodelinfo modelinfo, int i);
    }
}
