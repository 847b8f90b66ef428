/*
 * Shows the signed-in user's homework as a paged, pull-to-refresh list, with a popup that filters
 * it by course or, when a course id arrives in the intent, by period of that course. initLayout
 * builds the views, asks for the filter entries and loads page one; every reply comes back through
 * onAfterNet, which routes it by request path to the filter list, to applyHomeworkList (first
 * page) or to appendHomeworkPage (later pages). Tapping an item packs its fields into a Stepinfo
 * and opens the screen for its step type. Audio playback is tracked by binding to
 * RadioPlayback2Service and listening for its broadcasts in onResume, undone in onPause, with
 * handler messages linking the service to the item button in use.
 */
package com.galredex.pbook.activity.myactivity.myhomework;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.Texthomework;
import com.galredex.pbook.activity.courseactivity.fliprecord.FlipRecordActivity;
import com.galredex.pbook.activity.courseactivity.followread.FollowReadActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.galredex.pbook.activity.courseactivity.qa.v2.QAActivity;
import com.galredex.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.galredex.pbook.activity.courseactivity.cyrovik.WordMemoryActivity;
import com.galredex.pbook.activity.courseactivity.cyrovik.wordmemrlt.CyroVikResultActivity;
import com.galredex.pbook.adapter.indexapt.HomeworkCourselistAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4getmycoursehomework;
import com.galredex.pbook.bean.course.Ask4MyCourselist;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Getmycoursehomeworkinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.homework.Ans4homeworkcourselistBean;
import com.galredex.pbook.bean.course.homework.Ask4homeworkcourselistBean;
import com.galredex.pbook.bean.course.homework.HomeworkCourselistRltData;
import com.galredex.pbook.bean.course.homeworkperiodlist.Ans4hperiodlistBean;
import com.galredex.pbook.bean.course.homeworkperiodlist.Ask4hperiodlistBean;
import com.galredex.pbook.bean.course.homeworkperiodlist.HPLBean;
import com.galredex.pbook.bean.course.homeworkperiodlist.MyhomeworkClassBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.MyhomeworkV2LayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.widget.TwolevercmtRadioBtn;
import com.umeng.analytics.MobclickAgent;

import app.user.GxtCacheHelper;
import app.util2.ContextKt;
import app.util2.CommonUtils;
import app.util2.StringUtil;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

import com.galredex.pbook.service.PlaybackController;

/**
 * Acts as its own listener for network replies, swipe refresh and adapter load-more, so the
 * request, paging and refresh paths all meet in the methods below.
 */
public class MyhomeworkActivity extends BaseActivity implements INetinfo2Listener,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	/**
	 * Null until the service connection comes up and again after it drops; stopPlayback, message
	 * 322 and message 323 all check it for null before use.
	 */
	public RadioService radioService;
	/**
	 * On connect, the binder is wrapped and handed to the item button currently tied to playback,
	 * if message 60 has set one yet.
	 */
	public ServiceConnection conn = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			CommonUtils.logVerbose("GXT", "服务建立连接");

			radioService = RadioService.RadioServiceStub.asInterface(service);
			if (null != radioButton) {
				radioButton.setPlayer(radioService);
			}

		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			CommonUtils.logVerbose("GXT", "服务连接关闭");

			radioService = null;
		}
	};

	// BROADCAST receiver
	public RadioReceiver receiver;
	public MyhomeworkV2LayoutBinding binding;

	public final void registerPlaybackListeners() {
		// Flag 0 binds without creating the service, so the connection only comes up if
		// RadioPlayback2Service is already running. Message 322 binds through bindServiceCompat
		// instead.
		bindService(new Intent(this, RadioPlayback2Service.class), conn, 0);
		// These three actions are the only ones RadioReceiver.onReceive tests for.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galredex.pbook.intent.action.PROGRAM_CHANGED");
		filter.addAction("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED");
		filter.addAction("com.galredex.pbook.intent.action.COMPLETE");
		ContextKt.registerReceiverCompat(this, receiver, filter);
	}

	/**
	 * Undoes what registerPlaybackListeners did; onPause calls this and onResume calls that, so
	 * each resume registers the receiver and binds once, and each pause releases both.
	 */
	public final void unregisterPlaybackListeners() {
		unregisterReceiver(receiver);
		unbindService(conn);
	}

	//动画
	public AnimationDrawable frameAnimation;

	/**
	 * Total item count reported by the server, set in applyHomeworkList; onLoadMoreRequested stops
	 * paging once the loaded list reaches it.
	 */
	public Integer totalPlan;


	/**
	 * Builds the views and the filter popup, then starts two requests: the filter entries through
	 * loadCourseList and the first homework page through onRefresh.
	 */
	@Override
	public void initLayout() {

		binding = MyhomeworkV2LayoutBinding.inflate(getLayoutInflater());

		setContentView(binding.getRoot());

		statusBarView(findViewById(R.id.avv));

		// Start with the list area shown and the empty hint hidden; applyHomeworkList swaps them
		// when a first page comes back empty.
		binding.contentLayout.setVisibility(View.VISIBLE);
		binding.emptyView.setVisibility(View.GONE);

		// The loading view animates until the first page reply reaches applyHomeworkList, which
		// hides loadingLayout.
		startLoadingAnimation();

		receiver = new RadioReceiver();

		courseRequest = new Ask4MyCourselist();

		// When a course id is passed in, the popup lists that course's periods instead of courses,
		// and every request is scoped to that course.
		if (getIntent().hasExtra("INTENTKEY_COUSEDETAILS_HOMEWORK")) {
			courseId = getIntent().getStringExtra("INTENTKEY_COUSEDETAILS_HOMEWORK");
			courseRequest.setCourse_id(courseId);
		}

		classPopup = new PopupWindow(this);
		View homeworkCourseListView = getLayoutInflater().inflate(R.layout.pop_homeworkcourselist_layout, null);
		classPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		classPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// A background is set together with outside-touchable so a tap outside the popup dismisses
		// it.
		classPopup.setBackgroundDrawable(new BitmapDrawable());
		classPopup.setFocusable(true);
		classPopup.setOutsideTouchable(true);
		classPopup.setContentView(homeworkCourseListView);

		classListView = (ListView) homeworkCourseListView.findViewById(R.id.listview);

		// The adapter reads classList directly; onAfterNet refills that same list and calls
		// notifyDataSetChanged.
		classAdapter = new HomeworkCourselistAdapter(this, R.layout.item_homeworkcourselist_layout, classList);
		classListView.setAdapter(classAdapter);

		// Resets the arrow on every kind of dismiss: outside tap, the toggle below, or
		// filterByClass after an entry is chosen.
		classPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				binding.dropdownArrow.setImageResource(R.drawable.dropdown);
			}
		});

		// Toggles the popup; the arrow flips to the up icon before showing, and the dismiss
		// listener flips it back.
		binding.classSelector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (classPopup.isShowing()) {
					classPopup.dismiss();
				} else {
					binding.dropdownArrow.setImageResource(R.drawable.dropup);
					classPopup.showAsDropDown(binding.filterBar, 0, 0);
				}
			}
		});
		binding.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearResource();
			}
		});

		binding.dropdownArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (classPopup.isShowing()) {
					classPopup.dismiss();
				} else {
					binding.dropdownArrow.setImageResource(R.drawable.dropup);
					classPopup.showAsDropDown(binding.filterBar, 0, 0);
				}
			}
		});
		// Choosing an entry reloads page one with that filter and closes the popup.
		classListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MyhomeworkClassBean Homeworkclass = classAdapter.getItem(position);
				filterByClass(Homeworkclass);
			}
		});
		loadCourseList();
		binding.swipeRefresh.setColorSchemeColors(Color.RED,Color.BLUE,Color.GREEN);
		binding.swipeRefresh.setOnRefreshListener(this);
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
		//解决闪烁问题
		((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
		// homeworkList is the list handed to the adapter, so applyHomeworkList can replace its
		// contents and load-more can compare its size with totalPlan.
		homeworkAdapter = new MyhomeworkAdapter(getThis(), homeworkList);
		homeworkAdapter.isFirstOnly(false);
		homeworkAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		// 剩余条数达到该值时预加载下一页
		homeworkAdapter.setPreLoadNumber(pageSize);
		binding.recyclerView.setAdapter(homeworkAdapter);
		// Hands the adapter the handler below, which processes messages 60, 322 and 323.
		homeworkAdapter.setCallbacks(handler, radioService);
		homeworkAdapter.setOnLoadMoreListener(this, binding.recyclerView);

		//首次请求
		onRefresh();

		//点击作业项，按步骤类型打开对应页面
		homeworkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			// Stops the current audio first, copies the tapped item's fields into a Stepinfo, then
			// picks the target screen by step_type.
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				stopPlayback();

				Getmycoursehomeworkinfo getHomeWorkInfo = (Getmycoursehomeworkinfo) adapter.getItem(position);
				String course_id = getHomeWorkInfo.getCourse_id();
				String step_id = getHomeWorkInfo.getStep_id();
				String step_type = getHomeWorkInfo.getStep_type();
				String lesson_id = getHomeWorkInfo.getLesson_id();
				String period_id = getHomeWorkInfo.getPeriod_id();
				String myhomeworkstatus = getHomeWorkInfo.getStatus();
				String course_name = getHomeWorkInfo.getCourse_name();
				String step_name = getHomeWorkInfo.getStep_name();
				String step_pic = getHomeWorkInfo.getStep_pic();
				String period_name = getHomeWorkInfo.getPeriod_name();
				//step
				Stepinfo stepinfo = new Stepinfo();
				stepinfo.setStep_id(step_id);
				stepinfo.setCourse_id(course_id);
				stepinfo.setLesson_id(lesson_id);
				stepinfo.setPeriod_id(period_id);
				stepinfo.setCourse_name(course_name);
				stepinfo.setStep_name(step_name);
				stepinfo.setStep_pic(step_pic);
				stepinfo.setStep_type(step_type);
				stepinfo.setPeriod_name(period_name);
				// Step properties are copied only when non-empty; otherwise the Stepinfo keeps its
				// own default.
				if (StringUtil.isNotEmpty(getHomeWorkInfo.getStep_properties())) {
					stepinfo.setStep_properties(getHomeWorkInfo.getStep_properties());
				}
				stepinfo.setSubmit_homework(getHomeWorkInfo.getSubmit_homework());
				switch (step_type) {
					case "2":
						//图片题
						stepinfo.setStep_type("2");
						Intent Picewenda = new Intent(MyhomeworkActivity.this, HomeworkpicActivity.class);
						Picewenda.putExtra("stepinfo", stepinfo);
						// The "isfirst" extra carries the period id, here and for the video step.
						Picewenda.putExtra("isfirst", period_id);
						Picewenda.putExtra("myhomeworkstatus", myhomeworkstatus);
						startActivity(Picewenda);

						break;
					case "5":
						//跟读
						stepinfo.setStep_type("5");
						Intent InRepeatread = new Intent(MyhomeworkActivity.this, RepeatreadActivity.class);
						InRepeatread.putExtra("stepinfo", stepinfo);
						InRepeatread.putExtra("myhomeworkstatus", myhomeworkstatus);
						startActivity(InRepeatread);
						break;
					case "6":
						//文本题
						stepinfo.setStep_type("6");
						Intent InText = new Intent(MyhomeworkActivity.this, Texthomework.class);
						InText.putExtra("stepinfo", stepinfo);
						InText.putExtra("myhomeworkstatus", myhomeworkstatus);
						startActivity(InText);
						break;
					case "11":
						//跟读
						stepinfo.setStep_type("11");
						Intent IntTkBack = new Intent(MyhomeworkActivity.this, RepeatreadActivity.class);
						IntTkBack.putExtra("stepinfo", stepinfo);
						IntTkBack.putExtra("myhomeworkstatus", myhomeworkstatus);
						startActivity(IntTkBack);
						break;
					case "14":
						//跟读
						Intent lyIntTkBack = new Intent(MyhomeworkActivity.this, RepeatreadActivity.class);
						lyIntTkBack.putExtra("stepinfo", stepinfo);
						lyIntTkBack.putExtra("myhomeworkstatus", myhomeworkstatus);
						startActivity(lyIntTkBack);
						break;
					case "28":
						//视频题
						stepinfo.setStep_type("28");
						Intent pictureVid = new Intent(MyhomeworkActivity.this, HomeworkVideoActivity.class);
						pictureVid.putExtra("stepinfo", stepinfo);
						pictureVid.putExtra("isfirst", period_id);
						startActivity(pictureVid);
						break;
					case "18":
						//跟读
						stepinfo.setStep_type("18");
						Intent FollowReadAct = new Intent(MyhomeworkActivity.this, FollowReadActivity.class);
						FollowReadAct.putExtra("stepinfo", stepinfo);
						startActivity(FollowReadAct);
						break;
					case "19":
						//Q&A
						stepinfo.setStep_type("19");
						Intent qaAct = new Intent(MyhomeworkActivity.this, QAActivity.class);
						qaAct.putExtra("stepinfo", stepinfo);
						startActivity(qaAct);
						break;
					case "22":
						// Steps 22 and 24 do not open a screen directly; a homework lookup decides
						// between the result screen and the step screen.
						stepinfo.setStep_type("22");
						launchWordMemoryStep(stepinfo);

						break;

					case "23":
						stepinfo.setStep_type("23");

						Intent flipRecord = new Intent(MyhomeworkActivity.this, FlipRecordActivity.class);
						flipRecord.putExtra("stepinfo", stepinfo);
						startActivity(flipRecord);

						break;
					case "24":
						stepinfo.setStep_type("24");
						launchSyllableStep(stepinfo);

						break;
					default:
						// Any step_type not matched above only shows a toast and opens nothing.
						ToastUtil.show(MyhomeworkActivity.this, "未知的作业类型");
						break;
				}
			}
		});
	}

	/**
	 * The frame animation's start is posted to the image view's queue, so it runs once the view
	 * has been laid out instead of inside initLayout.
	 */
	public final void startLoadingAnimation() {

		binding.loadingImage.setBackgroundResource(R.drawable.frame2);
		frameAnimation = (AnimationDrawable) binding.loadingImage.getBackground();
		binding.loadingImage.post(() -> startFrameAnimation());

	}

	private void startFrameAnimation() {
		frameAnimation.start();
	}

	/**
	 * With a course id the request asks for that course's periods, otherwise for all homework
	 * courses; either reply refills classList in onAfterNet.
	 */
	public final void loadCourseList() {
		if (StringUtil.isNotEmpty(courseId)) {

			Ask4hperiodlistBean ask4hperiodlistBean = new Ask4hperiodlistBean();
			ask4hperiodlistBean.setCourse_id(courseId);

			CommonUtils.stringHelper.postJson(ask4hperiodlistBean, this);

		} else {
			Ask4homeworkcourselistBean ask4homeworkcourselistBean = new Ask4homeworkcourselistBean();

			CommonUtils.stringHelper.postJson(ask4homeworkcourselistBean, this);
		}

	}

	/**
	 * Called for program-change and status-change broadcasts; a null program is ignored.
	 */
	public final void handleProgram(Program bundle) {

		if (null == bundle) {
			return;
		}

		try {
			// If no service is bound yet, message 322 binds it so later duration reads have a
			// service to ask.
			if (null == radioService) {
				handler.sendEmptyMessage(322);
			}

			// Removing pending 323 messages before posting a new one keeps a single duration
			// polling chain running, starting 500 ms later.
			if (bundle.info.intentype == 5) {

				handler.removeMessages(323);
				handler.sendEmptyMessageDelayed(323, 500);

			}
		} catch (Exception ex) {
			CommonUtils.logException(ex);
		}

	}

	/**
	 * After a filter reply, index 0 always holds the "all" entry with id "-100", followed by one
	 * entry per course or period.
	 */
	public List<MyhomeworkClassBean> classList = new ArrayList<MyhomeworkClassBean>(5);
	public Ask4MyCourselist courseRequest;
	public PopupWindow classPopup;
	public ListView classListView;
	public HomeworkCourselistAdapter classAdapter;
	public LoginBackVo lbvBean;
	/**
	 * One-based page number: reset to 1 by onRefresh and filterByClass, raised by load-more and
	 * lowered again in appendHomeworkPage when that page fails.
	 */
	public int pageIndex;
	public int pageSize = 10;
	public String courseId;

	/**
	 * Type "1" entries are courses and set course_id; type "2" entries are periods and set
	 * period_id under the intent's course id. The "-100" entry or an empty id adds no filter, so
	 * tapping "所有课程" sends only count 10 and page 1. The new request replaces courseRequest so
	 * load-more pages keep the same filter.
	 */
	public final void filterByClass(final MyhomeworkClassBean tpBean1) {

		lbvBean = GxtCacheHelper.getLoginInfo();

		pageIndex = 1;

		courseRequest = new Ask4MyCourselist();
		courseRequest.setCount(pageSize);
		courseRequest.setPage_id(pageIndex);

		final String id = tpBean1.id;
		if (tpBean1.type.equals("1")) {
			if (!StringUtil.isEmpty(id)) {
				if (!id.equals("-100")) {
					courseRequest.setCourse_id(id);

				}
			}
		} else {
			courseRequest.setCourse_id(courseId);
			if (!StringUtil.isEmpty(id)) {
				if (!id.equals("-100")) {
					courseRequest.setPeriod_id(id);

				}
			}

		}

		CommonUtils.stringHelper.postJson(courseRequest, this);

		classPopup.dismiss();
	}

	@Override
	public void initHandler(Message msg) {
	}

	/**
	 * Stops playback only when the bound service's getCount() returns 5; with no service it does
	 * nothing, and service exceptions are logged instead of thrown.
	 */
	public final void stopPlayback() {
		try {
			if (null != radioService) {
				if (radioService.getCount() == 5) {
					PlaybackController.stop(MyhomeworkActivity.this);

				}
			}
		} catch (Exception ex) {
			ErrorLogger.log(ex);
		}
	}

	/**
	 * Opens a step screen with request code 10; used by the word-memory and syllable launchers
	 * when no earlier result is shown.
	 */
	public final void startStepActivity(Class tpclass, Stepinfo stepinfo) {

		Intent intent = new Intent(getThis(), tpclass);
		intent.putExtra("stepinfo", stepinfo);
		startActivityForResult(intent, 10);
	}

	public List<Getmycoursehomeworkinfo> homeworkList = new ArrayList<>();

	// 加载更多
	@Override
	public void onLoadMoreRequested() {
		// Runs 5 ms later. Once the loaded list holds totalPlan items it ends paging; otherwise it
		// asks for the next page with the last request's filters, tagged "loadmore" so onAfterNet
		// routes the reply to appendHomeworkPage. With a total of 23 and 10 per page, pages 2 and
		// 3 are fetched, the list reaches 23, and the next call ends.
		binding.recyclerView.postDelayed(new Runnable() {
			@Override
			public void run() {

				// A negative total never satisfies this test, so paging then continues until a
				// page comes back empty.
				if (homeworkList.size() >= totalPlan && totalPlan >= 0) {
					homeworkAdapter.loadMoreEnd();

				} else {

					pageIndex++;
					if (courseRequest != null) {

						courseRequest.setCount(pageSize);
						courseRequest.setPage_id(pageIndex);
						CommonUtils.stringHelper.postEncryptedJson(courseRequest, MyhomeworkActivity.this, "loadmore");

					}
				}

			}
		}, 5);
	}

	/**
	 * Coordinates the item audio button with the playback service; the messages arrive from the
	 * adapter callbacks, handleProgram and the handler itself.
	 */
	public Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 60:
				// arg1 is the view id of the button becoming active; a different, previously
				// active button is first reset to idle.
				int pauseViewId = msg.arg1;
				if (null != radioButton && radioButton.getId() != pauseViewId) {
					radioButton.showIdle();
				}

				radioButton = (TwolevercmtRadioBtn) findViewById(pauseViewId);

				break;
			case 322:
				//绑定播放服务
				if (null == radioService) {
					Intent intent = new Intent(MyhomeworkActivity.this, RadioPlayback2Service.class);
					ContextKt.bindServiceCompat(MyhomeworkActivity.this, intent, conn);
				}
				break;
			case 323:
				try {

					if (null != radioButton && null != radioService) {
						// Shows the current duration, then reposts itself every 800 ms even if the
						// button or service is missing. If the service throws, the repost is
						// skipped and polling stops until handleProgram starts it again.
						long duration = radioService.getDuration();
						radioButton.showDuration(duration);
					}

					//更新音频时长
					handler.sendEmptyMessageDelayed(323, 800);
				} catch (Exception ex) {
					ErrorLogger.log(ex);
				}
				break;
			default:
				break;
			}

		}

	};
	/**
	 * The item button currently tied to playback: set by message 60, given the service on connect,
	 * and updated by message 323 and the COMPLETE broadcast.
	 */
	public TwolevercmtRadioBtn radioButton;

	@Override
	public void onResume() {
		super.onResume();
		// Page statistics start here and end in onPause, bracketing each visible period.
		MobclickAgent.onPageStart("PAGE-Found"); //统计页面

		registerPlaybackListeners();
	}

	//销毁
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Ends the duration polling chain so no 323 message reaches a destroyed activity.
		handler.removeMessages(323);
		stopPlayback();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Found");

		unregisterPlaybackListeners();
	}

	public Ans4homeworkcourselistBean courseListAnswer;
	public Ans4hperiodlistBean periodListAnswer;
	public MyhomeworkAdapter homeworkAdapter;
	public Ans4getmycoursehomework homeworkAnswer;

	@Override
	public void onAfterNet(String requesturl, Response resultObject, NetErrorBean netError,Object param) {
		try {
			if(! CommonUtils.fileHelper.isNetworkConnected(getThis())){
				return;
			}
			// On an error the message is toasted and the spinner cleared; a failed load-more page
			// is also passed to appendHomeworkPage so the page number rolls back.
			if(netError!=null){

				CommonUtils.showToast(netError.msg);
				postRefreshing(false);
				if ("loadmore".equals(param)) {
					appendHomeworkPage(resultObject, netError, param);
				}

				return;
			}
			// The spinner is cleared for responses that got past the network check above, and
			// also in the error branch.
			postRefreshing(false);

			// This first object becomes the "all" entry in whichever filter branch runs.
			MyhomeworkClassBean homeworkcourse = new MyhomeworkClassBean();

			switch (requesturl) {
			//作业包含的所有课节
			case "/course/gethomeworkperiodlist.json":

				// Clearing first means a repeated reply replaces the entries instead of appending
				// duplicates.
				classList.clear();
				homeworkcourse.id = "-100";
				homeworkcourse.type = "2";
				homeworkcourse.name = "所有课节";
				classList.add(homeworkcourse);
				periodListAnswer = (Ans4hperiodlistBean) resultObject;
				for (HPLBean tpBean1 : periodListAnswer.getRlt_data()) {
					homeworkcourse = new MyhomeworkClassBean();
					homeworkcourse.id = tpBean1.getPeriod_id();
					homeworkcourse.name = tpBean1.getPeriod_name();
					homeworkcourse.type = "2";
					classList.add(homeworkcourse);
				}

				classAdapter.notifyDataSetChanged();
				break;
			//作业包含的所有课程
			case "/course/homeworkcourselist.json":

				classList.clear();
				homeworkcourse.id = "-100";
				homeworkcourse.name = "所有课程";
				homeworkcourse.type = "1";
				classList.add(homeworkcourse);
				courseListAnswer = (Ans4homeworkcourselistBean) resultObject;
				for (HomeworkCourselistRltData tpBean : courseListAnswer.getRlt_data())
				{
					homeworkcourse = new MyhomeworkClassBean();
					homeworkcourse.id = tpBean.getCourse_id();
					homeworkcourse.name = tpBean.getCourse_name();
					homeworkcourse.type = "1";
					classList.add(homeworkcourse);
				}

				classAdapter.notifyDataSetChanged();

				break;
			//我的作业列表
			case "/course/getmycoursehomework.json":

				// A "loadmore" tag appends a page; no tag means a first page from onRefresh or
				// filterByClass, which replaces the list. Any other tag is ignored.
				if (param != null) {
					if (((String) param).equals("loadmore")) {
						appendHomeworkPage(resultObject, netError, param);
					}
				} else {
					applyHomeworkList(resultObject, netError, param);
				}

				break;
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	/**
	 * Hides the loading view, then either shows the empty hint for a missing or empty list, or
	 * shows the list, records the server total and replaces homeworkList with page one.
	 */
	public final void applyHomeworkList(Response resultObject, NetErrorBean netError, Object param) {

		binding.loadingLayout.setVisibility(View.GONE);

		homeworkAnswer = (Ans4getmycoursehomework) resultObject;
		// 显示内容view，没有数据时显示提示view
		if ( homeworkAnswer == null || homeworkAnswer.getRlt_data() == null ||
			homeworkAnswer.getRlt_data().getList() == null || homeworkAnswer.getRlt_data().getList().isEmpty())
		{

			homeworkAdapter.setNewData(null);
			binding.swipeRefresh.setVisibility(View.GONE);
			binding.emptyView.setVisibility(View.VISIBLE);

			return;
		}

		// Restores the list view when an earlier reply had switched to the empty hint.
		if (binding.emptyView.getVisibility() != View.GONE) {
			binding.emptyView.setVisibility(View.GONE);
		}
		if (binding.swipeRefresh.getVisibility() != View.VISIBLE) {
			binding.swipeRefresh.setVisibility(View.VISIBLE);
		}

		totalPlan = homeworkAnswer.getRlt_data().getTotal().intValue();
		homeworkList.clear();
		homeworkList.addAll(homeworkAnswer.getRlt_data().getList());

		homeworkAdapter.setNewData(homeworkList);
	}

	// 已有一条作业记录时显示结果页，否则进入单词记忆页
	public final void launchWordMemoryStep(Stepinfo stepinfo) {
		Ask4gethomework ask = new Ask4gethomework();
		ask.setCourse_id(stepinfo.getCourse_id());
		ask.setStep_id(stepinfo.getStep_id());

		CommonUtils.stringHelper.postJson(ask, new INetinfo2Listener() {
			@Override
			public void onAfterNet(String url, Response responseObj, NetErrorBean error, Object param) {
				if (error != null) {
					startStepActivity(WordMemoryActivity.class, stepinfo);

					return;
				}

				Ans4Gethomework gh = (Ans4Gethomework) responseObj;
				if (gh !=null && gh .getRlt_data() != null && gh.getRlt_data().getSteppropertylist() != null &&
					gh.getRlt_data().getSteppropertylist().size() == 1) {
					CyroVikResultBean cyroVikResultBean = new CyroVikResultBean();
					cyroVikResultBean.m_stepinfo=stepinfo;
					try {
						cyroVikResultBean.yesNum = Integer.valueOf(gh.getRlt_data().getSteppropertylist().get(0).getHotspot());
					} catch (NumberFormatException e) {
						startStepActivity(WordMemoryActivity.class, stepinfo);

						return;
					}
					cyroVikResultBean.allNum = -1;
					CyroVikResultActivity.start(MyhomeworkActivity.this.getThis(), cyroVikResultBean);

					return;
				}

				startStepActivity(WordMemoryActivity.class, stepinfo);
			}
		});

	}

	// 已有带热点的作业记录时显示结果页，否则进入音节页；请求出错时不跳转
	public final void launchSyllableStep(Stepinfo stepinfo) {
		// Unlike the word-memory lookup, an error here opens nothing, and the single entry must
		// also have a non-empty hotspot before the result screen is chosen.
		Ask4gethomework ask = new Ask4gethomework();
		ask.setCourse_id(stepinfo.getCourse_id());
		ask.setStep_id(stepinfo.getStep_id());

		CommonUtils.stringHelper.postEncryptedJson(ask, new INetinfo2Listener() {
			@Override
			public void onAfterNet(String url, Response responseObj, NetErrorBean error, Object param) {
				if (error != null) {
					return;
				}

				Ans4Gethomework gh = (Ans4Gethomework) responseObj;
				if (gh !=null && gh .getRlt_data() != null && gh.getRlt_data().getSteppropertylist() != null &&
					gh.getRlt_data().getSteppropertylist().size() == 1 &&
					CommonUtils.isNotEmptyStr(gh.getRlt_data().getSteppropertylist().get(0).getHotspot()))
				{

					CyroVikResultBean cyroVikResultBean = new CyroVikResultBean();
					cyroVikResultBean.m_stepinfo=stepinfo;

					cyroVikResultBean.yesNum = Integer.valueOf(gh.getRlt_data().getSteppropertylist().get(0).getHotspot());
					cyroVikResultBean.allNum = -1;
					SyllableRltActivity.start(MyhomeworkActivity.this.getThis(), cyroVikResultBean);

					return;
				}

				startStepActivity(SyllableActivity.class, stepinfo);
			}
		}, stepinfo);
	}

	/**
	 * PROGRAM_CHANGED and PLAYING_STATUS_CHANGED go to handleProgram; COMPLETE stops playback and,
	 * for programs of intentype 5, has the active button reload its duration.
	 */
	public class RadioReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			CommonUtils.logWarning("GXT", "接收到音乐广播信息: %s"+intent.getAction());
			Program bundle =(Program) intent.getSerializableExtra("program");

			if (intent.getAction().equals("com.galredex.pbook.intent.action.PROGRAM_CHANGED") ||
				intent.getAction().equals("com.galredex.pbook.intent.action.PLAYING_STATUS_CHANGED")) {
				handleProgram(bundle);
			}

			if (intent.getAction().equals("com.galredex.pbook.intent.action.COMPLETE")) {

				PlaybackController.stop(MyhomeworkActivity.this);
				if (bundle.info.intentype == 5) {
					if (null != radioButton) {
						radioButton.loadDurationAsync();
					}
				}
			}
		}
	}

	private void setRefreshingState(final boolean value) {
		binding.swipeRefresh.setRefreshing(value);
	}

	/**
	 * Posting through the view runs the change on the UI thread's queue, so it also takes effect
	 * when called from initLayout before the layout has been measured.
	 */
	public void postRefreshing(final boolean value) {
		binding.swipeRefresh.post(() -> setRefreshingState(value));
	}
	@Override
	public void onRefresh() {
		postRefreshing(true);
		pageIndex = 1;

		courseRequest = new Ask4MyCourselist();
		courseRequest.setCount(pageSize);
		courseRequest.setPage_id(pageIndex);

		if (getIntent().hasExtra("INTENTKEY_COUSEDETAILS_HOMEWORK")) {
			courseId = getIntent().getStringExtra("INTENTKEY_COUSEDETAILS_HOMEWORK");
			courseRequest.setCourse_id(courseId);
		}

		CommonUtils.stringHelper.postJson(courseRequest,this);
	}

	/**
	 * On error the page number is stepped back so the adapter's retry asks for the same page
	 * again; an empty page ends paging; otherwise the items are appended and the adapter may
	 * request more.
	 */
	public final void appendHomeworkPage(Response resultObject, NetErrorBean netError, Object param) {
		if (netError != null) {

			pageIndex--;
			homeworkAdapter.loadMoreFail();

		} else {
			Ans4getmycoursehomework course = (Ans4getmycoursehomework) resultObject;
			if (course == null || course.getRlt_data() == null ||
				course.getRlt_data().getList()==null||
				course.getRlt_data().getList().size() == 0) {
				homeworkAdapter.loadMoreEnd();

			} else {

				homeworkAdapter.addData(course.getRlt_data().getList());
				homeworkAdapter.loadMoreComplete();
			}

		}

	}

}
