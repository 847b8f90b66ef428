/*
 * Plays one lesson video full screen in landscape, with an overlay of title, play/pause button,
 * time labels and a seek bar that hides itself after a delay. The VideoPlayer is created when the
 * SurfaceView's surface becomes ready, or when the control button is pressed with no player. A
 * main-thread Handler drives both the roughly once-a-second progress refresh and the delayed
 * hiding of the controls. onCreate raises AppInfo.videoWatched, which the step list reads on its
 * next resume to move on to the flashcards.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import video.VideoPlayer;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.test.videoplayer.GifSeekBar;
import com.galredex.pbook.tools.LoadingDialog;
import com.galredex.pbook.tools.ProgressDialog;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class Videoplayer4lesson extends Activity implements VideoPlayer.PlaybackListener,
		SurfaceHolder.Callback, View.OnClickListener {

	/**
	 * Playback position saved when the activity pauses or the surface goes away while playing;
	 * surfaceCreated zeroes it.
	 */
	private long position;
	/**
	 * Position seen by the previous progress tick, compared with the current one in
	 * scheduleProgressUpdate.
	 */
	long lastPosition = 0;
	private final static int THUMBNAIL_LOADED = 10;
	private final static int HIDE_PLAYBACK_CONTROLS = 8;
	private final static int UPDATE_PROGRESS = 0;
	/**
	 * Formats millisecond offsets as elapsed time; onCreate sets it to UTC so 65000 shows as
	 * 00:01:05 with no local offset added.
	 */
	private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	@ViewInject(R.id.video_surfaceView)
	private SurfaceView surfaceView;

	@ViewInject(R.id.video_btn_close)
	private ImageView closeButton;

	@ViewInject(R.id.video_btn_control)
	private ImageView controlButton;

	@ViewInject(R.id.video_txt_startime)
	private TextView startTimeText;

	@ViewInject(R.id.video_txt_endtime)
	private TextView endTimeText;

	@ViewInject(R.id.video_seekbar_timeline)
	private GifSeekBar timeline;

	@ViewInject(R.id.video_lay_title)
	RelativeLayout titleLayout;

	@ViewInject(R.id.video_txt_title)
	private TextView titleText;

	@ViewInject(R.id.video_lay_control)
	RelativeLayout controlLayout;

	@ViewInject(R.id.wait_img)
	private ImageView waitImage;

	@ViewInject(R.id.black_video_clover)
	private ImageView blackClover;

	@ViewInject(R.id.video_thumbnail)
	ImageView thumbnail;

	@ViewInject(R.id.video_clover)
	private ImageView clover;

	VideoPlayer videoPlayer;
	private String title;
	String videoSrc;
	private Display display;

	/* Notification text */
	protected final String waitingText = "请稍等...";
	/* Waiting progress dialog */
	protected ProgressDialog helper;
	protected LoadingDialog loadingDialog;

	/*
	 * Handler處理各種訊息，這個應該只會在主執行緒有作用，所以不用加Looper.getMainLooper()
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The Handler is created with this activity on the main thread, so it uses that looper
			// and every case may touch views.
			switch (msg.what) {

			// Refreshes the bar, then reschedules itself, forming the progress loop that ends once
			// the player or its media player is null.
			case UPDATE_PROGRESS:
				refreshProgress();
				scheduleProgressUpdate();
				break;

			// Only the title and bottom bars are hidden; the clover overlay stays.
			case HIDE_PLAYBACK_CONTROLS:
				titleLayout.setVisibility(View.GONE);
				controlLayout.setVisibility(View.GONE);
				break;

			// The thumbnail callback may come after the surface has been torn down, so the paused
			// overlay is shown only when no player exists.
			case THUMBNAIL_LOADED:
				// under some conditions the surface can be destroyed by the
				// time the thumbnail has loaded, so check first if playing
				if (videoPlayer == null) {
					showPausedState();
				}
				break;
			}
		}
	};

	/**
	 * Used once playback starts: hides the thumbnail and black clover, shows the bars and queues
	 * their hiding after 5 seconds.
	 */
	public void showPlaybackControls() {
		// 隐藏略图
		 thumbnail.setVisibility(View.GONE);
		// 显示三角形控制
		clover.setVisibility(View.VISIBLE);
		blackClover.setVisibility(View.GONE);

		titleLayout.setVisibility(View.VISIBLE);
		// 显示底部控制
		controlLayout.setVisibility(View.VISIBLE);

		// hide all playback controls shortly after starting.
		handler.sendEmptyMessageDelayed(HIDE_PLAYBACK_CONTROLS, 5000);

		clover.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any pending hide is removed first so the old timer cannot cut the new 2-second
				// window short.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// clear scheduled hide messages
					handler.removeMessages(HIDE_PLAYBACK_CONTROLS);

					// toggle hide/show of playback controls
					if (titleLayout.getVisibility() != View.VISIBLE) {
						titleLayout.setVisibility(View.VISIBLE);
						controlLayout.setVisibility(View.VISIBLE);
						// hide all playback controls again.
						handler.sendEmptyMessageDelayed(HIDE_PLAYBACK_CONTROLS,
								2000);
					} else {
						// Already visible, so a touch hides the bars at once.
						handler.sendEmptyMessage(HIDE_PLAYBACK_CONTROLS);
					}
				}
				// Returning false leaves the touch unconsumed, so other handlers on the clover
				// still receive it.
				return false;
			}
		});
	}

	/**
	 * Called on completion: shows thumbnail, both clovers and bars with no auto-hide, sets the
	 * play icon and zeroes the bar and start time.
	 */
	public void resetToStart() {
		handler.removeMessages(HIDE_PLAYBACK_CONTROLS);
		controlButton.setImageResource(R.drawable.video_play);
		thumbnail.setVisibility(View.VISIBLE);
		clover.setVisibility(View.VISIBLE);
		blackClover.setVisibility(View.VISIBLE);

		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		timeline.setProgress(0);
		// Date(0) under the UTC formatter shows 00:00:00.
		startTimeText.setText(timeFormat.format(new Date(0)));
	}

	/**
	 * Shows the paused overlay without scheduling a hide, so the controls stay until playback
	 * restarts.
	 */
	public void showPausedState() {
		controlButton.setImageResource(R.drawable.video_play);
		// remove all outstanding messages
		handler.removeMessages(HIDE_PLAYBACK_CONTROLS);
		// show overlay
		thumbnail.setVisibility(View.GONE);
		clover.setVisibility(View.VISIBLE);
		blackClover.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);

		// Replaces the clover's touch listener so a touch now starts playback and hides the
		// controls 1.5 seconds later.
		clover.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					controlButton.setImageResource(R.drawable.video_stop);
					// start playback
					videoPlayer.play();

					// hide all playback controls again.
					handler.sendEmptyMessageDelayed(HIDE_PLAYBACK_CONTROLS,
							1500);
				}

				return false;
			}

		});
	}

	/* loading dialog */
	public void showLoading() {
		loadingDialog = new LoadingDialog(this, waitingText);
		loadingDialog.show();
	}

	/**
	 * Skips dismissal while finishing or when showLoading was never called.
	 */
	public void dismissLoading() {
		if (!isFinishing() && loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_videoplayer);
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		// Landscape is requested before injection and listener setup, so the views are bound for
		// the landscape layout.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
		ViewUtils.inject(this);
		// Tells SteplistActivity on its next onResume that a video was opened, which sends the
		// user to the flashcards.
		AppInfo.videoWatched = true;

		// 获取传递过来的Param

		Intent intent = getIntent();
		title = intent.getStringExtra("title");
		videoSrc = intent.getStringExtra("videosrc");

		titleText.setText(title);

		setupListeners();

		titleLayout.setVisibility(View.GONE);
		// Kept for the control-button path, which sizes a new player to the whole display rather
		// than the surface.
		display = this.getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高

	}

	private void setupListeners() {
		timeline.setProgress(100);
		timeline.setMax(0);

		controlButton.setOnClickListener(Videoplayer4lesson.this);
		closeButton.setOnClickListener(this);

		// surfaceCreated, surfaceChanged and surfaceDestroyed drive player creation and pausing;
		// PUSH_BUFFERS is the legacy type for media output.
		surfaceView.getHolder().addCallback(this);
		surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		// Dragging pauses a playing video, records only user-made progress values, and on release
		// seeks to that value in milliseconds and resumes.
		timeline.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			long p = 0;
			boolean needResume;

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Seeks only once the media player reports itself prepared.
				if (videoPlayer.prepared) {
					videoPlayer.mediaPlayer.seekTo((int) p);
				}
				videoPlayer.resume();
				showPlayOverlay();

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				needResume = videoPlayer.isPlaying();
				if (needResume) {
					videoPlayer.pause();
				}
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress set by refreshProgress is not from the user and leaves p unchanged.
				if (fromUser) {
					p = progress;
				}
			}
		});

	}

	@Override
	protected void onResume() {
		Log.d("GXT", "重新进入 ");
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.d("GXT", "onpause");
		// Saves the position and pauses only while playing; the play icon tells the user to tap to
		// continue.
		if (videoPlayer != null && videoPlayer.isPlaying()) {
			position = videoPlayer.getCurrentPosition();
			videoPlayer.pause();
			controlButton.setImageResource(R.drawable.video_play);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d("GXT", "ondestory");
		// cleanup everything
		if (videoPlayer != null) {
			videoPlayer.release();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("GXT", "surfaceChanged 创建");
		// A missing player or media player means a fresh start: the player is sized to the
		// surface, autoplays the intent's URL, registers this listener and starts the progress
		// loop.
		if (videoPlayer == null || videoPlayer.mediaPlayer == null) {
			Log.d("GXT", "videoplayer2 为空");
			videoPlayer = new VideoPlayer(this, surfaceView);
			videoPlayer.setAutoPlay(true);
			videoPlayer.setVideoSize(surfaceView.getWidth(), surfaceView.getHeight());
			videoPlayer.setWaitingView(waitImage);
			String src = this.videoSrc;
			Program program = new Program();
			program.url = src;
			videoPlayer.setProgram(program);
			videoPlayer.play();

			controlButton.setImageResource(R.drawable.video_stop);

			// await playback events
			videoPlayer.setListener(this);
			// start update progress
			scheduleProgressUpdate();
			// show player controls and animate
			showPlaybackControls();

		} else if (!videoPlayer.isPlaying() && videoPlayer.getCurrentPosition() > 0
				&& videoPlayer.getCurrentPosition() < videoPlayer.getDuration()) {
			// A player paused mid-video is attached to the new surface and left paused, so
			// returning to the screen does not resume by itself.
			videoPlayer.setSurfaceView(surfaceView);
			showPausedState();
		}

		Log.d("GXT", "position " + position + " " + videoPlayer.isPlaying() + "  "
				+ videoPlayer.getCurrentPosition() + " " + videoPlayer.getDuration());

		// Clears the saved position once the surface exists again.
		if (position > 0) {
			position = 0;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		Log.d("GXT", "surfaceChanged 发生变化, " + format + "  " + width + "  "
				+ height);
		// A zero-sized surface cannot show video, so playback pauses and the paused overlay
		// appears.
		if (width == 0 || height == 0) {
			if (videoPlayer != null) {
				videoPlayer.pause();
				showPausedState();
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("GXT", "surfaceChanged 进行销毁");
		// Saves the position and pauses only when playing.
		if (videoPlayer.isPlaying()) {
			// 如果正在播放
			position = videoPlayer.getCurrentPosition();
			videoPlayer.pause();
			Log.d("GXT", "设置positon为 " + position);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.video_btn_close:
			finish();
			break;

		case R.id.video_btn_control:
			if (videoPlayer == null || videoPlayer.mediaPlayer == null) { // 为空或者当前的媒体为空
				// When the surface is hidden it is only made visible; its creation then triggers
				// surfaceCreated, which builds the player.
				if (surfaceView.getVisibility() != View.VISIBLE) { // 界面不可见
					surfaceView.setVisibility(View.VISIBLE);
					return;
				}
				
				videoPlayer = new VideoPlayer(this, surfaceView);
				videoPlayer.setAutoPlay(true);
				// Unlike surfaceCreated, this path sizes the video to the full display.
				videoPlayer.setVideoSize(display.getWidth(), display.getHeight());
				videoPlayer.setWaitingView(waitImage);
				String src = this.videoSrc;
				Program program = new Program();
				program.url = src;
				videoPlayer.setProgram(program);
				videoPlayer.play();

				controlButton.setImageResource(R.drawable.video_stop);

				  // await playback events
				videoPlayer.setListener(this);

				// start update progress
				scheduleProgressUpdate();

				// show player controls and animate
				showPlaybackControls();
		
			} else {
				// With a player present the button toggles: pause shows the paused overlay, resume
				// shows the playing overlay.
				if (videoPlayer.isPlaying()) { // 如果正在播放，则改成暂停
					videoPlayer.pause();
					showPausedState();
				} else { // 如果不是正在播放
					videoPlayer.resume();
					showPlayOverlay();
				}
			}
				
				break;
		}
	}

	/**
	 * Shows the playing overlay with the stop icon and queues the controls to hide after 5
	 * seconds.
	 */
	private void showPlayOverlay() {
		// remove all outstanding messages
		handler.removeMessages(HIDE_PLAYBACK_CONTROLS);
		// show overlay
		controlButton.setImageResource(R.drawable.video_stop);
		thumbnail.setVisibility(View.GONE);
		clover.setVisibility(View.VISIBLE);
		blackClover.setVisibility(View.GONE);

		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);

		// touch or clover will take-over and initiate playback
		clover.setOnClickListener(new View.OnClickListener() {

			// Clicking the clover restarts play and schedules another 5-second hide.
			@Override
			public void onClick(View v) {
				controlButton.setImageResource(R.drawable.video_stop);
				videoPlayer.play();

				// hide all playback controls again.
				handler.sendEmptyMessageDelayed(HIDE_PLAYBACK_CONTROLS, 5000);
			}

		});

		// hide all playback controls shortly after starting.
		handler.sendEmptyMessageDelayed(HIDE_PLAYBACK_CONTROLS, 5000);
	}

	/* update playback process every second */
	final void scheduleProgressUpdate() {
		// Removing pending updates first keeps just one progress loop alive however often this is
		// called.
		handler.removeMessages(UPDATE_PROGRESS);

		if (videoPlayer != null && videoPlayer.mediaPlayer != null) {
			long pos = videoPlayer.getCurrentPosition();
			// position did not change
			if (pos == lastPosition) {
				timeline.stopAnimation();
			} else {
				timeline.stopAnimation();
			}

			// check again shortly before the next full second
			long delay = 900 - (pos % 1000);
			// Aims just before the next full second: at 12345 ms, 345 into the second, the delay
			// is 555 ms; at 12950 ms it is -50, which the Handler treats as immediate.
			handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, delay);

			lastPosition = pos;
		}
	}

	final void refreshProgress() {
		// Updates only while playing, so a paused video keeps its last displayed position.
		boolean playing = videoPlayer.isPlaying();

		if (playing) {
			Log.i("GXT", "进度条播放 " + playing + " position "
					+ videoPlayer.getCurrentPosition() + " duration " + videoPlayer.getDuration());
			// update progress
			long pos = videoPlayer.getCurrentPosition();
			long duration = videoPlayer.getDuration();
			// Zero duration means the media is not ready yet, so the bar is left unchanged to
			// avoid a zero maximum.
			if (duration != 0) {
				timeline.setProgress((int) pos);
				timeline.setMax((int) duration);
				startTimeText.setText(timeFormat.format(new Date(pos)));
				endTimeText.setText(timeFormat.format(new Date(duration)));
				// 缓冲进度
				int i = (int) duration / 100 * videoPlayer.getBufferPercentage();
				// The bar's maximum is the duration in milliseconds, so buffered time is
				// duration/100 times the percent: 65000 ms at 40% gives 650 × 40 = 26000.
				timeline.setSecondaryProgress(i);
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// End of media returns the overlay to its start state.
		resetToStart();
	}

	/**
	 * The thumbnail callback may come off the UI thread, so only a message is posted and the
	 * Handler updates the views.
	 */
	@Override
	public void onThumbnailAvailable(Bitmap bitmap) {
		// must be run on UI thread
		handler.sendEmptyMessage(THUMBNAIL_LOADED);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
