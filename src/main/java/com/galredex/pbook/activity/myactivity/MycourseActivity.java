/*
 * Shows the user's course list with pull to refresh and checks a course's order when its row is
 * tapped. initContentView injects the annotated views, starts the loading animation, wires the
 * list and builds a request that is reused. It then loads the first page through handleMessage,
 * which posts the request to the course list endpoint with CourseListCallback. Tapping a row
 * stores its order id in orderId and calls queryOrder, and cancelOrder later sends that stored id.
 * hasMorePages reads the response field to decide whether another page exists, and onResume
 * reloads page 1 whenever AppInfo.refreshCourseList is set.
 */
package com.galredex.pbook.activity.myactivity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 我的课程界面
 * 
 */
public class MycourseActivity extends BaseActivity {
	
	PullToRefreshListView pullToRefreshListView;
	ListView listView;
	CourselistAdapter adapter;
	
	/**
	 * loading动画
	 */
	AnimationDrawable loadingAnim;
	LinearLayout defaultAnimBg;
	/**
	 * loading展示图片
	 */
	private ImageView loadingImage;
	/**
	 * 顶部任务栏
	 */
	@ViewInject(R.id.desktop_taskbar)
	RelativeLayout taskbarLayout;
	@ViewInject(R.id.nonelay)
	LinearLayout noneLayout;
	Ask4Courselist request;
	Ans4Courselist response;
	/**
	 * Backing list handed to CourselistAdapter; it starts empty.
	 */
	List<Courselistinfo> courses = new ArrayList<Courselistinfo>(5);
	/**
	 * Items requested per page; hasMorePages multiplies the response page_id by this and compares
	 * the result with the total.
	 */
	private final int pageSize = 10;
	int pageId = 1;
	private LoginBackVo loginInfo;
	private final int initialOffset = 0;
	private final int initialTotal = 0;
	private final int initialPage = 1;

	@Override
	public void initContentView() {
		setContentView(R.layout.fragment_course);
		// Fills the @ViewInject fields, so it must run after setContentView and before
		// taskbarLayout and noneLayout are used.
		ViewUtils.inject(this);
		taskbarLayout.setVisibility(View.VISIBLE);
		noneLayout.setVisibility(View.GONE);
		initLoading();
		initListView();
		/**
		 * 初始化请求信息
		 */
		loginInfo = UserSession.getLoginInfo();
		request = new Ask4Courselist();
		request.setOs_type(AppInfo.osType);
		request.setVersion(AppInfo.getVersion());
		if (loginInfo != null) {
			// Only customer_id is sent, and only when both phone and id are non-empty.
			if (StringUtil.isNotEmpty(loginInfo.getCustomer_phone()) && StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
				request.setCustomer_id(loginInfo.getCustomer_id());
			}
		}
		request.setCount(pageSize);
		request.setPage_id(pageId);
		Message message = new Message();
		message.what = 0;
		message.arg1 = 0;
		handleMessage(message);
	}

	/**
	 * 查询课程列表
	 */
	@Override
	public void handleMessage(Message msg) {
		// The request's page_id is not updated here, so callers set it before calling.
		final int pageA = msg.arg1;
		String json = JsonManage.getRequestJson(request);
		HttpClient.post(ApiEndpoints.buildUrl("/course/mycourselist.json"), json, new CourseListCallback(this, pageA), 1000L);
	}

	/**
	 * 初始化页面数据
	 * 
	 */
	private void initListView() {
		adapter = new CourselistAdapter(this, R.layout.courselist_item_layout, courses);
		pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.list_view);
		listView = pullToRefreshListView.getRefreshableView();
		// 设置数据适配器
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				Courselistinfo info = (Courselistinfo) parent.getItemAtPosition(position);
				final String courseId = info.getCourse_id();
				final String courseTime = info.getCourse_begin();
				// The tapped row's order id is kept in this field, so a later cancelOrder uses the
				// order from the most recent tap.
				orderId = info.getOrder_id();
				queryOrder(courseId, courseTime, orderId);
			}
		});
		pullToRefreshListView.setOnRefreshListener(new CourseRefreshListener(this));
		
	}

	/**
	 * 点击进入课程详情前，查询订单信息 查下订单情况
	 */
	private void queryOrder(final String courseId, final String courseTime,String order_id) {
		// Any exception while building or sending, including one from a null loginInfo, leaves the
		// tap with no request and shows a short message.
		try {
			JSONObject param = new JSONObject();
			param.put("customer_phone", loginInfo.getCustomer_phone());
			param.put("customer_id", loginInfo.getCustomer_id());
			param.put("version", AppInfo.getVersion());
			param.put("os_type", AppInfo.osType);
			param.put("course_id", courseId);
			// The replace chain turns nested JSON that toString wrote as quoted strings back into
			// objects. A value printed as "{\"a\":1}" loses the quote before { and after }, then
			// every backslash, leaving {"a":1}; the last replace repeats the second, and
			// backslashes inside ordinary values are removed too.
			HttpRequest2.post("/course/qrycourseorder.json", param.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new CourseOrderQueryCallback(this, courseId, courseTime, order_id), null, 10000);
		} catch (Exception e) {
			Toast.makeText(this, "查询订单失败，请稍后重试", Toast.LENGTH_SHORT).show();
		}

	}
	
	String orderId;
	/**
	 * Sends course_id and the stored orderId, not an id passed in, while courseTime and
	 * orderStatus go only to CancelOrderCallback. Any exception while building or sending leaves
	 * no request sent and no message shown.
	 */
	final void cancelOrder(final String courseId, final String courseTime, final String orderStatus){
		try {
			JSONObject param = new JSONObject();
			param.put("customer_phone", loginInfo.getCustomer_phone());
			param.put("customer_id", loginInfo.getCustomer_id());
			param.put("version", AppInfo.getVersion());
			param.put("os_type", AppInfo.osType);
			param.put("course_id", courseId);
			param.put("order_id", orderId);
			HttpRequest2.post("/course/cancleorder.json", param.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new CancelOrderCallback(this, courseId, courseTime, orderStatus),null,10000);
		} catch (Exception e) {
		}
	}
	final boolean hasMorePages() {
		// Returns false when there is no response, no data or an empty course list. Otherwise it
		// returns true only when the page is full and the response's page_id times pageSize is
		// below the total.
		if (response != null && response.getRlt_data() != null) {
			if(response.getRlt_data().getCourseList()!=null&&response.getRlt_data().getCourseList().size()>0){
			CourselistRltData data = response.getRlt_data();
			int total = data.getCourseList().size();// 本页条数
			int page_id = data.getPage_id();// 第几页
			int listCount = data.getTotal();
			// Example with pageSize 10: on page 2 with a total of 25, 20 < 25, so a
			// full page returns true.
			if (total != 0 && total >= pageSize && page_id * pageSize < listCount) {
				return true;
			} else {
				return false;
			}
			}
		}
		return false;
	}

	private void initLoading() {
		loadingImage = (ImageView) findViewById(R.id.loadingIv);
		defaultAnimBg = (LinearLayout) findViewById(R.id.default_anim_bg);
		loadingImage.setBackgroundResource(R.drawable.frame2);
		loadingAnim = (AnimationDrawable) loadingImage.getBackground();
		// Started in a posted Runnable so it runs once the view is attached, because an
		// AnimationDrawable started earlier may not play.
		loadingImage.post(new Runnable() {
			@Override
			public void run() {
				loadingAnim.start();
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Page tracking uses the same page name in onPause and onResume, so each start has a
		// matching end.
		MobclickAgent.onPageEnd("PAGE-Found");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PAGE-Found");
				// The flag is cleared before reloading so that one set causes one reload, and
				// page_id is set here because handleMessage does not set it.
				if(AppInfo.refreshCourseList){
					AppInfo.refreshCourseList = false;
					Message message = new Message();
					message.what = 0;
					message.arg1 = 0;
					pageId = 1;
					request.setPage_id(pageId);
					handleMessage(message);
				}
	}
}
