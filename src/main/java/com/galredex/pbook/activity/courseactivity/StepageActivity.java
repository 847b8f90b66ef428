/*
 * Shows the content blocks of one course step and plays its audio through RadioPlayback2Service.
 * initContentView reads the step from the intent extras, records the step as finished locally and
 * on the server unless the visit is a trial, and requests the step's blocks. buildModelViews turns
 * stepModelAnswer into audio buttons, text, images and web views inside modelLayout. While
 * resumed, the activity stays bound to the playback service and listens for its broadcasts.
 * Together with progressHandler and scheduleNextUpdate, this keeps a single playingButton's icon,
 * timeline and times in line with the service.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.AudioService;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.RadioBtnV2;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

import net.HttpClient;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;

import org.json.JSONObject;

/**
 * 具体步骤
 */
public class StepageActivity extends BaseActivity {
	@ViewInject(R.id.header_text)
	private TextView headerText;
	@ViewInject(R.id.header_left)
	LinearLayout headerLeft;
	@ViewInject(R.id.lay_model)
	LinearLayout modelLayout;
	/**
	 * Created in initContentView and registered in onResume, so it must exist before the first
	 * resume.
	 */
	RadioReceiver radioReceiver;
	private ServiceConnection radioConnection = new RadioConnection(this);
	/**
	 * The audio button whose URL matches the service's current track; progress ticks and
	 * broadcasts update only this button.
	 */
	public RadioBtnV2 playingButton;
	/**
	 * Set through radioConnection and null until the bind completes; each use here checks it
	 * first.
	 */
	AudioService radioBinder;
	/**
	 * Rounds to the nearest pixel: 25 dp at density 2.0 gives 50.5, which truncates to 50.
	 */
	private int dpToPx(int dp) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (dp * density + 0.5f);
	}
	Ans4Stepmodel stepModelAnswer;
	String stepId;
	String stepName;
	Stepinfo stepInfo;
	private LoginBackVo loginInfo;
	private Ask4Stepmodel stepRequest;
	String courseId;
	String lessonId, periodId;
	/**
	 * Message code that scheduleNextUpdate posts to progressHandler; removing it before each post
	 * keeps at most one tick pending.
	 */
	public static final int MSG_NEXT_UPDATE = 31;
	/**
	 * Side and bottom margin, in dp, for text, image and web blocks.
	 */
	int marginDp = 25;
	Boolean tryMode;
	Handler progressHandler = new ProgressHandler2(this);
	/**
	 * UTC makes millisecond counts format as plain minutes and seconds with no zone offset: 125000
	 * ms gives 02:05. Lengths of an hour or more wrap, so 3725000 ms also gives 02:05.
	 */
	SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
	{
		timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	/**
	 * Copies the service's position and duration onto playingButton only while playing and when
	 * the duration is nonzero, narrowing both to int for the timeline.
	 */
	final void updateRadioProgress() {
		try {
			if (radioBinder != null) {
				if (radioBinder.isPlaying()) {
					long now = radioBinder.getPosition();
					long total = radioBinder.getDuration();
					if (total != 0 && playingButton != null) {
						playingButton.getTimeline().setProgress((int) now);
						playingButton.getTimeline().setMax((int) total);
						playingButton.getStartime().setText(timeFormat.format(new Date(now)));
						playingButton.getEndtime().setText(timeFormat.format(new Date(total)));
					}
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	// 监听手机返回键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// When the screen was opened with the isfromraio extra, back also launches every
				// installed app whose label equals the given name, before this screen closes.
				if (getIntent().hasExtra("isfromraio")) {
					PackageManager pm = getPackageManager();
					List<PackageInfo> listPackageInfo = pm.getInstalledPackages(0);
					for (int i = 0; i < listPackageInfo.size(); i++) {
						PackageInfo packageInfo = listPackageInfo.get(i);
						if (pm.getApplicationLabel(packageInfo.applicationInfo).toString().equals("绘分享")) {
							String packageName = packageInfo.packageName;
							startActivity(pm.getLaunchIntentForPackage(packageName));
						}
					}
				}
				finishWithAnimation();
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Flag 0 binds only to a service that is already running; the bind does not start one.
		bindService(new Intent(this, RadioPlayback2Service.class), radioConnection, 0);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.galredex.pbook.intent.action.PROGRAM_CHANGED");
		intentFilter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
		intentFilter.addAction("com.galredex.pbook.intent.action.COMPLETE");
		registerReceiver(radioReceiver, intentFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Reverses both steps of onResume, so each resume/pause cycle registers and binds exactly
		// once.
		unregisterReceiver(radioReceiver);
		unbindService(radioConnection);
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.stepage_layout);
		ViewUtils.inject(this);
		loginInfo = UserSession.getLoginInfo();
		radioReceiver = new RadioReceiver();
		Intent intent = getIntent();
		stepId = intent.getStringExtra("stepid");
		courseId = intent.getStringExtra("courseid");
		lessonId = intent.getStringExtra("lessonid");
		periodId = intent.getStringExtra("periodid");
		stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
		if (intent.hasExtra("stepname")) {
			stepName = intent.getStringExtra("stepname");
			headerText.setText(intent.getStringExtra("stepname"));
		}
		// Defaults to false, so an intent without istry counts as a full visit.
		tryMode = intent.getBooleanExtra("istry", false);
		// A non-trial visit to a step whose server status is not "1" first saves the local
		// finished flag that StepFragment.onResume reads, and then reports completion to the
		// server.
		if ((!intent.hasExtra("istry") || !tryMode) && !stepInfo.getStep_status().equals("1")) {
			UserSession.saveStepFinished(loginInfo.getCustomer_phone(), courseId, lessonId, periodId, stepId, true);
			reportStepComplete(courseId, stepId);
		}
		headerLeft.setOnClickListener(new HeaderBackListener(this, intent));
		requestStepModel(stepId);
	}


	// 步骤完成
	private void reportStepComplete(String courseId, String stepId) {
		try {
			JSONObject reqJsonObject = new JSONObject();
			reqJsonObject.put("course_id", courseId);
			reqJsonObject.put("step_id", stepId);
			if (loginInfo != null) {
				reqJsonObject.put("customer_id", loginInfo.getCustomer_id());
			}
			reqJsonObject.put("version", AppInfo.getVersion());
			reqJsonObject.put("os_type", AppInfo.OS_TYPE);
			// Same body rewriting as in StepFragment: quotes around embedded object text are
			// stripped and every backslash is removed before posting.
			HttpRequest2.post("/course/stepcomplete.json", reqJsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new StepCompleteCallback(this), null, 10000);
			// The wait dialog is dismissed as soon as HttpRequest2.post returns, not when the
			// server answers.
			dismissWaitDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void handleMessage(Message message) {
	}

	private void requestStepModel(String stepid) {
		stepRequest = new Ask4Stepmodel();
		stepRequest.setStep_id(stepid);
		stepRequest.setOs_type(AppInfo.OS_TYPE);
		stepRequest.setVersion(AppInfo.getVersion());
		// customer_id is sent only when both phone and id are non-empty.
		if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
			stepRequest.setCustomer_id(loginInfo.getCustomer_id());
		}
		String reqJson = JsonManage.getRequestJson(stepRequest);
		// The response goes to StepModelCallback.
		HttpClient.post(ApiEndpoints.buildUrl("/course/stepmodel.json"), reqJson, new StepModelCallback(this),1000L);
	}

	/**
	 * Requires stepModelAnswer to be set. Blocks are added in list order, and model types outside
	 * "1" to "4" add nothing.
	 */
	final void buildModelViews() {
		for (Stepmodelinfo model : stepModelAnswer.getRlt_data()) {
			if (model.getModel_type().equals("1")) {
				// Type "1" is an audio block; its timeline stays disabled until it turns out to be
				// the playing track.
				RadioBtnV2 button = new RadioBtnV2(this, 3);
				button.setInfo(model.getModel_time(), model.getModel_name(), "");
				button.getTimeline().setEnabled(false);
				button.getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
				button.getPlayBtn().setOnClickListener(new PlayClickListener2(this, button, model, this));
				button.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				try {
					if (radioBinder != null) {
						// A URL that matches the service's current track re-attaches audio that
						// kept playing while the screen was away, restoring the stop icon and the
						// progress loop.
						if (radioBinder.getAudioUrl().equals(model.getModel_audio())) {
							playingButton = button;
							if (radioBinder.isPlaying()) {
								playingButton.getPlayBtn().setImageResource(R.drawable.rbt_stop);
								scheduleNextUpdate();
								button.getTimeline().setEnabled(true);
							}
						}
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				modelLayout.addView(button);
			}
			if (model.getModel_type().equals("2")) {
				TextView textView = new TextView(this);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
				textView.setLayoutParams(layoutParams);
				textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
				textView.setTextColor(getResources().getColor(R.color.paper_details_text));
				textView.setText(model.getModel_text());
				textView.setLineSpacing(9, 1F);
				modelLayout.addView(textView);
			}
			if (model.getModel_type().equals("3")) {
				ImageView show_image = new ImageView(this);
				show_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				show_image.getLayoutParams();
				layoutParams.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
				show_image.setLayoutParams(layoutParams);
				// Image width is the screen width minus both margins: at density 2.0, 1080 px
				// minus 2 × 50 px gives 980 px, which is passed to ImageLoader2.display.
				int with = 0;
				WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
				if (UserSession.getLoginInfo() != null) {
					Display display = wm.getDefaultDisplay();
					with = display.getWidth() - dpToPx(marginDp) * 2;
				} else {
					Display display = wm.getDefaultDisplay();
					with = display.getWidth() - dpToPx(marginDp) * 2;
				}
				ImageLoader2.display(show_image, model.getModel_pic(), 20, with);
				modelLayout.addView(show_image);
			}
			if (model.getModel_type().equals("4")) {
				// Type "4" loads model_resources in a web view with JavaScript enabled.
				WebView webView = new WebView(this);
				webView.getSettings().setJavaScriptEnabled(true);
				webView.setWebChromeClient(new WebChromeListener(this));
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
				webView.setLayoutParams(layoutParams);
				modelLayout.addView(webView);
				webView.loadUrl(model.getModel_resources());
			}
		}
	}

	/**
	 * Times the next tick to land about 100 ms before the next whole second of playback: position
	 * 2350 ms gives a delay of 900 - 350 = 550 ms. Remainders above 900 give a negative delay,
	 * which Handler treats as due at once.
	 */
	final void scheduleNextUpdate() {
		try {
			if (radioBinder == null) {
				Log.d("GXT", "下一步测试环节 关闭中");
				return;
			}
			// Clearing the pending tick stops repeated calls from the receiver and buildModelViews
			// from stacking parallel loops.
			progressHandler.removeMessages(MSG_NEXT_UPDATE);
			long position = radioBinder.getPosition();
			// an unchanged position means playback is stalled
			if (position == playingButton.lastPosition) {
				playingButton.getTimeline().startAnimation();
			} else {
				playingButton.getTimeline().stopAnimation();
			}
			playingButton.lastPosition = (int) position;
			long delay = 900 - position % 1000;
			progressHandler.sendEmptyMessageDelayed(MSG_NEXT_UPDATE, delay);
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (Exception e) {
			// A null playingButton ends up here, which ends the loop without scheduling another
			// tick.
			Log.e("GXT", "nextUpdate");
		}
	}

	/**
	 * 广播接收者
	 *
	 */
	public class RadioReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("GXT", "接收到音乐广播信息: %s" + intent.toString());
			// A broadcast that arrives before the bind has completed retries the binding.
			if (radioBinder == null) {
				Intent radioIntent = new Intent(StepageActivity.this, RadioPlayback2Service.class);
				bindService(radioIntent, radioConnection, 0);
			}
			if (intent.getAction().equals("com.galredex.pbook.intent.action.PROGRAM_CHANGED")) {
				Log.i("GXT", "ACTION_PROGRAM_CHANGED");

			} else if (intent.getAction().equals("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
				// A missing is_playing defaults to true, so only an explicit false switches the
				// button to the play icon.
				boolean isPlaying = intent.getBooleanExtra("is_playing", true);
				Log.i("GXT", "ACTION_PLAYING_STATUS_CHANGED " + isPlaying);
				if (!isPlaying && playingButton != null) {
					playingButton.getPlayBtn().setImageResource(R.drawable.rbt_play);
					playingButton.getTimeline().stopAnimation();

				} else if (playingButton != null) {
					playingButton.getPlayBtn().setImageResource(R.drawable.rbt_stop);
				}
				// Called for both states; scheduleNextUpdate itself does not check whether
				// playback is running.
				scheduleNextUpdate();
			} else if (intent.getAction().equals("com.galredex.pbook.intent.action.COMPLETE")) {
				// Completion stops the tick loop and resets the button to an empty, disabled
				// timeline with 00:00 times and a maximum of 100.
				progressHandler.removeMessages(MSG_NEXT_UPDATE);
				if (playingButton != null) {
					playingButton.getPlayBtn().setImageResource(R.drawable.rbt_play);
					playingButton.getTimeline().stopAnimation();
					playingButton.getStartime().setText("00:00");
					playingButton.getEndtime().setText("00:00");
					playingButton.getTimeline().setMax(100);
					playingButton.getTimeline().setEnabled(false);
					playingButton.getTimeline().setProgress(0);
				}
			}
		}
	}
}
