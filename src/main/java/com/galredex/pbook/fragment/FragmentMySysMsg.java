/*
 * Fragment that shows the user's system notification messages in a paged pull-to-refresh list,
 * with swipe-to-delete, batch delete in an edit mode, mark-as-read, and navigation to homework,
 * paper or task screens. Every page load goes through messageHandler, which posts an encrypted
 * request and passes the parsed page to showMessages. showMessages merges the page into
 * messageList, the list given to the adapter, and the refresh listener and delete paths steer it
 * through pageId, isRefreshing, loadMoreEnabled and hasMessages. Edit mode is turned on and off by
 * messages 3 and 4 on getEditHandler, and rows track selection in their deletestaus value. While
 * resumed, the fragment is also the process-wide default uncaught exception handler.
 */
package com.galredex.pbook.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.Texthomework;
import com.galredex.pbook.activity.courseactivity.fliprecord.FlipRecordActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkpicActivity;
import com.galredex.pbook.activity.courseactivity.repeatread2.RepeatreadActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskDetailActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.myactivity.MyMsgActivity;
import com.galredex.pbook.adapter.indexapt.NoticeMsgAdapter;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.entity.UserMessage;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.PullToRefreshSwipemenulistView;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenu;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuItem;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.AppConfig;
import app.config.AppConstants;

import com.galredex.pbook.config.PostResultListener;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.JsonUtil;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.MessageSelector;
import app.util2.SingleClickListener;
import app.util2.StringUtil;

import toast.ToastUtil;
import swipemenu.SwipeMenuCreator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统通知
 */
public class FragmentMySysMsg extends MvpBaseFragment implements
		AppConstants, IGxtConstants, Thread.UncaughtExceptionHandler {

	// - 加载消息列表
	public static final int REQUEST_LOAD = 3;
	public static boolean needReload;

	/**
	 * Pull-to-refresh wrapper; the list that actually holds rows is swipeMenuListView, taken from
	 * it in initViews.
	 */
	public PullToRefreshSwipemenulistView pullToRefreshList;
	public SwipeMenuListView swipeMenuListView;// 下拉刷新Listview
	public ImageView loadingImage;// 动画背景
	public AnimationDrawable loadingAnimation;// 动画
	public LinearLayout defaultAnimBg;// 下載動畫

	public LinearLayout foundLayout;
	public NoticeMsgAdapter adapter;
	public LoginBackVo loginInfo;
	public TextView tipText;

	// - 当前页
	public int pageId = 1;
	// - 消息数据
	public List<PushMessageBean> messageList = new ArrayList<PushMessageBean>(
			5);
	// - 默认刷新；
	public boolean isRefreshing = true;
	// - 是否有更多的消息
	public boolean loadMoreEnabled = true;
	// - 是否有消息
	public boolean hasMessages = false;

	/**
	 * Created lazily by getEditHandler; messages sent to it switch edit mode on (what 3) or off
	 * (what 4).
	 */
	public Handler editHandler;
	/**
	 * True between edit messages 3 and 4; while set, tapping a row toggles its selection instead
	 * of opening it, and showMessages keeps or resets selection when pages arrive.
	 */
	public boolean editMode = false;
	public RelativeLayout editDelLayout;
	public TextView allDelButton;
	public TextView cancelDelButton;
	/**
	 * Default handler found when the fragment resumed; onPause puts it back and uncaughtException
	 * forwards to it.
	 */
	private Thread.UncaughtExceptionHandler previousHandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	/**
	 * Set in onCreateView before initViews and startLoadingAnim run, because both look up their
	 * views inside it.
	 */
	public View rootView;
	/**
	 * Set when an unread message is opened, so that coming back to this fragment reloads page 1
	 * with updated read states.
	 */
	public boolean needRefresh = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework attaches the returned view itself.
		rootView = inflater.inflate(R.layout.activity_my_message, container,
				false);
		// Besides wiring the views, initViews sends the first page request, so data loading starts
		// as soon as the view exists.
		initViews();
		return rootView;
	}

	@Override
	public void onResume() {
		// While resumed, this fragment is the default handler for every thread in the process:
		// any uncaught exception goes to uncaughtException below, which logs it and passes it on
		// to the earlier default handler. onPause puts the earlier handler back.
		previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		// The flag is cleared before reloading, so each opened unread message triggers only one
		// reload on return.
		if (needRefresh) {
			needRefresh=false;
			reloadFirstPage();
		}
      // - 根据消息列表更新是否有消息
		((MyMsgActivity) getActivity()).sendMsg(2);
		super.onResume();
	}

	/**
	 * The adapter is handed messageList; every later change is made to messageList followed by
	 * notifyDataSetChanged. startLoadingAnim must run before the first request, because the load
	 * callback returns early while defaultAnimBg is still null.
	 */
	public final void initViews() {
		
		editDelLayout = (RelativeLayout) rootView
				.findViewById(R.id.lay_editdel);
		allDelButton = (TextView) rootView.findViewById(R.id.alldel);
		cancelDelButton = (TextView) rootView.findViewById(R.id.canceldel);
		// cancelDelButton sends the selected messages for deletion, and allDelButton switches
		// between selecting and clearing all rows.
		cancelDelButton.setOnClickListener((View v) -> {
			deleteSelected(v);});
		allDelButton.setOnClickListener((View v) -> {
			toggleSelectAll(v);});
		pullToRefreshList = (PullToRefreshSwipemenulistView) rootView
				.findViewById(R.id.my_message);
		foundLayout = (LinearLayout) rootView
				.findViewById(R.id.found_layout);
		tipText = (TextView) rootView
				.findViewById(R.id.text_tip_info);
		// May be null; the load and mark-read requests send empty strings for the customer fields
		// in that case.
		loginInfo = GxtCacheHelper.getLoginInfo();
		// - 已接收通知适配器
		adapter = new NoticeMsgAdapter(getContext(), R.layout.notice_my_message_list,
				messageList);

		swipeMenuListView = pullToRefreshList.getRefreshableView();// 拿到实际的ListView

		swipeMenuListView.setAdapter(adapter);
		// Shows the loading animation layer; the load callbacks hide it again whether the request
		// succeeds or fails.
		startLoadingAnim();
		// 消息列表项目点击事件
		swipeMenuListView.setOnItemClickListener((AdapterView<?> parent, View view,
				int position, long id) -> {
				onItemClick(parent, view, position, id);
		});
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			// Each row gets a single 90dp delete item, which onMenuItemClick receives as index 0.
			@Override
			public void createMenu(SwipeMenu menu) {
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()
						.getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(
						Color.rgb(249, 63, 37)));
				// set item width
				deleteItem.setWidth(dpToPx(90));
				// set item title
				deleteItem.setTitle("删除");
				// set item title fontsize
				int colorId = Color.parseColor("#ffffff");
				deleteItem.setTitleSize(16);
				// set item title font color
				deleteItem.setTitleColor(colorId);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		swipeMenuListView.setMenuCreator(creator);
		// - 设置菜单点击事件
		swipeMenuListView
				.setOnMenuItemClickListener((int position, SwipeMenu menu, int index) -> {
					return onMenuItemClick(position, menu, index);
				});
		// set RefreshListener
		pullToRefreshList
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

					// Pulling down restarts at page 1 as a refresh. A pull-up after a swipe delete
					// that left rows (hasMessages) also restarts at page 1 rather than fetching
					// the next page. Otherwise a pull-up fetches the next page while more data is
					// expected. Once a short page has cleared loadMoreEnabled, the pull just ends.
					@Override
					public void onRefresh() {
						// 刷新操作
						if (pullToRefreshList.isPullingDown()) {
							adapter.notifyDataSetChanged();
							pageId = 1;
							isRefreshing = true;
							loadMoreEnabled = true;
						} else if (hasMessages) {
							hasMessages = false;
							pageId = 1;
							isRefreshing = true;
							loadMoreEnabled = true;
						} else {
							if (loadMoreEnabled) {
								isRefreshing = false;
								pageId++;
							} else {
								pullToRefreshList.onRefreshComplete();
								return;
							}
						}
						((BaseActivity) getActivity()).showProgressBar();
						// The request is asynchronous, so the pull indicator closes before data
						// arrives. For a refresh the progress bar is hidden at once; when loading
						// more it stays until the callback hides it.
						messageHandler.sendEmptyMessage(REQUEST_LOAD);
						pullToRefreshList.onRefreshComplete();
						if (isRefreshing) {
							((BaseActivity) getActivity()).hideProgressBar();
						}
					}
				});
		// - 首次加载消息数据
		messageHandler.sendEmptyMessage(REQUEST_LOAD);
		// Marks every message read after a confirmation dialog; passing null to markMessageRead
		// leaves message_id out of the request.
		rootView.findViewById(R.id.tv_all_read).setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick() {
				displayDialog("", "标记所有消息为已读？",
						"取消", null,
						"确认", new SingleClickListener() {
							@Override
							public void onSingleClick() {
								markMessageRead(null);
							}
						});
			}
		});
	}


	/** 
	 * dp转换为px
	 * @param dp	 
	 * @return 像素值
	 */
	public final int dpToPx(int dp) {
		//TypedValue.applyDimension函数的作用是根据传进来的单位计算某一类型数据转化为像素单位的数值
		// 第一个参数：数据类型，第二个参数：传入的数据值，第三个参数：单位(DisplayMetrics)
		//--->dp转换px,Android开发屏幕适配的问题。
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp,
				getResources().getDisplayMetrics());
	}

	/**
	 * 编辑消息列表
	 */
	public Handler getEditHandler() {

		// Callers post what 3 to enter edit mode and what 4 to leave it. deletestaus is 0 outside
		// edit mode, 1 for an unselected row and 2 for a selected one.
		if (editHandler == null) {
			// A Handler built without a Looper binds to the calling thread's looper, so the first
			// call must come from a thread that has one.
			editHandler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
						case 3:
							editDelLayout.setVisibility(View.VISIBLE);// 显示底部选择框
							// Edit mode starts with nothing selected, so the delete button begins
							// greyed out and not clickable.
							editMode = true;
							allDelButton.setText("全选");
							int textColor = Color.parseColor("#f4c7be");
							cancelDelButton.setTextColor(textColor);
							cancelDelButton.setClickable(false);

							for (PushMessageBean dto : messageList) {
								dto.setDeletestaus(1);
							}
							adapter.notifyDataSetChanged();
							break;
						case 4:
							editDelLayout.setVisibility(View.GONE);// 隐藏底部选择框
							editMode = false;
							for (PushMessageBean dto : messageList) {
								dto.setDeletestaus(0);
							}
							adapter.notifyDataSetChanged();
							break;
						default:
							break;
					}
				}

			};
		}
		return editHandler;
	}



	/***
	 *删除选择消息
	 */
	private void deleteSelected(View v) {
		// Collects the ids of rows with deletestaus 2 into a comma list; for ids a and b the
		// buffer holds "a,b," and the trailing comma is cut to give "a,b".
		StringBuffer sb = new StringBuffer(32);
		for (PushMessageBean dto : messageList) {
			if (dto.getDeletestaus() == 2) {// - 已选中
				sb.append(dto.getMessage_id());
				sb.append(",");
			}
		}

		// With nothing selected no request is sent. Selected rows stay in the list until
		// deleteMessages hears success from the server.
		if (sb.length() > 0) {
			String substring = sb.toString().substring(0, sb.length() - 1);
			deleteMessages(substring);
		}
	}


	/***
	 * 刷新编辑消息状态
	 * */
	public final void refreshEditState() {
		// Derives the button states from the rows' actual selection. For example, 3 of 5 selected
		// enables delete with the label "全选", while 5 of 5 switches the label to "取消全选".
		int disableTextColor = Color.parseColor("#f4c7be");
		int enableTextColor = Color.parseColor("#ec6941");

		// With an empty list only the delete button is disabled; the select-all label keeps its
		// current text.
		if (messageList != null && messageList.size() > 0) {
			int selectCount = 0;

			for (PushMessageBean dto : messageList) {
				if (dto.getDeletestaus() == 2) {
					selectCount += 1;
				}
			}
			if (selectCount > 0) {
				cancelDelButton.setTextColor(enableTextColor);
				cancelDelButton.setClickable(true);
				if (selectCount == messageList.size()) {
					allDelButton.setText("取消全选");
				} else {
					allDelButton.setText("全选");
				}
			} else {
				allDelButton.setText("全选");
				cancelDelButton.setTextColor(disableTextColor);
				cancelDelButton.setClickable(false);
			}

		} else {
			cancelDelButton.setTextColor(disableTextColor);
			cancelDelButton.setClickable(false);
		}

	}
	/** 
	 * 全选或取消全选
	 * @param v	 
	 */
	private void toggleSelectAll(View v) {
		// - 全选或者取消全选
		if (allDelButton.getText().toString().equals("全选")) {
			// The button label itself holds the toggle state; refreshEditState then recomputes the
			// label and delete button from the rows' statuses.
			MessageSelector.selectAll(messageList);
			allDelButton.setText("取消全选");
			refreshEditState();
			adapter.notifyDataSetChanged();
		} else if (allDelButton.getText().toString().equals("取消全选")) {
			MessageSelector.unselectAll(messageList);
			allDelButton.setText("全选");
			refreshEditState();
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Any exception here, for example from a null status or type field, is logged and the click is
	 * ignored.
	 */
	private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			PushMessageBean dto = adapter.getItem(position);
			// In edit mode a tap toggles the row between 1 and 2 and nothing is opened.
			if (editMode) {// 编辑模式
				if (dto.getDeletestaus() == 2) {
					dto.setDeletestaus(1);
				} else {
					dto.setDeletestaus(2);
				}
				refreshEditState();
				adapter.notifyDataSetChanged();
				return;
			}

			// 当前点击条目标记为已读;
			if (dto.getStatus().equals("0")) {
				needRefresh = true;
				markMessageRead(dto);
			}
			// Type "31" messages with an activity string open the task detail before the detail-id
			// check, so they open even without a product detail id.
			if("31".equals(dto.getMessage_type()) && !TextUtils.isEmpty(dto.getActivity())){
				openTaskDetail(dto.getActivity());
				return;
			}
			// - 跳转详情页
			if (StringUtil.isEmpty(dto.getExtend_product_detail_id())) {
				Toast.makeText(getContext(), "该条消息已被删除", Toast.LENGTH_LONG).show();
				return;
			}
			// Product type "11" opens a homework step and "4" opens a paper; any other type does
			// nothing beyond the mark-read above.
			if (dto.getExtend_product_type().equals("11")) {// - 作业
				openStepActivity(dto);
				return;
			}
			if (dto.getExtend_product_type().equals("4")) {//- 卷子
				openPaperDetails(getContext(), dto);
			}

		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}
	/** 
	 * 列表项菜单点击事件
	 * @param position
	 * @param menu
	 * @param index	 
	 * @return false
	 */
	private boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		switch (index) {
			case 0:
				// delete
				deleteMessages((adapter.getItem(position)).getMessage_id());
				messageList.remove(position);
				// Removing the last row reloads from page 1 and tells the activity, through
				// sendMsg(2), to update its message indicator.
				if (messageList.size() <= 0) {
					pageId = 1;
					hasMessages = false;
					messageHandler.sendEmptyMessage(REQUEST_LOAD);
					((MyMsgActivity) getActivity()).sendMsg(2);
				} else {
					// Makes the next pull-up restart from page 1 instead of requesting the
					// following page.
					hasMessages = true;
					adapter.notifyDataSetChanged();
				}
				break;
		}
		// false : close the menu; true : not close the menu
		return false;
	}

	/**
	 * Built in a field initializer, so it runs on the looper of the thread that constructs the
	 * fragment; what REQUEST_LOAD is the only case handled.
	 */
	public Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case REQUEST_LOAD:// 加载网上数据
					try {
						JSONObject object = new JSONObject();
						object.put("customer_phone", loginInfo!=null?loginInfo
								.getCustomer_phone():"");
						object.put("customer_id", loginInfo!=null?loginInfo
								.getCustomer_id():"");
						// Only messages of types 5, 6, 11 and 31 are requested.
						object.put("message_type", "5,6,11,31");
						object.put("page_id", pageId + "");
						// The page size of 5 matches showMessages, which treats a page of fewer
						// than 5 items as the last one.
						object.put("count", "5");
						object.put("version", AppConfig.getServerUrl());
						object.put("os_type", DeviceUtils.getDeviceType());
						HttpRequestHelper.sendEncryptedPost("message/usermessage.json",object.toString(),new PostResultListener<Object>(){

							@Override
							public void postFileResult(Object arg0, String arg1, String arg2) {
								try {
									if (FragmentMySysMsg.this == null) {
										return;
									}
									// defaultAnimBg is set by startLoadingAnim; while it is null
									// the response is dropped.
									if (defaultAnimBg == null) {
										return;
									}
									defaultAnimBg.setVisibility(View.GONE);
									if (getActivity() != null) {
										((BaseActivity) getActivity()).hideProgressBar();
									}
									JSONObject jsonObject=(JSONObject)arg0;
									String rlt_data = jsonObject.getString
											("rlt_data");
									List<PushMessageBean> pushMessageBeanList = new ArrayList<PushMessageBean>();
									// getString gives the text "null" for a JSON null. A missing
									// or null rlt_data while loading a further page calls
									// showMessages with an empty list, which shows the "no more
									// data" toast. On a refresh, or with nothing shown, the list
									// is cleared and the empty view appears instead.
									if (rlt_data == null || rlt_data.equals
											("null")) {

										// While a further page loads and rows are already shown,
										// the empty view stays hidden and execution falls through
										// to showMessages with an empty list.
										if (adapter.getList().size() > 0 && !isRefreshing) {
											foundLayout.setVisibility(View
													.GONE);
										} else {
											foundLayout.setVisibility(View
													.VISIBLE);
											messageList.clear();
											adapter.notifyDataSetChanged();
											editDelLayout.setVisibility(View.GONE);
											tipText.setText("您还没有收到任何消息喔");
											((MyMsgActivity) getActivity()).visibilityHandler.sendEmptyMessage(2);
											return;
										}

									} else {
										foundLayout.setVisibility(View.GONE);
										((MyMsgActivity) getActivity()).visibilityHandler.sendEmptyMessage(1);
										// rlt_data is itself a JSON string that is parsed again
										// into a UserMessage holding the page's messages.
										UserMessage userMessage = JsonUtil.fromJson(
												rlt_data,new TypeToken<UserMessage>() {
												}.getType());
										pushMessageBeanList = userMessage
												.getPushMessageBean();
									}
									showMessages(pushMessageBeanList);
								} catch (Exception e) {
									CommonUtils.logException(e);
								}
							}

							@Override
							public void onFailure(String arg0) {
								// A failed load only hides the loading visuals; messageList stays
								// as it was.
								defaultAnimBg.setVisibility(View.GONE);
								if (getActivity() != null) {
									((BaseActivity) getActivity()).hideProgressBar();
								}
							}}, null, 10000);
					} catch (Exception e) {
						defaultAnimBg.setVisibility(View.GONE);
						CommonUtils.logException(e);
					}
					break;
				default:

					break;
			}
		}

	};

	/**
	 * A page of fewer than 5 items turns off loading more; for example, a page of 3 means further
	 * pull-ups only end the pull.
	 */
	public final void showMessages(List<PushMessageBean> pushMessageBeanList) {
		if (pushMessageBeanList.size() < 5) {
			loadMoreEnabled = false;
		}
		// Maps message_id to the previous row object, so a refresh in edit mode can carry each
		// row's selection over to the newly loaded copy.
		Map<String, PushMessageBean> tmpMessage = new HashMap<String, PushMessageBean>();
		// 如果为第一页，先清空数据，并记住原有的选中状态
		if (isRefreshing) {
			for (PushMessageBean dto : messageList) {
				tmpMessage.put(dto.getMessage_id(), dto);
			}
			messageList.clear();
		} else {
			// Rows appended while in edit mode join as unselected rows instead of keeping whatever
			// status they came with.
			if (editMode) {
				MessageSelector.unselectAll(pushMessageBeanList);
			}
		}

		for (PushMessageBean dto : pushMessageBeanList) {
			messageList.add(dto);
		}
		// After a refresh in edit mode every row is first reset to unselected, then any id that
		// was shown before gets its old status back; a row m1 selected before the refresh is still
		// status 2 afterwards.
		if (isRefreshing && editMode) {
			MessageSelector.unselectAll(messageList);
			for (PushMessageBean dto : pushMessageBeanList) {
				if (tmpMessage.containsKey(dto.getMessage_id())) {
					dto.setDeletestaus(tmpMessage.get(dto.getMessage_id()).getDeletestaus());
				}
			}

		}
		adapter.notifyDataSetChanged();
		refreshEditState();
		// An empty page shows the "no more data" toast, for example when a further page returns
		// nothing.
		if (pushMessageBeanList.size() < 1) {
			showToast("没有更多数据了呢...");// 没有加载更多的数据
		}
	}

	// 打开试卷详情
	public static void openPaperDetails(Context context, PushMessageBean message) {

		Intent intent;
		// A message that came from a push adds NEED_RESTART to the intent.
		boolean isNeedRestart = StringUtil.isNotEmpty(message.getIsFromPush());

		// When the product object has a paper_style, the paper id comes from that object and
		// SPECOL_INTENT_ISSTRIAL "-1" is added; otherwise the product detail id is used as the
		// paper id.
		if (message.getExtend_product_obj() != null && StringUtil.isNotEmpty(message.getExtend_product_obj().getPaper_style())) {

			String paperId = message.getExtend_product_obj().getPaper_id();
			intent = new Intent(context, PaperDetailsActivity.class);
			intent.putExtra("paperid", paperId);
			intent.putExtra("SPECOL_INTENT_ISSTRIAL", "-1");
			if (StringUtil.isNotEmpty(message.getExtend_origin_id())) {//- 专栏id
				intent.putExtra("INTENT_PAPERDETAILS_INTEND", message.getExtend_origin_id());
			}
			if (isNeedRestart) {
				intent.putExtra("NEED_RESTART", "NEED_RESTART");
			}
			context.startActivity(intent); // 试卷详情				
		} else {
			intent = new Intent(context, PaperDetailsActivity.class);
			intent.putExtra("paperid", message.getExtend_product_detail_id());
			if (StringUtil.isNotEmpty(message.getExtend_origin_id())) {//- 专栏id
				intent.putExtra("INTENT_PAPERDETAILS_INTEND", message.getExtend_origin_id());
			}
			if (isNeedRestart) {
				intent.putExtra("NEED_RESTART", "NEED_RESTART");
			}
			context.startActivity(intent); // 试卷详情
		}
	}

	/**
	 * 打开作业详情页面
	 *
	 * @param activity 格式为 xxx_班级id_任务id
	 */
	public final void openTaskDetail(String activity) {
		// Only a value with exactly three parts is used; for example "x_12_34" gives classId 12
		// and taskId 34, and any other value does nothing.
		String[] activityInfo = activity.split("_");
		if (activityInfo != null && activityInfo.length == 3) {
			Intent intent = new Intent(getContext(), TaskDetailActivity.class);
			intent.putExtra("classId",
					activityInfo[1]);
			intent.putExtra("taskId",
					activityInfo[2]);
			intent.putExtra("source",
					"1");
			startActivity(intent);
		}
	}

	/***
	 * 轉向作業頁面
	 *
	 * @param dto
	 *            消息結果集
	 * */
	public final void openStepActivity(PushMessageBean dto) {

		// The course id is read into stepId and the step id into course_id; the setters below swap
		// them back, so each value lands in its matching Stepinfo field.
		String stepId = dto.getExtend_product_obj().getCourse_id();
		String course_id = dto.getExtend_product_obj().getStep_id();
		String sTypeId = dto.getExtend_product_obj().getStep_type();
		String lesson_id = dto.getExtend_product_obj().getLesson_id();
		String period_id = dto.getExtend_product_obj().getPeriod_id();
		String status = dto.getExtend_product_obj().getStatus();
		String curriculum_name = dto.getExtend_product_obj().getCourse_name();
		String period_name = dto.getExtend_product_obj().getStep_name();
		String phone_background_pic = dto.getExtend_product_obj().getStep_pic();
		Stepinfo stepinfo = new Stepinfo();

		stepinfo.setStep_id(course_id);
		stepinfo.setCourse_id(stepId);
		stepinfo.setLesson_id(lesson_id);
		stepinfo.setPeriod_id(period_id);
		stepinfo.setCourse_name(curriculum_name);
		stepinfo.setStep_name(period_name);
		stepinfo.setStep_pic(phone_background_pic);
		stepinfo.setStep_type(sTypeId);
		stepinfo.setStep_theme(dto.getExtend_product_obj().getStep_theme());
		stepinfo.setSubmit_homework(dto.getExtend_product_obj().getSubmit_homework());
		// A null step type makes the string switch throw, and the exception is caught in
		// onItemClick.
		switch (sTypeId) {
			case "28":// 视频作业
				stepinfo.setStep_type("28");
				Intent sixtyHomework = new Intent(getActivity(),
						HomeworkVideoActivity.class);
				sixtyHomework.putExtra("stepinfo", stepinfo);
				// The video and picture screens receive period_id under the "isfirst" extra.
				sixtyHomework.putExtra("isfirst", period_id);
				startActivity(sixtyHomework);
				break;
			case "5"://跟读作业
				stepinfo.setStep_type("5");
				Intent homework4 = new Intent(getActivity(), RepeatreadActivity.class);
				homework4.putExtra("stepinfo", stepinfo);
				homework4.putExtra("myhomeworkstatus", status);
				startActivity(homework4);
				break;
			case "2"://图文作业
				stepinfo.setStep_type("2");
				Intent homework28 = new Intent(getActivity(), HomeworkpicActivity.class);
				homework28.putExtra("stepinfo", stepinfo);
				homework28.putExtra("isfirst", period_id);
				homework28.putExtra("myhomeworkstatus", status);
				startActivity(homework28);
				break;
			case "23"://翻页录音
				stepinfo.setStep_type("23");
				Intent homework23 = new Intent(getActivity(), FlipRecordActivity.class);
				homework23.putExtra("stepinfo", stepinfo);
				startActivity(homework23);
				break;
			case "11":
				stepinfo.setStep_type("11");
				Intent intent = new Intent(getActivity(), RepeatreadActivity.class);
				intent.putExtra("stepinfo", stepinfo);
				intent.putExtra("myhomeworkstatus", status);
				startActivity(intent);
				break;
			// Type "14" opens the same screen as "5" and "11" but keeps the step type it arrived
			// with.
			case "14":
				Intent intent14 = new Intent(getActivity(), RepeatreadActivity.class);
				intent14.putExtra("stepinfo", stepinfo);
				intent14.putExtra("myhomeworkstatus", status);
				startActivity(intent14);
				break;
			case "6"://文本作业
				stepinfo.setStep_type("6");
				Intent intent2 = new Intent(getActivity(), Texthomework.class);
				intent2.putExtra("stepinfo", stepinfo);
				intent2.putExtra("myhomeworkstatus", status);
				startActivity(intent2);
				break;
			default:
				ToastUtil.show(getActivity(), "未知的作业类型");
				break;
		}
	}

	/**
	 * Resets paging so that the next response replaces messageList instead of appending to it.
	 */
	private void reloadFirstPage() {
		pageId = 1;
		isRefreshing = true;
		loadMoreEnabled = true;
		messageHandler.sendEmptyMessage(REQUEST_LOAD);
	}

	/**
	 * With dto null no message_id is sent, which is how the mark-all-read button uses it.
	 */
	public final void markMessageRead(PushMessageBean dto) {
		try {
			JSONObject object = new JSONObject();
			object.put("customer_phone", loginInfo != null ? loginInfo
					.getCustomer_phone() : "");
			object.put("customer_id", loginInfo != null ? loginInfo
					.getCustomer_id() : "");
			if (dto != null) {
				object.put("message_id", dto.getMessage_id());
			}
			object.put("version", AppConfig.getServerUrl());
			object.put("os_type", DeviceUtils.getDeviceType());

			HttpRequestHelper.sendEncryptedPost("message/updatemessage.json",object.toString(),new PostResultListener<Object>(){

				// A failed mark-read is ignored; the list keeps its current read states.
				@Override
				public void onFailure(String arg0) {

				}

				@Override
				public void postFileResult(Object arg0, String arg1, String arg2) {
					// Any success reloads the first page so read states are refreshed.
					reloadFirstPage();
				}}, null, 10000);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void startLoadingAnim() {
		loadingImage = (ImageView) rootView
				.findViewById(R.id.loadingIv);// 动画城堡背景
		defaultAnimBg = (LinearLayout) rootView
				.findViewById(R.id.default_anim_bg);
		defaultAnimBg.setVisibility(View.VISIBLE);
		loadingImage.setBackgroundResource(R.drawable.frame2);
		loadingAnimation = (AnimationDrawable) loadingImage.getBackground();

		// Starting the frame animation is deferred with post so it runs after the view is
		// attached.
		loadingImage.post(new Runnable() {
			@Override
			public void run() {
				loadingAnimation.start();
			}
		});

	}

	/**
	 * messageIds is either one id from a swipe delete or a comma list from deleteSelected.
	 */
	public void deleteMessages(final String messageIds) {

		try {
			JSONObject object = new JSONObject();
			object.put("customer_phone", loginInfo.getCustomer_phone());
			object.put("customer_id", loginInfo.getCustomer_id());
			object.put("message_id", messageIds);
			object.put("version", AppConfig.getServerUrl());
			object.put("os_type", DeviceUtils.getDeviceType());
			HttpRequestHelper.sendEncryptedPost("/message/deletemessage.json",object.toString(),new PostResultListener<Object>(){

				@Override
				public void onFailure(String arg0) {
					// Reloading page 1 after a failure brings the list back in line with the
					// server, including a row removed early by swipe delete.
					showToast("删除失败");
					reloadFirstPage();
				}

				@Override
				public void postFileResult(Object arg0, String arg1, String arg2) {
					try {
						JSONObject jsonObject=(JSONObject)arg0;
						String code = jsonObject.getString
								("rlt_code");
						// Only rlt_code "00" counts as success; any other code takes the same path
						// as a failure.
						if (StringUtil.isNotEmpty(code) && code.equals
								("00")) {
							String[] ids = messageIds.split(",");
							if (ids != null && ids.length > 0) {
								// After a swipe delete of the last row the list is already empty,
								// so this returns before reloadData; onMenuItemClick has already
								// started a reload in that case.
								if (messageList.size() <= 0) {
									return;
								}
								List<PushMessageBean> tmpList = new ArrayList<PushMessageBean>();
								// Keeps every row whose id is not in the deleted set, comparing
								// each row against each id.
								for (PushMessageBean dto : messageList) {
									boolean flag = false;
									for (String id : ids) {
										if (id.equals(dto.getMessage_id())) {
											flag = true;
											break;
										}
									}
									if (flag == false) {
										tmpList.add(dto);
									}
								}
								// messageList is emptied and refilled in place rather than
								// replaced with tmpList, because it is the list the adapter was
								// created with.
								messageList.clear();
								for (PushMessageBean dto : tmpList) {
									messageList.add(dto);
								}
								adapter.notifyDataSetChanged();
								refreshEditState();

								// - 重新刷新目录摘要消息数量
								((MyMsgActivity) getActivity()).reloadData();

								if (adapter.getList().size() <= 0) {
									foundLayout.setVisibility(View.VISIBLE);
									tipText.setText("您还没有收到任何消息喔");
									editDelLayout.setVisibility(View.GONE);
									((MyMsgActivity) getActivity()).visibilityHandler.sendEmptyMessage(2);
								}

							}
						} else {
							showToast("删除失败");
							reloadFirstPage();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}}, null, 10000);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onPause() {
		// The earlier handler is restored only if this fragment is still the default, so a handler
		// installed by other code in the meantime is left alone.
		if (Thread.getDefaultUncaughtExceptionHandler() == this) {
			Thread.setDefaultUncaughtExceptionHandler(previousHandler);
		}
		super.onPause();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// Logs, then passes the exception to the earlier default handler.
		CommonUtils.logWarning("GXT", "uncaughtException   " + ex);
		// With no earlier handler the exception is only logged.
		if (previousHandler != null) {
			previousHandler.uncaughtException(thread, ex);
		}
	}

}
