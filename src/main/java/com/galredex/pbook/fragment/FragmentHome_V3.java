/*
 * Runs an Android home-page fragment with five sections: a banner carousel, a pager of the
 * student's lesson recommendations, one weicourse card, a homework grid and up to four recommended
 * papers. onActivityCreated looks up views across the whole activity and wires adapters and
 * listeners. It then either sends four network requests or redraws the sections from data already
 * held in this instance's fields, depending on the shared AppInfo refresh state. Each request
 * posts a JSON body with a callback object that is given this fragment. Two single-thread
 * executors, created in onStart and shut down in onStop, advance bannerIndex and lessonIndex on a
 * timer and send messages to handler. Pull-down refresh sends the requests again, and two static
 * flags can ask for a lesson or weicourse reload on the next resume.
 */
package com.galredex.pbook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.CarouselAdapter;
import com.galredex.pbook.adapter.indexapt.FineHomeworkAdapter;
import com.galredex.pbook.adapter.indexapt.MylessoncmdAdapter;
import com.galredex.pbook.bean.Banners;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4mylessoncommend;
import com.galredex.pbook.bean.course.Ask4mylessoncommend;
import com.galredex.pbook.bean.course.Mylessoncommendinfo;
import com.galredex.pbook.bean.home.FineHomeworkBean;
import com.galredex.pbook.bean.home.WeicourseBean;
import com.galredex.pbook.bean.newspaper.PaperecommendBean;
import com.galredex.pbook.bean.request.BannerlistRequest;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.RandomUtils;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.ClasselectGridView;
import com.galredex.pbook.widget.InsideViewPager;
import com.galredex.pbook.widget.TryRefreshableView;
import com.umeng.analytics.MobclickAgent;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Home page fragment
 */
public class FragmentHome_V3 extends Fragment implements ActivityCallback, View.OnClickListener,
		TryRefreshableView.OnHeaderRefreshListener, TryRefreshableView.OnFooterRefreshListener {
	/**
	 * Handler message type for banner switch
	 */
	private static final int MSG_BANNER_SWITCH = 1;
	/**
	 * Handler message type for {@link Mylessoncmd} switch
	 */
	private static final int MSG_LESSON_SWITCH = 11;
	/**
	 * Handler message type sent before refreshing the page data
	 */
	private static final int MSG_START = 4;

	/**
	 * Flags requesting a refresh on resume
	 */
	static boolean needLessonRefresh = false;
	/**
	 * Each flag is cleared in onResume before its request is sent, so setting it once causes one
	 * reload. Because the flags are static, a flag set while no instance is resumed is picked up
	 * by the next instance that resumes.
	 */
	static boolean needWeicourseRefresh = false;
	/**
	 * {@link InsideViewPager} instance binding {@link Banners}
	 */
	InsideViewPager bannerPager;
	/**
	 * Banner dot views container layout
	 */
	private LinearLayout bannerDotLayout;
	/**
	 * Adapter for {@link #bannerPager} view pager
	 */
	private CarouselAdapter bannerAdapter;

	/**
	 * {@link InsideViewPager} instance binding {@link Mylessoncmd}
	 */
	InsideViewPager lessonPager;
	/**
	 * student's customized learning commend
	 */
	Ans4mylessoncommend lessonCommendData;

	/**
	 * Carry out indicator to pager {@link #lessonViews} automatically
	 */
	private ScheduledExecutorService lessonExecutor;
	/**
	 * Carry out indicator to pager {@link #bannerViews} automatically
	 */
	private ScheduledExecutorService bannerExecutor;
	BannerlistRequest bannerRequest;
	/**
	 * Layout container setup index dot for {@link Mylessoncmd}
	 */
	private LinearLayout lessonDotLayout;

	/**
	 * Text view supposed to display the banners' title
	 */
	private TextView titleView;

	/**
	 * weicourse layout
	 */
	LinearLayout weicourseLayout;
	/**
	 * Weicourse's display view
	 */
	RelativeLayout weicourseView;
	/**
	 * Layout for testing ui
	 */
	RelativeLayout forTestLayout;
	/**
	 * Weicourse image view
	 */
	ImageView weicoursePic;
	/**
	 * Weicourse learning status
	 */
	ImageView weicourseStatus;
	/**
	 * The title of weicourse's display view
	 */
	TextView weicourseTitle;
	/**
	 * The time of weicourse's display view
	 */
	TextView weicourseTime;
	/**
	 * Weicourse's details button
	 */
	TextView detailsView;
	/**
	 * Weicourse's discuss button
	 */
	TextView discussView;
	/**
	 * Weicourse's recommend
	 */
	WeicourseBean weicourseBean;
	/**
	 * homework layout
	 */
	LinearLayout homeworkLayout;
	/**
	 * Homework grid view to display the recommend
	 */
	ClasselectGridView homeworkGrid;
	/**
	 * Home work adapter
	 */
	FineHomeworkAdapter homeworkAdapter;
	/**
	 * Home work list
	 */
	List<FineHomeworkBean> homeworkList = new ArrayList<FineHomeworkBean>(5);

	/**
	 * Recommended newspapers
	 */
	List<PaperecommendBean> papers;
	/**
	 * Built in setupLessonPager over lessonViews. showLessonCommend clears and refills that same
	 * list in place and then notifies this adapter, so the field must keep pointing at the same
	 * list instance.
	 */
	MylessoncmdAdapter lessonAdapter;
	/**
	 * No course view layout
	 */
	View blankView;
	/**
	 * view layout hold the student's lesson commend
	 */
	LinearLayout lessonCommendLayout;
	/**
	 * view layout hold the tag student add course
	 */
	LinearLayout addCourseLayout;

	/**
	 * Absolute layout container displayed for student learning commend
	 */
	List<LinearLayout> lessonViews = new ArrayList<LinearLayout>(4);
	/**
	 * {@link ImageView} indicates indexing current indicator
	 */
	List<ImageView> lessonDots = new ArrayList<ImageView>(4);
	/**
	 * Current {@link Mylessoncmd}'s index
	 */
	int lessonIndex = 0;
	/**
	 * Current {@link Banners}'s index
	 */
	int bannerIndex = 0;

	/**
	 * Banner data list
	 */
	List<Banners> banners = new ArrayList<Banners>(4);
	/**
	 * {@link ImageView}s displayed for carousel adapter
	 */
	private List<ImageView> bannerViews = new ArrayList<ImageView>(4);
	/**
	 * {@link ImageView} indicates indexing current indicator
	 */
	private List<ImageView> bannerDots = new ArrayList<ImageView>(4);
	private final int modeOne = 1;
	private final int modeTwo = 2;
	private final int modeThree = 3;
	private final int modeFour = 4;
	private final int lessonPageSize = 4;

	/**
	 * Handler to process sub thread's message
	 */
	Handler handler;

	/**
	 * Pull-to-refresh container looked up in onActivityCreated; this fragment registers itself as
	 * both its header and footer listener.
	 */
	TryRefreshableView refreshView;

	public FragmentHome_V3() {
		// HomeHandler is given this fragment and receives MSG_START and the two switch messages.
		// It exists from construction, before onStart schedules the tasks that send to it.
		handler = new HomeHandler(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_home_v3, container, false);
	}

	BaseActivity activity;
	private LoginBackVo loginInfo;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() != null) {
			activity = (BaseActivity) getActivity();
			loginInfo = UserSession.getLoginInfo();
			// Every view is found through getActivity().findViewById, which searches the whole
			// activity hierarchy rather than only the view returned by onCreateView.
			refreshView = (TryRefreshableView) getActivity().findViewById(R.id.trymyRV);
			refreshView.setOnHeaderRefreshListener(this);
			refreshView.setOnFooterRefreshListener(this);
			// Stamps the refresh header with the current time in the device locale's format.
			refreshView.setLastUpdated(new Date().toLocaleString());

			weicourseLayout = (LinearLayout) getActivity().findViewById(R.id.lay_weicourse);
			weicourseView = (RelativeLayout) getActivity().findViewById(R.id.weicourse);
			forTestLayout = (RelativeLayout) getActivity().findViewById(R.id.fortest);
			weicoursePic = (ImageView) getActivity().findViewById(R.id.weipic);
			weicourseStatus = (ImageView) getActivity().findViewById(R.id.weicourse_status);
			weicourseTitle = (TextView) getActivity().findViewById(R.id.titile_weicourse);
			weicourseTime = (TextView) getActivity().findViewById(R.id.time_weicourse);
			detailsView = (TextView) getActivity().findViewById(R.id.details);
			discussView = (TextView) getActivity().findViewById(R.id.discuss);
			homeworkLayout = (LinearLayout) getActivity().findViewById(R.id.lay_homework);
			forTestLayout.setOnClickListener(new CancelOrderCallback(this));
			weicourseView.setOnClickListener(new MyOnClickListener(this));
			// Bind homework adapter to the grid view
			homeworkGrid = (ClasselectGridView) getActivity().findViewById(R.id.homeworkgrid);
			// homeworkAdapter wraps homeworkList. The else branch below only calls
			// notifyDataSetChanged, so homework kept in that list from an earlier load is redrawn
			// without a new request.
			homeworkGrid.setOnItemClickListener(new HomeworkItemClickListener(this));
			homeworkAdapter = new FineHomeworkAdapter(getActivity(), R.layout.finehomework_home_layout, homeworkList);
			homeworkGrid.setAdapter(homeworkAdapter);
			lessonCommendLayout = (LinearLayout) getActivity().findViewById(R.id.lesson_commend);
			addCourseLayout = (LinearLayout) getActivity().findViewById(R.id.lay_addcourse);
			blankView = (View) getActivity().findViewById(R.id.lay_blank);

			// Bind click listener to the section of newspaper, homework,
			// weicourse
			// title button
			getActivity().findViewById(R.id.lay_title_newspaper).setOnClickListener(new NewspaperTitleClickListener(this));
			// Each section title gets its own listener object, and each is given this fragment.
			getActivity().findViewById(R.id.lay_title_homework).setOnClickListener(new HomeworkTitleClickListener(this));
			getActivity().findViewById(R.id.lay_title_weicourse).setOnClickListener(new WeicourseTitleClickListener(this));

			// The discuss and details buttons belong to the weicourse card. Their listeners
			// receive the fragment, so they can read weicourseBean when clicked.
			discussView.setOnClickListener(new DiscussClickListener(this));
			detailsView.setOnClickListener(new DetailsClickListener(this));
			// Banner setup
			setupBannerCarousel();
			// Setup Mylessoncmd
			setupLessonPager();

			long currentTime = System.currentTimeMillis();
			// The network reload runs only when AppInfo.needRefresh is set or refreshInterval has
			// passed since the last reload. Otherwise the sections are redrawn from data already
			// held in this instance's fields. The reload also runs when no papers are held yet,
			// as on a fresh instance.
			if (AppInfo.needRefresh || papers == null || currentTime - AppInfo.lastRefreshTime > AppInfo.refreshInterval) {
				// needRefresh is cleared before the requests are sent, so the next
				// onActivityCreated falls through to the redraw branch unless the interval has
				// passed or the flag is set again.
				AppInfo.needRefresh = false;
				// MSG_START goes to handler ahead of the four requests, the same order
				// onHeaderRefresh uses.
				handler.sendEmptyMessage(MSG_START);
				requestHomeworkRecommend();
				requestLessonCommend();
				requestPaperRecommend();
				requestWeicourse();
				// The time is recorded when the requests are sent, not when they answer. For
				// example, a request that fails still starts a new refreshInterval window.
				AppInfo.lastRefreshTime = currentTime;

			} else {
				// Redraw path: nothing is fetched here, and every section is rebuilt from fields
				// filled by earlier responses.
				showPapers(papers);
				homeworkAdapter.notifyDataSetChanged();
				// show weicourse message
				showWeicourse();
				// Same empty test as the top of showLessonCommend. When the data is missing or
				// empty, the add-course prompt and blank view are shown instead of the pager.
				if (lessonCommendData == null || lessonCommendData.getRlt_data() == null || lessonCommendData.getRlt_data().size() == 0) {
					lessonCommendLayout.setVisibility(View.GONE);
					addCourseLayout.setVisibility(View.VISIBLE);
					blankView.setVisibility(View.VISIBLE);
				} else {
					if (getActivity() != null && lessonCommendLayout != null) {
						addCourseLayout.setVisibility(View.GONE);
						blankView.setVisibility(View.GONE);
						if (lessonCommendLayout != null) {
							lessonCommendLayout.setVisibility(View.VISIBLE);
						}
						// showLessonCommend re-checks the data and rebuilds every lesson page and
						// dot from lessonCommendData.
						showLessonCommend();
					}
				}
			}
		}
	}

	/**
	 * Request for weicourse
	 */
	final void requestWeicourse() {
		try {
			// The session is read again on every call, so the customer fields reflect the current
			// login. With no login, only version and os_type are sent.
			loginInfo = UserSession.getLoginInfo();
			JSONObject paramsObject = new JSONObject();
			paramsObject.put("version", AppInfo.getVersion());
			paramsObject.put("os_type", AppInfo.osType);
			if (loginInfo != null) {
				paramsObject.put("customer_phone", loginInfo.getCustomer_phone());
				paramsObject.put("customer_id", loginInfo.getCustomer_id());
			}
			// The replace chain unwraps nested JSON that was stored as a string. Trace for
			// {"a":"{\"b\":1}"}: the first two replaces give {"a":{\"b\":1}}, and removing
			// backslashes gives {"a":{"b":1}}. Every backslash in every value is removed as well.
			// The last replace runs after the backslashes are gone, so it also catches a brace and
			// quote that a backslash had kept apart. Any exception is dropped, and then no request
			// is sent.
			HttpRequest2.post("/wecourse/wecourserecommend.json",
					paramsObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
					new WeicourseCallback(this), null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Show weicourse message
	 */
	final void showWeicourse() {
		try {
			// With no bean loaded, the card keeps whatever it showed before.
			if (weicourseBean != null) {

				if (StringUtil.isNotBlank(weicourseBean.getWecourse_list_pic())) {
					ImageLoader2.displayImage(weicoursePic, weicourseBean.getWecourse_list_pic());
				}
				weicourseTitle.setText(weicourseBean.getWecourse_title());
				weicourseTime.setText("开课时间: " + weicourseBean.getWecourse_publish_date());
				// Integer.valueOf throws for a null or non-numeric type. The catch below then
				// skips the status icon, but the title and time set above stay.
				int status = Integer.valueOf(weicourseBean.getWecourse_type());
				// Type 1 shows starttag, type 2 shows endtag, and any other number hides the icon.
				if (status == 1) {
					weicourseStatus.setVisibility(View.VISIBLE);
					weicourseStatus.setImageResource(R.drawable.starttag);
				} else if (status == 2) {
					weicourseStatus.setVisibility(View.VISIBLE);
					weicourseStatus.setImageResource(R.drawable.endtag);
				} else {
					weicourseStatus.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	/**
	 * Clicks on this page are handled by the separate listener objects set in onActivityCreated,
	 * not by this method.
	 */
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// Reports the start of the "PAGE-Found" page to Umeng analytics each time the fragment
		// resumes.
		MobclickAgent.onPageStart("PAGE-Found");
		if (needLessonRefresh) {
			needLessonRefresh = false;
			// loginInfo is refreshed first because requestLessonCommend only looks up the session
			// itself when the field is null.
			loginInfo = UserSession.getLoginInfo();
			requestLessonCommend();
		}
		if (needWeicourseRefresh) {
			needWeicourseRefresh = false;
			loginInfo = UserSession.getLoginInfo();
			requestWeicourse();
		}
	}

	/**
	 * Request fine homework recommend
	 */
	final void requestHomeworkRecommend() {
		try {
			// Unlike the other requests, no customer fields are sent, so the homework
			// recommendations do not depend on the login.
			JSONObject params = new JSONObject();
			params.put("version", AppInfo.getVersion());
			params.put("os_type", AppInfo.osType);
			HttpRequest2.post("/course/getcoursehomeworksharerecommend.json",
					params.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
					new HomeworkRecommendCallback(this), null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Show the first 4 paper recommends
	 */
	private void showPapers(List<PaperecommendBean> papers) {
		// Nothing changes unless there is at least one paper and the fragment is attached. Slots
		// are filled in order 1 to 4, returning at the first missing index, so a list of two
		// leaves slots 3 and 4 showing their earlier content.
		if (papers != null && papers.size() > 0 && getActivity() != null) {
			// Paper 1 setup
			if (papers.get(0).getPaper_list_pic() != null) {
				ImageLoader2.displayImage((ImageView) getActivity().findViewById(R.id.paperpic1),
						papers.get(0).getPaper_list_pic());
			}
			((TextView) getActivity().findViewById(R.id.paperauthor1)).setText(papers.get(0).getPaper_author());
			((TextView) getActivity().findViewById(R.id.paper_title1)).setText(papers.get(0).getPaper_title());
			((TextView) getActivity().findViewById(R.id.watchnum1)).setText(Integer.valueOf(papers.get(0)
					.getPaper_review_times()) > 999 ? "999+" : papers.get(0).getPaper_review_times());
			((TextView) getActivity().findViewById(R.id.talknum1)).setText(Integer.valueOf(papers.get(0)
					.getPaper_comment_count()) > 999 ? "999+" : papers.get(0).getPaper_comment_count());
			// The listener receives the whole list, not a single paper.
			getActivity().findViewById(R.id.newspaper1)
					.setOnClickListener(new FirstPaperClickListener(this, papers));

			if (papers.size() < 2) {
				return;
			}
			// Paper 2 setup
			ImageLoader2.displayImage((ImageView) getActivity().findViewById(R.id.paperpic2), papers.get(1)
					.getPaper_list_pic());
			((TextView) getActivity().findViewById(R.id.paperauthor2)).setText(papers.get(1).getPaper_author());
			((TextView) getActivity().findViewById(R.id.paper_title2)).setText(papers.get(1).getPaper_title());
			((TextView) getActivity().findViewById(R.id.watchnum2)).setText(Integer.valueOf(papers.get(1)
					.getPaper_review_times()) > 999 ? "999+" : papers.get(1).getPaper_review_times());
			((TextView) getActivity().findViewById(R.id.talknum2)).setText(Integer.valueOf(papers.get(1)
					.getPaper_comment_count()) > 999 ? "999+" : papers.get(1).getPaper_comment_count());
			getActivity().findViewById(R.id.newspaper2)
					.setOnClickListener(new SecondPaperClickListener(this, papers));

			if (papers.size() < 3) {
				return;
			}
			// Paper 3 setup
			ImageLoader2.displayImage((ImageView) getActivity().findViewById(R.id.paperpic3), papers.get(2)
					.getPaper_list_pic());
			((TextView) getActivity().findViewById(R.id.paperauthor3)).setText(papers.get(2).getPaper_author());
			((TextView) getActivity().findViewById(R.id.paper_title3)).setText(papers.get(2).getPaper_title());
			((TextView) getActivity().findViewById(R.id.watchnum3)).setText(Integer.valueOf(papers.get(2)
					.getPaper_review_times()) > 999 ? "999+" : papers.get(2).getPaper_review_times());
			((TextView) getActivity().findViewById(R.id.talknum3)).setText(Integer.valueOf(papers.get(2)
					.getPaper_comment_count()) > 999 ? "999+" : papers.get(2).getPaper_comment_count());
			getActivity().findViewById(R.id.newspaper3).setOnClickListener(new ThirdPaperClickListener(
					this, papers));

			if (papers.size() < 4) {
				return;
			}
			// Paper 4 setup
			ImageLoader2.displayImage((ImageView) getActivity().findViewById(R.id.paperpic4), papers.get(3)
					.getPaper_list_pic());
			((TextView) getActivity().findViewById(R.id.paperauthor4)).setText(papers.get(3).getPaper_author());
			((TextView) getActivity().findViewById(R.id.paper_title4)).setText(papers.get(3).getPaper_title());
			((TextView) getActivity().findViewById(R.id.watchnum4)).setText(Integer.valueOf(papers.get(3)
					.getPaper_review_times()) > 999 ? "999+" : papers.get(3).getPaper_review_times());
			((TextView) getActivity().findViewById(R.id.talknum4)).setText(Integer.valueOf(papers.get(3)
					.getPaper_comment_count()) > 999 ? "999+" : papers.get(3).getPaper_comment_count());
			getActivity().findViewById(R.id.newspaper4).setOnClickListener(new FourthPaperClickListener(
					this, papers));
		}
	}

	/**
	 * Request for paper recommend
	 */
	final void requestPaperRecommend() {
		try {
			// The field is only filled when it is null. The local variable declared below shadows
			// it, and the request parameters come from that fresh session lookup.
			if (loginInfo == null) {
				loginInfo = UserSession.getLoginInfo();
			}
			JSONObject paramsObject = new JSONObject();
			LoginBackVo loginInfo = UserSession.getLoginInfo();
			if (loginInfo != null) {
				paramsObject.put("customer_phone", loginInfo.getCustomer_phone());
				paramsObject.put("customer_id", loginInfo.getCustomer_id());
			}
			paramsObject.put("version", AppInfo.getVersion());
			paramsObject.put("os_type", AppInfo.osType);
			HttpRequest2.post("/readingpaper/paperrecommend.json",
					paramsObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
					new PaperRecommendCallback(this), null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Setup Mylessoncmd pager
	 */
	private void setupLessonPager() {
		// With no session, the add-course prompt is shown from the start. showLessonCommend
		// switches to the pager once data arrives.
		if (UserSession.getLoginInfo() == null) {
			lessonCommendLayout.setVisibility(View.GONE);
			addCourseLayout.setVisibility(View.VISIBLE);
			blankView.setVisibility(View.VISIBLE);
		}
		addCourseLayout.setOnClickListener(new AddCourseClickListener(this));

		// bind view instances
		lessonDotLayout = (LinearLayout) getActivity().findViewById(R.id.mylesson_dot_lays);
		lessonPager = (InsideViewPager) getActivity().findViewById(R.id.mylesson_vp);

		// adapter to bind
		lessonAdapter = new MylessoncmdAdapter(lessonViews);
		lessonPager.setAdapter(lessonAdapter);
		// The constructor stores only titleView; the lessonIndex argument is ignored. The listener
		// keeps its own currentDot for the highlighted dot.
		lessonPager.setOnPageChangeListener(new MylessoncmdPageChangeListener(titleView, lessonIndex));
		lessonPager.setOnTouchListener(new LessonTouchListener(this));
		lessonAdapter.setCallback(new LessonAdapterCallback(this));
	}

	/**
	 * Request for student's learning commend
	 */
	final void requestLessonCommend() {
		try {
			// Unlike requestWeicourse, this reuses the cached field when it is set. Callers that
			// need the current session, such as onResume, refresh loginInfo first.
			if (loginInfo == null) {
				loginInfo = UserSession.getLoginInfo();
			}
			// Nothing is sent without a session, so the lesson section keeps its current state.
			if (loginInfo != null) {
				Ask4mylessoncommend paramsObject = new Ask4mylessoncommend();
				paramsObject.setOs_type(AppInfo.osType);
				paramsObject.setVersion(AppInfo.getVersion());
				// customer_id is sent only when both the phone and the id are non-blank. Otherwise
				// the request carries just os_type and version.
				if (loginInfo != null && StringUtil.isNotBlank(loginInfo.getCustomer_phone())
						&& StringUtil.isNotBlank(loginInfo.getCustomer_id())) {
					paramsObject.setCustomer_id(loginInfo.getCustomer_id());
				}
				String param = JsonManage.getRequestJson(paramsObject);
				// Unlike the other requests, this one goes through HttpClient with a URL from
				// ApiEndpoints.buildUrl and passes 1000L as the last argument.
				HttpClient.post(ApiEndpoints.buildUrl("/course/myLessonCommend.json"), param, new LessonCommendCallback(this), 1000L);
			}
		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	/**
	 * Display student's learning commend
	 */
	final void showLessonCommend() {
		if (lessonCommendData == null || lessonCommendData.getRlt_data() == null || lessonCommendData.getRlt_data().size() == 0) {
			lessonCommendLayout.setVisibility(View.GONE);
			addCourseLayout.setVisibility(View.VISIBLE);
			blankView.setVisibility(View.VISIBLE);
			return;
		}
		if (getActivity() != null && lessonCommendLayout != null) {
			addCourseLayout.setVisibility(View.GONE);
			blankView.setVisibility(View.GONE);
			if (lessonCommendLayout != null) {
				lessonCommendLayout.setVisibility(View.VISIBLE);
			}

			// Old dots and pages are removed before the rebuild, so repeated responses replace the
			// pager contents instead of adding to them.
			lessonDotLayout.removeAllViewsInLayout();
			lessonViews.clear();
			lessonDots.clear();

			LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			Log.d("GXT", "当前学习计划位置 " + lessonIndex);
			// index only moves from 0 to 1. It marks the first dot as selected, resets lessonIndex
			// to 0, and gives every later dot the normal image.
			int index = 0;
			for (Mylessoncommendinfo info : lessonCommendData.getRlt_data()) {
				LinearLayout lesson = (LinearLayout) inflater.inflate(R.layout.mylessoncommend_layout, null);
				ImageLoader2.displayImage(((ImageView) lesson.findViewById(R.id.img)), info.getLesson_pic());
				TextView name = (TextView) lesson.findViewById(R.id.name);
				TextView desc = (TextView) lesson.findViewById(R.id.desc);
				TextView clockinfo = (TextView) lesson.findViewById(R.id.clockinfo);
				name.setText(info.getPeriod_name());
				desc.setText(info.getPeriod_desc());
				try {
					// Both dates are formatted as month and day only, so "today" means the same
					// month and day. A lesson date that fails to parse is logged and leaves the
					// layout's default clock text.
					String today = StringUtil.formatDate(new Date(), "MM月dd日");
					String lessonTime = StringUtil.formatDate(StringUtil.parseDate(info.getPeriod_date_interval()),
							"MM月dd日");
					if (today.equals(lessonTime)) {
						clockinfo.setText("建议今日学习");
					} else {
						clockinfo.setText("建议" + lessonTime + "学习");
					}
				} catch (Exception e) {
					Log.e("GXT", e.getMessage());
				}
				lessonViews.add(lesson);

				// Setup index dot
				ImageView dot = new ImageView(ApplicationController.getInstance());
				if (index == 0) {
					lessonIndex = 0;
					dot.setImageResource(R.drawable.mllcmd_circle_select);
					index++;
				} else {
					dot.setImageResource(R.drawable.mylesson_circle);
				}

				LinearLayout.LayoutParams androidLayout = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// setMargins takes pixels, so each dot after the first is spaced 10 px from the
				// dot before it.
				androidLayout.setMargins(10, 0, 0, 0);

				dot.setLayoutParams(androidLayout);
				lessonDotLayout.addView(dot);
				lessonDots.add(dot);
			}
			lessonAdapter.notifyDataSetChanged();
			// Returns to the first page, matching lessonIndex and the selected first dot set in
			// the loop.
			lessonPager.setCurrentItem(0);
		}
	}

	@Override
	public void onStop() {
		Log.d("GXT", "home页面stop模式调用");
		// shutdown stops further ticks but does not interrupt a task already running. A message it
		// has already sent can still reach handler after onStop.
		bannerExecutor.shutdown();
		lessonExecutor.shutdown();
		super.onStop();
	}

	@Override
	public void onStart() {
		// Banner switch
		bannerExecutor = Executors.newSingleThreadScheduledExecutor();
		// The first banner tick comes 1 second after start, then one every 7 seconds. The lesson
		// pager below ticks every 9 seconds.
		bannerExecutor.scheduleAtFixedRate(new BannerSwitchTask(), 1, 7, TimeUnit.SECONDS);

		// Mylessoncmd switch
		lessonExecutor = Executors.newSingleThreadScheduledExecutor();
		lessonExecutor.scheduleAtFixedRate(new LessonSwitchTask(), 1, 9, TimeUnit.SECONDS);
		super.onStart();
	}

	/**
	 * Display the banners
	 */
	final void showBanners() {
		// An empty or null list leaves the previous banners on screen.
		if (banners != null && banners.size() != 0) {
			int size = banners.size();
			// New image and dot lists are built and then swapped into the fields. BannerSwitchTask
			// reads bannerViews.size(), so it sees the new count at once.
			List<ImageView> newBanners = new ArrayList<ImageView>(size);
			List<ImageView> newDots = new ArrayList<ImageView>(size);
			bannerDotLayout.removeAllViewsInLayout();
			bannerDots.clear();
			int index = 0;
			for (Banners each : banners) {
				ImageView bannerImage = new ImageView(ApplicationController.getInstance());
				bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader2.displayBanner(bannerImage, each.getBanner_pic_url());
				newBanners.add(bannerImage);

				// Setup index dot
				ImageView indicator = new ImageView(ApplicationController.getInstance());
				// Every dot is first set to the normal circle; the branch below sets the selected
				// image on the first dot only.
				indicator.setImageResource(R.drawable.circle);
				if (index == 0) {
					bannerIndex = 0;
					indicator.setImageResource(R.drawable.circle_select);
					index++;
				} else {
					indicator.setImageResource(R.drawable.circle);
				}
				bannerDotLayout.addView(indicator);
				newDots.add(indicator);
			}
			// Reset once more after the loop so the carousel restarts at 0, matching
			// setCurrentItem(0) below.
			bannerIndex = 0;
			bannerViews = newBanners;
			bannerAdapter.setImages(bannerViews);
			bannerDots = newDots;
			bannerPager.setCurrentItem(0);
		}
	}

	/**
	 * Generates the random number between range
	 */
	public int randomNumber() {
		// Delegates to RandomUtils.randomInt with the bounds 100 and 999.
		return RandomUtils.randomInt(100, 999);
	}

	/**
	 * Page listener for the banner pager. It moves the highlight between banner dots and keeps
	 * bannerIndex in step when the user swipes.
	 */
	public class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		private int currentDot = 0;
		private TextView titleView;

		/**
		 * The second argument is ignored, and currentDot always starts at 0.
		 */
		public MyPageChangeListener(TextView view, int next) {
			titleView = view;
		}

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		public void onPageSelected(int position) {
			// Positions outside the current banner list are ignored, so nothing changes when the
			// pager reports a page beyond the data.
			if (position < banners.size()) {
				bannerIndex = position;
				Banners info = banners.get(bannerIndex);
				titleView.setText("");
				// Restore previous indicator with focus
				if (currentDot < bannerDots.size()) {
					bannerDots.get(currentDot).setImageResource(R.drawable.circle);
				}
				// Set indicator with focus
				bannerDots.get(bannerIndex).setImageResource(R.drawable.circle_select);
				currentDot = bannerIndex;
			}
		}
	}

	/**
	 * Scheduled by lessonExecutor. It runs on that executor's thread, only advances lessonIndex
	 * and sends MSG_LESSON_SWITCH to handler.
	 */
	public class LessonSwitchTask implements Runnable {
		public void run() {
			// lessonPager serves only as the lock object here. The page listener below updates
			// lessonIndex without taking it.
			synchronized (lessonPager) {
				// nothing to switch until lessons are loaded
				int lessonCount = lessonViews.size();
				if (lessonCount > 0) {
					// The index wraps at the page count. With 3 lessons, index 2 becomes (2+1)%3 =
					// 0.
					lessonIndex = (lessonIndex + 1) % lessonCount;
					handler.sendEmptyMessage(MSG_LESSON_SWITCH);
				}
			}
		}
	}

	/**
	 * Scheduled by bannerExecutor every 7 seconds. It advances bannerIndex and sends
	 * MSG_BANNER_SWITCH to handler.
	 */
	public class BannerSwitchTask implements Runnable {
		public void run() {
			synchronized (bannerPager) {
				// nothing to switch until banners are loaded
				if (bannerViews.size() > 0) {
					// With 4 banners, index 3 becomes (3+1)%4 = 0, which wraps back to the first
					// banner.
					bannerIndex = (bannerIndex + 1) % bannerViews.size();
					handler.sendEmptyMessage(MSG_BANNER_SWITCH);
				}
			}
		}
	}

	/**
	 * Same dot-highlight logic as MyPageChangeListener, applied to lessonDots and lessonIndex. It
	 * does not touch titleView.
	 */
	public class MylessoncmdPageChangeListener implements ViewPager.OnPageChangeListener {
		private int currentDot = 0;
		private TextView titleView;

		public MylessoncmdPageChangeListener(TextView view, int next) {
			titleView = view;
		}

		public void onPageScrollStateChanged(int arg0) {

		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		public void onPageSelected(int position) {
			if (position < lessonViews.size()) {
				lessonIndex = position;
				// Restore previous indicator with focus
				if (currentDot < lessonDots.size()) {
					lessonDots.get(currentDot).setImageResource(R.drawable.mylesson_circle);
				}
				// Set indicator with focus
				lessonDots.get(lessonIndex).setImageResource(R.drawable.mllcmd_circle_select);
				currentDot = lessonIndex;
			}
		}
	}

	/**
	 * setup the carousel adapter
	 */
	public void setupBannerCarousel() {
		// bind view instances
		titleView = (TextView) getActivity().findViewById(R.id.tv_title);
		// These lookups must come before any call to showBanners, which writes into
		// bannerDotLayout and bannerPager.
		bannerDotLayout = (LinearLayout) getActivity().findViewById(R.id.dot_lays);
		bannerPager = (InsideViewPager) getActivity().findViewById(R.id.vp);

		// adapter to bind
		bannerAdapter = new CarouselAdapter(bannerViews);
		bannerPager.setAdapter(bannerAdapter);
		// The listener receives titleView, which it clears on each page change. The bannerIndex
		// argument is ignored.
		bannerPager.setOnPageChangeListener(new MyPageChangeListener(titleView, bannerIndex));

		bannerPager.setOnTouchListener(new BannerTouchListener(this));
		bannerAdapter.setCallback(new BannerCallback(this));
	}

	/**
	 * Request for course order status
	 */
	private void requestCourseOrder(String courseId) {
		// Requires a session: with no login info, getCustomer_phone throws inside the try and the
		// request is not sent. The callback receives courseId so it can act on this course when
		// the response arrives.
		try {
			JSONObject paramsObject = new JSONObject();
			loginInfo = UserSession.getLoginInfo();
			paramsObject.put("customer_phone", loginInfo.getCustomer_phone());
			paramsObject.put("customer_id", loginInfo.getCustomer_id());
			paramsObject.put("version", AppInfo.getVersion());
			paramsObject.put("os_type", AppInfo.osType);
			paramsObject.put("course_id", courseId);
			HttpRequest2.post("/course/qrycourseorder.json",
					paramsObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
					new CourseOrderCallback(this, courseId), null, 10000);
		} catch (Exception e) {
		}
	}

	/**
	 * Cancel order
	 */
	final void cancelOrder(String courseId, String courseTitle, String status, String orderId) {
		// Uses the cached loginInfo without reading the session again. courseTitle and status are
		// not sent; they go to the response callback.
		try {
			JSONObject paramsObject = new JSONObject();
			paramsObject.put("customer_phone", loginInfo.getCustomer_phone());
			paramsObject.put("customer_id", loginInfo.getCustomer_id());
			paramsObject.put("version", AppInfo.getVersion());
			paramsObject.put("os_type", AppInfo.osType);
			paramsObject.put("course_id", courseId);
			paramsObject.put("order_id", orderId);
			HttpRequest2.post("/course/cancleorder.json",
					paramsObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
					new CancelOrderResponseCallback(this, courseId, courseTitle, status), null, 10000);
		} catch (Exception e) {
		}
	}

	@Override
	public void onHeaderRefresh(TryRefreshableView view) {
		// The four requests are sent and finishRefresh runs at once, without waiting for any
		// response. AppInfo.lastRefreshTime is not updated here.
		handler.sendEmptyMessage(MSG_START);
		requestLessonCommend();
		requestHomeworkRecommend();
		requestPaperRecommend();
		requestWeicourse();
		refreshView.finishRefresh();
	}

	@Override
	public void onFooterRefresh(TryRefreshableView view) {
		// postDelayed takes milliseconds, so FooterRefreshTask runs one second after the pull-up.
		refreshView.postDelayed(new FooterRefreshTask(this), 1000);
	}
}
