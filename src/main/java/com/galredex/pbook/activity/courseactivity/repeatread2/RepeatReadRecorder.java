/*
 * Records one audio answer for a step item and uploads it as homework. The first toggleRecording
 * call starts a recording; the next one stops it and uploads. A handler ticks every 500 ms to push
 * a countdown to the view, and once the 30-second limit passes it stops and uploads on its own. A
 * successful upload deletes the local file and posts a message through the same handler, so the
 * view is notified on the thread that created the recorder. The step item given to toggleRecording
 * is kept in a field and reused for the upload parameters and every callback.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.entity.LoginBackVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.AppPaths;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.config.AppConfig;
import app.training.TrainingStepParams;
import toast.ToastUtil;
import logging.ErrorLogger;
import audio.AudioPlayer;

public class RepeatReadRecorder extends BaseDoer {

    /**
     * Read from the cache once at construction; its customer id is added to the upload only when
     * it is not null.
     */
    public final LoginBackVo loginUser;

    // 录音计时与上传成功的消息
    public static final int MSG_RECORD_TICK = 13;
    public static final int MSG_UPLOAD_SUCCESS = 14;

    /**
     * True between a successful start and a stop; it decides whether a toggle starts or stops and
     * whether stopRecording does anything.
     */
    public boolean recording;

    public AudioPlayer recorder;

    /**
     * Wall-clock milliseconds at which recording began, the base for the countdown.
     */
    public long startTime;
    public Stepmodelinfo stepModelInfo;
    public final RecordView listener;

    // 每 500ms 刷新剩余时间，超过 30 秒自动停止并上传
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_RECORD_TICK:
                    try {
                        long endTime = System.currentTimeMillis();

                        // Integer division floors the elapsed seconds: after 7,400 ms time is 30 -
                        // 7 = 23, after 30,999 ms it is 0, and the limit branch is taken only from
                        // 31,000 ms on.
                        long time = 30 - (endTime - startTime) / 1000;
                        // The time limit has passed: the user is told, the view is notified,
                        // recording stops, the file is uploaded and pending ticks are dropped.
                        if (time < 0) {
                            Toast.makeText(getContextActivity(RepeatReadRecorder.this),
                                    "亲，录音最多支持30秒时间~", Toast.LENGTH_LONG).show();
                            recording = false;
                            listener
                                    .onRecordStateChanged(getStepModelInfo(RepeatReadRecorder.this));
                            recorder.stopRecording();
                            submitHomework(RepeatReadRecorder.this);
                            handler.removeMessages(MSG_RECORD_TICK);
                        } else {
                            String ti;
                            // Pads single digits, so 5 seconds shows as "00:05" and 23 as "00:23".
                            if (time < 10) {
                                ti = "00:0" + time;
                            } else {
                                ti = "00:" + time;
                            }

                            listener.onRecordTimeUpdate(ti,
                                    getStepModelInfo(RepeatReadRecorder.this));
                            // Each tick schedules the next one, so the countdown runs until a stop
                            // removes the pending message.
                            handler.sendEmptyMessageDelayed(MSG_RECORD_TICK, 500);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_UPLOAD_SUCCESS:
                    Toast.makeText(getActivity(RepeatReadRecorder.this),
                            "亲，录制成功~", Toast.LENGTH_SHORT).show();
                    listener.onRecordUploaded(getStepModelInfo(RepeatReadRecorder.this));
                    break;
            }
        }
    };

    public interface RecordView extends IBaseListener {

        void onRecordPrepare();

        void onRecordTimeUpdate(String string,
                                        Stepmodelinfo stepModelInfo);

        void onStepModelUpdate(Stepmodelinfo stepModelInfo);

        void onRecordUploaded(Stepmodelinfo stepModelInfo);

        void onRecordStateChanged(Stepmodelinfo stepModelInfo);

    }

    /**
     * The listener is also passed to BaseDoer, which provides the jjBaseContext used for toasts.
     */
    public RepeatReadRecorder(RecordView     listener) {
        super(listener);
        this.listener = listener;
        this.loginUser = GxtCacheHelper.getLoginInfo();
    }

    /**
     * 录音
     **/
    public void toggleRecording(Stepmodelinfo stepModelInfo) {
        // Any exception in starting or stopping is logged, and the recording flag keeps its
        // current value.
        try {
            this.stepModelInfo = stepModelInfo;

            // 判断是否为试用课程
            if (stepModelInfo.istry()) {
                ToastUtil
                        .show(jjBaseContext, "当前为试用课程，此功能暂未开放，请您购买正式课程");
                return;
            }

            // 老师未点评 则不能提交
            if (stepModelInfo.getGethomeworkRltData() != null
                    && stepModelInfo.getGethomeworkRltData().getStatus()
                    .equals("3")) {
                ToastUtil.show(jjBaseContext, "老师还没有批改完成哟，稍后再来!");
                return;
            }

            if (!this.recording) {
                listener.onRecordPrepare();
                // 文件名称
                String fileName = System.currentTimeMillis() + ".mp3";
                boolean recordHasBegun = false;
                try {
                    recorder = new AudioPlayer();
                    recorder.startRecording(AppPaths.recordDir, fileName);
                    recordHasBegun = true;
                } catch (Exception e) {
                    ToastUtil.show(jjBaseContext, "录音权限被禁止，请开放后再尝试");
                }

                if (recordHasBegun) {
                    this.recording = true;
                    this.startTime = System.currentTimeMillis();
                    listener.onRecordStateChanged(this.stepModelInfo);

                    handler.sendEmptyMessageDelayed(MSG_RECORD_TICK, 500);
                }
            } else {
                // Stopping cancels the countdown before the recorder stops, so no tick can fire
                // between the stop and the upload.
                handler.removeMessages(MSG_RECORD_TICK);

                listener.onRecordStateChanged(this.stepModelInfo);
                recorder.stopRecording();

                if (this.recording) {
                    uploadHomework();
                }
                this.recording = false;

            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Stops without uploading and does nothing when no recording is running.
     */
    public void stopRecording() {
        if (recording) {
            handler.removeMessages(MSG_RECORD_TICK);
            listener.onRecordStateChanged(RepeatReadRecorder.this.stepModelInfo);
            recorder.stopRecording();
            recording = false;
        }
    }

    /**
     * Sends the recorder's file as the single "file" part, with the step item's course, step and
     * model ids. It depends on toggleRecording having set both recorder and stepModelInfo.
     */
    public final void uploadHomework() {
        List<File> list = new ArrayList<File>();
        final File uploadFile = recorder.file;
        list.add(uploadFile);

        Map<String, String> params = new HashMap<>();
        if (loginUser.getCustomer_id() != null)
            params.put("customer_id", loginUser.getCustomer_id());
        params.put("course_id", stepModelInfo.getCourse_id());
        params.put("step_id", stepModelInfo.getStep_id());
        params.put("version", AppConfig.getServerUrl());
        params.put("os_type", DeviceUtils.getDeviceType());
        params.put("model_id", stepModelInfo.getModel_id());
        params.put("homework_desc","");
        TrainingStepParams.addTrainingMap(params, stepModelInfo.getStepinfo());

        RequestHelper.uploadFiles(ApiEndpoints.buildUrl("/course/dohomework.json"), "file",
                list, params, new CallResultAdapter() {
                    @Override
                    public void success(JsonObject object) {
                        CommonUtils.logVerbose("GXT", "上传成功 ");
                        // The local file is deleted only after a successful upload; on failure it
                        // is only logged and the file stays on disk.
                        if (uploadFile.exists()) {
                            uploadFile.delete();
                        }

                        handler.sendEmptyMessage(MSG_UPLOAD_SUCCESS);

                    }

                    @Override
                    public void failure(String error) {
                        CommonUtils.logVerbose("GXT", "上传失败 " + error);
                    }
                });
    }

    /**
     * Static accessors through which the handler reaches the recorder's context, step item and
     * upload.
     */
    public static Activity getActivity(RepeatReadRecorder recorder) {
        return recorder.jjBaseContext;
    }

    public static Stepmodelinfo getStepModelInfo(RepeatReadRecorder recorder) {
        return recorder.stepModelInfo;
    }

    public static RecordView getListener(RepeatReadRecorder recorder) {
        return recorder.listener;
    }

    public static Activity getContextActivity(RepeatReadRecorder recorder) {
        return recorder.jjBaseContext;
    }

    public static void submitHomework(RepeatReadRecorder recorder) {
        recorder.uploadHomework();
    }

    @Override
    public void init() {
    }
}
