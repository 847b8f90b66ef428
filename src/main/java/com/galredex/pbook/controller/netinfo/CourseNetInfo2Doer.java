/*
 * Builds and sends course-related requests (course detail, music list, lesson lists, ordering,
 * scan lookups, service payment and study-time uploads) and hands every outcome to one
 * INetinfoListener. Each public method fills a request object or JSONObject from the caller's
 * Ask4TrueInfo, the device type, the AppConfig value and, when logged in, the cached customer id.
 * It then posts through one of two helpers: RequestHelper.postEncryptedJson with a
 * CallResultAdapter, or HttpRequestHelper.sendEncryptedPost with a PostResultListener. Results
 * come back through onSuccessAfterNet or onFailuerAfterNet, keyed by the endpoint path, so a
 * single listener can tell apart replies from several calls on the same instance.
 */
package com.galredex.pbook.controller.netinfo;

import com.google.gson.JsonObject;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.activity.scancoursebook.Ans4scancoursebookBean;
import com.galredex.pbook.bean.activity.scancoursebook.Ask4scancoursebookBean;
import com.galredex.pbook.bean.course.Ans4CourseMusicList;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Ask4CourseMusicList;
import com.galredex.pbook.bean.course.Ask4Coursedetails;
import com.galredex.pbook.bean.course.Ask4Periodlist;
import com.galredex.pbook.bean.course.jaltedex.Ans4ScanOrderBean;
import com.galredex.pbook.bean.course.jaltedex.Ask4ScanOrderBean;
import com.galredex.pbook.bean.course.statis.Ans4UploadStudyInfoBean;
import com.galredex.pbook.bean.course.statis.Ask4UploadStudyInfoBean;
import com.galredex.pbook.bean.request.Ask4StudytimeBean;
import com.galredex.pbook.bean.response.Ans4StudytimeBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 课程相关
 */
public class CourseNetInfo2Doer implements IGxtConstants {

    /**
     * Receives every result and failure from this class; it is public and non-final, so replacing
     * it redirects callbacks that have not fired yet.
     */
    public INetinfoListener jjRLTListener;

    /**
     * The listener is stored without a null check; a null listener would only show up when a
     * callback or catch block tries to report.
     */
    public CourseNetInfo2Doer(INetinfoListener listener) {
        jjRLTListener = listener;
    }

    /**
     * Requests the detail of info.courseid from /course/coursedetail.json and reports an
     * Ans4Coursedetails on success; every failure path uses code "-10" so callers can treat all
     * errors of this call alike.
     */
    public void net4coursedetails(Ask4TrueInfo info) {
        try {
            Ask4Coursedetails ask4Coursedetails = new Ask4Coursedetails();
            ask4Coursedetails.setCourse_id(info.courseid);
            ask4Coursedetails.setOs_type(DeviceUtils.getDeviceType());
            ask4Coursedetails.setVersion(AppConfig.getServerUrl());
            // The customer id goes into the request only when cached login info exists and both
            // phone and id are non-empty; otherwise the request is sent without it.
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4Coursedetails.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            // Marks the body as encrypted; it is set on the bean itself, so it is serialized along
            // with the other fields by getRequestJson.
            ask4Coursedetails.setIs_encrypt("1");
            String json = JsonManage.getRequestJson(ask4Coursedetails);
            // The first path argument and the endpoint strings reported to the listener are the
            // same literal, so keep them in step when changing the endpoint; the trailing 1000L is
            // handed to the helper unchanged.
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/coursedetail.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    // Gson maps the reply object straight onto the answer bean; fields missing
                    // from the reply stay at their Java defaults.
                    Ans4Coursedetails ans4Coursedetails = JsonManage.getGson().fromJson(obj, Ans4Coursedetails.class);
                    jjRLTListener.onSuccessAfterNet("/course/coursedetail.json", ans4Coursedetails, null);
                }

                @Override
                public void failure(String message) {
                    // Passes on the helper's own failure message, unlike the catch block below,
                    // which always reports the fixed network-error text.
                    jjRLTListener.onFailuerAfterNet("/course/coursedetail.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            // Catches anything thrown while building or posting the request, such as an exception
            // from getRequestJson, and turns it into a failure callback instead of letting it
            // reach the caller.
            jjRLTListener.onFailuerAfterNet("/course/coursedetail.json", "-10", "网络异常", null);
        }
    }

    /**
     * Fetches one page of course music, with page size info.count and page number info.page, from
     * /course/coursemusiclist.json and reports an Ans4CourseMusicList.
     */
    public void net4coursemusiclist(Ask4TrueInfo info) {
        try {
            Ask4CourseMusicList ask4CourseMusicList = new Ask4CourseMusicList();
            ask4CourseMusicList.setCount(info.count);
            ask4CourseMusicList.setPage_id(info.page);
            ask4CourseMusicList.setOs_type(DeviceUtils.getDeviceType());
            ask4CourseMusicList.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4CourseMusicList.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            ask4CourseMusicList.setIs_encrypt("1");
            String json = JsonManage.getRequestJson(ask4CourseMusicList);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/coursemusiclist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4CourseMusicList ans4CourseMusicList = JsonManage.getGson().fromJson(obj, Ans4CourseMusicList.class);
                    jjRLTListener.onSuccessAfterNet("/course/coursemusiclist.json", ans4CourseMusicList, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/coursemusiclist.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/coursemusiclist.json", "-10", "网络异常", null);
        }
    }

    /**
     * Places an order for info.courseid and info.packageid through the older HttpRequestHelper
     * path; on success the listener gets the raw rlt_data string, not a parsed bean.
     */
    public void net4courseorder(Ask4TrueInfo info) {
        try {
            // Built by hand as a JSONObject rather than a request bean, so field names here must
            // match the server's names exactly.
            JSONObject jsonObject = new JSONObject();
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                // Unlike the bean-based calls, this body carries both the phone and the id, and
                // still only when both are non-empty.
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    jsonObject.put("customer_phone", loginBackVo.getCustomer_phone());
                    jsonObject.put("customer_id", loginBackVo.getCustomer_id());
                }
            }
            jsonObject.put("is_encrypt", "1");
            jsonObject.put("version", AppConfig.getServerUrl());
            jsonObject.put("os_type", DeviceUtils.getDeviceType());
            jsonObject.put("course_id", info.courseid);
            jsonObject.put("package_id", info.packageid);
            // The string passed on has quotes around embedded objects removed and every backslash
            // stripped. For a value stored as the string {"k":1}, toString gives "v":"{\"k\":1}";
            // dropping quote-brace and brace-quote, then all backslashes, gives "v":{"k":1}.
            // Backslashes escaping characters inside any other value are removed too. The final }
            // quote replace finds nothing after the earlier one.
            HttpRequestHelper.sendEncryptedPost(
                    "/course/courseorder.json",
                    jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String post_token, String message) {
                            try {
                                // The result is cast to org.json's JSONObject; a different type
                                // throws ClassCastException, and the catch below reports it as a
                                // network error.
                                JSONObject object = (JSONObject) result;
                                // Only a trimmed rlt_code of exactly "00" counts as success; a
                                // missing rlt_code makes getString throw, which also lands in the
                                // catch.
                                if (object.getString("rlt_code").trim().equals("00")) {
                                    String rlt_data = object.getString("rlt_data");
                                    jjRLTListener.onSuccessAfterNet("/course/courseorder.json", rlt_data, null);
                                } else {
                                    // Prefers the server's own rlt_msg and falls back to a fixed
                                    // "server response failed, try again later" text when the
                                    // reply has none.
                                    if (object.has("rlt_msg")) {
                                        String rlt_msg = object.getString("rlt_msg");
                                        jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10", rlt_msg, null);
                                    } else {
                                        jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10", "服务器响应失败，请稍后再试~", null);
                                    }
                                }
                            } catch (Exception e) {
                                jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
                            }
                        }

                        // Transport failures here report the fixed network-error text and drop the
                        // error detail; net4servicepay passes the detail on instead. The two
                        // values after this listener, null and 10000, are passed to the helper
                        // unchanged.
                        @Override
                        public void onFailure(String error) {
                            jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
                        }
                    },
                    null, 10000);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/courseorder.json", "-10", "网络异常", null);
        }
    }

    /**
     * Requests the lesson list of info.courseid from /course/periodlist.json; net4tryperiodlist
     * builds the same request for the trial endpoint.
     */
    public void net4periodlist(Ask4TrueInfo info) {
        try {
            Ask4Periodlist ask4Periodlist = new Ask4Periodlist();
            ask4Periodlist.setOs_type(DeviceUtils.getDeviceType());
            ask4Periodlist.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4Periodlist.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            ask4Periodlist.setCourse_id(info.courseid);
            // info.extradotype is reused as the lesson id and is sent only when non-empty, so an
            // empty value asks for the list without a lesson filter.
            if (StringUtil.isNotEmpty(info.extradotype)) {
                ask4Periodlist.setLesson_id(info.extradotype);
            }
            ask4Periodlist.setIs_encrypt("1");
            String json = JsonManage.getRequestJson(ask4Periodlist);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/periodlist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4Periodlist ans4Periodlist = JsonManage.getGson().fromJson(obj, Ans4Periodlist.class);
                    jjRLTListener.onSuccessAfterNet("/course/periodlist.json", ans4Periodlist, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/periodlist.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/periodlist.json", "-10", "网络异常", null);
        }
    }

    /**
     * Looks up a course book by a scanned code via /course/getcoursebookforscan.json and reports
     * an Ans4scancoursebookBean.
     */
    public void net4scancoursebook(Ask4TrueInfo info) {
        try {
            Ask4scancoursebookBean ask4scancoursebookBean = new Ask4scancoursebookBean();
            ask4scancoursebookBean.setOs_type(DeviceUtils.getDeviceType());
            ask4scancoursebookBean.setVersion(AppConfig.getServerUrl());
            ask4scancoursebookBean.setIs_encrypt("1");
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4scancoursebookBean.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            // Here info.extradotype carries the scanned book code and is set even when empty or
            // null, unlike the periodlist calls, which skip an empty value.
            ask4scancoursebookBean.setBook_code(info.extradotype);
            String json = JsonManage.getRequestJson(ask4scancoursebookBean);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/getcoursebookforscan.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4scancoursebookBean ans4scancoursebookBean = JsonManage.getGson().fromJson(obj, Ans4scancoursebookBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/getcoursebookforscan.json", ans4scancoursebookBean, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/getcoursebookforscan.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/getcoursebookforscan.json", "-10", "网络异常", null);
        }
    }

    /**
     * Creates an order for a scanned course at /course/courseorderforscan.json, passing the course
     * id and the coupon code string, and reports an Ans4ScanOrderBean.
     */
    public void net4scanorder(Ask4TrueInfo info) {
        try {
            Ask4ScanOrderBean ask4ScanOrderBean = new Ask4ScanOrderBean();
            ask4ScanOrderBean.setOs_type(DeviceUtils.getDeviceType());
            ask4ScanOrderBean.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            // Setting is_encrypt before the login check rather than after makes no difference,
            // since all fields are serialized together below.
            ask4ScanOrderBean.setIs_encrypt("1");
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4ScanOrderBean.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            ask4ScanOrderBean.setCourse_id(info.courseid);
            // The coupon string is copied as given; no check for empty or null is made before
            // sending.
            ask4ScanOrderBean.setCoupon_code_str(info.couponcodestr);
            String json = JsonManage.getRequestJson(ask4ScanOrderBean);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/courseorderforscan.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4ScanOrderBean ans4ScanOrderBean = JsonManage.getGson().fromJson(obj, Ans4ScanOrderBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/courseorderforscan.json", ans4ScanOrderBean, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/courseorderforscan.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/courseorderforscan.json", "-10", "网络异常", null);
        }
    }

    /**
     * Requests payment details for info.serviceid at /servicepay/servicepay.json through
     * HttpRequestHelper and reports an Ans4servicepay built field by field.
     */
    public void net4servicepay(Ask4TrueInfo info) {
        try {
            // There is no null check on the login info here; if nothing is cached, the
            // getCustomer_phone call throws, the outer catch reports the network-error text, and
            // no request is sent.
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            JSONObject param = new JSONObject();
            param.put("customer_phone", loginBackVo.getCustomer_phone());
            param.put("customer_id", loginBackVo.getCustomer_id());
            param.put("version", AppConfig.getServerUrl());
            param.put("os_type", DeviceUtils.getDeviceType());
            param.put("service_id", info.serviceid);
            // The service type is fixed at "10" for every call from this method.
            param.put("service_type", "10");
            param.put("is_encrypt", "1");
            HttpRequestHelper.sendEncryptedPost(
                    "/servicepay/servicepay.json",
                    param.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String post_token, String message) {
                            try {
                                JSONObject object = (JSONObject) result;
                                if (object.getString("rlt_code").trim().equals("00")) {
                                    // rlt_data must be a nested JSON object here, not a string;
                                    // getJSONObject throws otherwise and the catch reports a
                                    // network error.
                                    JSONObject rlt_data = object.getJSONObject("rlt_data");
                                    Ans4servicepay ans4servicepay = new Ans4servicepay();
                                    // All four fields are read with getString, so a reply missing
                                    // any one of them fails the whole call with the network-error
                                    // text rather than giving a partly filled bean.
                                    ans4servicepay.setCustomer_id(rlt_data.getString("customer_id"));
                                    ans4servicepay.setPay_id(rlt_data.getString("pay_id"));
                                    ans4servicepay.setPay_reason(rlt_data.getString("pay_reason"));
                                    ans4servicepay.setPay_value(rlt_data.getString("pay_value"));
                                    jjRLTListener.onSuccessAfterNet("/servicepay/servicepay.json", ans4servicepay, null);
                                } else {
                                    if (object.has("rlt_msg")) {
                                        String rlt_msg = object.getString("rlt_msg");
                                        jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", rlt_msg, null);
                                    } else {
                                        jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", "服务器响应失败，请稍后再试~", null);
                                    }
                                }
                            } catch (Exception e) {
                                jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", "网络异常", null);
                            }
                        }

                        // Unlike net4courseorder, the helper's error text reaches the listener
                        // unchanged.
                        @Override
                        public void onFailure(String error) {
                            jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", error, null);
                        }
                    },
                    null, 10000);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/servicepay/servicepay.json", "-10", "网络异常", null);
        }
    }

    /**
     * Uploads info.studytimelist to /course/studytime.json and reports an Ans4StudytimeBean; the
     * list is set on the bean as given, with no check for empty or null.
     */
    public void net4studytime(Ask4TrueInfo info) {
        try {
            Ask4StudytimeBean ask4StudytimeBean = new Ask4StudytimeBean();
            ask4StudytimeBean.setOs_type(DeviceUtils.getDeviceType());
            ask4StudytimeBean.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4StudytimeBean.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            ask4StudytimeBean.setIs_encrypt("1");
            ask4StudytimeBean.setStudytimelist(info.studytimelist);
            String json = JsonManage.getRequestJson(ask4StudytimeBean);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/studytime.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4StudytimeBean ans4StudytimeBean = JsonManage.getGson().fromJson(obj, Ans4StudytimeBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/studytime.json", ans4StudytimeBean, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/studytime.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/studytime.json", "-10", "网络异常", null);
        }
    }

    /**
     * Same request shape as net4periodlist, including the optional lesson id from extradotype, but
     * sent to /course/trialperiodlist.json and reported under that path, so a listener can tell
     * trial lists from full ones.
     */
    public void net4tryperiodlist(Ask4TrueInfo info) {
        try {
            Ask4Periodlist ask4Periodlist = new Ask4Periodlist();
            ask4Periodlist.setOs_type(DeviceUtils.getDeviceType());
            ask4Periodlist.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4Periodlist.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            ask4Periodlist.setCourse_id(info.courseid);
            if (StringUtil.isNotEmpty(info.extradotype)) {
                ask4Periodlist.setLesson_id(info.extradotype);
            }
            ask4Periodlist.setIs_encrypt("1");
            String json = JsonManage.getRequestJson(ask4Periodlist);
            // The reply is parsed into the same Ans4Periodlist type as the full list; only the
            // reported path tells the two results apart.
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/trialperiodlist.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    Ans4Periodlist ans4Periodlist = JsonManage.getGson().fromJson(obj, Ans4Periodlist.class);
                    jjRLTListener.onSuccessAfterNet("/course/trialperiodlist.json", ans4Periodlist, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/trialperiodlist.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            jjRLTListener.onFailuerAfterNet("/course/trialperiodlist.json", "-10", "网络异常", null);
        }
    }

    /**
     * Uploads info.studyinfolist to /course/uploadstudyinfo.json and reports an
     * Ans4UploadStudyInfoBean; like the study-time call, the customer id is added only for a
     * logged-in user with both phone and id present.
     */
    public void net4uploadstudyinfo(Ask4TrueInfo info) {
        try {
            Ask4UploadStudyInfoBean ask4UploadStudyInfoBean = new Ask4UploadStudyInfoBean();
            ask4UploadStudyInfoBean.setOs_type(DeviceUtils.getDeviceType());
            ask4UploadStudyInfoBean.setVersion(AppConfig.getServerUrl());
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {
                if (StringUtil.isNotEmpty(loginBackVo.getCustomer_phone())
                        && StringUtil.isNotEmpty(loginBackVo.getCustomer_id())) {
                    ask4UploadStudyInfoBean.setCustomer_id(loginBackVo.getCustomer_id());
                }
            }
            ask4UploadStudyInfoBean.setIs_encrypt("1");
            // The list is handed to the bean as given and serialized by getRequestJson, so its
            // element type decides the field names sent to the server.
            ask4UploadStudyInfoBean.setStudyinfolist(info.studyinfolist);
            String json = JsonManage.getRequestJson(ask4UploadStudyInfoBean);
            RequestHelper.postEncryptedJson(ApiEndpoints.buildUrl("/course/uploadstudyinfo.json"), json, new CallResultAdapter() {
                @Override
                public void success(JsonObject obj) {
                    // Success is reported once the reply parses into the answer bean; no field of
                    // the bean is checked here.
                    Ans4UploadStudyInfoBean ans4UploadStudyInfoBean = JsonManage.getGson().fromJson(obj, Ans4UploadStudyInfoBean.class);
                    jjRLTListener.onSuccessAfterNet("/course/uploadstudyinfo.json", ans4UploadStudyInfoBean, null);
                }

                @Override
                public void failure(String message) {
                    jjRLTListener.onFailuerAfterNet("/course/uploadstudyinfo.json", "-10", message, null);
                }
            }, 1000L);
        } catch (Exception e) {
            // Building or posting errors end here with the fixed network-error text under this
            // endpoint's path.
            jjRLTListener.onFailuerAfterNet("/course/uploadstudyinfo.json", "-10", "网络异常", null);
        }
    }
}
