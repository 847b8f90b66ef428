/*
 * Screen where the user picks one usable coupon for a product and returns the choice to the
 * caller. launch starts it for a result with an IntentBean that holds the product id and type,
 * plus optional markers for the current choice. initLayout reads those values, sets up the list
 * and posts a usable-coupon request. The reply's beans are kept in usableYhqs and turned into rows
 * by the adapter, or an empty view is shown. Tapping a row returns that bean, and tapping the none
 * option returns a none marker; both use result code 24.
 */
package com.galredex.pbook.activity.myactivity.yhq.yhquse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.yhq.Ans4UseYhqBean;
import com.galredex.pbook.bean.activity.yhq.Ask4UseYhqBean;
import com.galredex.pbook.bean.activity.yhq.UseYhqItemBean;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityYhqselectorLayoutBinding;

import java.util.ArrayList;
import java.util.List;

import app.coupon.keys.CouponKeys;

import app.util2.CommonUtils;


public class YhqSelectorActivity extends BaseActivity implements CouponKeys {
    public ActivityYhqselectorLayoutBinding binding;
    /**
     * Backing list owned by the adapter; it is refilled in place rather than replaced.
     */
    public List<AdapterItem> items=new ArrayList<>(5);
    /**
     * Raw beans from the last reply, in reply order. Row clicks look up the chosen bean here by
     * position.
     */
    public List<UseYhqItemBean> usableYhqs=new ArrayList<>(5);
    public YhqSelectorAdapter adapter;
    public int preLoadNumber=10;
    public String productId;
    public String productType;
    /**
     * Coupon code id of the current choice, if any. buildItems uses it to mark the matching row.
     */
    public String selectedItem;
    public IntentBean intentBean;

    public static void launch(Activity activity,IntentBean intentBean){
        Intent i=new Intent(activity,YhqSelectorActivity.class);
        i.putExtra("intent",intentBean);
        // The request code is 24, the same value the screen passes to setResult before finishing.
        activity.startActivityForResult(i,24);
    }

    @Override
    public void initLayout() {
        // Any failure while reading extras or wiring views, such as a missing IntentBean, is
        // logged and leaves the screen partly set up.
        try {
            binding = ActivityYhqselectorLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());

            statusBarView(binding.avv);

            binding.headerLeft.setOnClickListener(v -> finish());

            intentBean = (IntentBean) getIntent().getSerializableExtra("intent");
            productId = (String) intentBean.getObj("productid");
            productType = (String) intentBean.getObj("productype");

            // Only the presence of the curselectnone entry matters, not its value. It shows the
            // tick on the none option.
            if (intentBean.getObj("curselectnone") != null) {
                binding.noneImgSelecter.setVisibility(View.VISIBLE);
            } else {
                binding.noneImgSelecter.setVisibility(View.GONE);
            }

            if (intentBean.getObj("curselectitem") != null) {
                selectedItem = (String) intentBean.getObj("curselectitem");
            } else {
                selectedItem = null;
            }

            // The cast below relies on this DefaultItemAnimator. Turning off change animations
            // lets setNewData redraw rows without a cross-fade.
            binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            ((DefaultItemAnimator) binding.recyclerView.getItemAnimator())
                    .setSupportsChangeAnimations(false);
            adapter = new YhqSelectorAdapter(this, items);
            adapter.isFirstOnly(false);
            adapter.setPreLoadNumber(preLoadNumber);
            binding.recyclerView.setAdapter(adapter);

            // Called after the adapter exists, because the reply callback uses it.
            loadUsableYhqs();

            binding.lay1.setOnClickListener(v -> {
                Intent intent = new Intent();
                // The key and the value are the same marker string; the caller only needs to see
                // that the extra is present.
                intent.putExtra("Type_Selector_Rlt_NONE", "Type_Selector_Rlt_NONE");
                setResult(24, intent);
                finish();
            });

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Taps before any beans have arrived do nothing. Otherwise the bean at the
                    // tapped row's position in usableYhqs is returned as a Serializable extra.
                    if (usableYhqs.size() > 0) {
                        UseYhqItemBean selected = usableYhqs.get(position);
                        Intent intent = new Intent();
                        intent.putExtra("Type_Selector_Rlt_Item", selected);
                        setResult(24, intent);
                        finish();
                    }
                }
            });
        }catch (Exception e){
            CommonUtils.logException(e);
        }

    }


    /**
     * Does nothing while usableYhqs holds beans. Otherwise it clears the adapter data and installs
     * an empty layout with a no-coupons message.
     */
    public final void showEmptyView() {
        try {
            if (usableYhqs.size() <= 0) {
                adapter.setNewData(null);
                // Inflated with the recycler's parent for layout params but not attached (false);
                // the adapter attaches it as the empty view.
                View emptyInflate = getThis().getLayoutInflater().inflate(R.layout.empty_list_layout,
                        (ViewGroup) binding.recyclerView.getParent(), false);
                TextView t = (emptyInflate.findViewById(R.id.txt1));
                // The message is set only if the empty layout has a txt1 view.
                if (t != null) {
                    t.setText("暂无优惠券");
                }
                adapter.setEmptyView(emptyInflate);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Asks for coupons with status "0" for this product id and type.
     */
    public final void loadUsableYhqs() {
        Ask4UseYhqBean usAsk=new Ask4UseYhqBean();
        usAsk.setProduct_detail_id(productId);
        usAsk.setProduct_type(productType);
        usAsk.setStatus("0");

        CommonUtils.stringHelper.postJson(usAsk, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String id, Response response, NetErrorBean netErrorBean, Object context) {
                try{
                    // Offline replies are dropped, leaving the list as it was.
                    if(!CommonUtils.fileHelper.isNetworkConnected(getThis())){
                        return;
                    }

                    if(netErrorBean!=null){
                        CommonUtils.showToast(netErrorBean.msg);
                    }else{
                        if(response!=null){
                            Ans4UseYhqBean itm= (Ans4UseYhqBean) response;
                            if(itm.getRlt_data()!=null){
                                // Replaces usableYhqs with the reply list, so row clicks index
                                // into the same order the adapter built from.
                                usableYhqs=itm.getRlt_data();

                                if(usableYhqs.size()<=0){
                                    checkEmptyView(YhqSelectorActivity.this);
                                }else{
                                    // Built with selectedItem so the adapter records which index
                                    // to tick. The shared items list is cleared and refilled
                                    // because the adapter holds that same list.
                                    List<AdapterItem> items=adapter.buildItems(itm.getRlt_data(),selectedItem);
                                    YhqSelectorActivity.this.items.clear();
                                    YhqSelectorActivity.this.items.addAll(items);
                                    adapter.setNewData(YhqSelectorActivity.this.items);
                                }
                            }else{
                                // A reply without data or without a body also falls through to the
                                // empty view.
                                checkEmptyView(YhqSelectorActivity.this);
                            }
                        }else{
                            checkEmptyView(YhqSelectorActivity.this);
                        }
                    }
                }catch (Exception e){
                    CommonUtils.logException(e);
                }
            }
        });
    }

    /**
     * Puts the five arguments into a new AdapterItem's valueMap, one fixed key each, in the order
     * Key_Type, Type_Status, Key_PRICE, Key_Name, Key_Validity.
     */
    public final AdapterItem createItem(String price, String title, String tips, String name, String timetouse){
        AdapterItem i=new AdapterItem();
        i.valueMap.put("Key_Type",price);
        i.valueMap.put("Type_Status",title);
        i.valueMap.put("Key_PRICE",tips);
        i.valueMap.put("Key_Name",name);
        i.valueMap.put("Key_Validity",timetouse);
        return i;
    }

    /**
     * Static bridge that the reply callback uses to show the empty view on the given activity.
     */
    public static void checkEmptyView(YhqSelectorActivity activity){
        activity.showEmptyView();
    }
}
