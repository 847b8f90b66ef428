/*
 * Lists sites for the kindergarten tab in a pull-to-refresh list and pages through them 12 at a
 * time. initViews checks the session, builds a SitequeryRequest with the user's position and ids,
 * and binds the adapter to the sites list. requestSites posts the request to site/sitequery.json,
 * with CourseClickListener handling the reply, and appendSites adds a returned page to the list.
 * hasMoreData compares the list size with the total in the static lastResponse, and this decides
 * whether the footer is shown. onResume queues a refresh message to PageHandler.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.ActionListener;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.KinderGartenAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.data.SitequeryRltData;
import com.galredex.pbook.bean.request.SitequeryRequest;
import com.galredex.pbook.bean.response.SitequeryResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import app.util2.ApiEndpoints;
import net.HttpClient;
import login.LoginNavigator;

/**
 * 亲子 --发现 亲子园页面
 */
public class FragmentKinderGartenActivity extends Fragment implements ActionListener {

	protected static final int REQUEST_CODE = 31;

	private static final int MSG_RESUME_REFRESH = 3;

	/**
	 * Static and shared by every instance; hasMoreData reads it, so it must hold the latest reply
	 * before appendSites runs.
	 */
	static SitequeryResponse lastResponse;

	public static boolean isRefreshing = false;
	
	/**
	 * Cleared by requestSites each time it posts a query.
	 */
	private static boolean autoRefresh = true;
	
	public static void setAutoRefresh(boolean refresh) {
		autoRefresh = refresh;
	}

	private LoginBackVo loginBackVo ;
	
	
	KinderGartenAdapter adapter;
	PullToRefreshListView refreshListView;
	private ListView listView;
	LinearLayout foundLayout;
	TextView tipText;

	List<Sites> sites;

	SitequeryRequest request;

	private LinearLayout headerLayout;
	private LinearLayout footerView;
	
	boolean hasMore = true;
	private boolean loaded = true;
	private final int pageSize = 12;
	
	/** 当前页ID */
	int pageId = 1;
	
	/**
	 * Fallback coordinates sent when no location fix is available; a fix replaces both values in
	 * initViews.
	 */
	private double latitude = 31.802272;
	private double longitude = 119.952353;

	public Handler messageHandler = new PageHandler(this);
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.activity_transfer, container, false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The views are found through getActivity(), so they exist only once the host has set its
		// content view, which is why setup runs here.
		initViews();
	}

	private void initViews() {
		refreshListView = (PullToRefreshListView) getActivity().findViewById(R.id.my_message);
		foundLayout = (LinearLayout) getActivity().findViewById(R.id.found_layout);
		tipText = (TextView) getActivity().findViewById(R.id.text_tip_info);
		footerView = (LinearLayout) LinearLayout.inflate(getActivity(), R.layout.transfer_list_footer, null);
		loginBackVo = UserSession.getLoginInfo();
		// 获取登录信息
		loginBackVo = UserSession.getLoginInfo();
		// 如果未登录就跳出登陆界面
		if (loginBackVo == null) {
			LoginNavigator.toLogin((Context) getActivity());
			getActivity().finish();
		}else{
			BDLocation location = ApplicationController.getLocation();
			if (location != null) {
				longitude = location.getLongitude();
				latitude = location.getLatitude();
			}
			
			sites = new ArrayList<Sites>();
			request = new SitequeryRequest();
			request.setOs_type(AppInfo.osType);
			request.setVersion(AppInfo.getVersion());
			request.setCustomer_phone(loginBackVo.getCustomer_phone());
			request.setCustomer_id(loginBackVo.getCustomer_id());
			request.setUser_latitude("" + latitude);
			request.setUser_longitude("" + longitude);
			request.setUser_range("");
			request.setPage_id(pageId);
			request.setCount(pageSize);
			request.setSite_type("2");
			adapter = new KinderGartenAdapter(getActivity(), R.layout.kindergarten_list_item, sites);
			listView = refreshListView.getRefreshableView();
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new KinderGartenItemClickListener(FragmentKinderGartenActivity.this));
			
			refreshListView.setOnRefreshListener(new RefreshListener(this));
		}
	}
	
	final void requestSites() {
		try {
			// Every call resets the page to 1 and the count to 12, so it always asks for the first
			// page; pageId itself is not changed here.
			request.setCount(pageSize);
			request.setPage_id(1);
			// 默认点为空时，不传入服务器
			if (null == UserSession.getArea() || null == UserSession.getArea().getArea_code()) {
				request.setSite_area("");
			} else {
				// The area code "348" is handled the same as having no area: the site area is sent
				// empty, while any other code is sent as it is.
				if (UserSession.getArea().getArea_code().equals("348")) {
					request.setSite_area("");
				} else {
					request.setSite_area(String.valueOf(UserSession.getArea().getArea_code()));
				}					
			}
			
			// 调用转让点列表接口
			String json = JsonManage.getRequestJson(request);
			FragmentKinderGartenActivity.setAutoRefresh(false);
			
			HttpClient.post(ApiEndpoints.buildUrl("site/sitequery.json"),
					json, new CourseClickListener(FragmentKinderGartenActivity.this),1000L);
			
			BaseActivity  baseActivity = (BaseActivity) getActivity();
			// The wait dialog is dismissed right after the post is queued, not when the reply
			// arrives; the cast requires the host to be a BaseActivity.
			baseActivity.dismissWaitDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	void appendSites(List<Sites> list) {
				if (null != list) {
				sites.addAll(list);
				// The footer's children are cleared on each page; the footer is removed before it
				// is added so that it never appears twice.
				if(footerView != null) {
					footerView.removeAllViews();
				}
				if(!hasMoreData()) {
					listView.removeFooterView(footerView);
					listView.addFooterView(footerView);
				}
				adapter.notifyDataSetChanged();
				
				// The toast shows only when a page after the first comes back empty, so an empty
				// first page gives no message.
				if(list.size() < 1 && pageId > 1) {
					Toast.makeText(getActivity(), "没有更多数据了呢...", Toast.LENGTH_LONG).show();
				}
			}
	}

	final boolean hasMoreData() {
		if(lastResponse == null || lastResponse.getRlt_data() == null) {
			return false;
		}
		SitequeryRltData rltData = lastResponse.getRlt_data();
		// With a total of 30 and 24 rows the result is true; at 30 of 30, or with no reply yet, it
		// is false.
		int lastCount = adapter.getCount();
		int total = rltData.getTotal();
		Log.d("GXT", "总数: " + total + " 当前数量: " + lastCount);
		return lastCount < total ? true : false;
	}
	
	@Override
	public void onResume() {
		// The refresh message is queued before super.onResume, and PageHandler handles it later on
		// its looper.
		messageHandler.sendEmptyMessage(MSG_RESUME_REFRESH);
		super.onResume();
	}
}
