/*
 * Shows the coupons granted by one membership benefit and lets a member claim them. start passes
 * the benefit id, VIP price and VIP picture as extras, and initLayout reads them back before
 * building a CardCouponAdapter over the shared items list. It then triggers the first load through
 * onRefresh. loadCoupons posts the benefit id, turns the reply into rows through the adapter, and
 * either shows them or shows the empty view. Once the adapter's confirm dialog leads to
 * submitOrder, a successful claim reloads the whole list so the row's state comes from the server.
 */
package com.galredex.pbook.activity.myactivity.member.cardcoupon;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.bean.member.Ans4GetBenifitsGoodsBean;
import com.galredex.pbook.bean.member.Ask4BenifitsgoodsorderBean;
import com.galredex.pbook.bean.member.Ask4GetBenifitsGoodsBean;
import com.galredex.pbook.bean.member.GetBenifitsGoodsItemBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.ArrayList;
import java.util.List;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;

/**
 * 卡券
 */
public class CardCouponActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    public UIBean uiBean;
    public String benifitId;
    public String vipPrice;
    public String vipPic;
    /**
     * Backing list handed to the adapter; loadCoupons clears and refills this same instance
     * instead of replacing it.
     */
    public List<AdapterItem> items = new ArrayList<>();
    public CardCouponAdapter adapter;

    public static void start(Context context, String benifitId, String vipPrice, String vipPic) {
        Intent starter = new Intent(context, CardCouponActivity.class);
        starter.putExtra("benifitId", benifitId);
        starter.putExtra("vipPrice", vipPrice);
        starter.putExtra("vipPic", vipPic);
        context.startActivity(starter);
    }
    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_memberticket_layout);
        // Extras may be absent, leaving benifitId, vipPrice and vipPic null; they are passed on as
        // they are.
        Intent intent = getIntent();
        if (intent != null) {
            benifitId = intent.getStringExtra("benifitId");
            vipPrice = intent.getStringExtra("vipPrice");
            vipPic = intent.getStringExtra("vipPic");
        }
        uiBean =new UIBean(this);
        statusBarView(uiBean.get(401));
        uiBean.srlay(501).setRefreshListener(this);
        uiBean.list(601).setLinearLayout();


        //初始化数据
        boolean vip = false;
        LoginBackVo bean = GxtCacheHelper.getLoginInfo();
        // A member counts as VIP only when the cached login reports customer status "2"; with no
        // cached login the list is built as non-VIP.
        if (bean != null) vip = "2".equals(bean.getCustomer_status());
        // The VIP flag is fixed here, so a change of membership status is only seen after the
        // activity is created again.
        adapter = new CardCouponAdapter(CardCouponActivity.this, items, vip, vipPrice, vipPic);
        uiBean.list(601).getRecyclerView().setAdapter(adapter);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(2);
        // Built after the adapter is attached so that the first load has somewhere to put its
        // rows.
        adapter.setPreLoadNumber(5);
        onRefresh();

        findViewById(R.id.lay1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearResource();
            }
        });
    }

    /**
     * Called from ConfirmListener after the user confirms; id is the row's goodsid, which is ""
     * when the server sent none.
     */
    public void submitOrder(String id) {
        Ask4BenifitsgoodsorderBean reqBean = new Ask4BenifitsgoodsorderBean();
        reqBean.setGoods_id(id);
        CommonUtils.stringHelper.postNoDialog(reqBean, new INetinfoOnlySuccessListener() {
            @Override
            public void onAfterNet(Response response, Object netTag) {
                // Reload rather than edit the row in place, so the "claimed" state shown is
                // whatever the server now returns.
                onRefresh();
            }
        });
    }

    public final void loadCoupons() {
        Ask4GetBenifitsGoodsBean bean = new Ask4GetBenifitsGoodsBean();
        bean.setBenifit_id(benifitId);
        CommonUtils.stringHelper.postWithDialog(getThis(), bean, new INetinfoOnlySuccessListener() {
            @Override
            public void onAfterNet(Response response, Object netTag) {
                // A response that fails the check returns early and leaves the current rows on
                // screen.
                if (!CommonUtils.checkResponse(response)) return;
                Ans4GetBenifitsGoodsBean bean = (Ans4GetBenifitsGoodsBean) response;
                if (bean == null || bean.getRlt_data() == null || bean.getRlt_data().size() <= 0) {
                    items.clear();
                    notifyEmpty(CardCouponActivity.this);
                } else {
                    // Cleared only here, on a reply, so the rows stay shown while it is pending and
                    // replies from overlapping refreshes replace them rather than stack up.
                    items.clear();

                    // 末尾追加提示项
                    GetBenifitsGoodsItemBean itemBean = new GetBenifitsGoodsItemBean();
                    // A sentinel bean with self_type "-1" is added last, so buildItems emits it as
                    // the final hint row below the real coupons.
                    itemBean.setSelf_type("-1");
                    bean.getRlt_data().add(itemBean);

                    List<AdapterItem> _items = adapter.buildItems(bean);
                    items.addAll(_items);
                    adapter.setNewData(items);
                }
            }
        });
    }

    /**
     * Static wrapper used from the network callback; it only forwards to showEmptyView.
     */
    public static void notifyEmpty(CardCouponActivity activity) {
        activity.showEmptyView();
    }

    public final void showEmptyView() {
        try {
            // The empty view is only installed when no rows remain, so calling this with data
            // present does nothing.
            if (items.size() <= 0) {
                adapter.setNewData(null);
                View emptyView = uiBean.list(601).createEmptyView(getThis(), "您暂时没有卡券，加油吧！");
                adapter.setEmptyView(emptyView);
            }
        } catch (Exception e) {
            // Failures while building the empty view are logged and swallowed, so the screen stays
            // as it was.
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onRefresh() {
        try {
            // Errors thrown while starting the load are logged, not rethrown; either way the
            // refresh indicator is turned off at the end of this call.
            uiBean.srlay(501).setRefreshing(true);
            loadCoupons();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        uiBean.srlay(501).setRefreshing(false);
    }
}
