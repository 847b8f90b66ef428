/*
 * Builds and draws the rows of the coupon picker. buildItems turns UseYhqItemBean beans into
 * AdapterItem rows keyed by strings. It records in selectedIndex the input position whose coupon
 * id matches the current choice, and adds a days-left count for coupons close to expiry. convert
 * reads the same keys to set the price size, the tick, the type label and background, the scope
 * text and the expiry line. selectedIndex is shared state: buildItems sets it before rows are
 * bound, and convert compares it with each row's Key_Index.
 */
package com.galredex.pbook.activity.myactivity.yhq.yhquse;

import android.animation.Animator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.yhq.UseYhqItemBean;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.coupon.keys.CouponKeys;

import adapter2.ItemTextBinder;

import app.util2.CommonUtils;
import app.util2.StringUtil;


public class YhqSelectorAdapter extends BaseQuickAdapter<AdapterItem,BaseViewHolder>
    implements IGxtConstants,CouponKeys {

    public Context context;
    /**
     * -1 means no row is ticked. buildItems overwrites it when a bean's coupon id equals the
     * current choice.
     */
    public int selectedIndex=-1;

    /**
     * Captured from the first bound validity view and reapplied on every bind. This way a recycled
     * view that was turned red for a near-expiry row gets the layout's colour back.
     */
    private ColorStateList defaultValidityColors;

    public YhqSelectorAdapter(Context context, List<AdapterItem> items) {
        super(R.layout.item_myhqlist_v2_layout, items);
        this.context=context;
    }

    @Override
    public void convert(BaseViewHolder holder, AdapterItem item) {
        try {
            ItemTextBinder binder=new ItemTextBinder(holder,item);
            binder.bindText(R.id.item_txt2,"Key_PRICE");
            binder.bindText(R.id.item_txt4,"Key_Name");

            RelativeLayout lay= (RelativeLayout) holder.getView(R.id.item_lay1);
            RelativeLayout useLayout= (RelativeLayout) holder.getView(R.id.item_lay_use);
            ImageView imgSelecter= (ImageView) holder.getView(R.id.item_img_selecter);
            // Hidden on every bind and shown again only for the selected row, so a recycled view
            // never keeps an old tick.
            imgSelecter.setVisibility(View.GONE);
            TextView pricetxt= (TextView) holder.getView(R.id.item_txt2);
            // Same rule as the register list: at most three characters, such as "50", gives 40sp
            // bold; longer gives 30sp bold.
            if(CommonUtils.isNotEmptyStr(item.get("Key_PRICE"))) {
                if(item.get("Key_PRICE").length()<=3){
                    pricetxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,40);
                    pricetxt.setTypeface(null, Typeface.BOLD);
                }else{
                    pricetxt.setTextSize(TypedValue.COMPLEX_UNIT_SP,30);
                    pricetxt.setTypeface(null, Typeface.BOLD);
                }
            }

            // Key_Index is the bean's position as a string, such as "2". It is parsed and compared
            // with selectedIndex.
            if(CommonUtils.isNotEmptyStr(item.get("Key_Index"))){
                if(Integer.valueOf(item.get("Key_Index"))==selectedIndex){
                    imgSelecter.setVisibility(View.VISIBLE);
                }
            }


            TextView validityTxt= (TextView) holder.getView(R.id.item_txt5);
            if(defaultValidityColors==null) defaultValidityColors=validityTxt.getTextColors();
            validityTxt.setTextColor(defaultValidityColors);
            // The validity text is replaced only when present. Otherwise the view keeps whatever
            // text it last had.
            if(CommonUtils.isNotEmptyStr(item.get("Key_Validity"))){
                holder.setText(R.id.item_txt5,item.get("Key_Validity"));
            }

            // Type_All gets the general label on the red background; Type_Specal gets the
            // exclusive label on the blue one.
            if(item.get("Key_Type").equals("Type_All")){
                holder.setText(R.id.item_txt3,"通用红包券");
                lay.setBackgroundResource(R.drawable.myhq_red);
            }
            if(item.get("Key_Type").equals("Type_Specal")){
                holder.setText(R.id.item_txt3,"专属红包券");
                lay.setBackgroundResource(R.drawable.myhq_blue);
            }

            // The status image and the use area are always hidden in this picker.
            holder.getView(R.id.item_img_status).setVisibility(View.GONE);
            useLayout.setVisibility(View.GONE);

            TextView shiyong= (TextView) holder.getView(R.id.item_txt6);

            // Code types 0, 1 and 2 all start from the all-business scope text. With 1 or 2, a
            // Key_Course_Type set from product type 21 or 10 narrows the wording to columns or to
            // courses.
            if(item.get("Key_Code_Type")!=null){

                if(item.get("Key_Code_Type").equals("0")){
                    shiyong.setText("适用于平台所有业务");
                }
                if(item.get("Key_Code_Type").equals("1")){
                    shiyong.setText("适用于平台所有业务");
                    if("Key_Course_Specal".equals(item.get("Key_Course_Type")))
                        shiyong.setText("适用于平台所有专栏");
                    if("Key_Course_Type".equals(item.get("Key_Course_Type")))
                        shiyong.setText("适用于平台所有课程");
                }
                if(item.get("Key_Code_Type").equals("2")){

                    shiyong.setText("适用于平台所有业务");
                    if("Key_Course_Specal".equals(item.get("Key_Course_Type")))
                        shiyong.setText("适用于平台专属专栏");
                    if("Key_Course_Type".equals(item.get("Key_Course_Type")))
                        shiyong.setText("适用于平台专属课程");
                }

            }

            // Present only for coupons 1 to 10 days from expiry. It replaces the validity line
            // with a days-left message in red; the next bind restores the saved colour.
            if(item.get("Key_YHQ_DAOQ")!=null){

                TextView daoqi= (TextView) holder.getView(R.id.item_txt5);
                daoqi.setText("还剩"+item.get("Key_YHQ_DAOQ")+"天到期");

                daoqi.setTextColor(Color.parseColor("#ef5351"));
            }


        }catch (Exception e){
            CommonUtils.logException(e);
        }
    }

    /**
     * Returns one row per bean that converts without throwing; a bean that throws is logged and
     * left out. Key_Index stores the bean's position i in responseData.
     */
    public List<AdapterItem> buildItems(List<UseYhqItemBean> responseData, String curSelector) {
        List<AdapterItem> items=new ArrayList<>();
        for (int i = 0; i < responseData.size(); i++) {
            try {
                UseYhqItemBean item=responseData.get(i);

                // If several beans match, the last one wins. A null curSelector leaves
                // selectedIndex as it was.
                if(curSelector!=null&&curSelector.equals(item.getCoupon_code_id())){
                    selectedIndex=i;
                }

                AdapterItem aItem=new AdapterItem();
                aItem.valueMap.put("Key_Code_Type",item.getCoupon_code_type());
                aItem.valueMap.put("Key_Name",item.getProduct_detail_name());
                Date date=StringUtil.parseDate(item.getCoupon_expire_date(), "yyyy-MM-dd HH:mm:ss.S");
                String d=StringUtil.formatDate(date, "yyyy.MM.dd");
                aItem.valueMap.put("Key_Validity","有效期至: "+d);
                String p=CommonUtils.centsToYuan(item.getCoupon_code_discount());
                aItem.valueMap.put("Key_PRICE",p);
                aItem.valueMap.put("Key_Index",String.valueOf(i));

                // Code type 2 maps to Type_Specal and 0 or 1 to Type_All. Any other value leaves
                // Key_Type unset.
                if(item.getCoupon_code_type().equals("2")){
                    aItem.valueMap.put("Key_Type","Type_Specal");
                }
                if(item.getCoupon_code_type().equals("1")||item.getCoupon_code_type().equals("0")){
                    aItem.valueMap.put("Key_Type","Type_All");
                }

                // Product type 10 marks a course and 21 a column. Both also record the product id
                // under Product_Id.
                if(item.getProduct_type()!=null&&item.getProduct_type().equals("10")){
                    aItem.valueMap.put("Key_Course_Type","Key_Course_Type");
                    aItem.valueMap.put("Product_Id",item.getProduct_detail_id());
                }
                if(item.getProduct_type()!=null&&item.getProduct_type().equals("21")){
                    aItem.valueMap.put("Key_Course_Type","Key_Course_Specal");
                    aItem.valueMap.put("Product_Id",item.getProduct_detail_id());
                }

                // A null status throws at the check below, and the bean is skipped by the catch.
                String status=item.getStatus();

                // Coupons expiring within ten days show the remaining days.
                if(status.equals("0")||
                        status.equals("1")||
                        status.equals("2")){
                    // The count runs from now to the expiry. For example, 4 stores "4", while 0 or
                    // a negative count, as well as anything over 10, stores nothing.
                    int dis=CommonUtils.daysBetween(new Date(),StringUtil.parseDate(item.getCoupon_expire_date(), "yyyy-MM-dd HH:mm:ss.S"));
                    if(dis<=10&&dis>0)
                        aItem.valueMap.put("Key_YHQ_DAOQ",String.valueOf(dis));
                }

                items.add(aItem);

            }catch (Exception e){
                CommonUtils.logException(e);
            }
        }
        return items;
    }

    // Stagger the entry animation of the first few items.
    @Override
    public void startAnim(Animator animator, int index) {
        // The delay is set before super.startAnim runs. Indices 0 to 4 get 0, 30, 60, 90 and 120
        // ms; later items keep their existing delay.
        if (index < 5) {
            animator.setStartDelay(index * 30);
        }
        super.startAnim(animator, index);
    }
}
