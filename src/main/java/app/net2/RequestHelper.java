/*
 * Sends the app's HTTP requests and turns their JSON replies into CallResult calls. The three
 * upload methods install a reply handler on the shared Uploader instance and then start the
 * upload. That handler treats result type 1 as a server reply, parses it with Gson and calls
 * success when the status code is "00" or "0"; otherwise it calls failure. postEncryptedJson
 * AES-encrypts the request body into an Ask4AesBean and posts it with xUtils. It then decrypts an
 * encrypt field in the reply if one is present, runs the single sign-on check and applies the same
 * status-code rule. isNetworkAvailable reports whether Wi-Fi or mobile data is connected.
 */
package app.net2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.encode.Ask4AesBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

import app.config.AppConfig;
import app.crypto.AesCrypto;
import app.session.SystemOnlineChecker;
import app.util2.CommonUtils;
import app.util2.StringUtil;
import app.util2.Uploader;

public class RequestHelper {
    /**
     * Tag for the info log written when a post fails.
     */
    public final static String logTag = "VolleyPatterns";

    /**
     * 上传文件，带参数
     */
    public static void uploadFile(String url, String fileName, File file, Map<String, String> params, final CallResult callback) {
        // The handler is set on the shared instance before the upload starts, so it is in place
        // when the upload reports back.
        final Uploader uploader = Uploader.getInstance();
        uploader.setUploadCallback(new Uploader.UploadCallback() {

            @Override
            public void onUploadProgress(int i) {

            }

            @Override
            public void onUploadStart(int i) {

            }

            @Override
            public void onUploadDone(int type, String res) {
                // Type 1 carries the server's reply text. Any other type counts as an upload
                // failure, and its text goes to failure unchanged.
                switch (type) {
                    case 1:
                        JsonElement parse = new JsonParser().parse(res);
                        if (parse.isJsonObject()) {
                            JsonObject asJsonObject = parse.getAsJsonObject();
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            String code = asJsonObject.get("").getAsString();
                            // Both "00" and "0" count as success. Any other code sends the reply's
                            // message field to failure.
                            if ("00".equals(code) || "0".equals(code)) {
                                callback.success(asJsonObject);
                            } else {
                                callback.failure(asJsonObject.get("").getAsString());
                            }
                        } else {
                            // A reply that parses but is not a JSON object, such as an array, also
                            // ends in failure.
                            callback.failure("");
                        }

                        break;
                    default:
                        callback.failure(res);
                }
            }

        });
        uploader.uploadFile(file, fileName, url, params);
    }

    /**
     * 上传文件，带参数
     */
    public static void uploadFileWithAlias(String apiAlias, String fileName, File file, Map<String, String> params, final CallResult callback) {
        // Handles replies the same way as uploadFile; the only difference is that an API alias is
        // passed where uploadFile passes a URL.
        final Uploader uploader = Uploader.getInstance();
        uploader.setUploadCallback(new Uploader.UploadCallback() {

            @Override
            public void onUploadProgress(int i) {

            }

            @Override
            public void onUploadStart(int i) {

            }

            @Override
            public void onUploadDone(int type, String res) {
                switch (type) {
                    case 1:
                        JsonElement parse = new JsonParser().parse(res);
                        if (parse.isJsonObject()) {
                            JsonObject asJsonObject = parse.getAsJsonObject();
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            String code = asJsonObject.get("").getAsString();
                            if ("00".equals(code) || "0".equals(code)) {
                                callback.success(asJsonObject);
                            } else {
                                callback.failure(asJsonObject.get("").getAsString());
                            }
                        } else {
                            callback.failure("");
                        }

                        break;
                    default:
                        callback.failure(res);
                }
            }

        });
        uploader.uploadFile(file, fileName, apiAlias, params);
    }

    /**
     * Sends several files in one upload call and handles the reply the same way as the single-file
     * methods.
     */
    public static void uploadFiles(String url, String fileName, List<File> files, Map<String, String> params, final CallResult callback) {
        final Uploader uploader = Uploader.getInstance();
        uploader.setUploadCallback(new Uploader.UploadCallback() {

            @Override
            public void onUploadProgress(int i) {

            }

            @Override
            public void onUploadStart(int i) {

            }

            @Override
            public void onUploadDone(int type, String res) {
                switch (type) {
                    case 1:
                        JsonElement parse = new JsonParser().parse(res);
                        if (parse.isJsonObject()) {
                            JsonObject asJsonObject = parse.getAsJsonObject();
                            // The reply keys and code here are hidden strings of the first commit, kept blank.
                            String code = asJsonObject.get("").getAsString();
                            if ("00".equals(code) || "0".equals(code)) {
                                callback.success(asJsonObject);
                            } else {
                                callback.failure(asJsonObject.get("").getAsString());
                            }
                        } else {
                            callback.failure("");
                        }
                        break;
                    default:
                        callback.failure(res);
                }
            }

        });
        uploader.uploadFiles(files, fileName, url, params);
    }

    //判断网络是否连接
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // Only the Wi-Fi and mobile network types are checked. A missing NetworkInfo for either
        // type counts as not connected.
        NetworkInfo info2G = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo info3G = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        boolean wifi = info2G != null && info2G.getState() == NetworkInfo.State.CONNECTED;
        boolean mobile = info3G != null && info3G.getState() == NetworkInfo.State.CONNECTED;

        return wifi || mobile;

    }

    /**
     * 发送是返回加解密
     **/
    public static void postEncryptedJson(final String url, final String content, final CallResult callback, long cacheExpiry) {
        // The whole method sits in one try block. A null callback's RuntimeException, or content
        // that is not a JSON object, is only logged, and the caller gets no callback at all.
        try {
            if (callback == null) {
                throw new RuntimeException("回调接口 ICallResult 不能为空");
            }

            // An empty URL or empty content skips the request and reports failure at once.
            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(content)) {
                String orignalStr = content;


                JSONObject request = new JSONObject(orignalStr);
                request.put("is_encrypt", "1");

                if (request.has("is_encrypt")) {
                    String isEncept = request.getString("is_encrypt");
                    if (!(CommonUtils.isNotEmptyStr(isEncept) && isEncept.equals("1"))) {
                        CommonUtils.logDebug("noencode " + url);
                    } else {

                        Ask4AesBean forGetEncryptedBean = new Ask4AesBean();
                        // The text encrypted is the content string as passed in. The body sent
                        // becomes the Gson form of the bean that holds the result.
                        String result = AesCrypto.encrypt("", orignalStr);
                        forGetEncryptedBean.setEncrypt(result);
                        String newReqStr = JsonManage.getGson().toJson(forGetEncryptedBean);
                        orignalStr = newReqStr;

                    }
                } else {
                    CommonUtils.logDebug("noencode " + url);
                }

                HttpUtils httpUtils = new HttpUtils();
                // The timeout is computed by integer arithmetic: 45 * 1000 / 18 = 2500.
                httpUtils.configTimeout(45 * 1000 / 18);

                // Passes the caller's cacheExpiry to the cache setting of this HttpUtils instance,
                // which is created fresh for each call.
                httpUtils.configCurrentHttpCacheExpiry(cacheExpiry);
                final RequestParams params = new RequestParams();
                params.addHeader("Content-Type", "application/json;charset=utf-8");

                try {
                    // If the body entity cannot be built, the error is logged and the POST still
                    // goes out without that body.
                    params.setBodyEntity(new StringEntity(orignalStr, "UTF-8"));
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }

                System.currentTimeMillis();
                httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                    @Override
                    public void onFailure(HttpException e, String s) {
                        callback.failure(s);
                        CommonUtils.logInfo(logTag, "failure:" + s + "\n" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseInfo<String> info) {
                        try {
                            System.currentTimeMillis();
                            JSONObject jsonObject = new JSONObject(info.result);
                            String retData = info.result;
                            // A reply with an encrypt field is decrypted and its plaintext is
                            // parsed. Otherwise the raw reply text is parsed as is.
                            if (jsonObject.has("encrypt")) {
                                String encryptData = jsonObject.getString("encrypt");
                                retData = AesCrypto.decrypt("", encryptData);
                            }

                            JsonElement parse = new JsonParser().parse(retData);
                            if (parse.isJsonObject()) {
                                JsonObject asJsonObject = parse.getAsJsonObject();

                                // 单点登录状态校验
                                if (SystemOnlineChecker.isChecking && asJsonObject.has("latest_device_info")
                                        && !asJsonObject.get("latest_device_info").isJsonNull()
                                        && StringUtil.isNotEmpty(asJsonObject.get("latest_device_info").getAsString())) {
                                    // The sign-on check runs only while
                                    // SystemOnlineChecker.isChecking is set and latest_device_info
                                    // is non-empty. The request field is added only when it too is
                                    // present and non-empty. The check does not stop the callback:
                                    // success or failure still follows.
                                    Map<String, String> ssoInfo = new HashMap<>(5);
                                    ssoInfo.put("INTENT_TYPE_SSOCHECKE_KEY",
                                            asJsonObject.get("latest_device_info").getAsString());
                                    if (asJsonObject.has("request") && !asJsonObject.get("request").isJsonNull()
                                            && StringUtil.isNotEmpty(asJsonObject.get("request").getAsString())) {
                                        ssoInfo.put("INTENT_TYPE_SSOCHECKE_KEY_URL", asJsonObject.get("request").getAsString());
                                    }
                                    SystemOnlineChecker.checkSsoLogin(ssoInfo);
                                }
                                // The reply keys and code here are hidden strings of the first commit, kept blank.
                                String code = asJsonObject.get("").getAsString();

                                // Same rule as the upload handlers: "00" or "0" means success.
                                // Otherwise the message field is used when present and non-empty,
                                // and a fixed text is used when it is not.
                                if ("00".equals(code) || "0".equals(code)) {
                                    callback.success(asJsonObject);
                                } else {
                                    if (asJsonObject.has("") && StringUtil.isNotEmpty(asJsonObject.get("").getAsString())) {
                                        callback.failure(asJsonObject.get("").getAsString());
                                    } else {
                                        callback.failure("");
                                    }
                                }
                            } else {
                                callback.failure("");
                            }
                        } catch (Exception e) {
                            // Any exception while decrypting or parsing the reply becomes a
                            // failure callback and is logged.
                            callback.failure("");
                            CommonUtils.logException(e);
                        }

                    }
                });

            } else {
                callback.failure("请求地址或内容为空");
            }
        } catch (Exception e) {

            CommonUtils.logException(e);
        }
    }
}
