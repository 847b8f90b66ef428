/*
 * Drives the course ordering flow for one CourseordersureActivity: submitCourseOrder posts the
 * order, and the reply goes either to handleOrderStatusCode or to handleCourseOrderResult,
 * depending on the order type. Those handlers may finish the activity, post EventBus strings,
 * query the order again through queryCourseOrder or queryCourseBuyStatus, or request a payment
 * record that ends in OrderPayActivity. Replies from NetAskAnsDoer and CourseNetInfoDoer come back
 * through the INetinfoListener methods, keyed by request path. The orderInProgress flag, set when
 * an order is submitted, decides whether a pending order found by a status query goes on to
 * payment or to the cancel-or-wait branch.
 */
package app.course.order;

import android.content.Intent;
import android.text.TextUtils;

import com.galredex.pbook.activity.courseactivity.CourseordersureActivity;
import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyRequestBean;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResult;
import com.galredex.pbook.bean.classmanage.QueryCourseBuyResultInfo;
import com.galredex.pbook.bean.classmanage.ServicePayRequestBean;
import com.galredex.pbook.bean.course.OrderAddressBean;
import com.galredex.pbook.bean.home.Query4CourseCancleBean;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.controller.netinfo.CourseNetInfoDoer;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.widget.ProcessDialog2;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import org.greenrobot.eventbus.EventBus;
import logging.ErrorLogger;
import toast.ToastUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 课程订购处理器
 */
public class CourseOrderHandler implements INetinfoListener {

    /**
     * The screen being driven, which is finished on the terminal paths. It also supplies the
     * course id through getEmptyHint() and the package id through getSubmitText() for the requests
     * built here.
     */
    public CourseordersureActivity          activity;
    /**
     * Shown by submitCourseOrder, and dismissed on the failure paths and when the order status
     * query answers.
     */
    public ProcessDialog2                   progressDialog;
    public NetAskAnsDoer                    askAnsDoer;
    public CourseNetInfoDoer                courseNetInfoDoer;
    /**
     * Within this class it is set only by submitCourseOrder and is never cleared here. While it is
     * true, a status of 0 in handleOrderStatusResult goes to payment, and a confirmed order in
     * handleCourseOrderResult sets AppConfig.networkReady.
     */
    public boolean                          orderInProgress = false;
    /**
     * Copied from the submitted address and passed to CourseDetaiListActivity.start on both
     * detail-list paths.
     */
    public String                           showLesson;

    public CourseOrderHandler(CourseordersureActivity activity) {
        this.activity = activity;
        this.progressDialog = new ProcessDialog2(this.activity);
        // Both network helpers get this handler as their listener, so their replies arrive in
        // onSuccessAfterNet and onFailuerAfterNet, told apart by request path.
        this.askAnsDoer = new NetAskAnsDoer(this);
        this.courseNetInfoDoer = new CourseNetInfoDoer(this);
    }

    /**
     * Handles the reply to queryCourseBuyStatus. A response of any other type, null included, only
     * shows a toast, and a null result payload is treated as already ordered. Otherwise the course
     * status picks the branch: 0 asks for a payment record, 1 posts SesameOrderPaySuccess, and any
     * other value posts SesameOrdered. The last two also finish the activity.
     */
    private void handleQueryBuyResult(String s, Response response, NetErrorBean error, Object customObj) {
        if (response instanceof QueryCourseBuyResult) {
            QueryCourseBuyResultInfo rlt_data = ((QueryCourseBuyResult) response).getRlt_data();
            if (rlt_data == null) {
                EventBus.getDefault().post("SesameOrdered");
                activity.finish();
            } else {
                String course_status = rlt_data.getCourse_status();
                String course_id = rlt_data.getCourse_id();
                String order_id = rlt_data.getOrder_id();

                if ("0".equals(course_status)) {
                    ServicePayRequestBean servicePayRequestBean = new ServicePayRequestBean();
                    servicePayRequestBean.setService_id(order_id);
                    // Payment is requested against the order id with service type 10.
                    // ServicePayCallback keeps the course id so the payment screen can receive it.
                    servicePayRequestBean.setService_type("10");

                    CommonUtils.stringHelper.postJson(servicePayRequestBean, new ServicePayCallback(this, course_id));

                } else {
                    if ("1".equals(course_status)) {
                        EventBus.getDefault().post("SesameOrderPaySuccess");
                        activity.finish();
                    } else {
                        EventBus.getDefault().post("SesameOrdered");
                        activity.finish();
                    }

                }
            }

        } else {
            ToastUtil.show(activity, "查询支付状态失败");
        }
    }

    /**
     * Handles the status string returned by a non-sesame order. For example, status 3 or 1 posts
     * PlanOrderStatusChange, opens the course detail list and finishes the activity. Status 0, or
     * any other non-empty value, queries the order again with queryCourseOrder. An empty or null
     * status shows a failure toast.
     */
    public final void handleCourseOrderResult(String wText, Object wObject, Object ext) {
        // 直接订购课程的操作
        String status = (String) wObject;
        if (StringUtil.isNotEmpty(status)) {
            if (status.equals("3") || status.equals("1")) {
                EventBus.getDefault().post("PlanOrderStatusChange");
                // Here getEmptyHint() and getCancelText() fill the course id and name positions
                // that the default branch of handleOrderStatusResult fills from the query result.
                CourseDetaiListActivity.start(activity, activity.getEmptyHint(), activity.getCancelText(), null, showLesson);
                activity.finish();
                // Only a flow started by submitCourseOrder marks the network as ready.
                if (orderInProgress) {
                    AppConfig.networkReady = true;
                }
            } else {
                // 重新查询订单状态
                queryCourseOrder(activity.getEmptyHint());
            }
        } else {
            ToastUtil.show(activity, "订购失败请稍后再试");
        }
    }

    /**
     * Acts on the order snapshot built by queryCourseOrder. For status 0, if an order was
     * submitted from this handler it goes on to payment; otherwise it cancels the order when the
     * time left is below zero and opens the waiting screen when it is not. Status -1 opens course
     * details, 2 does nothing, and any other value opens the course detail list.
     */
    public final void handleOrderStatusResult(String wText, Object wObject, Object ext) {
        // 查询课程订单状态
        Query4orderBean query4orderBean = (Query4orderBean) wObject;
        String course_order_status = query4orderBean.course_order_status;
        String courseid = query4orderBean.courseid;
        String coursename = query4orderBean.coursename;
        String order_id = query4orderBean.order_id;
        String left_second = query4orderBean.left_second;
        switch (course_order_status) {
            case "0":
                if (orderInProgress) {
                    // 请求生成支付订单
                    requestServicePay(order_id);
                } else {
                    // left_second is parsed as an integer. For example, -5 cancels the pending
                    // order, while 120 opens CourseorderwaitActivity.
                    if (Integer.valueOf(left_second) < 0) {
                        // 取消订单
                        courseNetInfoDoer.handleCanclecourseorder(courseid, coursename,
                            "", order_id);
                    } else {
                        // 跳转等待页
                        Intent donghuaIntent = new Intent(activity, CourseorderwaitActivity.class);
                        donghuaIntent.putExtra("courseid", courseid);
                        donghuaIntent.putExtra("coursename", coursename);
                        activity.startActivity(donghuaIntent);
                    }
                }
                break;
            case "-1":
                // 跳转课程详情页
                Intent intentcaiqing = new Intent(activity, CoursedetaisActivity.class);
                intentcaiqing.putExtra("courseid", courseid);
                intentcaiqing.putExtra("coursename", coursename);
                activity.startActivity(intentcaiqing);
                break;
            case "2":
                break;
            default:
                CourseDetaiListActivity.start(activity, courseid, coursename, null, showLesson);
                break;
        }
    }

    /**
     * Sends the order id as the only list element to the service-pay path. onSuccessAfterNet has a
     * case keyed by this same path that opens the payment screen.
     */
    public final void requestServicePay(String orderId) {
        List<Object> list = new ArrayList<>();
        list.add(orderId);
        askAnsDoer.netInfo(list, "/servicepay/servicepay.json");
    }


    /**
     * Posts an encrypted order query for the course and rebuilds the reply as a Query4orderBean
     * for handleOrderStatusResult. Only rlt_code 00 counts as success. Any other code reaches
     * onFailuerAfterNet only when rlt_msg is present, with course_id as the extra object so that
     * code 01 can open course details. Every outcome dismisses the progress dialog, and exceptions
     * are logged only inside the callback.
     */
    public void queryCourseOrder(final String course_id) {
        try {
            JSONObject jobj = new JSONObject();
            LoginBackVo login = GxtCacheHelper.getLoginInfo();
            jobj.put("customer_phone", login.getCustomer_phone());
            jobj.put("customer_id", login.getCustomer_id());
            jobj.put("version", AppConfig.getServerUrl());
            jobj.put("os_type", DeviceUtils.getDeviceType());
            jobj.put("course_id", course_id);
            jobj.put("is_encrypt", "1");
            // Before sending, quotes around embedded braces and all backslashes are stripped from
            // the JSON text.
            HttpRequestHelper.sendEncryptedPost("/course/qrycourseorder.json",
                jobj.toString().replace("\"{", "{").replace("}\"", "}")
                        .replace("\\", "").replace("}\"", "}"),

                new PostResultListener<Object>() {
                    @Override
                    public void onFailure(String reason) {
                        progressDialog.dismiss();
                    }

                    @Override
                    public void postFileResult(Object wObject, String wText,String ext) {
                        try {
                            progressDialog.dismiss();
                            String rlt_code = ((JSONObject) wObject)
                                    .getString("rlt_code");
                            if (rlt_code.trim().equals("00")) {
                                JSONObject jo = ((JSONObject) wObject)
                                        .getJSONObject("rlt_data");
                                String order_status = jo.getString("order_status");
                                String courseid = jo.getString("course_id");
                                String coursename = jo.getString("course_name");

                                Query4orderBean q4o = new Query4orderBean();
                                q4o.course_order_status = order_status;
                                q4o.courseid = courseid;
                                q4o.coursename = coursename;

                                // order_id, left_second and show_lesson are optional, and an
                                // absent or JSON-null key leaves the matching bean field
                                // unassigned.
                                if (!jo.isNull("order_id"))
                                    q4o.order_id = jo.getString("order_id");
                                if (!jo.isNull("left_second"))
                                    q4o.left_second = jo.getString("left_second");
                                if (!jo.isNull("show_lesson"))
                                    q4o.show_lesson = jo.getString("show_lesson");
                                dispatchOrderStatusResult(CourseOrderHandler.this, "/course/qrycourseorder.json", q4o, null);
                            } else {
                                if (!((JSONObject) wObject).isNull("rlt_msg")) {
                                    String rlt_msg = ((JSONObject) wObject)
                                            .getString("rlt_msg");
                                    onFailuerAfterNet("/course/qrycourseorder.json", rlt_code,
                                            rlt_msg, course_id);
                                }
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            ErrorLogger.log(e);
                        }
                    }
                }, null, 10000);
        } catch (Exception e) {
            progressDialog.dismiss();
        }
    }

    /**
     * Builds and posts the order request for the activity's course and package, marking the order
     * as in progress first. Delivery and region fields are always sent, as empty strings when
     * blank. wxaccount, coupon_code_str and use_scholarshipfee are added only when present or
     * enabled. A reply with rlt_code 00 carries the order status in rlt_data, and other codes,
     * network failures and exceptions show a message through onFailuerAfterNet.
     */
    public void submitCourseOrder(OrderAddressBean orderAddress, String orderType) {
        progressDialog.setMessage("订购中....");
        progressDialog.show();
        try {
            // Set before the request so that later status replies send a pending order to payment.
            orderInProgress = true;
            this.showLesson = orderAddress.showlesson;
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            JSONObject jobj = new JSONObject();
            jobj.put("customer_phone", loginBackVo.getCustomer_phone());
            jobj.put("customer_id", loginBackVo.getCustomer_id());
            jobj.put("version", AppConfig.getServerUrl());
            jobj.put("os_type", DeviceUtils.getDeviceType());
            jobj.put("is_encrypt", "1");
            jobj.put("course_id", activity.getEmptyHint());
            jobj.put("package_id", activity.getSubmitText());

            if (StringUtil.isNotEmpty(orderAddress.wxaccount)) {
                jobj.put("wxaccount", orderAddress.wxaccount);
            }
            //收货部分
            if (!StringUtil.isEmpty(orderAddress.delivery_phone)) {
                jobj.put("delivery_phone", orderAddress.delivery_phone);
            } else {
                jobj.put("delivery_phone", "");
            }

            if (!StringUtil.isEmpty(orderAddress.delivery_name)) {
                jobj.put("delivery_name", orderAddress.delivery_name);
            } else {
                jobj.put("delivery_name", "");
            }

            if (!StringUtil.isEmpty(orderAddress.delivery_address)) {
                jobj.put("delivery_address", orderAddress.delivery_address);
            } else {
                jobj.put("delivery_address", "");
            }

            if (!StringUtil.isEmpty(orderAddress.delivery_post)) {
                jobj.put("delivery_post", orderAddress.delivery_post);

            } else {
                jobj.put("delivery_post", "");
            }

            if (!StringUtil.isEmpty(orderAddress.coupon_code_str)) {
                jobj.put("coupon_code_str", orderAddress.coupon_code_str);
            }
            if (!StringUtil.isEmpty(orderAddress.province_code)) {
                jobj.put("province_code", orderAddress.province_code);
            } else {
                jobj.put("province_code", "");
            }

            if (!StringUtil.isEmpty(orderAddress.city_code)) {
                jobj.put("city_code", orderAddress.city_code);
            } else {
                jobj.put("city_code", "");
            }

            if (!StringUtil.isEmpty(orderAddress.district_code)) {
                jobj.put("district_code", orderAddress.district_code);
            } else {
                jobj.put("district_code", "");
            }

            if (orderAddress.isUsedSch) {

                jobj.put("use_scholarshipfee", "1");
            }

            final int result = HttpRequestHelper.sendEncryptedPost("/course/courseorder.json",
                jobj.toString().replace("\"{", "{").replace("}\"", "}")
                        .replace("\\", "").replace("}\"", "}"),

                new PostResultListener<Object>() {
                    @Override
                    public void onFailure(String reason) {
                        onFailuerAfterNet("/course/courseorder.json", "-10",
                            "网络异常", null);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void postFileResult(Object wObject, String wText, String ext) {
                        try {
                            String rlt_code = ((JSONObject) wObject).getString("rlt_code");
                            if (rlt_code.trim().equals("00")) {
                                String course_order_status = ((JSONObject) wObject).getString("rlt_data");
                                progressDialog.setMessage("处理成功，验证订购中...");
                                // Only the exact string sesame selects the handleOrderStatusCode
                                // route; null or any other value uses handleCourseOrderResult.
                                if ("sesame".equals(orderType)) {
                                    dispatchOrderStatusCode(CourseOrderHandler.this, course_order_status);
                                } else {
                                    dispatchCourseOrderResult(CourseOrderHandler.this, "/course/courseorder.json", course_order_status, null);
                                }
                            } else {
                                progressDialog.dismiss();
                                if (((JSONObject) wObject).has("rlt_msg")) {
                                    String rlt_msg = ((JSONObject) wObject)
                                            .getString("rlt_msg");
                                    onFailuerAfterNet("/course/courseorder.json", "-10", rlt_msg, null);
                                } else {
                                    onFailuerAfterNet("/course/courseorder.json", "-10", "服务器响应失败，请稍后再试~", null);
                                }
                            }
                        } catch (Exception e) {
                            try {
                                progressDialog.dismiss();
                                onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
                            } catch (Exception e2) {
                                progressDialog.dismiss();
                                onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);

                            }

                        }
                    }
                }, null, 10000);
            // A -1 return from sendEncryptedPost is treated as a repeated click: a toast asks the
            // user to wait and the dialog is closed.
            if (result == -1) {
                CommonUtils.showToast("点击过于频繁,稍后再试");
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
            progressDialog.dismiss();
        }
    }

    /**
     * Asks for the purchase status of a course and passes the reply unchanged to
     * handleQueryBuyResult.
     */
    public final void queryCourseBuyStatus(String course_id) {
        QueryCourseBuyRequestBean queryCourseBuyRequestBean = new QueryCourseBuyRequestBean();

        queryCourseBuyRequestBean.setCourse_id(course_id);

        CommonUtils.stringHelper.postJson(queryCourseBuyRequestBean, (s1, res, error, customObj) -> {
            handleQueryBuyResult(s1, res, error, customObj);
        });
    }
    /**
     * Handles the status string of a sesame order. Status 0 queries the purchase state again
     * through queryCourseBuyStatus. Status 1 posts SesameOrderPaySuccess, and any other non-empty
     * value posts SesameOrdered; both of these finish the activity. An empty or null status shows
     * a toast.
     */
    public final void handleOrderStatusCode(String course_status) {
        if (!TextUtils.isEmpty(course_status)) {
            if ("0".equals(course_status)) {
                queryCourseBuyStatus(activity.getEmptyHint());
            } else {
                if ("1".equals(course_status)) {
                    EventBus.getDefault().post("SesameOrderPaySuccess");
                    activity.finish();
                } else {
                    EventBus.getDefault().post("SesameOrdered");
                    activity.finish();
                }
            }
        } else {
            ToastUtil.show(activity, "订购失败请稍后再试");
        }
    }

    /**
     * Failure callback keyed by request path. For the order query, only rlt_code 01 acts, opening
     * course details with the object cast to the course id; other codes do nothing. Every other
     * path shows rltMsg, or a fixed network message when rltMsg is empty.
     */
    @Override
    public void onFailuerAfterNet(String wText, String rltCode, String rltMsg, Object object) {
        switch (wText) {
            case "/course/qrycourseorder.json":
                if (rltCode.trim().equals("01")) {
                    Intent intentcai = new Intent(activity, CoursedetaisActivity.class);
                    intentcai.putExtra("courseid", (String) object);
                    activity.startActivity(intentcai);
                }
                break;
            default:
                if (StringUtil.isNotEmpty(rltMsg)) {
                    ToastUtil.show(activity, rltMsg);
                } else {
                    ToastUtil.show(activity, "网络异常，请稍后再试");
                }
        }
    }

    /**
     * Success callback keyed by request path; paths without a case are ignored.
     */
    @Override
    public void onSuccessAfterNet(String wText, Object wObject1, Object ext) {
        switch (wText) {
            case "/servicepay/servicepay.json":
                // Sets result code 20 and finishes this screen, then opens OrderPayActivity. Its
                // extras are the payment fields, the activity's course id, the type coursepay and
                // the whole answer bean.
                CommonUtils.fileHelper.setResultCode(20, activity);
                activity.finish();
                Ans4servicepay ans4servicepay = (Ans4servicepay) wObject1;
                Intent payintent = new Intent(activity, OrderPayActivity.class);
                payintent.putExtra("payid", ans4servicepay.getPay_id());
                payintent.putExtra("payname", ans4servicepay.getActivityname());
                payintent.putExtra("payvalue", ans4servicepay.getPay_value());
                payintent.putExtra("courseid", activity.getEmptyHint());
                payintent.putExtra("intentype", "coursepay");
                payintent.putExtra("activityextrainfo", ans4servicepay);

                activity.startActivity(payintent);
                break;

            // A cancelled order leads to course details, carrying the id, the name and the
            // m_courseage value under courserage.
            case "/course/cancleorder.json":
                // 取消订单，跳转课程详情页
                Query4CourseCancleBean query4CourseCancleBean = (Query4CourseCancleBean) wObject1;
                Intent intentcaiqing = new Intent(activity, CoursedetaisActivity.class);
                intentcaiqing.putExtra("courseid", query4CourseCancleBean.m_courseid);
                intentcaiqing.putExtra("coursename", query4CourseCancleBean.m_coursename);
                intentcaiqing.putExtra("courserage", query4CourseCancleBean.m_courseage);
                activity.startActivity(intentcaiqing);
                break;
        }
    }

    /**
     * The three static dispatchers only forward to the matching instance handler; the anonymous
     * listeners call them with CourseOrderHandler.this.
     */
    public static void dispatchOrderStatusCode(CourseOrderHandler rcv, String wObject) {
        rcv.handleOrderStatusCode(wObject);
    }

    public static void dispatchCourseOrderResult(CourseOrderHandler rcv, String wText, Object wObject, Object ext) {
        rcv.handleCourseOrderResult(wText, wObject, ext);
    }

    public static void dispatchOrderStatusResult(CourseOrderHandler rcv, String wText, Object wObject, Object ext) {
        rcv.handleOrderStatusResult(wText, wObject, ext);
    }
}
