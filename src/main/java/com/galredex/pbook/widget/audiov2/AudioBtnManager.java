/*
 * Coordinates the audio button views of one Activity with the bound radio playback service. A
 * button reports itself as current through message 60, the manager binds the service on demand
 * through message 322, and message 323 is a self-rescheduling tick that keeps the current button's
 * progress animation running while the service plays its URL. Service broadcasts for program
 * change, play status and completion are matched back to a button by the view id stored in the
 * program, and then drive that button's view. Call bindAndRegister before use and
 * unbindAndUnregister when done, because the receiver and the connection are held by the
 * application context.
 */
package com.galredex.pbook.widget.audiov2;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.galredex.pbook.service.Program;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.util.IGxtConstants;

import com.galredex.pbook.service.PlaybackController;

import logging.ErrorLogger;

import app.util2.CommonUtils;
import app.util2.ContextKt;
import app.util2.StringUtil;

public class AudioBtnManager implements IGxtConstants {
    /**
     * Must be the hosting Activity, because the handler and the receiver cast it to Activity to
     * look buttons up with findViewById.
     */
    public Context context;
    /**
     * Null until onServiceConnected runs and null again after onServiceDisconnected, so the
     * methods here check it before use.
     */
    public RadioService service;
    public ProgramListener listener;
    /**
     * The button whose progress is polled by message 323; message 60 and PROGRAM_CHANGED
     * broadcasts set it.
     */
    public BaseAudioBtn currentBtn;
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 60:
                    try {
                        int viewId = msg.arg1;

                        //处理上一个视图
                        if (currentBtn != null && currentBtn.getId() != viewId) {
                            // The old button is reset only when a different view takes over, so
                            // selecting the same view again keeps its animation running.
                            currentBtn.showStopped();
                        }
                        // If the id is not in the Activity's layout, findViewById returns null and
                        // currentBtn becomes null, which ends later 323 ticks.
                        currentBtn = (BaseAudioBtn) ((Activity) context).findViewById(viewId);
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    break;
                case 322:
                    try {
                        // Binds only while no service is held; callers send 322 whenever they find
                        // the service null.
                        if (service == null && context != null) {
                            Intent serviceIntent = new Intent(context, RadioPlayback2Service.class);
                            ContextKt.bindServiceCompat(context.getApplicationContext(), serviceIntent, connection);
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    break;
                case 323:
                    try {
                        if (context == null) {
                            this.removeMessages(323);
                            return;
                        }

                        // Without a service, the tick asks for a bind and retries after
                        // delayMillis, for example 1000 ms, so polling outlasts the connection
                        // delay.
                        if (service == null) {
                            this.sendEmptyMessage(322);
                            this.sendEmptyMessageDelayed(323, BaseAudioBtn.delayMillis);
                            return;
                        }

                        if (!service.isPlaying()) {
                            this.removeMessages(323);
                            return;
                        }

                        // Pending 323 messages are cleared before rescheduling so only one tick
                        // chain runs. If the button's URL no longer matches the service's URL,
                        // nothing is rescheduled and polling ends. A null currentBtn also ends it,
                        // since this message is already consumed.
                        if (currentBtn != null) {
                            this.removeMessages(323);
                            CommonUtils.logVerbose("GXR", "updateing id [" + currentBtn.viewId + "]");
                            if (currentBtn.program.url.equals(service.getUrl())) {
                                long updateInterval = currentBtn.getUpdateInterval();
                                // getUpdateInterval redraws the button through startAnimation and
                                // returns its wanted delay; a value of 0 or less falls back to
                                // delayMillis.
                                this.sendEmptyMessageDelayed(323, updateInterval > 0 ? updateInterval : BaseAudioBtn.delayMillis);
                            }
                        }
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }
                    break;
            }
        }
    };

    public AudioBtnManager(Context context) {
        this.context = context;
    }

    public void bindAndRegister() {
        try {
            //绑定服务
            Intent serviceIntent = new Intent(context, RadioPlayback2Service.class);
            // Flag 0 omits BIND_AUTO_CREATE, so this connects only if the service is already
            // running; otherwise the connection arrives after a start intent or message 322.
            context.getApplicationContext().bindService(serviceIntent, connection, 0);
            //注册广播
            IntentFilter receiverFilter = new IntentFilter();
            receiverFilter.addAction("com.galredex.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED");
            receiverFilter.addAction("com.galredex.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED");
            receiverFilter.addAction("com.galredex.pbook.intent.action.RadioPlayback2Service.COMPLETE");
            ContextKt.registerReceiverCompat(context.getApplicationContext(), receiver, receiverFilter);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Needs a prior successful bindAndRegister, because unregistering a receiver that was never
     * registered throws IllegalArgumentException.
     */
    public void unbindAndUnregister() {
        context.getApplicationContext().unregisterReceiver(receiver);
        context.getApplicationContext().unbindService(connection);
    }

    public void stopIfPlayingId(int viewId) {
        if (service != null) {
            try {
                // Playback stops only when the service's getCount value equals the given id and
                // the service is playing.
                if (service.getCount() == viewId) {
                    if (service.isPlaying()) {
                        PlaybackController.stop(context);
                    }
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }

        }
    }

    public void stopPlayback() {
        PlaybackController.stop(context);
    }

    public boolean isPlaying() {
        // Any failure of the remote call is swallowed and reported as not playing.
        try {
            if (service != null) {
                return service.isPlaying();
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void playProgram(Program program) {
        try {
            if (program != null && !StringUtil.isEmpty(program.url)) {
                // With no service yet, the program goes to the service as a one-item list at
                // position 1 in a start intent, and message 322 binds to it; once bound, the
                // program is added directly.
                if (service == null) {
                    //启动服务
                    handler.sendEmptyMessage(322);
                    //传递列表
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("program_list", program);
                    bundle.putInt("program_position", 1);
                    Intent radioIntent = new Intent(context, RadioPlayback2Service.class);
                    radioIntent.putExtras(bundle);
                    radioIntent.setAction("com.galredex.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
                    ContextKt.startServiceCompat(context, radioIntent);
                } else {
                    service.addProgram(program);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            CommonUtils.logVerbose("GXT", "服务连接关闭");
            service = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder iService) {
            CommonUtils.logVerbose("GXT", "服务建立连接");
            // A button that became current before the service connected gets the manager now, so
            // bindManager can sync its view with what the service plays.
            service = RadioService.RadioServiceStub.asInterface(iService);

            if (currentBtn != null) {
                if (currentBtn.manager == null) {
                    currentBtn.bindManager(AudioBtnManager.this);
                }
            }
        }
    };

    public RadioReceiver receiver = new RadioReceiver();

    public class RadioReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                CommonUtils.logWarning("GXT", "接收到音乐广播信息: %s" + intent.getAction());
                // The program extra carries the viewId set by BaseAudioBtn.setProgram, which is
                // how a broadcast finds its button.
                Program program = (Program) intent.getSerializableExtra("program");

                if (program != null && AudioBtnManager.this.context != null) {
                    BaseAudioBtn btn = (BaseAudioBtn) ((Activity) AudioBtnManager.this.context).findViewById(program.viewId);

                    if (btn == null) {//视图为空时，链接相同则使用当前视图
                        // Any other broadcast for a missing view is dropped.
                        if (currentBtn == null || !currentBtn.program.url.equals(program.url)) {
                            return;
                        }
                        btn = currentBtn;
                    }
                    //------------------------------ 各种广播状态管理 ----------------------------------------------

                    if (intent.getAction().equals("com.galredex.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED")) {
                        // The broadcast's button becomes current, so later 323 ticks update it.
                        currentBtn = btn;
                        btn.updateProgress();
                    }


                    if (intent.getAction().equals("com.galredex.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED")) {
                        //音乐播放状态
                        if (intent.getBooleanExtra("is_playing", false)) {
                            //状态变成播放视图一样再修改
                            if (currentBtn != null && currentBtn.viewId == program.viewId && currentBtn.program.url.equals(program.url)) {
                                // Polling starts only when the playing program matches the current
                                // button in both view id and URL; the 10 ms delay runs the first
                                // tick almost at once.
                                handler.sendEmptyMessageDelayed(323, 10);
                                if (listener != null) {
                                    listener.onProgramPlaying(program);
                                }
                            } else {
                                // Another button's program began playing, so this view stops
                                // polling and shows stopped.
                                handler.removeMessages(323);
                                //更新视图
                                btn.showStopped();
                            }
                        } else {
                            //更新视图
                            handler.removeMessages(323);
                            btn.showStopped();
                        }
                    }

                    if (intent.getAction().equals("com.galredex.pbook.intent.action.RadioPlayback2Service.COMPLETE")) {
                        // On completion the tick chain ends and the button's animation is reset.
                        handler.removeMessages(323);
                        btn.resetAnimation();
                    }
                }

            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }
        }
    }

    /**
     * Callers set it through the public listener field to learn when the current button's program
     * starts playing.
     */
    public static interface ProgramListener {
        public void onProgramPlaying(Program program);
    }
}
