/*
 * Wraps OkGo POST calls to the app server and turns each reply into either a parsed response bean
 * or a NetErrorBean for the caller's listener. Form and file-upload posts send their parameters as
 * given. The other posts AES-encrypt the request JSON, wrap it in an Ask4AesBean, and decrypt the
 * reply whenever it carries an "encrypt" field. Every post resolves its relative URL with
 * ApiEndpoints.buildUrl and maps the reply with the shared Gson. The encrypted posts also record
 * payload and timing figures in an OKNetStatisBean, which is logged when the call finishes.
 */
package app.net;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.activity.netaskans.NetAskAnsConfigBean;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.encode.Ask4AesBean;
import com.galredex.pbook.bean.global.net.OKNetStatisBean;
import com.galredex.pbook.bean.net.FileUploadRequest;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.crypto.AesCrypto;
import app.session.SystemOnlineChecker;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONObject;

/**
 * 网络请求管理,统一实现网络请求封装
 */
public class HttpRequester
{
    /** The shared instance the Kotlin callers use (HttpRequester.http). */
    public static final HttpRequester http = new HttpRequester();

    /**
     * 文件上传
     */
    public void uploadFile(FileUploadRequest request, final Class clsT, final INetinfo2Listener listener)
    {
        // A null request or a request with no URL returns silently, and the listener never hears
        // about the call.
        if (request == null)
        {
            return;
        }
        if (TextUtils.isEmpty(request.getUrl()))
        {
            return;
        }
        final String url = request.getUrl();
        try
        {
            // The relative URL is resolved through ApiEndpoints. Form parameters are attached only
            // when the request carries them.
            PostRequest req = OkGo.post(ApiEndpoints.buildUrl(url));
            if (request.getParams() != null)
            {
                req.params(request.getParams());
            }
            // Files are attached only when both a multi-file key and a file list are present.
            // Otherwise the post carries just its plain parameters.
            if (!TextUtils.isEmpty(request.getMultipleFileUploadKey()))
            {
                if (request.getFiles() != null)
                {
                    // multipleFileUploadKey是服务端获取的key
                    req.addFileParams(request.getMultipleFileUploadKey(), request.getFiles());
                }
            }
            // The callbacks run after execute returns. Each outcome reaches the listener as
            // onAfterNet(url, bean, error, null), with the bean on success and a NetErrorBean
            // otherwise.
            req.execute(new StringCallback()
            {
                @Override
                public void onSuccess(Response<String> response)
                {
                    try
                    {
                        // A reply is parsed only if it is non-null, has a successful HTTP status
                        // and has a non-empty body. Anything else is reported as an error with
                        // blank message and code.
                        if (response != null && response.isSuccessful() && CommonUtils.isNotEmptyStr(response.body()))
                        {
                            String jsonString = response.body();
                            // clsT must be a subclass of the bean Response. If it is not, the cast
                            // throws and the catch below reports a blank error instead.
                            com.galredex.pbook.bean.Response t = (com.galredex.pbook.bean.Response) JsonManage.getGson().fromJson(jsonString, clsT);
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            if (CommonUtils.isNotEmptyStr(t.getRlt_code()) && t.getRlt_code().equals(""))
                            {
                                listener.onAfterNet(url, t, null, null);
                            }
                            else
                            {
                                // 业务错误
                                NetErrorBean error = new NetErrorBean();
                                // Any other result code becomes a business error that carries the
                                // server's own message and code, so the caller can show it.
                                error.msg = t.getRlt_msg();
                                error.code = t.getRlt_code();
                                listener.onAfterNet(url, null, error, null);
                            }
                        }
                        else
                        {
                            // 返回为空或请求失败，属于异常返回
                            NetErrorBean error = new NetErrorBean();
                            error.msg = "";
                            error.code = "";
                            listener.onAfterNet(url, null, error, null);
                        }
                    }
                    catch (Exception e)
                    {
                        // Exceptions from parsing, or thrown by the listener itself, are logged
                        // and then reported to the listener as a blank error.
                        CommonUtils.logException(e);
                        NetErrorBean error = new NetErrorBean();
                        error.msg = "";
                        error.code = "";
                        listener.onAfterNet(url, null, error, null);
                    }
                }


                @Override
                public void onError(Response<String> response)
                {
                    super.onError(response);
                    NetErrorBean error = new NetErrorBean();
                    // The transport error message is the HTTP status text followed directly by the
                    // exception message, with no separator. Without an exception the message stays
                    // blank.
                    if (response != null && response.getException() != null)
                    {
                        error.msg = response.message() + "" + response.getException().getMessage();
                    }
                    else
                    {
                        error.msg = "";
                    }
                    error.code = "";
                    listener.onAfterNet(url, null, error, null);
                }


                @Override
                public void onFinish()
                {
                    super.onFinish();
                }
            });
        }
        catch (Exception e)
        {
            // A failure while building or starting the request is reported to the listener on the
            // calling thread, before this method returns.
            logging.ErrorLogger.log(e);
            NetErrorBean error = new NetErrorBean();
            error.msg = "";
            error.code = "";
            listener.onAfterNet(url, null, error, null);
        }

    }


    /**
     * Posts form parameters after adding version and os_type to them. The reply handling matches
     * uploadFile: a bean on a matching code, otherwise a NetErrorBean.
     */
    public void postParams(final String url, HttpParams params, final Class clsT,
                           final INetinfo2Listener listener)
    {
        // The two fields are written into the caller's own HttpParams object, so that object still
        // carries them afterwards. With null params, nothing is added.
        if(params!=null){
            // The empty boolean array fills HttpParams.put's varargs replace flag with no value,
            // which leaves the library default in place.
            params.put("version", AppConfig.getServerUrl(), new boolean[0]);
            params.put("os_type", DeviceUtils.getDeviceType(), new boolean[0]);
        }
        try
        {
            PostRequest post = OkGo.post(ApiEndpoints.buildUrl(url)).params(params);
            post.execute(new StringCallback()
            {
                @Override
                public void onSuccess(Response<String> response)
                {
                    try
                    {
                        if (response != null && response.isSuccessful() && CommonUtils.isNotEmptyStr(response.body()))
                        {
                            String jsonString = response.body();
                            // The reply is mapped into the caller's class. A body of another shape
                            // makes the cast or field access fail, and the call ends in the catch
                            // below.
                            com.galredex.pbook.bean.Response t = (com.galredex.pbook.bean.Response) JsonManage.getGson().fromJson(jsonString, clsT);
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            if (CommonUtils.isNotEmptyStr(t.getRlt_code()) && t.getRlt_code().equals(""))
                            {
                                listener.onAfterNet(url, t, null, null);
                            }
                            else
                            {
                                // 业务错误
                                NetErrorBean error = new NetErrorBean();
                                error.msg = t.getRlt_msg();
                                error.code = t.getRlt_code();
                                listener.onAfterNet(url, null, error, null);
                            }
                        }
                        else
                        {
                            // 返回为空或请求失败，属于异常返回
                            NetErrorBean error = new NetErrorBean();
                            error.msg = "";
                            error.code = "";
                            // An unsuccessful status or an empty body reaches the listener as an
                            // error whose message and code are both blank.
                            listener.onAfterNet(url, null, error, null);
                        }
                    }
                    catch (Exception e)
                    {
                        CommonUtils.logException(e);
                        NetErrorBean error = new NetErrorBean();
                        error.msg = "";
                        error.code = "";
                        listener.onAfterNet(url, null, error, null);
                    }
                }


                @Override
                public void onError(Response<String> response)
                {
                    super.onError(response);
                    NetErrorBean error = new NetErrorBean();
                    if (response != null && response.getException() != null)
                    {
                        // As in uploadFile, the message is the status text joined directly to the
                        // exception text.
                        error.msg = response.message() + "" + response.getException().getMessage();
                    }
                    else
                    {
                        error.msg = "";
                    }
                    error.code = "";
                    listener.onAfterNet(url, null, error, null);
                }


                @Override
                public void onFinish()
                {
                    super.onFinish();
                }
            });
        }
        catch (Exception e)
        {
            // Exceptions thrown while the request is built are logged and reported to the listener
            // synchronously.
            logging.ErrorLogger.log(e);
            NetErrorBean error = new NetErrorBean();
            error.msg = "";
            error.code = "";
            listener.onAfterNet(url, null, error, null);
        }
    }


    /**
     * Encrypts and posts a JSON string that the caller has already built, instead of serialising a
     * Request. Results go to the listener with a null extra object.
     */
    public void postEncryptedString(final String url, final String requestJson, final Class clsT,
                                    final INetinfo2Listener listener)
    {
        try
        {   //一、要编码的实体对象
            // The body sent is an Ask4AesBean whose encrypt field holds the AES ciphertext of the
            // JSON, serialised with the shared Gson.
            Ask4AesBean bean = new Ask4AesBean();
            String strJson = requestJson;
            strJson = strJson.replace("", "");
            strJson = strJson.replace("", "");
            strJson = strJson.replace("", "");
            strJson = strJson.replace("", "");
            //3、加密，获得String对象
            String body = AesCrypto.encrypt("", strJson);
            //4、加密后的实体对象
            bean.setEncrypt(body);
            String servicce_body = JsonManage.getGson().toJson(bean);
            // The statistics bean is given the plaintext JSON, not the ciphertext. onFinish later
            // subtracts its startime from the clock to get the total duration.
            final OKNetStatisBean statis = new OKNetStatisBean(url,strJson);
            // upJson sends the serialised wrapper as a JSON request body rather than as form
            // fields.
            PostRequest post = OkGo.post(ApiEndpoints.buildUrl(url)).upJson(servicce_body);
            post.execute(new StringCallback()
            {
                @Override
                public void onSuccess(Response<String> response)
                {
                    try
                    {
                        if (response != null && response.isSuccessful() && CommonUtils.isNotEmptyStr(response.body()))
                        {
                            // ansInfo starts as the raw body, with its length. For an encrypted
                            // reply, ansInfo is replaced by the plaintext, but the recorded length
                            // stays that of the raw body.
                            statis.ansInfo = response.body();
                            statis.ansInfoLength = statis.ansInfo.length();
                            // tt marks the start of JSON reading, decryption and Gson mapping, so
                            // jsonSwitchTime covers all three steps.
                            long tt = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String jsonString = response.body();
                            // Replies with an encrypt field are decrypted before mapping, and
                            // replies without one are mapped as they are, so both forms are
                            // accepted.
                            if (jsonObject.has("encrypt"))
                            {
                                //2、加密字符串
                                String entrypt = jsonObject.getString("encrypt");
                                //3、解密
                                jsonString = AesCrypto.decrypt("", entrypt);
                                statis.ansInfo = jsonString;
                            }
                            com.galredex.pbook.bean.Response t = (com.galredex.pbook.bean.Response) JsonManage.getGson().fromJson(jsonString, clsT);
                            statis.jsonSwitchTime = System.currentTimeMillis() - tt;
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            if (CommonUtils.isNotEmptyStr(t.getRlt_code()) && t.getRlt_code().equals(""))
                            {
                                // isSuccess is set before the listener runs, so it reflects the
                                // result code even if the listener then throws.
                                statis.isSuccess = true;
                                listener.onAfterNet(url, t, null, null);
                            }
                            else
                            {
                                statis.isSuccess = false;
                                // 业务错误
                                NetErrorBean error = new NetErrorBean();
                                error.msg = t.getRlt_msg();
                                error.code = t.getRlt_code();
                                listener.onAfterNet(url, null, error, null);
                            }
                        }
                        else
                        {
                            statis.isSuccess = false;
                            // 返回为空或请求失败，属于异常返回
                            NetErrorBean error = new NetErrorBean();
                            error.msg = "";
                            error.code = "";
                            listener.onAfterNet(url, null, error, null);
                        }
                    }
                    catch (Exception e)
                    {
                        // Parsing and decryption exceptions are logged and reported to the
                        // listener as a blank error.
                        CommonUtils.logException(e);
                        NetErrorBean error = new NetErrorBean();
                        error.msg = "";
                        error.code = "";
                        listener.onAfterNet(url, null, error, null);
                    }
                }


                @Override
                public void onError(Response<String> response)
                {
                    super.onError(response);
                    // Transport errors mark the statistics as failed and reach the listener with a
                    // blank code.
                    statis.isSuccess = false;
                    NetErrorBean error = new NetErrorBean();
                    if (response.getException() != null)
                    {
                        error.msg = "";
                    }
                    error.code = "";
                    listener.onAfterNet(url, null, error, null);
                }


                @Override
                public void onFinish()
                {
                    super.onFinish();
                    // onFinish runs after onSuccess or onError, so the logged statistics already
                    // include the outcome set there.
                    statis.finshTime = System.currentTimeMillis() - statis.startime;
                    statis.logIt();
                }
            });
        }
        catch (Exception e)
        {
            // Exceptions thrown while encrypting or building the request are logged and reported
            // to the listener at once.
            logging.ErrorLogger.log(e);
            NetErrorBean error = new NetErrorBean();
            error.msg = "";
            error.code = "";
            listener.onAfterNet(url, null, error, null);
        }
    }

    /**
     * Reads a reply's latest_device_info field and, only while SystemOnlineChecker.isChecking is
     * set, hands it to checkSsoLogin in a map.
     */
    public final void saveDeviceInfo(String json) {
        JsonParser parser = new JsonParser();
        // parse throws on malformed JSON. Inside postEncryptedJson, that lands in its catch as a
        // blank error. Non-object JSON, such as an array, is ignored.
        JsonElement elt = parser.parse(json);
        if (elt.isJsonObject()) {
            JsonObject obj = elt.getAsJsonObject();
            // The field must exist, must not be JSON null, and must have a non-empty string value.
            // getAsString can throw for a non-primitive value.
            if (SystemOnlineChecker.isChecking && obj.has("latest_device_info") && !obj.get("latest_device_info").isJsonNull() && StringUtil.isNotEmpty(obj.get("latest_device_info").getAsString())) {
                Map<String, String> map = new HashMap<>(5);
                // The device info is stored under INTENT_TYPE_SSOCHECKE_KEY. The request field is
                // added under INTENT_TYPE_SSOCHECKE_KEY_URL only if it passes the same three
                // checks; for example, {"latest_device_info":"x"} alone yields a one-entry map.
                map.put("INTENT_TYPE_SSOCHECKE_KEY", obj.get("latest_device_info").getAsString());
                if (obj.has("request") && !obj.get("request").isJsonNull() && StringUtil.isNotEmpty(obj.get("request").getAsString())) {
                    map.put("INTENT_TYPE_SSOCHECKE_KEY_URL", obj.get("request").getAsString());
                }
                SystemOnlineChecker.checkSsoLogin(map);
            }
        }
    }


    /**
     * Same as postEncryptedJson with no extra object, so the listener always receives null as its
     * fourth argument.
     */
    public void postJson(Request request, INetinfo2Listener listener)
    {
        postEncryptedJson(request, listener, null);
    }


    /**
     * Serialises the Request through JsonManage, encrypts it, posts it to request.config.url and
     * maps the reply into request.config.ans. reflectObj is passed back unchanged on every
     * listener call.
     */
    public void postEncryptedJson(Request request, final INetinfo2Listener listener,final Object reflectObj)
    {
        // request and its config are read before the try, so a null here throws to the caller
        // instead of reaching the listener.
        NetAskAnsConfigBean configbean = request.config;
        final String url = configbean.url;
        try
        {
            // 一、要编码的实体对象
            Ask4AesBean bean = new Ask4AesBean();
            // 2、服务端对象转成字符串
            String strJson = JsonManage.getRequestJson(request);
            // 3、加密，获得String对象
            String body = AesCrypto.encrypt("", strJson);
            // 4、加密后的实体对象
            bean.setEncrypt(body);
            // 5加密后的字符串
            String servicce_body = JsonManage.getGson().toJson(bean);
            // 统计日志
            final OKNetStatisBean statis = new OKNetStatisBean(url,strJson);
            PostRequest post = OkGo.post(ApiEndpoints.buildUrl(url)).upJson(servicce_body);
            post.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        if (response != null && response.isSuccessful() && CommonUtils.isNotEmptyStr(response.body())) {
                            statis.ansInfo = response.body();
                            statis.ansInfoLength = statis.ansInfo.length();
                            long tt = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String jsonString = response.body();
                            if (jsonObject.has("encrypt")) {
                                String body = jsonObject.getString("encrypt");
                                body = AesCrypto.decrypt("", body);
                                jsonString = body;
                                statis.ansInfo = jsonString;
                            }
                            // Device info is checked on the decrypted text before mapping, so an
                            // SSO check can start even when the result code then reports an error.
                            saveDeviceInfo(jsonString);
                            // The target class comes from the request's config, not from a method
                            // parameter.
                            com.galredex.pbook.bean.Response t = (com.galredex.pbook.bean.Response) JsonManage.getGson().fromJson(jsonString, configbean.ans);
                            statis.jsonSwitchTime = System.currentTimeMillis() - tt;
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            if (CommonUtils.isNotEmptyStr(t.getRlt_code()) && t.getRlt_code().equals("")) {
                                statis.isSuccess = true;
                                listener.onAfterNet(url, t, null, reflectObj);
                            } else {
                                // On a business error the listener gets the server's message and
                                // code together with the same reflectObj it would get on success.
                                statis.isSuccess = false;
                                // 业务错误
                                NetErrorBean error = new NetErrorBean();
                                error.msg = t.getRlt_msg();
                                error.code = t.getRlt_code();
                                listener.onAfterNet(url, null, error, reflectObj);
                            }
                        } else {
                            statis.isSuccess = false;
                            // 返回为空或请求失败，属于异常返回
                            NetErrorBean error = new NetErrorBean();
                            error.msg = "";
                            error.code = "";
                            listener.onAfterNet(url, null, error, reflectObj);
                        }
                    } catch (Exception e) {
                        // Any exception inside the reply handling, including one from
                        // saveDeviceInfo, is logged and reported as a blank error.
                        CommonUtils.logException(e);
                        NetErrorBean error = new NetErrorBean();
                        error.msg = "";
                        error.code = "";
                        listener.onAfterNet(url, null, error, reflectObj);
                    }
                }


                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // Transport failures mark the statistics as failed and report a blank code
                    // with reflectObj.
                    statis.isSuccess = false;
                    NetErrorBean error = new NetErrorBean();
                    if (response.getException() != null) {
                        error.msg = "";
                    }
                    error.code = "";
                    listener.onAfterNet(url, null, error, reflectObj);
                }


                @Override
                public void onFinish() {
                    super.onFinish();
                    // The duration and the outcome are logged once per call, after success or
                    // error.
                    statis.finshTime = System.currentTimeMillis() - statis.startime;
                    statis.logIt();
                }
            });
        } catch (Exception e) {
            logging.ErrorLogger.log(e);
            NetErrorBean error = new NetErrorBean();
            error.msg = "";
            error.code = "";
            listener.onAfterNet(url, null, error, reflectObj);
        }
    }


    /**
     * Shows a waiting dialog on the given context while the call runs. The listener hears only of
     * parsed replies.
     */
    public void postWithDialog(Context context, Request request, INetinfoOnlySuccessListener listener)
    {
        postWithDialogAndCallback(context, request, listener, null);
    }


    /**
     * Passing a null context is what suppresses the dialog. Everything else matches
     * postWithDialog.
     */
    public void postNoDialog(Request request, INetinfoOnlySuccessListener listener)
    {
        postWithDialogAndCallback(null, request, listener, null);
    }


    /**
     * The listener is called only with a parsed bean, and only when a non-empty successful reply
     * maps without error. The result code is not checked, so a business-error reply also reaches
     * it as a bean.
     */
    public void postWithDialogAndCallback(Context context, Request request, final INetinfoOnlySuccessListener listener,final Object reflectObj)
    {
        NetAskAnsConfigBean configbean = request.config;
        final String url = configbean.url;
        try
        {
            // Declared final so the callback can dismiss it. It is null when no context was given.
            final WaitingDialoger dialogHolder;
            // 一、要编码的实体对象
            Ask4AesBean bean = new Ask4AesBean();
            // 2、服务端对象转成字符串
            String strJson = JsonManage.getRequestJson(request);
            // 3、加密，获得String对象
            String body = AesCrypto.encrypt("", strJson);
            // 4、加密后的实体对象
            bean.setEncrypt(body);
            // 5加密后的字符串
            String servicce_body = JsonManage.getGson().toJson(bean);
            // The dialog appears only after the body has been built and encrypted, so an
            // encryption failure throws before any dialog is shown.
            if (context != null)
            {
                dialogHolder = new WaitingDialoger(context);
                dialogHolder.show();
            }
            else
            {
                dialogHolder = null;
            }
            final OKNetStatisBean statis = new OKNetStatisBean(url,strJson);
            PostRequest post = OkGo.post(ApiEndpoints.buildUrl(url)).upJson(servicce_body);
            post.execute(new StringCallback()
            {
                @Override
                public void onSuccess(Response<String> response)
                {
                    try
                    {
                        if (response != null && response.isSuccessful() && CommonUtils.isNotEmptyStr(response.body()))
                        {
                            statis.ansInfo = response.body();
                            statis.ansInfoLength = statis.ansInfo.length();
                            long tt = System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(response.body());
                            String jsonString = response.body();
                            if(jsonObject.has("encrypt")) {
                                String body = jsonObject.getString("encrypt");
                                body = AesCrypto.decrypt("", body);
                                jsonString = body;
                                statis.ansInfo = jsonString;
                                // Here the length is refreshed to match the decrypted text,
                                // whereas the other encrypted posts keep the raw body's length.
                                statis.ansInfoLength = statis.ansInfo.length();
                            }
                            com.galredex.pbook.bean.Response t = (com.galredex.pbook.bean.Response) JsonManage.getGson().fromJson(jsonString,configbean.ans);
                            statis.jsonSwitchTime = System.currentTimeMillis()-tt;
                            // isSuccess is set to true for any reply that maps, whatever its
                            // result code.
                            statis.isSuccess = true;
                            listener.onAfterNet(t,reflectObj);
                        }
                        else
                        {
                            statis.isSuccess = false;
                            // 返回为空或请求失败，属于异常返回
                            NetErrorBean error = new NetErrorBean();
                            error.msg = "";
                            error.code = "";
                        }
                    }
                    catch (Exception e)
                    {
                        CommonUtils.logException(e);
                    }
                }


                @Override
                public void onError(Response<String> response)
                {
                    super.onError(response);
                    statis.isSuccess = false;
                    NetErrorBean error = new NetErrorBean();
                    if (response.getException() != null)
                    {
                        error.msg = "";
                    }
                    error.code = "";
                }


                @Override
                public void onFinish()
                {
                    super.onFinish();
                    // onFinish closes the dialog after either success or error, so the dialog does
                    // not outlive a completed call.
                    if (dialogHolder != null)
                    {
                        dialogHolder.dismiss();
                    }
                    statis.finshTime = System.currentTimeMillis()-statis.startime;
                    statis.logIt();
                }
            });
        }
        catch (Exception e)
        {
            // Exceptions thrown while building the request are only logged here, and the listener
            // is not called.
            logging.ErrorLogger.log(e);
            NetErrorBean error = new NetErrorBean();
            error.msg = "";
            error.code = "";
        }
    }


    /**
     * Shows the error message as a toast when there is one. Returns false only for a null bean;
     * for example, a bean with an empty msg shows nothing and still returns true.
     */
    public boolean handleError(NetErrorBean errorBean)
    {
        if (errorBean == null)
        {
            return false;
        }
        if (CommonUtils.isNotEmptyStr(errorBean.msg))
        {
            CommonUtils.showToast(errorBean.msg);
        }
        return true;
    }
}
