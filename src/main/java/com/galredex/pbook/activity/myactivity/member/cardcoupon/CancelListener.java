/*
 * Dismisses the claim confirmation dialog when its negative button is pressed, without sending
 * anything or changing the coupon list.
 */
package com.galredex.pbook.activity.myactivity.member.cardcoupon;

import android.content.DialogInterface;

public class CancelListener implements DialogInterface.OnClickListener {
    public final CardCouponAdapter adapter;

    public CancelListener(CardCouponAdapter adapter) {
        this.adapter= adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
