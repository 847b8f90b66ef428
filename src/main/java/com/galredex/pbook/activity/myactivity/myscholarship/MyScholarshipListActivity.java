/*
 * Shows a paged list of scholarship entries with pull-to-refresh and load-more. The title is
 * 校长管理费明细 when sourceType is "1", and 奖学金明细 otherwise. initLayout builds the view, reads the
 * intent extras, sets up the adapter over scholarshipItems and starts the first request through
 * onRefresh. Each request goes through CommonUtils.stringHelper.postEncryptedJson with this
 * activity as listener. Its last argument tags the call, null for a refresh and "loadmore" for the
 * next page, and onAfterNet routes each reply by that tag. page and totalCount are shared between
 * the request methods and the reply handlers.
 */
package com.galredex.pbook.activity.myactivity.myscholarship;

import android.content.Intent;
import android.graphics.Color;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.scholarship.Ans4ScholarshipListBean;
import com.galredex.pbook.bean.course.scholarship.Ask4ScholarshipListBean;
import com.galredex.pbook.bean.course.scholarship.ScholarshipItemBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityScholarshiplistBinding;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

/**
 * 奖学金明细
 */
public class MyScholarshipListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, INetinfo2Listener {
    public ActivityScholarshiplistBinding binding;
    public MyScholarshipListAdapter adapter;

    /**
     * Given to the adapter when it is created; handleRefresh clears and refills it in place, and
     * onLoadMoreRequested compares its size with totalCount.
     */
    public List<ScholarshipItemBean> scholarshipItems = new ArrayList<>(5);
    public Ans4ScholarshipListBean scholarshipResponse;
    /**
     * Parsed from the first page's reply and null until a refresh returns entries.
     */
    public Integer totalCount;
    /**
     * Page for the next request: onRefresh resets it to 1, load-more raises it before sending, and
     * a failed load-more lowers it again so the retry asks for the same page.
     */
    public int page = 1; // 当前第几页
    public String sourceType;
    public String channelId;

    @Override
    public void initHandler(Message msg) {

    }

    /**
     * With no intent both extras stay null, so the scholarship title is used and the requests
     * carry null values.
     */
    public final void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            sourceType = intent.getStringExtra("sourceType");
            channelId =intent.getStringExtra("channelId");
        }
        if ("1".equals(sourceType)) {
            binding.headerText.setText("校长管理费明细");
        } else {
            binding.headerText.setText("奖学金明细");
        }
    }

    @Override
    public void initLayout() {
        binding = ActivityScholarshiplistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(binding.avv);
        // Called only after binding is set, because initData writes the header text.
        initData();

        binding.refreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.refreshLayout.setOnRefreshListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyScholarshipListAdapter(getThis(), scholarshipItems);
        adapter.isFirstOnly(false);
        // Makes the adapter ask for the next page when five items from the end are reached, not at
        // the very bottom.
        adapter.setPreLoadNumber(5);
        binding.recyclerView.setAdapter(adapter);

        // Attaching to the recycler view lets the adapter call onLoadMoreRequested while the user
        // scrolls.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);


        // Loads page 1 at once, so the list fills without a pull.
        onRefresh();

    }


    @Override
    public void onAfterNet(String url, Response result, NetErrorBean errorBean, Object obj) {
        try {
            // Stops the spinner for either kind of reply before routing it.
            setRefreshing(false);
            // A non-null tag other than "loadmore" is ignored; a tag that is not a String throws
            // ClassCastException, which is caught and logged below.
            if (obj !=null) {
                if (((String) obj).equals("loadmore")) {
                    handleLoadMore(result, errorBean, obj);
                }
            } else {
                handleRefresh(result, errorBean, obj);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void handleLoadMore(Response result, NetErrorBean errorBean, Object obj) {
        if (errorBean != null) {
            // Undoes the increment made in onLoadMoreRequested, so the next attempt requests the
            // same page.
            page--;
            adapter.loadMoreFail();
        } else {
            Ans4ScholarshipListBean resp = (Ans4ScholarshipListBean) result;
            // A missing or empty page means there is no more data, so the footer switches to its
            // end state.
            if (resp == null || resp.getRlt_data() == null || resp.getRlt_data().getScholarshipList() == null || resp.getRlt_data().getScholarshipList().size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.addData(resp.getRlt_data().getScholarshipList());
                adapter.loadMoreComplete();
            }
        }
    }

    public final void handleRefresh(Response result, NetErrorBean errorBean, Object obj) {
        if (errorBean != null) {
            // On a failed refresh the current list and page are kept, and only the message is
            // shown.
            CommonUtils.showToast(errorBean.msg);
        } else {
            scholarshipResponse = (Ans4ScholarshipListBean) result;
            if (scholarshipResponse == null || scholarshipResponse.getRlt_data() == null || scholarshipResponse.getRlt_data().getScholarshipList() == null || scholarshipResponse.getRlt_data().getScholarshipList().size() == 0) {
                // No entries: clears the adapter, hides the list and shows the empty layout.
                adapter.setNewData(null);
                binding.refreshLayout.setVisibility(View.GONE);
                binding.nonelay.setVisibility(View.VISIBLE);
            } else {
                // Parsed before the list is cleared, so a non-numeric total throws into
                // onAfterNet's catch and leaves the shown items unchanged.
                totalCount = Integer.valueOf(scholarshipResponse.getRlt_data().getTotal());
                scholarshipItems.clear();
                scholarshipItems.addAll(scholarshipResponse.getRlt_data().getScholarshipList());
                adapter.setNewData(scholarshipItems);
            }
        }
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        page = 1;
        Ask4ScholarshipListBean listBean = new Ask4ScholarshipListBean(sourceType);
        listBean.setPage_id(page);
        listBean.setChannel_id(channelId);
        // 加载数据
        CommonUtils.stringHelper.postEncryptedJson(listBean, this, null);
    }

    /**
     * Posts the change to the refresh layout, so it runs on the UI thread through the view's
     * message queue.
     */
    public void setRefreshing(final boolean refreshing) {
        binding.refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setRefreshing(refreshing);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Runs the check 5 ms later through the recycler view's message queue.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ends when the items shown reach the total. With totalCount 23 and 20 items
                // shown, it raises page from 1 to 2 and sends a request. With 23 shown, it ends
                // instead.
                if (scholarshipItems.size() >= totalCount && totalCount >= 0) {
                    adapter.loadMoreEnd();
                } else {
                    page += 1;
                    Ask4ScholarshipListBean listBean = new Ask4ScholarshipListBean(sourceType);
                    listBean.setPage_id(page);
                    listBean.setChannel_id(channelId);
                    // 加载数据
                    CommonUtils.stringHelper.postEncryptedJson(listBean, MyScholarshipListActivity.this, "loadmore");
                }
            }
        }, 5);
    }
}
