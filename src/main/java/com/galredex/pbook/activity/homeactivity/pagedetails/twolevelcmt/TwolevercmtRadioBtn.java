/*
 * Renders a compact voice-comment button whose width grows with clip length and whose wave icon
 * animates while the clip plays. A caller binds it once per comment through bindRadio (the
 * RadioService path) or bindAudio (the AudioManager path). Each bind stores the url, handler and
 * player, assigns a fresh view id and resets the icon. Clicks are routed by which player is set:
 * the AudioManager first, then a new PlaybackController program when no RadioService exists,
 * otherwise a restart or a pause/resume against the service. The helpers that change the icon also
 * set playing to match it.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails.twolevelcmt;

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
import com.galredex.pbook.bean.radio.Programintent;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

import java.util.concurrent.atomic.AtomicInteger;

import logging.ErrorLogger;
import com.galredex.pbook.service.PlaybackController;

import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtil;

/**
 * 录音评论--- 评论按钮 --- 播放按钮
 */
public class TwolevercmtRadioBtn extends LinearLayout implements IGxtConstants {
	public RadioService radioService;
	public Context context;
	public RelativeLayout voiceLayout;
	public TextView timeText;
	public ImageView voicePic;

	public Handler handler;
	public String url;
	/**
	 * Bound to the looper of the thread that creates the view. A message with what 1 marks the
	 * button ready and shows arg1 as a duration in milliseconds.
	 */
	public Handler uiHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				ready = true;
				showDuration(msg.arg1);
			}
		}
	};
	/**
	 * Comes from View.generateViewId, is replaced on every bind and is also set as this view's id.
	 * It travels as arg1 of the what-60 messages.
	 */
	public int viewId;
	public boolean playing = false;
	public boolean ready;
	public static final AtomicInteger idCounter = new AtomicInteger(1);
	/**
	 * Defaults to -1. Only the value 5 changes the program that is built, giving intentype 5
	 * instead of 4.
	 */
	public int type = -1;
	public AudioManager audioManager;

	public TwolevercmtRadioBtn(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);

		voiceLayout = (RelativeLayout) this.findViewById(R.id.lay_voice);// 播放按钮
		timeText = (TextView) this.findViewById(R.id.time_text);// 播放时长
		voicePic = (ImageView) this.findViewById(R.id.voice_pic);// 音频图片

		setupClick();
	}

  /**
   * Builds the non-live program that the AudioManager path plays. Its intentype is 5 when type is
   * 5 and 4 otherwise.
   */
  public final Program buildProgram() {
    Program program = new Program();
    Programintent intent = new Programintent();
    program.info = intent;
    intent.intentype = type == 5 ? 5 : 4 ;
    program.url = url;
    program.live = false;//非直播
    return program;
  }
	
	public void bindRadio(String url, Handler handler,
			RadioService radioService) {
		this.radioService = radioService;
		this.handler = handler;
		this.url = url;
		// Each bind takes a new id, so after a rebind an id reported earlier through the handler
		// no longer matches this view.
		this.viewId = generateViewId();
		this.setId(viewId);
		resetPlayState();
		try {
			// If the service already holds this url, the row is restored as playing: the duration
			// is shown, the animation starts and a what-60 message carrying viewId goes to the
			// caller's handler. Any exception, such as one from a null service url, is logged and
			// the row stays in the reset state.
			if (radioService != null
					&& radioService.getUrl().equals(url)) {
				showDuration(radioService.getDuration());
				playing = true;
				voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
				AnimationDrawable animation = (AnimationDrawable) voicePic.getBackground();
				animation.start();
				Message message = new Message();
				message.what = 60;
				message.arg1 = viewId;
				this.handler.sendMessage(message);
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
	
	public void bindAudio(String url,Handler handler,AudioManager audioManager){
		this.audioManager = audioManager;
		this.handler = handler;
		this.url = url;
		this.viewId = generateViewId();
		this.setId(viewId);
		resetPlayState();
		try {
			if (isCurrentAudio(url)) {
				showDuration(this.audioManager.getDuration());
				showPlaying();
			}else{
				showIdle();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}
	
	public final boolean isCurrentAudio(String url){
		// True only when the manager is active and its current program has intentype 4 and the
		// same url. A null manager, program or info short-circuits to false.
		return audioManager != null && audioManager.isActive() && audioManager.getCurrentProgram() != null && audioManager.getCurrentProgram().info != null  && audioManager.getCurrentProgram().info.intentype == 4 && url.equals(audioManager.getCurrentProgram().url);
	}

	/**
	 * Hands a fresh non-live program for url to PlaybackController and starts it. It then sends
	 * 322 and a what-60 message with viewId to the handler stored by the last bind, and starts the
	 * wave animation.
	 */
	public final void playNewProgram() {// 新播
		Program program = new Program();
		Programintent intent = new Programintent();
		program.info = intent;
		intent.intentype = type == 5 ? 5 : 4 ;
    program.url = url;
		program.title = "";
		program.subtitle = "";
		program.live = false;
		program.imageUrl = "http://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
		PlaybackController.setProgram(context, program, 1);
		PlaybackController.start(context);
		playing = true;
		handler.sendEmptyMessage(322);
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		AnimationDrawable animation = (AnimationDrawable) voicePic.getBackground();
		animation.start();
		Message message = new Message();
		message.what = 60;
		message.arg1 = viewId;
		handler.sendMessage(message);
	}

	/**
	 * 时间长度设置
	 * 
	 * @param duration
	 */
	public void showDuration(long duration) {
		// Durations are in milliseconds. Values at or below 0, or at or above 1,000,000, leave the
		// label and the width unchanged.
		if (duration <= 0 || duration >= 1000000) {
			return;
		}
		try {
			int seconds = (int) duration / 1000;
			// Sub-second clips show as 1 second; for example, 500 ms gives 0 and then 1.
			seconds = seconds == 0 ? 1 : seconds;
			timeText.setText(seconds + "\"");

      int width;
			if (duration >= 60000) {
				width = 290;
			} else {
				// Width grows by 10 dp for every 2.5 s. For example, 30000 ms gives 30000*24/60000
				// = 12, so the width is 50 + 120 = 170 dp. Clips of a minute or more are capped at
				// 290 dp.
				width = 50 + ((int)duration * 24/ 60000) * 10;
			}
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
			layoutParams.width = ScreenUtils.dpToPx(context, width);
			voiceLayout.setLayoutParams(layoutParams);
		} catch (Exception e) {
			ErrorLogger.log(e);
		}

	}

	/**
	 * 设置时间长度---前面为固定图标，增加点击事件
	 */
  public final void setupClick() {
		// Runs from both constructors before any bind. It clears ready and sets the 50 dp minimum
		// width that showDuration later widens.
		ready = false;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voiceLayout.getLayoutParams();
		layoutParams.width = ScreenUtils.dpToPx(context, 50);
		voiceLayout.setLayoutParams(layoutParams);

		voiceLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The routing order matters. Once an AudioManager is bound it takes every
					// click, even if a RadioService was also set; the RadioService null check
					// comes next.
					if(audioManager != null){
						Program program = buildProgram();
						audioManager.play(program);
					}
					else if (radioService == null) {
						playNewProgram();
					} else {
						// A different non-empty url in the service means another clip is loaded,
						// so that clip is paused and this one is started. An empty service url or
						// the same url falls through to the toggle branch.
						if (radioService != null && StringUtil.isNotEmpty(radioService.getUrl())
								&& !radioService.getUrl().equals(url)) {
							CommonUtils.logVerbose("GXT", "关掉旧播放，开启新播放");
							restartPlayback();// 如果有新播放
						} else {// 老播放
							Message message = new Message();
							message.what = 60;
							message.arg1 = viewId;
							handler.sendMessage(message);
							togglePlay();
						}
					}
				} catch (Exception e) {
					ErrorLogger.log(e);
				}
			}
		});
	}

	/**
	 * 恢复未播放的图标
	 */
	public void resetPlayState() {
		voicePic.setBackgroundResource(R.drawable.play_wave03);
		playing = false;
	}

	/**
	 * 停止播放
	 */
	public void pausePlayback() {
		playing = false;
		PlaybackController.pause(context);
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	/**
	 * 切换播放
	 */
	public final void togglePlay() {
		try {
			// Pauses when the service is playing. It resumes only when the service reports a
			// positive duration, so a service with nothing loaded leaves the button unchanged.
			if (radioService.isPlaying()) {
				pausePlayback();
			} else if (radioService != null && radioService.getDuration() > 0) {
				resumePlayback();
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * 显示未播放状态
	 */
	public void showIdle() {
		playing = false;
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	/**
	 * 正在播放
	 */
	public void resumePlayback() {
		PlaybackController.start(context);
		playing = true;
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		AnimationDrawable animation = (AnimationDrawable) voicePic.getBackground();
		animation.start();
	}
	
	public void showPlaying(){
		playing = true;
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		AnimationDrawable animation = (AnimationDrawable) voicePic.getBackground();
		animation.start();
	}

	public final void restartPlayback() {
		// Pausing first stops the clip the shared controller holds before playNewProgram replaces
		// it.
		PlaybackController.pause(context);
		playNewProgram();
	}

	public TwolevercmtRadioBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);

		voiceLayout = (RelativeLayout) this.findViewById(R.id.lay_voice);// 播放按钮
		timeText = (TextView) this.findViewById(R.id.time_text);// 播放时长
		voicePic = (ImageView) this.findViewById(R.id.voice_pic);// 音频图片

		setupClick();
	}

	/**
	 * View.generateViewId needs API level 17 or later.
	 */
	public static int generateViewId() {
		return View.generateViewId();
	}
	
	/**
	 * Takes effect only on later clicks or plays, because buildProgram and playNewProgram read
	 * type at the moment they run.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public void setRadioService(RadioService radioService) {
		this.radioService = radioService;
	}
	
}
