/*
 * Handles the positive button of the claim dialog: it asks the adapter's activity to order the
 * captured row's goodsid, which posts the claim and reloads the list on success, then dismisses
 * the dialog.
 */
package com.galredex.pbook.activity.myactivity.member.cardcoupon;

import android.content.DialogInterface;

import com.galredex.pbook.bean.customerbean.AdapterItem;

public class ConfirmListener implements DialogInterface.OnClickListener {
    public final CardCouponAdapter adapter;
    public final AdapterItem item;

    public ConfirmListener(CardCouponAdapter adapter, AdapterItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.activity.submitOrder(item.get("goodsid"));
        dialog.dismiss();
    }
}
