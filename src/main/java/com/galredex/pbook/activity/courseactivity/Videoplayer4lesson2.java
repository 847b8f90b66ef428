/*
 * Plays one lesson video, given by the "title" and "videosrc" intent extras, in a BVideoView
 * through a local caching proxy, and drives the overlay controls around it. The activity registers
 * itself for the player callbacks. Prepare and completion events, progress refreshes and control
 * hiding are posted as message codes to handler. The completed flag, set on completion, makes the
 * next control click restart playback instead of toggling pause. The thumbnail is read from a
 * per-video JPEG in an external-storage cache folder, and a background task can extract and save
 * that frame from the video.
 */
package com.galredex.pbook.activity.courseactivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.test.videoplayer.GifSeekBar;
import app.util2.BitmapSaver;
import image.ImageLoader2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

/**
 *视频播放
 */
public class Videoplayer4lesson2 extends Activity implements View.OnClickListener, BVideoView.OnCompletionListener,
		BVideoView.OnErrorListener, BVideoView.OnInfoListener, BVideoView.OnPlayingBufferCacheListener,
		BVideoView.OnPreparedListener, BVideoView.OnTotalCacheUpdateListener {

	@ViewInject(R.id.view_holder)
	private RelativeLayout viewHolder;
	@ViewInject(R.id.video_btn_close)
	private ImageView closeButton;
	@ViewInject(R.id.video_btn_control)
	ImageView controlButton;
	@ViewInject(R.id.video_txt_startime)
	private TextView startTimeText;
	@ViewInject(R.id.video_txt_endtime)
	private TextView endTimeText;
	@ViewInject(R.id.video_seekbar_timeline)
	private GifSeekBar timelineSeekBar;

	@ViewInject(R.id.video_lay_title)
	RelativeLayout titleLayout;
	@ViewInject(R.id.video_txt_title)
	private TextView titleText;

	@ViewInject(R.id.video_lay_control)
	RelativeLayout controlLayout;

	@ViewInject(R.id.wait_img)
	private ImageView waitImage;

	@ViewInject(R.id.black_video_clover)
	private ImageView blackCloverImage;

	@ViewInject(R.id.video_thumbnail)
	ImageView thumbnailImage;
	@ViewInject(R.id.video_clover)
	private ImageView cloverImage;

	@ViewInject(R.id.videoview)
	BVideoView videoView;

	private String videoTitle;
	String videoSource;
	private Display display;
	private int savedPosition;
	/**
	 * Obtained from the application singleton when the activity is constructed; onCreate plays the
	 * proxy URL this returns for the source, not the source itself.
	 */
	HttpProxyCacheServer proxyCacheServer = ApplicationController.getInstance().getCacheServer();
	private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	/**
	 * Receives the MSG_ codes declared at the end of the class; onDestroy clears every pending
	 * message on it.
	 */
	Handler handler = new PlayerHandler(this);
	public Videoplayer4lesson2() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Position is saved only while playing; a paused or finished video keeps its earlier
		// savedPosition.
		if (videoView.isPlaying()) {
			savedPosition = videoView.getCurrentPosition();
			videoView.pause();
			showPausedControls();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pending messages are dropped before playback stops so queued refresh or hide messages
		// are not delivered afterwards.
		handler.removeCallbacksAndMessages(null);
		videoView.stopPlayback();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lesson_videoplayer);
		// Injection must follow setContentView, since the annotated fields are looked up in that
		// layout and stay null before it.
		ViewUtils.inject(this);
		AppInfo.isVideoPlayerOpen = true;
		Intent data = getIntent();
		videoTitle = data.getStringExtra("title");
		videoSource = data.getStringExtra("videosrc");
		titleText.setText(videoTitle);
		setupControls();
		titleLayout.setVisibility(View.GONE);

		BVideoView.setAK(accessKey);
		display = getWindowManager().getDefaultDisplay();
		/**
		 * 设置视频解码模式
		 */
		videoView.setLogLevel(4);
		videoView.showCacheInfo(true);
		videoView.setDecodeMode(1);
		videoView.selectResolutionType(-1);
		// Every listener is attached before setVideoPath and start so early prepared, info or
		// error callbacks reach this activity.
		videoView.setOnPreparedListener(this);
		videoView.setOnCompletionListener(this);
		videoView.setOnPlayingBufferCacheListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnTotalCacheUpdateListener(this);
		videoView.setOnInfoListener(this);
		String proxyUrl = proxyCacheServer.getProxyUrl(videoSource);
		videoView.setVideoPath(proxyUrl);
		videoView.start();
		// The first progress refresh is posted one second after start; refreshProgress then
		// reschedules itself.
		handler.sendEmptyMessageDelayed(MSG_REFRESH_PROGRESS, 1000);
		// Passing true only reads an already cached JPEG, so no frame extraction starts here and
		// the thumbnail stays empty when no file exists yet.
		Bitmap bm = loadThumbnail(videoSource, true);
		if (bm != null) {
			if (bm != null)
				thumbnailImage.setImageBitmap(bm);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.video_btn_close:
				finish();
				break;
			case R.id.video_btn_control:
				// After completion, start plays the video again, and the break skips the
				// pause/resume toggle below.
				if (completed) {
					completed = false;
					videoView.start();
					showPlayingControls();
					break;
				}
				if (videoView.isPlaying()) {
					savedPosition = videoView.getCurrentPosition();
					videoView.pause();
					showPausedControls();
				}
				else {
					videoView.resume();
					showPlayingControls();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The control and close buttons share onClick, which tells them apart by view id.
	 */
	private void setupControls() {
		timelineSeekBar.setProgress(100);
		timelineSeekBar.setMax(0);

		// 给控制按钮设置事件监听器
		controlButton.setOnClickListener(this);
		closeButton.setOnClickListener(this);
		timelineSeekBar.setOnSeekBarChangeListener(new TimelineSeekListener(this));
	}

	@Override
	public void onPlayingBufferCache(int percent) {
		Log.i(logTag, "缓存进度条播放 " + percent);
	}

	/**
	 * Fits the video inside the view while keeping its aspect ratio; ratio is the larger of the
	 * width and height scale factors, so that dimension fills the view. A 1920x1080 video in a
	 * 1280x960 view gives ratio = max(1.5, 1.125) = 1.5 and a 1280x720 size. A zero video
	 * dimension leaves the layout untouched.
	 */
	final void resizeVideoView() {
		int mVideoWidth = videoView.getVideoWidth();
		int mVideoHeight = videoView.getVideoHeight();
		int dw = videoView.getWidth();
		int dh = videoView.getHeight();

		 if (mVideoHeight == 0 || mVideoWidth == 0);
		 else if(mVideoWidth <= dw && mVideoHeight <= dh) {
		 float ratio = Math.max((float) mVideoWidth / dw, (float) mVideoHeight
		 / dh);
		 int width = (int) Math.ceil((float) mVideoWidth / ratio);
		 int height = (int) Math.ceil((float) mVideoHeight / ratio);
		 videoView.setLayoutParams(new LinearLayout.LayoutParams(width,
		 height));
		 }else {
		 float ratio = Math.max((float) mVideoWidth / dw, (float)
		 mVideoHeight / dh);
		 int width = (int) Math.ceil((float) mVideoWidth / ratio);
		 int height = (int) Math.ceil((float) mVideoHeight / ratio);
		 videoView.setLayoutParams(new LinearLayout.LayoutParams(width,
		 height));
		}
	}

	/**
	 * Cancels any pending hide message so the start screen stays up, shows the play icon, and
	 * resets the progress and start time to zero.
	 */
	public void showStartState() {
		handler.removeMessages(MSG_HIDE_SYSTEM_BAR);
		controlButton.setImageResource(R.drawable.video_play);
		thumbnailImage.setVisibility(View.VISIBLE);
		cloverImage.setVisibility(View.VISIBLE);
		blackCloverImage.setVisibility(View.VISIBLE);
		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);

		timelineSeekBar.setProgress(0);
		startTimeText.setText(formatTime(0));

	}

	/**
	 * Posts a hide message five seconds later and replaces the clover's touch listener on each
	 * call.
	 */
	public void showControlsAutoHide() {
		thumbnailImage.setVisibility(View.GONE);
		cloverImage.setVisibility(View.VISIBLE);
		blackCloverImage.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);

		handler.sendEmptyMessageDelayed(MSG_HIDE_SYSTEM_BAR, 5000);
		cloverImage.setOnTouchListener(new AutoHideCloverTouchListener(this));
	}

	/**
	 * The pending hide is cancelled so the paused controls stay visible, and the clover gets the
	 * paused touch listener.
	 */
	public void showPausedControls() {
		controlButton.setImageResource(R.drawable.video_play);
		handler.removeMessages(MSG_HIDE_SYSTEM_BAR);
		thumbnailImage.setVisibility(View.GONE);
		cloverImage.setVisibility(View.VISIBLE);
		blackCloverImage.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);
		cloverImage.setOnTouchListener(new PausedCloverTouchListener(this));
	}

	/**
	 * The earlier hide message is removed before a new one is posted, so while playing only one
	 * five-second hide timer is pending.
	 */
	final void showPlayingControls() {
		handler.removeMessages(MSG_HIDE_SYSTEM_BAR);
		controlButton.setImageResource(R.drawable.video_stop);
		thumbnailImage.setVisibility(View.GONE);
		cloverImage.setVisibility(View.VISIBLE);
		blackCloverImage.setVisibility(View.GONE);
		titleLayout.setVisibility(View.VISIBLE);
		controlLayout.setVisibility(View.VISIBLE);

		cloverImage.setOnClickListener(new PlayingCloverClickListener(this));

		handler.sendEmptyMessageDelayed(MSG_HIDE_SYSTEM_BAR, 5000);
	}

	/**
	 * Schedules the next refresh 100 ms before the next whole second of playback: at position
	 * 2350, delay = 1000 - 350 - 100 = 550, so it fires near 2900. Nothing is rescheduled when
	 * videoView is null.
	 */
	final void refreshProgress() {
		handler.removeMessages(MSG_REFRESH_PROGRESS);
		if (videoView != null) {
			long position = videoView.getCurrentPosition();
			timelineSeekBar.stopAnimation();
			long delay = 1000 - (position % 1000) - 100;

			handler.sendEmptyMessageDelayed(MSG_REFRESH_PROGRESS, delay);
		}
	}

	/**
	 * Updates only while playing and once the duration is non-zero; percent sets the secondary bar
	 * as a share of the duration.
	 */
	void updateProgress(int percent) {
		if (videoView.isPlaying()) {
			long position = videoView.getCurrentPosition();
			long duration = videoView.getDuration();

			if (duration != 0) {
				timelineSeekBar.setProgress((int) position);
				timelineSeekBar.setMax((int) duration);
				this.startTimeText.setText(formatTime(position));
				this.endTimeText.setText(formatTime(duration));

				// The multiplication runs before the division, so with duration 250 and percent 40
				// this gives 10000 / 100 = 100.
				int secProgress = (int) (duration * percent / 100);
				timelineSeekBar.setSecondaryProgress(secProgress);
			}
		}
	}

	/**
	 * Splits the value into whole minutes and remainder: 125 gives "02:05". Minutes are not
	 * capped, so 3600 gives "60:00".
	 */
	private String formatTime(long seconds) {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	@Override
	public void onCompletion() {
		Log.i(logTag, "播放完成 ");
		// Completion handling is posted 10 ms later, but completed is set at once, so a click in
		// between already restarts playback.
		handler.sendEmptyMessageDelayed(MSG_REFRESH_COMPLETION, 10);
		completed = true;
	}

	@Override
	public boolean onError(int arg0, int arg1) {
		return false;
	}

	/**
	 * Only logs the buffering start and end codes with the current URL; every code returns false.
	 */
	@Override
	public boolean onInfo(int what, int extra) {
		switch (what) {
			case 701:
				// 开始缓冲
				Log.i(logTag, "caching start,now playing url : " + videoView.getCurrentPlayingUrl());
				break;
			case 702:
				// 缓冲结束
				Log.i(logTag, "caching start,now playing url : " + videoView.getCurrentPlayingUrl());
				break;

			default:
				break;
		}
		return false;
	}

	@Override
	public void onPrepared() {
		Log.i(logTag, "准备完成 ");
		// Prepared handling runs through handler after 10 ms rather than inside this callback.
		handler.sendEmptyMessageDelayed(MSG_REFRESH_PLAY, 10);
	}

	@Override
	public void onTotalCacheUpdate(long totalSize) {
		Log.i(logTag, "onTotalCacheUpdate " + totalSize);
	}

	private void showThumbnail(final Bitmap bm) {
	}

	/**
	 * Meant to run on its own thread: it pulls one frame from the video and writes it as the
	 * cached thumbnail JPEG.
	 */
	class FrameExtractTask implements Runnable {
		@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		public void run() {
			Bitmap frame = null;
			MediaMetadataRetriever retriever = new MediaMetadataRetriever();
			try {
				// Network sources use the overload that takes a header map, empty here; any other
				// string is passed as a local path.
				if (sourcePath.startsWith("http://") || sourcePath.startsWith("https://")
						|| sourcePath.startsWith("widevine://")) {
					retriever.setDataSource(sourcePath, new Hashtable<String, String>());
				}
				else {
					retriever.setDataSource(sourcePath);
				}
				// A negative time lets the retriever return any frame it considers representative.
				frame = retriever.getFrameAtTime(-1, MediaMetadataRetriever.OPTION_CLOSEST);
			}
			catch (IllegalArgumentException ex) {
				ex.printStackTrace();
			}
			catch (RuntimeException ex) {
				ex.printStackTrace();
			}
			finally {
				try {
					// Released in finally so the retriever is freed whether or not extraction
					// threw; a failure leaves frame null and nothing is saved.
					retriever.release();
				}
				catch (Exception ex) {
					ex.printStackTrace();
				}
			}

			if (frame != null) {
				BitmapSaver.save(outputPath, frame, true);
				showThumbnail(frame);
			}
		}

		String sourcePath;
		String outputPath;

		public FrameExtractTask(String sourcePath, String outputPath) {
			this.sourcePath = sourcePath;
			this.outputPath = outputPath;
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public Bitmap loadThumbnail(String sourcePath, boolean loadFromCache) {
		// The cache name is the last path segment up to its first dot: "videos/lesson1.mp4" gives
		// "lesson1" and the file getVideoCacheDir() + "lesson1.jpg", while "a.b.mp4" gives "a".
		// sourcePath must be non-null.
		String fileName = sourcePath.split("/")[(sourcePath.split("/").length) - 1];
		String fileNameNoExt = fileName.split("\\.")[0];

		String path = getVideoCacheDir() + fileNameNoExt + ".jpg";
		File file = new File(path);
		if (file.exists()) {
			return ImageLoader2.loadBitmap(path, true);
		}
		// A missing thumbnail is extracted on a new thread only when loadFromCache is false; the
		// method still returns null at once and the file appears later.
		if (!loadFromCache) {
			new Thread(new FrameExtractTask(sourcePath, path)).start();
		}
		return null;
	}

	/**
	 * The result ends with a separator so callers can append a file name directly.
	 */
	public String getVideoCacheDir() {
		String dir_sep = System.getProperty("file.separator");
		return Environment.getExternalStorageDirectory().getAbsolutePath() + dir_sep + "com.galredex.pbook" + dir_sep
				+ "videocache" + dir_sep;
	}

	/**
	 * Message codes posted to handler; they must stay distinct so removeMessages cancels only its
	 * own kind.
	 */
	final int MSG_REFRESH_PLAY = 7;
	final int MSG_REFRESH_PROGRESS = 0;
	final int MSG_REFRESH_COMPLETION = 6;
	final int MSG_HIDE_SYSTEM_BAR = 8;
	private final String logTag = "GXT";
	private String accessKey = "YOUR_BAIDU_ACCESS_KEY";
	/**
	 * Set by onCompletion and cleared by the next control click, which then restarts playback
	 * instead of toggling pause.
	 */
	boolean completed = false;

}
