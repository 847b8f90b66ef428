/*
 * Compound view for a voice clip: it inflates a layout with a bubble, a seconds label and a wave
 * icon, and plays the clip through a shared AudioPlayer when the bubble is tapped. bind must run
 * before any tap, because it supplies the player, the Handler to notify and the clip url, and it
 * gives the view a freshly generated id. A tap wraps the url in an online Program, hands it to the
 * player, and sends the Handler a message carrying this view's id, so the owner can tell which
 * button started playback. showPlaying and showStopped swap the icon between an animation and a
 * still frame, and keep the playing flag in step.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;

import audio.player.AudioPlayer;

import java.util.concurrent.atomic.AtomicInteger;

import logging.ErrorLogger;

import app.util2.ScreenUtils;

public class AudioButton extends LinearLayout implements IGxtConstants {

    public Context context;
    public RelativeLayout layout;
    public TextView timeText;
    public ImageView voicePic;
    public AudioPlayer player;
    public Handler handler;
    /**
     * Clip url; it is also compared with the url of the Program the player is tagged with.
     */
    public String voiceId;
    /**
     * Id assigned in bind and sent as arg1 of the tap message.
     */
    public int viewId;
    public boolean initialized;
    public boolean playing = false;
    /**
     * Stays -1 until setIndex is called.
     */
    public int index = -1;
    public static final AtomicInteger idCounter = new AtomicInteger(1);
    /**
     * Both constructors inflate the same layout into this view and look up the bubble, label and
     * icon before initLayout uses them.
     */
    public AudioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);

        layout = (RelativeLayout) findViewById(R.id.lay_voice);
        timeText = (TextView) findViewById(R.id.time_text);
        voicePic = (ImageView) findViewById(R.id.voice_pic);

        initLayout();
    }

    public AudioButton(Context context) {
        super(context);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);

        layout = (RelativeLayout) findViewById(R.id.lay_voice);
        timeText = (TextView) findViewById(R.id.time_text);
        voicePic = (ImageView) findViewById(R.id.voice_pic);

        initLayout();
    }

    /**
     * The platform call returns an id that does not clash with ids from resources, so each bound
     * button gets its own id.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }

    public void bind(String voiceId,Handler handler,AudioPlayer player) {

        this.player = player;
        this.handler = handler;
        this.voiceId = voiceId;

        //设置一个id
        this.viewId = generateViewId();
        // The branch below runs before the final showStopped call, so the icon always ends on the
        // still frame, while the width and seconds set for a current clip stay.
        this.setId(viewId);

        //一开始呈现的是获取的播放器进度
        try {
            if (isCurrent(voiceId)) {
                showDuration(this.player.getDuration());
                showPlaying();
            } else {
                showStopped();
            }
        } catch (Exception e) {
           ErrorLogger.log(e);
        }

        //最终总是显示为停止状态
        this.showStopped();

    }

    public final boolean isCurrent(String voiceId) {
        // True only when a player exists, it is playing, and its tag is a Program whose url equals
        // the given voiceId.
        return player != null && player.isPlaying() && player.getTag() instanceof Program
                && voiceId.equals(((Program) player.getTag()).url);
    }

    public void showDuration(long millis) {
        // Lengths of 0 or less, or of 1,000,000 ms or more, leave the label and width unchanged.
        if (millis <= 0 || millis >= 1000_000) {
            return;
        }
        // Whole seconds are rounded down and shown with a trailing quote mark, with a floor of 1,
        // so 500 ms shows as 1".
        try {
            //根据时间布设其大小
            int secs = (int) (millis) / 1000;
            if (secs == 0) {
                secs = 1;
            }

            //加上秒数表示
            timeText.setText(secs + "\"");

            //根据大小产生不同宽度
            int width;
            // Width grows by 10 dp for every 2.5 s, starting from 80 dp; for example, 30000 ms
            // gives 24*30000/60000 = 12, so 12*10+80 = 200 dp, and 60 s or more is fixed at 290
            // dp.
            if (millis >= 1000 * 60) {
                width = 290;
            } else {
                width = (int) (24 * millis / (1000 * 60)) * 10 + 80;
            }

            LinearLayout.LayoutParams params = (LayoutParams) layout.getLayoutParams();
            params.width = ScreenUtils.dpToPx(context, width);
            layout.setLayoutParams(params);

        } catch (Exception e) {
           ErrorLogger.log(e);
        }
    }

    public final void initLayout() {
        // Resets the bubble to 80 dp, the same width showDuration gives very short clips; the tap
        // listener sits on the inner bubble, not on the whole view.
        initialized = false;

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layout.getLayoutParams();
        params.width = ScreenUtils.dpToPx(context, 80);
        layout.setLayoutParams(params);

        layout.setOnClickListener((view) -> onVoiceClick(view));
    }

    public void showStopped() {
        playing = false;
        voicePic.setBackgroundResource(R.drawable.play_wave03);
    }

    public void showPlaying() {
        playing = true;
        // The background must be an AnimationDrawable for the cast below, and it has to be started
        // or it stays on its first frame.
        voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
        ((AnimationDrawable) voicePic.getBackground()).start();
    }

    private void onVoiceClick(View v) {
        try {
            // Without a bound player a tap does nothing; a null handler throws here, and the
            // exception is caught and logged.
            if (this.player != null) {
                Program prog = buildProgram();
                this.player.playSourceWithTag(prog.url, prog);
                Message msg = new Message();
                // Message code 0x3c, with arg1 set to this view's id.
                msg.what = 0x3c;
                msg.arg1 = viewId;
                handler.sendMessage(msg);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public final Program buildProgram() {
        // The player gets the url as its source and the Program as its tag, which is what
        // isCurrent later reads back.
        Program p = new Program();
        p.url = voiceId;
        p.online = true;
        return p;
    }

    public void setIndex(int index) {
        this.index = index;
    }

}
