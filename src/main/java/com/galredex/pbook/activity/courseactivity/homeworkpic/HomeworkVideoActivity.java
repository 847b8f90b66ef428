/*
 * Screen for shooting, previewing and submitting a video homework for one course step. initLayout
 * reads the Stepinfo extra and then posts the step-model and homework requests. Their answers
 * reach onAfterNet, which fills the hint text, loads the last submitted video path and its
 * thumbnail, and sets the status panel and the submit button from the status code and the submit
 * and maximum counts. The camera button asks for permissions through the two listener classes, and
 * a new intent with a videoPath extra replaces the clip. Uploads run on new threads through
 * HomeworkPageHelper.upload; in auto-upload mode the submit button is hidden and leaving the
 * screen uploads silently.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import app.training.HomeworkPanel;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityHomeworkVideoBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import app.config.AppConfig;
import course.homework.HomeworkRecordLoader;
import homeworkpage.HomeworkPageHelper;
import homeworkpage.HomeworkPicListener;
import app.permission.PermissionUtils;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import toast.ToastUtil;
import app.user.AppPaths;
import app.user.CacheUtils;
import com.galredex.pbook.tools.UserSession;
import app.util2.BitmapSaver;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.PermissionChecker;
import app.util2.StringUtil;

import java.io.File;
import java.util.List;

public class HomeworkVideoActivity extends BaseActivity implements HomeworkPicListener, HomeworkRecordLoader.HistoryCallback, StepHost, INetinfo2Listener {
    /**
     * Static, so the latest homework answer is shared by every instance of this screen. It stays
     * null until the first /course/gethomework.json answer arrives, and onSubmitClick returns
     * early while it is null.
     */
    public static Ans4Gethomework homeworkResult;
    /**
     * Also static. initStepInfo sets it from the Stepinfo extra, and requestStepModel reads it, so
     * initStepInfo must run first.
     */
    public static String stepId;//课时id
    public Stepinfo stepInfo; // 课时信息
    /**
     * Status code string from the homework answer; "0" to "4" are handled. onSubmitClick sets it
     * to "2" locally when redo is chosen.
     */
    public String homeworkStatus;
    public Handler handler;
    public HomeworkPageHelper videoHelper;//作业公共逻辑处理类
    public HomeworkRecordLoader stepPresenter;//作业历史加载类
    public ActivityHomeworkVideoBinding binding;
    public String courseId;
    /**
     * In this class only onRetry sets it.
     */
    public boolean uploading = false;
    public boolean isTrial; // 是否是试用课程
    public HomeworkPanel toastHelper;//处理老师评价逻辑
    /**
     * Clip to preview or upload. Null or empty means there is no clip, which hides the play
     * button.
     */
    public String videoPath;//视频路径
    /**
     * A background thread in onAfterNet writes it, and the handler applies it on the main thread.
     */
    public Bitmap thumbnail;
    public final int updateThumbnailWhat = 102;
    public ProgressDialog progressDialog;//视频上传中的进度框
    public LoginBackVo loginInfo;
    public Ans4Stepmodel stepModel;//作业描述类
    public StepCompletePresenter mediaHelper;
    public HomeworkVideoActivity() {
        // A Handler made with no Looper binds to the thread that builds the activity, which is the
        // main thread, so its messages may change views.
        handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case updateThumbnailWhat:
                        // The update is skipped when the path has been cleared or no bitmap was
                        // produced.
                        if (!TextUtils.isEmpty(videoPath) && thumbnail != null) {
                            binding.ivShooting.setImageBitmap(thumbnail);
                        }
                        break;
                    // Code 10 shows msg.obj, which must be a String, as a short toast. Code 110
                    // dismisses the upload progress dialog.
                    case 10:
                        String hintMessage = (String) msg.obj;
                        ToastUtil.show(getApplicationContext(), hintMessage, 500);
                        break;
                    case 110:
                        hideProgressDialog();
                        break;
                }
                super.handleMessage(msg);
            }

        };

    }

    @Override
    public void initLayout() {

        // The binding must exist before HomeworkPanel and initStepInfo, because both use its
        // views.
        binding = ActivityHomeworkVideoBinding.inflate(getLayoutInflater());
        videoHelper = new HomeworkPageHelper(this);
        setContentView(binding.getRoot());
        toastHelper = new HomeworkPanel(this, binding.layTeacher, binding.radio);
        toastHelper.setImageViews(binding.imgHomeworkStatus, binding.teacherimg);
        toastHelper.setTextViews(binding.homeworkStatus, binding.teacherdesc, binding.teachername, binding.teachertime);
        toastHelper.ratingList = binding.teacherate;
        // Order matters here: initStepInfo sets stepId and courseId, and the two requests after it
        // send those values.
        initStepInfo();
        requestStepModel();
        requestHomework(stepId,courseId);
        binding.rightTwoImg.setOnClickListener(this::onResetClick);
        binding.subhomeworklay.setOnClickListener(this::onSubmitClick);
        binding.headerLeft.setOnClickListener(this::onBackClick);
        // History stays hidden until HomeworkRecordLoader reports records through onResult.
        binding.recordHistory.setVisibility(View.INVISIBLE);
        binding.recordHistory.setOnClickListener(this::onRecordsClick);
        stepPresenter = new HomeworkRecordLoader(this);
        stepPresenter.requestHistory(getStepInfo().getCourse_id(), getStepInfo().getStep_id());
        binding.ivShooting.setOnClickListener(this::onCameraClick);
        binding.ivPlay.setOnClickListener(this::onPreviewClick);
    }

    private void onResetClick(View view) {
        videoHelper.reset();
    }

    /**
     * The guards run in order: a trial course, a busy helper, or a missing status or answer each
     * stop here. The submit and maximum counts arrive as strings and must parse as integers.
     */
    private void onSubmitClick(View view) {
        if (isTrial) {
            ToastUtil.show(this, "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }
        if (videoHelper.isBusy()) {
            return;
        }
        if (homeworkStatus == null || homeworkResult == null || homeworkResult.getRlt_data() == null) {
            return;
        }
        // Status 4 with attempts left switches the page into redo mode instead of uploading. It
        // clears the preview and sets the local status to "2", so the next tap goes to the upload
        // checks. Example: submit_times "1" and max_times "3" enter here, while "3" and "3" fall
        // through to the limit hint.
        if (homeworkStatus.equals("4") && Integer.valueOf(homeworkResult.getRlt_data().getSubmit_times()) < Integer
                .valueOf(homeworkResult.getRlt_data().getMax_times())) {
            toastHelper.showStatus("赶紧去提交作业哦");
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivShooting.setImageResource(R.drawable.icon_pai_video);
            homeworkStatus = "2";
            binding.subhomeworklay.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
            binding.subhomeworklay.setText("提交作业");
            return;
        } else {
            if (Integer.valueOf(homeworkResult.getRlt_data().getSubmit_times()) >= Integer
                    .valueOf(homeworkResult.getRlt_data().getMax_times())) {
                ToastUtil.show(this, getString(R.string.homework_submit_hint));
                return;
            } else {
                if (TextUtils.isEmpty(videoPath)) {
                    ToastUtil.show(this, "请先拍摄再上传哦~");
                    return;
                }
                // The path can be set while the file is gone, so existence is checked again before
                // the dialog.
                File file = new File(videoPath);
                if (file.exists()) {
                    // Remaining attempts shown in the dialog: for example, max 3 minus 1 submitted
                    // gives 2.
                    int num = Integer.valueOf(homeworkResult.getRlt_data().getMax_times())
                            - Integer.valueOf(homeworkResult.getRlt_data().getSubmit_times());
                    CustomDialog.Builder dialog1 = new CustomDialog.Builder(HomeworkVideoActivity.this);
                    dialog1.setTitle(R.string.prompt);
                    String hint = "当前还剩" + num + "次提交机会\n你可以在下方的历史作业记录中查看你所有的作业记录";
                    hint.replace("\\n", "\n");
                    dialog1.setMessage(hint);
                    // On confirm, the progress dialog is shown on the main thread before the
                    // upload starts on a new thread. hideProgressDialog, which the handler's code
                    // 110 also calls, removes it.
                    dialog1.setPositiveButton(R.string.confirm, (dialog, which) -> {
                        showUploadProgress();
                        new Thread(() -> uploadVideo(file)).start();
                        dialog.dismiss();
                    });
                    dialog1.setNegativeButton(R.string.cancel, (dialog, which) -> {
                        dialog.dismiss();
                    });
                    dialog1.setCancelable(true);
                    dialog1.create().show();
                } else {
                    ToastUtil.show(this, "请先拍摄再上传哦~");
                }
            }
        }

    }

    /**
     * Callback from HomeworkRecordLoader. The history button is shown only when it reports true.
     */
    @Override
    public void onResult(boolean result) {
        if (result) {
            binding.recordHistory.setVisibility(View.VISIBLE);
        } else {
            binding.recordHistory.setVisibility(View.INVISIBLE);
        }
    }



    private void onRecordsClick(View view) {
        Intent intent = new Intent(this, MyHomeworkRecordActivity.class);
        intent.putExtra("courseid", getStepInfo().getCourse_id());
        intent.putExtra("stepid", getStepInfo().getStep_id());
        intent.putExtra("isVideo", true);
        startActivity(intent);
    }

    private void onCameraClick(View view) {
        // Both branches ask for camera and audio. The Android 13 branch adds READ_MEDIA_VIDEO, the
        // other adds WRITE_EXTERNAL_STORAGE, and both listeners open CameraActivity the same way
        // on a grant.
        if (PermissionChecker.INSTANCE.isAndroid13()){
            PermissionUtils.requestPermissionsFromActivity(this, new CameraPermissionListener(this),
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO"
                    );
        }else {
            PermissionUtils.requestPermissionsFromActivity(this, new FallbackPermissionListener(this),
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                    );
        }
    }

    private void onPreviewClick(View view) {
        Intent intent = new Intent(HomeworkVideoActivity.this, VideoPlayActivity.class);
        intent.putExtra("videoPath", videoPath);
        // onActivityResult matches request code 100.
        startActivityForResult(intent,100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 101 from the player discards the clip: the path is cleared, the shoot icon
        // is restored and the play button is hidden.
        if (requestCode==100&&resultCode==101){
            videoPath=null;
            binding.ivShooting.setImageResource(R.drawable.icon_pai_video);
            updatePreviewVisibility();
        }
    }


    @Override
    public void initHandler(Message message) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A new intent replaces the current clip with its videoPath extra, which must name a
            // readable video file.
            videoPath = intent.getStringExtra("videoPath");
            // A frame from the clip becomes the shoot button image. The retriever is released in
            // finally, so it is freed even when reading the file throws, and errors from release
            // itself are ignored.
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(videoPath);
                binding.ivShooting.setImageBitmap(media.getFrameAtTime());
            } finally {
                try {
                    media.release();
                } catch (Exception ignored) {
                }
            }
            updatePreviewVisibility();
        }
    }

    public final void updatePreviewVisibility() {
        if (TextUtils.isEmpty(videoPath)) {
            binding.ivPlay.setVisibility(View.GONE);
        } else {
            binding.ivPlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Back goes through finishWithUpload so that auto-upload mode can send the video first. Other
     * keys are passed on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key and returning true keeps the default back handling from finishing
        // the screen without the pending upload.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回事件
            finishWithUpload();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * finish runs right after the upload thread starts, so closing the screen does not wait for
     * the upload.
     */
    public void finishWithUpload() {
        uploadPendingVideo();
        finish();
    }

    public final void uploadPendingVideo() {
        // The clip is uploaded only in auto-upload mode, with a non-empty path to a file that
        // exists. It passes false to videoHelper.upload, while the submit dialog passes true.
        if (videoHelper.isAutoUploadMode()) {
            if (!TextUtils.isEmpty(videoPath)) {
                File file = new File(videoPath);
                if (file.exists()) {
                    new Thread(() -> uploadVideoSilently(file)).start();
                }

            }
        }

    }

    @Override
    public void onAfterNet(String apiPath, Response data, NetErrorBean error, Object tag) {
        // Handles the answer by the API path of the request; other paths are ignored.
        switch (apiPath) {
            case "/course/gethomework.json":
                // An answer of another type is dropped, and the previous homeworkResult stays in
                // place.
                if (!(data instanceof Ans4Gethomework)) {
                    return;
                }
                homeworkResult = (Ans4Gethomework) data;
                GethomeworkRltData rltData = homeworkResult.getRlt_data();
                if (rltData != null) {
                    List<Gethomeworkinfo> list = rltData.getList();
                    if (list != null && list.size() > 0) {
                        // Only the first list entry is used, and its path becomes the clip shown
                        // on the page.
                        Gethomeworkinfo gethomeworkinfo = list.get(0);
                        if (gethomeworkinfo != null) {
                            videoPath = gethomeworkinfo.getPath();
                            if (!TextUtils.isEmpty(videoPath)) {
                                // The 160 by 160 thumbnail is made on a new thread, and the bitmap
                                // is handed to the handler because views may only change on the
                                // main thread.
                                Thread thread = new Thread() {

                                    @Override
                                    public void run() {
                                        super.run();
                                        thumbnail = BitmapSaver.getVideoThumbnail(videoPath, 160, 160);
                                        handler.sendEmptyMessage(updateThumbnailWhat);
                                    }

                                };
                                thread.start();
                            }
                            // Runs at once with the new path, before the thumbnail thread
                            // finishes.
                            updatePreviewVisibility();
                        }
                    }
                }

                if (homeworkResult != null && homeworkResult.getRlt_data() != null) {
                    homeworkStatus = homeworkResult.getRlt_data().getStatus();
                    // An empty status stops here with a toast, before the button state is set.
                    if (CommonUtils.isEmptyStr(homeworkStatus)) {
                        CommonUtils.showToast("获取作业状态失败");
                        return;
                    }
                    // Status "4" hands the answer data to the panel. Values outside "0" to "4"
                    // leave the panel unchanged.
                    switch (homeworkStatus) {

                        case "0":
                            // 下一步上传
                            toastHelper.showStatus("赶紧去提交作业哦");
                            break;
                        case "1":
                        case "2":
                            toastHelper.showStatus("你的作业已经提交给老师");
                            break;
                        case "3":
                            toastHelper.showStatus("老师正在批阅哦");
                            break;
                        case "4":
                            toastHelper.bindData(getThis(), HomeworkVideoActivity.homeworkResult.getRlt_data());
                            break;
                    }

                    // The submit button looks active only when the status is neither "3" nor "4"
                    // and attempts remain. For example, status "2" with 1 of 3 used is active, and
                    // status "3" is not.
                    if (!homeworkStatus.equals("4") && !homeworkStatus.equals("3") && Integer
                            .valueOf(homeworkResult.getRlt_data().getSubmit_times()) < Integer
                            .valueOf(homeworkResult.getRlt_data().getMax_times())) {
                        binding.subhomeworklay.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
                    } else {
                        binding.subhomeworklay.setBackgroundResource(R
                                .drawable.repeatread_homework_unsub_style_shape);
                    }
                    // Status "4" with attempts left overrides the grey look set just above and
                    // labels the button for redo, which matches the redo branch in onSubmitClick.
                    if (homeworkStatus.equals("4") && Integer
                            .valueOf(homeworkResult.getRlt_data().getSubmit_times()) < Integer
                            .valueOf(homeworkResult.getRlt_data().getMax_times())) {
                        binding.subhomeworklay.setBackgroundResource(R.drawable.homeworkpic_submit_select_styleshape);
                        binding.subhomeworklay.setText("重做");
                    }
                    // Auto-upload mode hides the teacher and status views after they have been
                    // filled above.
                    if (videoHelper.isAutoUploadMode()){
                        binding.layTeacher.setVisibility(View.GONE);
                        binding.imgHomeworkStatus.setVisibility(View.GONE);
                        binding.homeworkStatus.setVisibility(View.GONE);
                        binding.layLine.setVisibility(View.GONE);
                    }
                }
                break;

            case "/course/stepmodel.json":
                if (data instanceof Ans4Stepmodel) {
                    stepModel = (Ans4Stepmodel) data;
                    List<Stepmodelinfo> stepmodelinfoList = stepModel.getRlt_data();
                    // The first entry's model text becomes the hint. An empty or missing list
                    // leaves the hint as it was.
                    if (stepmodelinfoList != null && stepmodelinfoList.size() > 0) {
                        Stepmodelinfo stepmodelinfo = stepmodelinfoList.get(0);
                        if (stepmodelinfo != null) {
                            String model_text = stepmodelinfo.getModel_text();
                            binding.tvHint.setText(model_text);
                        }
                    }
                }
                break;
        }

    }

    public final void initStepInfo() {
        // The stepinfo extra must be present, because the lines below dereference it.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        TrainingCertificateFlow certificateFlow = new TrainingCertificateFlow(getThis(), stepInfo);
        certificateFlow.requestCertificate();
        stepId = stepInfo.getStep_id();
        courseId = stepInfo.getCourse_id();
        isTrial = stepInfo.istry();
        String name = stepInfo.getStep_name();
        if (StringUtil.isNotEmpty(name)) {
            binding.headerText.setText(name);
        }
        // The mode check comes after videoHelper.init. In auto-upload mode the presenter is
        // initialised and the submit button is hidden, so uploads happen only on leaving.
        videoHelper.init();
        mediaHelper = new StepCompletePresenter(this);
        if (videoHelper.isAutoUploadMode()){
            mediaHelper.init();
            binding.subhomeworklay.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes the shared cache directory each time this screen is destroyed.
        CacheUtils.delete(AppPaths.cacheDir);
    }


    @Override
    public Ans4Stepmodel getStepModel() {
        return stepModel;
    }

    private void onBackClick(View view) {
        finishWithUpload();
    }

    public final void requestStepModel() {
        // customer_id is sent only when the logged-in user has both a phone and an id; otherwise
        // the request goes without it.
        loginInfo = UserSession.getLoginInfo();
        Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
        ask4Stepmodel.setStep_id(stepId);
        ask4Stepmodel.setOs_type(DeviceUtils.getDeviceType());
        ask4Stepmodel.setVersion(AppConfig.getVersionName());
        if (loginInfo != null) {
            if (StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
                ask4Stepmodel.setCustomer_id(loginInfo.getCustomer_id());
            }
        }
        // This activity is the listener, so the answer is handled in onAfterNet.
        CommonUtils.stringHelper.postJson(ask4Stepmodel, this);
    }

    /**
     * Takes its ids as arguments, so onRetry can reload the homework from stepInfo.
     */
    public final void requestHomework(String stepId,String courseId) {
        loginInfo = UserSession.getLoginInfo();
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setOs_type(DeviceUtils.getDeviceType());
        ask4gethomework.setVersion(AppConfig.getVersionName());
        if (loginInfo != null) {
            if (StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
                ask4gethomework.setCustomer_id(loginInfo.getCustomer_id());
            }
        }
        ask4gethomework.setCourse_id(courseId);
        ask4gethomework.setStep_id(stepId);
        CommonUtils.stringHelper.postJson(ask4gethomework, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics page start here pairs with the page end in onPause under the same name.
        MobclickAgent.onPageStart("PAGE-Found");
        videoHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PAGE-Found");
        videoHelper.onPause();
    }

    @Override
    public View onFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }

    @Override
    public Ans4Gethomework getHomeworkResult() {
        return homeworkResult;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void onRetry() {
        // Marks an upload as in progress and reloads the homework, so onAfterNet refreshes the
        // status, counts and button.
        uploading = true;
        requestHomework(stepInfo.getStep_id(), stepInfo.getCourse_id());
    }

    @Override
    public void onFinish() {
        finish();
    }

    private void uploadVideo(File videoFile) {
        videoHelper.upload(videoFile, true);
    }

    private void uploadVideoSilently(File videoFile) {
        videoHelper.upload(videoFile, false);
    }

    public final void showUploadProgress() {
        showProgressDialog("正在上传视频,请稍后...").show();
    }

    public final ProgressDialog showProgressDialog(String hint) {
        // The dialog is created once and then reused, and only its message is updated.
        // ProgressDialog.show displays it the first time, and the show in showUploadProgress
        // displays a reused dialog again after a dismiss.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, "", hint);
        }
        progressDialog.setMessage(hint);
        return progressDialog;
    }

    public final void hideProgressDialog() {
        // Does nothing when no dialog exists yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void closeActivity() {
        finish();
    }

}
