/*
 * Checks with the server whether the current user has paid for a course or a specol, and moves the
 * screen to match. queryCourseOrder and querySpecolOrder build a JSON request from the cached
 * login, post it encrypted, and parse a success reply into a Query4orderBean. That bean flows
 * through the static dispatch helpers into handleCourseOrderStatus or handleSpecolOrderStatus,
 * while an error code that carries a message goes to handleQueryError. Every branch acts on the
 * one OrderPayActivity given to the constructor: it starts other screens, finishes the activity,
 * or sets its needFinish or fromSpecolOrder flag.
 */
package app.orderpay;

import android.content.Intent;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.CourseorderwaitActivity;
import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetaisActivity;
import com.galredex.pbook.activity.specol.specoldetails.SpecolTabAcitivity;
import com.galredex.pbook.activity.specol.waitpay.SpecolorderwaitActivity;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import logging.ErrorLogger;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.DeviceUtils;
import app.util2.StringUtil;
import toast.ToastUtil;
import org.json.JSONObject;

/**
 * 文件名：OrderPayPresenter
 * 功能：订单支付检测及处理
 */
public class OrderPayPresenter implements IGxtConstants {

    /**
     * The screen every handler navigates from; the handlers also write its needFinish and
     * fromSpecolOrder fields.
     */
    public OrderPayActivity activity;

    public OrderPayPresenter (OrderPayActivity activity){
        this.activity=activity;
    }

    /**
     * 处理订单支付最后的结果
     * @param orderStatus
     */
    public final void handleCourseOrderStatus(String url,final Object orderStatus,Object userParam){

        // orderStatus must be a Query4orderBean, or the cast throws ClassCastException.
        Query4orderBean query4orderBean = (Query4orderBean) orderStatus;

        String order_status = query4orderBean.course_order_status;
        String course_id = query4orderBean.courseid;
        String course_name = query4orderBean.coursename;
        String left_second = query4orderBean.left_second;

        // order_status must be non-null, since a switch on a null String throws
        // NullPointerException.
        switch(order_status){
            // "-1" opens the course detail screen with id and name and leaves this activity
            // running.
            case "-1":
                Intent intent = new Intent(activity,CoursedetaisActivity.class);
                intent.putExtra("courseid", course_id);
                intent.putExtra("coursename", course_name);
                activity.startActivity(intent);
                break;
            case "0":
                // For status "0", left_second must hold a decimal integer. For example, "-3"
                // finishes this screen at once, while "30" opens the wait screen.
                if(Integer.valueOf(left_second)<0){//超时
                    activity.finish();
                    return;
                }else{
                    // The flag is set before startActivity, so it is already true by the time this
                    // activity is paused.
                    activity.needFinish=true;
                    Intent intent2 = new Intent(activity,CourseorderwaitActivity.class);
                    intent2.putExtra("courseid",course_id);
                    intent2.putExtra("coursename", course_name);
                    activity.startActivity(intent2);
                    // overridePendingTransition must follow startActivity directly to apply to
                    // that launch.
                    activity.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
                }
                break;
            // "2" leaves the screen exactly as it is.
            case "2":
                break;
            // Any status not listed above, such as "1", finishes the activity.
            default:
                activity.finish();
        }
    }

    /**
     * 检查课程的付费信息
     */
    public void queryCourseOrder(final String courseid){

        // If building or sending the request throws, the outer catch ends the call with no request
        // sent and nothing shown.
        try {

            JSONObject object = new JSONObject();
            // The cached login must be present; its phone and id identify the user to the server.
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            object.put("customer_phone", loginBackVo.getCustomer_phone());
            object.put("customer_id", loginBackVo.getCustomer_id());
            object.put("version", AppConfig.getVersionName());
            object.put("os_type",DeviceUtils.getDeviceType());
            object.put("course_id", courseid);
            object.put("is_encrypt","1");
            // The replacements unwrap string values that hold JSON objects. A value rendered as
            // "{\"a\":1}" loses its surrounding quotes and then its backslashes, becoming {"a":1}.
            HttpRequestHelper.sendEncryptedPost("/course/qrycourseorder.json", object.toString().replace("\"{", "{")
                            .replace("}\"","}").replace("\\","").replace("}\"","}")
                    , new PostResultListener<Object>() {
                        @Override
                        public void onFailure(String arg0) {

                        }

                        @Override
                        public void postFileResult(Object obj, String pageUrl, String params) {
                            try {
                                // Only "00", after trimming, counts as success; any other code
                                // takes the error path.
                                String rlt_code = ((JSONObject)obj).getString("rlt_code");
                                if(!rlt_code.trim().equals("00")){//服务器返回错误
                                    // An error reply reaches handleQueryError only when it carries
                                    // rlt_msg; without one, nothing happens.
                                    if(!((JSONObject)obj).isNull("rlt_msg")){
                                        String message = ((JSONObject)obj).getString("rlt_msg");

                                        // courseid travels as userParam so the error handler can
                                        // reopen the course detail for it.
                                        handleQueryError("/course/qrycourseorder.json",rlt_code,message, courseid);
                                    }
                                }else{//返回正确
                                    // rlt_data, order_status, course_id and course_name are
                                    // required; if any is missing, getString or getJSONObject
                                    // throws and the catch below logs it.
                                    JSONObject rlt_data = ((JSONObject)obj).getJSONObject("rlt_data");
                                    String order_status = rlt_data.getString("order_status");//订单状态
                                    String course_id = rlt_data.getString("course_id");//课程id
                                    String course_name = rlt_data.getString("course_name");//课程名称
                                    Query4orderBean query4orderBean = new Query4orderBean();
                                    query4orderBean.course_order_status = order_status;
                                    query4orderBean.courseid = course_id;
                                    query4orderBean.coursename = course_name;
                                    // The optional fields keep their prior bean values when absent
                                    // or JSON null.
                                    if(!rlt_data.isNull("order_id")){
                                        query4orderBean.order_id = rlt_data.getString("order_id");
                                    }
                                    if(!rlt_data.isNull("left_second")){
                                        query4orderBean.left_second = rlt_data.getString("left_second");
                                    }
                                    if(!rlt_data.isNull("show_lesson")){
                                        query4orderBean.show_lesson = rlt_data.getString("show_lesson");
                                    }

                                    // The url is passed along but handleCourseOrderStatus does not
                                    // read it, and userParam is always null here.
                                    dispatchCourseOrder(OrderPayPresenter.this,"/course/qrycourseorder.json",query4orderBean,null);

                                }
                            } catch (Exception e) {
                                ErrorLogger.log(e);
                            }
                        }
                    }
                    , null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * Static route from the reply listener into the instance handler of the given presenter.
     */
    public static void dispatchCourseOrder(OrderPayPresenter presenter, String url, Object orderSerialNum, Object userParam) {
        presenter.handleCourseOrderStatus(url, orderSerialNum, userParam);
    }

    /***********************************************************************************************
     * <p/>
     * <p/>
     * 专题
     * <p/>
     * <p/>
     ***********************************************************************************************/


    /**
     * 检查专题的付费信息
     */
    public void querySpecolOrder(final String specolId){

        // Same request and reply flow as queryCourseOrder, keyed by specol_id, with no show_lesson
        // field read.
        try {

            JSONObject object = new JSONObject();
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            object.put("customer_phone", loginBackVo.getCustomer_phone());
            object.put("customer_id", loginBackVo.getCustomer_id());
            object.put("version", AppConfig.getVersionName());
            object.put("os_type",DeviceUtils.getDeviceType());
            object.put("specol_id", specolId);
            object.put("is_encrypt","1");
            HttpRequestHelper.sendEncryptedPost("/specol/qryspecolorder.json", object.toString().replace("\"{", "{")
                            .replace("}\"","}").replace("\\","").replace("}\"","}")
                    , new PostResultListener<Object>() {
                        @Override
                        public void onFailure(String arg0) {

                        }

                        @Override
                        public void postFileResult(Object obj, String pageUrl, String params) {
                            try {
                                String rlt_code = ((JSONObject)obj).getString("rlt_code");
                                if(!rlt_code.trim().equals("00")){//服务器返回错误
                                    if(!((JSONObject)obj).isNull("rlt_msg")){
                                        String message = ((JSONObject)obj).getString("rlt_msg");

                                        // This url has no case of its own in handleQueryError, so
                                        // the error surfaces as a toast of the message.
                                        handleQueryError("/specol/qryspecolorder.json",rlt_code,message, specolId);
                                    }
                                }else{//返回正确
                                    JSONObject rlt_data = ((JSONObject)obj).getJSONObject("rlt_data");
                                    String order_status = rlt_data.getString("order_status");//订单状态
                                    String specol_id = rlt_data.getString("specol_id");//专题id
                                    String specol_name = rlt_data.getString("specol_name");//专题名称
                                    Query4orderBean query4orderBean = new Query4orderBean();
                                    // The specol id and name are stored in the bean's course
                                    // fields, which handleSpecolOrderStatus reads back.
                                    query4orderBean.course_order_status = order_status;
                                    query4orderBean.courseid = specol_id;
                                    query4orderBean.coursename = specol_name;
                                    if(!rlt_data.isNull("order_id")){
                                        query4orderBean.order_id = rlt_data.getString("order_id");
                                    }
                                    if(!rlt_data.isNull("left_second")){
                                        query4orderBean.left_second = rlt_data.getString("left_second");
                                    }

                                    dispatchSpecolOrder(OrderPayPresenter.this,"/specol/qryspecolorder.json",query4orderBean,null);

                                }
                            } catch (Exception e) {
                                ErrorLogger.log(e);
                            }
                        }
                    }
                    , null, 10000);
        } catch (Exception e) {
        }
    }

    /**
     * 处理专题订单查询返回
     */
    public final void handleSpecolOrderStatus(String url, Query4orderBean query4orderBean, Object userParam) {

        // Takes a typed bean, so no cast is needed, but order_status must still be non-null for
        // the switch.
        String order_status = query4orderBean.course_order_status;
        String specol_id = query4orderBean.courseid;
        String specol_name = query4orderBean.coursename;
        String left_second = query4orderBean.left_second;

        switch(order_status){
            // "-1" and the default case both open the specol tab screen; unlike the course
            // handler, the default never finishes the activity.
            case "-1":
                SpecolTabAcitivity.start(activity,specol_id,specol_name,null);
                break;
            case "0":
                // Same timeout rule as for courses: a negative left_second finishes the screen.
                if(Integer.valueOf(left_second)<0){//超时
                    activity.finish();
                    return;
                }else{
                    // Sets fromSpecolOrder, not needFinish, and launches the wait screen without a
                    // transition override.
                    activity.fromSpecolOrder=true;

                    Intent intent2 = new Intent(activity, SpecolorderwaitActivity.class);
                    intent2.putExtra("courseid", specol_id);
                    intent2.putExtra("coursename", specol_name);
                    activity.startActivity(intent2);
                }
                break;
            case "2":
                break;
            default:
                SpecolTabAcitivity.start(activity,specol_id,specol_name,null);
        }
    }


    /**
     * Only the course order url has special handling. Code "01" opens the course detail with just
     * the id, and any other code for that url does nothing. Every other url shows msg as a toast,
     * or a fixed network-error text when msg is empty.
     */
    public void handleQueryError(String url, String code, String msg, Object userParam) {
        switch (url) {
            case "/course/qrycourseorder.json":
                if (code.trim().equals("01")) {
                    Intent intent = new Intent(activity, CoursedetaisActivity.class);
                    intent.putExtra("courseid", (String) userParam);
                    activity.startActivity(intent);
                }
                break;
            default:
                if (StringUtil.isNotEmpty(msg))
                    ToastUtil.show(activity, msg);
                else
                    ToastUtil.show(activity, "网络异常，请稍后再试");
                break;
        }
    }

    /**
     * Static route into handleSpecolOrderStatus for the given presenter.
     */
    public static void dispatchSpecolOrder(OrderPayPresenter presenter, String url, Query4orderBean orderSerialNum, Object userParam) {
        presenter.handleSpecolOrderStatus(url, orderSerialNum, userParam);
    }
}
