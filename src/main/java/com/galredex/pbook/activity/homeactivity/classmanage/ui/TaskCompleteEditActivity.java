/*
 * Lets a user write a completion entry for a class task: free text plus at most one attachment,
 * which is a photo, a voice recording or a recorded video. An attachment passes from the
 * AddElementDialog choice through a permission request, then the picker, camera or recorder, then
 * Luban compression for images, and into uploadFile. uploadFile records the kind in uploadType and
 * hands the file to TaskCompleteEditVM. The view model's upload result comes back to
 * showUploadedMedia, which reads uploadType to pick the preview and stores the returned URL in
 * uploadInfo. publish serializes the text and uploadInfo to JSON for completeTask, and the
 * completion result closes the page in onPublishSuccess.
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
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.common.ui.ImageViewActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.CameraActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.vm.TaskCompleteEditVM;
import com.galredex.pbook.activity.homeactivity.garden.ui.GetWaterFertilizerActivity;
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent;
import com.galredex.pbook.bean.home.homepage.garden.WaterAndFertilizerCountInfo;
import com.galredex.pbook.bean.wiki.CreateQuestionOrReplyUploadBean;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.customer.AudioButton;
import com.galredex.pbook.databinding.ActivityTaskCompleteEditBinding;
import com.luck.picture.lib.entity.LocalMedia;

import audio.player.OnPlayStatusListener;

import callback.PermissionCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selector.MediaPicker;

import app.permission.PermissionUtils;

import selector.MediaSelectCallback;

import app.user.AppPaths;

import toast.ToastUtil;

import app.util2.CommonUtils;
import app.util2.PermissionChecker;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 功能描述: 作业完成创作
 */
public class TaskCompleteEditActivity extends ShortAudioBaseActivity implements AddElementDialog.OptionSelectListener,
        OnPlayStatusListener {

    public static final int MEDIA_TYPE_IMAGE = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;
    public ActivityTaskCompleteEditBinding binding;
    /**
     * Created in onCreate, so it runs on the main thread's looper; it is passed to radioBtn.bind
     * for a voice attachment and emptied in onDestroy.
     */
    public MessageHandler messageHandler;
    /**
     * Assigned only by a what 60 message carrying a view id in arg1; onPlayStatusChange updates
     * this button, so it must be set before a playback status arrives.
     */
    public AudioButton audioButton;
    public TaskCompleteEditVM viewModel;
    public String classId;
    public String taskId;
    /**
     * Kind of the latest upload request: "0" image, "1" voice, "2" video. Written in uploadFile
     * before the view model call and read later by showUploadedMedia, so each returned URL is
     * interpreted with the kind of the latest request.
     */
    public String uploadType;//上传的文件类型
    /**
     * The single attachment sent with publish; null means none. Each successful upload replaces
     * it, and either delete button sets it back to null.
     */
    public QuestionOrReplyUploadInfo uploadInfo;//待上传的文件

    /**
     * Order matters: the binding must exist before setContentView and the listeners, the handler
     * before any voice binding, and the view model before initData subscribes to its results.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTaskCompleteEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        messageHandler = new MessageHandler();
        addStateListener(this);
        viewModel = getActivityScopeViewModel(TaskCompleteEditVM.class);
        initView();
        initData();
        bindListeners();
    }

    /**
     * @describe 界面一些初始化
     */
    public final void initView() {
        statusBarColor(R.color.pub_color_19caad);
        findViewById(R.id.iv_system_audio).setVisibility(View.GONE);
    }

    /**
     * @describe 获取到事件、初始化数据
     */
    public final void initData() {
        // Either extra may be missing; classId is then null and is still passed to every upload,
        // and taskId is used by publish and by the completion event.
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            taskId = getIntent().getStringExtra("taskId");
        }
        // The observers follow this activity's lifecycle; each view model result goes to exactly
        // one handler: completion info, uploaded URL, or error text.
        viewModel.getCompleteResult().observe(this, this::onPublishSuccess);
        viewModel.getUploadResult().observe(this, this::showUploadedMedia);
        viewModel.getErrorMessage().observe(this, this::showError);
    }

    /**
     * Handles the completion result of publish. Two events, a plain string and one carrying
     * taskId, are posted before the page closes; finish only schedules the close, so the reward
     * screen below can still be started from this context.
     */
    public void onPublishSuccess(WaterAndFertilizerCountInfo waterAndFertilizerCountInfo) {
        postEvent("CompletedPlan");
        postEvent(new PlanCompletedIdEvent(taskId));
        showToast("发布成功");
        finish();
        if (waterAndFertilizerCountInfo != null) {
            String this_time_water_num = waterAndFertilizerCountInfo.getThis_time_water_num();
            String this_time_fertilizer_num = waterAndFertilizerCountInfo.getThis_time_fertilizer_num();
            // The reward screen opens unless both counts equal "0". Example: water "0" and
            // fertilizer "3" opens it with both strings as extras, while "0" and "0" does not. A
            // null count is not equal to "0", so it also opens the screen.
            if (!"0".equals(this_time_water_num) || !"0".equals(this_time_fertilizer_num)) {
                Intent intent = new Intent(this, GetWaterFertilizerActivity.class);
                intent.putExtra("waterNum", this_time_water_num);
                intent.putExtra("fertilizerNum", this_time_fertilizer_num);
                startActivity(intent);
            }
        }
    }

    /**
     * @describe 给控件添加一些点击事件
     */
    public final void bindListeners() {
        binding.ivBack.setOnClickListener(this);
        binding.tvPublish.setOnClickListener(this);
        binding.ivDelete.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);
        binding.ivDeleteImage.setOnClickListener(this);
        binding.footView.ivHide.setOnClickListener(this);
        binding.loadingView.setOnClickListener(this);
        binding.iv.setOnClickListener(this);
        binding.ivVideo.setOnClickListener(this);
        // A finished voice recording arrives in onAudioRecorded rather than onClick; the record
        // panel llRecord only becomes visible after the recording permission is granted.
        binding.footView.btnRecord.setAudioFinishRecorderListener(this::onAudioRecorded);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_publish:
                // Publishing needs confirmation; only the positive button runs publish, and null
                // is passed for the cancel action.
                displayDialog("", "确认发布？", "取消", null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        publish();
                    }
                });
                break;
            case R.id.iv_hide:
                binding.footView.llRecord.setVisibility(View.GONE);
                break;
            case R.id.iv_delete:
                binding.llAudio.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.VISIBLE);
                // Clearing uploadInfo drops the voice clip from the next publish; ivAdd is shown
                // again so another attachment can be chosen.
                uploadInfo = null;
                break;
            case R.id.iv_add:
                showAddElementDialog();
                break;
            case R.id.iv_delete_image:
                // rlImage holds both image and video previews, so the play overlay ivVideo is
                // hidden only when the current attachment is a video.
                if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.getVideo())) {
                    binding.ivVideo.setVisibility(View.GONE);
                }
                binding.rlImage.setVisibility(View.GONE);
                binding.ivAdd.setVisibility(View.VISIBLE);
                uploadInfo = null;
                break;
            case R.id.iv_video:
                // Opens the player in play-only mode only when the current attachment is a video;
                // with an image or no attachment, the tap does nothing.
                if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.getVideo())) {
                    Intent intent = new Intent(this, VideoPlayActivity.class);
                    intent.putExtra("videoPath", uploadInfo.getVideo());
                    intent.putExtra("onlyPlay", true);
                    startActivity(intent);
                }
                break;
            case R.id.iv:
                if (uploadInfo != null && !TextUtils.isEmpty(uploadInfo.getImage())) {
                    ImageViewActivity.toImageView(this, uploadInfo.getImage());
                }
                break;
        }
    }

    /**
     * @describe 显示选择添加项弹窗
     */
    public final void showAddElementDialog() {
        // Enforces the one-attachment rule: the dialog opens only when both the voice row and the
        // image/video area are hidden. The keyboard and the record panel are closed before it is
        // shown.
        if (binding.llAudio.getVisibility() != View.GONE || binding.rlImage.getVisibility() != View.GONE) {
            ToastUtil.show(this, "图片和语音只能上传其中一项哦~");
        } else {
            hideKeyboard();
            binding.footView.llRecord.setVisibility(View.GONE);
            AddElementDialog dialog = new AddElementDialog();
            dialog.setOptionSelectListener(this);
            dialog.show(getSupportFragmentManager(), dialog.getName());
        }
    }

    /**
     * @describe 弹窗选择完毕回调
     */
    @Override
    public void onOptionSelected(int itemPosition) {
        // Each choice requests its permissions first and acts only in onGranted; every onDenied is
        // empty, so a refusal leaves the page unchanged. When isAndroid13 is true, the gallery and
        // video paths ask for the media-specific read permission, and otherwise for
        // WRITE_EXTERNAL_STORAGE.
        switch (itemPosition) {
            case 0://拍照
                PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        MediaPicker.takePhoto(TaskCompleteEditActivity.this, new MediaPickCallback());
                    }

                    @Override
                    public void onDenied(List<String> permissionsDenied) {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case 1://从相册选择图片
                if (PermissionChecker.INSTANCE.isAndroid13()) {
                    PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            MediaPicker.pickImage(TaskCompleteEditActivity.this, new MediaPickCallback());
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied) {

                        }
                    }, Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            MediaPicker.pickImage(TaskCompleteEditActivity.this, new MediaPickCallback());
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied) {

                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case 2://录像
                if (PermissionChecker.INSTANCE.isAndroid13()) {
                    PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            openCamera();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied) {
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            openCamera();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied) {
                        }
                    }, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case 3://录音
                if (PermissionChecker.INSTANCE.isAndroid13()) {
                    PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            // Granting only reveals the record panel; the upload happens later,
                            // when btnRecord reports a finished recording.
                            binding.footView.llRecord.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied) {

                        }
                    }, Manifest.permission.RECORD_AUDIO);
                } else {
                    PermissionUtils.requestPermissionsFromActivity(TaskCompleteEditActivity.this, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            binding.footView.llRecord.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDenied) {

                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    /**
     * No result is read here; a recorded clip is handled when onNewIntent receives an intent with
     * a videoPath extra.
     */
    public final void openCamera() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("CAMERA_SOURCE", "002");
        startActivity(intent);
    }

    /**
     * @describe 选择了图片时的回调
     */
    public class MediaPickCallback implements MediaSelectCallback<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> selectedMediaList) {
            // Only the first selected item is used. An empty or null list, or a null first item,
            // does nothing, and no loading view appears.
            if (selectedMediaList != null && selectedMediaList.size() != 0) {
                LocalMedia mediaFile = selectedMediaList.get(0);
                if (mediaFile != null) {
                    String url;
                    // The second condition reduces to !isCompressed(), because !isCompressed()
                    // already makes the inner clause true. So isCut() without isCompressed() gives
                    // getCutPath(), any other case without isCompressed() gives getPath(), and
                    // isCompressed() gives getCompressPath().
                    if (mediaFile.isCut() && !mediaFile.isCompressed()) url = mediaFile.getCutPath();
                    else if (!mediaFile.isCompressed() && (!mediaFile.isCut() || !mediaFile.isCompressed()))
                        url = mediaFile.getPath();
                    else url = mediaFile.getCompressPath();
                    // Even an already compressed path goes through compressImage, so every picked
                    // image reaches the upload as type "0" through Luban's onSuccess.
                    File file = new File(url);
                    compressImage(file);
                }
            }
        }

        @Override
        public void onCancel() {
        }
    }

    /**
     * @describe 录音结束时的回调
     */
    private void onAudioRecorded(float duration, String localPath) {
        // Uploads the file cmt2.mp3 from AppPaths.recordDir, marked as voice ("1"), so
        // showUploadedMedia will bind the returned URL to the audio row.
        File audioFile = new File(AppPaths.recordDir, "cmt2.mp3");
        uploadFile(audioFile, "1");
    }

    /**
     * @describe 展示上传文件成功后的文件效果
     */
    public final void showUploadedMedia(String url) {
        // Runs for each successful upload. It first hides the loading view, the add button and the
        // record panel, then branches on uploadType. If uploadType matches none of the three
        // kinds, only those views are hidden and uploadInfo is unchanged.
        if (binding.loadingView.getVisibility() == View.VISIBLE) {
            binding.loadingView.setVisibility(View.GONE);
        }
        binding.ivAdd.setVisibility(View.GONE);
        binding.footView.llRecord.setVisibility(View.GONE);
        if ("0".equals(uploadType)) {//图片
            binding.rlImage.setVisibility(View.VISIBLE);
            // An empty URL still marks an image attachment but shows a placeholder drawable; the
            // stored uploadInfo then carries that empty URL.
            if (!TextUtils.isEmpty(url)) {
                CommonUtils.loadImageWithDefaults(this, binding.iv, url, -1);
            } else {
                binding.iv.setImageResource(R.drawable.default_glide_load3);
            }
            uploadInfo = new QuestionOrReplyUploadInfo();
            uploadInfo.setImage(url);

        } else if ("1".equals(uploadType)) {//语音
            binding.llAudio.setVisibility(View.VISIBLE);
            // The audio row receives the URL together with messageHandler and the inherited
            // audioPlayer used for playback.
            binding.radioBtn.bind(url, messageHandler, audioPlayer);
            uploadInfo = new QuestionOrReplyUploadInfo();
            uploadInfo.setAudio(url);

        } else if ("2".equals(uploadType)) {//视频
            // Video reuses the image area: binding.iv already shows the frame taken in
            // onNewIntent, and ivVideo adds the control that opens VideoPlayActivity.
            binding.rlImage.setVisibility(View.VISIBLE);
            binding.ivVideo.setVisibility(View.VISIBLE);
            uploadInfo = new QuestionOrReplyUploadInfo();
            uploadInfo.setVideo(url);
        }
    }

    /**
     * @describe 压缩图片
     */
    public final void compressImage(File file) {
        // Luban runs in the background and reports through the listener. onStart shows the loading
        // view, onSuccess uploads the compressed file as an image, and onError hides the loading
        // view and shows a retry toast. On success the loading view stays until showUploadedMedia
        // or showError hides it.
        Luban.with(this)
                .load(file)
                .ignoreBy(100)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String source) {
                        // Only non-empty paths are passed to compression.
                        return !TextUtils.isEmpty(source);
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        binding.loadingView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onSuccess(File compressedFile) {
                        uploadFile(compressedFile, "0");
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (binding.loadingView.getVisibility() == View.VISIBLE) {
                            binding.loadingView.setVisibility(View.GONE);
                        }
                        ToastUtil.show(TaskCompleteEditActivity.this, "图片处理失败，请重试");
                    }
                }).launch();
    }

    /**
     * @describe 上传文件
     */
    public final void uploadFile(File file, String uploadType) {
        // Stored before the request so the result observer knows which kind of attachment the URL
        // belongs to; a second upload started before the first returns overwrites it.
        this.uploadType = uploadType;
        viewModel.uploadFile(classId, file);
    }

    /**
     * @describe 获取results失败回调
     */
    public final void showError(String error) {
        binding.loadingView.setVisibility(View.GONE);
        // A null or empty message falls back to the generic network error string.
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    /**
     * @describe 确认后发布内容
     */
    public final void publish() {
        String content = binding.et.getText().toString();
        // Publishing needs text or an attachment; whitespace-only text counts as content because
        // only emptiness is checked.
        if (TextUtils.isEmpty(content) && uploadInfo == null) {
            showToast("发布内容不能为空");
            return;
        }
        CreateQuestionOrReplyUploadBean createBean = new CreateQuestionOrReplyUploadBean();
        List<QuestionOrReplyUploadInfo> list = new ArrayList<>();
        // The text item always comes first in the list, even when empty. Example: no text plus an
        // image gives a text item with empty text followed by the image item, while text alone
        // gives a one-item list.
        QuestionOrReplyUploadInfo textInfo = new QuestionOrReplyUploadInfo();
        textInfo.setTxt(content);
        list.add(textInfo);
        if (uploadInfo != null) {
            list.add(uploadInfo);
        }
        createBean.setData(list);
        // The whole bean is serialized with Gson and sent with taskId; the result comes back
        // through getCompleteResult to onPublishSuccess.
        viewModel.completeTask(taskId, new Gson().toJson(createBean));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A representative frame of the clip becomes the preview in binding.iv before the
            // upload starts; errors from release are ignored because the bitmap has already been
            // taken.
            String videoPath = intent.getStringExtra("videoPath");
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(videoPath);
            Bitmap bitmap = media.getFrameAtTime();
            try {
                media.release();
            } catch (Exception ignored) {
            }
            binding.iv.setImageBitmap(bitmap);
            // The loading view is shown here directly because video skips compression, whose
            // onStart shows it for images.
            binding.loadingView.setVisibility(View.VISIBLE);
            uploadFile(new File(videoPath), "2");
        }
    }

    /**
     * @describe 销毁页面时清空一些事件
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, so no queued message touches
        // the binding after the page is destroyed.
        messageHandler.removeCallbacksAndMessages(null);
        hideKeyboard();
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus playStatus) {
        // Started shows the duration and the playing state, and PlaybackCompleted shows the
        // stopped state; any other status, including null, is ignored.
        if (playStatus == ShortAudioPlayStatus.Started) {
            audioButton.showDuration(getDuration());
            audioButton.showPlaying();
        } else if (playStatus == ShortAudioPlayStatus.PlaybackCompleted) {
            audioButton.showStopped();
        }
    }

    /**
     * 功能描述: 自定义一个handler
     */
    public class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // what 1 shows the loading view. what 2 uploads the path in obj as an image, or
                // shows a toast when it is empty. what 60 stores the view whose id is in arg1 as
                // audioButton. Other codes are ignored.
                case 1:
                    binding.loadingView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    String file = (String) msg.obj;
                    if (TextUtils.isEmpty(file)) {
                        ToastUtil.show(TaskCompleteEditActivity.this, "图片处理失败，请重试");
                    } else {
                        uploadFile(new File(file), "0");
                    }
                    break;
                case 60:
                    int viewId = msg.arg1;
                    audioButton = findViewById(viewId);
                    break;
            }
        }
    }
}
