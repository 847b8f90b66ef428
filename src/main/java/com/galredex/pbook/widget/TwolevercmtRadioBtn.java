/*
 * A voice bar that plays one audio URL through the playback service, shows the clip's length in
 * seconds, sizes the bar to that length and shows a still wave image when idle or an animation
 * while playing. init stores the URL, the outside handler and the service, gives the view a fresh
 * id and reads the duration on a background thread. durationHandler accepts that result only if it
 * carries the current id. A click either starts a new program, switches the service over to this
 * URL, or pauses and resumes it. Each start tells the outside handler this view's id, so init must
 * run before the first click.
 */
package com.galredex.pbook.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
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

import java.io.IOException;
import java.util.Hashtable;
import java.util.concurrent.atomic.AtomicInteger;

import logging.ErrorLogger;
import com.galredex.pbook.service.PlaybackController;
import app.util2.CommonUtils;
import app.util2.ScreenUtils;
import app.util2.StringUtil;

public class TwolevercmtRadioBtn extends LinearLayout implements IGxtConstants{
	public Context context;
	public RelativeLayout voiceLayout;
	public TextView timeText;
	public ImageView voicePic;
	public String source;
	public RadioService player;
	
	public boolean loaded;// 已经加载
	public boolean playing = false;// 是否正在播放
	/**
	 * Created with the default Handler constructor, so it runs on the looper of the thread that
	 * builds the view; arg1 is the duration in ms and arg2 the id the request was made under.
	 */
	public Handler durationHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			if (msg.what == 1 && msg.arg2 == viewId) {
				loaded = true;
				showDuration(msg.arg1);
			}
		};
	};
	
	/*
	 * 该变量唯一标记这个组件
	 */
	public int viewId;
	
	/*
	 *  由外部传入，用于发送消息
	 */
	public Handler handler;
	
	//标记要进行的是什么操作
	public int intentType = -1;

	public TwolevercmtRadioBtn(Context context) {
		super(context);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
		this.voiceLayout = (RelativeLayout) this
				.findViewById(R.id.lay_voice);
		this.timeText = (TextView) this.findViewById(R.id.time_text);
		this.voicePic = (ImageView) this.findViewById(R.id.voice_pic);
		initView();
	}

	public TwolevercmtRadioBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevercmt_radiobtn_layout, this);
		this.voiceLayout = (RelativeLayout) this
				.findViewById(R.id.lay_voice);
		this.timeText = (TextView) this.findViewById(R.id.time_text);
		this.voicePic = (ImageView) this.findViewById(R.id.voice_pic);
		initView();
	}

	/**
	 * 初始化组件
	 * 
	 * @param source
	 * @param handler
	 * @param player
	 */
	public void init(final String source,final Handler handler,final RadioService player) {
		this.player = player;
		this.handler = handler;
		this.source = source;
		// A new id on every init lets durationHandler drop replies still pending for an earlier
		// source.
		viewId = generateViewId();
		this.setId(viewId);
		// This resets the image to idle first; the block below then switches to the animation if
		// the service is already on this URL.
		loadDurationAsync();
		try {
			// 如果已经在播放
			if (player != null && player.getUrl() != null
					&& player.getUrl().equals(this.source)) {
				showDuration(player.getDuration());
				playing = true;
				voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
				AnimationDrawable anim = (AnimationDrawable) voicePic
						.getBackground();
				anim.start();
				Message msg = new Message();
				msg.what = 60;
				msg.arg1 = viewId;
				this.handler.sendMessage(msg);
			}
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	public final void playNewProgram() {
		Program program = new Program();
		Programintent i = new Programintent();
		program.info = i;
		// Only 5 is passed through; any other value, including the default -1, becomes 4.
		if(intentType == 5){
			program.info.intentype = 5;
		}else{
			program.info.intentype = 4;
		}
		program.url = source;
		program.title = "";
		program.subtitle = "";
		program.online = true;
		program.imageUrl = "http://img4.imgtn.bdimg.com/it/u=128811874,840272376&fm=21&gp=0.jpg";
		// The program must be set before start, or the service would start whatever it held
		// before.
		PlaybackController.setProgram(context, program, 1);
		PlaybackController.start(context);
		playing = true;
		handler.sendEmptyMessage(322);
		// 播放动画
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		AnimationDrawable anim = (AnimationDrawable) voicePic.getBackground();
		anim.start();

		Message msg = new Message();
		msg.what = 60;
		msg.arg1 = viewId;
		handler.sendMessage(msg);
	}

	// 更新时间总长
	public void showDuration(long duration) {
		// duration is in ms and is used only between 1 and 999999; anything else leaves the text
		// and width as they are.
		if (duration > 0 && duration < 1000000) {
			try {
				// Below one second rounds up, so 500 ms shows 1".
				int d = (int) duration / 1000;
				if (d == 0) {
					d = 1;
				}
				timeText.setText(d + "\"");
				int w = 50; 
				if (duration >= 60000) {
					w = 290;
				} else {
					// The width grows 10 dp for each 2.5 s: 30000 ms gives 30000*24/60000 = 12, so
					// 50 + 120 = 170 dp, and 59999 ms gives 280 dp.
					w += (int) (duration * 24 / 60000) * 10;
				}
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voiceLayout
						.getLayoutParams();
				layoutParams.width = ScreenUtils.dpToPx(context, w);
				voiceLayout.setLayoutParams(layoutParams);
			} catch (Exception e) {
				ErrorLogger.log(e);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public final long readDuration(String uri) throws IOException {
		// The retriever is released in finally on every path. A missing duration key or any other
		// failure is logged and gives 0, which showDuration ignores.
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			if (uri != null) {
				Hashtable<String, String> headers = new Hashtable<String, String>();
				retriever.setDataSource(uri, headers);
			}
			return Long
					.valueOf(retriever
							.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		} finally {
			retriever.release();
		}

		return 0;
	}

	/**
	 * The width is reset to 50 dp so the bar starts short until a duration arrives.
	 */
	public final void initView() {
		loaded = false;
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) voiceLayout
				.getLayoutParams();
		layoutParams.width = ScreenUtils.dpToPx(context, 50.0F);
		voiceLayout.setLayoutParams(layoutParams);
		voiceLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					// There are three cases: no service starts a new program; a service holding
					// another non-blank URL is stopped and restarted on this source; otherwise
					// (same or blank URL) it notifies the handler and toggles.
					if (player == null) {
						startNewPlay();
					}else{
						//如果已经有了播放过的东西，就只更换播放地址
						if(player != null && StringUtil.isNotBlank(player.getUrl()) 
								&& !player.getUrl().equals(source)){
							CommonUtils.logVerbose("GXT", "关掉旧播放，开启新播放");
							resetAndPlay();
						}else{
							Message msg = new Message();
							msg.what = 60;
							msg.arg1 = viewId;
							TwolevercmtRadioBtn.this.handler.sendMessage(msg);
							toggle();
						}
					} 
				}catch(Exception e){
					ErrorLogger.log(e);
				}
			}
		});
	}

	public void loadDurationAsync() {
		voicePic.setBackgroundResource(R.drawable.play_wave03);
		playing = false;
		// The id is captured now, so a reply that arrives after a later init carries the old id
		// and is ignored.
		final int requestId = viewId;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = new Message();
					msg.what = 1;
					msg.arg1 = (int) extractDuration(source);
					msg.arg2 = requestId;
					durationHandler.sendMessage(msg);
				} catch (Exception e) {
					// On failure no message is sent, so loaded stays false and the bar keeps its
					// 50 dp width.
					CommonUtils
							.logInfo("GXT", "初始化组件异常");
				}
			}
		}).start();
	}
	
	/**
	 * If the service is playing, it is paused. If it is stopped but holds a URL, it is resumed. If
	 * it has no URL, a new program is started from source.
	 */
	public final void toggle() throws RemoteException {
		if (player == null)
			return;
		if (player.isPlaying()) {
			// 暂停
			stopPlayback();
		} else {
			if (CommonUtils.isNotEmptyStr(player.getUrl())) {
				// 当前已经存在
				resumePlayback();
			} else {
				// 播放
				playNewProgram();
			}
		}
	}
	
	public void stopPlayback() {
		playing = false;
		PlaybackController.stop(context);
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	public void resumePlayback() {
		PlaybackController.start(context);
		playing = true;
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		AnimationDrawable anim = (AnimationDrawable) voicePic
				.getBackground();
		anim.start();
	}

	/**
	 * This changes only the image and flag, not the service, so outside code can reset a bar that
	 * another one has taken over.
	 */
	public void showIdle() {
		playing = false;
		voicePic.setBackgroundResource(R.drawable.play_wave03);
	}

	public void showPlayingAnimation() {
		playing = true;
		voicePic.setBackgroundResource(R.drawable.twolevelradio_anim);
		AnimationDrawable anim = (AnimationDrawable) voicePic
				.getBackground();
		anim.start();
	}
	
	private long extractDuration(String uri) throws IOException{
		return readDuration(uri);
	}
	
	public static int generateViewId(){
		// View.generateViewId gives ids that never clash with those from layout resources.
		return View.generateViewId();
	}
	
	/**
	 * 开始准备开始一个新的播放
	 */
	private void startNewPlay(){
		playNewProgram();
	}
	
	/**
	 * 关掉旧播放，开启新播放
	 */
	private void resetAndPlay(){
		restartPlayback();
	}
	
	public final void restartPlayback() {
		// 停止播放，改变状态
		PlaybackController.stop(context);
		// 播放新的
		playNewProgram();
	}
	
	public void setIntentType(int type){
		this.intentType = type;
	}

	public static final AtomicInteger sequence = new AtomicInteger(1);

	public void setPlayer(RadioService player) {
		this.player = player;
	}
	
}
