/*
 * Shows a coupon screen once to a user whose cached login is marked as new. checkNewUser reads the
 * cached login, requestYhq posts a coupon request, and the callback handleYhqResult opens
 * YHQRegisterActivity when the reply lists at least one model. After opening the screen, the
 * callback rewrites the cached flag, so later calls to checkNewUser stop at the first test.
 */
package com.galredex.pbook.controller.yhq;

import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.activity.myactivity.yhq.yhqregister.YHQRegisterActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.yhq.Ans4GetYhqBean;
import com.galredex.pbook.bean.activity.yhq.Ask4GetYhqBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;

/**
 * @说明: 优惠券的控制器
 *
 */
public class YhqRegister implements IGxtConstants {
    public YhqRegister(Context context){
        this.context = context;
    }
    public Context context;
    public void checkNewUser() {
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        // Goes on only when the cached login exists and its is_newuser value is exactly the string
        // "1"; a null value, any other value, or the "-1" written after a shown coupon returns
        // without a request.
        if (loginBackVo == null || loginBackVo.getIs_newuser() == null
                || !loginBackVo.getIs_newuser().equals("1")
                ) {
            return;
        }
        requestYhq(loginBackVo);
    }

    /**
     * 是否弹优惠券
     */
    public final void requestYhq(final LoginBackVo loginBackVo) {
        try {
            // The reply arrives in the callback; anything thrown while building or posting the
            // request is logged here and does not reach the caller.
            Ask4GetYhqBean api = new Ask4GetYhqBean();
            CommonUtils.stringHelper.postJson( api, (url, response,error, tag) -> {
                handleYhqResult( loginBackVo, url,response, error,tag);
            });
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    private void handleYhqResult(LoginBackVo loginBackVo, String url, Response response, NetErrorBean error, Object tag) {

        // The error and tag arguments are not read; a null response skips the branch, so a failed
        // request shows nothing and leaves the new-user flag as it was.
        Ans4GetYhqBean ans4GetYhqBean = (Ans4GetYhqBean) response;
        if (ans4GetYhqBean != null
                && ans4GetYhqBean.getRlt_data() != null
                && ans4GetYhqBean.getRlt_data().getModel_list() != null
                && ans4GetYhqBean.getRlt_data().getModel_list().size() > 0
                ) {
            Intent intent = new Intent(context, YHQRegisterActivity.class);
            // NEW_TASK lets the activity start from a Context that is not itself an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            // Marking the user with "-1" and saving it makes the coupon screen appear at most once
            // per cached login.
            loginBackVo.setIs_newuser("-1");
            GxtCacheHelper.saveLoginInfo(loginBackVo);
        }
    }
}
