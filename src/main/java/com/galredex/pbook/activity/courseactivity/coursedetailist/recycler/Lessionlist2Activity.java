/*
 * Shows the lessons of one course in a pull-to-refresh list, posting an Ask4Lessonlist for the
 * course id taken from the launching intent. The response callback fills the adapter, sets the
 * progress text and ring, and shows or hides the add-teacher, guide and tips entries according to
 * the response fields. Every later click reads lessonListResponse at click time, so the latest
 * response with data decides what each entry opens. Tapping a lesson opens CourseDetaiListActivity
 * with the course, the position and the lesson id.
 */
package com.galredex.pbook.activity.courseactivity.coursedetailist.recycler;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.StudyReportWebView;
import com.galredex.pbook.activity.myactivity.myhomework.MyhomeworkActivity;
import com.galredex.pbook.bean.Intent2LessonList2Bean;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Lessonlist;
import com.galredex.pbook.bean.course.Ask4Lessonlist;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.bean.course.StudyReportWebViewBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.customer.CircularProgressView;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

import app.config.AppConfig;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

import toast.ToastUtil;

public class Lessionlist2Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	public RecyclerView recyclerView;
	public SwipeRefreshLayout refreshLayout;
	public Lessonlist2Adapter adapter;
	public LoginBackVo loginInfo;
	public String courseId;
	public Ans4Lessonlist lessonListResponse;
	public Intent2LessonList2Bean intentData;
	/**
	 * Sent with every request and also hides the add-teacher entry when true.
	 */
	public boolean isTry = false; // 是否试听
	/**
	 * Backing list handed to the adapter at construction; later loads replace or extend the
	 * adapter data.
	 */
	public List<Lessonlistinfo> lessonInfos = new ArrayList<>(5);

	@Override
	public void initLayout() {
		// initView must run before anything touches recyclerView or refreshLayout, and intentData
		// must be present, because courseId, isTry and the header text all come from it.
		setContentView(R.layout.activity_lessionlist2_layout);
		initView();
		intentData = (Intent2LessonList2Bean) getIntent().getSerializableExtra("GEC_INTENT_KEY");
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		courseId = intentData.courseId;
		// Called after courseId is assigned, so the result carries the real id.
		setResultWithCourseId();
		isTry = intentData.istry;
		adapter = new Lessonlist2Adapter(this, lessonInfos);
		adapter.openLoadAnimation(2);
		adapter.isFirstOnly(false);
		adapter.setPreLoadNumber(3);
		recyclerView.setAdapter(adapter);
		refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
		refreshLayout.setOnRefreshListener(this);
		// The spinner is shown and onRefresh starts the first load; the load callback turns the
		// spinner off in both the empty and the data case.
		setRefreshing2(true);
		onRefresh();

		// 设置头部
		((LinearLayout) findViewById(R.id.header_left)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		TextView headerText = (TextView) findViewById(R.id.header_text);
		headerText.setText(intentData.courseName);

		((RelativeLayout) findViewById(R.id.lay_myhomework)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getThis(), MyhomeworkActivity.class);
				intent.putExtra("INTENTKEY_COUSEDETAILS_HOMEWORK", intentData.courseId);
				startActivity(intent);
			}
		});
		// 选择课时监听
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The lesson id comes from the latest response's list at the clicked position and
				// is added only when that list exists; istry is put only when true.
				Intent intent = new Intent(getThis(), CourseDetaiListActivity.class);
				intent.putExtra("courseid", intentData.courseId);
				intent.putExtra("coursename", intentData.courseName);
				intent.putExtra("lessionlistpos", position);
				if (lessonListResponse != null && lessonListResponse.getRlt_data() != null && lessonListResponse.getRlt_data().getList() != null) {
					intent.putExtra("lessonid", lessonListResponse.getRlt_data().getList().get(position).getLesson_id());
				}
				if (intentData.istry) {
					intent.putExtra("istry", intentData.istry);
				}
				startActivity(intent);
			}
		});

	}

	public View statusBar;

	/**
	 * The status bar view is passed to statusBarView.
	 */
	public final void initView() {
		statusBar = findViewById(R.id.avv);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		statusBarView(statusBar);
	}

	/**
	 * Set at startup, so result code 22 and the course id reach the previous screen however this
	 * screen closes.
	 */
	public final void setResultWithCourseId() {
		// 退出这个界面给上个界面也设置courseid
		Intent intent = new Intent();
		intent.putExtra(IGxtConstants.IntentTypeName.courseid.name(), courseId);
		setResult(22, intent);
	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh resets the page counter to 0 and reloads the first page in replace
		// mode.
		page = 0;
		loadLessonList(false);
	}

	/**
	 * Counts load-more appends; onRefresh sets it back to 0.
	 */
	public int page = 1;

	/**
	 * isLoadmore picks the path: false replaces the list and rebuilds the header entries, true
	 * appends to the list.
	 */
	public final void loadLessonList(final boolean isLoadmore) {
		loginInfo = GxtCacheHelper.getLoginInfo();
		Ask4Lessonlist lessonlist = new Ask4Lessonlist(isTry);
		lessonlist.setCourse_id(courseId);
		lessonlist.setIs_encrypt("1");
		CommonUtils.stringHelper.postJson(lessonlist, (String requestUrl, Response response, NetErrorBean error, Object attachObj) -> {
			// Only a callback with data overwrites lessonListResponse. The click handlers
			// read it at click time, not when they were set.
			Ans4Lessonlist ans = (Ans4Lessonlist) response;
			// A null response, missing data or an empty list leaves the shown list and
			// lessonListResponse unchanged; it only removes footers, stops the spinner and ends a
			// pending load-more.
			if (ans == null || ans.getRlt_data() == null || ans.getRlt_data().getList() == null || ans.getRlt_data().getList().isEmpty()) {//没有更多数据
				adapter.removeAllFooterView();
				setRefreshing2(false);
				if (isLoadmore) {
					adapter.loadMoreComplete();
				}
				return;
			}
			lessonListResponse = ans;
			if (!isLoadmore) {//下拉刷新
				adapter.setNewData(lessonListResponse.getRlt_data().getList());
				adapter.removeAllFooterView();
				setRefreshing2(false);
				// An empty progress gives empty text and a ring at 0; "67.5" shows "67.5" and sets
				// the ring to 67, the part before the first dot.
				String pb = StringUtil.isEmpty(lessonListResponse.getRlt_data().getMyProcess()) ? "" : lessonListResponse.getRlt_data().getMyProcess();
				((TextView) findViewById(R.id.tv_pb)).setText(pb);
				((CircularProgressView) findViewById(R.id.pb)).setProgress(StringUtil.isEmpty(lessonListResponse.getRlt_data().getMyProcess()) ? 0 : Integer.valueOf(lessonListResponse.getRlt_data().getMyProcess().split("\\.")[0]));// 取进度的整数部分

				// Listeners are reattached on every refresh with data, replacing the ones from the
				// previous load.
				findViewById(R.id.share).setOnClickListener(v -> openShareUrl(v));
				// Shown only when supportId is non-empty and this is not a trial; otherwise the
				// entry is hidden.
				if (!TextUtils.isEmpty(lessonListResponse.getRlt_data().getSupportId()) && !isTry) {
					findViewById(R.id.rl_add_teacher).setVisibility(View.VISIBLE);
					findViewById(R.id.rl_add_teacher).setOnClickListener(new AddTeacherClickListener(this));
				} else {
					findViewById(R.id.rl_add_teacher).setVisibility(View.GONE);
				}

				// The guide and tips entries each appear only when their URL is non-empty.
				if (CommonUtils.isNotEmptyStr(lessonListResponse.getRlt_data().getGuider_url())) {
					findViewById(R.id.lay_xxjn).setVisibility(View.VISIBLE);
					findViewById(R.id.lay_xxjn).setOnClickListener(new GuiderClickListener(this));
				} else {
					findViewById(R.id.lay_xxjn).setVisibility(View.GONE);
				}
				if (CommonUtils.isNotEmptyStr(lessonListResponse.getRlt_data().getTips_url())) {
					findViewById(R.id.lay_zxls).setVisibility(View.VISIBLE);
					findViewById(R.id.lay_zxls).setOnClickListener(v -> openTipsPage(v));
				} else {
					findViewById(R.id.lay_zxls).setVisibility(View.GONE);
				}

				findViewById(R.id.lay_xxbg).setOnClickListener(v -> openStudyReport(v));
			} else {
				// Each append increments page; after a refresh sets page to 0, ten appends are
				// accepted and the next call ends load-more with a toast instead of adding data.
				if (page < 10) {
					page++;
					adapter.addData(lessonListResponse.getRlt_data().getList());
					adapter.loadMoreComplete();
				} else {
					adapter.loadMoreEnd();
					ToastUtil.show(this, "没有更多数据了");
				}
			}
		});

	}


	/**
	 * Posting defers the change to the layout's message queue, so it also takes effect when called
	 * from initLayout before the view is laid out.
	 */
	public void setRefreshing2(final boolean refreshing) {
		refreshLayout.post(new Runnable() {
			@Override
			public void run() {
				refreshLayout.setRefreshing(refreshing);
			}
		});
	}

	private void openTipsPage(View v) {
		Intent intent = new Intent(getThis(), WebViewActivity.class);
		intent.putExtra("url", lessonListResponse.getRlt_data().getTips_url());
		startActivity(intent);
	}


	/**
	 * Needs cached login info for the customer id and name; without it only a toast asks the user
	 * to log in.
	 */
	private void openStudyReport(View view) {
		LoginBackVo loginInfo = GxtCacheHelper.getLoginInfo();
		if (loginInfo != null) {
			Intent intent = new Intent(getThis(), StudyReportWebView.class);
			StudyReportWebViewBean bean = new StudyReportWebViewBean();
			bean.courseid = intentData.courseId;
			bean.customer_id = loginInfo.getCustomer_id();
			bean.coursepic = lessonListResponse.getRlt_data().getCourse_detail_pic();
			bean.customername = loginInfo.getCustomer_name();
			bean.coursename = intentData.courseName;

			intent.putExtra("INTENT_VALUE", bean);
			startActivity(intent);
		} else {
			ToastUtil.show(getThis(), "请先登录。");
		}

	}

	/**
	 * The page URL is built from the mobile base URL and the course id, so course "12" gives
	 * <base>/mobile/course/show_12.do, and the share URL adds "?share="; the course picture is
	 * passed as the share photo.
	 */
	private void openShareUrl(View view) {
		Intent intent = new Intent(getThis(), WebViewActivity.class);
		String urlX = lessonListResponse.getRlt_data().getCourse_detail_pic();
		intent.putExtra("url", AppConfig.getMobileUrl() + "/mobile/course/show_" + intentData.courseId + ".do");
		intent.putExtra("webtype", "1");
		intent.putExtra("coursename", intentData.courseName);
		intent.putExtra("sharephoto", urlX);
		intent.putExtra("shareurl", AppConfig.getMobileUrl() + "/mobile/course/show_" + intentData.courseId + ".do?share=");
		startActivity(intent);
	}


}
