/*
 * Sends course order and course list requests for the logged-in user and passes each outcome to
 * the listener given at construction, with the endpoint path as the first argument. The two order
 * methods build a JSONObject by hand, post it with HttpRequestHelper.sendEncryptedPost and read
 * rlt_code, rlt_msg and rlt_data themselves. The two list methods fill an Ask4Courselist bean,
 * serialize it with JsonManage, post it with RequestHelper.postEncryptedJson and let Gson map the
 * reply into Ans4HotCourseListBean. Every method first reads the login from GxtCacheHelper into
 * the shared loginmodel field, so each call overwrites what an earlier call stored. Transport
 * failures and exceptions raised while building a request are reported as code "-10".
 */
package com.galredex.pbook.controller.netinfo;

import com.google.gson.JsonObject;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ask4Courselist;
import com.galredex.pbook.bean.home.Ans4HotCourseListBean;
import com.galredex.pbook.bean.home.Query4CourseCancleBean;
import com.galredex.pbook.bean.home.Query4orderBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import logging.ErrorLogger;

public class CourseNetInfoDoer implements IGxtConstants {

   
    /**
     * The order methods test this for null before most callbacks. The list methods call it without
     * a test, so they need it set.
     */
    public INetinfoListener jjRLTListener;
    /**
     * Cached login, reloaded by every method before it is read.
     */
    private LoginBackVo loginmodel;
    public CourseNetInfoDoer(INetinfoListener listener){
        this.jjRLTListener=listener;
    }
    /**
     * 退课
     * @param m_courseid
     */
    public void handleCanclecourseorder(final String m_courseid,final String m_coursename, final String m_courseage,String orderId) {
        // The course id, name and age are only echoed back: on success they are copied into a
        // Query4CourseCancleBean, and the course id is the extra argument on failure. Any
        // exception while building or sending is reported as a "-10" failure.
        try {
            loginmodel = GxtCacheHelper.getLoginInfo();


            final JSONObject object = new JSONObject();
            // The login is not tested for null here, so a missing login throws at the first getter
            // and ends in the outer catch as a "-10" failure.
            object.put("customer_phone", loginmodel.getCustomer_phone());
            object.put("customer_id", loginmodel.getCustomer_id());
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type",DeviceUtils.getDeviceType());
            object.put("course_id", m_courseid);
            object.put("order_id", orderId);
            object.put("is_encrypt", "1");
            // The replace chain turns a nested object stored as a quoted string back into raw JSON
            // and drops every backslash. For example, "x":"{\"a\":1}" becomes "x":{"a":1}.
            // Backslashes inside plain string values are lost as well.
            HttpRequestHelper.sendEncryptedPost("/course/cancleorder.json", object
                    .toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}"), new PostResultListener<Object>() {
                @Override
                public void onFailure(String msg) {
                    if(jjRLTListener!=null){
                        jjRLTListener.onFailuerAfterNet("/course/cancleorder.json","-10",msg,m_courseid);
                    }
                }

                @Override
                public void postFileResult(Object obj, String name, String json) {
                    try {
                        // getString throws if rlt_code is absent. That exception is caught below
                        // and reported as a "-10" failure.
                        String rlt_code = ((JSONObject) obj).getString("rlt_code");
                        // The outcome depends on rlt_msg alone. When rlt_msg is present and not
                        // JSON null, it is passed on together with whatever rlt_code holds. Only
                        // its absence leads to the success bean.
                        if (!((JSONObject) obj).isNull("rlt_msg")) {
                            String rlt_msg = ((JSONObject) obj).getString("rlt_msg");
                            if(jjRLTListener!=null){
                                jjRLTListener.onFailuerAfterNet("/course/cancleorder.json",rlt_code,rlt_msg,m_courseid);

                            }
                            return;
                        }

                        // The success bean is filled from the caller's three arguments, not from
                        // the reply, which is not read any further.
                        Query4CourseCancleBean mqPBean=new Query4CourseCancleBean();
                        mqPBean.m_courseage=m_courseage;
                        mqPBean.m_courseid=m_courseid;
                        mqPBean.m_coursename=m_coursename;
                        jjRLTListener.onSuccessAfterNet("/course/cancleorder.json",mqPBean ,null);


                    } catch (Exception e) {
                        e.printStackTrace();
                        if(jjRLTListener!=null){
                            jjRLTListener.onFailuerAfterNet("/course/cancleorder.json","-10","网络异常",m_courseid);
                        }
                    }
                }

            }, null, 10000);
        } catch (Exception e) {
            if(jjRLTListener!=null){
                jjRLTListener.onFailuerAfterNet("/course/cancleorder.json","-10","网络异常",m_courseid);
            }

        }

    }
    /**
     * 查询课程订单
     * @param m_courseid
     */
    public void handleQrycourseorder(final String m_courseid) {

        // Reloads the cached login. A null login throws here, and the request is reported as a
        // "-10" failure.
        try {
            loginmodel = GxtCacheHelper.getLoginInfo();

            final JSONObject object = new JSONObject();
            object.put("customer_phone", loginmodel.getCustomer_phone());
            object.put("customer_id", loginmodel.getCustomer_id());
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type",DeviceUtils.getDeviceType());
            object.put("course_id", m_courseid);
            object.put("is_encrypt", "1");
            // This body is rewritten the same way as the cancel request and differs from it only
            // by lacking order_id.
            HttpRequestHelper.sendEncryptedPost("/course/qrycourseorder.json", object
                    .toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "")
                    .replace("}\"", "}"), new PostResultListener<Object>() {
                @Override
                public void onFailure(String msg) {
                    if(jjRLTListener!=null){
                        jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json","-10",msg,m_courseid);
                    }
                }

                @Override
                public void postFileResult(Object obj, String name, String json) {
                    try {
                        String rlt_code = ((JSONObject) obj).getString("rlt_code");
                        // Only "00" after trimming counts as success. A failure without rlt_msg
                        // is reported with a null message.
                        if (!rlt_code.trim().equals("00")) {
                            if (!((JSONObject) obj).isNull("rlt_msg")) {
                                String rlt_msg = ((JSONObject) obj).getString("rlt_msg");

                                if(jjRLTListener!=null){
                                    jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json",rlt_code,rlt_msg,m_courseid);

                                }
                            } else if(jjRLTListener!=null){
                                jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json",rlt_code,null,m_courseid);
                            }
                            return;
                        }
                        // rlt_data and its order_status, course_id and course_name are required,
                        // because getString throws when one is missing. That exception is only
                        // logged below, so the listener gets no callback for such a reply.
                        JSONObject rltdata = ((JSONObject) obj).getJSONObject("rlt_data");
                        String course_order_status = rltdata.getString("order_status");
                        String courseid = rltdata.getString("course_id");
                        String coursename = rltdata.getString("course_name");
                        Query4orderBean mqbean = new Query4orderBean();
                        mqbean.course_order_status = course_order_status;
                        mqbean.courseid = courseid;
                        mqbean.coursename = coursename;
                        // The optional fields are copied only when the key is present and not JSON
                        // null. Otherwise the bean keeps its own default.
                        if (!rltdata.isNull("order_id")) {
                            mqbean.order_id = rltdata.getString("order_id");
                        }
                        if (!rltdata.isNull("left_second")) {
                            mqbean.left_second = rltdata.getString("left_second");
                        }
                        if (!rltdata.isNull("show_lesson")) {
                            mqbean.show_lesson = rltdata.getString("show_lesson");
                        }
                        jjRLTListener.onSuccessAfterNet("/course/qrycourseorder.json",mqbean ,null);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }
            }, null, 10000);
        } catch (Exception e) {
            if(jjRLTListener!=null){
                jjRLTListener.onFailuerAfterNet("/course/qrycourseorder.json","-10","网络异常",m_courseid);
            }
        }

    }

    /**
     * Requests one page of the course list filtered by the category cat, passing page_id and count
     * through unchanged. The reply is mapped into Ans4HotCourseListBean without any rlt_code check
     * here, and the extra callback argument is always null.
     */
    public void net4CourseList(int page_id,int count,String cat){
        try {
            Ask4Courselist mqPstep=new Ask4Courselist();
            mqPstep.setOs_type(DeviceUtils.getDeviceType());
            mqPstep.setVersion(AppConfig.getServerUrl());
            mqPstep.setCount(count);
            mqPstep.setPage_id(page_id);
            mqPstep.setIs_encrypt("1");
            mqPstep.setCourse_category(cat);
            loginmodel=GxtCacheHelper.getLoginInfo();
            // customer_id is attached only when the cached login exists and both phone and id are
            // non-empty. Otherwise the list is requested without it, and a null login does not
            // throw here.
            if(loginmodel!=null&& StringUtil.isNotEmpty(loginmodel.getCustomer_phone())&& StringUtil.isNotEmpty(loginmodel.getCustomer_id())){
                mqPstep.setCustomer_id(loginmodel.getCustomer_id());
            }
            String json= JsonManage.getRequestJson(mqPstep);
            // This transport takes the full URL from ApiEndpoints.buildUrl, while
            // sendEncryptedPost in the order methods takes the bare path.
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/courselist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4HotCourseListBean pSPBean = JsonManage.getGson().fromJson(obj, Ans4HotCourseListBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/courselist.json", pSPBean, null);

                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/courselist.json", "-10", msg, null);

                }
            }, 1000);
        }catch (Exception e){
            jjRLTListener.onFailuerAfterNet("/course/courselist.json","-10","网络异常",null);
        }
    }
    /**
     * 查询
     * @param page_id
     * @param count
     * @param cat
     */
    public void net4SearchCourseList(int page_id,int count,String cat){
        try {
            Ask4Courselist mqPstep=new Ask4Courselist();
            mqPstep.setOs_type(DeviceUtils.getDeviceType());
            mqPstep.setVersion(AppConfig.getServerUrl());
            mqPstep.setCount(count);
            mqPstep.setIs_encrypt("1");
            mqPstep.setPage_id(page_id);
            // The search text goes into course_name instead of course_category. This is the only
            // field that differs from net4CourseList.
            mqPstep.setCourse_name(cat);
            loginmodel=GxtCacheHelper.getLoginInfo();
            if(loginmodel!=null&& StringUtil.isNotEmpty(loginmodel.getCustomer_phone())&& StringUtil.isNotEmpty(loginmodel.getCustomer_id())){
                mqPstep.setCustomer_id(loginmodel.getCustomer_id());
            }
            String json= JsonManage.getRequestJson(mqPstep);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/courselist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4HotCourseListBean pSPBean = JsonManage.getGson().fromJson(obj, Ans4HotCourseListBean.class);
                    // Results come back under the same /course/courselist.json path as
                    // net4CourseList, so a listener serving both cannot tell them apart by path.
                    jjRLTListener.onSuccessAfterNet("/course/courselist.json", pSPBean, null);
                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/courselist.json", "-10", msg, null);

                }
            }, 1000);
        }catch (Exception e){
            jjRLTListener.onFailuerAfterNet("/course/courselist.json","-10","网络异常",null);
        }
    }
}
