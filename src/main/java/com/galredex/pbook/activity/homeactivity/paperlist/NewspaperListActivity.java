/*
 * Shows a paged, pull-to-refresh list of newspapers and opens a paper's details when an item is
 * tapped. A refresh resets the presenter to page 1 and calls its loadNewspaperList. That answer
 * arrives in onPaperDataReady, which rebuilds the list from the presenter's cache. Scrolling near
 * the end calls onLoadMoreRequested, which advances presenter.pageId and calls loadNewspapers; the
 * presenter routes that reply to onLoadResult, which appends it. The paging state (pageId, total,
 * paperBelong) lives in the presenter and is read and written by both paths.
 */
package com.galredex.pbook.activity.homeactivity.paperlist;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.activity.homeactivity.NewspaperClassifyActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.NewspaperListBean;
import com.galredex.pbook.bean.intent.NewspaperClassifyActivityIntentBean;
import com.galredex.pbook.bean.response.NewspaperListResponse;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.PaperlistV2LayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class NewspaperListActivity extends BaseActivity
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, PaperDataLoader.PaperDataListener,
        NewspaperListPresenter.ResultListener {
    public PaperlistV2LayoutBinding binding;

    /**
     * Backing list handed to the adapter in initLayout and refilled in place by onPaperDataReady.
     * The 5 is only an initial capacity, not a page size.
     */
    public List<NewspaperListBean> papers = new ArrayList<>(5);
    public Paperlist2Adapter adapter;

    /**
     * Holds the paging state and issues both the refresh and the load-more requests.
     */
    public NewspaperListPresenter presenter;

    @Override
    public void initLayout() {
        // The binding must be inflated before any view is touched, since every listener below
        // reaches views through it.
        binding = PaperlistV2LayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.leftImg.setOnClickListener(this);
        binding.rightOneImg.setOnClickListener(this);
        binding.titleText.setText("");
        // 下载或者请求刷新
        binding.swipeRefreshLayout.setColorSchemeColors(Color.RED,  Color.BLUE, Color.GREEN);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // The activity is registered twice: as the PaperDataListener for refresh results and as
        // resultListener for load-more results.
        presenter = new NewspaperListPresenter(getThis(), this);
        presenter.resultListener = this;
        // readIntent has to run before the first onRefresh so that the optional paper_belong
        // filter applies to the very first request.
        presenter.readIntent(getIntent());
        adapter = new Paperlist2Adapter(getThis(), papers);
        // With isFirstOnly(false), the item animation replays each time a row scrolls back into
        // view, not only the first time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        // Load-more fires when the user scrolls to within 6 items of the end of the list.
        adapter.setPreLoadNumber(6);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from the adapter's data at the clicked position, and only its
                // paper id is forwarded to the details screen.
                NewspaperListBean newspaper = (NewspaperListBean) adapter.getItem(position);
                String paperid = newspaper.getPaper_id();
                Intent intent = new Intent(NewspaperListActivity.this, PaperDetailsActivity.class);
                intent.putExtra("paperid", paperid);
                startActivity(intent);
            }
        });

        // Triggers the first page load as soon as the layout is ready.
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.left_img) {
            // The back icon calls clearResource from BaseActivity rather than finish directly.
            clearResource();
        } else if (id == R.id.right_one_img) {
            Intent intent = new Intent(this, NewspaperClassifyActivity.class);
            // The current filter is forwarded to the classify screen only when it is non-empty;
            // otherwise the intent carries no extra.
            if (CommonUtils.isNotEmptyStr(presenter.paperBelong)) {
                NewspaperClassifyActivityIntentBean data = new NewspaperClassifyActivityIntentBean();
                data.paper_belong = presenter.paperBelong;
                intent.putExtra("GEC_INTENT_KEY", data);
            }
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        // Resetting to page 1 means a later load-more continues from page 2 after a refresh.
        presenter.pageId = 1;
        presenter.loadNewspaperList(presenter.pageId, presenter.paperBelong);
    }

    @Override
    public void onPaperDataReady(boolean isSuccess, String netName, String key) {
        // The spinner is stopped even when the load failed, so it never stays on.
        setRefreshing(false);
        if (isSuccess) {
            // The response is not passed in; it is read back from the presenter's cache. If the
            // cached response, its data or its list is missing, the current list is left
            // unchanged.
            NewspaperListResponse response = (NewspaperListResponse) presenter.readCache(
                    "Daa_NewsPaper_list");
            if (response == null || response.getRlt_data() == null
                    || response.getRlt_data().getPaperbean() == null) {
                return;
            }
            // total is kept so that onLoadMoreRequested can tell when every item has been loaded.
            presenter.total = response.getRlt_data().getTotal();
            // The list is cleared and refilled in place, so the adapter keeps the same list object
            // it was built with.
            papers.clear();
            papers.addAll(response.getRlt_data().getPaperbean());
            adapter.setNewData(papers);
        }
    }

    /**
     * These static accessors let the anonymous Runnables below reach the activity's fields.
     */
    public static PaperlistV2LayoutBinding getBinding(NewspaperListActivity newspaperListActivity) {
        return newspaperListActivity.binding;
    }

    public static List getPapers(NewspaperListActivity newspaperListActivity) {
        return newspaperListActivity.papers;
    }

    public static NewspaperListPresenter getPresenter(NewspaperListActivity newspaperListActivity) {
        return newspaperListActivity.presenter;
    }

    public static Paperlist2Adapter getAdapter(NewspaperListActivity newspaperListActivity) {
        return newspaperListActivity.adapter;
    }

    /**
     * The change is posted to the layout's message queue, so it runs on the UI thread after any
     * pending layout pass, whichever thread the callback came from.
     */
    public void setRefreshing(final boolean state) {
        binding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                NewspaperListActivity.getBinding(NewspaperListActivity.this).swipeRefreshLayout.setRefreshing(state);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs after a 5 ms delay on the RecyclerView's queue rather than inside the
        // adapter's callback.
        binding.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // For example, with total 23: 23 items loaded ends loading, while 20 items
                // requests the next page. A negative total never ends loading.
                if (getPapers(NewspaperListActivity.this).size() >= getPresenter(NewspaperListActivity.this).total
                        && getPresenter(NewspaperListActivity.this).total >= 0) {
                    getAdapter(NewspaperListActivity.this).loadMoreEnd();
                } else {
                    // The page is advanced before the request is sent; onLoadResult undoes this on
                    // failure.
                    getPresenter(NewspaperListActivity.this).pageId
                            = getPresenter(NewspaperListActivity.this).pageId + 1;
                    getPresenter(NewspaperListActivity.this).loadNewspapers();
                }
            }
        }, 5);
    }

    @Override
    public void onLoadResult(boolean isSuccess, Response response) {
        // A load-more can overlap a refresh, so the refresh spinner is stopped here as well.
        setRefreshing(false);

        if (!isSuccess) {
            // Stepping pageId back means the retry that loadMoreFail offers asks for the same page
            // again.
            presenter.pageId--;
            adapter.loadMoreFail();
            return;
        }
        // A successful call with no response is treated as the last page.
        if (response == null) {
            adapter.loadMoreEnd();
            return;
        }
        NewspaperListResponse bookListResponse = (NewspaperListResponse) response;
        // An empty or missing page also ends loading, which covers a total that was never reached.
        if (bookListResponse.getRlt_data() == null || !StringUtil.hasItems(bookListResponse.getRlt_data().getPaperbean())) {
            adapter.loadMoreEnd();
            return;
        }
        // addData appends below the existing rows; loadMoreComplete then re-arms the load-more
        // footer for the next page.
        adapter.addData(bookListResponse.getRlt_data().getPaperbean());
        adapter.loadMoreComplete();
    }
}
