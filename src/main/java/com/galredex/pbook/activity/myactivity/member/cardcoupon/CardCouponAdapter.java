/*
 * Draws each coupon row and the trailing hint row, and handles the claim button. buildItems turns
 * the server's goods list into AdapterItem maps with the keys type, candelivery, name, goodsid and
 * status. convert reads those keys to choose a layout and colors, and onCouponClick uses the same
 * keys together with the vip flag to decide whether to toast, ignore the tap or open a
 * confirmation dialog. Confirming that dialog goes through ConfirmListener to the activity's
 * submitOrder, which reloads the list.
 */
package com.galredex.pbook.activity.myactivity.member.cardcoupon;

import android.animation.Animator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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

public class CardCouponAdapter extends BaseQuickAdapter<AdapterItem, BaseViewHolder> implements IGxtConstants {
    /**
     * Internal status codes stored under the "status" key; buildItems maps an empty delivery
     * status to STATUS_GET, "0" to STATUS_GETED and "1" to STATUS_SENDED.
     */
    public static final String STATUS_GET = "Status_Get";
    public static final String STATUS_GETED = "Status_Geted";
    public static final String STATUS_SENDED = "Status_Sended";
    public static final int COLOR_RED = Color.parseColor("#d90000");
    public static final int COLOR_GRAY = Color.parseColor("#535353");
    public CardCouponActivity activity;
    /**
     * Set once in the constructor; when false, every coupon row is greyed out and the claim button
     * only shows a toast.
     */
    public boolean vip;
    public String vipPrice, vipPic;

    public CardCouponAdapter(CardCouponActivity activity, List<AdapterItem> data, boolean vip, String vipPrice, String vipPic) {
        super(R.layout.item_card_coupon, data);
        this.activity = activity;
        this.vip = vip;
        this.vipPrice = vipPrice;
        this.vipPic = vipPic;
    }

    @Override
    public void convert(BaseViewHolder holder, AdapterItem item) {
        // Rows are recycled, so both the coupon and hint containers are set explicitly for each
        // type, to avoid keeping a previous row's visibility.
        if (item.get("type") != null) {
            if (item.get("type").equals("-1")) {
                holder.getView(R.id.ll_coupon).setVisibility(View.GONE);
                holder.getView(R.id.ll_card_coupon_hint).setVisibility(View.VISIBLE);
            }
            if (item.get("type").equals("1")) {
                holder.getView(R.id.ll_coupon).setVisibility(View.VISIBLE);
                holder.getView(R.id.ll_card_coupon_hint).setVisibility(View.GONE);
            }
        }
        // 我的卡券
        if (item.get("type") != null) {
            if (item.get("type").equals("1")) {
                LinearLayout llCoupon = holder.getView(R.id.ll_coupon);
                TextView tvCouponName = holder.getView(R.id.tv_coupon_name);
                TextView tvBtn = holder.getView(R.id.tv_btn);
                // Styling is skipped when no status was stored, which happens for any delivery
                // status other than empty, "0" or "1".
                if (CommonUtils.isNotEmptyStr(item.get("status"))) {
                    tvCouponName.setText(item.get("name"));
                    if (item.get("status").equals(STATUS_GET)) {
                        llCoupon.setBackgroundResource(R.drawable.bg_card_coupon_un);
                        tvBtn.setBackgroundResource(R.drawable.bg_btn_radius_50px_ffffff);
                        tvBtn.setText("领取");
                        tvBtn.setTextColor(mContext.getResources().getColor(R.color.yhq_green));
                    }
                    if (item.get("status").equals(STATUS_GETED)) {
                        llCoupon.setBackgroundResource(R.drawable.bg_card_coupon_ed);
                        tvBtn.setBackgroundResource(R.drawable.bg_btn_radius_50px_c2c2c2);
                        tvBtn.setText("已领取");
                        tvBtn.setTextColor(mContext.getResources().getColor(R.color.pub_color_c2c2c2));
                    }
                    if (item.get("status").equals(STATUS_SENDED)) {
                        llCoupon.setBackgroundResource(R.drawable.bg_card_coupon_ed);
                        tvBtn.setText("已发放");
                        tvBtn.setBackgroundResource(R.drawable.bg_btn_radius_50px_c2c2c2);
                        tvBtn.setTextColor(mContext.getResources().getColor(R.color.pub_color_c2c2c2));
                    }
                }
                // Runs after the status styling and overrides only the colors and backgrounds, so
                // an unclaimable STATUS_GET row keeps the "领取" text but is grey.
                if (item.get("candelivery").equals("-1")) {
                    // 是否可以领取，1:是，-1:否
                    llCoupon.setBackgroundResource(R.drawable.bg_card_coupon_ed);
                    tvBtn.setBackgroundResource(R.drawable.bg_btn_radius_50px_c2c2c2);
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.pub_color_c2c2c2));
                }
                // Non-VIP users get the same grey override on every coupon row, whatever its
                // status or candelivery value.
                if (!vip) {
                    // 未开通会员
                    llCoupon.setBackgroundResource(R.drawable.bg_card_coupon_ed);
                    tvBtn.setBackgroundResource(R.drawable.bg_btn_radius_50px_c2c2c2);
                    tvBtn.setTextColor(mContext.getResources().getColor(R.color.pub_color_c2c2c2));
                }
            }
        }

        // The listener is set on every row, the hint row included, and each time a row is bound so
        // that it always points at the current item.
        holder.getView(R.id.tv_btn).setOnClickListener(v -> onCouponClick(item, v));
    }

    /**
     * Decides what a tap means. A non-VIP user gets a toast only when a VIP price was passed,
     * otherwise nothing happens. For a VIP, a type "1" row in STATUS_GET opens the confirmation
     * dialog unless candelivery is "-1", in which case the tap is ignored. Any other row shows the
     * "already claimed" toast.
     */
    private void onCouponClick(AdapterItem item, View v) {
        if (!vip) {
            if (!TextUtils.isEmpty(vipPrice)) {
                ToastUtil.show(activity, "您还未开通会员");
            }
            return;
        }
        if (item.get("type") != null && item.get("type").equals("1")
                && CommonUtils.isNotEmptyStr(item.get("status"))
                && item.get("status").equals(STATUS_GET)) {
            if (item.get("candelivery").equals("-1")) {
                // 可领取状态，1:可领取，-1：不可领取
                return;
            }
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.setTitle(R.string.prompt);
            builder.setMessage("领取后不可以修改，确认领取么?");
            // The item is captured so that confirming submits this row's goodsid and not the
            // goodsid of whichever row is on screen later.
            builder.setPositiveButton(R.string.confirm, new ConfirmListener(this, item));
            builder.setNegativeButton(R.string.cancel, new CancelListener(this));
            builder.create().show();
        } else {
            CommonUtils.showToast("券已领取过");
        }
    }

    /**
     * Returns an empty list for a null bean or null data. Each entry becomes one item, and an
     * entry that throws is logged and skipped, so the result can be shorter than the input.
     */
    public List<AdapterItem> buildItems(Ans4GetBenifitsGoodsBean bean) {
        List<AdapterItem> _items = new ArrayList<>();
        if (bean == null) {
            return _items;
        }
        if (bean.getRlt_data() == null) {
            return _items;
        }
        if (bean.getRlt_data() == null) {
            return _items;
        }
        for (int i = 0; i < bean.getRlt_data().size(); i++) {
            try {
                GetBenifitsGoodsItemBean item = bean.getRlt_data().get(i);
                AdapterItem adapterItem = new AdapterItem();
                // Only a self_type of exactly "-1" marks the hint row; every other value, null
                // included, becomes a coupon row of type "1".
                if (CommonUtils.isNotEmptyStr(item.getSelf_type()) && item.getSelf_type().equals("-1")) {
                    adapterItem.valueMap.put("type", "-1");
                } else {
                    adapterItem.valueMap.put("type", "1");
                }
                // Stored as a string flag, "1" or "-1", because convert and onCouponClick compare
                // it as text.
                if (item.isCanDelivery()) {
                    adapterItem.valueMap.put("candelivery", "1");
                } else {
                    adapterItem.valueMap.put("candelivery", "-1");
                }

                if (CommonUtils.isNotEmptyStr(item.getGoods_name())) {
                    adapterItem.valueMap.put("name", item.getGoods_name());
                } else {
                    // Missing names and ids are stored as "" rather than left out, so later reads
                    // never get null for these keys.
                    adapterItem.valueMap.put("name", "");
                }
                if (CommonUtils.isNotEmptyStr(item.getGoods_id())) {
                    adapterItem.valueMap.put("goodsid", item.getGoods_id());
                } else {
                    adapterItem.valueMap.put("goodsid", "");
                }

                // A non-empty delivery status that is neither "0" nor "1" leaves no status key at
                // all, and such a row gets no status styling.
                if (CommonUtils.isNotEmptyStr(item.getDelivery_status())) {
                    if (item.getDelivery_status().equals("0")) {
                        adapterItem.valueMap.put("status", STATUS_GETED);
                    }
                    if (item.getDelivery_status().equals("1")) {
                        adapterItem.valueMap.put("status", STATUS_SENDED);
                    }
                } else {
                    adapterItem.valueMap.put("status", STATUS_GET);
                }
                _items.add(adapterItem);
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
        return _items;
    }

    /**
     * Staggers the entry animation for the first five rows: index 3 starts 90 ms late. Rows from
     * index 5 onward keep the delay set by the base class.
     */
    @Override
    public void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);
        if (index < 5) {
            anim.setStartDelay(index * 30);
        }
    }
}
