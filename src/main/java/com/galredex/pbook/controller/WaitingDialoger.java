/*
 * Wraps a LoadingDialog so callers can show a waiting indicator, change its text and dismiss it.
 * The dialog is created on the first show with the current message and is reused afterwards. show
 * and dismiss log any exception instead of throwing.
 */
package com.galredex.pbook.controller;

import android.content.Context;

import com.galredex.pbook.tools.LoadingDialog;

import app.util2.CommonUtils;

public class WaitingDialoger {

    public LoadingDialog dialog;

    public Context ctx;

    public String message = "请稍等...";

    public WaitingDialoger(Context ctx) {
        this.ctx = ctx;
    }

    public void updateMessage(String message) {
        // Text changes only while the dialog is on screen. Before the first show, or after
        // dismissal, the new message is dropped and the message field is left unchanged.
        if (this.dialog != null && this.dialog.dialog.isShowing()) {
            this.dialog.setMessage(message);
        }
    }

    public void dismiss() {
        try {
            if (this.ctx == null) return;

            if (this.dialog == null) return;

            dialog.dismiss();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void show() {
        try {
            if(this.dialog == null)
                this.dialog = new LoadingDialog(ctx,this.message);
            if(!this.dialog.dialog.isShowing())
              this.dialog.show();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Because the dialog is built only once, this message reaches the screen only when this call
     * creates the dialog.
     */
    public void showWithMessage(String message){
        this.message = message;
        show();
    }
}
