/*
 * Shows the entry login screen, offering phone login, password-only login, registration, browsing
 * without login, and WeChat login through the UMeng share SDK. The phone field sets the login
 * button's style and supplies the phone passed to the next screens. A WeChat authorization result
 * is posted as a third-party login; the reply either completes login or, for error code "01",
 * opens phone binding. Static flags let other screens ask this one to finish on its next resume.
 */
package com.galredex.pbook.activity.login.fastlogin;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.HomeActivity;
import com.galredex.pbook.activity.login.fastlogin.bandphone.BandPhoneActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.thirdparty.Ans4ThirdPartyLoginBean;
import com.galredex.pbook.bean.home.thirdparty.Ask4ThirdPartyLoginBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityFastloginLayoutBinding;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.WithClearEditTextwithnoborder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import ui.ClickListener;
import java.util.Map;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public  class FastLoginActivity extends BaseActivity implements WithClearEditTextwithnoborder.TextChangeListener {
    /**
     * Static, so it is shared with other screens; onResume clears it before finishing so a later
     * instance is not closed as well.
     */
    public static boolean finishOnResume;
    /**
     * Static; onResume only resets it to false.
     */
    public static boolean returnFlag;
    /**
     * True when the launching intent carries the needclose extra. Closing then opens HomeActivity
     * instead of finishing, and the login screens receive true rather than null.
     */
    public boolean needClose=false;
    public ActivityFastloginLayoutBinding binding;


    @Override
    public void onTextChange(String resultphone) {
        // The argument is ignored; the current field text is read again and checked with
        // StringUtil.isPhoneNumber to choose the enabled or disabled button style.
        if(StringUtil.isPhoneNumber(binding.editLoginPhone.editText.getText().toString())){


            binding.loginIt.setBackgroundResource(R.drawable.repeatread_homework_sub_style_shape);

        }else {

            binding.loginIt.setBackgroundResource(R.drawable.repeatread_homework_unsub_style_shape);

        }
    }
    public boolean  validatePhone(){

        // Only emptiness and an exact trimmed length of 11 are checked here; the characters
        // themselves are not.
        if(binding.editLoginPhone.editText.getText()==null|| binding.editLoginPhone.editText.getText().toString().trim().length()==0){

            Toast.makeText(getThis(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return false;
        }

        if(binding.editLoginPhone.editText.getText().toString().trim().length()!=11){
            Toast.makeText(getThis(), "手机号必须为11位", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void initLayout() {
        try {
            binding=  ActivityFastloginLayoutBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            statusBarView(binding.avv);
            // Only the presence of the extra matters, not its value.
            if(getIntent().hasExtra(IGxtConstants.IntentTypeName.needclose.name())){
                needClose=true;
            }
            View view = getWindow().getDecorView().findViewById(android.R.id.content);
            binding.editLoginPhone.setPhoneInput();
            binding.editLoginPhone.setHint("手机号(只支持大陆手机号码)");
            binding.editLoginPhone.setRootView(view);
            binding.editLoginPhone.editText.requestFocus();
            binding.editLoginPhone.setListener(this);
            binding. lay1.setOnClickListener(new ClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // Fetches the WeChat user info, whose result arrives in authListener.
                    UMShareAPI.get(FastLoginActivity.this).getPlatformInfo(FastLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                }
            });

            // These views share onClick below, which switches on the view id.
            binding. close.setOnClickListener(this);

            binding. loginIt.setOnClickListener(this);

            binding. fastReg.setOnClickListener(this);

            binding. txt3.setOnClickListener(this);

            binding. justLookAround.setOnClickListener(this);

        }catch (Exception e){
            CommonUtils.logException(e);
        }

    }
    public UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A null map, or a missing openid or token further down, ends with the same toast and
            // sends no request.
            if(null==map){
                CommonUtils.showToast("认证失败，请稍后再试");
                return;
            }
            // Logs each key and value returned by the SDK.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                CommonUtils.logDebug(entry.getKey() + "--->" + entry.getValue());

            }
            String _openId = null;
            String _name = null;
            String _access_token = null;
            String _iconurl = null;
            _openId = map.get("openid");
            // Each field reads its first key and falls back to an alternative key when the first
            // is absent; a map holding only access_token yields that value as the token.
            _access_token = map.get(null == map.get("accessToken") ? "access_token" : "accessToken");
            _name = map.get(null == map.get("name") ? "screen_name" : "name");
            _iconurl = map.get(null == map.get("iconurl") ? "profile_image_url" : "iconurl");
            if (CommonUtils.isEmptyStr(_openId)||CommonUtils.isEmptyStr(_access_token)){
                CommonUtils.showToast("认证失败，请稍后再试");
                return;
            }
            final Ask4ThirdPartyLoginBean  request=new Ask4ThirdPartyLoginBean();
            request.set_platformName("weixin");
            request.set_openId(_openId);
            request.set_access_Token(_access_token);
            // Copied into locals so the anonymous listener below can capture them.
            String   name=_name;
            String  iconurl=   _iconurl;
            CommonUtils.stringHelper.postJson(request, new INetinfo2Listener() {
                @Override
                public void onAfterNet(String arg0, Response response, NetErrorBean netErrorBean, Object o) {
                    if(null!=netErrorBean){
                        // Code "01" opens phone binding with the typed phone, the WeChat ids,
                        // nickname and avatar; other error codes only show the server message.
                        if(netErrorBean.code.equals("01")){
                            BandPhoneActivity.start(getThis(), binding.editLoginPhone.editText.getText().toString().trim(),request.get_openId(), request.get_access_Token(),name,iconurl);

                        }else{
                            CommonUtils.showToast(netErrorBean.msg);
                        }
                    }    else{
                        // On success the reply is cast to the login answer and passed to
                        // PwdLoginActivity.goAfterLogin; a null response with no error does
                        // nothing.
                        if(null!=response){

                            Ans4ThirdPartyLoginBean  b=(Ans4ThirdPartyLoginBean ) response;
                            PwdLoginActivity.goAfterLogin(getThis(),b.getRlt_data(),true);
                            CommonUtils.logDebug(b.getRlt_code());
                        }
                    }
                }
            });



        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(getApplicationContext(), "认证失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(getApplicationContext(), "认证取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.close) {
            // With needClose set, HomeActivity is started and this screen stays open.
            if (needClose) {
                Intent  it=new Intent(this,HomeActivity.class);
                startActivity(it);
                return;
            }

            finish();

        } else if (i == R.id.loginit) {
            if (validatePhone()) {
                // needClose is passed as Boolean true or null, never false.
                PwdLoginActivity.start(getThis(), binding.editLoginPhone.editText.getText().toString().trim(), needClose ? true : null);
            }
        } else if (i == R.id.fastreg) {
            CommonUtils.startActivity(getThis(), RegisterNextActivity.class);

        } else if (i == R.id.txt3) {
            PurePwdLoginActivity.launch(getThis(), binding.editLoginPhone.editText.getText().toString().trim(), needClose ? true : null, true);

        } else if (i == R.id.justlookaround) {
            // Opens HomeActivity without finishing this screen.
            Intent  it=new Intent(getThis(),HomeActivity.class);
            startActivity(it);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishOnResume) {
            // 加个判断防重入操作
            finishOnResume = false;
            finish();
        }
        if (returnFlag) {
            returnFlag = false;

        }
    }


    public UMAuthListener getAuthListener() {
        return authListener;
    }

    public ActivityFastloginLayoutBinding getBinding() {
        return binding;
    }
}
