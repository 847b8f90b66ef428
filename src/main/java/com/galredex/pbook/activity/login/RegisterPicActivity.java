/*
 * Runs the registration step where the user sets an avatar and a 2 to 12 character nickname, then
 * opens RegisterBirthDayActivity. The avatar comes from the gallery or camera after a permission
 * request. When the intent carries isWxLogin, it instead comes from the cached login's photo URL,
 * which is downloaded to a local file first. Either way uploadPhoto posts the file, caches the
 * returned login and has mainHandler redraw the icon. Confirm validates the name, records a
 * minute-level timestamp and sends message 0; initHandler answers 0 by sending 1 through
 * requestIconDownload, and answers 1 with submitProfileChange. loginInfo is the shared state, read
 * from and written back to GxtCacheHelper.
 */
package com.galredex.pbook.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.response.UserInfoResponse;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.Secret;
import com.galredex.pbook.widget.WithClearEditText;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.download.DownloadTaskManager;
import app.net2.DownloadListener;
import logging.ErrorLogger;
import callback.PermissionCallback;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.permission.PermissionUtils;
import selector.MediaPicker;
import selector.MediaSelectCallback;
import app.user.AppPaths;
import app.user.CommentActions;
import app.user.CryptoUtil;
import app.user.DensityUtil;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.user.ImageUtils;
import app.user.JsonUtil;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.PermissionChecker;
import app.util2.StringUtil;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPicActivity extends BaseActivity implements CommentActions.CommentCallback {

    /**
     * Filled by SecretCallback in mode 0; while null, submitProfileChange sends no secret field.
     */
    public Secret secret;
    public static final int CAMERA_TYPE = 1;
    public static final int GALLERY_TYPE = 0;
    /**
     * Unix seconds truncated to the minute, set on confirm and used both as the secret's timestamp
     * and inside its key.
     */
    public long timestamp;
    /**
     * True only when the cached login's is_newuser is "1"; it keeps that flag on logins replaced
     * after a photo upload or profile change.
     */
    public boolean isNewUser = false;
    public ImageView userIconView;
    public WithClearEditText nameEdit;
    public TextView confirmButton;
    /**
     * Static one-shot flag: onResume finishes the activity once when it is set, then clears it.
     */
    public static boolean shouldFinish = false;
    public LoginBackVo loginInfo;
    public UserInfoResponse userInfo;
    /**
     * Fixed tag of the download task, so the same task is looked up and removed on error and on
     * finish.
     */
    public static String downloadTag = "WX_ICON_DOWNLOAD";
    public final int pickMode = 1;
    public final WaitingDialoger waitingDialog = new WaitingDialoger(getThis());


    //获取时间戳
    @Override
    public long systemTimes(String times) {
        // The pattern has no seconds; DateFormat.parse(String) stops where the pattern ends, so a
        // getNewTime value ending in :45 parses to second 0 of that minute.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long times_long = 0;
        try {
            Date date = df.parse(times);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // Milliseconds divided by 1000 give whole seconds since the epoch.
            times_long = cal.getTimeInMillis() / 1000;
        } catch (ParseException e) {
            // On a parse failure the result stays 0.
            e.printStackTrace();
        }
        return times_long;
    }


    @Override
    public void onActionClicked(int sourceType) {
        // Any value other than GALLERY_TYPE or CAMERA_TYPE is ignored.
        if (sourceType == GALLERY_TYPE) {
            // When isAndroid13() holds, READ_MEDIA_IMAGES is requested, otherwise
            // WRITE_EXTERNAL_STORAGE; either grant opens the gallery and a denial does nothing.
            if (PermissionChecker.INSTANCE.isAndroid13()) {
                PermissionUtils.requestPermissionsFromActivity(this, new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        MediaPicker.openGallery(RegisterPicActivity.this, new PhotoPickCallback());
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                }, Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                PermissionUtils.requestPermissionsFromActivity(this, new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions) {
                        MediaPicker.openGallery(RegisterPicActivity.this, new PhotoPickCallback());
                    }

                    @Override
                    public void onDenied(List<String> permissions) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        } else if (sourceType == CAMERA_TYPE) {
            // The camera opens only once CAMERA is granted, and its picture reaches the same
            // PhotoPickCallback as a gallery pick.
            PermissionUtils.requestPermissionsFromActivity(this, new PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions) {
                    MediaPicker.openCamera(RegisterPicActivity.this, new PhotoPickCallback());
                }

                @Override
                public void onDenied(List<String> permissions) {

                }
            }, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void initHandler(Message msg) {
        // Code 0 comes from the confirm button, code 1 from requestIconDownload or SecretCallback;
        // other codes are ignored.
        switch (msg.what) {
            case 0:
                requestIconDownload(0);
                break;
            case 1:
                submitProfileChange();
                break;


        }
    }

    /**
     * Uploads the first selected item; a null or empty list, or a cancel, does nothing.
     */
    public class PhotoPickCallback implements MediaSelectCallback<LocalMedia> {

        @Override
        public void onResult(List<LocalMedia> results) {
            if (results == null || results.size() == 0) {
                return;
            }
            // Only the first entry is used even if several come back.
            LocalMedia selectMedia = results.get(0);
            if (null != selectMedia) {
                String destPath = "";
                // When isCompressed() is true, getCompressPath() is taken whatever isCut() is.
                // getCutPath() is taken only when isCut() is true and isCompressed() is false.
                // Otherwise getPath() is taken.
                if (selectMedia.isCut() && !selectMedia.isCompressed()) {
                    destPath = selectMedia.getCutPath();
                } else if (selectMedia.isCompressed() || selectMedia.isCut() && selectMedia.isCompressed()) {
                    destPath = selectMedia.getCompressPath();
                } else {
                    destPath = selectMedia.getPath();
                }

                uploadPhoto(destPath);
            }
        }

        @Override
        public void onCancel() {
        }
    }


    @Override
    public void initLayout() {
        // The layout must be set before initUserInfo, which looks up views by id.
        setContentView(R.layout.register_headpic);
        initUserInfo();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_icon://头像
                // This activity is passed as the callback, so the chosen source comes back through
                // onActionClicked.
                CommentActions.showPhotoSourceDialog(this, this);

                break;

            case R.id.register_close:
                exitRegister();
                break;

            case R.id.txt_confirm:
                // An invalid name only shows a toast; the timestamp and progress bar are set for a
                // valid one.
                if (validateName()) {
                    timestamp = systemTimes(getNewTime());
                    showProgressBar();
                    sendMsg(0);
                }
                break;
        }
    }

    /**
     * Local time with seconds; systemTimes drops the seconds when parsing it.
     */
    public static String getNewTime() {
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sDateFormat.format(new Date());
    }

    /**
     * Builds the changedata request from loginInfo and the trimmed nickname and posts it with a
     * 10000 timeout value; any exception thrown while building it is swallowed.
     */
    public final void submitProfileChange() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (secret != null) {
                String seed = secret.getSeed();
                String times_seed = "" + timestamp;
                // The key is the hash of the seed's hash joined with the decimal timestamp, so for
                // the same seed it changes from one minute to the next.
                String secretKey = CryptoUtil.hash(CryptoUtil.hash(seed) + times_seed);
                JSONObject secretJson = new JSONObject();
                secretJson.put("seed", secret.getSeed());
                secretJson.put("timestamp", "" + timestamp);
                secretJson.put("secretkey", secretKey);
                String secretString = secretJson.toString();
                // The secret object travels as a string inside the outer JSON, with every "":
                // sequence removed from it first.
                secretString = secretString.replace("\"\":", "");
                jsonObject.put("secret", secretString);
            }
            try {
                // Needs loginInfo from the cache; without it the NullPointerException ends in the
                // outer catch and nothing is sent.
                jsonObject.put("customer_phone", loginInfo.getCustomer_phone());
                jsonObject.put("customer_id", loginInfo.getCustomer_id());
                // The same trimmed text that validateName accepted.
                jsonObject.put("customer_name",  nameEdit.editText.getText().toString().trim());
                jsonObject.put("version", AppConfig.getServerUrl());
                jsonObject.put("os_type", DeviceUtils.getDeviceType());
                jsonObject.put("is_encrypt", "1");

                HttpRequestHelper.sendEncryptedPost("user/changedata.json", jsonObject.toString(), new PostResultListener<Object>() {

                    @Override
                    public void onFailure(String errorstr) {
                        hideProgressBar();
                        showToast(errorstr);
                    }

                    @Override
                    public void postFileResult(Object result, String callName, String isSuccess) {
                        try {
                            // When handleResult rejects the result, the flow still moves on to the
                            // birthday step, without touching the cache.
                            if (!HttpRequestHelper.handleResult(RegisterPicActivity.this, result)) {
                                Intent intent = new Intent(RegisterPicActivity.this, RegisterBirthDayActivity.class);
                                startActivity(intent);
                                hideProgressBar();
                                return;
                            }
                            ((JSONObject) result).getString("rlt_code");
                            String rlt_data = ((JSONObject) result).getString("rlt_data");
                            LoginBackVo backVo = (LoginBackVo) JsonUtil.fromJson(rlt_data, new TypeToken<LoginBackVo>() {
                            }.getType());
                            // A parsed login replaces loginInfo and the cache and keeps the
                            // new-user flag; a null parse still moves on.
                            if (backVo != null) {
                                loginInfo = backVo;
                                if (isNewUser) {
                                    loginInfo.setIs_newuser("1");
                                }
                                GxtCacheHelper.saveLoginInfo(loginInfo);
                                Toast.makeText(RegisterPicActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                            }

                            // This activity stays open underneath the birthday step.
                            Intent intent = new Intent(RegisterPicActivity.this, RegisterBirthDayActivity.class);
                            startActivity(intent);
                            hideProgressBar();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, null, 10000);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {              //拦截返回键
            exitRegister();
            return true;  //拦截事件传递,从而屏蔽back键。
        }
        return super.onKeyDown(keyCode, event);   //未被拦截，继续传递 KeyEvent（按键事件）。
    }

    @SuppressLint("HandlerLeak")
    public final Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 600 carries error text in obj to toast; 1 reloads the avatar from loginInfo after a
            // successful upload.
            if (msg.what == 600) {
                String returnMsg = (String) msg.obj;
                //修改显示网络请求状态
                showToast(returnMsg);
            } else if (msg.what == 1) {
                ImageUtils.displayAvatar(userIconView, loginInfo.getCustomer_photo());
            }
        }
    };

    /**
     * Message 1, posted by initUserInfo after a login marked isWxLogin with a photo URL, starts
     * downloadWxIcon; exceptions are logged.
     */
    public Handler photoHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    downloadWxIcon();
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    };

    /**
     * Accepts a trimmed nickname of 2 to 12 characters inclusive; for example "  a  " trims to
     * length 1 and gets the length toast, while an all-space entry gets the empty toast.
     */
    public boolean validateName() {
        // 验证姓名是否为空

        if (nameEdit.editText.getText() == null || nameEdit.editText.getText().toString().trim().length() == 0) {
            Toast.makeText(RegisterPicActivity.this, "请输入昵称", Toast.LENGTH_SHORT).show();
            return false;
        } else if (nameEdit.editText.getText().toString().trim().length() < 2 ||
                nameEdit.editText.getText().toString().trim().length() > 12) {
            // 验证昵称长度大于12位或少于2位
            Toast.makeText(RegisterPicActivity.this, "请输入2-12位昵称", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared before finish so the static flag does not also close a later instance.
        if (shouldFinish) {
            shouldFinish = false;
            finish();
        }
    }

    /**
     * Shared by the close button and the back key: sets FastLoginActivity.finishOnResume, calls
     * DensityUtil.onRegisterFinished, then finishes; failures are logged.
     */
    public final void exitRegister() {
        try {
            FastLoginActivity.finishOnResume = true;
            DensityUtil.onRegisterFinished(getThis());
            finish();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Downloads the cached login's photo URL to wxphoto.jpg in AppPaths.downloadDir, then uploads
     * that file; no cached login or an empty URL does nothing.
     */
    public final void downloadWxIcon() {
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
        if (loginBackVo != null && !CommonUtils.isEmptyStr(loginBackVo.getCustomer_photo())) {
            GetRequest<File> getRequest = OkGo.<File>get(loginBackVo.getCustomer_photo());
            DownloadTaskManager manager = DownloadTaskManager.getInstance();
            DownloadTaskManager.createTask(downloadTag, getRequest)
                    .folder(AppPaths.downloadDir).fileName("wxphoto.jpg").save().register(new DownloadListener() {
                @Override
                public void onStart(Progress progress) {
                    CommonUtils.logDebug("开始下载");
                }

                @Override
                public void onProgress(Progress progress) {
                    CommonUtils.logDebug("下载中: " + progress);
                }

                @Override
                public void onError(Progress progress) {
                    CommonUtils.logDebug("下载失败: " + progress);
                    // An error closes the waiting dialog and drops the task, so the tag can be
                    // used again.
                    waitingDialog.dismiss();
                    manager.removeTask(downloadTag);
                }

                @Override
                public void onFinish(File file, Progress progress) {
                    try {
                        CommonUtils.logDebug("下载完成: " + progress);
                        manager.removeTask(downloadTag);
                        //获取下载之后的文件路径
                        String localPath = AppPaths.downloadDir + File.separator +
                                "wxphoto.jpg";
                        //文件路径存在
                        File result = new File(localPath);
                        // A missing file is skipped without a message.
                        if (result.exists()) {
                            uploadPhoto(localPath);
                        }

                    } catch (Exception e) {
                        CommonUtils.logException(e);
                        waitingDialog.dismiss();
                    }

                }

                @Override
                public void onRemove(Progress progress) {

                }
            }).start();
        }
    }

    /**
     * Only code 0 acts, by sending message 1, which initHandler answers with submitProfileChange.
     */
    public final void requestIconDownload(int returnCode) {
        switch (returnCode) {
            case 0:
                try {
                    sendMsg(1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setHead_Name(String name) {
        // Needs header_text in the current layout; the title is made clickable but gets no
        // listener here.
        TextView text = (TextView) findViewById(R.id.header_text);
        text.setText(name);
        text.setClickable(true);
    }

    @Override
    public void setVisibility() {
        //设置关闭按钮 action
        TextView rightItem = (TextView) findViewById(R.id.register_close);
        rightItem.setOnClickListener(this);
        // Confirm is shown with its next-step label and routed to onClick, as the close button is.
        confirmButton = (TextView) findViewById(R.id.txt_confirm);
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("下一步");
        confirmButton.setOnClickListener(this);
    }


    public final void initUserInfo() {
        // A null login or an empty flag leaves isNewUser false.
        loginInfo = GxtCacheHelper.getLoginInfo();
        if (loginInfo != null && CommonUtils.isNotEmptyStr(loginInfo.getIs_newuser())) {
            if (loginInfo.getIs_newuser().equals("1")) {
                isNewUser = true;
            }
        }


        setHead_Name("完善个人资料");
        setVisibility();
        userIconView = (ImageView) findViewById(R.id.user_icon);
        userIconView.setOnClickListener(this);
        nameEdit = (WithClearEditText) findViewById(R.id.edit_login_name);
        nameEdit.setOnClickListener(this);
        nameEdit.editText.setHint("请输入2-12位昵称");
        //在微信登陆成功后获取头像
        if (getIntent().hasExtra("isWxLogin")) {
            // The name is prefilled only when non-blank; a non-blank photo URL posts message 1 to
            // photoHandler, which downloads and then uploads it.
            LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();
            if (loginBackVo != null) {

                CommonUtils.logDebug("photo " + loginBackVo.getCustomer_name()
                        + " " + loginBackVo.getCustomer_photo());

                if (StringUtil.isNotBlank(loginBackVo.getCustomer_photo())) {
                    photoHandler.sendEmptyMessage(1);
                }

                if (StringUtil.isNotBlank(loginBackVo.getCustomer_name())) {
                    nameEdit.editText.setText(loginBackVo.getCustomer_name());
                }

            }
        }
    }

    /**
     * Uploads the file with customer_id and customer_phone; on success the reply's login replaces
     * loginInfo and the cache and mainHandler redraws the avatar, and on failure mainHandler
     * toasts a message and the waiting dialog closes.
     */
    public final void uploadPhoto(String localFilePath) {
        File file = new File(localFilePath);
        // A missing file stops here before any request.
        if (!file.exists()) {
            toast("文件为空" + file.exists());
            waitingDialog.dismiss();
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Nothing is uploaded when no login is cached.
        if (loginInfo == null) {
            showToast("上传图像失败");
            waitingDialog.dismiss();
            return;
        }
        map.put("customer_id", loginInfo.getCustomer_id());
        map.put("customer_phone", loginInfo.getCustomer_phone());
        RequestHelper.uploadFile(ApiEndpoints.buildUrl("user/changephoto.json"),
                "photo", file, map, new CallResultAdapter() {
                    @Override
                    public void failure(String message) {
                        Message msg = new Message();
                        msg.what = 600;
                        msg.obj = message;
                        mainHandler.sendMessage(msg);
                        waitingDialog.dismiss();
                    }

                    @Override
                    public void success(JsonObject resultJson) {

                        // The reply is mapped to UserInfoResponse; a null result or missing
                        // rlt_data counts as failure.
                        userInfo = JsonManage.getGson()
                                .fromJson(resultJson, UserInfoResponse.class);
                        if (userInfo != null && userInfo.getRlt_data() != null) {
                            loginInfo = userInfo.getRlt_data();

                            //与旧的保持一致
                            LoginBackVo old = GxtCacheHelper.getLoginInfo();

                            // Appending "?random=" and the current milliseconds makes the stored
                            // photo URL differ after each upload.
                            loginInfo.setCustomer_photo(loginInfo.getCustomer_photo() +
                                    "?random=" + System.currentTimeMillis());
                            // The new-user flag survives if either the previous cached login or
                            // isNewUser had it.
                            if (old != null && "1".equals(old.getIs_newuser())) {
                                loginInfo.setIs_newuser("1");
                            }
                            if (isNewUser) {
                                loginInfo.setIs_newuser("1");
                            }
                            GxtCacheHelper.saveLoginInfo(loginInfo);
                            Message msg = new Message();
                            msg.what = 1;
                            mainHandler.sendMessage(msg);

                        } else {
                            Message msg = new Message();
                            msg.what = 600;
                            msg.obj = "上传图像失败";
                            mainHandler.sendMessage(msg);
                            waitingDialog.dismiss();
                        }
                    }

                });

    }
}
