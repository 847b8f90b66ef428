/*
 * Starts a purchase for the specol item whose details the host page supplies, and requires a
 * cached login first, sending the user to the login screen when there is none. Items whose
 * specol_type is "2" are ordered at once through the owned SpecolOrderNetDoer, which calls back
 * into this class for the item id, name and activity. Every other type opens
 * SpecolordersureActivity with the item's fields as extras.
 */
package com.galredex.pbook.activity.specol;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.activity.specol.ordersure.SpecolordersureActivity;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.bean.activity.specol.SpecolDetailItemBean;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.entity.LoginBackVo;

import login.LoginNavigator;
import app.user.GxtCacheHelper;

/**
 * 购买业务处理者
 */
public class SpecolBuyDoer extends BaseDoer implements SpecolOrderNetDoer.SpecolPayHost {


    /**
     * Supplies the bound detail bean; every getSpecolDetail() call here expects the host to
     * already hold detail data when a purchase starts.
     */
    public SpecolBuyHost host;
    /**
     * Built with this object as its SpecolPayHost, so its order request reads the id and name back
     * through getSpecolId and getSpecolName.
     */
    public SpecolOrderNetDoer payDoer;


    public SpecolBuyDoer(SpecolBuyHost host) {
        super(host);
        this.host = host;
        payDoer = new SpecolOrderNetDoer(this);
    }

    /**
     * The detail argument is not read; all values come from host.getSpecolDetail(). Type "2" is
     * the one the detail page labels as a free purchase, so it skips the confirmation page and
     * posts the order directly; getSpecol_type() must be non-null for the equals call.
     */
    public void startBuy(Ans4SpecoldetailsBean detail){
        LoginBackVo user = GxtCacheHelper.getLoginInfo();
        if (user == null){
            // Returns right after starting login, so no order or page is started without a cached
            // user.
            host.showLogin();
            LoginNavigator.toLogin(jjBaseContext);
            return;
        }

        if(host.getSpecolDetail().getSpecol_type().equals("2")){
            payDoer.init();
        } else {
            Intent intent = new Intent(jjBaseContext, SpecolordersureActivity.class);
            intent.putExtra("courseid", host.getSpecolDetail().getSpecol_id());
            intent.putExtra("imgpic", host.getSpecolDetail().getSpecol_detail_pic());
            intent.putExtra("coursename", host.getSpecolDetail().getSpecol_name());
            intent.putExtra("feetype", host.getSpecolDetail().getSpecol_type());
            intent.putExtra("packageinfo", host.getSpecolDetail().getIs_delivery());
            intent.putExtra("specol_list_price",host.getSpecolDetail().getSpecol_list_price());
            intent.putExtra("specol_price",host.getSpecolDetail().getSpecol_price());
            intent.putExtra("vipdiscount", host.getSpecolDetail().getVip_discount());
            //传递当前页面带来的intentbean
            if(jjBaseContext.getIntent().hasExtra("intentbean")){
                intent.putExtra("intentbean", (IntentBean) jjBaseContext.getIntent().getSerializableExtra("intentbean"));
            }

            jjBaseContext.startActivity(intent);
        }
    }

    /**
     * Same flow as startBuy, but the confirmation page gets no vipdiscount or intentbean extras.
     */
    @Override
    public void init() {

        //判断是否登录
        LoginBackVo user = GxtCacheHelper.getLoginInfo();

        if (user == null){
            host.showLogin();
            LoginNavigator.toLogin(jjBaseContext);
            return;
        }

        if(host.getSpecolDetail().getSpecol_type().equals("2")){
            payDoer.init();
        } else {
            Intent intent = new Intent(jjBaseContext, SpecolordersureActivity.class);
            intent.putExtra("courseid", host.getSpecolDetail().getSpecol_id());
            intent.putExtra("imgpic", host.getSpecolDetail().getSpecol_detail_pic());
            intent.putExtra("coursename", host.getSpecolDetail().getSpecol_name());
            intent.putExtra("feetype", host.getSpecolDetail().getSpecol_type());
            intent.putExtra("packageinfo", host.getSpecolDetail().getIs_delivery());
            intent.putExtra("specol_list_price",host.getSpecolDetail().getSpecol_list_price());
            intent.putExtra("specol_price",host.getSpecolDetail().getSpecol_price());

            jjBaseContext.startActivity(intent);
        }


    }


    @Override
    public String getSpecolId() {
        return host.getSpecolDetail().getSpecol_id();
    }

    @Override
    public Activity onGetContext() {
        return jjBaseContext;
    }

    @Override
    public String getSpecolName() {
        return host.getSpecolDetail().getSpecol_name();
    }

    /**
     * Implemented by the page-level doer that owns the detail data; showLogin is called just
     * before LoginNavigator opens the login screen.
     */
    public static interface SpecolBuyHost extends IBaseListener {
        Courepackage getCoursePackage();

        void showLogin();

        SpecolDetailItemBean getSpecolDetail();
    }

}
