/*
 * Fragment for one repeat-reading step. It shows either a picture or a video of the model, records
 * the user's reading to an MP3, uploads it, and plays back the stored homework recording through
 * PlaybackController. Recording, recording playback and video are kept apart by shared flags
 * (isRecording, isPlaying, musicPlaying), by enabling or disabling buttons, and by broadcasts that
 * let fragments stop each other's recording or video. The receiver and the service binding are set
 * up in onResume and torn down in onPause. Timed UI updates go through handler messages.
 */
package com.galredex.pbook.activity.courseactivity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import app.util2.BitmapSaver;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import toast.ToastUtil;
import listener.RecordStateProvider;
import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * 跟读练习单个Fragment
 */
public class RepeatreadFragment extends Fragment implements RecordStateProvider, ActivityCallback, BVideoView.OnCompletionListener, BVideoView.OnErrorListener, BVideoView.OnInfoListener, BVideoView.OnPlayingBufferCacheListener, BVideoView.OnPreparedListener, BVideoView.OnTotalCacheUpdateListener {

    /**
     * Action of the broadcast built by sendRecordStatus; the extra under the same key is "1" when
     * recording starts and "-1" when it stops or fails.
     */
    public static final String RECSTATUS_ACTION = "com.galredex.pbook.intent.action.RECSTATUS";

    /**
     * MSG_RECORD_DONE is posted when a COMPLETE broadcast arrives, and MSG_VIDEO_DONE after a
     * newprogram broadcast reaches a video step.
     */
    public static final int MSG_RECORD_DONE = 31;
    public static final int MSG_PLAY_DONE = 32;
    public static final int MSG_VIDEO_DONE = 33;

    /**
     * When RadioReceiver gets this action, it stops and deletes its own recording only if the
     * intent's "model_id" extra differs from this step's model_id.
     */
    public static final String ACTION_REC_STOP = "REC_STOP";

    // UI状态
    int playState = 0;

    /**
     * Despite its value, this key holds the serialized Stepmodelinfo: newInstance writes it and
     * onCreateView reads it back.
     */
    private static final String ARG_STEP_INFO = "pageNumber";
    private static final String UPLOAD_RECORD_NAME = "android4uploadrecordmp3";

    // 自定义消息
    private static final int MSG_PLAY_TIMER = 10;
    /**
     * MSG_RECORD_TICK is first posted 500 ms after recording starts, and every stop path removes
     * it. MSG_PLAY_TIMER is posted 900 ms after playback starts.
     */
    private static final int MSG_RECORD_TICK = 13;
    private static final int MSG_STATUS_UPDATE = 14;

    // 当前状态
    boolean musicPlaying = false;
    /**
     * Wall-clock milliseconds taken when recording starts.
     */
    long recordStartTime = 0;

    // 控件
    ImageView recordButton;
    ImageView playButton;
    ImageView mcView;
    TextView playTimeText;
    TextView recordTimeText;
    BVideoView videoView;
    ImageView thumbnailView;
    private ImageView cloverView;
    private ImageView waitImage;
    private ImageView blackCloverView;
    // 播放视频，跟读录制，音频播放三种逻辑互斥。
    boolean videoFinished = false;

    // 上下文
    com.galredex.pbook.service.AudioService radioServiceHandle;
    /**
     * Read from the arguments in onCreateView; every later method assumes it is non-null.
     */
    Stepmodelinfo stepInfo;
    Ans4Gethomework answer;
    /**
     * First entry of the step's homework list whose model_id matches the step's. It stays null
     * when none matches, and togglePlayback then only shows the no-recording icon.
     */
    Gethomeworkinfo homeworkInfo;
    /**
     * A new recorder is created on each recording start; onPause, onDestroy and RadioReceiver
     * check isRecording() before stopping it.
     */
    com.czt.mp3recorder.MP3Recorder recorder;
    /**
     * Timestamp-named MP3 in getMp3Directory. It is uploaded when the user stops recording, and
     * deleted when recording is cut off by pause, destroy or another step's REC_STOP.
     */
    File recordFile;
    /**
     * Created in onCreateView, registered in onResume, unregistered in onPause.
     */
    RadioReceiver radioReceiver;

    private LoginBackVo loginInfo;
    // 缓存服务器
    HttpProxyCacheServer proxyCacheServer = ApplicationController.getInstance().getCacheServer();

    // 绑定服务
    private ServiceConnection serviceConnection = new ServiceConnectionImpl(RepeatreadFragment.this);

    /**
     * Only stepInfo goes into the arguments; _step is not stored.
     */
    public static RepeatreadFragment newInstance(int _step, Stepmodelinfo stepInfo) {
        RepeatreadFragment fragment = new RepeatreadFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STEP_INFO, stepInfo);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True when step_type is "11", which selects the video layout in onCreateView.
     */
    private boolean isVideoStep = false;
    /**
     * Passed to BVideoView.setAK before the video view is set up.
     */
    private String accessKey = "YOUR_BAIDU_AK";

    // 视频播放相关
    static String cachedPath = "";
    /**
     * Playback position saved by pauseVideo just before pausing.
     */
    int videoPosition;

    // 播放状态
    boolean isPlaying = false;
    boolean isRecording = false;

    // 消息队列
    Handler handler = new PlaybackHandler(this);

    // 时间格式
    SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");

    /**
     * Public no-argument constructor so the framework can recreate the fragment; state comes only
     * from the arguments Bundle.
     */
    public RepeatreadFragment() {
    }

    /**
     * Uses getActivity(), so it must only be called while the fragment is attached.
     */
    private void sendRecordStatus(boolean status) {
        Intent i = new Intent();
        i.setAction(RECSTATUS_ACTION);
        i.putExtra(RECSTATUS_ACTION, status ? "1" : "-1");
        getActivity().sendBroadcast(i);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("GXT", "重新进入 " + getId());
        // The receiver listens for playback completion, playing-status changes, new or stopped
        // video, and REC_STOP from other fragments.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galredex.pbook.intent.action.COMPLETE");
        filter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
        filter.addAction("com.galredex.pbook.intent.action3.videoplayer.newprogram");
        filter.addAction("com.galredex.pbook.intent.action3.videoplayer.STOP");
        filter.addAction(ACTION_REC_STOP);
        getActivity().registerReceiver(radioReceiver, filter);
        Intent i = new Intent(getActivity(), RadioPlayback2Service.class);
        // Flags 0 leave out BIND_AUTO_CREATE, so this binding does not start RadioPlayback2Service;
        // it connects only once the service is running.
        getActivity().bindService(i, serviceConnection, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d("GXT", "onpause" + getId());
        getActivity().unregisterReceiver(radioReceiver);
        getActivity().unbindService(serviceConnection);
        // A recording still running when the fragment pauses is stopped and its file deleted
        // instead of uploaded. The play and model buttons are re-enabled and the counter is reset,
        // as in the user-stop path.
        if (recorder != null && recorder.isRecording()) {
            isRecording = false;
            recordButton.setImageResource(R.drawable.rpt_rec_rec);
            recorder.stop();
            sendRecordStatus(false);
            playButton.setClickable(true);
            mcView.setClickable(true);
            handler.removeMessages(MSG_RECORD_TICK);
            recordTimeText.setText("00:30");
            Log.d("GXT", "pause时还在录音中....");
            if (recordFile.exists()) {
                recordFile.delete();
            }
        }
        // Saves the video position and shows the paused overlay if the video is playing.
        pauseVideo();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 获取上下文
        View rootView = inflater.inflate(R.layout.repeatread_fragment_layout, container, false);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.rpt_img_pic);
        recordButton = (ImageView) rootView.findViewById(R.id.rpt_img_rec);
        cloverView = (ImageView) rootView.findViewById(R.id.video_clover);
        mcView = (ImageView) rootView.findViewById(R.id.rpt_img_mc);
        waitImage = (ImageView) rootView.findViewById(R.id.wait_img);
        blackCloverView = (ImageView) rootView.findViewById(R.id.black_video_clover);
        playButton = (ImageView) rootView.findViewById(R.id.rpt_img_play);
        thumbnailView = (ImageView) rootView.findViewById(R.id.video_thumbnail);
        playTimeText = (TextView) rootView.findViewById(R.id.rpt_info_play);
        recordTimeText = (TextView) rootView.findViewById(R.id.rpt_info_rec);
        videoView = (BVideoView) rootView.findViewById(R.id.video_surfaceView);
        TextView textView = (TextView) rootView.findViewById(R.id.rpt_info_desc);
        // Created here so the receiver already exists when onResume registers it.
        radioReceiver = new RadioReceiver();
        loginInfo = UserSession.getLoginInfo();

        // 获取参数
        Bundle args = getArguments();
        // Arguments must carry the step; newInstance always puts it there.
        stepInfo = (Stepmodelinfo) args.getSerializable(ARG_STEP_INFO);

        // Video steps set the AK and reset the video overlay; picture steps load the model picture
        // and bind the model click on mcView.
        if (stepInfo.getStep_type().equals("11")) {
            imageView.setVisibility(View.GONE);
            isVideoStep = true;
            videoView.setVisibility(View.VISIBLE);
            BVideoView.setAK(accessKey);
            resetVideo();
        } else {
            isVideoStep = false;
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(imageView, stepInfo.getModel_pic());
            bindStepClick(mcView, stepInfo);
        }

        if (!StringUtil.isEmpty(stepInfo.getModel_text())) {
            // Text of 68 or more characters is cut to its first 60 plus "...". For example, a
            // 70-character text shows 63 characters, while text of 61 to 67 characters is shown
            // whole.
            if (stepInfo.getModel_text().length() >= 68) {
                textView.setText(stepInfo.getModel_text().substring(0, 60) + "...");
            } else {
                textView.setText(stepInfo.getModel_text());
            }
        }

        recordButton.setOnClickListener(new RecordClickListener(this));
        playButton.setOnClickListener(new PlayClickListener(this));

        // 初始化时更新当前状态
        List<Gethomeworkinfo> list = stepInfo.getGethomeworkRltData().getList();
        // The first homework entry with a non-empty, matching model_id wins. Finding one switches
        // the play button to its playable icon.
        for (Gethomeworkinfo info : list) {
            if (StringUtil.isNotEmpty(info.getModel_id()) && info.getModel_id().equals(stepInfo.getModel_id())) {
                homeworkInfo = info;
                playButton.setImageResource(R.drawable.rpt_rec_play);
                break;
            }
        }

        return rootView;
    }

    /**
     * Derives the thumbnail name from the last URL segment, up to its first dot; for example
     * ".../lesson.mp4" gives "lesson.jpg" in getCacheDirectory. An existing file is loaded.
     * Otherwise loadFromDisk=false starts a background extraction and returns null, and
     * loadFromDisk=true returns null without extracting.
     */
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public Bitmap loadThumbnail(String videoUrl, boolean loadFromDisk) {
        String[] parts = videoUrl.split("/");
        String videoFileName = parts[parts.length - 1];
        // Only the text before the first dot is kept, so "clip.v2.mp4" becomes "clip.jpg".
        String imageFileName = videoFileName.split("\\.")[0] + ".jpg";
        String imagePathName = getCacheDirectory() + imageFileName;
        File imageFile = new File(imagePathName);

        Bitmap bitmap = null;
        if (imageFile.exists()) {
            bitmap = ImageLoader2.loadBitmap(imagePathName, true);
        } else if (!loadFromDisk) {
            new Thread(new FrameSaveTask(videoUrl, imagePathName)).start();
        }

        return bitmap;
    }

    /**
     * Ends with a separator so a file name can be appended directly.
     */
    public String getCacheDirectory() {
        String separator = System.getProperty("file.separator");
        return Environment.getExternalStorageDirectory().getAbsolutePath() + separator + "com.galredex.pbook" + separator + "videocache" + separator;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static Bitmap extractFrame(String path, int thumbnailKind) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bitmap = null;
        try {
            // Remote schemes use the overload that takes a header map (empty here); local paths
            // use the plain path overload.
            if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("widevine://")) {
                retriever.setDataSource(path, new Hashtable<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bitmap = retriever.getFrameAtTime(-1);
        } catch (IllegalArgumentException ex) {
            // Assume this is a corrupt video file
            ex.printStackTrace();
        } catch (RuntimeException ex) {
            // Assume this is a corrupt video file.
            ex.printStackTrace();
        } finally {
            // Release sits in finally so the retriever is freed whether or not extraction threw.
            try {
                retriever.release();
            } catch (RuntimeException ex) {
                // Ignore failures while cleaning up.
                ex.printStackTrace();
            }
        }

        // No frame, for example after a caught exception, yields null before any scaling.
        if (bitmap == null) {
            return null;
        }

        if (thumbnailKind == 1) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int max = Math.max(width, height);
            if (max > 512) {
                float scale = 512f / max;
                int w = Math.round(scale * width);
                int h = Math.round(scale * height);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
            }
        } else if (thumbnailKind == 3) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, 96, 96, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Runs on its own thread, started by loadThumbnail. It grabs the closest frame, writes it to
     * targetPath via BitmapSaver, then calls onFrameLoaded on that same worker thread. If no frame
     * is obtained, nothing is written, so a later loadThumbnail call will try again.
     */
    class FrameSaveTask implements Runnable {
        String sourceUrl;
        String targetPath;

        public FrameSaveTask(String sourceUrl, String targetPath) {
            this.sourceUrl = sourceUrl;
            this.targetPath = targetPath;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
        public void run() {
            Bitmap bitmap = null;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                if (sourceUrl.startsWith("http://") || sourceUrl.startsWith("https://") || sourceUrl.startsWith("widevine://")) {
                    retriever.setDataSource(sourceUrl, new Hashtable<String, String>());
                } else {
                    retriever.setDataSource(sourceUrl);
                }
                bitmap = retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST);
            } catch (IllegalArgumentException ex) {
                // Assume this is a corrupt video file
                ex.printStackTrace();
            } catch (RuntimeException ex) {
                // Assume this is a corrupt video file.
                ex.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ex) {
                    // Ignore failures while cleaning up.
                    ex.printStackTrace();
                }
            }

            if (bitmap != null) {
                BitmapSaver.save(targetPath, bitmap, true);
                onFrameLoaded(bitmap);
            }
        }
    }


    /**
     * Called from FrameSaveTask's worker thread, not the main thread.
     */
    private void onFrameLoaded(Bitmap bitmap) {

    }

    /**
     * 切换播放和暂停
     */
    final void togglePlayback() {
        // Trial courses only get a toast; playback state is left untouched.
        if (stepInfo.istry()) {
            ToastUtil.show(getActivity(), "当前为试用课程，此功能暂未开放，请您购买正式课程");
            return;
        }

        // 如果没有录音，显示无录音图标。
        if (homeworkInfo == null) {
            // Without a matching homework entry there is nothing to play, so only the icon
            // changes.
            playButton.setImageResource(R.drawable.rpt_rec_norec);
            return;
        }

        // 播放录音
        playState = 2;
        if (!(isPlaying)) {
            isPlaying = true;
            playButton.setImageResource(R.drawable.rpt_rec_pause);
            handler.sendEmptyMessageDelayed(MSG_PLAY_TIMER, 900);

            // 禁用录音按钮
            recordButton.setClickable(false);

            // 音频切换
            if (musicPlaying) {
                musicPlaying = false;
                PlaybackController.stop(getActivity());
                mcView.setImageResource(R.drawable.rpt_mc);
            }

            // 播放录音
            Program program = new Program();
            program.url = homeworkInfo.getPath();
            program.title = "";
            program.imageUrl = "";
            program.live = false;
            program.imageUrl = "http://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
            // The program must be set before play() so the controller plays the homework file.
            PlaybackController.setProgram(getActivity(), program, 1);
            PlaybackController.play(getActivity());
        } else {
            // 暂停播放
            isPlaying = false;
            playButton.setImageResource(R.drawable.rpt_rec_play);

            // 启用录音按钮。
            recordButton.setClickable(true);

            // 停止播放
            PlaybackController.stop(getActivity());
            handler.removeMessages(MSG_PLAY_TIMER);
            playTimeText.setText("00:00");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("GXT", "onDestroy " + getId());
        // Same cleanup as onPause for a still-running recording, without restoring the buttons,
        // since the view is going away.
        if (recorder != null && recorder.isRecording()) {
            recorder.stop();
            sendRecordStatus(false);
            Log.d("GXT", "退出时还在录音中....");
            if (recordFile.exists()) {
                recordFile.delete();
            }
        }

        if (videoView != null) {
            videoView.stopPlayback();
        }

        System.gc();
    }

    /**
     * Returns a directory path ending in a separator; toggleRecording combines it with the file
     * name through new File(dir, name).
     */
    private String getMp3Directory() {
        String dir = "";
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = System.getProperty("file.separator");
        dir = sdcardPath + separator + "com.galredex.pbook" + separator;
        dir += "mp3" + separator;
        return dir;
    }

    /**
     * 切换录音和暂停
     */
    final void toggleRecording() {
        try {
            // Trial courses get a toast and no recording starts.
            if (stepInfo.istry()) {
                ToastUtil.show(getActivity(), "当前为试用课程，此功能暂未开放，请您购买正式课程");
                return;
            }

            // 开始录音
            if (!isRecording) {
                isRecording = true;
                recordButton.setImageResource(R.drawable.rpt_rec_recing);

                // 创建文件
                String fileName = System.currentTimeMillis() + ".mp3";
                recordFile = new File(getMp3Directory(), fileName);
                Log.d("GXT", "当前录音文件名： " + fileName);

                // 停止视频播放
                if (isVideoStep) {
                    Intent intent = new Intent();
                    intent.setAction("com.galredex.pbook.intent.action3.videoplayer.STOP");
                    getActivity().sendBroadcast(intent);
                }

                //初始化及配置录音控制器
                recorder = new com.czt.mp3recorder.MP3Recorder(recordFile);
                //开始录音
                recorder.start();
                // Tells listeners that recording started, before the play and model buttons are
                // disabled so nothing plays into the microphone.
                sendRecordStatus(true);

                playButton.setClickable(false);
                mcView.setClickable(false);
                recordStartTime = System.currentTimeMillis();
                // The first record tick is posted 500 ms after start.
                handler.sendEmptyMessageDelayed(MSG_RECORD_TICK, 500);
            } else {
                isRecording = false;
                // The tick is removed before stopping so no stale counter update runs after the
                // reset to 00:30.
                handler.removeMessages(MSG_RECORD_TICK);

                // 更新状态
                recordButton.setImageResource(R.drawable.rpt_rec_rec);
                recorder.stop();
                sendRecordStatus(false);

                playButton.setClickable(true);
                mcView.setClickable(true);
                recordTimeText.setText("00:30");
                // Only a user-stopped recording is uploaded; interrupted ones are deleted
                // elsewhere.
                uploadRecording();
            }
        } catch (Exception e) {
            // Every exception in both branches is logged and the recording state is reset.
            Log.e("GXT", "toggleRecording", e);
            isRecording = false;
            handler.removeMessages(MSG_RECORD_TICK);
            recordButton.setImageResource(R.drawable.rpt_rec_rec);
            sendRecordStatus(false);
            playButton.setClickable(true);
            mcView.setClickable(true);
            recordTimeText.setText("00:30");
        }
    }

    /**
     * 上传录音文件
     */
    final void uploadRecording() {
        // Sends the single recorded file under the multipart field "file", with step identifiers
        // as form fields; UploadCallback handles the response.
        List<File> tempFiles = new ArrayList<>();
        tempFiles.add(recordFile);

        // 上传上下文
        Map<String, String> params = new HashMap<>();
        // customer_id is sent only when the login info has one; homework_desc is always empty.
        if (loginInfo.getCustomer_id() != null) {
            params.put("customer_id", loginInfo.getCustomer_id());
        }
        params.put("course_id", stepInfo.getCourse_id());
        params.put("step_id", stepInfo.getStep_id());
        params.put("model_id", stepInfo.getModel_id());
        params.put("homework_desc", "");
        String action = ApiEndpoints.buildUrl("/course/dohomework.json");
        HttpClient.upload(action, "file", tempFiles, params, new UploadCallback(this));
    }

    /**
     * 请求作业信息
     */
    void requestHomework(String stepId, String courseId) {
        // Builds a JSON request with OS type and version. customer_id is included only when the
        // login info has both a non-empty phone and a non-empty id. HomeworkCallback receives the
        // response.
        Ask4gethomework askInfo = new Ask4gethomework();
        askInfo.setOs_type(AppInfo.OS_TYPE);
        askInfo.setVersion(AppInfo.getVersion());
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
            askInfo.setCustomer_id(loginInfo.getCustomer_id());
        }
        askInfo.setCourse_id(courseId);
        askInfo.setStep_id(stepId);
        String jsonInfo = JsonManage.getRequestJson(askInfo);
        HttpClient.post(ApiEndpoints.buildUrl("/course/gethomework.json"), jsonInfo, new HomeworkCallback(this), 1000);
    }

    @Override
    public boolean isRecording() {
        // Lets other components ask whether this step is currently recording.
        return isRecording;
    }

    /**
     * 内容点击事件绑定
     */
    private void bindStepClick(ImageView imageView, Stepmodelinfo stepInfo) {
        // Clicking the model image on picture steps is handled by StepClickListener with this
        // step's info.
        imageView.setOnClickListener(new StepClickListener(this, imageView, stepInfo));
    }

    /**
     * 调整视频到合适比例的尺寸,根据视频的宽高和容器视图的宽高……
     */
    final void fitVideoSize() {
        // Scales the video to fit the view while keeping its aspect ratio, by dividing by the
        // larger of the two size ratios. Both branches use the same formula, so smaller videos are
        // enlarged too. For example, 1280x720 in a 640x480 view gives ratios 2.0 and 1.5, so
        // 640x360; 320x240 in 640x480 gives scale 0.5, so 640x480.
        final int videoWidth = videoView.getVideoWidth();
        final int videoHeight = videoView.getVideoHeight();

        final int screenWidth = videoView.getWidth();
        final int screenHeight = videoView.getHeight();

        // Returns before dividing when the player has no video size yet.
        if (videoHeight == 0 || videoWidth == 0) {
            return;
        }

        int resultWidth, resultHeight;
        if (videoWidth > screenWidth || videoHeight > screenHeight) {
            float scale = Math.max((float) videoWidth / (float) screenWidth, (float) videoHeight / (float) screenHeight);
            resultWidth = (int) Math.ceil((float) videoWidth / scale);
            resultHeight = (int) Math.ceil((float) videoHeight / scale);
            videoView.setLayoutParams(new LinearLayout.LayoutParams(resultWidth, resultHeight));
        } else {
            float scale = Math.max((float) videoWidth / (float) screenWidth, (float) videoHeight / (float) screenHeight);
            resultWidth = (int) Math.ceil((float) videoWidth / scale);
            resultHeight = (int) Math.ceil((float) videoHeight / scale);
            videoView.setLayoutParams(new LinearLayout.LayoutParams(resultWidth, resultHeight));
        }
    }

    @Override
    public Stepmodelinfo getStepInfo() {
        return stepInfo;
    }

    /**
     * Stops any running playback, then rebuilds listeners and overlay through showVideo.
     * Exceptions are only logged.
     */
    public void resetVideo() {
        try {
            if (videoView.isPlaying()) {
                videoView.stopPlayback();
            }
            showVideo();
        } catch (Exception e) {
            Log.e("GXT", e.getMessage());
        }
    }

    /**
     * 隐藏所有视频播放相关的浮层。
     */
    final void hideVideoOverlay() {
        // Hides all four overlays that showVideo makes visible.
        cloverView.setVisibility(View.GONE);
        mcView.setVisibility(View.GONE);
        thumbnailView.setVisibility(View.GONE);
        blackCloverView.setVisibility(View.GONE);
    }

    /**
     * 显示视频
     */
    final void showVideo() {
        // Registers this fragment for all six BVideoView callbacks before the overlay is shown.
        videoView.setLogLevel(4);
        videoView.showCacheInfo(true);
        videoView.setDecodeMode(1);
        videoView.selectResolutionType(-1);
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnPlayingBufferCacheListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnTotalCacheUpdateListener(this);
        videoView.setOnInfoListener(this);

        // 显示视频浮层
        videoFinished = true;
        cloverView.setVisibility(View.VISIBLE);
        mcView.setVisibility(View.VISIBLE);
        thumbnailView.setVisibility(View.VISIBLE);
        blackCloverView.setVisibility(View.VISIBLE);

        // 从缓存加载缩略图
        Bitmap bitmap = loadThumbnail(stepInfo.getModel_resources(), true);
        if (bitmap != null) {
            thumbnailView.setImageBitmap(bitmap);
        }

        // 点击播放按钮
        mcView.setOnClickListener(new McClickListener(this));
    }

    /**
     * 暂停视频播放
     */
    void pauseVideo() {
        // Does nothing unless playing. The position is saved before pause so it can be resumed.
        if (videoView.isPlaying()) {
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
            showPausedOverlay();
        }
    }

    /**
     * Paused state keeps the play control and clover visible but hides the thumbnail and black
     * cover, so the paused frame shows.
     */
    final void showPausedOverlay() {
        cloverView.setVisibility(View.VISIBLE);
        mcView.setVisibility(View.VISIBLE);
        thumbnailView.setVisibility(View.GONE);
        blackCloverView.setVisibility(View.GONE);
    }

    @Override
    public void onCompletion() {
        // Completion is recorded in videoFinished, and the UI work is left to PlaybackHandler
        // through a handler message.
        videoFinished = true;
        handler.sendEmptyMessage(6);
    }

    @Override
    public boolean onError(int i, int i1) {
        // Returning false reports the error and info events as not handled.
        return false;
    }

    @Override
    public boolean onInfo(int i, int i1) {
        return false;
    }

    @Override
    public void onPlayingBufferCache(int i) {

    }

    @Override
    public void onPrepared() {
        // Preparation is forwarded to PlaybackHandler as a message.
        handler.sendEmptyMessage(7);
    }

    @Override
    public void onTotalCacheUpdate(long l) {

    }


    /**
     * Handles the broadcasts registered in onResume. It first rebinds the playback service if no
     * handle is held, then handles REC_STOP, video stop or new program, and playing status or
     * completion, in that order.
     */
    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("GXT", "fragment接收到音乐广播信息: %s" + intent.toString());
            // 重新绑定音乐服务
            if (radioServiceHandle == null) {
                Intent i = new Intent(getActivity(), com.galredex.pbook.widget.audiov2.RadioPlayback2Service.class);
                getActivity().bindService(i, serviceConnection, 0);
            }

            // 如果在录音，则停止
            if (intent.getAction().equals(ACTION_REC_STOP)) {
                // Only a REC_STOP naming a different model stops this fragment. The interrupted
                // recording is deleted rather than uploaded.
                if (!intent.getStringExtra("model_id").equals(stepInfo.getModel_id())) {
                    if (isRecording) {
                        isRecording = false;
                        handler.removeMessages(MSG_RECORD_TICK);
                        recordButton.setImageResource(R.drawable.rpt_rec_rec);
                        recorder.stop();
                        sendRecordStatus(false);
                        playButton.setClickable(true);
                        mcView.setClickable(true);
                        recordTimeText.setText("00:30");
                        if (recordFile.exists()) {
                            recordFile.delete();
                        }
                    }
                }
            }

            // 停止播放视频
            if (intent.getAction().equals("com.galredex.pbook.intent.action3.videoplayer.STOP")
                    || intent.getAction().equals("com.galredex.pbook.intent.action3.videoplayer.newprogram")) {
                // Only video steps react. A newprogram whose resource differs from this step's
                // resets the video, and MSG_VIDEO_DONE is posted either way; STOP always resets.
                if (isVideoStep) {
                    switch (intent.getAction()) {
                        case "com.galredex.pbook.intent.action3.videoplayer.newprogram":
                            if (stepInfo.getStep_type().equals("11")
                                    && !intent.getStringExtra("INTENT_KEY_NEWPROGRAM").equals(stepInfo.getModel_resources())) {
                                resetVideo();
                            }
                            handler.sendEmptyMessage(MSG_VIDEO_DONE);
                            break;
                        case "com.galredex.pbook.intent.action3.videoplayer.STOP":
                            resetVideo();
                            break;
                    }
                }
            }

            // 播放状态变更
            if (intent.getAction().equals("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
                // The play timer is restarted only while recording playback is active.
                if (playState == 2) {
                    restartPlayTimer();
                }
            } else if (intent.getAction().equals("com.galredex.pbook.intent.action.COMPLETE")) {
                // Playback completion is passed to PlaybackHandler as MSG_RECORD_DONE.
                handler.sendEmptyMessage(MSG_RECORD_DONE);
            }
        }
    }

    /**
     * Removes any pending play tick before posting a new one 900 ms later, so at most one is
     * queued. Nothing is posted while no service handle is held.
     */
    private void restartPlayTimer() {
        try {
            if (radioServiceHandle == null) {
                Log.d("GXT", "下一步测试环节 关闭中");
            } else {
                handler.removeMessages(MSG_PLAY_TIMER);
                handler.sendEmptyMessageDelayed(MSG_PLAY_TIMER, 900);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
