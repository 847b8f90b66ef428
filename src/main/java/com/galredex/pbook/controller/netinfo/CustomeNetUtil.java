/*
 * Shows a toast for a failed network call, using the given error text, or a fixed network-error
 * message when that text is empty.
 */
package com.galredex.pbook.controller.netinfo;

import android.content.Context;

import toast.ToastUtil;

import app.util2.StringUtil;

public class CustomeNetUtil {
    /**
     * 公用的网络失败处理
     *
     * @param res_code
     * @param error
     * @param mcontext
     */
    public static void doNetFailure(String res_code, String error, Context mcontext) {

        // The switch has only a default branch, so res_code never changes the message. It must
        // still be non-null, because switching on a null String throws NullPointerException.
        switch (res_code) {
            default:
                if(StringUtil.isNotEmpty(error)){
                    ToastUtil.show(mcontext,error);
                }else {
                    ToastUtil.show(mcontext,"网络异常，请稍后再试");
                }
                break;
        }
    }
}
