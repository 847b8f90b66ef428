/*
 * Loads one activity record by the id passed in the launching intent and shows it. It also pages
 * through the record's comments and lets the user collect or uncollect it, comment on it, dial its
 * phone number, share it and start sign-up. Network work goes through initHandler: callers prepare
 * a request object and call sendMsg with one of four codes, and each branch posts encrypted JSON
 * and updates fields and views in its callback. onResume starts the detail load, and a successful
 * load fills detailData, renders it and then requests comments at the current pageId. detailData,
 * pageId, commentListRequest and loginInfo are shared across these callbacks and click handlers.
 */
package com.galredex.pbook.activity.foundactivity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.adapter.indexapt.ActivityCommentAdapter;
import com.galredex.pbook.bean.ActivityComments;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.data.ActivitydetailRltData;
import com.galredex.pbook.bean.request.ActivityCollectionCancelRequest;
import com.galredex.pbook.bean.request.ActivityCommentlistRequest;
import com.galredex.pbook.bean.request.ActivitydetailRequest;
import com.galredex.pbook.bean.response.ActivityCommentListResponse;
import com.galredex.pbook.bean.response.ActivitydetailResponse;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.CustomDialog;
import com.galredex.pbook.widget.NoScrollListView;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.ImageUtils;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONObject;
import login.LoginNavigator;

public class ActiveDetailActivity extends BaseActivity {
	/**
	 * Codes passed to sendMsg and matched in initHandler's switch, so each must stay distinct.
	 */
	public final int MSG_DETAIL = 0;
	public final int MSG_COMMENT_LIST = 1;
	public final int MSG_COLLECT_CANCEL = 2;
	public final int MSG_COLLECT = 3;
	/**
	 * Replaced in initLayout by the "activityId" intent extra, which is null when the extra is
	 * absent.
	 */
	public String activityId = "1";
	public LoginBackVo loginInfo;
	public TextView tipView;
	public TextView photoTitleView;
	public TextView timeRangeView;
	public TextView ageRangeView;
	public TextView phoneView;
	public TextView addressView;
	public TextView titleView;
	public TextView peopleNumsView;
	public TextView feeView;
	public TextView infoView;
	public TextView myCommentView;
	public TextView expandTextView;
	public TextView enrollTimeView;

	public String themeColor = "#ec6941";

	public LinearLayout headerLeftLayout;
	public LinearLayout contentLayout;
	public LinearLayout addressLayout;
	public LinearLayout phoneLayout;
	public ImageView photoView;
	public ImageView collectIconView;
	public ImageView fullIconView;
	public ImageView expandIconView;
	public Button enrollButton;
	public Button shareButton;
	public ActivitydetailRequest detailRequest;
	public ActivitydetailResponse detailResponse;
	public ActivitydetailRltData detailData;
	/**
	 * Nothing shown assigns these, so detail requests send them as the string "0.0".
	 */
	public double userLatitude = 0, userLongitude = 0;
	/**
	 * Collects a running record of user steps, each name followed by " : ", e.g. "pagein : collect
	 * : shareit : ".
	 */
	public StringBuffer trace = new StringBuffer(128);

	public String shareTitle = "绘分享";
	/**
	 * showDetail overwrites shareContent and shareUrl; before the detail arrives, sharing passes
	 * an empty url.
	 */
	public String shareContent = AppConfig.getIntroText();
	public String shareUrl = "";
	public ActivityCollectionCancelRequest cancelRequest;

	/**
	 * Content longer than this many characters is cut to this length in the preview.
	 */
	public final int previewLength = 216;

	/**
	 * dateFormat parses the date prefix of a server timestamp and chineseDateFormat re-renders it;
	 * formatDate is the only user of both.
	 */
	public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	public SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
			"yyyy年MM月dd日");

	// 评论部分
	public NoScrollListView commentListView;
	public ActivityCommentListResponse commentListResponse;
	public ActivityCommentAdapter commentAdapter;
	public ActivityCommentlistRequest commentListRequest;
	/**
	 * pageSize is the page length sent with every comment request; pageId is the next page to
	 * fetch and starts at 1.
	 */
	public final int pageSize = 5;
	public int pageId = 1;

	/**
	 * Runs the request chosen by msg.what; each callback updates shared state, so replies from
	 * different codes can interleave.
	 */
	@Override
	public void initHandler(Message msg) {
		switch (msg.what) {
		case MSG_DETAIL:
			// Location, version and device type are refreshed on each detail request because
			// onResume repeats it.
			detailRequest.setUser_latitude(String.valueOf(userLatitude));
			detailRequest.setUser_longitude(String.valueOf(userLongitude));
			detailRequest.setVersion(AppConfig.getServerUrl());
			detailRequest.setOs_type(DeviceUtils.getDeviceType());

			String json = JsonManage.getRequestJson(detailRequest);
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("activity/activitydetail.json"), json,
					new CallResultAdapter() {

						@Override
						public void failure(String err) {
							toast(err);
							finish();
						}

						@Override
						public void success(JsonObject result) {
							detailResponse = JsonManage.getGson().fromJson(
									result, ActivitydetailResponse.class);
							// A missing body or missing rlt_data counts as a nonexistent activity:
							// a toast is shown and the screen closes.
							if (detailResponse != null
									&& detailResponse.getRlt_data() != null) {
								detailData = detailResponse.getRlt_data();
								showDetail();
								// Comments are only requested after a successful detail load, and
								// each later resume reaches this again with the current pageId.
								loadComments();
								return;
							}
							toast("活动不存在");
							finish();
						}
					}, 1000);
			break;
		case MSG_COMMENT_LIST:
			commentListRequest.setVersion(AppConfig.getServerUrl());
			commentListRequest.setOs_type(DeviceUtils.getDeviceType());
			String jsondata = JsonManage.getRequestJson(commentListRequest);
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("activity/commentlist.json"), jsondata,
					new CallResultAdapter() {

						@Override
						public void success(JsonObject result) {
							commentListResponse = JsonManage.getGson()
									.fromJson(result,
											ActivityCommentListResponse.class);

							// On data, the page is appended and pageId advances and is written
							// into the request, so after page 1 the next fetch asks for page 2.
							if (commentListResponse != null
									&& commentListResponse.getRlt_data() != null) {
								commentAdapter.addAll(commentListResponse
										.getRlt_data().getComments());
								pageId++;
								commentListRequest.setPage_id(pageId);
							} else {
								toast("暂未评论");
							}

						}

						@Override
						public void failure(String err) {
							toast(err);

						}
					}, 1000);

			break;

		case MSG_COLLECT_CANCEL:

			// cancelRequest is built in onClick just before this message is sent.
			String cancelreqjson = JsonManage.getRequestJson(cancelRequest);
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("activity/storebatchdel.json"), cancelreqjson,
					new CallResultAdapter() {
						@Override
						public void success(JsonObject result) {
							trace.append("collectcancel").append(" : ");
							// The local flag is set to "0" so the next icon tap chooses collect
							// instead of cancel.
							detailData.setStore_status("0");
							updateCollectIcon(false);
						}

						@Override
						public void failure(String err) {
							toast(err);

						}
					}, 1000);
			break;
		case MSG_COLLECT:

			// detailRequest is reused as the collect body; customer fields are filled here in case
			// login happened after initLayout built it with nulls.
			if (loginInfo == null) {
				loginInfo = GxtCacheHelper.getLoginInfo();
			}
			if (loginInfo != null) {
				detailRequest.setCustomer_id(loginInfo.getCustomer_id());
				detailRequest.setCustomer_phone(loginInfo.getCustomer_phone());
			}

			String json_2 = JsonManage.getRequestJson(detailRequest);
			RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("activity/storeadd.json"), json_2,
					new CallResultAdapter() {
						@Override
						public void success(JsonObject result) {
							trace.append("collect").append(" : ");
							// Setting "1" locally makes the next tap on the icon send a cancel.
							detailData.setStore_status("1");
							updateCollectIcon(true);
						}

						@Override
						public void failure(String err) {
							toast(err);
						}

					}, 1000);
			break;
		default:
			break;
		}
	}

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_detail);
		// A null login means anonymous; collect, comment and sign-up then send the user to login
		// instead.
		loginInfo = GxtCacheHelper.getLoginInfo();
		trace.append("pagein").append(" : ");
		activityId = getIntent().getStringExtra("activityId");
		// The detail request is built once per screen; anonymous users get null phone and id.
		if (loginInfo != null) {
			detailRequest = new ActivitydetailRequest(
					loginInfo.getCustomer_phone(),
					loginInfo.getCustomer_id(), activityId);
		} else {
			detailRequest = new ActivitydetailRequest(null, null, activityId);
		}
		detailRequest.setOs_type(DeviceUtils.getDeviceType());
		detailRequest.setVersion(AppConfig.getServerUrl());

		initData();

	}

	/**
	 * Binds every view and registers this activity as click listener for the address, phone, back,
	 * comment and enroll views, the collect icon and the share button; onClick dispatches on view
	 * id.
	 */
	public final void initData() {
		setHead_Name("活动详情");
		// 主体
		headerLeftLayout = (LinearLayout) findViewById(R.id.header_left);
		contentLayout = (LinearLayout) findViewById(R.id.layout_content_show);
		headerLeftLayout.setVisibility(View.VISIBLE);
		addressLayout = (LinearLayout) findViewById(R.id.lin_address);
		phoneLayout = (LinearLayout) findViewById(R.id.lin_phone);
		addressLayout.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		headerLeftLayout.setOnClickListener(this);
		// 活动详情
		photoView = (ImageView) findViewById(R.id.img_activity_item_photo);
		collectIconView = (ImageView) findViewById(R.id.app_set);
		fullIconView = (ImageView) findViewById(R.id.img_peo_nums);
		expandIconView = (ImageView) findViewById(R.id.all_content_img);
		collectIconView.setVisibility(View.VISIBLE);
		photoTitleView = (TextView) findViewById(R.id.text_activity_photo_title);
		timeRangeView = (TextView) findViewById(R.id.text_activity_time);
		ageRangeView = (TextView) findViewById(R.id.text_activity_age);
		phoneView = (TextView) findViewById(R.id.text_activity_phone);
		enrollTimeView = (TextView) findViewById(R.id.enroll_activity_time);
		addressView = (TextView) findViewById(R.id.text_activity_address);
		titleView = (TextView) findViewById(R.id.text_activity_title);
		peopleNumsView = (TextView) findViewById(R.id.info_peo_nums);
		feeView = (TextView) findViewById(R.id.info_fee);
		infoView = (TextView) findViewById(R.id.text_activity_info);
		myCommentView = (TextView) findViewById(R.id.text_activity_mycomment);
		myCommentView.setOnClickListener(this);
		tipView = (TextView) findViewById(R.id.hui_life_tip);
		expandTextView = (TextView) findViewById(R.id.text_activity_all_content);
		enrollButton = (Button) findViewById(R.id.button_activity_enroll);
		enrollButton.setOnClickListener(this);
		shareButton = (Button) findViewById(R.id.activityshareit);
		shareButton.setOnClickListener(this);
		// 评论
		commentListView = (NoScrollListView) findViewById(R.id.list_activity_comment);
		// Capacity only; the list starts empty and is filled page by page through the adapter.
		ArrayList<ActivityComments> activityComments = new ArrayList<ActivityComments>(
				pageSize);
		commentAdapter = new ActivityCommentAdapter(getThis(),
				R.layout.borrow_diss_list, activityComments);
		commentListView.setAdapter(commentAdapter);

	}

	/**
	 * Creates the comment request once with activityId, pageId and pageSize; later calls only
	 * update its page id before sending.
	 */
	public final void loadComments() {
		if (commentListRequest == null) {
			commentListRequest = new ActivityCommentlistRequest(activityId,
					pageId, pageSize);
		} else {
			commentListRequest.setPage_id(pageId);
		}
		sendMsg(MSG_COMMENT_LIST);
	}

	/**
	 * Requires detailData to be set; it is called only from the detail success callback.
	 */
	public final void showDetail() {
		shareButton.setVisibility(View.VISIBLE);
		shareContent = "绘成长," + detailData.getActivity_title();
		shareUrl = detailData.getActivity_url();
		ImageUtils.displayResolved(photoView, detailData.getActivity_photo());
		// Only the exact string "1" marks the activity as collected; null or any other value shows
		// the uncollected icon.
		updateCollectIcon("1".equals(detailData.getStore_status()));
		photoTitleView.setText(detailData.getActivity_title());
		String startTime = detailData.getSignup_rangefrom();
		String endTime = detailData.getSignup_rangeto();
		// formatDate needs both sign-up bounds to be at least 10 characters long.
		String fromTime = formatDate(startTime);
		String toTime = formatDate(endTime);
		String timeRange = fromTime + "-" + toTime;
		timeRangeView.setText(detailData.getTime_range());
		enrollTimeView.setText(timeRange);
		ageRangeView.setText(detailData.getAge_range());
		phoneView.setText(detailData.getActivity_phone());
		addressView.setText(detailData.getActivity_address());
		titleView.setText(detailData.getActivity_title());
		String info = detailData.getActivity_content();
		// For 300 characters of content the text shows the first 216, and tapping the content area
		// opens the full page; with 216 or fewer the full text shows and the area gets no
		// listener.
		if (info.length() > previewLength) {
			info = info.substring(0, previewLength);
			expandIconView.setImageResource(R.drawable.arrowup);
			contentLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ActiveDetailActivity.this,
							WebViewActivity.class);
					intent.putExtra("url", detailData.getActivity_basic_url());
					startActivity(intent);
				}
			});
		}
		// The expand link is shown and opens the same page whatever the content length.
		expandTextView.setVisibility(View.VISIBLE);
		expandTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ActiveDetailActivity.this,
						WebViewActivity.class);
				intent.putExtra("url", detailData.getActivity_basic_url());
				startActivity(intent);
			}
		});
		infoView.setText(info);
		tipView.setText(detailData.getActivity_tip());
		// activity_type "1" hides the enroll button; the field must be non-null because equals is
		// called on it.
		if (detailData.getActivity_type().equals("1")) {
			enrollButton.setClickable(false);
			enrollButton.setVisibility(View.GONE);
		} else {
			enrollButton.setVisibility(View.VISIBLE);
			enrollButton.setText("立即报名");
			enrollButton.setClickable(true);
			enrollButton.setBackgroundColor(Color.parseColor(themeColor));
		}
		
		// A trimmed limit of "0" means no cap; any other value is shown as a count with a unit
		// suffix.
		if(StringUtil.isNotEmpty(detailData.getLimit_num())) {
			if (detailData.getLimit_num().trim().equals("0")) {
				peopleNumsView.setText("无限制");
			} else {
				peopleNumsView.setText(detailData.getLimit_num().trim() + "位");
			}
			
			// The full icon shows only when a nonzero limit string equals the sign-up count string
			// exactly, e.g. limit "20" with "20" signed up.
			if (StringUtil.isNotEmpty(detailData.getSignup_num())
					&& !detailData.getLimit_num().equals("0")
					&& detailData.getLimit_num().equals(detailData.getSignup_num())) {
				fullIconView.setVisibility(View.VISIBLE);

			} else {
				fullIconView.setVisibility(View.GONE);
			}
		}
		

		// A fee of "0" shows as free; any other value goes through AppConfig.centsToYuan and gets
		// a per-portion suffix.
		if(StringUtil.isNotEmpty(detailData.getActivity_fee())) {
			if (detailData.getActivity_fee().trim().equals("0")) {
				feeView.setText("免费");
			} else {
				feeView.setText(AppConfig
						.centsToYuan(detailData.getActivity_fee().trim())
						+ "元/每份");
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.header_left:
			finish();
			break;
		case R.id.lin_phone:
			// Reads detailData without a null check, so it relies on the detail having loaded.
			String phone = detailData.getActivity_phone();
			if (phone == null || phone.isEmpty()) {
				toast("暂无联系电话");
			} else {
				Intent intent = new Intent(Intent.ACTION_DIAL);
				// ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
				Uri data = Uri.parse("tel:" + phone.trim());
				intent.setData(data);
				startActivity(intent);
			}
			break;
		case R.id.app_set:
			// Anonymous users are sent to login before detailData is touched.
			if (loginInfo == null) {
				LoginNavigator.toLogin(ActiveDetailActivity.this.getThis());
				return;
			}
			if (detailData == null) {
				return;
			}
			String collect = detailData.getStore_status();
			// Toggles by the local flag: "1" sends a cancel with a fresh request, anything else
			// sends a collect.
			if ("1".equals(collect)) {
				cancelRequest = new ActivityCollectionCancelRequest(
						loginInfo.getCustomer_phone(),
						loginInfo.getCustomer_id(), activityId);
				sendMsg(MSG_COLLECT_CANCEL);
			} else {
				sendMsg(MSG_COLLECT);
			}
			break;
		case R.id.text_activity_mycomment:
			showCommentDialog();
			break;
		case R.id.button_activity_enroll:
			// Same full test as the icon in showDetail; when full, a toast is shown and sign-up is
			// not checked.
			if (!detailData.getLimit_num().equals("0")
					&& detailData.getLimit_num().equals(
							detailData.getSignup_num())) {
				toast("当前报名名额已满");
				return;
			}
			checkSignup();
			break;
		case R.id.text_activity_more:
			// Fetches the next page only while hasMoreComments says the server total is not yet
			// covered.
			if (hasMoreComments()) {
				sendMsg(MSG_COMMENT_LIST);
			} else {
				toast("没有评论啦");
			}
			break;
		case R.id.activityshareit:
			trace.append("shareit").append(" : ");
			// Shares the title, text and url that showDetail set.
			CommonUtils.fileHelper.shareWithDefaultIcon(getThis(),shareTitle,shareContent,shareUrl,null);
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if(loginInfo == null){
			loginInfo = GxtCacheHelper.getLoginInfo();
		}
		sendMsg(MSG_DETAIL);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
	}

	/**
	 * Takes the first 10 characters, e.g. a yyyy-MM-dd prefix, and re-renders them in the second
	 * pattern; on a parse error the raw prefix is returned, and input shorter than 10 characters
	 * or null throws.
	 */
	public final String formatDate(final String datetime) {
		String date = datetime.substring(0, 10);
		try {
			date = chineseDateFormat.format(dateFormat.parse(date));
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * Posts the comment text with the user and activity ids; success resets paging and reloads
	 * page 1, while any exception while building hides progress, closes the dialog and logs.
	 */
	public final void submitComment(final Dialog dialog, final EditText contentEdit) {
		try {
			trace.append("writecomment").append(" : ");
			if (StringUtil.isEmpty(contentEdit.getText().toString())) {
				toast("还没有输入评价内容奥");
				return;
			}

			showProgressBar();
			JSONObject json = new JSONObject();
			// loginInfo must be non-null; showCommentDialog only opens the dialog when it is.
			json.put("customer_phone", loginInfo.getCustomer_phone());
			json.put("customer_id", loginInfo.getCustomer_id());
			json.put("comment_score", "1");
			json.put("activity_id", detailData.getActivity_id());
			json.put("version", AppConfig.getServerUrl());
			json.put("os_type", DeviceUtils.getDeviceType());
			String comment = "";
			// Re-decodes the default-charset bytes as UTF-8; on Android the default is UTF-8, so
			// the text comes back unchanged.
			try {
				comment = new String(contentEdit.getText().toString().trim()
						.getBytes(), "UTF-8");

			} catch (UnsupportedEncodingException e1) {
				e1.printStackTrace();
			}
			// The replace chain unwraps values that were JSON strings holding objects and drops
			// every backslash. The user's comment text is appended afterwards, properly quoted.
			String body = json.toString().replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");
			// Drops the closing brace and appends the comment field, so {"a":"b"} becomes
			// {"a":"b","comment":"text"}; JSONObject.quote escapes quotes and backslashes in the
			// text.
			body = body.substring(0, body.length() - 1) + ",\"comment\":"
					+ JSONObject.quote(comment) + "}";
			HttpRequestHelper.sendEncryptedPost("/activity/commentadd.json",
					body,
					new PostResultListener<Object>() {
						@Override
						public void postFileResult(Object result, String flag,
								String key) {
							hideProgressBar();
							// A rejected result skips the refresh and only closes the dialog
							// below.
							if (!HttpRequestHelper.handleResult(
									ActiveDetailActivity.this, result)) {
							} else {
								trace.append("addcommentsuccess").append(" : ");
								toast("评论成功");
								dialog.dismiss();
								// The adapter is cleared and pageId reset so page 1 is fetched
								// again and the new comment is not listed twice.
								commentAdapter.clear();
								commentAdapter.notifyDataSetChanged();

								pageId = 1;
								// commentListRequest exists once loadComments has run after the
								// detail load.
								commentListRequest.setPage_id(pageId);

								sendMsg(MSG_COMMENT_LIST);
								return;
							}

							dialog.dismiss();
						}

						@Override
						public void onFailure(String err) {
							hideProgressBar();
							dialog.dismiss();
							toast(err);
						}

					}, null, 10000);
		} catch (Exception e1) {
			hideProgressBar();
			toast("评论失败，请稍后再试");
			dialog.dismiss();
			CommonUtils.logException(e1);
		}
	}

	/**
	 * Requires login, asks the server whether sign-up is allowed, and on approval shows a confirm
	 * dialog whose confirm button opens SureActiveSignup with detailData.
	 */
	public final void checkSignup() {
		if (loginInfo == null) {
			LoginNavigator.toLogin(ActiveDetailActivity.this.getThis());
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("customer_phone", loginInfo.getCustomer_phone());
			json.put("customer_id", loginInfo.getCustomer_id());
			json.put("version", AppConfig.getServerUrl());
			json.put("os_type", DeviceUtils.getDeviceType());
			json.put("activity_id", detailData.getActivity_id());


			String jdata = json.toString();
			// Same unwrapping and backslash removal as in submitComment; no user text is in this
			// body.
			String jsondata = jdata.replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}");

			showProgressBar();

			HttpRequestHelper.sendEncryptedPost("/activity/signupcheck.json", jsondata,
					new PostResultListener<Object>() {
						@Override
						public void postFileResult(Object result, String flag,
								String key) {

							try {

								hideProgressBar();

								// A result the helper rejects ends here with only the progress bar
								// hidden.
								if (!HttpRequestHelper.handleResult(
										ActiveDetailActivity.this, result)) {
									return;
								}

								CustomDialog.Builder builder = new CustomDialog.Builder(
										ActiveDetailActivity.this);
								builder.setTitle(R.string.prompt);
								builder.setMessage(R.string.activity_submit_hint);
								builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												Intent intent = new Intent(
														ActiveDetailActivity.this,
														SureActiveSignup.class);
												// The whole detail record is handed on so the
												// sign-up screen needs no second fetch.
												intent.putExtra("activitydetail",detailData);
												startActivity(intent);
												dialog.dismiss();
											}
										});
								builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												dialog.dismiss();
											}
										});
								builder.create().show();

							} catch (Exception e) {
								e.printStackTrace();
							}

						}

						@Override
						public void onFailure(String err) {
							hideProgressBar();
							// A fixed toast is shown instead of err.
							toast("服务器响应失败");
						}

					}, null,10000);

		} catch (Exception e) {
		}

	}

	// 显示评论对话框
	public void showCommentDialog() {
		// Anonymous users go to login; otherwise a comment dialog opens with one close target, one
		// cancel button and two submit targets.
		if (loginInfo == null) {
			LoginNavigator.toLogin(ActiveDetailActivity.this.getThis());
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(this);
		final View view = inflater.inflate(R.layout.active_dialog_comment,null);
		final Display display = this.getWindowManager().getDefaultDisplay();
		final Dialog dialog = new Dialog(this,R.style.ppraDialogTheme);
		dialog.setContentView(view);
		WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
		layoutParams.width = display.getWidth();
		// The dialog spans the full display width and 24.5% of its height, e.g. 1920 px tall gives
		// (int) 470.4 = 470 px.
		layoutParams.height = (int) (display.getHeight() * 0.245);
		dialog.getWindow().setAttributes(layoutParams);
		final EditText contentEdit = (EditText) dialog.findViewById(R.id.edit_comment);
		contentEdit.requestFocus();
		dialog.show();
		LinearLayout dialog_layout_close = (LinearLayout) dialog.findViewById(R.id.btn_close);
		dialog_layout_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 内容区域的取消按钮
		Button dialogCloseBtn = (Button) dialog.findViewById(R.id.btn_close_btn);
		dialogCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		// 提交评论
		LinearLayout submitCommentLayout = (LinearLayout) dialog.findViewById(R.id.btn_submit);
		// Both submit targets send the same dialog and EditText, so either one posts the comment.
		submitCommentLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitComment(dialog, contentEdit);
			}
		});
		// 提交评论按钮
		Button submitCommentBtn = (Button) dialog.findViewById(R.id.btn_submit_btn);
		submitCommentBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitComment(dialog, contentEdit);
			}
		});
	}

	/**
	 * Compares pages covered with the server total, where pageId already points at the next page.
	 * With total 12: pageId 2 gives 10-12=-2, more; pageId 4 gives 20-12=8 > 5, none. An empty
	 * last page also means none.
	 */
	public final boolean hasMoreComments() {
		if (commentListResponse != null
				&& commentListResponse.getRlt_data().getComments().size() != 0) {
			int currentCount = pageId * pageSize;
			int total = commentListResponse.getRlt_data().getTotal();
			return currentCount - total > pageSize ? false : true;
		}
		return false;
	}
	
	
	
	/**
	 * true selects the collected drawable, false the plain one.
	 */
	public final void updateCollectIcon(boolean collected) {
		collectIconView.setImageResource(collected ? R.drawable.collection_selector : R.drawable.collection);
	}
}
