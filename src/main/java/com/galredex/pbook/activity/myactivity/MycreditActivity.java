/*
 * Shows a paged list of the user's points records with pull-to-refresh and load-more. initLayout
 * builds the adapter over creditItems, shows the cached points total and requests the first page.
 * The header and footer callbacks each wait 600 ms, set loadMode and call requestCredits.
 * onCreditResponse then uses loadMode to either replace the items or append them and advance
 * pageId. hasMorePoints reads the last reply to decide whether a footer pull sends a request.
 */
package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.MycreditAdapter;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.credit.Ans4MycreditBean;
import com.galredex.pbook.bean.credit.Ask4mycreditBean;
import com.galredex.pbook.bean.credit.MycreditItemBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.MycreditLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.TryRefreshableView;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class MycreditActivity extends BaseActivity implements TryRefreshableView.OnHeaderRefreshListener, TryRefreshableView.OnFooterRefreshListener {
    public LoginBackVo loginInfo;
    public MycreditLayoutBinding creditBinding;
    public Ask4mycreditBean creditRequest;
    public Ans4MycreditBean creditResponse;

    /**
     * Shared with the adapter and changed in place, so notifyDataSetChanged picks up every refresh
     * or append.
     */
    public List<MycreditItemBean> creditItems = new ArrayList<>(5);
    public MycreditAdapter creditAdapter;

    public final int REFRESH_MODE = 0;
    public final int LOAD_MORE_MODE = 1;
    /**
     * Set before each request and read again when the reply arrives, so it decides both which page
     * is asked for and how the reply is merged.
     */
    public int loadMode = REFRESH_MODE;

    /**
     * The last page that has been loaded. A refresh resets it to 1, a load-more asks for pageId +
     * 1, and it only advances when that page comes back non-empty.
     */
    public int pageId = 1;
    public int pageSize = 10;

    /***
     * 从网络获得"我的积分"列表响应回调函数，更新列表并刷新
     *
     * @param tagid
     * @param requestBean
     * @param flag
     * @param obj
     */
    private void onCreditResponse(String tagid, Response requestBean, NetErrorBean flag, Object obj) {
        // A reply with no data or an empty list leaves the items unchanged; only a load-more tells
        // the user there is nothing more.
        creditResponse = (Ans4MycreditBean) requestBean;
        if (creditResponse != null
                && creditResponse.getRlt_data() != null
                && creditResponse.getRlt_data().getPointslist() != null
                && !creditResponse.getRlt_data().getPointslist().isEmpty()) {
            // A refresh replaces the list. A load-more appends and advances pageId: with pageId 1,
            // page 2 was requested, and a non-empty reply makes pageId 2.
            if (loadMode == REFRESH_MODE) {
                creditItems.clear();
            } else {
                pageId++;
            }
            creditItems.addAll(creditResponse.getRlt_data().getPointslist());
            creditAdapter.notifyDataSetChanged();
        } else {
            if (loadMode == LOAD_MORE_MODE) {
                ToastUtil.show(this, "没有更多积分了");
            }
        }

    }

    @Override
    public void initLayout() {
        creditBinding = MycreditLayoutBinding.inflate(getLayoutInflater());
        setContentView(creditBinding.getRoot());

        creditBinding.refreshView.setOnHeaderRefreshListener(this);
        creditBinding.refreshView.setOnFooterRefreshListener(this);
        creditBinding.refreshView.setLastUpdated(new Date().toLocaleString());

        creditAdapter = new MycreditAdapter(this, R.layout.item_mycredit_layout, creditItems);
        creditBinding.listView.setAdapter(creditAdapter);

        loginInfo = GxtCacheHelper.getLoginInfo();

        // The header total comes from cached login info and falls back to "0" when that info or
        // its points value is missing or empty.
        creditBinding.tvPoints.setText(loginInfo == null || StringUtil.isEmpty(loginInfo.getCustomer_points()) ? "0" : loginInfo.getCustomer_points());

        loadMode = REFRESH_MODE;
        requestCredits();
    }

    public final void requestCredits() {
        creditRequest = new Ask4mycreditBean();
        // The phone is sent only when the cached login holds one.
        if (loginInfo != null && StringUtil.isNotEmpty(loginInfo.getCustomer_phone())) {
            creditRequest.setCustomer_phone(loginInfo.getCustomer_phone());
        }
        creditRequest.setCount(pageSize);

        //请求设置当前页数
        if (loadMode == REFRESH_MODE) {
            // Reset at request time, so a later hasMorePoints check counts from page 1 even before
            // the reply lands.
            pageId = 1;
            creditRequest.setPage_id(1);
        } else {
            creditRequest.setPage_id(pageId + 1);
        }

        CommonUtils.stringHelper.postJson(creditRequest,
                (tag, response, error, data) -> MycreditActivity.this.onCreditResponse(tag, response, error, data));
    }


    /**
     * True only when the last reply was a full page and pageId * pageSize < total. For
     * example, with pageId 2, pageSize 10 and total 25, the check is 20 < 25, so more
     * can load.
     */
    public final boolean hasMorePoints() {
        if (creditResponse != null && creditResponse.getRlt_data() != null && creditResponse.getRlt_data().getPointslist() != null && creditResponse.getRlt_data().getPointslist().size() > 0) {
            int rltsize = creditResponse.getRlt_data().getPointslist().size();
            int rltPageId = Integer.valueOf(creditResponse.getRlt_data().getPage_id());
            int total = Integer.valueOf(creditResponse.getRlt_data().getTotal());
            // A short page ends paging: a reply of 7 items with pageSize 10 returns false whatever
            // the total says.
            if (rltsize != 0 && rltsize >= pageSize) {
                if (pageId * pageSize < total) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onHeaderRefresh(TryRefreshableView view) {
        // The header is marked complete after 600 ms and the request is sent then; completion does
        // not wait for the server reply.
        creditBinding.refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                creditBinding.refreshView.onHeaderRefreshComplete("更新于:" + new Date().toLocaleString());
                loadMode = REFRESH_MODE;
                requestCredits();
            }
        }, 600);
    }

    @Override
    public void onFooterRefresh(TryRefreshableView view) {
        creditBinding.refreshView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The footer spinner is closed first, then hasMorePoints decides between a
                // load-more request and the "no more" toast.
                creditBinding.refreshView.onFooterRefreshComplete();
                if (hasMorePoints()) {
                    loadMode = LOAD_MORE_MODE;
                    requestCredits();
                } else {
                    ToastUtil.show(MycreditActivity.this, "没有更多积分了");
                }
            }
        }, 600);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
