/*
 * Screen that lists coupons and lets the user claim them. initLayout attaches a
 * MyYHQRegisterAdapter backed by the shared items list and calls onRefresh, which clears items and
 * posts the list request. An error-free list reply appends rows and then sends a claim request in
 * the background, whose error-free reply sets isGetYhq. The claim button reads that flag: if it is
 * set, the button confirms and closes; otherwise it sends its own claim and closes on an
 * error-free reply. Every network callback returns early when the device reports no connection at
 * callback time.
 */
package com.galredex.pbook.activity.myactivity.yhq.yhqregister;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.yhq.Ans4GetYhqBean;
import com.galredex.pbook.bean.activity.yhq.Ask4GetYhqBean;
import com.galredex.pbook.bean.activity.yhq.Ask4ObtainYhqBean;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.bean.global.UIBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import java.util.ArrayList;
import java.util.List;

import adapter2.FilterKeys;

import app.util2.CommonUtils;

public class YHQRegisterActivity extends BaseActivity
    implements FilterKeys {
    /**
     * Shared with the adapter by reference. onRefresh clears it, and loadCoupons appends to it
     * before handing it back through setNewData.
     */
    public List<AdapterItem> items=new ArrayList<>();
    public MyYHQRegisterAdapter adapter;
    public UIBean ui;
    /**
     * Written only by the background claim callback and read by the claim button. It stays false
     * if that claim failed or has not returned.
     */
    public boolean isGetYhq=false;

    public static void start(Context context) {
        Intent starter = new Intent(context, YHQRegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_yhqregister_layout);

        ui = new UIBean(this);
        statusBarView(ui.get(401));
        ui.list(601).setLinearLayout();
        adapter=new MyYHQRegisterAdapter(this,items);
        ui.list(601).getRecyclerView().setAdapter(adapter);
        // Rows replay the scale-in animation every time they scroll into view, not only the first
        // time.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setPreLoadNumber(5);
        // Has to run after the adapter is created, because the reply callback dereferences
        // adapter.
        onRefresh();

        ui.get(202).setOnClickListener(v -> {
            if(isGetYhq){
                CommonUtils.showToast("领取成功");
                finish();
                return;
            }
            // The background claim has not finished yet, so the click sends its own claim. Only
            // connectivity and the error result are checked before the success toast and closing.
            Ask4ObtainYhqBean objAsk=new Ask4ObtainYhqBean();

            CommonUtils.stringHelper.postJson(objAsk, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String id, Response response, NetErrorBean netErrorBean, Object context) {
                    try{
                        // A reply that arrives while offline is dropped silently, so the screen
                        // stays open with no message.
                        if(!CommonUtils.fileHelper.isNetworkConnected(getThis())){
                            return;
                        }

                        // On an error the server message is shown and the screen stays open, so
                        // the user can tap again.
                        if(netErrorBean!=null){
                            CommonUtils.showToast(netErrorBean.msg);
                            return;
                        }

                        CommonUtils.showToast("领取成功");
                        finish();
                    }catch (Exception e){
                        CommonUtils.logException(e);
                    }
                }
            });
        });


    }

    /**
     * No handler messages are processed on this screen.
     */
    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public void onPause() {
        // Passing 0,0 suppresses the transition animation when the screen pauses.
        overridePendingTransition(0,0);
        super.onPause();
    }


    /**
     * Sends the claim request and sets isGetYhq when the callback runs while connected without an error.
     */
    public final void obtainCoupon(){
        final Ask4ObtainYhqBean objAsk=new Ask4ObtainYhqBean();

        CommonUtils.stringHelper.postJson(objAsk, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String id, Response response, NetErrorBean netErrorBean, Object context) {
                try{
                    if(!CommonUtils.fileHelper.isNetworkConnected(getThis())){
                        return;
                    }

                    // Error replies are ignored here. isGetYhq stays false, so the button will
                    // send its own claim.
                    if(netErrorBean==null){
                        isGetYhq=true;
                    }
                }catch (Exception e){
                    CommonUtils.logException(e);
                }
            }
        });
    }


    /**
     * Posts the coupon list request. An error reply only shows its message and does not start the
     * background claim.
     */
    public final void loadCoupons(){
        final Ask4GetYhqBean objAsk=new Ask4GetYhqBean();

        CommonUtils.stringHelper.postJson(objAsk, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String id, Response response, NetErrorBean netErrorBean, Object context) {
                try{
                    if(!CommonUtils.fileHelper.isNetworkConnected(getThis())){
                        return;
                    }

                    if(netErrorBean!=null){
                        CommonUtils.showToast(netErrorBean.msg);
                    }else {
                        // The reply to this request is cast to Ans4GetYhqBean. A different type
                        // throws, and the exception is logged.
                        Ans4GetYhqBean objAns = (Ans4GetYhqBean) response;
                        List<AdapterItem> itms;
                        // A reply with no data or no model list adds no rows, but the background
                        // claim below still runs.
                        if(objAns!=null&&objAns.getRlt_data()!=null){
                            if(objAns.getRlt_data().getModel_list()!=null) {
                                itms = adapter.buildItems(objAns.getRlt_data().getModel_list());
                                items.addAll(itms);
                                adapter.setNewData(items);
                            }
                        }

                        // After the list is loaded, claim the coupons in the background.
                        runObtain(YHQRegisterActivity.this);
                    }

                }catch (Exception e){
                    CommonUtils.logException(e);
                }
            }
        });
    }

    /**
     * Clearing first keeps a repeated refresh from doubling the rows, because the reply appends
     * rather than replaces.
     */
    public void onRefresh() {
        try{
            items.clear();
            loadCoupons();
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }


    /**
     * Static bridge that the list callback uses to start the claim on the given activity.
     */
    public static void runObtain(YHQRegisterActivity activity) {
        activity.obtainCoupon();
    }
}
