/*
 * Voice-comment button that shows a clip's length as a bar and a wave icon, and drives playback
 * through the static PlaybackController alongside an AudioService passed in by the list. setVoice
 * gives the view a fresh id and resets it to idle. If the service's current path equals this clip,
 * it restores the duration and animation and posts message 60 with that id to the caller's
 * Handler. Taps go to VoiceClickListener. togglePlayback pauses when the service is playing, and
 * otherwise resumes only if the service reports a positive duration; playProgram installs and
 * starts a new program. isPlaying follows the icon state each method sets.
 */
package com.galredex.pbook.activity.homeactivity;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.radio.Programintent;
import com.galredex.pbook.service.AudioService;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import api.ActivityCallback;
import app.user.DensityUtil;

public class TwolevercmtRadioBtn extends LinearLayout implements ActivityCallback {
	RelativeLayout lay;
	TextView timelength;
	ImageView radioBtn;
	public String wavPath;
	public boolean isPlaying = false;

	public Handler progressHandler = new ProgressHandler(this);
	
	/**
	 * Fallback id counter shared by all instances. It starts at 1, so 0 is never handed out.
	 */
	private static final AtomicInteger idGenerator = new AtomicInteger(1);
	AudioService beru;
	Handler handler;
	int viewId;
	boolean loaded;
	private Context context;

	public TwolevercmtRadioBtn(Context context,AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
		this.context = context;
		this.lay = (RelativeLayout) findViewById(R.id.lay_voice);
		this.timelength = (TextView) findViewById(R.id.time_text);
		this.radioBtn = (ImageView) findViewById(R.id.voice_pic);
		setupLayout();
	}

	public TwolevercmtRadioBtn(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
		this.context = context;
		this.lay = (RelativeLayout) findViewById(R.id.lay_voice);
		this.timelength = (TextView) findViewById(R.id.time_text);
		this.radioBtn = (ImageView) findViewById(R.id.voice_pic);
		setupLayout();
	}

	
	public void setAudioService(AudioService beru){
		this.beru = beru;
	}
	
	/**
	 * playProgram treats only 5 specially; -1 and every other value give intent type 4.
	 */
	int intentType = -1;
	public void setIntentType(int type){
		intentType = type;
	}
	
	public void setVoice(String swavPath, Handler handler, AudioService beru){
		this.beru = beru;
		this.handler = handler;
		this.wavPath = swavPath;
		
		// Each call assigns a new id, so ids from earlier binds no longer match this view.
		viewId = generateViewId();
		setId(viewId);
		resetView();
		
		if(beru != null){
			try {
				// A null current path throws here, and the catch leaves the view idle.
				if(beru.getCurrentPath().equals(wavPath)){
					setDuration(beru.getDuration());
					isPlaying = true;
					radioBtn.setBackgroundResource(R.drawable.twolevelradio_anim);
					((AnimationDrawable) radioBtn.getBackground()).start();
					
					Message msg = new Message();
					msg.what = 60;
					msg.arg1 = viewId;
					this.handler.sendMessage(msg);
				}
			} catch (Exception e) {
			}
		}
		
	}
	
	private void setupLayout(){
		loaded = false;
		//设置录完音片段的点击--暂停|播放
		lay.setOnClickListener(new VoiceClickListener(TwolevercmtRadioBtn.this));
		
		LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams)lay.getLayoutParams();
		// Starts at 50 dp, which is also the smallest width setDuration produces.
		int width = 50;
		lp3.width = DensityUtil.dpToPx(context, width);
		lay.setLayoutParams(lp3);
		
	}

	final void togglePlayback() {
		try{
			if (beru != null && beru.isPlaying()) {
				pausePlayback();
			} else {//播放
				// Resuming needs a positive duration from the service; otherwise a tap while idle
				// does nothing here.
				if(beru != null && beru.getDuration() > 0){
					playVoice();
				}
			}
		} catch(Exception e){
			Log.e("GXT", e.getMessage());
		}
	}
	
	//开始播放
	final void onPlayClick() {
		// Whatever is currently playing is paused before the new program is installed.
		PlaybackController.pause(context);
		playProgram();
	}
	final void playProgram() {
		// Builds a non-live Program for wavPath and starts it, then sends message 322 and message
		// 60 (arg1 = viewId). handler is set only by setVoice, so that call must come first.
		Program p = new Program();
		Programintent intent = new Programintent();
		p.info = intent;
		if(intentType == 5){
			intent.intentype = 5;
		}else{
			intent.intentype = 4;
		}
		
		p.url = wavPath;
		p.subtitle = "";
		p.title = "";
		p.live = false;
		p.imageUrl = "http://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
		PlaybackController.setProgram(context, p, 1);
		//调用播放服务
		PlaybackController.play(context);
		
		isPlaying = true;
		handler.sendEmptyMessage(322);
		
		
		//启动动画
		radioBtn.setBackgroundResource(R.drawable.twolevelradio_anim);
		((AnimationDrawable) radioBtn.getBackground()).start();
		
		Message msg = new Message();
		msg.what = 60;
		msg.arg1 = viewId;
		handler.sendMessage(msg);
	}
	
	public static int generateViewId() {
		// On API 17 and above the platform generator is used. Below that, a compare-and-set loop
		// returns the current value and advances the counter, retrying if another thread moved it
		// first. For example, at 0x00FFFFFF it returns 0x00FFFFFF and the next call gets 1.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
			for (;;) {
				final int result = idGenerator.get();
				// aapt-generated IDs have the high byte nonzero; clamp to the range under that.
				int newValue = result + 1;
				if (newValue > 0x00FFFFFF)
					newValue = 1; // Roll over to 1, not 0.
				if (idGenerator.compareAndSet(result, newValue)) {
					return result;
				}
			}
		} else {
			return View.generateViewId();
		}
	}
	
	public void setDuration(long duration) {
		// Takes milliseconds. Values of 0 or less, or of 1000000 and more, are ignored, leaving
		// the label and width unchanged.
		if(duration >= 1000000 || duration <= 0){
			return;
		}
		try {
			// The cast happens before dividing, which cannot overflow because duration is below
			// 1000000. Clips under a second show as 1", e.g. 400 ms.
			int dur = (int) duration / 1000;
			Log.d("GXT", "当前评论时间 " + duration);
			if (dur == 0) {
				dur = 1;
			}
			timelength.setText(dur + "\"");
			
			int len = 50;
			int width = 5;
			if(duration < 60000){
		        // Width grows in 10 dp steps, 10 for each full 2.5 s on top of 50. For example,
		        // 30000 ms gives 24*30000/60000 = 12, so 50 + 120 = 170 dp. From 60000 ms on, the
		        // width is fixed at 290 dp.
		        len = width * 10 + ((int) (24L * duration / 60000) * 10);
			}else{
		        len = 290;
			}
			
			LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams)lay.getLayoutParams();
			lp3.width = DensityUtil.dpToPx(context, len);
			lay.setLayoutParams(lp3);
		} catch(Exception e){
			Log.e("GXT", e.getMessage());
		}
	}

	public void playVoice() {
		//开始播放
		PlaybackController.play(context);

		isPlaying = true;
		radioBtn.setBackgroundResource(R.drawable.twolevelradio_anim);
		((AnimationDrawable) radioBtn.getBackground()).start();
	}
	
	//启动动画
	public void startAnimation(){
		isPlaying = true;
		radioBtn.setBackgroundResource(R.drawable.twolevelradio_anim);
		((AnimationDrawable) radioBtn.getBackground()).start();
	}
	
	//停止动画
	public void stopAnimation(){
		isPlaying = false;
		radioBtn.setBackgroundResource(R.drawable.play_wave03);
	}

	//暂停播放
	public void pausePlayback() {
		isPlaying = false;
		Log.d("GXT", "二级评论暂停");
		PlaybackController.pause(context);

		radioBtn.setBackgroundResource(R.drawable.play_wave03);
	}

	//重置按钮状态
	public void resetView() {
		radioBtn.setBackgroundResource(R.drawable.play_wave03);
		isPlaying = false;
		
		// Every call starts another background thread running ProgressRunnable, so each setVoice
		// adds one.
		new Thread(new ProgressRunnable(TwolevercmtRadioBtn.this)).start();
	}
	
	/**
	 * 获取音频播放时间
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	long getVoiceDuration(String path) throws IOException {
		// Returns 0 whenever extraction fails. A missing duration makes Long.valueOf(null) throw,
		// and a null path sets no source, which ends in the same catch. The retriever is released
		// in every case.
		long duration = 0;
		MediaMetadataRetriever mmr = new MediaMetadataRetriever();
		try {
			if (null != path) {
				mmr.setDataSource(path, new Hashtable<String, String>());
			}
			return Long.valueOf(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception e) {
			Log.e("TAG", "MediaMetadataRetriever exception " + e);
			return duration;
		} finally {
			mmr.release();
		}
	}
	
}
