/*
 * Shows the user's saved daily-paper list in a pull-to-refresh path list and loads it page by page
 * from the store query endpoint. onCreate closes the screen if neither Wi-Fi nor mobile data is
 * connected. When an "elletor" paper class is passed in, onCreate also restyles the header. It
 * then builds one request that is reused and triggers the first load through handleMessage with
 * arg1 0. handleMessage writes the current pageId and paper type onto that request, posts it and
 * hands the page argument to NewspaperListCallback, while isLastPage reads the response field to
 * judge whether another page exists. Setting the static needReload flag makes the next onResume
 * reload from page 1.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.NewspaperListAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.bean.data.NewspaperListRltData;
import com.galredex.pbook.bean.request.NewspaperListRequest;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.ExtendedListView;
import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathListView;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import net.HttpClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 日报的收藏列表
 * 
 *
 */
public class MyNewspaperListActivity extends BaseActivity implements ExtendedListView.LayoutCallback{
	
	private ExtendedListView extendedListView;
	PathListView pathListView;
 
	private RelativeLayout taskbarLayout;
	LinearLayout noneLayout;
	/**
	 * 主界面
	 */
	FrameLayout mainView;
	/**
	 * Backing list handed to NewspaperListAdapter in initContentView; it starts empty with room
	 * for five items.
	 */
	List<NewspaperListBean>newspaperList=new ArrayList<NewspaperListBean>(5);
	/**
	 * Number of items asked for per request; isLastPage multiplies pageId by this and compares the
	 * result with the reported total.
	 */
	private final int pageSize=12;
	NewspaperListAdapter adapter;
	/**
	 * loading动画
	 */
	AnimationDrawable loadingAnim;
	LinearLayout defaultAnimBg;
	/**
	 * loading展示图片
	 */
	private ImageView loadingImage;
	private ImageView rightImage;
	
	/**
	 * Page to request next; handleMessage copies it into the request on each call, and onResume
	 * resets it to 1 on a reload.
	 */
	int pageId = 1;
	
	/**
	 * Built once in onCreate and reused for every page; afterwards handleMessage changes only
	 * page_id and paper_type on it.
	 */
	private NewspaperListRequest request;
	
	/**
	 * Last list response, read by isLastPage; while it is null isLastPage returns false.
	 */
	NewspaperListResponse response;
	private LoginBackVo loginInfo;
	private final int initialTotal=0;
	private final int initialOffset = 0;
	private final int initialPage = 1;
	/**
	 * Paper class from the "elletor" extra; when set it recolors the header, adds paper_type to
	 * requests and adds one to the total used in isLastPage.
	 */
	Paperclassinfo elleTorInfo;
	/** 
	 * 静态变量,置为true时在onResume中重新加载数据
	 */
	public static boolean needReload = false;
	/**
	 * Clock overlay, hidden in onCreate; setClockTopMargin positions it by its top margin.
	 */
	private FrameLayout clockLayout;
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before loading so that one set causes one reload, which always
		// restarts at page 1 with arg1 0.
		if(needReload) {
			needReload = false;
			pageId = 1;
			Message message = new Message();
			message.what = 0;
			message.arg1 = 0;
			handleMessage(message);
		}
	}
	@Override
	public boolean isNetworkConnected()//检测网络
	 {
		 boolean isConn = false;

		 // A network counts as available only when the Wi-Fi or the mobile network reports
		 // CONNECTED; a null NetworkInfo for a type counts as not connected.
		 ConnectivityManager conn = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
		//用于获取指定网络类型的连接信息
		NetworkInfo wifiInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		NetworkInfo netInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		 if((wifiInfo != null && android.net.NetworkInfo.State.CONNECTED == wifiInfo.getState()) || (netInfo != null && android.net.NetworkInfo.State.CONNECTED ==
				 netInfo.getState())){
			 isConn = true;
		 }
		 return isConn;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the views looked up below already exist when
		// this method continues.
		setContentView(R.layout.newspaperlist);
		super.onCreate(savedInstanceState);
		noneLayout=(LinearLayout) this.findViewById(R.id.nonelay);
		mainView  = (FrameLayout) this.findViewById(R.id.mainView);
		noneLayout.setVisibility(View.GONE);
		clockLayout = (FrameLayout) findViewById(R.id.clock);
		clockLayout.setVisibility(View.GONE);
		// finish() does not return from this method, so return right after it when offline.
		if(!isNetworkConnected()){
			Toast.makeText(this, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		taskbarLayout  = (RelativeLayout) this.findViewById(R.id.desktop_taskbar);
		Intent intent=getIntent();
		// With the "elletor" extra the header becomes a blue bar with white text and a white back
		// arrow, and the right image is hidden.
		if(intent.hasExtra("elletor")){
			elleTorInfo=(Paperclassinfo) intent.getExtras().getSerializable("elletor");
			taskbarLayout.setBackgroundColor(getResources().getColor(R.color.classblue));
			TextView headtext=(TextView) this.findViewById(R.id.header_text);
			headtext.setTextColor(getResources().getColor(R.color.white));
			ImageView rightimage=(ImageView) this.findViewById(R.id.right_img);
			rightimage.setVisibility(View.GONE);
			ImageView leftimage=(ImageView)findViewById(R.id.left_img);
			leftimage.setImageResource(R.drawable.plist_white_back);
		}
		/**
		 * 初始化请求信息
		 */
		loginInfo = UserSession.getLoginInfo();
		request = new NewspaperListRequest();
		request.setOs_type(AppInfo.osType);
		request.setVersion(AppInfo.getVersion());
		if(loginInfo != null){
			// Phone and id are sent only together; if either is empty, neither is set and the
			// request carries no customer fields.
			if(StringUtil.isNotEmpty(loginInfo.getCustomer_phone())&&StringUtil.isNotEmpty(loginInfo.getCustomer_id())){
				request.setCustomer_phone(loginInfo.getCustomer_phone());
				request.setCustomer_id(loginInfo.getCustomer_id());
			}
		}
		request.setCount(pageSize);
		request.setPage_id(pageId);
		// arg1 0 is passed on to NewspaperListCallback as the page argument for this first load.
		Message message = new Message();
		message.what = 0;
		message.arg1 = 0;
		handleMessage(message);
	}

	/**
	 * Builds two 800 ms rotations about the view centre, minute hand first and hour hand second,
	 * each starting from the angle left by the previous call, then stores the new targets in
	 * lastAngles. Example: min 15 and hour 3 give 90 and 90 degrees, and a later call with min 30
	 * turns the minute hand from 90 to 180.
	 */
	private RotateAnimation[] createRotateAnimations(int min, int hour) {
		RotateAnimation[] animations = new RotateAnimation[2];

		float[] angles = calcAngles(min,hour);
		
		System.out.println("min===" + angles[0] + " hour===" + angles[1]);

		RotateAnimation rotateMinAnimation = new RotateAnimation(lastAngles[0], angles[0], 
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
		// Fill before and after hold the hand at the start angle before the animation runs and at
		// the end angle once it stops.
		rotateMinAnimation.setFillAfter(true);
		rotateMinAnimation.setFillBefore(true);
		rotateMinAnimation.setDuration(800);
		animations[0] = rotateMinAnimation;
		lastAngles[0] = angles[0];

		RotateAnimation rotateHeadAnimation = new RotateAnimation(lastAngles[1], angles[1], 
				TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateHeadAnimation.setFillAfter(true);
		rotateHeadAnimation.setFillBefore(true);
		rotateHeadAnimation.setDuration(800);
		animations[1] = rotateHeadAnimation;
		lastAngles[1] = angles[1];
		return animations;
	}

	/**
	 * Each minute is 6 degrees (60 × 6 = 360) and each hour is 30 degrees (12 × 30 = 360); for
	 * example, min 20 gives 120 and hour 4 gives 120.
	 */
	private float[] calcAngles(int min, int hour) {
		float[] angles = new float[2];

		angles[0] = min * 6f;
		angles[1] = hour * 30f;

		return angles;
	}

	/**
	 * Target angles of the last animations built, minute then hour; both start at 0.
	 */
	private float[] lastAngles = new float[]{0f, 0f};
	
	@Override
	public void onClick(View view) {
		// Every click routed to this listener closes the screen.
		finish();
	}
	
	
	@Override
	public void initHeaderView() {
		super.initHeaderView();
	}
	@Override
	public void initContentView() {
		pathListView=(PathListView) this.findViewById(R.id.hui_life_list);
		
			headerLeftView.setVisibility(View.VISIBLE);
			
			// The adapter is built over newspaperList, the same list object this field holds.
			adapter = new NewspaperListAdapter(this,R.layout.newspaperlist_item,newspaperList);
			extendedListView = pathListView.getRefreshableView();
			extendedListView.setAdapter(adapter);
			loadingImage = (ImageView) findViewById(R.id.loadingIv);
			
			rightImage = (ImageView) findViewById(R.id.right_img);
			TextView titleText=(TextView) this.findViewById(R.id.header_text);
			titleText.setText("日报收藏");
			rightImage.setVisibility(View.GONE);
			defaultAnimBg = (LinearLayout) findViewById(R.id.default_anim_bg);
			loadingImage.setBackgroundResource(R.drawable.frame2);
			loadingAnim = (AnimationDrawable)loadingImage.getBackground();
			// The frames start in a posted Runnable, which runs after the view is attached,
			// because an AnimationDrawable started earlier may not play.
			loadingImage.post(new Runnable() {
				@Override
				public void run() {
					loadingAnim.start();
				}
			});
			

			// Item taps and pull-to-refresh are handled by listener classes that receive this
			// activity.
			extendedListView.setOnItemClickListener(new NewspaperItemClickListener(this));
			
			pathListView.setOnRefreshListener(new NewspaperRefreshListener(this));
	}	
	/**
	 * 判断是否是最后一页
	 */
	final boolean isLastPage() {
		// Returns true only when a response with data exists, the returned page holds at least 12
		// items and pageId times pageSize is below the total. pageId here is this activity's
		// field, not the page_id in the response, and the total gains one when elleTorInfo is set.
		if(response != null){
			if(response.getRlt_data()!=null){
				NewspaperListRltData data=response.getRlt_data();
				int total = data.getPaperbean().size();//本页条数
				int page_id = data.getPage_id();//第几页
				int listCount=data.getTotal();
				if(elleTorInfo!=null){
					listCount+=1;
				}
				// Example with pageSize 12: on page 2 with a listCount of 30, 24 < 30, so a full
				// page of at least 12 items returns true. On page 2 with a listCount of 24 it
				// returns false.
				if(total != 0 && total >= 12 && pageId*pageSize < listCount ) {
					return true;
				} else {
					return false;
					
				}
			}
		}
		return false;
	}
	@Override
	public void handleMessage(Message msg) {
		// arg1 goes to the callback as its page argument; the page actually requested comes from
		// the pageId field.
		final int pageA = msg.arg1;
		request.setPage_id(pageId);
		// With no elleTorInfo or an empty type, paper_type is left untouched on the reused
		// request.
		if(elleTorInfo!=null){
			if(StringUtil.isNotEmpty(elleTorInfo.getPaper_type())){
				request.setPaper_type(elleTorInfo.getPaper_type());
			}
		}
		// The request bean is serialized to JSON and posted, and the reply is handled by
		// NewspaperListCallback with this activity and pageA.
		String json=JsonManage.getRequestJson(request);
		HttpClient.post(ApiEndpoints.buildUrl("/readingpaper/storequery.json"), json, new NewspaperListCallback(this, pageA), 1000L);
	}
	
	/**
	 * 输出第一个可见的日报列表项的位置信息
	 */
	@Override
	public void logFirstVisible(ExtendedListView view, int firstVisiblePosition, View firstView) {
		Log.d("pathlist", "layout=======padding top========" + firstView.getPaddingTop() + " firstVisiblePosition " + firstVisiblePosition);
	}
	
	@Override
	public void setClockTopMargin(View head, int topMargin) {//设置最上面的闹钟的上边距
		// The margins in place before the change are logged, then left, right and bottom are set
		// to zero and only the top takes the given value.
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)clockLayout.getLayoutParams();
		Log.d("GXT", "left==" + params.leftMargin + " top==" + params.topMargin + " bottom==" + params.bottomMargin + " right==" + params.rightMargin);
		params.setMargins(0, topMargin, 0, 0);
		clockLayout.setLayoutParams(params);
	}


}
