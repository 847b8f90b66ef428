/*
 * Shows the user's study plans as one list filtered by status tabs. onCreate inflates the binding,
 * registers for events, builds the list and its empty view, wires the back button and tab
 * listener, then posts a plan-list request whose reply arrives in onAfterNet. showPlanList
 * rebuilds the tabs from the reply's status entries and fills the adapter with the list that
 * matches planStatus. The tab listener reuses the stored planInfo to switch lists without a new
 * request. Sticky string events about plan order or pause changes trigger a fresh request.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.adapter.MyPlanListAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.MyPlanListInfo;
import com.galredex.pbook.bean.classmanage.MyPlanListRequest;
import com.galredex.pbook.bean.classmanage.MyPlanListResponse;
import com.galredex.pbook.bean.classmanage.TabInfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityMyPlanBinding;
import com.galredex.pbook.databinding.LayoutEmptyViewBinding;
import com.galredex.pbook.databinding.LayoutMyPlanTabBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

public class MyPlanActivity extends BaseActivity implements INetinfo2Listener {


    /**
     * Root layout binding, inflated in onCreate before initView and setListeners read it.
     */
    public ActivityMyPlanBinding planBinding;

    /**
     * Empty-state view, built once in initView; its text is rewritten whenever the shown status
     * changes so the message matches the current tab.
     */
    public LayoutEmptyViewBinding emptyBinding;

    //当前的计划code值
    public String planStatus = "1";
    /**
     * Last plan data from the server; the tab listener switches lists from this copy, so it must
     * be set before tabs are added.
     */
    public MyPlanListInfo planInfo;
    public MyPlanListAdapter planAdapter;

    public final void initView(){
        //标题处理
        if (getIntent().hasExtra("title")){
            planBinding.tvTitle.setText(getIntent().getStringExtra("title"));
        }

        planBinding.rvPlan.setLayoutManager(new LinearLayoutManager(this));
        planAdapter = new MyPlanListAdapter(this);
        planAdapter.isFirstOnly(false);
        planAdapter.openLoadAnimation(1);
        planAdapter.setPreLoadNumber(10);
        planBinding.rvPlan.setAdapter(planAdapter);

        //空页面
        emptyBinding = LayoutEmptyViewBinding.inflate(getLayoutInflater(), null,false);
        emptyBinding.emptyIcon.setImageResource(R.drawable.icon_my_plan_empty);
        emptyBinding.emptyText.setTextSize(14);
        emptyBinding.emptyText.setTextColor(getResources().getColor(R.color.sbc_header_text,null));
        planAdapter.setEmptyView(emptyBinding.getRoot());
        // The empty view stays hidden until the first reply or tab selection turns it on, so the
        // empty message does not show while the request is still pending.
        planAdapter.isUseEmpty(false);
    }

    private void onBackClicked(View view) {
        finish();
    }


    public final void showPlanList(MyPlanListInfo info){
        // Stored before the tabs are rebuilt, because adding the first tab to the emptied layout
        // selects it and the listener then reads planInfo.
        this.planInfo = info;
        if (info != null){
            //tab titles处理
            ArrayList<TabInfo> tabInfos = info.getClass_status();
            if (tabInfos != null){
                planBinding.tabLayout.removeAllTabs();

                for (TabInfo ti:tabInfos) {
                    TabLayout.Tab tab = planBinding.tabLayout.newTab().setText(ti.getCodename()).setTag(ti.getCodevalue());
                    LayoutMyPlanTabBinding binding = LayoutMyPlanTabBinding.inflate(getLayoutInflater(), null, false);
                    String codeName = ti.getCodename();
                    binding.tabName.setText(codeName);
                    //设置小红点
                    if ((FormatUtils.parseNonNegativeInt(ti.getHotspot()) != 0 && "3".equals(ti.getCodevalue()))){
                        binding.tvCount.setVisibility(View.VISIBLE);
                        binding.tvCount.setText(ti.getHotspot());
                    }else {
                        binding.tvCount.setVisibility(View.INVISIBLE);
                        binding.tvCount.setText("");
                    }
                    // The custom view carries the tabName text that the tab listener recolours.
                    tab.setCustomView(binding.getRoot());

                    planBinding.tabLayout.addTab(tab);
                }
            }

            //列表处理
            if ("1".equals(planStatus)){
                // Code "1" maps to study, "2" to trial, "3" to unset, and any other value to
                // complete, each with its own empty message.
                planAdapter.setNewData(info.getStudy());
                emptyBinding.emptyText.setText("当前暂无学习中计划");
            }else if ("2".equals(planStatus)){
                planAdapter.setNewData(info.getTrial());
                emptyBinding.emptyText.setText("当前暂无试用计划");
            }else if ("3".equals(planStatus)){
                planAdapter.setNewData(info.getUnset());
                emptyBinding.emptyText.setText("当前暂无未设置计划");
            }else {
                planAdapter.setNewData(info.getComplete());
                emptyBinding.emptyText.setText("当前暂无已完成计划");
            }
        }else {
            //列表处理
            planAdapter.setNewData(null);
        }
    }

    public final void setListeners(){
        planBinding.ivBack.setOnClickListener(this::onBackClicked);

        planBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the status code value set when the tab was built in showPlanList.
                planStatus = (String) tab.getTag();

                // With no reply yet there is nothing to switch to, so only the tab colour changes.
                if (planInfo != null){
                    //列表处理
                    if ("1".equals(planStatus)){
                        planAdapter.setNewData(planInfo.getStudy());
                        emptyBinding.emptyText.setText("当前暂无学习中计划");
                    }else if ("2".equals(planStatus)){
                        planAdapter.setNewData(planInfo.getTrial());
                        emptyBinding.emptyText.setText("当前暂无试用计划");
                    }else if ("3".equals(planStatus)){
                        planAdapter.setNewData(planInfo.getUnset());
                        emptyBinding.emptyText.setText("当前暂无未设置计划");
                    }else {
                        planAdapter.setNewData(planInfo.getComplete());
                        emptyBinding.emptyText.setText("当前暂无已完成计划");
                    }

                    // Once a tab has been chosen, an empty list shows the status-specific message.
                    planAdapter.isUseEmpty(true);
                }

                // Expects the custom view from showPlanList, which holds the tabName text.
                View customView = tab.getCustomView();
                TextView name = customView.findViewById(R.id.tabName);
                name.setTextColor(getResources().getColor(R.color.pub_color_6bce5a,null));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                TextView name = customView.findViewById(R.id.tabName);
                name.setTextColor(getResources().getColor(R.color.c33,null));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    public final void loadPlanList(){
        MyPlanListRequest request = new MyPlanListRequest();
        CommonUtils.stringHelper.postJson(request,this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //数据绑定
        planBinding = ActivityMyPlanBinding.inflate(getLayoutInflater());
        setContentView(planBinding.getRoot());
        //设置沉浸式状态
        statusBarView(findViewById(R.id.view));
        //注册EventBus
        registerEvent(this);
        //界面处理(view创建）
        initView();
        //设置监听
        setListeners();

        //数据请求
        loadPlanList();
    }

    /**
     * The subscription is sticky, so the latest sticky string event can be delivered at
     * registration as well as later. Both status-change strings reload the whole list.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEvent(String str){
        if ("PlanOrderStatusChange".equals(str)){
            //计划状态更新，需要重新数据请求,更新界面
            loadPlanList();
        }else if ("PlanPauseStatusChange".equals(str)){
            loadPlanList();
        }
    }

    /**
     * Any reply that is not a plan-list response, including a failed one, clears the list. The
     * empty view is enabled after every reply.
     */
    @Override
    public void onAfterNet(String tag, Response b, NetErrorBean ne, Object obj) {
        if (b instanceof MyPlanListResponse){
            showPlanList(((MyPlanListResponse) b).getRlt_data());
        }else {
            planAdapter.setNewData(null);
        }
        planAdapter.isUseEmpty(true);
    }
}
