/*
 * Shows one push or system message passed in the launching Intent under the key "pumessgaebean".
 * When the message's status is "0", it marks the message read on the server. A tap on the message
 * body navigates to a target chosen by the message's activity code. initLayout fills the views and
 * posts MSG_MARK_READ; initHandler handles it by building a JSON body and sending an encrypted
 * POST, and the listener only reads rlt_data from the reply. Tap handling matches a six-character
 * prefix and passes the text after the seventh character to a paper screen, courseEnterDoer or
 * specolOrderDoer, or opens the radio list.
 */
package com.galredex.pbook.activity.myactivity;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.specol.SpecolOrderEnterDoer;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.databinding.ActivityMsgDetailBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.fragment.fragmentradio.radiolist.FmRadioListActivity;

import app.config.AppConfig;
import app.config.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

import app.user.HttpRequestHelper;

import com.galredex.pbook.config.PostResultListener;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 消息详情：展示单条推送/系统消息，并支持活动跳转。
 */
public class MyMsgDetailActivity extends BaseActivity implements AppConstants {

    /**
     * What value shared by the sendMsg call in initLayout and the check in initHandler.
     */
    public static final int MSG_MARK_READ = 0x01;

    public ActivityMsgDetailBinding binding;
    public LoginBackVo loginMember;
    public PushMessageBean pushMessage;
    public SpecolOrderEnterDoer specolOrderDoer;
    public CourseEnterDoer courseEnterDoer;

    @Override
    public void initLayout() {
        binding = ActivityMsgDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setHead_Name("消息详情");
        setVisibility();
        loginMember = getLoginMember();

        specolOrderDoer = new SpecolOrderEnterDoer(this);
        courseEnterDoer = new CourseEnterDoer(this);

        // Null when the extra is absent; each view assignment below checks for null before reading
        // from it.
        pushMessage = (PushMessageBean) getIntent().getSerializableExtra("pumessgaebean");

        binding.timeMsg.setText(pushMessage != null && pushMessage.getSend_date() != null
                ? pushMessage.getSend_date() : "");
        binding.infoMsg.setText(pushMessage != null && pushMessage.getMessage() != null
                ? pushMessage.getMessage() : "");
        binding.titleMsg.setText(pushMessage != null ? pushMessage.getTitle() : "");

        // 未读（status=0）时标记已读
        if (pushMessage != null && pushMessage.getStatus() != null
                && pushMessage.getStatus().equals("0")) {
            sendMsg(MSG_MARK_READ);
        }
        binding.layMsgDetail.setOnClickListener(this::handleActivityJump);
    }

    private void handleActivityJump(View v) {
        // A null message or an empty code makes the tap do nothing.
        String activity = pushMessage != null ? pushMessage.getActivity() : null;
        if (CommonUtils.isNotEmptyStr(activity)) {
            // The four prefixes are distinct six-character strings, so at most one of these
            // independent if blocks matches a given code. The 041001 case needs no suffix and
            // opens the list directly.
            if (activity.startsWith("041001")) {
                startActivity(new Intent(getThis(), FmRadioListActivity.class));
            }
            if (activity.startsWith("001004") && activity.length() >= 7) {
                // These branches run only when the code has at least seven characters. substring(7) drops
                // the six-digit prefix plus one character, so "001004/57" gives "57".
                String paperId = activity.substring(7);
                Intent intent = new Intent(getThis(), PaperDetailsActivity.class);
                intent.putExtra("paperid", paperId);
                startActivity(intent);
            }
            // The same seven-character rule applies here. A code of exactly seven characters
            // yields an empty id, and the id reaches enterCourse only when isNotEmptyStr accepts
            // it.
            if (activity.startsWith("002002") && activity.length() >= 7) {
                String courseId = activity.substring(7);
                if (CommonUtils.isNotEmptyStr(courseId)) {
                    courseEnterDoer.enterCourse(courseId);
                }
            }
            // substring never returns null, so whenever the prefix and length match, the class id
            // is handed to specolOrderDoer.enterCourse with a null second argument.
            if (activity.startsWith("021001") && activity.length() >= 7) {
                String classId = activity.substring(7);
                if (classId != null) {
                    specolOrderDoer.enterCourse(classId, null);
                }
            }
        }
    }

    @Override
    public void initHandler(Message msg) {
        // When this message comes from initLayout, pushMessage is non-null, because initLayout
        // posts MSG_MARK_READ only after its null check.
        if (msg.what == MSG_MARK_READ) {
            try {
                JSONObject jsonObject = new JSONObject();
                // Without a cached login, the request falls back to fixed customer_phone and
                // customer_id values.
                String customerPhone = loginMember != null
                        ? loginMember.getCustomer_phone() : "10000000000";
                String customerId = loginMember != null
                        ? loginMember.getCustomer_id() : "2";
                jsonObject.put("customer_phone", customerPhone);
                jsonObject.put("customer_id", customerId);
                jsonObject.put("message_id", pushMessage.getMessage_id());
                jsonObject.put("version", AppConfig.getVersionName());
                jsonObject.put("os_type", DeviceUtils.getDeviceType());
                jsonObject.put("is_encrypt", "1");
                String requestUrl = "message/updatemessage.json";
                int connectionTimeoutMillis = 1000 * 10;
                // hideProgressBar runs right after the request is issued, and onFailure calls it
                // again when the request fails.
                HttpRequestHelper.sendEncryptedPost(requestUrl, jsonObject.toString(),
                        new PostResultListener<Object>() {
                            @Override
                            public void onFailure(String msg) {
                                hideProgressBar();
                            }

                            @Override
                            public void postFileResult(Object result, String code,
                                                       String resultMessage) {
                                try {
                                    // The result is cast to JSONObject. Reading rlt_data throws
                                    // JSONException when the key is missing, and that exception is
                                    // only printed.
                                    JSONObject resultJson = (JSONObject) result;
                                    resultJson.getString("rlt_data");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, null, connectionTimeoutMillis);
                hideProgressBar();
            } catch (Exception e) {
                // Any exception while building or sending the request, such as a JSONException
                // from put, is printed and otherwise ignored.
                e.printStackTrace();
            }
        }
    }
}
