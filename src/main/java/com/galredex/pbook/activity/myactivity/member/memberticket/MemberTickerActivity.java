/*
 * Lists the goods of one VIP benefit as tickets with pull-to-refresh, and lets a member claim one.
 * initLayout reads the extras, builds the views and a MemberTickerAdapter that shares itemList,
 * then calls onRefresh. fetchTickets posts the benefit id and turns the reply into adapter rows
 * through adapter.buildItems. The adapter calls receiveTicket after the user confirms a claim, and
 * its success reloads the whole list.
 */
package com.galredex.pbook.activity.myactivity.member.memberticket;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class MemberTickerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    public List<AdapterItem> itemList = new ArrayList<AdapterItem>();
    public String benifitId;
    public String vipPrice;

    public String vipPic;

    /**
     * The extra keys written here must match the ones initLayout reads back.
     */
    public static void start(Context context, String benifitId, String price, String vipPic) {
        Intent intent = new Intent(context, MemberTickerActivity.class);
        intent.putExtra("benifitId", benifitId);
        intent.putExtra("vipPrice", price);
        intent.putExtra("vipPic", vipPic);
        context.startActivity(intent);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_memberticket_layout);
        Intent intent = getIntent();
        // Missing extras leave benifitId, vipPrice and vipPic null; the null id is still sent by
        // fetchTickets.
        if (intent != null) {
            benifitId = intent.getStringExtra("benifitId");
            vipPrice = intent.getStringExtra("vipPrice");
            vipPic = intent.getStringExtra("vipPic");
        }
        // 状态栏
        uiBean = new UIBean(this);
        statusBarView(uiBean.get(401));
        uiBean.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                clearResource();
            }
        });
        uiBean.get(201).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearResource();
            }
        });
        // 内容布局
        uiBean.srlay(501).setRefreshListener(this);
        uiBean.list(601).setLinearLayout();
        // The user counts as VIP only when the cached login exists and its customer_status is "2";
        // with no login, isVip is false.
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        String customerStatus = null;
        if (loginBackVo != null) {
            customerStatus = loginBackVo.getCustomer_status();
        }
        // The adapter is handed this same itemList, and fetchTickets clears and refills it in
        // place.
        adapter = new MemberTickerAdapter(this, itemList, "2".equals(customerStatus), vipPrice, vipPic);
        uiBean.list(601).getRecyclerView().setAdapter(adapter);
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setPreLoadNumber(5);
        // This must run after the adapter is assigned, because fetchTickets calls
        // adapter.notifyDataSetChanged at once.
        onRefresh();
        View lay1 = findViewById(R.id.lay1);
        lay1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearResource();
            }
        });
    }

    @Override
    public void initHandler(Message msg) {
    }

    public MemberTickerAdapter adapter;

    /**
     * Acts only when itemList is empty: it clears the adapter data and then installs an
     * empty-state view with the given message.
     */
    public final void showEmptyView() {
        try {
            if (itemList.size() <= 0) {
                adapter.setNewData(null);
                View vw = uiBean.list(601).createEmptyView(getThis(), "您暂时没有卡券，加油吧！");
                adapter.setEmptyView(vw);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public UIBean uiBean;

    /**
     * The list is cleared and redrawn before the request is sent, so old rows disappear while the
     * request dialog is up.
     */
    public final void fetchTickets() {
        Ask4GetBenifitsGoodsBean body = new Ask4GetBenifitsGoodsBean();
        body.setBenifit_id(benifitId);
        itemList.clear();
        adapter.notifyDataSetChanged();
        CommonUtils.stringHelper.postWithDialog(getThis(), body, new INetinfoOnlySuccessListener() {

            @Override
            public void onAfterNet(Response result, Object reqParam) {
                // A failed check returns without touching the list, so it stays cleared.
                if (!CommonUtils.checkResponse(result)) {
                    return;
                }
                Ans4GetBenifitsGoodsBean ansBean = (Ans4GetBenifitsGoodsBean) result;
                // A null body or empty rlt_data shows the empty-state view instead of rows.
                if (ansBean == null || ansBean.getRlt_data() == null || ansBean.getRlt_data().size() <= 0) {
                    notifyEmpty(MemberTickerActivity.this);
                    return;
                }
                itemList.clear();
                // A sentinel entry with self_type "-1" is appended; buildItems turns it into a
                // "type -1" row, which the adapter draws as the info block at the end.
                GetBenifitsGoodsItemBean vo = new GetBenifitsGoodsItemBean();
                vo.setSelf_type("-1");
                ansBean.getRlt_data().add(vo);
                // 全部锁定不可以领取
                boolean gxtbool1 = false;
                for (GetBenifitsGoodsItemBean model : ansBean.getRlt_data()) {
                    if (model.getDelivery_status() != null) {
                        gxtbool1 = true;
                        break;
                    }
                }
                if (gxtbool1) {
                    for (GetBenifitsGoodsItemBean model : ansBean.getRlt_data()) {
                        model.setCanDelivery(false);
                    }
                }
                // The rows are rebuilt from the edited reply and pushed to the adapter as the
                // shared itemList.
                List<AdapterItem> gxtList1 = adapter.buildItems(ansBean);
                itemList.addAll(gxtList1);
                adapter.setNewData(itemList);
            }

        });
    }


    /**
     * Posts a claim for one goods id without a dialog; the success callback reloads the whole
     * list, so the claimed row comes back with its new status.
     */
    public void receiveTicket(String goodsId) {
        Ask4BenifitsgoodsorderBean bean = new Ask4BenifitsgoodsorderBean();
        bean.setGoods_id(goodsId);
        CommonUtils.stringHelper.postNoDialog(bean, new INetinfoOnlySuccessListener() {
            @Override
            public void onAfterNet(Response result, Object reqParam) {
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        try {
            itemList.clear();
            uiBean.srlay(501).setRefreshing(true);
            fetchTickets();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        uiBean.srlay(501).setRefreshing(false);
    }

    /**
     * A static wrapper so the anonymous callback can reach showEmptyView through the given
     * activity.
     */
    public static void notifyEmpty(MemberTickerActivity mAty) {
        mAty.showEmptyView();
    }


}
