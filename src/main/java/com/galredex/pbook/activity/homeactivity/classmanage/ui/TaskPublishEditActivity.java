/*
 * Runs a screen for composing a task: a rich body of text, image, audio and video items in
 * richEditView, plus a title, a description, a reply flag, a trial flag and a list of chosen
 * answers, all sent together through TaskPublishEditVM.publishTask. Media comes from the gallery,
 * the camera, the audio recorder, a video capture screen or a system audio list. Each picked file
 * is uploaded through viewModel.uploadFile, and the shared field uploadType tells onUploadSuccess
 * which kind of item to insert at the cursor once the URL comes back. The isModify extra picks the
 * mode: "1" loads an existing task from the server, "2" fills the form from a passed copy, and
 * anything else starts empty. onCreate must bind views, then listeners, then data, because each
 * step reads fields set by the one before.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.CameraActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.AnswerListAdapter;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.EditAudioView;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.EditImageView;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.EditVideoView;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.IEditView;
import com.galredex.pbook.activity.homeactivity.classmanage.customer.RichEditTextView;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.TaskPublishEditVM;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultBean;
import com.galredex.pbook.bean.classmanage.LearnTaskDetailResultInfo;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.customer.LoadingView;
import com.galredex.pbook.customer.RecordButton;
import com.galredex.pbook.databinding.ActivityTaskPublishBinding;
import com.luck.picture.lib.entity.LocalMedia;

import audio.player.OnPlayStatusListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selector.MediaSelectCallback;

import compress.ImageCompressor;
import compress.CompressListener;

import app.user.CommentActions;
import app.user.AppPaths;

import app.util2.BitmapSaver;
import app.util2.PermissionChecker;
import app.util2.SingleClickListener;

import app.permission.PermissionUtils;
import callback.PermissionCallback;
import selector.MediaPicker;
import toast.ToastUtil;

/**
 * Picks up results from three callback interfaces: CommentActions (which media action the user
 * chose), View clicks (every button routes to onClick) and audio play status changes (which drive
 * the current AudioButton).
 */
public class TaskPublishEditActivity extends ShortAudioBaseActivity
        implements CommentActions.CommentCallback, View.OnClickListener, OnPlayStatusListener {

    /**
     * Handles the gallery or camera picker result. It takes the file path of the first picked item
     * and hands that file to compressImage, which in turn starts the upload.
     */
    public class MediaPickCallback implements MediaSelectCallback<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> selectedList) {
            // With an empty or null selection nothing happens, and the loading view is never
            // shown.
            if (selectedList == null || selectedList.size() == 0) {
                return;
            }

            final LocalMedia item = selectedList.get(0);
            if (item == null) {
                return;
            }

            final String imagePath;
            // Only the first selected item is used. The condition on the next branch reduces to
            // isCompressed() alone, so whenever isCompressed() is true, getCompressPath() is used
            // regardless of isCut().
            if (item.isCut() && !item.isCompressed()) {
                imagePath = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut()
                    && item.isCompressed())) {
                imagePath = item.getCompressPath();
            } else {
                imagePath = item.getPath();
            }

            // Example: an item that was cut but not compressed uses getCutPath(); an item that was
            // neither cut nor compressed falls through to getPath().
            final File imageFile = new File(imagePath);
            compressImage(imageFile);
        }

        @Override
        public void onCancel() {
        }
    }

    // message codes handled by UiHandler
    public static final int MSG_SHOW_LOADING = 1;
    /**
     * For this message obj must carry a file path; an empty path shows an error toast instead of
     * uploading.
     */
    public static final int MSG_UPLOAD_IMAGE = 2;

    /**
     * leaderId and classId come from the launching intent and are sent with every upload, every
     * detail load and the publish call.
     */
    public String leaderId;
    public String classId;
    public String taskId;
    /**
     * Holds "0" or "1"; it is toggled by selectIcon and sent unchanged to publishTask.
     */
    public String canReply = "0";
    /**
     * initData replaces this with the intent extra, so it becomes null when the extra is absent;
     * null matches neither "1" nor "2" and is treated as a new task.
     */
    public String isModify = "0";

    /**
     * Uploads the recording from a fixed file name in the audio directory, tagged "2" so
     * onUploadSuccess inserts it as an audio item.
     */
    private void onRecordFinished(float duration, String filePath) {
        File audioFile = new File(AppPaths.audioDir,"cmt2.mp3");

        uploadMedia(audioFile, "2");
    }

    /**
     * Refreshes answerIds from the adapter first, so the chooser receives the current selection.
     * Request code 200 is handled in onActivityResult, which replaces the answer list.
     */
    private void openAnswerChooser() {
        answerIds = adapter.joinResourceIds(null);

        final Intent new20Intent = new Intent(TaskPublishEditActivity.this,
                ChooseAnswerActivity.class);
        new20Intent.putExtra("classId", classId);
        new20Intent.putExtra("leaderId", leaderId);
        new20Intent.putExtra("answerIds", answerIds);
        startActivityForResult(new20Intent, 200);
    }

    /**
     * Allows at most one EditAudioView in the editor. The record panel is shown only when the
     * count is zero; otherwise a toast appears and the panel stays as it was.
     */
    public final void showAudioRecorder() {
        int recordCount = 0;
        for (int i = 0; i < richEditView.getChildCount(); i++) {
            final View view = richEditView.getChildAt(i);
            if (view instanceof EditAudioView) {
                recordCount = recordCount + 1;
            }
        }
        if (recordCount < 1) {
            hideKeyboard();
            recordLayout.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.show(this, "\u5f55\u97f3\u6700\u591a\u53ea\u80fd\u5f55\u5236\u4e00\u6b21\u54e6~");
        }
    }

    /**
     * Counts the existing EditImageView children. With 0 to 9 images one more may be added, so the
     * editor holds at most 10. A type of "0" opens the gallery and any other value opens the
     * camera; both return through MediaPickCallback.
     */
    public final void openImagePicker(String type) {
        int imageCount = 0;
        for (int i = 0; i < richEditView.getChildCount(); i++) {
            final View view = richEditView.getChildAt(i);
            if (view instanceof EditImageView) {
                imageCount = imageCount + 1;
            }

        }

        if (imageCount < 10) {
            hideKeyboard();
            recordLayout.setVisibility(View.GONE);
            //隐藏起来

            if ("0".equals(type)) {
                MediaPicker.pickFromGallery(TaskPublishEditActivity.this,
                        new MediaPickCallback());
            } else {
                MediaPicker.takePhoto(TaskPublishEditActivity.this, new MediaPickCallback());
            }

        } else {
            ToastUtil.show(this, "\u6700\u591a\u53ea\u80fd\u4e0a\u4f2010\u5f20\u56fe\u7247\u54e6~");
        }
    }


    /**
     * Allows a single EditVideoView. When none exists it opens the capture screen, and the video
     * path is handled later in onNewIntent through its "videoPath" extra.
     */
    public final void checkVideoAndRecord() {
        int videoCount = 0;
        for (int i = 0; i < richEditView.getChildCount(); i++) {
            final View view = richEditView.getChildAt(i);
            if (view instanceof EditVideoView) {
                videoCount = videoCount + 1;
            }
        }
        if (videoCount < 1) {
            hideKeyboard();
            recordLayout.setVisibility(View.GONE);
            //隐藏起来
            openCamera();
        } else {
            ToastUtil.show(this, "\u89c6\u9891\u6700\u591a\u53ea\u80fd\u4e0a\u4f20\u4e00\u6b21\u54e6~");
        }
    }

    /**
     * Parses the stored JSON body and rebuilds the editor items from it. uiHandler and audioPlayer
     * are passed in so that the rebuilt items can post messages and play audio. Gson returns null
     * for null or empty input, which leaves the editor untouched, and malformed JSON is caught and
     * only printed.
     */
    public final void fillContent(String cnt) {
        Gson gson = new Gson();
        try {
            CreateQuestionOrReplyUploadBean bean = gson.fromJson(cnt,
                    CreateQuestionOrReplyUploadBean.class);
            if (bean != null) {
                List<QuestionOrReplyUploadInfo> list = bean.getData();
                richEditView.fillItems(list, uiHandler, audioPlayer);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Compresses at quality 100 and uses isNotEmpty as the filter predicate. The loading view
     * turns on in onStart and stays visible through the upload, until onUploadSuccess or
     * onErrorMessage hides it. A compression error hides it at once and shows a toast.
     */
    public final void compressImage(File imageToUpload) {
        ImageCompressor.with(TaskPublishEditActivity.this)
                .load(imageToUpload)
                .setQuality(100)
                .filter(TaskPublishEditActivity::isNotEmpty)
                .setListener(new CompressListener() {
                    @Override
                    public void onStart() {
                        loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(File imageToUpload) {
                        uploadMedia(imageToUpload, "1");

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (loadingView.getVisibility() == View.VISIBLE) {
                            loadingView.setVisibility(View.GONE);
                        }
                        ToastUtil.show(TaskPublishEditActivity.this, "\u56fe\u7247\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    }
                }).start();
    }

    /**
     * Must run after initView, because it reads the view fields set there. It also must run before
     * initData, so that the detail result requested there already has an observer. The LiveData
     * observers are tied to this activity's lifecycle.
     */
    public final void bindListeners() {

        addStateListener(this);

        ivBack.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        ivSelectImage.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        ivHide.setOnClickListener(this);
        selectIcon.setOnClickListener(this);
        binding.headerBinding.selectTryIcon.setOnClickListener(this);

        // The recorded time and path are forwarded, but onRecordFinished uploads its own fixed
        // file.
        recordButton.setAudioFinishRecorderListener((time, path) -> {

            onRecordFinished(time, path);
        });

        // Opens the system audio list with request code 100; the chosen URL and name come back in
        // onActivityResult.
        binding.footerBinding.ivSystemAudio.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                Intent intent = new Intent(TaskPublishEditActivity.this,
                        SelectSystemAudioActivity.class);
                intent.putExtra("classId", classId);
                startActivityForResult(intent, 100);

            }
        });

        // Emits the result of loadTaskDetail, which initData requests only in modify mode "1".
        viewModel.getTaskDetail().observe(TaskPublishEditActivity.this, result -> {

            onTaskDetailLoaded(result);
        });

        // Each uploaded URL is routed by the current uploadType.
        viewModel.getUploadedFileUrl().observe(this, responseUrl -> {
            onUploadSuccess(responseUrl);
        });

        viewModel.getPublishResult().observe(this, result -> {
            onPublishResult(result);
        });

        viewModel.getErrorMsg().observe(this, errorMsg -> {

            onErrorMessage(errorMsg);
        });
    }

    /**
     * Tests whether a touch falls outside the focused EditText, using the view's rectangle in
     * window coordinates. The bounds are exclusive. Example: a view at left 100 with width 200 has
     * right 300, so a touch at x = 300 counts as outside. A null or non-EditText view returns
     * false, so the keyboard stays.
     */
    public final boolean isTouchOutside(View v, MotionEvent ev) {
        if ((v != null) && (v instanceof EditText)) {
            final int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !((ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom));
        }
        return false;
    }

    /**
     * When rlt_data is null, it shows rlt_msg, or the net_error string if that is empty. Otherwise
     * it fills every field from the server copy, including the answer ids and the answer list.
     */
    public final void onTaskDetailLoaded(LearnTaskDetailResultBean bean) {
        LearnTaskDetailResultInfo info = bean.getRlt_data();
        if (info != null) {
            answerIds = info.getAnswer_ids();
            adapter.setDataWithAddButton(info.getAnswer_list());
            fillContent(info.getTask_info());
            taskTitleInput.setText(info.getTask_name());
            taskDescInput.setText(info.getTask_desc());

            canReply = info.getCan_reply();
            if ("0".equals(canReply)) {
                selectIcon.setImageResource(R.drawable.icon_no_select_green);

            } else {
                selectIcon.setImageResource(R.drawable.icon_selected_green);

            }

            // Only "1" and "0" change trialEnabled; any other status keeps the previous value, and
            // the icon below then shows that value.
            String trail = info.getTrial_status();
            if ("1".equals(trail)) {
                trialEnabled = true;

            } else if ("0".equals(trail)) {
                trialEnabled = false;

            }
            //show state icon
            if(trialEnabled){
                binding.headerBinding.selectTryIcon.setImageResource(R.drawable.icon_selected_green);

            }else{
                binding.headerBinding.selectTryIcon.setImageResource(R.drawable.icon_no_select_green);

            }

        } else {
            if (TextUtils.isEmpty(bean.getRlt_msg())) {
                showToast(getString(R.string.net_error));
            } else {
                showToast(bean.getRlt_msg());
            }
        }
    }

    /**
     * Called back by CommentActions after openImageChooser. Position 0 is the gallery, 1 is the
     * camera and 2 is video capture; any other position is ignored. On Android 13 and later the
     * media-specific read permissions are requested instead of WRITE_EXTERNAL_STORAGE. A denial
     * does nothing.
     */
    @Override
    public void onActionClicked(int position) {
        switch (position) {
            case 0: //图片
            {
                if (PermissionChecker.INSTANCE.isAndroid13()) {

                    PermissionCallback callback = new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> list) {
                            openImagePicker("0");

                        }

                        @Override
                        public void onDenied(List<String> list) {

                        }
                    };
                    PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this,
                            callback,
                            Manifest.permission.READ_MEDIA_IMAGES
                    );
                } else {

                    PermissionCallback callback = new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> list) {
                            openImagePicker("0");

                        }

                        @Override
                        public void onDenied(List<String> list) {

                        }
                    };
                    PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this,
                            callback,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }

                break;
            }
            case 1:
            {

                PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> list) {
                        openImagePicker("1");

                    }

                    @Override
                    public void onDenied(List<String> list) {

                    }
                }, Manifest.permission.CAMERA

                );

                break;
            }
            case 2:
            {

                if (PermissionChecker.INSTANCE.isAndroid13()) {

                    PermissionCallback callback = new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> list) {
                            checkVideoAndRecord();

                        }

                        @Override
                        public void onDenied(List<String> list) {

                        }
                    };
                    PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this,
                            callback,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                    );


                } else {

                    PermissionCallback callback = new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> list) {
                            checkVideoAndRecord();

                        }

                        @Override
                        public void onDenied(List<String> list) {

                        }
                    };
                    PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this,
                            callback,
                            Manifest.permission.CAMERA,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );

                }

                break;
            }
            default:
                break;
        }
    }

    /**
     * Starts false, is toggled by the trial icon, is set from the loaded or copied task, and is
     * sent as a boolean to publishTask.
     */
    public boolean trialEnabled = false;

    /**
     * Builds one upload entry per editor child, in on-screen order, then checks the body, title
     * and description in that order. The first failing check shows a toast and stops without
     * publishing. Example: children [text "abc", image, empty text] give two entries, because
     * empty text is skipped.
     */
    public final void submitTask() {
        CreateQuestionOrReplyUploadBean bean = new CreateQuestionOrReplyUploadBean();
        List<QuestionOrReplyUploadInfo> reqData = new ArrayList<QuestionOrReplyUploadInfo>();
        for (int i = 0; i < richEditView.getChildCount(); i++) {
            View view = richEditView.getChildAt(i);
            QuestionOrReplyUploadInfo data = new QuestionOrReplyUploadInfo();
            // IEditView is tested first, so any child that implements it is sent as text even if
            // it is also one of the media view types.
            if (view instanceof IEditView) {
                IEditView tmpView = (IEditView) view;
                String content = tmpView.getContent();
                if (TextUtils.isEmpty(content)) {
                    continue;
                }
                data.setTxt(content);

            } else if (view instanceof EditImageView) {
                EditImageView iv = (EditImageView) view;
                data.setImage(iv.getImageUrl());
            } else if (view instanceof EditAudioView) {
                EditAudioView av = (EditAudioView) view;
                data.setAudio(av.getAudioUrl());
                data.setAudioType(av.getAudioType());
                data.setResource_name(av.getAudioName());
            } else if (view instanceof EditVideoView) {
                EditVideoView vv = (EditVideoView) view;
                data.setVideo(vv.getVideoUrl());
                data.setImage(vv.getPicUrl());
            }

            // A child that matches none of the types still adds an entry with no fields set.
            reqData.add(data);
        }
        if (reqData.size() == 0) {
            ToastUtil.show(TaskPublishEditActivity.this, "\u5185\u5bb9\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }
        bean.setData(reqData);
        // Trimming means a title or description made only of spaces is rejected as empty.
        String taskName = taskTitleInput.getText().toString().trim();
        String taskDesc = taskDescInput.getText().toString().trim();
        if (TextUtils.isEmpty(taskName)) {

            ToastUtil.show(this, "\u6807\u9898\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }

        if (TextUtils.isEmpty(taskDesc)) {
            ToastUtil.show(this, "\u63cf\u8ff0\u4e0d\u53ef\u4e3a\u7a7a");
            return;
        }

        // Answer ids are re-read from the adapter just before sending, so the latest selection is
        // published.
        answerIds = adapter.joinResourceIds(null);

        String publishJson = new Gson().toJson(bean);
        viewModel.publishTask(isModify, taskId, classId, canReply, leaderId,
                taskName, taskDesc, publishJson, answerIds, trialEnabled);

    }


    public AnswerListAdapter adapter;
    /**
     * Filled from the server detail, from the adapter or from the chooser result, and passed to
     * both ChooseAnswerActivity and publishTask.
     */
    public String answerIds;


    /**
     * Starts the capture screen without expecting a result; the video path is handled in
     * onNewIntent. VIDEO_DURATION is 10 * 60 = 600.
     */
    public final void openCamera() {
        final Intent intent = new Intent(TaskPublishEditActivity.this,
                CameraActivity.class);
        intent.putExtra("CAMERA_SOURCE", "004");
        intent.putExtra("VIDEO_DURATION", 10 * 60);
        startActivity(intent);
    }

    /**
     * One fixed file receives every video's cover frame, so each new video overwrites the previous
     * frame before the cover is uploaded.
     */
    public final String videoPicPath = AppPaths.picDir + "task_video_pic.png";

    /**
     * Holds the video URL between the two uploads, until the cover upload finishes and both URLs
     * go into one item.
     */
    public String uploadedVideoUrl;

    /**
     * Only one uploadType field exists, so onUploadSuccess sees the type of the latest call. Types
     * used here: "1" image, "2" audio, "3-0" video file, "3" video cover.
     */
    public final void uploadMedia(File file, String mediaType) {
        this.uploadType = mediaType;
        viewModel.uploadFile(classId, leaderId, file);
    }

    public String uploadType;

    /**
     * Video is a two-step chain. onNewIntent uploads the video as "3-0"; its URL is stored here
     * and the saved cover is uploaded as "3". That second success builds one item with the video
     * URL and the cover URL. Types "1" and "2" insert directly. Any other type only hides the
     * loading and record views.
     */
    public final void onUploadSuccess(String fileUrl) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        recordLayout.setVisibility(View.GONE);
        // "3-0": the video itself was uploaded, its cover picture follows
        if ("3-0".equals(uploadType)) {
            uploadedVideoUrl = fileUrl;

            uploadMedia(new File(videoPicPath), "3");
        } else {
            if ("1".equals(uploadType)) {
                QuestionOrReplyUploadInfo bean = new QuestionOrReplyUploadInfo();
                bean.setImage(fileUrl);
                richEditView.insertMediaAtCursor(bean, uploadType, uiHandler, audioPlayer);
            } else if ("2".equals(uploadType)) {
                QuestionOrReplyUploadInfo bean = new QuestionOrReplyUploadInfo();
                bean.setAudio(fileUrl);
                richEditView.insertMediaAtCursor(bean, uploadType, uiHandler, audioPlayer);
            } else if ("3".equals(uploadType)) {
                QuestionOrReplyUploadInfo bean = new QuestionOrReplyUploadInfo();
                bean.setVideo(uploadedVideoUrl);
                bean.setImage(fileUrl);
                richEditView
                        .insertMediaAtCursor(bean, uploadType, uiHandler, audioPlayer);

            }

        }

    }

    /**
     * Any ViewModel error hides the loading and record views, so an upload failure does not leave
     * the spinner up. An empty message falls back to the net_error string.
     */
    public final void onErrorMessage(String errorMsg) {
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
        }
        recordLayout.setVisibility(View.GONE);
        if (TextUtils.isEmpty(errorMsg)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(errorMsg);
        }
    }

    /**
     * Checks only ACTION_DOWN. The event always continues to super, so the tapped view still
     * receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutside(v, ev)) {
                hideKeyboard();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posts the list refresh event in every mode. Copy mode "2" opens the task list screen and
     * leaves this screen open; the other modes close it.
     */
    public final void onPublishSuccess() {
        postEvent("TeacherTaskOrMessageListRefresh");

        if ("2".equals(isModify)) {
            showToast("\u590d\u5236\u6210\u529f");
            Intent intent = new Intent(this, TeacherTaskOrMessageListActivity.class);
            intent.putExtra("curSource", "0");
            intent.putExtra("leaderId", leaderId);
            intent.putExtra("classId", classId);
            startActivity(intent);
        } else {
            showToast("\u53d1\u5e03\u6210\u529f");
            finish();
        }
    }

    /**
     * Reads the mode and ids from the intent. Mode "1" requests the task from the server, mode "2"
     * fills the form locally from copyContent, and any other value shows an empty form. A null
     * copyContent in mode "2" leaves the form empty but keeps the copy title.
     */
    public final void initData() {
        Intent intent = getIntent();
        LearnTaskDetailResultInfo copyContent = null;
        if (intent != null) {
            leaderId = intent.getStringExtra("leaderId");
            classId = intent.getStringExtra("classId");
            taskId = intent.getStringExtra("taskId");
            isModify = intent.getStringExtra("isModify");
            copyContent = (LearnTaskDetailResultInfo) intent.getSerializableExtra("copyContent");
        }
        if ("1".equals(isModify)) {
            titleView.setText("\u4fee\u6539\u4efb\u52a1");
            viewModel.loadTaskDetail(classId, taskId);
        } else if ("2".equals(isModify)) {
            titleView.setText("\u590d\u5236\u4efb\u52a1");
            if (copyContent != null) {
                fillContent(copyContent.getTask_info());
                taskTitleInput.setText(copyContent.getTask_name());
                taskDescInput.setText(copyContent.getTask_desc());
                canReply = copyContent.getCan_reply();
                if ("0".equals(canReply)) {
                    selectIcon.setImageResource(R.drawable.icon_no_select_green);

                } else {
                    selectIcon.setImageResource(R.drawable.icon_selected_green);

                }
                String trail = copyContent.getTrial_status();
                if ("1".equals(trail)) {
                    trialEnabled = true;

                } else if ("0".equals(trail)) {
                    trialEnabled = false;

                }
                //show state icon
                if(trialEnabled){
                    binding.headerBinding.selectTryIcon.setImageResource(R.drawable.icon_selected_green);

                }else{
                    binding.headerBinding.selectTryIcon.setImageResource(R.drawable.icon_no_select_green);

                }
            }
        } else {
            titleView.setText("\u6dfb\u52a0\u4efb\u52a1");
        }
        // This runs in every mode, so a copied task starts with no answers. In mode "1",
        // onTaskDetailLoaded later replaces both values when the detail arrives.
        answerIds = "";
        adapter.setDataWithAddButton(null);
    }

    public TextView titleView;
    public RichEditTextView richEditView;
    public ImageView ivBack;
    public TextView tvPublish;
    public ImageView ivSelectImage;
    public ImageView ivRecord;
    public ImageView ivHide;
    public RecordButton recordButton;
    public LinearLayout recordLayout;

    public LoadingView loadingView;
    public EditText taskTitleInput;
    public EditText taskDescInput;
    public ImageView selectIcon;

    /**
     * Caches the binding's views in fields that the rest of the class reads, sets the recorder
     * limit to 2 * 60 = 120, and lays the answer list out horizontally. The adapter's add button
     * opens the answer chooser.
     */
    public final void initView() {
        mImmersionBar.statusBarColor(R.color.yhq_green).statusBarDarkFont(true, 0.2f).init();
        titleView = binding.tvTitle;
        richEditView = binding.richEditView;
        ivBack = binding.ivBack;
        tvPublish = binding.tvPublish;
        ivSelectImage = binding.footerBinding.ivSelectImage;
        ivRecord = binding.footerBinding.ivRecord;
        ivHide = binding.footerBinding.ivHide;
        recordButton = binding.footerBinding.btnRecord;

        recordLayout = binding.footerBinding.llRecord;
        loadingView = binding.loadingView;

        taskTitleInput = binding.headerBinding.taskTitleInput;
        taskDescInput = binding.headerBinding.taskDescInput;
        selectIcon = binding.headerBinding.selectIcon;

        recordButton.setMaxTime(2 * 60);

        binding.footerBinding.llRecordHeader
                .setVisibility(View.VISIBLE);

        adapter = new AnswerListAdapter(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        adapter.setAddPictureListener(() -> openAnswerChooser());

    }

    /**
     * Acts only on RESULT_OK with non-null data. Code 100 inserts the chosen system audio directly
     * with type "201", without uploading, since it already has a URL. Code 200 replaces both the
     * answer ids and the shown answer list with the chooser's selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == 100) {
                    final String audioUrl = data.getStringExtra("url");
                    final String audioName = data.getStringExtra("audioName");
                    final QuestionOrReplyUploadInfo bean = new QuestionOrReplyUploadInfo();

                    bean.setAudio(audioUrl);
                    bean.setResource_name(audioName);
                    richEditView.insertMediaAtCursor(bean,
                            "201", uiHandler, audioPlayer);
                } else if (requestCode == 200) {
                    ArrayList answerList = data
                            .getParcelableArrayListExtra("selectAnswerList");
                    answerIds = adapter.joinResourceIds(answerList);
                    adapter.setDataWithAddButton(answerList);
                }

            }
        }
    }

    public ActivityTaskPublishBinding binding;
    public TaskPublishEditVM viewModel;

    /**
     * The order matters: the binding must exist before the ViewModel observers and view fields use
     * it, uiHandler must exist before initData can call fillContent, and initData goes last so
     * that its results reach bound views.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskPublishBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = getActivityScopeViewModel(TaskPublishEditVM.class);

        uiHandler = new UiHandler();

        initView();
        bindListeners();

        initData();
    }


    /**
     * Created in onCreate on the main thread, so the no-argument Handler constructor binds it to
     * the main looper and every case may touch views.
     */
    public class UiHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SHOW_LOADING:
                    loadingView.setVisibility(View.VISIBLE);
                    break;
                case MSG_UPLOAD_IMAGE:
                    // MSG_UPLOAD_IMAGE expects a String in obj; any other type fails at this cast.
                    String path = (String) msg.obj;
                    if (TextUtils.isEmpty(path)) {
                        ToastUtil.show(TaskPublishEditActivity.this, "\u56fe\u7247\u5904\u7406\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                    } else {
                        File file = new File(path);
                        uploadMedia(file, "1");
                    }
                    break;
                case 60: {
                    // arg1 carries the view id of the audio button being played
                    currentAudioButton = TaskPublishEditActivity.this
                            .findViewById(msg.arg1);
                }
                break;
            }
        }
    }

    /**
     * Handed to editor items through fillItems and insertMediaAtCursor so that they can post the
     * messages handled above.
     */
    public UiHandler uiHandler;

    /**
     * Stays null until message 60 arrives; while it is null, play status changes are ignored.
     */
    public AudioButton currentAudioButton;

    /**
     * Removing every pending message stops the handler from touching views after the activity is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        hideKeyboard();
    }

    /**
     * Takes the captured video path, grabs one frame and saves it as the cover, and only then
     * starts the "3-0" video upload. The cover file therefore exists when onUploadSuccess starts
     * the "3" upload. release runs in a finally block even if setDataSource throws; that exception
     * is not caught here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String videoPath = intent.getStringExtra("videoPath");
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            final Bitmap bitmap;
            try {
                media.setDataSource(videoPath);

                bitmap = media.getFrameAtTime();
            } finally {
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            BitmapSaver.save(bitmap, videoPicPath);
            loadingView.setVisibility(View.VISIBLE);
            uploadMedia(new File(videoPath), "3-0");
        }
    }

    /**
     * Started shows the player's duration and the playing state on the current button, and
     * PlaybackCompleted shows it stopped. Every other status is ignored.
     */
    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        if (currentAudioButton == null) {
            return;
        }
        if (status == ShortAudioPlayStatus.Started) {
            final int duration = audioPlayer.getDuration();
            currentAudioButton.showDuration(duration);
            currentAudioButton.showPlaying();
        } else if (status == ShortAudioPlayStatus.PlaybackCompleted) {
            currentAudioButton.showStopped();
        }
    }

    /**
     * Every value emitted by getPublishResult is handled as success; the string itself is not
     * inspected.
     */
    private void onPublishResult(String res) {
        onPublishSuccess();
    }

    /**
     * All header and footer buttons end up here and are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.select_icon == id) {
            // Any value other than "0", including null from the server, counts as selected, so one
            // tap sets it to "0".
            if ("0".equals(canReply)) {
                selectIcon.setImageResource(R.drawable.icon_selected_green);
                canReply = "1";
            } else {
                selectIcon.setImageResource(R.drawable.icon_no_select_green);
                canReply = "0";
            }
        } else if (R.id.select_try_icon == id) {

            trialEnabled = !trialEnabled;
            if(trialEnabled){
                binding.headerBinding.selectTryIcon.setImageResource(R.drawable.icon_selected_green);

            }else{
                binding.headerBinding.selectTryIcon.setImageResource(R.drawable.icon_no_select_green);

            }
        } else if (R.id.iv_back == id) {

            finish();
        } else if (R.id.tv_publish == id) {
            // Publishing needs a confirmation first; only the confirm button calls submitTask.
            displayDialog("", "\u786e\u8ba4\u53d1\u5e03\uff1f", "\u53d6\u6d88", null, "\u786e\u5b9a", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    submitTask();
                }
            });

        } else if (R.id.iv_select_image == id) {


            // The chooser reports the chosen action back through onActionClicked.
            CommentActions.openImageChooser(TaskPublishEditActivity.this,
                    TaskPublishEditActivity.this);
        } else if (R.id.iv_record == id) {

            // On Android 13 and later only RECORD_AUDIO is requested; older versions also ask for
            // WRITE_EXTERNAL_STORAGE. The recorder panel opens only after permission is granted.
            if (PermissionChecker.INSTANCE.isAndroid13()) {

                PermissionCallback callback = new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> list) {
                        showAudioRecorder();
                    }

                    @Override
                    public void onDenied(List<String> list) {

                    }
                };
                PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this,
                        callback,
                        Manifest.permission.RECORD_AUDIO
                );

            } else {
                PermissionCallback callback = new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> list) {
                        showAudioRecorder();
                    }

                    @Override
                    public void onDenied(List<String> list) {

                    }
                };
                PermissionUtils.requestPermissionsFromActivity(TaskPublishEditActivity.this,
                        callback,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
            }


        } else if (R.id.iv_hide == id) {

            recordLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Serves as the compressor's filter predicate; it is true only for a non-null, non-empty
     * string.
     */
    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }
}
