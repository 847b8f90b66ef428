/*
 * Shows the signed-in user's course homework in a pull-to-refresh list and ties the list to audio
 * playback. initContentView sets up the loading animation, the list and its adapter, then builds
 * one shared request (os type, version, customer id, page size, page 1) and calls handleMessage
 * directly to post it, with HomeworkCallback receiving the reply. onResume registers a broadcast
 * receiver and binds to RadioPlayback2Service, and onPause undoes both, so these calls stay
 * paired. queryCourseOrder and cancelOrder post hand-built JSON to course order endpoints. Their
 * callbacks carry the course id and name.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.homeactivity.TwolevercmtRadioBtn;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.MyhomeworkAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4getmycoursehomework;
import com.galredex.pbook.bean.course.Ask4Courselist;
import com.galredex.pbook.bean.course.GetmycoursehomeworkRltData;
import com.galredex.pbook.bean.course.Getmycoursehomeworkinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.AudioService;
import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import org.json.JSONObject;

/**
 * 
 * 作业
 * */
public class MyhomeworkActivity extends BaseActivity {

	/**
	 * Filled by ViewUtils.inject in initContentView and null before that call.
	 */
	@ViewInject(R.id.desktop_taskbar)
	RelativeLayout taskbarLayout;

	RadioReceiver radioReceiver;
	AudioService playbackManager;
	TwolevercmtRadioBtn radioButton;
	private ImageView loadingImage;
	LinearLayout noneLayout;
	LinearLayout defaultAnimBg;
	AnimationDrawable frameAnimation;

	PullToRefreshListView pullToRefreshList;
	ListView listView;

	private LoginBackVo loginInfo;
	Ask4Courselist courseRequest;
	Ans4getmycoursehomework homeworkResponse;
	/**
	 * The adapter is given this same list object in initListView, so whatever is put in it is what
	 * the list shows once the adapter is notified.
	 */
	List<Getmycoursehomeworkinfo> homeworkList = new ArrayList<Getmycoursehomeworkinfo>(
			5);
	MyhomeworkAdapter homeworkAdapter;

	/**
	 * Sent as the request's count and used again by hasMorePages to decide whether a full page
	 * came back.
	 */
	private final int pageSize = 10;
	int pageId = 1;
	/**
	 * typeNone and typeAll are both 0. handleMessage reads only arg1, so the value placed in
	 * message.what does not change the request.
	 */
	private final int typeNone = 0;
	private final int typeAll = 0;
	private final int typeOne = 1;
	/**
	 * Read by cancelOrder and sent as order_id. This class never assigns it, so it must be set
	 * before a cancel is posted.
	 */
	String orderId;

	@Override
	public void initContentView() {
		setContentView(R.layout.myhomework_layout);
		ViewUtils.inject(this);
		taskbarLayout.setVisibility(View.VISIBLE);
		noneLayout = (LinearLayout) findViewById(R.id.nonelay);
		noneLayout.setVisibility(View.GONE);
		radioReceiver = new RadioReceiver();

		initLoading();
		initListView();
		loginInfo = UserSession.getLoginInfo();
		courseRequest = new Ask4Courselist();
		courseRequest.setOs_type(AppInfo.osType);
		courseRequest.setVersion(AppInfo.getVersion());
		// Only sets the id when both phone and id are non-empty, but handleMessage sets
		// customer_id again from loginInfo before every post.
		if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
				&& StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
			courseRequest.setCustomer_id(loginInfo.getCustomer_id());
		}
		courseRequest.setCount(pageSize);
		courseRequest.setPage_id(pageId);

		// Called directly rather than through handler, so the first page request is posted during
		// initContentView itself.
		Message message = new Message();
		message.what = typeAll;
		message.arg1 = typeNone;
		handleMessage(message);
	}

	@Override
	public void handleMessage(Message message) {
		final int type = message.arg1;

		// Login info is read again here in case it was still null when the screen was created.
		if (loginInfo == null) {
			loginInfo = UserSession.getLoginInfo();
		}
		courseRequest.setCustomer_id(loginInfo.getCustomer_id());
		// The request is serialised on every call, so whatever page_id courseRequest holds at that
		// moment is the page that is asked for.
		String paramJson = JsonManage.getRequestJson(courseRequest);
		String url = ApiEndpoints
				.buildUrl("/course/getmycoursehomework.json");
		HttpClient.post(url,
				paramJson, new HomeworkCallback(this,type), 1000L);
	}

	private void initListView() {
		homeworkAdapter = new MyhomeworkAdapter(this,
				R.layout.myhomework_item_layout,
				homeworkList);

		pullToRefreshList = (PullToRefreshListView) findViewById(R.id.list_view);
		listView = pullToRefreshList.getRefreshableView();

		listView.setAdapter(homeworkAdapter);
		homeworkAdapter.initRadioInfo(handler, playbackManager);
		listView.setOnItemClickListener(new HomeworkItemClickListener(this));

		// Set a listener to be invoked when the list should be refreshed.
		pullToRefreshList.setOnRefreshListener(new HomeworkRefreshListener(this));
	}

	void queryCourseOrder(String courseId, String courseName,
			String price) {
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", loginInfo.getCustomer_phone());
			json.put("customer_id", loginInfo.getCustomer_id());
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			json.put("course_id", courseId);

			String url = "/course/qrycourseorder.json";

			// Strips quotes around nested objects and removes every backslash. For example,
			// {"a":"{\"b\":1}"} becomes {"a":{"b":1}}. A backslash inside an ordinary value is
			// removed as well.
			String joo = json
					.toString()
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "")
					.replace("}\"", "}");

			HttpRequest2.post(url, joo,
					new CourseOrderCallback(this,
							courseId, courseName, price), null, 10000);

		} catch (Exception e) {
		}
	}

	final void cancelOrder(String courseId, String couse_name,
			String payType) {

		try {

			JSONObject json = new JSONObject();
			json.put("customer_phone", loginInfo.getCustomer_phone());
			json.put("customer_id", loginInfo.getCustomer_id());
			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);
			json.put("course_id", courseId);
			// If orderId is null, org.json's put removes the key instead of storing it, so
			// order_id is left out of the body.
			json.put("order_id", orderId);
			String url = "/course/cancleorder.json";

			String joo = json
					.toString()
					.replace("\"{", "{")
					.replace("}\"", "}")
					.replace("\\", "")
					.replace("}\"", "}");

			HttpRequest2.post(url, joo,
					new CancelOrderCallback(MyhomeworkActivity.this,
									courseId, couse_name, payType), null,
							10000);

		} catch (Exception e) {
		}
	}

	/**
	 * True only when the last response held a full page and the pages loaded so far hold fewer
	 * than total. With pageSize 10 and total 25: pageId 2 gives 20 < 25, so more; pageId 3 gives
	 * 30, so no more.
	 */
	final boolean hasMorePages() {
		boolean flag = false;
		if (homeworkResponse != null && homeworkResponse.getRlt_data() != null
				&& homeworkResponse.getRlt_data().getList() != null
				&& homeworkResponse.getRlt_data().getList().size() > 0) {
			GetmycoursehomeworkRltData rltData = homeworkResponse
					.getRlt_data();
			int currentSize = rltData.getList().size();
			rltData.getPage_id().intValue();
			int total = rltData.getTotal();
			// The outer check already guarantees currentSize is above 0. The page count uses the
			// field pageId, not the page id returned in the response.
			if (currentSize != 0 && currentSize >= pageSize
					&& pageId * pageSize < total) {
				flag = true;
			}
		}

		return flag;
	}

	private void initLoading() {
		loadingImage = (ImageView) findViewById(R.id.loadingIv);
		defaultAnimBg = (LinearLayout) findViewById(R.id.default_anim_bg);

		loadingImage.setBackgroundResource(R.drawable.frame2);
		// AnimationDrawable
		frameAnimation = (AnimationDrawable) loadingImage.getBackground();
		// Posting puts the work in the view's message queue, which runs after the view is attached
		// to its window.
		loadingImage.post(new LoadingAnimationStarter(this));
	}

	/**
	 * Unregistering here balances the registration in onResume, because Android throws if a
	 * receiver is unregistered without having been registered.
	 */
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Found");
		unregisterRadioReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releasePlayback();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Found");
		registerRadioReceiver();
		// A static flag set outside this class. It is cleared before reloading so that one request
		// to refresh gives exactly one reload, always starting again from page 1.
		if (AppInfo.refreshHomework) {
			AppInfo.refreshHomework = false;
			Message message = new Message();
			message.what = typeAll;
			message.arg1 = typeNone;
			pageId = 1;
			courseRequest.setPage_id(pageId);
			handleMessage(message);
		}
	}

	/**
	 * When no playback manager is bound yet, message 322 is sent. For intentype 5, any pending 323
	 * is removed before a new one is queued 500 ms later, so a burst of broadcasts leaves a single
	 * 323.
	 */
	private void handleProgramChange(Program program) {
		try {
			if (program != null) {
				if (playbackManager == null) {
					handler.sendEmptyMessage(322);
				}
				if (program.info.intentype == 5) {
					handler.removeMessages(323);
					handler.sendEmptyMessageDelayed(
							323, 500L);
				}
			}
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	public class RadioReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.i("GXT", "接收到音乐广播信息: %s" + intent.getAction());
			Program program = (Program) intent
					.getSerializableExtra("program");

			if (intent.getAction().equals(
					"com.galredex.pbook.intent.action.PROGRAM_CHANGED")
					|| intent.getAction().equals(
							"com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
				handleProgramChange(program);
			}
			if (intent.getAction().equals(
					"com.galredex.pbook.intent.action.COMPLETE")) {
				PlaybackController.stop(MyhomeworkActivity.this);
				if (program.info.intentype == 5) {
					if (radioButton != null) {
						radioButton.resetView();
					}
				}
			}
		}
	}

	private void registerRadioReceiver() {
		// 音频播放
		Intent intentAudio = new Intent(this,
				RadioPlayback2Service.class);
		// Flag 0 (no BIND_AUTO_CREATE) does not start RadioPlayback2Service. The connection
		// completes only while the service is already running.
		bindService(intentAudio, serviceConnection, 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galredex.pbook.intent.action.PROGRAM_CHANGED");
		filter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
		filter.addAction("com.galredex.pbook.intent.action.COMPLETE");
		registerReceiver(radioReceiver, filter);
	}

	private void unregisterRadioReceiver() {
		unregisterReceiver(radioReceiver);
		unbindService(serviceConnection);
	}

	/**
	 * Created when the object is constructed, so it already exists when onResume binds and onPause
	 * unbinds with it.
	 */
	ServiceConnection serviceConnection = new RadioServiceConnection(
			this);

	/**
	 * Playback is stopped only when the current play type is 5; playback of any other type keeps
	 * running after this screen is destroyed.
	 */
	final void releasePlayback() {
		if (playbackManager != null) {
			try {
				int currentType = playbackManager.getPlayType();
				if (currentType == 5) {
					PlaybackController.stop(this);
				}
			} catch (Exception e) {
				Log.e("gxt", e.getMessage());
			}
		}
	}

	/**
	 * Instance field initialisers run during construction, so this handler already exists when
	 * initListView passes it to the adapter.
	 */
	public Handler handler = new MessageCallback(this);

}
