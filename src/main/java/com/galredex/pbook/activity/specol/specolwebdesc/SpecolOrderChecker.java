/*
 * Checks whether the current user's order for a specol has been paid and tells a listener when it
 * has. The listener supplies the specol id and receives the paid callback. A caller sets
 * needsRefresh, and the next checkOrderIfNeeded call sends one encrypted POST built from the
 * cached login info. The reply is read in a callback, and a success code with order_status "1" or
 * "3" triggers onOrderPaid. Any other reply, or any exception while building or sending the
 * request, ends with no callback.
 */
package com.galredex.pbook.activity.specol.specolwebdesc;

import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.DeviceUtils;

public class SpecolOrderChecker implements IGxtConstants {

    /** 为true时，下次调用checkOrderIfNeeded会查询一次订单状态并复位为false */
    public boolean needsRefresh = false;

    /**
     * Supplies the specol id for the request and receives onOrderPaid. It is set once in the
     * constructor.
     */
    public OrderStatusListener listener;

    public SpecolOrderChecker(OrderStatusListener listener) {
        this.listener = listener;
    }

    /**
     * The flag is cleared before querying, so repeated calls such as one per onResume send only
     * one request for each time the flag is set.
     */
    public void checkOrderIfNeeded() {
        if (needsRefresh) {
            needsRefresh = false;
            queryOrderStatus();
        }
    }

    /**
     * The request is sent only when cached login info exists. Otherwise the method returns and the
     * listener never hears back.
     */
    public final void queryOrderStatus() {
        try {
            final LoginBackVo userInfo = GxtCacheHelper.getLoginInfo();
            if (userInfo == null) {
                return;
            }

            final JSONObject jRequest = new JSONObject();
            jRequest.put("customer_phone", userInfo.getCustomer_phone());
            jRequest.put("customer_id", userInfo.getCustomer_id());
            jRequest.put("version", AppConfig.getServerUrl());
            jRequest.put("os_type", DeviceUtils.getDeviceType());

            jRequest.put("specol_id", listener.getSpecolId());
            jRequest.put("is_encrypt", "1");

            // 去掉嵌套JSON两侧的引号及转义符
            String mRequest = jRequest.toString().replace("\"{", "{").replace("}\"", "}");

            // Strips every backslash, then repeats the "}\"" pass for closing quotes that only
            // become adjacent once the escapes are gone. For example, "x":"{\"a\":1}" ends up as
            // "x":{"a":1}.
            mRequest = mRequest.replace("\\", "");
            mRequest = mRequest.replace("}\"", "}");

            HttpRequestHelper.sendEncryptedPost("/specol/qryspecolorder.json", mRequest, new PostResultListener<Object>() {
                @Override
                public void postFileResult(Object o, String url, String data) {
                    try {
                        JSONObject jAns = (JSONObject) o;
                        final String rlt_code = jAns.getString("rlt_code").trim();
                        //00表示成功
                        if (!rlt_code.equals("00")) {
                            return;
                        }
                        final JSONObject jdata = jAns.getJSONObject("rlt_data");
                        // A missing or JSON-null order_status stays "". That matches neither paid
                        // value, so no callback fires.
                        String order_status = "";
                        if (!jdata.isNull("order_status")) order_status = jdata.getString("order_status");
                        if (order_status.equals("1") || order_status.equals("3")) {
                            listener.onOrderPaid();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String text) {
                }
            }, null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * Implemented by the hosting screen, which gives the specol id to query and reacts when the
     * order is found paid.
     */
    public interface OrderStatusListener {
        String getSpecolId();

        void onOrderPaid();
    }
}
