/*
 * Draws member ticket rows from AdapterItem string maps and handles claiming a ticket. buildItems
 * turns each reply bean into a map with the keys type, couponCode, candelivery, name, goodsid and
 * status. convert reads those keys: type "-1" shows the info block and "1" shows a ticket, styled
 * green or gray from status, candelivery and isVip. Tapping a claimable ticket's button asks for
 * confirmation and then calls activity.receiveTicket, which refreshes the shared list.
 */
package com.galredex.pbook.activity.myactivity.member.memberticket;

import android.animation.Animator;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.customerbean.AdapterItem;
import com.galredex.pbook.bean.member.Ans4GetBenifitsGoodsBean;
import com.galredex.pbook.bean.member.GetBenifitsGoodsItemBean;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.CustomDialog;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import app.util2.CommonUtils;

public class MemberTickerAdapter extends BaseQuickAdapter<AdapterItem, BaseViewHolder>
        implements IGxtConstants {

    public MemberTickerActivity activity;

    /**
     * When false, every ticket row is drawn gray and the button refuses to claim.
     */
    public boolean isVip;

    /**
     * Used only to decide whether a non-VIP tap shows the not-a-member toast.
     */
    public String vipPrice;

    public String vipPic;

    public MemberTickerAdapter(MemberTickerActivity tickerActivity, List<AdapterItem> itemList, boolean isVip, String vipPrice, String vipPic) {
        super(R.layout.item_memberticket, itemList);
        activity = tickerActivity;
        this.isVip = isVip;
        this.vipPrice = vipPrice;
        this.vipPic = vipPic;
    }

    @Override
    public void convert(BaseViewHolder holder, final AdapterItem item) {
        // -1 为末尾的说明项，1 为卡券项
        if (item.get("type") != null) {
            if (item.get("type").equals("-1")) {
                holder.getView(R.id.ticket_lay).setVisibility(View.GONE);
                holder.getView(R.id.ticketinfo_lay).setVisibility(View.VISIBLE);
            }
            if (item.get("type").equals("1")) {
                holder.getView(R.id.ticket_lay).setVisibility(View.VISIBLE);
                holder.getView(R.id.ticketinfo_lay).setVisibility(View.GONE);
            }
        }
        TextView codeTxt = (TextView) holder.getView(R.id.tv_coupon_code);
        // Empty codes hide the label, but the copy listener below is still attached.
        if (TextUtils.isEmpty(item.get("couponCode"))) {
            codeTxt.setVisibility(View.GONE);
        } else {
            codeTxt.setVisibility(View.VISIBLE);
            codeTxt.setText(item.get("couponCode"));
        }
        if (item.get("type") != null && item.get("type").equals("1")) {
            ImageView img_bg = (ImageView) holder.getView(R.id.img_bg);
            TextView txt_name = (TextView) holder.getView(R.id.ticket_name);
            TextView txt_getticket = (TextView) holder.getView(R.id.txt_getticket);
            RelativeLayout btn_getticket = (RelativeLayout) holder.getView(R.id.btn_getticket);
            // Status is missing when delivery_status was neither "0" nor "1", e.g. "2"; the name
            // and status styling are then skipped for that row.
            if (CommonUtils.isNotEmptyStr(item.get("status"))) {
                txt_name.setText(item.get("name"));//名字
                // 根据逻辑，状态分为可领取和不可领取，不可领取则另一个则不显示或显示为灰色
                if (item.get("status").equals(STATUS_GET)) {
                    img_bg.setImageResource(R.drawable.green_memberticket);
                    btn_getticket.setBackgroundResource(R.drawable.unget_memberticket);
                    txt_getticket.setText("立即领取");
                    txt_getticket.setTextColor(RED_COLOR);
                }
                if (item.get("status").equals(STATUS_GETED)) {
                    img_bg.setImageResource(R.drawable.gray_memberticket);
                    btn_getticket.setBackgroundResource(R.drawable.geted_memberticket);
                    txt_getticket.setText("已领取");
                    txt_getticket.setTextColor(GRAY_COLOR);
                }
                if (item.get("status").equals(STATUS_SENDED)) {
                    img_bg.setImageResource(R.drawable.gray_memberticket);
                    btn_getticket.setBackgroundResource(R.drawable.geted_memberticket);
                    txt_getticket.setText("已发放");
                    txt_getticket.setTextColor(GRAY_COLOR);
                }
            }
            // candelivery 为 -1 表示不可领取，显示为灰色
            if (item.get("candelivery").equals("-1")) {
                img_bg.setImageResource(R.drawable.gray_memberticket);
                btn_getticket.setBackgroundResource(R.drawable.geted_memberticket);
                txt_getticket.setTextColor(GRAY_COLOR);
            }

            // Applied last, so for a non-VIP user every ticket row is gray whatever its status.
            if(!isVip){
                img_bg.setImageResource(R.drawable.gray_memberticket);
                btn_getticket.setBackgroundResource(R.drawable.geted_memberticket);
                txt_getticket.setTextColor(GRAY_COLOR);
            }
        }
        codeTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.get("couponCode"));
                ToastUtil.show(activity, "已复制到剪贴板");
            }
        });
        //领取卡券
        holder.getView(R.id.btn_getticket).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-VIP tap never claims; the toast appears only when vipPrice is non-empty,
                // so with an empty price the tap does nothing.
                if (!isVip) {
                    if(!TextUtils.isEmpty(vipPrice)){
                        ToastUtil.show(activity, "您还未开通会员");
                    }
                    return;
                }
                // Only a ticket row whose status is STATUS_GET can go on to confirm. Any other
                // tap, including a row with no status, shows the already-claimed toast.
                if (item.get("type") != null && item.get("type").equals("1")
                        && CommonUtils.isNotEmptyStr(item.get("status"))
                        && item.get("status").equals(STATUS_GET)) {//领取卡券
                    // A blocked ticket returns silently, with no toast.
                    if (item.get("candelivery").equals("-1")) {//不可领取
                        return;
                    }
                    CustomDialog.Builder builder = new CustomDialog.Builder(activity);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage("领取后不可以修改，确认领取么?");
                    // Confirming claims by goods id through the activity, which reloads the list
                    // on success, and then closes the dialog.
                    builder.setPositiveButton(R.string.confirm, (dialog, which) -> confirmGetTicket(item, dialog, which));
                    builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                } else {
                    CommonUtils.showToast("券已领取过");
                }
            }

            private void confirmGetTicket(AdapterItem item, DialogInterface dialog, int which) {
                activity.receiveTicket(item.get("goodsid"));
                dialog.dismiss();
            }
        });
    }

    /**
     * Internal status values written by buildItems and compared in convert; they are not the
     * server's codes.
     */
    public static final String STATUS_GET = "Status_Get",//未领取
            STATUS_GETED = "Status_Geted",//已领取
            STATUS_SENDED = "Status_Sended";//已发放

    /**
     * Builds one map per reply bean. An exception on one entry is logged and that entry is
     * skipped, so the rest still appear.
     */
    public List<AdapterItem> buildItems(Ans4GetBenifitsGoodsBean l1) {
        List<AdapterItem> aList = new ArrayList<AdapterItem>();
        // A null body or null data yields an empty list rather than null.
        if (l1 == null
                || l1.getRlt_data() == null
                || l1.getRlt_data() == null) {
            return aList;
        }// end if
        for (int i = 0; i < l1.getRlt_data().size(); i++) {
            try {
                GetBenifitsGoodsItemBean vo =
                        l1.getRlt_data()
                                .get(i);
                AdapterItem item = new AdapterItem();
                // Only self_type "-1", the sentinel appended by the activity, becomes the info
                // row; every other entry becomes a ticket.
                if (CommonUtils.isNotEmptyStr(vo.getSelf_type())
                        && vo.getSelf_type().equals("-1")) {
                    item.valueMap.put("type", "-1");
                } else {
                    item.valueMap.put("type", "1");
                }

                item.valueMap.put("couponCode",vo.getCoupon_code_str());

                // Stored as "1" or "-1" strings, because convert and the click handler compare
                // against "-1".
                if (vo.isCanDelivery()) {
                    item.valueMap.put("candelivery", "1");
                } else {
                    item.valueMap.put("candelivery", "-1");
                }
                if (CommonUtils.isNotEmptyStr(vo.getGoods_name())) {
                    item.valueMap.put("name", vo.getGoods_name());
                } else {
                    item.valueMap.put("name", "");
                }
                if (CommonUtils.isNotEmptyStr(vo.getGoods_id())) {
                    item.valueMap.put("goodsid", vo.getGoods_id());
                } else {
                    item.valueMap.put("goodsid", "");
                }
                // Delivery status "0" maps to claimed and "1" to sent, while null or empty means
                // unclaimed; e.g. "2" adds no status key at all.
                if (CommonUtils.isNotEmptyStr(vo.getDelivery_status())) {
                    if (vo.getDelivery_status().equals("0")) {
                        item.valueMap.put("status", STATUS_GETED);
                    }

                    if (vo.getDelivery_status().equals("1")) {
                        item.valueMap.put("status", STATUS_SENDED);
                    }
                } else

                {
                    item.valueMap.put("status", STATUS_GET);
                }
                aList.add(item);
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }

        return aList;
    }


    @Override
    public void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        if (index < 5) {
            anim.setStartDelay(index * 30);
        }
    }





    /**
     * Parsed once at class load and shared by all rows for the label text colours.
     */
    public static final int RED_COLOR = Color.parseColor("#d90000");
    public static final int GRAY_COLOR = Color.parseColor("#535353");

}
