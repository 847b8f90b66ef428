/*
 * A comment bar for the paper detail screen that switches between a collapsed bar, a
 * text-and-photo comment editor and a reply editor that accepts text or a voice recording. It
 * posts comments, replies, likes and unlikes over the network and reports each outcome as a
 * message to a Handler supplied by the hosting PaperDetailsActivity. The activity must call
 * setupCommentInput or showReplyMode before the user interacts with the bar, because those calls
 * store the activity and handler that every click and callback uses. The chosen photo path and a
 * cached comment are static, so they outlive a single view instance and are restored when the bar
 * is set up again.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import selector.MediaPicker;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.paperdetails.IPaperDetailIni;
import com.galredex.pbook.bean.newspaper.PaperdetailPartrefreshBean;
import com.galredex.pbook.bean.newspaper.PicselectorBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.customer.RecordButton;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.permission.PermissionUtils;
import app.user.CommentActions;
import com.galredex.pbook.tools.UserSession;
import app.user.HttpRequestHelper;
import app.user.ImageUtils;
import app.user.AppPaths;
import app.user.CacheUtils;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.PermissionChecker;
import app.util2.StringUtil;
import callback.PermissionCallback;
import logging.ErrorLogger;
import selector.MediaSelectCallback;

/**
 * Implements CommentActions.CommentCallback so the photo dialogs opened from the photo button can
 * report the user's choice back through onActionClicked.
 */
public class CommentBanner extends RelativeLayout implements CommentActions.CommentCallback, IPaperDetailIni {
    /**
     * Shared by every instance. Null or empty means no photo is chosen. ImageSelectCallback sets
     * it, and both resetState and action 3 clear it. setupCommentInput reads it to decide whether
     * to reopen the editor with the photo.
     */
    public static String picturePath = "";
    /**
     * Only read in setupCommentInput, where it refills the input, and cleared in resetState.
     * Nothing in this class assigns it a non-null value.
     */
    public static String cachedComment;
    public PaperDetailsActivity activity;
    public ImageView shareButton, commentButton, thumbsButton, photoButton, imageShow2;
    public TextView hintText;
    public RelativeLayout layShow, layShow2, layCmt, layRecord;
    public EditText commentInput, commentInputShow;
    public LinearLayout recordContainer;
    public RecordButton recordButton;
    /**
     * 1 is the collapsed bar and 2 is the open top-level editor. 3 is the reply editor, and the
     * record panel keeps the value 3. handleBack treats 2 and 3 as open.
     */
    public int mode;
    public String productDetailId;
    /**
     * The id part of the string given to showReplyMode. It is sent as parent_comment_id with every
     * reply.
     */
    public String parentCommentId;
    /**
     * thumbsStatus is "1" when liked and anything else when not liked. The like click calls equals
     * on it, so bindFloor must set it before that button is tapped.
     */
    public String thumbsStatus, floorName;
    /**
     * Read once when the view is built. uploadComment and submitCommentWithVoice overwrite it with
     * a fresh UserSession value before use.
     */
    public LoginBackVo loginVo = UserSession.getLoginInfo();
    public InputMethodManager inputMethodManager;
    /**
     * Receives the codes sent here: 14 and 15 for a top-level comment posted or refused, 16 and 17
     * for like success or failure, 20 and 21 for reply success or failure, 23 for share, 25 when
     * login is needed, and 52 carrying the new like state as a Boolean.
     */
    public Handler handler;

    /**
     * Inflates comment_banner into this layout first, so that initViews can find the child views
     * by id.
     */
    public CommentBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.comment_banner, this);
        initViews();
    }

    /**
     * Same steps as the XML constructor, for views created in code.
     */
    public CommentBanner(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.comment_banner, this);
        initViews();
    }

    /**
     * 拍照 取消监听回调
     */
    @Override
    public void onActionClicked(int actionId) {
        // Action 0 picks an image from the gallery, 1 takes a photo with the camera and 3 removes
        // the chosen photo. Any other id does nothing.
        switch (actionId) {
            case 0:
                // On Android 13 and later the gallery needs READ_MEDIA_IMAGES, and older releases
                // ask for WRITE_EXTERNAL_STORAGE. In both cases a denial simply leaves the bar
                // unchanged.
                if (PermissionChecker.INSTANCE.isAndroid13()) {
                    PermissionUtils.requestPermissionsFromActivity(activity,
                            new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions) {
                                    MediaPicker.pickImages(activity, new ImageSelectCallback());
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            },
                            Manifest.permission.READ_MEDIA_IMAGES
                    );
                } else {
                    PermissionUtils.requestPermissionsFromActivity(activity,
                            new PermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions) {
                                    MediaPicker.pickImages(activity, new ImageSelectCallback());
                                }

                                @Override
                                public void onDenied(List<String> permissions) {

                                }
                            },
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    );
                }
                break;
            case 1:
                // Both pickers hand their result to ImageSelectCallback, so a camera shot and a
                // gallery pick end up in picturePath the same way.
                PermissionUtils.requestPermissionsFromActivity(activity,
                        new PermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions) {
                                MediaPicker.takePicture(activity, new ImageSelectCallback());
                            }

                            @Override
                            public void onDenied(List<String> permissions) {

                            }
                        },
                        Manifest.permission.CAMERA
                );
                break;
            case 3:
                // Drops the photo and restores the default icon, but leaves mode and the typed
                // text as they are.
                picturePath = null;
                photoButton.setImageResource(R.drawable.pdtl_photo);
                break;
        }
    }
    /**
     * Uses only the first item of the result, and an empty or null list is ignored. The compressed
     * path wins over the cropped one: cropped and compressed gives getCompressPath, cropped only
     * gives getCutPath, and neither gives getPath.
     */
    public class ImageSelectCallback implements MediaSelectCallback<LocalMedia> {
        @Override
        public void onResult(List<LocalMedia> result) {
            if (result != null && result.size() != 0) {
                LocalMedia media = result.get(0);
                if (media != null) {
                    String path = null;
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else {
                        if (media.isCompressed()) {
                            path = media.getCompressPath();
                        } else if (media.isCut() && media.isCompressed()) {
                            path = media.getCompressPath();
                        } else {
                            path = media.getPath();
                        }
                    }
                    // Stored in the static field, so the photo survives until resetState, action 3
                    // or a new pick. The mode is not changed here.
                    picturePath = path;
                    showPicture(picturePath);
                }
            }
        }

        @Override
        public void onCancel() {

        }
    }
    /**
     * 返回
     */
    public boolean handleBack() {
        // Returns true when back closed an open editor. In mode 1 it returns false so the caller
        // handles back itself.
        if (mode == 2 || mode == 3) {
            resetState();
            return true;
        }
        return false;
    }

    /**
     * 设置点赞
     */
    public void bindFloor(String thumbsStatus, String floorName) {
        // Sets the like icon and the input hint from the server values. For example, floorName "A"
        // gives the hint "回复 楼主 A:", and an empty name gives "回复 楼主 " with no colon.
        this.thumbsStatus = thumbsStatus;
        this.floorName = floorName;
        if (this.thumbsStatus.equals("1")) {
            thumbsButton.setImageResource(R.drawable.pdtl_thumbsed);
        } else {
            thumbsButton.setImageResource(R.drawable.pdtl_thumbs);
        }

        if (StringUtil.isEmpty(this.floorName)) {
            commentInput.setHint("回复 楼主 ");
        } else {
            commentInput.setHint("回复 楼主 " + this.floorName + ":");
        }
        // Removes focus so that binding new data does not leave the input focused.
        commentInput.clearFocus();
    }

    /**
     * 初始化控件
     */
    public final void initViews() {
        // Runs from both constructors after inflation. Every view field stays null until it has
        // run.
        hintText = (TextView) findViewById(R.id.info_ans);
        layShow = (RelativeLayout) findViewById(R.id.lay_show);
        layShow2 = (RelativeLayout) findViewById(R.id.lay_show2);
        layRecord = (RelativeLayout) findViewById(R.id.lay_record);
        layCmt = (RelativeLayout) findViewById(R.id.lay_cmt);
        commentInput = (EditText) findViewById(R.id.info_cmt);
        commentInputShow = (EditText) findViewById(R.id.info_cmt_show);
        imageShow2 = (ImageView) findViewById(R.id.img_show2);
        photoButton = (ImageView) findViewById(R.id.img_photo);
        thumbsButton = (ImageView) findViewById(R.id.img_thumbs);
        shareButton = (ImageView) findViewById(R.id.img_share);
        commentButton = (ImageView) findViewById(R.id.img_cmt);
        recordContainer = (LinearLayout) findViewById(R.id.record);
        recordButton = (RecordButton) findViewById(R.id.recordButton);
    }

    /**
     * 提交子回复评论
     */
    public final void submitSubComment(final String cmtStr) {
        // Builds a JSON body, sends it through HttpRequestHelper.sendEncryptedPost to the
        // sub-comment endpoint, and reports the outcome to handler as code 20 on success or 21 on
        // failure. The user fields are added only when someone is logged in.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo loginVo = UserSession.getLoginInfo();
            if (loginVo != null) {
                object.put("customer_phone", loginVo.getCustomer_phone());
                object.put("customer_id", loginVo.getCustomer_id());
            }
            // The version key carries the value returned by AppConfig.getServerUrl.
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type", DeviceUtils.getDeviceType());
            object.put("parent_comment_id", parentCommentId);
            object.put("product_detail_id", productDetailId);
            object.put("is_encrypt", "1");
            String params = object.toString();
            // These replacements unwrap string values that hold JSON into nested objects, e.g.
            // {"a":"{\"b\":1}"} becomes {"a":{"b":1}}. They run over the whole text, so the
            // comment is added only after them and keeps its escaping.
            params = params.replace("\"{", "{");
            params = params.replace("}\"", "}");
            params = params.replace("\\", "");
            params = params.replace("}\"", "}");
            // Re-parsing the rewritten text and putting the comment into the parsed object lets
            // JSONObject escape the user's text correctly.
            JSONObject body = new JSONObject(params);
            body.put("comment", cmtStr);
            params = body.toString();
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/subcommentadd.json", params,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String filePath, String urlRemote) {
                            try {
                                // When handleResult returns false the method stops, and no message
                                // reaches handler.
                                if (!HttpRequestHelper.handleResult(activity, result)) {
                                    return;
                                }
                                // Describes the new reply so the receiver can refresh part of the
                                // list. cmtid holds the detail id and subcmtid holds the parent
                                // comment id.
                                PaperdetailPartrefreshBean bean = new PaperdetailPartrefreshBean();
                                bean.type = "submit_add";
                                bean.cmtid = productDetailId;
                                bean.subcmtid = parentCommentId;
                                bean.context = cmtStr;
                                Message msg = new Message();
                                msg.what = 20;
                                msg.obj = bean;
                                handler.sendMessage(msg);
                            } catch (Exception e) {
                                ErrorLogger.log(e);
                            }
                        }

                        @Override
                        public void onFailure(String err) {
                            // Network failure is reported as code 21 with no payload.
                            handler.sendEmptyMessage(21);
                        }
                    },null,10000);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * 发送带录音评论
     */
    public void submitCommentWithVoice(final String content) {
        // Sends a reply as a multipart upload that may carry a voice file. A null or empty content
        // is sent as an empty comment. The text reply path deletes the recording first and so
        // sends text only, while the recorder callback passes null and so sends voice only.
        try {
            final String cmtStr = content;
            Map<String, String> params = new HashMap<>();
            loginVo = UserSession.getLoginInfo();
            // The user fields are added only when a login with a customer id exists. Otherwise the
            // request goes without them.
            if (loginVo != null && loginVo.getCustomer_id() != null) {
                params.put("customer_id", loginVo.getCustomer_id());
                params.put("customer_phone", loginVo.getCustomer_phone());
            }
            params.put("version", AppConfig.getServerUrl());
            params.put("os_type", DeviceUtils.getDeviceType());
            params.put("parent_comment_id", parentCommentId);
            params.put("product_detail_id", productDetailId);
            if(StringUtil.isNotEmpty(content)){
                params.put("comment", content);
            } else {
                params.put("comment", "");
            }

            // Only a file that already exists under this name is attached. If there is none, the
            // upload is made with a null file.
            File cachePath = new File(AppPaths.cacheDir, "cmt2.mp3");
            File file = null;
            if (cachePath.exists()) {
                file = cachePath;
            }
            String url = ApiEndpoints.buildUrl("/systemutil/readingpaper/subcommentaddv2.json");
            // The file goes in the part named "voice", along with params as form fields.
            RequestHelper.uploadFileWithAlias(url, "voice", file, params, new CallResultAdapter() {
                @Override
                public void success(JsonObject result) {
                    // Any success callback posts code 20 with the same refresh bean as
                    // submitSubComment. The returned JSON is not inspected.
                    try {
                        PaperdetailPartrefreshBean bean = new PaperdetailPartrefreshBean();
                        bean.type = "submit_add";
                        bean.cmtid = productDetailId;
                        bean.subcmtid = parentCommentId;
                        bean.context = cmtStr;
                        Message msg = new Message();
                        msg.what = 20;
                        msg.obj = bean;
                        handler.sendMessage(msg);
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                }

                @Override
                public void failure(String err) {
                    handler.sendEmptyMessage(21);
                }
            });
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 添加点赞
     */
    public final void addAdmire() {
        // Likes the current detail. On success it records "1", posts 16 and then 52 with true, and
        // switches the icon. Failure posts 17. Exceptions thrown while building the request are
        // silently dropped.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo loginVo = UserSession.getLoginInfo();
            if (loginVo != null) {
                object.put("customer_phone", loginVo.getCustomer_phone());
                object.put("customer_id", loginVo.getCustomer_id());
            }
            object.put("is_encrypt", "1");
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type", DeviceUtils.getDeviceType());
            object.put("product_detail_id", productDetailId);
            String params = object.toString();
            // Same unwrapping of JSON-in-string values as in submitSubComment. No comment text is
            // involved here.
            params = params.replace("\"{", "{");
            params = params.replace("}\"", "}");
            params = params.replace("\\", "");
            params = params.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/admire.json", params,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String filePath, String urlRemote) {
                            try {
                                if (!HttpRequestHelper.handleResult(activity, result)) {
                                    return;
                                }
                                thumbsStatus = "1";
                                handler.sendEmptyMessage(16);
                                Message msg = new Message();
                                msg.what = 52;
                                msg.obj = true;
                                handler.sendMessage(msg);
                                thumbsButton.setImageResource(R.drawable.pdtl_thumbsed);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String err) {
                            handler.sendEmptyMessage(17);
                        }
                    },null,10000);
        } catch (Exception e) {

        }
    }

    /**
     * Updates only the visible hintText label. The editor hint keeps its old name until bindFloor,
     * resetState or setupCommentInput sets it again.
     */
    public void setFloorHint(String name) {
        this.floorName = name;
        if(hintText.getVisibility() == View.VISIBLE){
            hintText.setText("回复 楼主 " + this.floorName + ":");
        }
    }
    /**
     * 移除点赞
     */
    public final void removeAdmire() {
        // The mirror of addAdmire: on success it stores "0", posts 16 and then 52 with false, and
        // restores the plain icon. Failure posts 17.
        try {
            JSONObject object = new JSONObject();
            LoginBackVo loginVo = UserSession.getLoginInfo();
            if (loginVo != null) {
                object.put("customer_phone", loginVo.getCustomer_phone());
                object.put("customer_id", loginVo.getCustomer_id());
            }
            object.put("version", AppConfig.getServerUrl());
            object.put("os_type", DeviceUtils.getDeviceType());
            object.put("product_detail_id", productDetailId);
            object.put("is_encrypt", "1");
            String params = object.toString();
            params = params.replace("\"{", "{");
            params = params.replace("}\"", "}");
            params = params.replace("\\", "");
            params = params.replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/systemutil/readingpaper/admiredel.json", params,
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String filePath, String urlRemote) {
                            try {
                                if (!HttpRequestHelper.handleResult(activity, result)) {
                                    return;
                                }
                                thumbsStatus = "0";
                                handler.sendEmptyMessage(16);
                                Message msg = new Message();
                                msg.what = 52;
                                msg.obj = false;
                                handler.sendMessage(msg);
                                thumbsButton.setImageResource(R.drawable.pdtl_thumbs);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(String err) {
                            handler.sendEmptyMessage(17);
                        }
                    },null,10000);
        } catch (Exception e) {

        }
    }

    /**
     * 回复评论
     */
    public void setupCommentInput(final PaperDetailsActivity activity, String productDetailId,Handler handler) {
        // Must run before the bar is used, because it stores the activity, the detail id and the
        // handler, and attaches every top-level listener. It also restores the previous state:
        // with a saved photo path the editor reopens in mode 2 showing that photo.
        this.activity = activity;
        this.productDetailId = productDetailId;
        this.handler = handler;
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // For example, picturePath null or "" shows the collapsed bar and sets mode 1.
        if (StringUtil.isEmpty(picturePath)) {
            layShow.setVisibility(View.VISIBLE);
            layShow2.setVisibility(View.GONE);
            layCmt.setVisibility(View.GONE);
            mode = 1;
        } else {
            layShow.setVisibility(View.GONE);
            layShow2.setVisibility(View.VISIBLE);
            mode = 2;
            commentInput.setFocusable(true);
            if (StringUtil.isNotEmpty(cachedComment)) {
                commentInput.setText(cachedComment);
            }
            showPicture(picturePath);
        }

        if (StringUtil.isEmpty(floorName)) {
            commentInput.setHint("回复 楼主 ");
        } else {
            commentInput.setHint("回复 楼主 " + floorName + ":");
        }

        // A user who is not logged in gets code 25 instead of a request. Otherwise the current
        // thumbsStatus decides between unlike and like.
        thumbsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.getLoginInfo() == null) {
                    handler.sendEmptyMessage(25);
                } else {
                    if (thumbsStatus.equals("1")) {
                        removeAdmire();
                    } else {
                        addAdmire();
                    }
                }
            }
        });

        // Closes the editor and discards both the photo and the typed text through resetState.
        imageShow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetState();
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentBanner.this.handler.sendEmptyMessage(23);
            }
        });

        // With a photo already chosen the options dialog opens, otherwise the source dialog opens.
        // In both cases the choice comes back through onActionClicked.
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNotEmpty(picturePath)) {
                    CommentActions.showPhotoOptions(CommentBanner.this.activity, CommentBanner.this);
                } else {
                    CommentActions.showPhotoSourceDialog(CommentBanner.this.activity, CommentBanner.this);
                }
            }
        });

        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // The flag alternates for IME_NULL only, so only every other IME_NULL action is
            // handled. A hardware Enter reports IME_NULL for both key down and key up, and this
            // keeps one press from submitting twice. After an empty-input toast the flag is
            // already cleared, so the matching key up is skipped.
            public boolean firstEvent = true;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (firstEvent || actionId != EditorInfo.IME_NULL) {
                    firstEvent = actionId != EditorInfo.IME_NULL;
                    // The keyboard send action and Enter both submit the comment.
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL) {
                        // 隐藏软键盘
                        InputMethodManager fimm = (InputMethodManager) CommentBanner.this.activity
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        fimm.hideSoftInputFromWindow(CommentBanner.this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        // The text is trimmed, so input made only of whitespace counts as empty
                        // and triggers the toast instead of a request.
                        String inputStr = commentInput.getText().toString().trim();
                        if (inputStr == null || "".equals(inputStr)) {
                            CommentBanner.this.activity.toast("请输入评论");
                            return false;
                        }
                        // Sends the static picturePath, which may be null, so the comment goes
                        // with or without a photo.
                        uploadComment(picturePath, inputStr);
                        return true;
                    }
                } else {
                    firstEvent = true;
                }

                return false;
            }
        });
        // Keeps the input from grabbing focus and the keyboard as soon as setup finishes.
        commentInput.clearFocus();

        // Tapping the collapsed label opens the editor in mode 2 when someone is logged in, and
        // otherwise posts 25.
        hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.getLoginInfo() == null) {
                    CommentBanner.this.handler.sendEmptyMessage(25);
                } else {
                    layShow.setVisibility(View.GONE);
                    layShow2.setVisibility(View.VISIBLE);
                    mode = 2;

                    commentInput.setFocusable(true);
                    commentInput.requestFocus();
                    // The keyboard is requested on a Timer thread 100 ms after requestFocus,
                    // giving the focus change time to take effect first.
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        public void run() {
                            inputMethodManager.showSoftInput(commentInput, 0);
                        }

                    }, 100);
                    // Shows the previously chosen photo again in the photo button.
                    if (StringUtil.isNotEmpty(picturePath)) {
                        showPicture(picturePath);
                    }
                }
            }
        });
    }

    /**
     * 子评论
     */
    public void showReplyMode(final PaperDetailsActivity activity, final String str,Handler handler) {
        // Opens the reply editor in mode 3 for one comment. str must contain the separator, as in
        // "c42_>GXT<_name1", which gives parentCommentId "c42" and the hint "回复 楼主 name1:".
        // Without the separator, the index 1 lookup below throws.
        this.activity = activity;
        // The keyboard service comes from the application context here, not from the activity.
        this.inputMethodManager = (InputMethodManager) ApplicationController.getInstance().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 参数格式：评论ID_>GXT<_楼主名
        this.parentCommentId = str.split("_>GXT<_")[0];
        this.handler = handler;

        // Only the reply panel is left visible. The top-level editor and the record panel are
        // hidden.
        layShow.setVisibility(View.GONE);
        layShow2.setVisibility(View.GONE);
        layCmt.setVisibility(View.VISIBLE);
        layRecord.setVisibility(View.GONE);

        mode = 3;

        // Switches to the record panel and hides the keyboard. The record buttons are wired again
        // on every switch, with the same str and handler.
        recordContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                layShow.setVisibility(View.GONE);
                layShow2.setVisibility(View.GONE);
                layCmt.setVisibility(View.GONE);
                layRecord.setVisibility(View.VISIBLE);
                if(inputMethodManager!=null){
                    inputMethodManager.hideSoftInputFromWindow(commentInputShow.getWindowToken(),
                            0);
                }
                setupRecordButtons(str,handler);
            }
        });

        // Leaves reply mode and returns to the collapsed bar.
        commentButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resetState();
            }
        });

        //提交子评论
        commentInputShow.setHint("回复 楼主 " + str.split("_>GXT<_")[1] + ":");
        // Uses the same alternating IME_NULL guard as the top-level input, so one Enter press
        // submits only once.
        commentInputShow.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean firstEvent = true;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (firstEvent || actionId != EditorInfo.IME_NULL) {
                    firstEvent = actionId != EditorInfo.IME_NULL;
                    if (actionId == EditorInfo.IME_ACTION_SEND
                            || actionId == EditorInfo.IME_NULL) {
                        // 隐藏软键盘
                        InputMethodManager fimm = (InputMethodManager) CommentBanner.this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        fimm.hideSoftInputFromWindow(CommentBanner.this.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                        String inputStr = commentInputShow.getText().toString().trim();
                        if (inputStr == null || "".equals(inputStr)) {
                            CommentBanner.this.activity.toast("请输入评论");
                            return false;
                        }
                        // Deleting any leftover recording makes this a text-only reply, because
                        // submitCommentWithVoice attaches the file only if it exists.
                        File cachePath = new File(AppPaths.cacheDir, "cmt2.mp3");
                        if (cachePath.exists()) {
                            cachePath.delete();
                        }
                        submitCommentWithVoice(inputStr);
                        return true;
                    }
                } else {
                    firstEvent = true;
                }

                return false;
            }
        });
        // Focuses the reply field and, after 100 ms on a Timer thread, asks for the keyboard, as
        // the top-level editor does.
        commentInputShow.setFocusable(true);
        commentInputShow.requestFocus();

        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                inputMethodManager.showSoftInput(commentInputShow, 0);
            }

        }, 100);

    }

    /**
     * 子评论录音添加
     */
    public void setupRecordButtons(final String str,Handler handler) {
        // Wires the record panel. img_record closes the bar, and backcmt returns to text reply by
        // running showReplyMode again, which also attaches its listeners again. Any exception
        // during wiring is only logged.
        try {
            findViewById(R.id.img_record).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    resetState();
                }
            });
            findViewById(R.id.backcmt).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReplyMode(activity, str,handler);
                }
            });
            // A finished recording is sent as a voice-only reply. The seconds and filePath values
            // are only logged, and the upload reads cmt2.mp3 from the cache directory instead.
            recordButton.setAudioFinishRecorderListener(new RecordButton.AudioFinishRecorderListener() {
                @Override
                public void onFinish(float seconds, String filePath) {
                    //提交录音
                    CommonUtils.logVerbose("GXT", "时间 " + seconds + "  " + filePath);
                    submitCommentWithVoice(null);
                }
            });
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 重置状态
     */
    public void resetState() {
        // Returns to the collapsed bar and discards the typed text, the static photo path and the
        // cached comment. It is used by back, the photo preview, the comment button and the record
        // close button.
        layShow.setVisibility(View.VISIBLE);
        layShow2.setVisibility(View.GONE);
        layCmt.setVisibility(View.GONE);
        layRecord.setVisibility(View.GONE);
        mode = 1;
        commentInput.setText("");
        if (StringUtil.isEmpty(floorName)) {
            commentInput.setHint("回复 楼主 ");
        } else {
            commentInput.setHint("回复 楼主 " + floorName + ":");
        }
        // Hides the keyboard using the reply field's window token. The call is skipped if no setup
        // method has stored the manager yet.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(commentInputShow.getWindowToken(),
                    0);
        }
        picturePath = null;
        photoButton.setImageResource(R.drawable.pdtl_photo);
        cachedComment = null;
    }

    /**
     * 提交评论
     */
    public final void uploadComment(final String cmtImagePath, final String comment) {
        // A null or empty path sends no file, and any other value is wrapped as a File without
        // checking that it exists.
        File file = null;
        if (StringUtil.isEmpty(cmtImagePath)) {
            file = null;
        } else {
            file = new File(cmtImagePath);
        }

        loginVo = UserSession.getLoginInfo();
        // With no login it posts 15 and returns before the progress bar is shown, so there is
        // nothing to hide.
        if (loginVo == null) {
            handler.sendEmptyMessage(15);
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("customer_id", loginVo.getCustomer_id());
        params.put("comment", comment);
        params.put("customer_phone", loginVo.getCustomer_phone());
        params.put("version", AppConfig.getServerUrl());
        params.put("os_type", DeviceUtils.getDeviceType());
        params.put("product_detail_id", productDetailId);

        // Both callbacks hide the progress bar again, so it is shown only while the request is in
        // flight.
        activity.showProgressBar();
        String url = ApiEndpoints.buildUrl("/systemutil/readingpaper/commentadd.json");
        // The photo goes in the part named "photo". The other values are sent as form fields.
        RequestHelper.uploadFileWithAlias(url, "photo", file, params, new CallResultAdapter() {
            @Override
            public void failure(String err) {
                handler.sendEmptyMessage(15);
                activity.hideProgressBar();
            }

            @Override
            public void success(JsonObject result) {
                // Posts 14 and deletes the cached crop and source files named by PicselectorBean.
                // picturePath itself is left unchanged here.
                handler.sendEmptyMessage(14);
                CacheUtils.deleteCache(PicselectorBean.crop4net_filepath);
                CacheUtils.deleteCache(PicselectorBean.cropfilepath);
                CacheUtils.deleteCache(PicselectorBean.photosrcuri_filepath);
                activity.hideProgressBar();
            }
        });
    }

    /**
     * Loads the image at path into the photo button, replacing the default icon.
     */
    public void showPicture(String path) {
        ImageUtils.displayFile(photoButton, path);
    }

}
