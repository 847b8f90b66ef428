/*
 * Runs a paged reader in which each page is a FragmentTalvoLin that plays its own audio, and keeps
 * shared values in the presenter's keyed store. onCreate builds the presenter and the
 * step-complete helper, binds UI items to bus flow names, and then dispatches each name in
 * dataBean.busFlows to attach click and page-change handlers or to request the step model. When
 * the presenter reports a changed "DA_StepModel", the page list is refilled from "DA_PageList" and
 * the adapter is notified. Playback status callbacks are routed to the fragment of the page that
 * owns the audio. That fragment can call scheduleNextPage, which advances the pager 750 ms later
 * through message 100.
 */
package com.galredex.pbook.activity.courseactivity.talvolin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;
import com.galredex.pbook.activity.courseactivity.talvolin.sub.TalvoLinAdapter;
import com.galredex.pbook.activity.courseactivity.talvolin.sub.FragmentTalvoLin;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.service.Program;

import java.util.ArrayList;
import java.util.List;

import app.talvolin.TalvoLinKeys;
import app.talvolin.TalvoLinPresenter;
import app.talvolin.TalvoLinView;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.CommonUtils;

import audio.player.OnPlayStatusListener;

public class TalvoLinActivity extends ShortAudioBaseActivity implements TalvoLinKeys,StepHost,OnPlayStatusListener
{
	public int layoutId = R.layout.activity_talvolin;

	//业务数据集
	public DataBean dataBean;
	public UIBean uiBean;
	public TalvoLinView view;

	//业务Presenter
	public TalvoLinPresenter presenter;
	public StepCompletePresenter playback;

	/**
	 * The adapter keeps this same list instance, so it is only ever cleared and refilled in place,
	 * never reassigned.
	 */
	public List<DataBean> pageList=new ArrayList<>(5);

	public TalvoLinAdapter adapter;

	public NoScrollViewPager pager;

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(layoutId);
		dataBean = new DataBean();
		addStateListener(this);
		uiBean = new UIBean(this);
		presenter = new TalvoLinPresenter(this);
		playback = new StepCompletePresenter(this);
		playback.init();

		// Must run before runBusFlows, because the bound handlers use pager, adapter and the UI
		// items that are set up here.
		initViews();

		runBusFlows();
		// Registered after initViews, because the callback notifies adapter.
		observeStepData();
	}

	public final void observeStepData()
	{
		presenter.onDataChanged("DA_StepModel", (isChanged,value)->{
			if(isChanged){
				Ans4Stepmodel model= (Ans4Stepmodel) value;
				//处理StepModel中的数据
				presenter.handleStepModelResponse(model);
				// The model is handled first so that "DA_PageList" holds the new pages before they
				// are copied into pageList.
				List<DataBean> list= (List<DataBean>) presenter.getValue("DA_PageList");
				pageList.clear();
				pageList.addAll(list);
				adapter.notifyDataSetChanged();
				view.handler.sendEmptyMessageDelayed(1,4000);

			}

		});
	}

	@Override public void onPause()
	{
		super.onPause();
		playback.sendAnswerMode2();
	}

	@Override public void onResume()
	{
		super.onResume();
		try {
			playback.sendAnswerMode1();
		}catch (Exception e){
			CommonUtils.logException(e);
		}
	}

	public final void initViews()
	{
		view = new TalvoLinView(this);
		// Each bus flow name here must match a case in dispatchBusFlow; ids 1 and 2 are the ones
		// bindCloseClick and bindNextClick look up through uiBean.
		view.getUiItem(101).busFlow("Bus_ChangePage").dataKey("DA_pagemark").describe("页数标记");
		view.getUiItem(1).busFlow("Bus_closepage").describe("关闭按钮");
		view.getUiItem(2).busFlow("Bus_pageTurning").dataKey("DA_isAutoPageTurn").describe("按钮：自动切换或者手动切换");

		pager = (NoScrollViewPager) findViewById(R.id.pager);

		adapter = new TalvoLinAdapter(pageList, getSupportFragmentManager());

		pager.setAdapter(adapter);
		// Keeps up to 8 pages alive on each side of the current one, so for example pages 0 to 8
		// stay instantiated while page 0 is shown, and their entries stay in adapter.fragments.
		pager.setOffscreenPageLimit(8);
	}

	@Override public Stepinfo currentStepInfo()
	{
		return (Stepinfo) presenter.getValue("DA_stepinfo");
	}

	@Override public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status)
	{

		// Only Program audio is routed; any other audio data is ignored.
		if (getAudioData() instanceof Program) {
			Program mProgram = (Program) getAudioData();
			// 判断是否正在播放当前页
			if(!isPlayingCurrentPage(mProgram)) return;
			// 播放开始
			if (status == ShortAudioPlayStatus.Started) {
				// fragments.get returns null for a page the pager has not instantiated, hence the
				// null check.
				FragmentTalvoLin fragment = adapter.fragments.get(pager.getCurrentItem());
				if (fragment != null) fragment.onAudioStarted(mProgram);

			} else if (status == ShortAudioPlayStatus.PlaybackCompleted) {
				// Uses pagePos, which equals the current item here because isPlayingCurrentPage
				// already passed.
				FragmentTalvoLin fragment = adapter.fragments.get(mProgram.pagePos);
				if (fragment != null) fragment.onAudioCompleted();
			}
		}
	}

	public final boolean isPlayingCurrentPage(Program mProgram)
	{
		// 12 is the type FragmentTalvoLin passes to the Program constructor for page audio.
		if(mProgram.info.intentype != 12) return false;
		// Example: audio tagged pagePos 3 while the pager shows page 3 gives true; after a swipe
		// to page 4, its callbacks are dropped.
		if(mProgram.pagePos == pager.getCurrentItem()){
			return true;
		}
		return false;
	}

	public Handler handler=new Handler(){

		@Override public void handleMessage(Message msg)
		{
			try{
				switch (msg.what)
				{
				// Posted by scheduleNextPage; exceptions are logged so the handler keeps running.
				case 100:
					advancePage(TalvoLinActivity.this);
					break;
				}



			}catch(Exception e){
				CommonUtils.logException(e);
			}
		}
	};

	public static void advancePage(TalvoLinActivity activity){
		activity.nextPage();
	}


	/**
	 * 回到第一页，标题栏隐藏时将其显示。
	 */

	public void resetToFirstPage(){
		pager.setCurrentItem(0);
		// The header is animated back in only when it is not currently visible.
		if(((LinearLayout) findViewById(R.id.header)).getVisibility() != View.VISIBLE){
			view.animateHeaderIn();
		}
	}

	public boolean isLastPage(){
		// Compares against the second-to-last index: with 5 pages this is true on index 3, and
		// there onAudioCompleted advances to index 4 even when auto turning is off.
		return pager.getCurrentItem() == pageList.size()-2;
	}

	public final void nextPage()
	{
		int currentItem = pager.getCurrentItem();
		// Stops at the last index; with an empty list, 0 < -1 is false, so nothing happens.
		if(currentItem < pageList.size()-1){
			pager.setCurrentItem(currentItem+1);
		}
	}

	public final void bindPageChangeListener()
	{
		//翻页后更新页数
		pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override public void onPageSelected(int position)
			{
				//更新页数
				List<DataBean> bookInfoDatas= (List<DataBean>) presenter.getValue("DA_PageList");
				// Example: position 2 with 5 pages stores "3/5", which UI item 101 shows through
				// its "DA_pagemark" key.
				presenter.putValue("DA_pagemark", (position + 1) + "/" + bookInfoDatas.size());
			}

			@Override public void onPageScrollStateChanged(int state)
			{
			}
		});
	}



	public final void bindNextClick(){
		uiBean.get(2).setOnClickListener(this::onRestartClick);
	}

	private void onRestartClick(View v)
	{
		// Flips the "DA_isAutoPageTurn" value that FragmentTalvoLin reads when its audio ends.
		presenter.toggleAutoPageTurn();
	}

	private void onCloseClick(View v)
	{
		clearResource();
	}

	public final void bindCloseClick()
	{
		uiBean.get(1).setOnClickListener(this::onCloseClick);
	}

	public void scheduleNextPage(){
		// Handled as message 100 by handler, which calls nextPage.
		handler.sendEmptyMessageDelayed(100, 750);
	}

	public final void dispatchBusFlow(String busFlow)
	{
		switch (busFlow)
		{
		case "Bus_getStepModel":
			requestStepModel();
			break;
		case "Bus_pageTurning":
			bindNextClick();
			break;
		case "Bus_ChangePage":
			bindPageChangeListener();
			break;
		case "Bus_closepage":
			bindCloseClick();
			break;
		default:
			// Names without a case are only logged.
			Log.e("BusFlow", "出现未处理的业务流 " + busFlow);
		}
	}

	public static void start(Context context, Stepinfo stepinfo)
	{
		Intent starter = new Intent(context, TalvoLinActivity.class);
		// The extra is added only when present, so the target activity may start without
		// "stepinfo".
		if (stepinfo != null) {
			starter.putExtra("stepinfo", stepinfo);
		}
		context.startActivity(starter);
	}

	@Override public Activity onGetContext()
	{
		return this;
	}




	public final void requestStepModel()
	{
		Ask4Stepmodel ask = new Ask4Stepmodel();
		// The step id is read from the presenter's "DA_Stepid" value.
		ask.setStep_id((String) presenter.getValue("DA_Stepid"));
		CommonUtils.stringHelper.postNoDialog(ask, TalvoLinActivity::onStepModelResponse);

	}

	public static void onStepModelResponse(Response response, Object model)
	{
	}

	public final void runBusFlows(){
		for (String busFlow : dataBean.busFlows)
		{
			// Each flow has its own try, so one failing flow does not stop the ones after it.
			try {
				dispatchBusFlow(busFlow);
			}catch (Exception e){
				CommonUtils.logException(e);
			}
		}
	}


}
