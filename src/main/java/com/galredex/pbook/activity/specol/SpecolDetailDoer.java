/*
 * Wires the specol detail page's buttons and keeps the loaded detail bean that the purchase logic
 * reads. init must run before use: it fetches the buttons from the host, creates a SpecolBuyDoer
 * with this object as its SpecolBuyHost, and sets click handlers for the tab page, buying and the
 * customer service popup. bindDetail stores the server answer and sets the buy label, after which
 * getSpecolDetail serves its rlt_data to the buy doer. Static helpers format integer prices
 * divided by 100 and pick the cheapest package from a list.
 */
package com.galredex.pbook.activity.specol;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.bean.activity.specol.Ans4SpecoldetailsBean;
import com.galredex.pbook.bean.activity.specol.SpecolDetailItemBean;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.List;

import app.config.AppConfig;
import login.LoginNavigator;
import app.ui2.CustomerServicePopup;
import ui.ClickListener;
import app.user.GxtCacheHelper;

/**
 * 详情页处理者
 */
public class SpecolDetailDoer extends BaseDoer implements SpecolBuyDoer.SpecolBuyHost {

    /**
     * Set by bindDetail or setDetailBean; getSpecolDetail and the pay button's handler dereference
     * it, so a click before data is bound throws.
     */
    public Ans4SpecoldetailsBean detailBean;
    public SpecolDetailHost host;
    public SpecolBuyDoer buyDoer;
    public TextView payButton;
    public TextView buyButton;
    public ImageView serviceButton;


    public SpecolDetailDoer(SpecolDetailHost host) {
        super(host);
        this.host = host;
    }

    @Override
    public void init() {
        //获取按钮
        serviceButton = host.getServiceButton();
        payButton = host.getPayButton();
        buyButton = host.getBuyButton2();

        //创建购买相关业务处理者
        buyDoer = new SpecolBuyDoer(this);

        // Requires a cached login; otherwise the host is told, the login screen opens and the tab
        // page is not started.
        payButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                //判断是否登录
                LoginBackVo user = GxtCacheHelper.getLoginInfo();
                if (user == null) {
                    host.showLogin();
                    LoginNavigator.toLogin(getActivity(SpecolDetailDoer.this));
                } else {
                    SpecolTabAcitivity.start(getPayActivity(SpecolDetailDoer.this), detailBean.getRlt_data().getSpecol_id(), detailBean.getRlt_data().getSpecol_name(), "1");
                }
            }
        });

        buyButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {

                //下单
                buyDoer.startBuy(detailBean);
            }
        });

        // Anchors the popup to the customerservice view of the doer's activity, at bottom centre
        // with no offset.
        serviceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //显示客服
                new CustomerServicePopup(host.onGetContext(), null).showAtLocation((View) getServiceActivity(SpecolDetailDoer.this).findViewById(R.id.customerservice), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    /**
     * 绑定详情数据
     *
     * */
    public void bindDetail(Ans4SpecoldetailsBean detail){
        detailBean = detail;

        // Type "2" gets the free purchase label and any other type the plain buy label, matching
        // the branch SpecolBuyDoer.startBuy takes on the same type.
        if(detail.getRlt_data().getSpecol_type().equals("2")){
            host.getBuyButton2().setText("免费购买");

        }else{
            String specIl_price = formatPrice(detail.getRlt_data().getSpecol_price());
            host.getBuyButton2().setText("购买");

        }
    }


    //================= 与页面相关的辅助方法
    public static Activity getActivity(SpecolDetailDoer doer){
        // All three helpers return the doer's context; the anonymous listeners pass
        // SpecolDetailDoer.this to reach it.
        return doer.jjBaseContext;
    }

    public static Activity getPayActivity(SpecolDetailDoer doer){
        return doer.jjBaseContext;
    }

    public static Activity getServiceActivity(SpecolDetailDoer doer){
        return doer.jjBaseContext;
    }

    //================= 以下为SpecolBuyDoer回调所有实现
    @Override
    public void showLogin() {
        host.showLogin();
    }

    @Override
    public SpecolDetailItemBean getSpecolDetail() {
        // Hands the buy doer the item part of the bound answer, so detailBean must be bound first.
        return detailBean.getRlt_data();
    }

    @Override
    public Activity onGetContext() {
        return host.onGetContext();
    }

    @Override
    public Courepackage getCoursePackage() {
        // No package is tied to this page, so callers receive null.
        return null;
    }



    //================= 以下为一系列常用方法
    /**
     * 格式化套餐价格
     */
    public static String formatListPrice(List<Courepackage> packages) {
        // cheapIndex holds the lowest parsed package_listprice seen so far, with -1 meaning none
        // yet; list prices "2500" then "1999" leave 1999, which becomes 19.99 before rounding.
        // Each list price must parse as an int, and an empty list returns "".
        int cheapIndex = -1;

        for (Courepackage cp : packages) {
            if (cheapIndex == -1 || cheapIndex > Integer.valueOf(cp.getPackage_listprice())) {
                cheapIndex = Integer.valueOf(cp.getPackage_listprice());
            }
        }

        if (cheapIndex == -1) {
            return "";
        }

        //折合成普通价格
        double realprice = (double) cheapIndex / 100;
        return "¥" + String.valueOf(AppConfig.roundTo2Decimals(realprice));
    }


    /**
     * 格式化价格
     */
    public static String formatPrice(String price) {

        // price must parse as an int or NumberFormatException is thrown; "-1" yields "" and "2550"
        // yields 25.5 before rounding.
        int intPrice = Integer.valueOf(price);
        if (intPrice == -1) {
            return "";
        }

        //折合成普通价格
        double realprice = (double) intPrice / 100;
        return "¥" + String.valueOf(AppConfig.roundTo2Decimals(realprice));
    }

    /**
     * 获取最便宜的套餐
     */
    public static Courepackage getCheapestPackage(List<Courepackage> packages) {
        // Compares package_price, not the list price formatListPrice uses; the strict > keeps the
        // first of equal prices, so "300", "200", "200" pick index 1. An empty list returns null.
        int cheapIndex = -1;
        for (int i = 0; i < packages.size(); i++) {
            if (cheapIndex == -1 || Integer.valueOf(packages.get(cheapIndex).getPackage_price()) > Integer.valueOf(packages.get(i).getPackage_price())) {
                cheapIndex = i;
            }
        }

        if (cheapIndex != -1 && cheapIndex < packages.size()) {
            return packages.get(cheapIndex);
        } else {
            return null;
        }
    }

    /**
     * 获取最便宜的套餐序号
     */
    public static int indexOfCheapestPackage(List<Courepackage> packages) {
        // Same scan as getCheapestPackage, but returns the position, or -1 for an empty list.
        int cheapIndex = -1;
        for (int i = 0; i < packages.size(); i++) {
            if (cheapIndex == -1 || Integer.valueOf(packages.get(cheapIndex).getPackage_price()) > Integer.valueOf(packages.get(i).getPackage_price())) {
                cheapIndex = i;
            }
        }

        if (cheapIndex != -1 && cheapIndex < packages.size()) {
            return cheapIndex;
        } else {
            return -1;
        }
    }


    public void setDetailBean(Ans4SpecoldetailsBean detailBean) {
        this.detailBean = detailBean;
    }





    /**
     * Implemented by the detail activity that owns the button views; init reads each of them once.
     */
    public static interface SpecolDetailHost extends IBaseListener {

        void showLogin();

        TextView getPayButton();

        TextView getBuyButton2();

        ImageView getServiceButton();

        @Override
        Activity onGetContext();

    }

}
