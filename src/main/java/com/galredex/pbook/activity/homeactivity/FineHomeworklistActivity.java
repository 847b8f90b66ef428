/*
 * A pull-to-refresh grid of shared homework entries that loads its data page by page. Loading
 * always goes through handleMessage. It stamps the current page number on the request bean,
 * serializes the bean, and posts it to the homework-share endpoint with a 1000 ms timeout. The
 * message's arg1 is passed on to AreaCallback with the reply. The list in homeworkList is handed
 * to the adapter. hasMorePages decides from the last stored response whether another page is worth
 * requesting.
 */
package com.galredex.pbook.activity.homeactivity;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.adapter.indexapt.FineHomeworkListAdapter;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.home.Ans4FinehomeworklistBean;
import com.galredex.pbook.bean.home.Ask4FinehomeworklistBean;
import com.galredex.pbook.bean.home.FineHomeworkBean;
import com.galredex.pbook.bean.home.FinehomeworklistRltDataBean;
import com.galredex.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

import app.util2.ApiEndpoints;
import net.HttpClient;

/**
 * 精品作业
 */
public class FineHomeworklistActivity extends BaseActivity {
	
	@ViewInject(R.id.header_left)
	private LinearLayout headerLeftLayout;
			
	
	/* 下拉刷新控件 */
	@ViewInject(R.id.pull_refresh_grid)
	PullToRefreshGridView refreshGrid;
			
	/**
	 * Inner grid taken from refreshGrid in initList; refreshItemView uses it to map adapter
	 * positions to child views.
	 */
	GridView gridView;
	FineHomeworkListAdapter adapter;
	
	/** 数据实体 */
	private Ask4FinehomeworklistBean requestBean;
	/**
	 * The last parsed reply, read by hasMorePages; while it is null, no further page is reported.
	 */
	Ans4FinehomeworklistBean responseBean;
   
	private ImageView loadingView;
	LinearLayout animBgLayout;
	LinearLayout noneLayout;
	AnimationDrawable loadingAnim;
	
	// 作业数据列表
	List<FineHomeworkBean> homeworkList = new ArrayList<FineHomeworkBean>(5);
	
	/**  默认练习数量 0 */
	private final int defaultCount = 0;
	/** 默认翻页偏移量 0  */
	private final int defaultOffset = 0;
	/** 默认搜索首页id 1*/
	private final int firstPage = 1;
	
	/** 每页练习数量及翻页偏移量 10*/
	private final int pageSize = 10;
	
	/**  目前所显示的页码 */
	int currentPage = firstPage;
	
	@Override
	protected void onResume() {
		super.onResume();
	}
		
	@Override
	public void initContentView() {
		// 界面初始化
		setContentView(R.layout.finehomeworklist);
		ViewUtils.inject(this);
		
		noneLayout = (LinearLayout)findViewById(R.id.nonelay);
		noneLayout.setVisibility(View.GONE);
		//初始化Loading动画
		initLoading();
		
		// 返回
		headerLeftLayout.setOnClickListener(new SubmitCallback(FineHomeworklistActivity.this));
		
		/* 初始化动态读取数据 */
		initList();
	}

	/**
	 * LoadingStartTask is posted to the loading view's message queue instead of being run at once.
	 */
	private void initLoading() {
		
		loadingView = (ImageView) findViewById(R.id.loadingIv);
		animBgLayout = (LinearLayout) findViewById(R.id.default_anim_bg);
		loadingView.setBackgroundResource(R.drawable.frame2);
		loadingAnim = (AnimationDrawable) loadingView.getBackground();
		//开始加载动画
		loadingView.post(new LoadingStartTask(FineHomeworklistActivity.this));
	
	}
	
	private void initList() {
		/* 实例化Grid列表控件 */
		gridView = refreshGrid.getRefreshableView();
		// A transparent selector removes the grid's default pressed highlight.
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		
		// 初始化Adapter
		adapter = new FineHomeworkListAdapter(FineHomeworklistActivity.this,
				R.layout.finehomework_layout, homeworkList);
		gridView.setAdapter(adapter);
		// 添加列表项点击监听器
		gridView.setOnItemClickListener(new HomeworkItemClickListener(FineHomeworklistActivity.this));

		// 添加下拉刷新监听器
		refreshGrid.setOnRefreshListener(new HomeworkRefreshListener(FineHomeworklistActivity.this));

		// 实例化数据实体
		requestBean = new Ask4FinehomeworklistBean();
		requestBean.setOs_type(AppInfo.osType);
		requestBean.setVersion(AppInfo.getVersion());
		requestBean.setCount(pageSize);
		requestBean.setPage_id(currentPage);

		// The first load calls handleMessage directly with arg1 equal to defaultOffset (0) instead
		// of sending the message through a handler.
		Message m = new Message();
		m.what = 0;
		m.arg1 = defaultOffset;
		handleMessage(m);
	}
	
	/**
	 * Returns false if the last reply has no list or an empty one.
	 */
	final boolean hasMorePages() {
		if (responseBean != null && responseBean.getRlt_data() != null && responseBean.getRlt_data().getList() != null
				&& responseBean.getRlt_data().getList().size() > 0) {
			FinehomeworklistRltDataBean baseinfo = responseBean.getRlt_data();
			int sizeOfList = baseinfo.getList().size();
			// Page id and total are parsed with Integer.valueOf, so a non-numeric value throws
			// NumberFormatException.
			int page = Integer.valueOf(baseinfo.getPage_id()).intValue();
			int total = Integer.valueOf(baseinfo.getTotal());
			// With pageSize 10: a short page of 7 items stops paging. Page 2 of total 15 gives
			// 20-15=5, which is not above 10, so it returns true. Page 3 of total 15 gives
			// 30-15=15, which is above 10, so it returns false.
			if (sizeOfList == 0 || sizeOfList < pageSize || currentPage * pageSize - total > pageSize) {
				return false;
			}
			return true;
		}

		return false;
	}
	
	void refreshItemView(int index) {
		int first = gridView.getFirstVisiblePosition();
		// The child index is the adapter index minus the first visible position; for example,
		// first 4 and index 6 give child 2. Indexes above the visible range are skipped.
		if (index - first >= 0) {
			View convertView = gridView.getChildAt(index - first);
			adapter.updateView(convertView, index);
		}
	}
			
	/* 公用消息接收器 */
	@Override
	public void handleMessage(Message msg) {
		// Every message triggers a fetch whatever its what value; only arg1 is kept, and it goes
		// to AreaCallback.
		final int flag = msg.arg1;
		// The page id is set just before serializing, so changing currentPage before sending a
		// message chooses the page requested.
		requestBean.setPage_id(currentPage);
		String json = JsonManage.getRequestJson(requestBean);

		HttpClient.post(ApiEndpoints.buildUrl("/course/getcoursehomeworksharerelist.json"),
				json, new AreaCallback(FineHomeworklistActivity.this, flag), 1000);
		
	}

}
