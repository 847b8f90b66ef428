/*
 * Issues the course-step and homework requests, each driven by the courseid, stepid and
 * extradotype fields of an Ask4TrueInfo, and forwards every outcome to the listener given at
 * construction with the endpoint path first. Seven methods fill a request bean, serialize it with
 * JsonManage, post it with RequestHelper.postEncryptedJson and let Gson map the reply into the
 * matching answer bean. net4getsinglestep instead builds a JSONObject, posts it with
 * HttpRequestHelper.sendEncryptedPost and assembles a Stepinfo from rlt_data itself. Every request
 * carries os_type, version and is_encrypt "1", and each call reads the login afresh into a local
 * variable. All failures are reported with code "-10", and the listener is never tested for null,
 * so it must be set.
 */
package com.galredex.pbook.controller.netinfo;

import com.google.gson.JsonObject;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.homework.Ans4homeworkcourselistBean;
import com.galredex.pbook.bean.course.homework.Ask4homeworkcourselistBean;
import com.galredex.pbook.bean.course.homeworkperiodlist.Ans4hperiodlistBean;
import com.galredex.pbook.bean.course.homeworkperiodlist.Ask4hperiodlistBean;
import com.galredex.pbook.bean.course.homeworkrecord.Ans4HomeworkRecordBean;
import com.galredex.pbook.bean.course.homeworkrecord.Ask4HomeworkRecordBean;
import com.galredex.pbook.bean.course.otherchildrecord.Ans4OtherchildrecordBean;
import com.galredex.pbook.bean.course.otherchildrecord.Ask4OtherchildrecordBean;
import com.galredex.pbook.entity.LoginBackVo;

import org.json.JSONObject;

import app.net2.CallResultAdapter;
import app.net2.RequestHelper;

import com.galredex.pbook.config.PostResultListener;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.config.AppConfig;

import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

public class CourseStepNetInfoDoer  {


    public INetinfoListener jjRLTListener;
    public CourseStepNetInfoDoer(INetinfoListener listener){
        this.jjRLTListener=listener;
    }

    /**
     * 获取作业
     * @param askTrueInfo
     */
    public void net4gethomework(final Ask4TrueInfo askTrueInfo) {
        try {
            Ask4gethomework mqPstep=new Ask4gethomework();
            mqPstep.setOs_type(DeviceUtils.getDeviceType());
            mqPstep.setVersion(AppConfig.getServerUrl());
            mqPstep.setIs_encrypt("1");
             LoginBackVo loginmodel=GxtCacheHelper.getLoginInfo();
            if(loginmodel!=null&& StringUtil.isNotEmpty(loginmodel.getCustomer_phone())&& StringUtil.isNotEmpty(loginmodel.getCustomer_id())){
                mqPstep.setCustomer_id(loginmodel.getCustomer_id());
            }
            // askTrueInfo must not be null. Its fields are read here and again in the catch block,
            // where a null would throw out of the method.
            mqPstep.setCourse_id(askTrueInfo.courseid);
            mqPstep.setStep_id(askTrueInfo.stepid);
            String json= JsonManage.getRequestJson(mqPstep);
            // The reply is mapped by Gson without reading rlt_code here, as in every bean-based
            // method of this class.
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/gethomework.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4Gethomework pSPBean = JsonManage.getGson().fromJson(obj, Ans4Gethomework.class);
                    // extradotype is not sent in the request. It is only echoed back as the extra
                    // callback argument, on success and on failure alike; every other method of
                    // this class passes null there.
                    jjRLTListener.onSuccessAfterNet("/course/gethomework.json", pSPBean, askTrueInfo.extradotype);

                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/gethomework.json", "-10", msg, askTrueInfo.extradotype);

                }
            }, 1000);
        }catch (Exception e){
            jjRLTListener.onFailuerAfterNet("/course/gethomework.json","-10","网络异常",askTrueInfo.extradotype);
        }
    }
    /**
     * Fetches one step and builds a Stepinfo from the reply. Unlike the bean-based methods, this
     * one adds customer_id whenever a login exists, without checking that phone and id are
     * non-empty.
     */
    public void net4getsinglestep( Ask4TrueInfo info){

        try {
            final LoginBackVo    loginmodel=GxtCacheHelper.getLoginInfo();

            final JSONObject object = new JSONObject();
            object.put("course_id", info.courseid);
            object.put("step_id", info.stepid);
            object.put("is_encrypt", "1");
            if (loginmodel!=null)
                object.put("customer_id", loginmodel.getCustomer_id());
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type", DeviceUtils.getDeviceType());
            // The serialized body is rewritten as in the course order requests: quoted nested
            // objects become raw JSON and every backslash is dropped.
            HttpRequestHelper.sendEncryptedPost("/course/getsinglestep.json", object
                    .toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new PostResultListener<Object>() {
                @Override
                public void onFailure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/getsinglestep.json", "-10", msg, null);
                }

                @Override
                public void postFileResult(Object obj, String name, String json) {
                    try {
                        String rlt_code = ((JSONObject) obj).getString("rlt_code");
                        // Any code other than "00" after trimming counts as failure. The server's
                        // rlt_code is not forwarded: the listener gets "-10" with rlt_msg when
                        // that key exists, or null otherwise.
                        if (!rlt_code.trim().equals("00")) {

                            String rlt_msg=null;
                            if (((JSONObject) obj).has("rlt_msg")) {
                               rlt_msg = ((JSONObject) obj).getString("rlt_msg");

                            }
                                jjRLTListener.onFailuerAfterNet("/course/getsinglestep.json", "-10", rlt_msg, null);

                            return;
                        }
                        // rlt_data and its step_status, step_name, step_type and course_name are
                        // required. A missing one throws, and the catch below reports it.
                        JSONObject rltdata = ((JSONObject) obj).getJSONObject("rlt_data");
                        String step_status = rltdata.getString("step_status");
                        String step_name=rltdata.getString("step_name");
                        String step_type=rltdata.getString("step_type");
                        String course_name=rltdata.getString("course_name");


                        Stepinfo stepinfo=new Stepinfo();
                        stepinfo.setStep_status(step_status);
                        // step_id and course_id come from the request info, not from the reply.
                        stepinfo.setStep_id(info.stepid);
                        stepinfo.setCourse_id(info.courseid);
                        stepinfo.setStep_name(step_name);
                        stepinfo.setStep_type(step_type);
                        // step_pic, lesson_id, period_id and step_theme are copied only when the
                        // key exists. Otherwise the Stepinfo keeps its own default.
                        if(rltdata.has("step_pic")){
                            stepinfo.setStep_pic(rltdata.getString("step_pic"));
                        }
                        stepinfo.setCourse_name(course_name);
                        if(rltdata.has("lesson_id")){
                            stepinfo.setLesson_id(rltdata.getString("lesson_id"));
                        }
                        if(rltdata.has("period_id")){
                            stepinfo.setPeriod_id(rltdata.getString("period_id"));
                        }
                        if(rltdata.has("step_theme")){
                            stepinfo.setStep_theme(rltdata.getString("step_theme"));
                        }
                        jjRLTListener.onSuccessAfterNet("/course/getsinglestep.json", stepinfo, null);
                    } catch (Exception e) {
                        // Parsing errors report e.toString(), so the message starts with the
                        // exception's class name rather than a user-facing text.
                        jjRLTListener.onFailuerAfterNet("/course/getsinglestep.json", "-10", e.toString(), null);
                    }
                }
            }, null, 10000);
        }catch (Exception e){
            jjRLTListener.onFailuerAfterNet("/course/getsinglestep.json","-10","网络异常",null);

        }
    }

    /**
     * 课程作业列表
     */
    public void net4homeworkcourselist(Ask4TrueInfo askTrueInfo) {
        try {
            // The request holds only the common fields and the optional customer_id.
            Ask4homeworkcourselistBean askModel = new Ask4homeworkcourselistBean();
            askModel.setOs_type(DeviceUtils.getDeviceType());
            askModel.setVersion(AppConfig.getServerUrl());
             LoginBackVo loginmodel = GxtCacheHelper.getLoginInfo();
            askModel.setIs_encrypt("1");
            // customer_id is attached only when the login exists and both phone and id are
            // non-empty. Otherwise the request goes out without it.
            if (loginmodel != null &&StringUtil.isNotEmpty( loginmodel.getCustomer_phone())&& StringUtil.isNotEmpty(loginmodel.getCustomer_id())) {
                askModel.setCustomer_id(loginmodel.getCustomer_id());
            }
            String json = JsonManage.getRequestJson(askModel);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/homeworkcourselist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                   Ans4homeworkcourselistBean pSPBean = JsonManage.getGson().fromJson(obj, Ans4homeworkcourselistBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/homeworkcourselist.json", pSPBean, null);
                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/homeworkcourselist.json", "-10", msg, null);

                }
            }, 1000);

        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/homeworkcourselist.json","-10","网络异常",null);

        }
    }
    /**
     * 请求课程的期还列表
     * @param askTrueInfo
     */
    public void net4homeworkperiodlist(Ask4TrueInfo askTrueInfo){
        try{
            Ask4hperiodlistBean askModel=new Ask4hperiodlistBean();
            askModel.setOs_type(DeviceUtils.getDeviceType());
            askModel.setVersion(AppConfig.getServerUrl());
            askModel.setIs_encrypt("1");
            LoginBackVo loginmodel = GxtCacheHelper.getLoginInfo();
            if (loginmodel != null&& StringUtil.isNotEmpty( loginmodel.getCustomer_phone())&& StringUtil.isNotEmpty(loginmodel.getCustomer_id())) {
                    askModel.setCustomer_id(loginmodel.getCustomer_id());
            }
            // Only courseid is sent here; the step is not part of this request.
            askModel.setCourse_id(askTrueInfo.courseid);
            String json = JsonManage.getRequestJson(askModel);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/gethomeworkperiodlist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4hperiodlistBean pSPBean = JsonManage.getGson().fromJson(obj,Ans4hperiodlistBean.class);
                     jjRLTListener.onSuccessAfterNet("/course/gethomeworkperiodlist.json", pSPBean,null);
                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/gethomeworkperiodlist.json","-10",msg,null);

                }
            }, 1000);
        }catch (Exception e){
             jjRLTListener.onFailuerAfterNet("/course/gethomeworkperiodlist.json","-10","网络异常",null);

        }
    }

    /**
     * 获取学习记录
     */
    public void net4homeworkrecord(Ask4TrueInfo askTrueInfo){
        try{
            Ask4HomeworkRecordBean askModel=new Ask4HomeworkRecordBean();
            askModel.setOs_type(DeviceUtils.getDeviceType());
            askModel.setIs_encrypt("1");
            askModel.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginmodel = GxtCacheHelper.getLoginInfo();
            if(loginmodel!=null && StringUtil.isNotEmpty( loginmodel.getCustomer_phone())&&StringUtil.isNotEmpty(loginmodel.getCustomer_id())){
                askModel.setCustomer_id(loginmodel.getCustomer_id());

            }
            // courseid and stepid are both sent. net4otherchildrecord builds the same fields, and
            // the two methods differ only in endpoint and answer bean.
            askModel.setCourse_id(askTrueInfo.courseid);
            askModel.setStep_id(askTrueInfo.stepid);
            String json = JsonManage.getRequestJson(askModel);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/gethistoryhomework.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4HomeworkRecordBean pSPBean = JsonManage.getGson().fromJson(obj, Ans4HomeworkRecordBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/gethistoryhomework.json",pSPBean,null);
                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/gethistoryhomework.json","-10",msg,null);

                }
            }, 1000);
        }catch (Exception e){
            jjRLTListener.onFailuerAfterNet("/course/gethistoryhomework.json","-10","网络异常",null);

        }
    }
    /**
     * 获取其他孩子的学习记录
     */
    public void net4otherchildrecord(Ask4TrueInfo askTrueInfo ){
        try{
            Ask4OtherchildrecordBean askModel=new Ask4OtherchildrecordBean();
            askModel.setOs_type(DeviceUtils.getDeviceType());
            askModel.setVersion(AppConfig.getServerUrl());
            askModel.setIs_encrypt("1");
            LoginBackVo loginmodel = GxtCacheHelper.getLoginInfo();
            if(loginmodel!=null && StringUtil.isNotEmpty( loginmodel.getCustomer_phone())&&StringUtil.isNotEmpty(loginmodel.getCustomer_id())){
                askModel.setCustomer_id(loginmodel.getCustomer_id());
            }
            askModel.setCourse_id(askTrueInfo.courseid);
            askModel.setStep_id(askTrueInfo.stepid);
            String json = JsonManage.getRequestJson(askModel);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/getotherhomework.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4OtherchildrecordBean pSPBean = JsonManage.getGson().fromJson(obj, Ans4OtherchildrecordBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/getotherhomework.json",pSPBean,null);

                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/getotherhomework.json","-10",msg,null);

                }
            }, 1000);
        }catch (Exception e){
            jjRLTListener.onFailuerAfterNet("/course/getotherhomework.json","-10","网络异常",null);

        }
    }
    /**
     * 请求step作业信息
     * @param info
     */
    public void net4stepmodel(Ask4TrueInfo info){

        try {
            Ask4Stepmodel mqPstep=new Ask4Stepmodel();
            // Only stepid is taken from info; no course id is sent.
            mqPstep.setStep_id(info.stepid);
            mqPstep.setOs_type(DeviceUtils.getDeviceType());
            mqPstep.setVersion(AppConfig.getServerUrl());
            mqPstep.setIs_encrypt("1");
             LoginBackVo loginmodel=GxtCacheHelper.getLoginInfo();
            if(loginmodel!=null&&StringUtil.isNotEmpty( loginmodel.getCustomer_phone())&& StringUtil.isNotEmpty(loginmodel.getCustomer_id())){
                mqPstep.setCustomer_id(loginmodel.getCustomer_id());
            }
            String json= JsonManage.getRequestJson(mqPstep);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/stepmodel.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4Stepmodel pSPBean = JsonManage.getGson().fromJson(obj, Ans4Stepmodel.class);
                    jjRLTListener.onSuccessAfterNet("/course/stepmodel.json",pSPBean,null);


                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/stepmodel.json","-10",msg,null);

                }
            }, 1000);
        }catch (Exception e){
             jjRLTListener.onFailuerAfterNet("/course/stepmodel.json","-10","网络异常",null);

         }
    }
    /**
     * 提交作业
     */
    public void net4submitwork(Ask4TrueInfo info) {
        try {
            LoginBackVo loginmodel = GxtCacheHelper.getLoginInfo();
            Ask4submithomework m_PSPBean = new Ask4submithomework();
            m_PSPBean.setStep_id(info.stepid);
            m_PSPBean.setOs_type(DeviceUtils.getDeviceType());
            m_PSPBean.setVersion(AppConfig.getServerUrl());
            m_PSPBean.setCourse_id(info.courseid);
            m_PSPBean.setIs_encrypt("1");

            // extradotype is sent as step_properties_scores only when it is non-empty. Otherwise
            // that field is left unset on the bean.
            if (StringUtil.isNotEmpty(info.extradotype))
                m_PSPBean.setStep_properties_scores(info.extradotype);

            if (loginmodel != null && StringUtil.isNotEmpty( loginmodel.getCustomer_phone())&&StringUtil.isNotEmpty(loginmodel.getCustomer_id())) {
                m_PSPBean.setCustomer_id(loginmodel.getCustomer_id());
            }
            String json = JsonManage.getRequestJson(m_PSPBean);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/submithomework.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    // The reply is mapped into Ans4submithomework with no code check, so the
                    // listener must judge whether the submission was accepted.
                    Ans4submithomework pSPBean = JsonManage.getGson().fromJson(obj, Ans4submithomework.class);
                    //通知交卷成功了
                    jjRLTListener.onSuccessAfterNet("/course/submithomework.json", pSPBean, null);
                }

                @Override
                public void failure(String msg) {
                    jjRLTListener.onFailuerAfterNet("/course/submithomework.json", "-10", msg, null);

                }

            }, 1000);
        }catch (Exception e){
            // Exceptions while building the request, such as from a null info, end here with the
            // fixed network-error message.
            jjRLTListener.onFailuerAfterNet("/course/submithomework.json","-10","网络异常",null);
        }
    }
}
