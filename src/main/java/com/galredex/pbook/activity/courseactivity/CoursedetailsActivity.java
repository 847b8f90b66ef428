/*
 * Shows one course's detail page: cover image, title, buyer count, a grid of purchasable packages,
 * a web view of the description and the total price of the selected packages. initContentView
 * reads the course id and optional extras and switches between the published and unpublished
 * layouts. It then binds the grid adapter to packageList and sends the detail request.
 * bindCourseDetail and updatePriceDisplay read detailResponse, and submitOrder reads
 * selectedPackage and loginVo, so each needs those fields set before it runs.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.CoursedetailsAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Ask4Coursedetails;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import app.util2.FormatUtils;

public class CoursedetailsActivity extends BaseActivity implements
		ActivityCallback {
	public static final int ACTIVITY_REQUEST_CODE = 0x0B;
	String courseId;
	String courseName;
	String courseRange;
	@ViewInject(R.id.cdl_info_title)
	TextView titleText;
	String shareText = "绘分享";
	/* 课程副标题 */
	@ViewInject(R.id.cdl_info_desc)
	TextView descText;
	/* 课程价格 */
	@ViewInject(R.id.cdl_info_money)
	TextView moneyText;
	/* 购买人数 */
	@ViewInject(R.id.cdl_info_buyernum)
	TextView buyerCountText;
	@ViewInject(R.id.cdl_info_rmb)
	TextView rmbText;
	@ViewInject(R.id.web_view)
	WebView detailWebView;
	/* 试听 */
	@ViewInject(R.id.cdl_lay_try)
	LinearLayout tryLayout;
	/* 购买 */
	@ViewInject(R.id.cdl_lay_buy)
	LinearLayout buyLayout;
	@ViewInject(R.id.gridview)
	private GridView courseGrid;

	private CoursedetailsAdapter adapter;

	@ViewInject(R.id.cdl_img_back)
	ImageView backButton;

	@ViewInject(R.id.cdl_img_share)
	ImageView shareButton;

	@ViewInject(R.id.cdl_img_cmt)
	private ImageView commentImage;

	@ViewInject(R.id.cdl_img_bg)
	ImageView backgroundImage;

	@ViewInject(R.id.lay_published)
	LinearLayout publishedLayout;

	@ViewInject(R.id.lay_unpublished)
	LinearLayout unpublishedLayout;

	@ViewInject(R.id.lay_trybuy)
	LinearLayout tryBuyLayout;

	@ViewInject(R.id.coursedetails_unpublish_hint)
	ImageView unpublishHintImage;

	Ask4Coursedetails detailRequest;
	Ans4Coursedetails detailResponse;
	Courepackage selectedPackage;

	RelativeLayout rootLayout;

	LoginBackVo loginVo;

	/**
	 * The same list object is handed to the adapter, so it must be changed in place, as
	 * bindCourseDetail does, and never reassigned.
	 */
	List<Courepackage> packageList = new ArrayList<Courepackage>(5);

	UMImage shareImage = new UMImage(this, R.drawable.ic_launcher);
	String appChannel = AppInfo.getChannel();
	String remark = "";
	/** 课程是不是没上架 */
	boolean isUnpublished = false;

	/**
	 * Handed to the adapter through setM_handler in initContentView.
	 */
	Handler messageHandler = new DetailMessageCallback(this);

	@Override
	protected void onResume() {
		super.onResume();
		// When AppInfo.showLessonList is set on return to this screen, it opens the lesson list
		// for the same course and finishes.
		if (AppInfo.showLessonList) {
			Intent intent = new Intent(this, LessionlistActivity.class);
			intent.putExtra("courseid", courseId);
			intent.putExtra("coursename", courseName);
			startActivity(intent);
			finish();
		}
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.coursedetails_layout);

		ViewUtils.inject(this);

		Intent intent = getIntent();
		courseId = intent.getStringExtra("courseid");
		// The range extra key is spelled courserage. When it is absent, the description line is
		// set empty.
		if (intent.hasExtra("courserage")) {
			courseRange = intent.getStringExtra("courserage");
		}
		if (intent.hasExtra("coursename")) {
			courseName = intent.getStringExtra("coursename");
		}

		// Only the presence of IS_UNPUBLISHCOURSE counts. It shows the unpublished hint and layout
		// and hides the published and try/buy rows. The else branch sets the reverse, so both
		// branches set all four views.
		if (intent.hasExtra("IS_UNPUBLISHCOURSE")) {
			isUnpublished = true;
			unpublishHintImage.setVisibility(View.VISIBLE);
			publishedLayout.setVisibility(View.GONE);
			tryBuyLayout.setVisibility(View.GONE);
			unpublishedLayout.setVisibility(View.VISIBLE);
		} else {
			unpublishHintImage.setVisibility(View.GONE);
			publishedLayout.setVisibility(View.VISIBLE);
			tryBuyLayout.setVisibility(View.VISIBLE);
			unpublishedLayout.setVisibility(View.GONE);
		}

		if (StringUtil.isNotEmpty(courseRange)) {
			descText.setText(courseRange);
		} else {
			descText.setText("");
		}
		adapter = new CoursedetailsAdapter(this,
				R.layout.coursedetails_item_layout, packageList);
		adapter.setM_handler(messageHandler);
		courseGrid.setAdapter(adapter);
		requestCourseDetail();

		shareButton.setOnClickListener(new ShareClickListener(this));
		courseGrid.setOnItemClickListener(new CoursePackageItemClickListener(
				this));
		backButton.setOnClickListener(new DetailBackClickListener(this));
		commentImage.setOnClickListener(new CommentClickListener(this));
		tryLayout.setOnClickListener(new TryClickListener(this));
		buyLayout.setOnClickListener(new BuyClickListener(this));

	}

	/**
	 * @Description: 显示已选套餐的总金额
	 */
	final void updatePriceDisplay() {
		// Course type "2" shows the free label with no currency sign. Otherwise the prices of
		// packages marked as clicked are summed and divided by 100. For example, selected prices
		// "1990" and "500" give 2490, then 24.9 before FormatUtils.formatAmount. Each
		// package_price must parse as an integer.
		String priceText = "";
		int price = 0;
		if (detailResponse.getRlt_data().getCourse_type().equals("2")) {
			rmbText.setText("");
			priceText = "免费";
			moneyText.setText(priceText);
		} else {
			for (Courepackage package1 : detailResponse.getRlt_data()
					.getPackagelist()) {
				price += (package1.isonclick() ? Integer.valueOf(package1
						.getPackage_price()) : 0);
			}
			priceText = String.valueOf(FormatUtils.formatAmount(price / 100D));
			rmbText.setText("￥");
			moneyText.setText(priceText);
		}

	}

	/**
	 * @Description: 提交订单
	 */
	final void submitOrder() {
		// The order flag is raised before the request and lowered here only on an exception.
		// selectedPackage and loginVo must already be set.
		AppInfo.orderInProgress = true;
		JSONObject object;
		try {
			object = new JSONObject();
			object.put("customer_phone", loginVo.getCustomer_phone());
			object.put("customer_id", loginVo.getCustomer_id());
			object.put("version", AppInfo.getVersion());
			object.put("os_type", AppInfo.osType);
			object.put("course_id", courseId);
			object.put("package_id", selectedPackage.getPackage_id());

			// The same unwrapping as the category request: quotes before { and after } and every
			// backslash are removed.
			String jsonString = object.toString()
					.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");
			HttpRequest2.post("/course/courseorder.json",
					jsonString, new CourseOrderCallback(this),
					null, 10 * 1000);
		} catch (Exception e) {
			AppInfo.orderInProgress = false;
			Toast.makeText(this, "下单失败", Toast.LENGTH_SHORT).show();
		}
	}

	private void requestCourseDetail() {
		// The login info is refreshed here. customer_id is added only when both phone and id are
		// non-empty; otherwise the request goes out without it.
		this.loginVo = UserSession.getLoginInfo();
		detailRequest = new Ask4Coursedetails();
		detailRequest.setCourse_id(courseId);
		detailRequest.setOs_type(AppInfo.osType);
		detailRequest.setVersion(AppInfo.getVersion());
		// 如果已登录，传用户ID
		if ((this.loginVo != null)
				&& (StringUtil.isNotEmpty(this.loginVo.getCustomer_phone())
						&& StringUtil.isNotEmpty(this.loginVo
								.getCustomer_id()))) {
			detailRequest.setCustomer_id(this.loginVo.getCustomer_id());
		}

		// The request bean is serialised through JsonManage and posted to the full URL built by
		// ApiEndpoints, not through HttpRequest2.
		String requestJson = JsonManage.getRequestJson(detailRequest);
		HttpClient.post(ApiEndpoints.buildUrl("/course/coursedetail.json"),
				requestJson, new CourseDetailCallback(this), 1000L);
	}

	final void bindCourseDetail() {
		Courepackage package1;
		// courseRange is overwritten with the course name from the answer.
		courseRange = detailResponse.getRlt_data().getCourse_name();
		ImageLoader2.display(backgroundImage, detailResponse.getRlt_data()
				.getCourse_detail_pic(), 20, 1);
		titleText.setText(detailResponse.getRlt_data().getCourse_name());
		buyerCountText.setText("已有"
				+ detailResponse.getRlt_data().getCourse_order_count() + "人购买");
		// Free courses (type "2") hide the try row, matching the free label in updatePriceDisplay.
		if (detailResponse.getRlt_data().getCourse_type().equals("2")) {
			tryLayout.setVisibility(View.GONE);
		} else {
			tryLayout.setVisibility(View.VISIBLE);
		}
		// The first package is flagged as first before the list is copied. With no packages, the
		// grid keeps its old contents.
		if ((detailResponse.getRlt_data().getPackagelist() != null)
				&& (detailResponse.getRlt_data().getPackagelist().size() > 0)) {
			package1 = detailResponse.getRlt_data().getPackagelist().get(0);
			package1.setIsfirst(true);

			packageList.clear();
			packageList.addAll(detailResponse.getRlt_data().getPackagelist());
			adapter.notifyDataSetChanged();
		}

		// JavaScript is enabled and both clients are set before loadUrl, so the description page
		// loads through them.
		detailWebView.getSettings().setJavaScriptEnabled(true);
		detailWebView.setWebChromeClient(new DetailChromeClient(this));
		detailWebView.setWebViewClient(new DetailWebViewClient(this));
		detailWebView.loadUrl(detailResponse.getRlt_data()
				.getCourse_desc_url());
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
