/*
 * Places specol orders and follows each answer until the user reaches the course tab, a waiting
 * page or payment. postOrder posts the order with user, device and delivery fields to
 * /specol/specolorder.json; init sends it with an empty address for direct orders, while
 * submitOrder first sets submitting so later steps know the confirmation page placed it. Every
 * outcome goes into onSuccessAfterNet or onFailuerAfterNet, keyed by interface name. A status
 * other than "1" or "3" triggers an order query through netInfoDoer, and an unpaid answer leads,
 * when submitting, to requestServicePay and then OrderPayActivity.
 */
package com.galredex.pbook.activity.specol;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.activity.specol.ordersure.SpecolordersureActivity;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.course.OrderAddressBean;
import com.galredex.pbook.bean.home.Query4CourseCancleBean;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.controller.netinfo.SpecolNetInfoDoer;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.entity.LoginBackVo;

import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import toast.ToastUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 课程购买网络请求者
 */
public class SpecolOrderNetDoer extends BaseDoer implements INetinfoListener {


    /**
     * Gives the item id sent with the order, and the id and name used when opening the course tab.
     */
    public SpecolPayHost host;
    public NetAskAnsDoer askAnsDoer;
    public SpecolNetInfoDoer netInfoDoer;
    /**
     * True only after submitOrder and reset by init; it decides whether an unpaid order goes to
     * payment or to the waiting and cancel path.
     */
    public boolean submitting = false; //是否正在提交订单

    public SpecolOrderNetDoer(SpecolPayHost host) {
        super(host);
        this.host = host;
        // Both helpers are built with this object, whose callbacks handle the qryspecolorder and
        // cancleorder interface names.
        askAnsDoer = new NetAskAnsDoer(this);
        netInfoDoer = new SpecolNetInfoDoer(this);
    }

    public void submitOrder(OrderAddressBean contact){
        try{
            // Set before posting so it is already true when the response callback reads it.
            submitting = true;
            postOrder(contact);
        } catch (Exception e){
            onFailuerAfterNet("/specol/specolorder.json", "-10", "网络异常", null);
        }
    }

    /**
     * Any exception while reading the cached user, building the JSON or sending is reported as a
     * network failure for this interface, so the caller sees a toast rather than a crash.
     */
    public final void postOrder(OrderAddressBean contact){
        try {
            // 获取当前用户登录信息
            LoginBackVo user = GxtCacheHelper.getLoginInfo();

            JSONObject jsonobj = new JSONObject();
            jsonobj.put("customer_phone", user.getCustomer_phone());
            jsonobj.put("customer_id", user.getCustomer_id());
            jsonobj.put("version", AppConfig.getServerUrl());
            jsonobj.put("os_type", DeviceUtils.getDeviceType());
            jsonobj.put("is_encrypt","1");

            jsonobj.put("specol_id",host.getSpecolId());

            // Empty delivery and region fields are sent as "", so each of those keys is always
            // present in the request.
            if (!StringUtil.isEmpty(contact.delivery_phone)) {
                jsonobj.put("delivery_phone", contact.delivery_phone);
            } else {
                jsonobj.put("delivery_phone", "");
            }
            if (!StringUtil.isEmpty(contact.delivery_name)) {
                jsonobj.put("delivery_name", contact.delivery_name);
            } else {
                jsonobj.put("delivery_name", "");
            }
            if (!StringUtil.isEmpty(contact.delivery_address)) {
                jsonobj.put("delivery_address", contact.delivery_address);
            } else {
                jsonobj.put("delivery_address", "");
            }
            if (!StringUtil.isEmpty(contact.delivery_post)) {
                jsonobj.put("delivery_post", contact.delivery_post);
            } else {
                jsonobj.put("delivery_post", "");
            }

            // Unlike the other fields, an empty coupon code leaves the key out entirely.
            if (!StringUtil.isEmpty(contact.coupon_code_str)) {
                jsonobj.put("coupon_code_str", contact.coupon_code_str);
            }

            if (!StringUtil.isEmpty(contact.province_code)) {
                jsonobj.put("province_code", contact.province_code);
            } else {
                jsonobj.put("province_code", "");
            }
            if (!StringUtil.isEmpty(contact.city_code)) {
                jsonobj.put("city_code", contact.city_code);
            } else {
                jsonobj.put("city_code", "");
            }
            if (!StringUtil.isEmpty(contact.district_code)) {
                jsonobj.put("district_code", contact.district_code);
            } else {
                jsonobj.put("district_code", "");
            }

            String last = jsonobj.toString();
            // Unwraps string values that hold JSON objects and drops every backslash, so a value
            // like "x":"{\"a\":1}" is sent as "x":{"a":1}. A backslash inside any other value is
            // removed too.
            last=last.replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("/specol/specolorder.json",last, new PostResultListener<Object>(){
                @Override
                public void postFileResult(Object result, String requesturl,
                                           String fakedata) {

                    try {
                        // Only a trimmed rlt_code of "00" counts as success, and rlt_data is
                        // passed on as a string status; otherwise the server's rlt_msg is shown
                        // when present.
                        if(((JSONObject) result).getString("rlt_code").trim().equals("00")){
                            String activityStatus = ((JSONObject) result).getString("rlt_data");
                            onSuccessAfterNet("/specol/specolorder.json", activityStatus, null);
                        } else {
                            if (((JSONObject) result).has("rlt_msg")){
                                String message = ((JSONObject) result).getString("rlt_msg");
                                onFailuerAfterNet("/specol/specolorder.json", "-10", message, null);
                            } else {
                                onFailuerAfterNet("/specol/specolorder.json", "-10", "服务器响应失败，请稍后再试~", null);
                            }
                        }

                    } catch (Exception e) {
                        // If reporting the failure throws, it is reported once more; a second
                        // throw leaves this callback.
                        try {
                            onFailuerAfterNet("/specol/specolorder.json", "-10", "网络异常", null);
                        } catch (Exception e1) {
                            onFailuerAfterNet("/specol/specolorder.json", "-10", "网络异常", null);
                        }
                    }

                }

                @Override
                public void onFailure(String message) {
                    onFailuerAfterNet("/specol/specolorder.json", "-10","网络异常", null);
                }

            }, null, 10 * 1000);
        } catch (Exception e){
            onFailuerAfterNet("/specol/specolorder.json", "-10","网络异常", null);
        }
    }



    /**
     * Direct order path that SpecolBuyDoer uses for type "2" items: it clears submitting so an
     * unpaid answer is not sent to payment, then posts with an empty OrderAddressBean.
     */
    @Override
    public void init() {

        //重置正在提交标识符
        submitting = false;

        //直接下单
        postOrder(new OrderAddressBean());

    }

    public final void handleQueryOrder(Query4orderBean orderInfo) {
        String courseid = orderInfo.courseid;
        String coursename = orderInfo.coursename;
        String course_order_status = orderInfo.course_order_status;
        String order_id = orderInfo.order_id;
        String left_second=orderInfo.left_second;
        // Status "-1" and any unknown value open the course tab, and "2" does nothing. "0" means
        // unpaid: submitting orders go to payment, and other orders are cancelled once left_second
        // is negative or are shown on the waiting page. On that path left_second must parse as an
        // int.
        switch (course_order_status){
            case  "-1":
                SpecolTabAcitivity.start(jjBaseContext,courseid,coursename,null);
                break;
            case  "0":

                if(submitting){
                    requestServicePay(order_id);
                }else{
                    if(Integer.valueOf(left_second)<0){
                        netInfoDoer.handleCanclecourseorder(courseid, coursename, "", order_id);
                    }else{
                        Intent toCoursedetaisActivity = new Intent(jjBaseContext, SpecolorderwaitActivity.class);
                        toCoursedetaisActivity.putExtra("courseid",courseid);
                        toCoursedetaisActivity.putExtra("coursename", coursename);
                        jjBaseContext.startActivity(toCoursedetaisActivity);
                    }
                }
                break;
            case  "2":
                break;
            default:
                SpecolTabAcitivity.start(jjBaseContext,courseid,coursename,null);
                break;

          }
    }

    /**
     * Requests payment details for order_id and, on a "00" answer, copies customer_id, pay_id,
     * pay_reason and pay_value into an Ans4servicepay before handing it on; a missing key throws
     * and is reported as a network failure.
     */
    public final void requestServicePay(String order_id) {
        try {
            // 获取当前用户登录信息
            LoginBackVo user = GxtCacheHelper.getLoginInfo();
            JSONObject jsonobj = new JSONObject();
            jsonobj.put("customer_phone", user.getCustomer_phone());
            jsonobj.put("customer_id", user.getCustomer_id());
            jsonobj.put("version", AppConfig.getServerUrl());
            jsonobj.put("os_type", DeviceUtils.getDeviceType());

            jsonobj.put("service_id", order_id);
            jsonobj.put("service_type", "21");
            jsonobj.put("is_encrypt", "1");

            String last = jsonobj.toString();
            last = last.replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("/servicepay/servicepay.json",
                    last, new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String requesturl,
                                                   String fakedata) {

                            try {
                                if (((JSONObject) result).getString("rlt_code").trim().equals("00")) {
                                    JSONObject data = ((JSONObject) result).getJSONObject("rlt_data");
                                    Ans4servicepay ans4servicepay = new Ans4servicepay();
                                    ans4servicepay.setCustomer_id(data.getString("customer_id"));
                                    ans4servicepay.setPay_id(data.getString("pay_id"));
                                    ans4servicepay.setPay_reason(data.getString("pay_reason"));
                                    ans4servicepay.setPay_value(data.getString("pay_value"));
                                    onSuccessAfterNet("/servicepay/servicepay.json", ans4servicepay, null);
                                } else {
                                    if (((JSONObject) result).has("rlt_msg")){
                                        String message = ((JSONObject) result).getString("rlt_msg");
                                        onFailuerAfterNet("/servicepay/servicepay.json", "-10", message, null);
                                    } else {
                                        onFailuerAfterNet("/servicepay/servicepay.json", "-10", "服务器响应失败，请稍后再试~", null);
                                    }

                                }

                            } catch (Exception e) {
                                onFailuerAfterNet("/servicepay/servicepay.json", "-10", "网络异常", null);
                            }

                        }

                        @Override
                        public void onFailure(String message) {
                            // Transport failures here show the helper's own message, whereas the
                            // order request always shows the generic text.
                            onFailuerAfterNet("/servicepay/servicepay.json", "-10", message, null);

                        }

                    }, null, 10 * 1000);
        } catch (Exception e) {
            onFailuerAfterNet("/servicepay/servicepay.json", "-10", "网络异常", null);
        }
    }

    /**
     * Failures of any interface except the order query become a toast, using error_msg or a
     * fallback text. For the order query only code "01" acts, opening the course detail page with
     * extral as the course id; other codes are silent.
     */
    @Override
    public void onFailuerAfterNet(String interfacename, String error_code, String error_msg, Object extral) {
        if (!interfacename.equals("/specol/qryspecolorder.json")) {
            if (StringUtil.isNotEmpty(error_msg)) {
                ToastUtil.show(jjBaseContext, error_msg);
            } else {
                ToastUtil.show(jjBaseContext, "网络异常，请稍后再试");
            }
        } else if (error_code.trim().equals("01")) {
            Intent detailIntent = new Intent(jjBaseContext, CoursedetaisActivity.class);
            detailIntent.putExtra("courseid", (String) extral);
            jjBaseContext.startActivity(detailIntent);
        }
    }

    @Override
    public void onSuccessAfterNet(String interfacename, Object data, Object extral) {
        switch (interfacename) {
            case "/specol/qryspecolorder.json":
               Query4orderBean orderInfo = (Query4orderBean)data;
               handleQueryOrder(orderInfo);
                break;
            // Status "1" or "3" opens the course tab and closes the current page. Any other
            // non-empty status queries the order to decide the next step, and an empty status
            // shows a failure toast.
            case "/specol/specolorder.json":
                String orderstatus = (String)data;
                if(StringUtil.isNotEmpty(orderstatus)){
                    if (orderstatus.equals("3") || orderstatus.equals("1")) {
                        SpecolTabAcitivity.start(jjBaseContext,host.getSpecolId(),host.getSpecolName(),null);
                        jjBaseContext.finish();

                        // networkReady is raised only for orders placed through submitOrder.
                        if(submitting){
                            AppConfig.networkReady = true;
                        }
                    } else {
                        netInfoDoer.handleQrycourseorder(host.getSpecolId());
                    }
                } else {
                    ToastUtil.show(jjBaseContext, "订购失败请稍后再试");
                }
                break;
            case  "/servicepay/servicepay.json":
                Ans4servicepay activityParams = (Ans4servicepay)data;

                Intent payIntent = new Intent(jjBaseContext, OrderPayActivity.class);
                payIntent.putExtra("payid", activityParams.getPay_id());
                payIntent.putExtra("payname", activityParams.getActivityname());
                // Requires the context to be a SpecolordersureActivity; any other activity makes
                // the cast throw ClassCastException.
                payIntent.putExtra("specialid", ((SpecolordersureActivity)jjBaseContext).getSpecolId());
                payIntent.putExtra("payvalue", activityParams.getPay_value());
                payIntent.putExtra("intentype", "coursepay");

                payIntent.putExtra("activityextrainfo", activityParams);

                jjBaseContext.startActivity(payIntent);
                break;
            // After a cancel, the course detail page opens with the cancelled order's course id,
            // name and age fields.
            case  "/specol/cancleorder.json":
                Query4CourseCancleBean cancleOrderBean = (Query4CourseCancleBean)data;
                Intent intent = new Intent(jjBaseContext, CoursedetaisActivity.class);
                intent.putExtra("courseid", cancleOrderBean.m_courseid);
                intent.putExtra("coursename", cancleOrderBean.m_coursename);
                intent.putExtra("courserage", cancleOrderBean.m_courseage);

                jjBaseContext.startActivity(intent);
                break;
        }
    }

    /**
     * SpecolBuyDoer implements this from its bound detail; getSpecolName is used here only to open
     * the course tab after a successful order.
     */
    public static interface SpecolPayHost extends IBaseListener {

        String getSpecolId();
        String getSpecolName();

    }

}
