/*
 * Shows a paged list of courses with two tabs for publish status. onActivityCreated builds one
 * Ask4Courselist request, shows the loading animation, wires the tabs and list, fills in status,
 * OS type, version and, when logged in, the customer id, then loads page 1. loadCourseList
 * serializes that shared request with the current pageId and posts it to the course list endpoint.
 * hasMoreCourses decides paging from the stored response and pageId. queryCourseOrder and
 * cancelOrder build their own JSON from loginInfo and post it to the order endpoints. onResume
 * reloads page 1 when AppInfo flags report that courses changed.
 */
package com.galredex.pbook.fragment;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.CourselistAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Courselist;
import com.galredex.pbook.bean.course.Ask4Courselist;
import com.galredex.pbook.bean.course.CourselistRltData;
import com.galredex.pbook.bean.course.Courselistinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FragmentCourse extends Fragment implements ActivityCallback {
	BaseActivity activity;
	AnimationDrawable loadingAnimation;

	LinearLayout emptyLayout;
	Button publishedButton;
	Button unpublishButton;
	
	LinearLayout defaultAnimBg;
	private ImageView loadingImage;
	public static final int STATUS_PUBLISHED = 0;
	public static final int STATUS_UNPUBLISHED = 1;
	/**
	 * Matches the 10-item threshold in hasMoreCourses and the count sent in each request.
	 */
	private final int pageSize = 10;
	/**
	 * loadCourseList reads only arg1, so the what value set from this field is not used there.
	 */
	private final int refreshMsgWhat = 0;
	private final int loadMoreMsgWhat = 0;
	/**
	 * Read once in onActivityCreated and null when no one is logged in; queryCourseOrder then
	 * fails inside its try and shows the login notice.
	 */
	private LoginBackVo loginInfo;
	private final int initMsgWhat = 1;
	static final int COLOR_ACCENT = Color.parseColor("#ec6941");
	static final int COLOR_WHITE = Color.parseColor("#ffffff");
	static final int COLOR_GRAY_TEXT = Color.parseColor("#585858");
	
	int pageId = 1;
	/**
	 * Sent as a string; initTabs sets "1" while the published tab is shown as selected.
	 */
	String publishStatus = "1";
	
	/**
	 * Reused for every load; loadCourseList rewrites only page_id, so status and customer id
	 * persist between pages.
	 */
	Ask4Courselist request;
	Ans4Courselist response;

	/**
	 * The adapter is built on this same list instance, so changes to it appear after the adapter
	 * is notified.
	 */
	List<Courselistinfo> courseList = new ArrayList<Courselistinfo>(5);
	ListView listView;
	PullToRefreshListView refreshListView;

	CourselistAdapter adapter;
	
	/**
	 * Must hold an id before cancelOrder runs; nothing in this class assigns it.
	 */
	String orderId;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_course_new, container,
				false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (BaseActivity) getActivity();

		// Must be created before initTabs, which writes the publish status into it.
		request = new Ask4Courselist();
		emptyLayout = (LinearLayout) activity.findViewById(R.id.empty_lay);
		showLoading();
		initTabs();
		initListView();

		// 请求参数
		loginInfo = UserSession.getLoginInfo();
		request.setCourse_publish_status(publishStatus);
		request.setOs_type(AppInfo.osType);
		request.setVersion(AppInfo.getVersion());
		// The customer id is added only when both phone and id are non-empty; otherwise the list
		// is requested anonymously.
		if (loginInfo != null
				&& StringUtil.isNotEmpty(loginInfo.getCustomer_phone())
				&& StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
			request.setCustomer_id(loginInfo.getCustomer_id());
		}
		request.setCount(pageSize);
		request.setPage_id(pageId);

		// arg1 is what reaches the callback as msgWhat; 0 here marks a first load.
		Message msg = new Message();
		msg.what = refreshMsgWhat;
		msg.arg1 = 0;
		// 发送MSG
		loadCourseList(msg);

	}

	private void initTabs() {
		publishedButton =  (Button) getActivity().findViewById(R.id.btn_published);
		unpublishButton = (Button) getActivity().findViewById(R.id.btn_unpublish);

		// The unpublished tab starts in its unselected style and the published tab in its selected
		// style.
		unpublishButton.setBackgroundResource(R.drawable.tab_course_hide);
		unpublishButton.setTextColor(COLOR_GRAY_TEXT);

		publishedButton.setBackgroundResource(R.drawable.tab_course_left);
		publishedButton.setTextColor(COLOR_ACCENT);

		publishStatus = "1";
		request.setCourse_publish_status(publishStatus);

		publishedButton.setOnClickListener(new ConfirmClickListener(this));
		unpublishButton.setOnClickListener(new UnpublishClickListener(this));
	}

	// 初始化listView
	private void initListView() {
		adapter = new CourselistAdapter(getActivity(),
				R.layout.courselist_item_layout, courseList);
		refreshListView = (PullToRefreshListView) activity
				.findViewById(R.id.list_view);
		listView = refreshListView.getRefreshableView();

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new ReviewClickListener(this));
		refreshListView.setOnRefreshListener(new CancelConfirmListener(this));

	}

	// 请求课程下单
	// 先查看自己是否已经下过单
		final void queryCourseOrder(final String courseId, final String courseName,
			final String coursePic) {
		// Asks whether this customer already ordered the course. A null loginInfo or any other
		// error sends nothing and shows a short notice instead.
		try {
			JSONObject params = new JSONObject();
			params.put("customer_phone", loginInfo.getCustomer_phone());
			params.put("customer_id", loginInfo.getCustomer_id());
			params.put("version", AppInfo.getVersion());
			params.put("os_type", AppInfo.osType);
			params.put("course_id", courseId);

			String paramString = params.toString();
			// Strips quotes around embedded objects and all backslashes, e.g. "a":"{\"b\":1}"
			// becomes "a":{"b":1}.
			paramString = paramString.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");

			HttpRequest2.post("/course/qrycourseorder.json", paramString,
					new QueryOrderCallback(this, courseId, courseName, coursePic), null,
					10000);
		} catch (Exception e) {
			Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
		}
	}


	// 退订课程
	final void cancelOrder(final String courseId, final String courseName,
			final String coursePic) {
		// Cancels the order held in orderId, which must be set first; a null orderId leaves
		// order_id out, since put with null removes the key. Errors are swallowed.
		try {
			JSONObject params = new JSONObject();
			params.put("customer_phone", loginInfo.getCustomer_phone());
			params.put("customer_id", loginInfo.getCustomer_id());
			params.put("version", AppInfo.getVersion());
			params.put("os_type", AppInfo.osType);
			params.put("course_id", courseId);
			params.put("order_id", orderId);

			String paramString = params.toString();
			paramString = paramString.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");

			HttpRequest2.post("/course/cancleorder.json", paramString,
					new DismissListener(this, courseId, courseName, coursePic), null,
					10000);
		} catch (Exception e) {
		}
	}

	// 发送请求
	public void loadCourseList(Message msg) {
		// arg1 is copied before the request is built and handed to the callback with this
		// fragment.
		final int msgWhat = msg.arg1;
		// Callers set pageId before calling, as onResume does by resetting it to 1.
		request.setPage_id(pageId);

		String json = JsonManage.getRequestJson(request);
		HttpClient.post(ApiEndpoints.buildUrl("/course/courselist.json"), json,
				new DelayClickListener(this, msgWhat), 1000L);
	}

	// 判断是否有下一页
	final boolean hasMoreCourses() {
		boolean hasMore = false;
		// Any missing part of the response, or an empty course list, leaves hasMore false.
		if (response != null && response.getRlt_data() != null
				&& response.getRlt_data().getCourseList() != null
				&& response.getRlt_data().getCourseList().size() > 0) {
			CourselistRltData rltData = response.getRlt_data();
			int dataCount = rltData.getCourseList().size();
			int currPageId = rltData.getPage_id();
			int totalCount = rltData.getTotal();
			if (dataCount == 0) {
				return false;
			}
			// More pages exist only when this page holds 10 or more items and pageId*pageSize
			// is below the total. E.g. total 25: page 2 gives 20<25, true; total 20: page 2
			// gives 20<20, false.
			if (dataCount >= 10 && pageId * pageSize < totalCount) {
				hasMore = true;
			}
		}
		return hasMore;
	}

	/**
	 * loading加载框
	 */
	final void showLoading() {
		   // Looks the views up again on each call, so it only works after the activity layout is
		   // in place.
		   loadingImage = (ImageView) activity.findViewById(R.id.loadingIv);
		    defaultAnimBg = (LinearLayout) activity.findViewById(R.id.default_anim_bg);
			defaultAnimBg.setVisibility(View.VISIBLE);
			loadingImage.setBackgroundResource(R.drawable.frame2);
			loadingAnimation = (AnimationDrawable) loadingImage.getBackground();
			// start is posted to the view's queue instead of called directly, so it runs after the
			// current lifecycle callback returns.
			loadingImage.post(new Runnable() {

				@Override
				public void run() {
					loadingAnimation.start();
				}
			});

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Found");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Found");
		// Each flag triggers its own reload, so when both are set page 1 is requested twice.
		if (AppInfo.courseListChanged) {
			AppInfo.courseListChanged = false;
			Message msg = new Message();
			msg.what = refreshMsgWhat;
			msg.arg1 = 0;
			pageId = 1;
			loadCourseList(msg);
		}
		if (AppInfo.courseStatusChanged) {
			AppInfo.courseStatusChanged = false;
			Message msg = new Message();
			msg.what = refreshMsgWhat;
			msg.arg1 = 0;
			pageId = 1;
			loadCourseList(msg);
		}
	}

}
