/*
 * Lists the user's certificates in a paged RecyclerView with pull-to-refresh and load-more.
 * initLayout wires the back button, list and adapter, fills the header from cached login info, and
 * then calls onRefresh, which clears the rows and requests page 1. Each page comes from an
 * Ask4GetCertificateAwardBean request, and the adapter turns the answer into AdapterItem rows. The
 * total reported with the first page decides when load-more stops. Tapping a row packs its fields
 * into a MycertificateIntentBean and opens MycertificatePhotoActivity. dataList, pageId and
 * totalCount are shared by the refresh and load-more paths.
 */
package com.galredex.pbook.activity.myactivity.mycertificate;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.trainging.getCertificateAward.Ans4GetCertificateAwardBean;
import com.galredex.pbook.bean.activity.trainging.getCertificateAward.Ask4GetCertificateAwardBean;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.ArrayList;
import java.util.List;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;

public class MycertificateActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
	
	
	public UIBean ui;
	public List<AdapterItem> dataList = new ArrayList<AdapterItem>();
	public MycertificateAdapter adapter;
	/**
	 * This is the last requested page, starting at 1. Load-more increments it before each request
	 * and decrements it again when the response fails the check.
	 */
	public int pageId = 1;
	/**
	 * -1 means no total is known yet. Load-more then always requests another page, because the end
	 * test also needs totalCount to be at least 0.
	 */
	public int totalCount = -1;
	
	
	public static void start(Context context){
		Intent intent = new Intent(context, MycertificateActivity.class);
		context.startActivity(intent);
	}
	@Override
	public void initLayout() {
		setContentView(R.layout.activity_mycertificate_layout);
		ui = new UIBean(this);
		statusBarView(ui.get(401));
		
		ui.get(201).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearResource();
			}
		});
		
		
		ui.srlay(501).setRefreshListener(MycertificateActivity.this);
		
		ui.list(601).setLinearLayout();
		adapter = new MycertificateAdapter(MycertificateActivity.this, dataList);
		ui.list(601).getRecyclerView().setAdapter(adapter);
		adapter.isFirstOnly(false);
		adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
		// Load-more is requested once scrolling comes within five rows of the list's end.
		adapter.setPreLoadNumber(5);
		adapter.setOnLoadMoreListener(this, ui.list(601).getRecyclerView());
		
		
		
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				try {
					// These keys are the ones convertBeans fills. Any exception here is logged
					// instead of being thrown out of the click handler.
					AdapterItem item = (AdapterItem) adapter.getItem(position);
					MycertificateIntentBean intentBean = new MycertificateIntentBean();
					intentBean.awardDate = item.get("txt3");
					intentBean.certificateId = item.get("certificate_id");
					intentBean.customerName = item.get("txt2");
					intentBean.imageUrl = item.get("img1");
					
					MycertificatePhotoActivity.start(getThis(), intentBean);
					
				} catch (Exception e) {
					CommonUtils.logException(e);
				}
			}
		});
		
		
		// The header first shows the cached photo and name. The first page's answer may replace
		// the name later.
		LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
		if(loginBackVo != null){
			if(CommonUtils.isNotEmptyStr(loginBackVo.getCustomer_photo())){
				CommonUtils.loadDefaultCircle(getThis(), ui.img(1).imageView(), loginBackVo.getCustomer_photo());
			}
			if(CommonUtils.isNotEmptyStr(loginBackVo.getCustomer_name())){
				ui.txt(101).setText(loginBackVo.getCustomer_name());
			}
		}
		
		// The first page is requested as soon as the layout is built.
		onRefresh();
	}
	
	@Override
	public void initHandler(Message msg) {
	}
	
	@Override
	public void onRefresh() {
		try {
			dataList.clear();
			adapter.notifyDataSetChanged();
			ui.srlay(501).setRefreshing(true);
			loadFirstPage();
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		// The spinner is turned off as soon as loadFirstPage returns, whether or not an exception
		// was logged.
		ui.srlay(501).setRefreshing(false);
	}
	
	/**
	 * 加载第一页
	 */
	public final void loadFirstPage(){
		
		// Resetting to page 1 restarts paging, so later load-more calls ask for page 2 onward.
		pageId = 1;
		Ask4GetCertificateAwardBean ask4Bean = new Ask4GetCertificateAwardBean();
		ask4Bean.setPage_id(pageId);
		
		dataList.clear();
		
		CommonUtils.stringHelper.postWithDialog(getThis(), ask4Bean, new INetinfoOnlySuccessListener() {
			@Override
			public void onAfterNet(Response result, Object tag) {
				// A response that fails the check leaves the rows as onRefresh left them, which is
				// already cleared.
				if(!CommonUtils.checkResponse(result)){
					return;
				}
				
				Ans4GetCertificateAwardBean bean = (Ans4GetCertificateAwardBean) result;
				if(bean!=null
						&& bean.getRlt_data()!=null
						&& bean.getRlt_data().getList()!=null
						&& bean.getRlt_data().getList().size()>0){
					
					ui.get(202).setVisibility(View.VISIBLE);
					ui.get(203).setVisibility(View.VISIBLE);
					dataList.clear();
					// The total is kept as the load-more limit, and the header text shows the same
					// value.
					totalCount = Integer.valueOf(bean.getRlt_data().getTotal());
					ui.txt(102).setText("共获得"+bean.getRlt_data().getTotal()+"张证书");
					
					// A non-empty name from the first row replaces the cached header name.
					if(CommonUtils.isNotEmptyStr(bean.getRlt_data().getList().get(0).getCustomer_name())){
						ui.txt(101).setText(bean.getRlt_data().getList().get(0).getCustomer_name());
					}
					
					List<AdapterItem> list = adapter.convertBeans(bean);
					dataList.addAll(list);
					// dataList is the list handed to the adapter, so its size counts the rows that
					// are shown.
					adapter.setNewData(dataList);
				} else {
					ui.get(202).setVisibility(View.GONE);
					ui.get(203).setVisibility(View.GONE);
					
					// A missing or empty list hides two header views and shows the empty
					// placeholder.
					showEmptyView();
				}
			}
		});
	}

	
	/**
	 * 加载更多
	 */
	@Override
	public void onLoadMoreRequested() {
		
		// The check and request run in a runnable posted 5 ms later on the RecyclerView.
		ui.list(601).getRecyclerView().postDelayed(new Runnable() {
			@Override
			public void run() {
				// For example, with totalCount 23 and 20 rows loaded, another page is requested.
				// With 23 loaded, load-more ends.
				if (dataList.size() >= totalCount & totalCount >= 0) {
					adapter.loadMoreEnd();
				} else {
					pageId++;
					Ask4GetCertificateAwardBean ask4Bean = new Ask4GetCertificateAwardBean();
					ask4Bean.setPage_id(pageId);
					CommonUtils.stringHelper.postWithDialog(getThis(), ask4Bean, new INetinfoOnlySuccessListener() {
						@Override
						public void onAfterNet(Response result, Object tag) {
							if(!CommonUtils.checkResponse(result)){
								// Rolling the page back means the next load-more retries the same
								// page number.
								pageId--;
								adapter.loadMoreFail();
								return;
							}
							Ans4GetCertificateAwardBean bean = (Ans4GetCertificateAwardBean) result;
							if(bean!=null
									&& bean.getRlt_data()!=null
									&& bean.getRlt_data().getList()!=null
									&& bean.getRlt_data().getList().size()>0){
								List<AdapterItem> list = adapter.convertBeans(bean);
								adapter.addData(list);
								adapter.loadMoreComplete();
							} else {
								// An empty page ends load-more even when fewer rows than the total
								// have arrived.
								adapter.loadMoreEnd();
							}
						}
					});
				}
			}
		}, 5);
	}
	
	
	
	/**
	 * This only acts when no rows exist. It clears the adapter data and installs a view showing
	 * the no-certificates message.
	 */
	public final void showEmptyView(){
		try {
			if(dataList.size()<=0){
				adapter.setNewData(null);
				View emptyView = ui.list(601).createEmptyView(getThis(), "您暂时没有证书，加油吧！");
				adapter.setEmptyView(emptyView);
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}
}
