/*
 * Shows a study-progress list for a channel and customer id as a single unpaged list;
 * pull-to-refresh reissues the same request. It reuses the my-student layout binding and only
 * changes the title. onCreate builds the recycler and back button first. readIntent then reads
 * both ids and starts the first request through onRefresh, so the adapter exists before any reply
 * reaches showList.
 */
package com.galredex.pbook.activity.myactivity.myschool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.myactivity.myschool.adapter.StudyProgressListAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.myschool.StudyProgressListBean;
import com.galredex.pbook.bean.activity.myschool.StudyProgressListRequestBean;
import com.galredex.pbook.bean.activity.myschool.StudyProgressListResultBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityMyStudentBinding;

import java.util.List;

import app.util2.CommonUtils;

public class StudyProgressActivity extends Activity implements SwipeRefreshLayout.OnRefreshListener, INetinfo2Listener{

    public ActivityMyStudentBinding binding;
    public StudyProgressListAdapter adapter;
    public String channelId, customerId;

    /**
     * Null or empty results leave the adapter untouched, so rows from an earlier refresh stay on
     * screen.
     */
    public final void showList(List<StudyProgressListBean> list) {
        if (null != list && list.size() > 0) {
            adapter.setData(list);
        }
    }

    public final void readIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            channelId = intent.getStringExtra("channelId");
            customerId = intent.getStringExtra("customer_id");
        } //if : 从上一页面获取数据
        // The load starts here so it uses the extras just read. It relies on initRecycler having
        // run already, since the reply goes to the adapter.
        onRefresh();
    }

    public final void initRecycler() {
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Change animations are turned off; the cast relies on the RecyclerView's default item
        // animator.
        DefaultItemAnimator animator = (DefaultItemAnimator) binding.recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
        adapter = new StudyProgressListAdapter(this);
        binding.recyclerView.setAdapter(adapter);
    }

    public final void sendRequest() {
        StudyProgressListRequestBean requestBean = new StudyProgressListRequestBean();
        requestBean.setChannel_id(channelId);
        // Both ids come straight from the intent and are null if the extras were not supplied.
        requestBean.setChannel_customer_id(customerId);
        CommonUtils.stringHelper.postJson(requestBean, this);
    }

    @Override
    public void onAfterNet(String newAskTag, Response response, NetErrorBean error, Object listener) {
        // Cleared before the response is checked, so the spinner stops on failure as well.
        setRefreshing(false);
        // A null reply or any other response type is ignored without clearing the list.
        if (null != response && response instanceof StudyProgressListResultBean) {
            StudyProgressListResultBean resultBean = (StudyProgressListResultBean) response;
            List<StudyProgressListBean> list = resultBean.getRlt_data();
            showList(list);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyStudentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.layoutTitle.tvTitle.setText(R.string.study_progress);
        initRecycler();
        bindBackButton();
        readIntent();
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        // There is no paging state to reset: each refresh requests the whole list again.
        sendRequest();
    }

    public final void bindBackButton() {
        binding.layoutTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudyProgressActivity.this.finish();
            }
        });
    }

    public void setRefreshing(final boolean isRefresh) {

        // Posted to the view's queue so the change runs on the UI thread, even during onCreate.
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.swipeRefreshLayout.setRefreshing(isRefresh);
            }
        });
    }
}
