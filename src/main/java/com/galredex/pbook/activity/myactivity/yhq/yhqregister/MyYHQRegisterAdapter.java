/*
 * Turns coupon beans into key-value rows and draws them in a recycler list. buildItems maps each
 * GetYhqItemBean to an AdapterItem whose valueMap carries the type, product name, formatted expiry
 * and price text under string keys. convert later reads those same keys to fill the text views and
 * to pick the size, colours and background of each row. The key strings written in buildItems and
 * read in convert have to match, or the matching step in convert is skipped.
 */
package com.galredex.pbook.activity.myactivity.yhq.yhqregister;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.yhq.GetYhqItemBean;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import adapter2.FilterKeys;
import adapter2.ItemTextBinder;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class MyYHQRegisterAdapter extends BaseQuickAdapter<AdapterItem,BaseViewHolder>
        implements IGxtConstants, FilterKeys {
    /**
     * Used only in convert to look up the two colour resources.
     */
    public Context context;

    public MyYHQRegisterAdapter(Context context, List<AdapterItem> items) {
        // Every row uses the same item layout; there is no per-type view.
        super(R.layout.item_yhqregister_layout, items);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, AdapterItem item) {
        // Any exception while binding, such as a missing view or a null value, is logged and the
        // row is left partly bound instead of ending the list.
        try {
            // Copies the price, name and validity strings from the item's valueMap into their
            // three text views by key.
            ItemTextBinder binder=new ItemTextBinder(holder,item);
            binder.bindText(R.id.item_txt2,"Key_PRICE");
            binder.bindText(R.id.item_txt4,"Key_Name");
            binder.bindText(R.id.item_txt5,"Key_Validity");

            TextView t= (TextView) holder.getView(R.id.item_txt2);
            // Prices of at most three characters, such as "50", get 40sp; longer ones, such as
            // "9.90", drop to 30sp. Both are bold. An empty or missing price keeps the layout's
            // own size.
            if(CommonUtils.isNotEmptyStr(item.get("Key_PRICE"))) {
                   if(item.get("Key_PRICE").length()<=3){
                       t.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
                       t.setTypeface(null, Typeface.BOLD);
                   }else{
                       t.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                       t.setTypeface(null, Typeface.BOLD);
                   }
            }

            // Rows without a type get no colouring. Only the two type strings set in buildItems
            // change the views.
            if(item.get("Key_Type")!=null){

                String type=item.get("Key_Type");
                RelativeLayout lay= (RelativeLayout) holder.getView(R.id.item_lay1);
                TextView txtPrice= (TextView) holder.getView(R.id.item_txt1);
                TextView tip= (TextView) holder.getView(R.id.item_txt3);
                // Both colours are read from resources on every bind.
                int tagColor=context.getResources().getColor(R.color.yhq_red);
                int itemColor=context.getResources().getColor(R.color.yhq_blue);

                // Type_All comes from coupon code type 0 or 1. It gets the red background, red
                // price and tip text, and the general-coupon label.
                if(type.equals("Type_All")){
                    lay.setBackgroundResource(R.drawable.yhq_item_red);
                    txtPrice.setTextColor(tagColor);
                    t.setTextColor(tagColor);
                    tip.setTextColor(tagColor);
                    tip.setText("通用优惠券");
                }
                // Type_Specal comes from code type 2. It gets the blue background and text colours
                // and the exclusive-coupon label.
                if(type.equals("Type_Specal")){
                    lay.setBackgroundResource(R.drawable.yhq_item_blue);
                    txtPrice.setTextColor(itemColor);
                    t.setTextColor(itemColor);
                    tip.setTextColor(itemColor);
                    tip.setText("专属优惠券");
                }

            }
        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * Builds one row per bean in input order. A bean that throws, for example through a null code
     * type or an unparseable date, is logged and skipped, so the result can be shorter than the
     * input.
     */
    public List<AdapterItem> buildItems(List<GetYhqItemBean> items) {
        // The capacity of 5 is only a sizing hint; the list grows as needed.
        List<AdapterItem> adapterItems=new ArrayList<>(5);
        for (int i = 0; i <items.size() ; i++) {
            try {
                GetYhqItemBean item=items.get(i);
                AdapterItem adapterItem=new AdapterItem();
                // Any code type other than 0, 1 or 2 leaves Key_Type unset, so convert skips the
                // colour step for that row.
                if(item.getCoupon_code_type().equals("2")){
                    adapterItem.valueMap.put("Key_Type","Type_Specal");
                }
                if(item.getCoupon_code_type().equals("1")||item.getCoupon_code_type().equals("0")){
                    adapterItem.valueMap.put("Key_Type","Type_All");
                }
                adapterItem.valueMap.put("Key_Name",item.getProduct_detail_name());
                // The expiry must match the full timestamp pattern with a fraction of a second. It
                // is reformatted to dotted year.month.day and prefixed with the validity label.
                Date date=StringUtil.parseDate(item.getCoupon_expire_date(),"yyyy-MM-dd HH:mm:ss.S");
                String d=StringUtil.formatDate(date, "yyyy.MM.dd");
                adapterItem.valueMap.put("Key_Validity","有效期至: "+d);
                // The discount goes through CommonUtils.centsToYuan. The resulting text length
                // decides the font size in convert.
                String p= CommonUtils.centsToYuan(item.getCoupon_code_discount());
                adapterItem.valueMap.put("Key_PRICE",p);
                adapterItems.add(adapterItem);
            }catch (Exception e){
                CommonUtils.logException(e);
            }
        }
        return adapterItems;
    }

    // Stagger the entry animation of the first few items.
    @Override
    public void startAnim(Animator animator, int index) {
        super.startAnim(animator, index);
        // Only indices 0 to 4 get a start delay of index times 30 ms, that is 0, 30, 60, 90 and
        // 120 ms. Later items are left unchanged.
        if (index < 5) {
            animator.setStartDelay(index * 30);
        }
    }

}
