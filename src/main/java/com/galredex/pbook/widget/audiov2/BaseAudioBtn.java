/*
 * Abstract base for a LinearLayout that shows one audio program and plays it through an
 * AudioBtnManager. Construction gives the view a unique id, setProgram copies that id into the
 * program so service broadcasts can find this view, and bindManager attaches the manager and syncs
 * the view with whatever the service is playing. startPlayback and playProgram either start the
 * service with this program or, once it is bound, make this view current with message 60 and add
 * the program to the service. Subclasses supply the drawing through the four abstract animation
 * methods, and startAnimation's return value sets the polling period.
 */
package com.galredex.pbook.widget.audiov2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galredex.pbook.bean.radio.Programintent;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import player.AudioShowListener;
import player.ManagerAware;

import java.util.concurrent.atomic.AtomicInteger;

import logging.ErrorLogger;

import app.util2.CommonUtils;
import app.util2.ContextKt;
import app.util2.StringUtil;

/**
 * 播音控制页面基类
 */
public abstract class BaseAudioBtn extends LinearLayout implements ManagerAware, IGxtConstants {
    public static final AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Kept for starting the service and for inflating layouts.
     */
    public Context context;
    public AudioBtnManager manager;
    public Program program;
    public int viewId;
    public AudioShowListener showListener;

    /**
     * Message 1 adds the program to the manager's service; a null manager or service throws here,
     * and the exception is only logged.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        manager.service.addProgram(program);
                        break;
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    };

    public BaseAudioBtn(Context context) {
        super(context);
        this.context = context;
        this.initViewId();
    }

    public BaseAudioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.initViewId();
    }

    public BaseAudioBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.initViewId();
    }

    public abstract void resetView();

    /** Shows the playing state; returns the delay until the next update. */
    public abstract long startAnimation();

    public abstract void stopAnimation();

    public abstract void resetAnimation();

    /**
     * Called on PROGRAM_CHANGED broadcasts and on every manager tick; its return value is the
     * delay before the next tick.
     */
    public long updateProgress() {
        return startAnimation();
    }

    public void showStopped() {
        resetAnimation();
    }

    /**
     * 初始化视图id
     */
    public void initViewId() {
        try {
            // An id already set, such as one from XML, is kept; only views without one get a
            // generated id.
            viewId = this.getId();

            if (viewId == View.NO_ID) {
                viewId = generateViewId();
                this.setId(viewId);

            }
            CommonUtils.logVerbose("GXR", "view id [" + viewId + "]");
            // Runs in each constructor, so every button starts in its reset state.
            resetView();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 产生新的id，不会重复
     */
    public void regenerateViewId() {
        try {
            // program.viewId is copied only in setProgram, so a program set before this call keeps
            // the old id.
            viewId = generateViewId();
            this.setId(viewId);
            CommonUtils.logVerbose("GXR", "new view id [" + viewId + "]");
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 产生新的ID
     * Generate a value suitable for use in {@link #setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        return View.generateViewId();
    }


    /**
     * Fallback tick period in milliseconds, shared by all buttons and the manager, used when
     * getUpdateInterval returns 0 or less.
     */
    public static long delayMillis = 1000;

    public void setUpdateInterval(long ms) {
    }

    /**
     * Calls through updateProgress to startAnimation, so reading the interval also redraws the
     * playing state.
     */
    public long getUpdateInterval() {
        return updateProgress();
    }

    public void setOnShowListener(AudioShowListener listener) {
        showListener = listener;
    }

    /**
     * 自定义实现，只设置播放列表
     */
    public void setProgram(String url, int type, boolean autoPlay) {
        // A new Program replaces any earlier one and carries this view's current id, so broadcasts
        // map back here.
        program = new Program();
        program.url = url;
        program.info = new Programintent();
        program.info.intentype = type;
        program.autoPlay = autoPlay;

        program.viewId = this.viewId;
    }

    public void startPlayback() {
        if (manager == null || program == null) {
            return;
        }
        if (StringUtil.isEmpty(program.url)) {
            return;
        }

        // Without a bound service, the program is sent in a start intent while message 322 binds
        // to the service; this view becomes current once a PROGRAM_CHANGED broadcast names its
        // view id.
        if (manager.service == null) {
            //启动服务
            manager.handler.sendEmptyMessage(322);
            //传递列表
            Bundle bundle = new Bundle();
            bundle.putSerializable("program_list", program);
            bundle.putInt("program_position", 1);
            Intent radioIntent = new Intent(context, RadioPlayback2Service.class);
            radioIntent.putExtras(bundle);
            radioIntent.setAction("com.galredex.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
            ContextKt.startServiceCompat(context, radioIntent);
        } else {
            try {
                //通知管理器，点击播放
                Message msg = new Message();
                msg.what = 60;
                msg.arg1 = viewId;
                // Message 60 makes this view current and resets the previous current button if it
                // is a different view; adding the program is then posted to this view's own
                // handler as message 1.
                manager.handler.sendMessage(msg);

                //播放
                handler.sendEmptyMessage(1);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    public void playProgram() {
        if (manager == null || program == null) {
            return;
        }
        if (StringUtil.isEmpty(program.url)) {
            return;
        }
        if (manager.service == null) {
            //启动服务
            manager.handler.sendEmptyMessage(322);
            //传递列表
            Bundle bundle = new Bundle();
            bundle.putSerializable("program_list", program);
            bundle.putInt("program_position", 1);
            Intent radioIntent = new Intent(context, RadioPlayback2Service.class);
            radioIntent.putExtras(bundle);
            radioIntent.setAction("com.galredex.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST");
            ContextKt.startServiceCompat(context, radioIntent);
        } else {
            try {
                //通知管理器，点击播放
                Message msg = new Message();
                msg.what = 60;
                msg.arg1 = viewId;
                // Unlike startPlayback, this adds the program to the service directly instead of
                // going through message 1.
                manager.handler.sendMessage(msg);

                //播放
                manager.service.addProgram(program);
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    }

    @Override
    public void bindManager(AudioBtnManager manager) {
        if (manager == null) {
            return;
        }
        this.manager = manager;


        boolean needToUpdateView = true;
        try {
            // The view is synced only when a service is bound and both the service and this button
            // have a URL; otherwise this view just becomes current.
            if (manager.service != null && StringUtil.isNotEmpty(manager.service.getUrl()) && program != null && StringUtil.isNotEmpty(program.url)) {
                if (manager.service.isPlaying()) {
                    if (!manager.service.getUrl().equals(this.program.url)) {
                        // Example: the service plays URL A and this button holds URL B, so the
                        // view shows stopped and is not made current, and the running tick chain
                        // keeps the other button.
                        this.showStopped();
                        needToUpdateView = false;
                    } else {
                        //播放中...
                        manager.handler.removeMessages(323);

                        long updateInterval = getUpdateInterval();
                        // On the same URL, any old tick chain is replaced by one for this view.
                        manager.handler.sendEmptyMessageDelayed(323, updateInterval > 0 ? updateInterval : delayMillis);
                    }
                }
            }

            if (needToUpdateView) {
                //通知管理器
                Message msg = new Message();
                msg.what = 60;
                msg.arg1 = viewId;
                manager.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void setContentView(int layout) {
        // Inflating with this view as root attaches the layout's views as children of the button.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layout, this);
    }
}
