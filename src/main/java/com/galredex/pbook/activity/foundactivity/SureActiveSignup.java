/*
 * Shows a screen to confirm signing up for an activity, filled from the ActivitydetailRltData in
 * the "activitydetail" extra and from cached login info. Tapping the name, phone, sex or birth row
 * opens an editor activity. On return, onResume takes any values left in those editors' static
 * maps and otherwise falls back to the login info. Enroll posts the on-screen values to
 * /activity/signupadd.json. For activity type "3", a payment request follows and OrderPayActivity
 * opens. Otherwise SignupDetailsActivity opens and this screen finishes. The payment outcome comes
 * back through the shared AppConfig.payStatus, which onResume checks and resets.
 */
package com.galredex.pbook.activity.foundactivity;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.activity.myactivity.ChangeSignupActivity;
import com.galredex.pbook.activity.myactivity.SignupDetailsActivity;
import com.galredex.pbook.activity.myactivity.SignupModBirthDay2Activity;
import com.galredex.pbook.activity.myactivity.SignupModSexActivity;
import com.galredex.pbook.bean.Activitys;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.activity.PayStatus;
import com.galredex.pbook.bean.data.ActivitydetailRltData;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.SureActivityDetailBinding;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.Date;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONObject;

/**
 * 确认报名 页面
 *
 */
public class SureActiveSignup extends BaseActivity {
    public SureActivityDetailBinding binding;
    /**
     * Cached login. When it is null, the baby fields keep their layout text in both initLayout and
     * onResume.
     */
    public LoginBackVo loginInfo;
    /**
     * initLayout and both requests read this without a null check, so the "activitydetail" extra
     * must be present.
     */
    public ActivitydetailRltData activityDetail;

    @Override
    public void initLayout() {
        binding = SureActivityDetailBinding.inflate(getLayoutInflater());
        View contentView = binding.getRoot();
        setContentView(contentView);

        setHead_Name("确认报名");
        setVisibility();
        this.loginInfo = GxtCacheHelper.getLoginInfo();
        this.activityDetail = (ActivitydetailRltData) getIntent().getSerializableExtra("activitydetail");

        binding.tvActivityTitle.setText(activityDetail.getActivity_title());
        if (StringUtil.isNotEmpty(activityDetail.getActivity_tip())) {
            binding.tvActivityTip.setText(activityDetail.getActivity_tip());
        }
        // Only a fee of exactly "0" hides the price. Any other value, including an empty one, is
        // shown as ¥ plus AppConfig.centsToYuan of the fee.
        if (StringUtil.isNotEmpty(activityDetail.getActivity_fee()) && activityDetail.getActivity_fee().equals("0")) {
            binding.tvActivityPrice.setText(" ");
            binding.tvActivityPrice.setVisibility(View.GONE);
        } else {
            binding.tvActivityPrice.setText("¥" + AppConfig.centsToYuan(activityDetail.getActivity_fee()));
        }
        binding.tvTimeRange.setText(activityDetail.getTime_range());

        // The raw fee is set first and then replaced when it is non-empty. "0" becomes 免费, and any
        // other value becomes the converted amount plus 元/每份. An empty fee keeps the raw text.
        binding.tvFeePerUnit.setText(activityDetail.getActivity_fee());
        if (StringUtil.isNotEmpty(activityDetail.getActivity_fee())) {
            if (activityDetail.getActivity_fee().equals("0")) {
                binding.tvFeePerUnit.setText("免费");
            } else {
                binding.tvFeePerUnit.setText(AppConfig.centsToYuan(activityDetail.getActivity_fee()) + "元/每份");
            }
        }

        if (loginInfo != null) {
            binding.tvBabyName.setText(loginInfo.getChild_name());
            binding.tvBabyBirth.setText(loginInfo.getCustomer_birthday());
            binding.tvBabyPhone.setText(loginInfo.getCustomer_phone());
            // Gender code "1" shows 男 and "2" shows 女. Any other code leaves the label as laid
            // out.
            if (StringUtil.isNotEmpty(loginInfo.getCustomer_gender()) && loginInfo.getCustomer_gender().equals("1"))
                binding.tvBabySex.setText("男");
            if (StringUtil.isNotEmpty(loginInfo.getCustomer_gender()) && loginInfo.getCustomer_gender().equals("2"))
                binding.tvBabySex.setText("女");



        }

        // These five views are the ids that bindClickView handles.
        binding.relBorrowRecord.setOnClickListener(this);
        binding.layBabybirth.setOnClickListener(this);
        binding.layBabyphone.setOnClickListener(this);
        binding.layBabysex.setOnClickListener(this);
        binding.buttonActivityEnroll.setOnClickListener(this);
    }


    @Override
    public void bindClickView(int vId) {
        super.bindClickView(vId);

        if (vId == R.id.rel_borrow_record) {
            Intent intent = new Intent(this, ChangeSignupActivity.class);
            intent.putExtra("type", "child_name");
            intent.putExtra("txt", binding.tvBabyName.getText().toString());
            startActivity(intent);
        } else if (vId == R.id.lay_babybirth) {
            // The birth editor gets the shown date in the "type" extra. When the label is empty,
            // it gets today's date formatted as yyyy年MM月dd日 instead.
            Intent intent = new Intent(this, SignupModBirthDay2Activity.class);
            String startDate = binding.tvBabyBirth.getText().toString();
            if (StringUtil.isEmpty(startDate)) {
                startDate = StringUtil.formatDate(new Date(), "yyyy年MM月dd日");
            } else {
                startDate = binding.tvBabyBirth.getText().toString();
            }
            intent.putExtra("type", startDate);
            startActivity(intent);
        } else if (vId == R.id.lay_babyphone) {
            Intent intent = new Intent(this, ChangeSignupActivity.class);
            intent.putExtra("type", "babyphone");
            intent.putExtra("txt", binding.tvBabyPhone.getText().toString());
            startActivity(intent);
        } else if (vId == R.id.lay_babysex) {
            // Unlike the other editors, the sex editor receives no current value.
            Intent intent = new Intent(this, SignupModSexActivity.class);
            intent.putExtra("type", "customer_gender");
            startActivity(intent);
        } else if (vId == R.id.button_activity_enroll) {
            submitSignup();

        }

    }


    @Override
    public void onResume() {
        super.onResume();
        // payStatus is global, and type "activity" marks a payment started from this flow. Status
        // 1 closes this screen. Any other status keeps it open so the user can enroll again. In
        // both cases the handled result is replaced with a fresh PayStatus.
        if (AppConfig.payStatus.type.equals("activity")) {
            CommonUtils.logVerbose("支付结果", "支付渠道 [" + AppConfig.payStatus.channel + "], 支付结果 [" + AppConfig.payStatus.status + "].");
            if (AppConfig.payStatus.status == 1) {
                // 支付成功后关闭当前界面
                AppConfig.payStatus = new PayStatus();
                finish();
            } else {
                // 支付失败。
                AppConfig.payStatus = new PayStatus();
            }
        }

        if (AppConfig.dataLoaded) {
            AppConfig.dataLoaded = false;
        }

        // A set isFromSureActive flag is cleared here and closes this screen.
        if (SignupDetailsActivity.isFromSureActive) {
            SignupDetailsActivity.isFromSureActive = false;
            finish();
        }

        // For each field, a value stored by an editor under "babyname", "babyphone", "babysex" or
        // "babybirth" wins. When the key is absent, the login value is shown again.
        if (loginInfo != null) {

            if (ChangeSignupActivity.changedValues.containsKey("babyname")) {
                binding.tvBabyName.setText(ChangeSignupActivity.changedValues.get("babyname"));
            } else {
                binding.tvBabyName.setText(loginInfo.getChild_name());
            }

            if (ChangeSignupActivity.changedValues.containsKey("babyphone")) {
                binding.tvBabyPhone.setText(ChangeSignupActivity.changedValues.get("babyphone"));
            } else {
                binding.tvBabyPhone.setText(loginInfo.getCustomer_phone());
            }

            if (SignupModSexActivity.updatedFields.containsKey("babysex")) {
                binding.tvBabySex.setText(SignupModSexActivity.updatedFields.get("babysex"));
            } else {
                if (StringUtil.isNotEmpty(loginInfo.getCustomer_gender()) && loginInfo.getCustomer_gender().equals("1")) {
                    binding.tvBabySex.setText("男");
                }
                if (StringUtil.isNotEmpty(loginInfo.getCustomer_gender()) && loginInfo.getCustomer_gender().equals("2")) {
                    binding.tvBabySex.setText("女");
                }
            }

            if (SignupModBirthDay2Activity.updatedFields.containsKey("babybirth")) {
                binding.tvBabyBirth.setText(SignupModBirthDay2Activity.updatedFields.get("babybirth"));
            } else {
                binding.tvBabyBirth.setText(loginInfo.getCustomer_birthday());
            }

        }

    }


    /**
     * The request is built from the login ids and the current on-screen labels, so edits made in
     * the editor screens are what gets submitted. Any exception while building or sending it shows
     * 报名失败.
     */
    public final void submitSignup() {
        try {
            JSONObject jo = new JSONObject();
            jo.put("customer_phone", loginInfo.getCustomer_phone());
            jo.put("customer_id", loginInfo.getCustomer_id());
            jo.put("version", AppConfig.getServerUrl());
            jo.put("os_type", DeviceUtils.getDeviceType());
            jo.put("activity_id", activityDetail.getActivity_id());
            jo.put("signup_status", "2");
            jo.put("signup_name", binding.tvBabyName.getText().toString());
            jo.put("signup_phone",binding.tvBabyPhone.getText().toString());
            jo.put("signup_birthdate", binding.tvBabyBirth.getText().toString());
            String catalog_sort;
            // Label text 男 maps to "1". Anything else, including an empty label, maps to "2".
            if (binding.tvBabySex.getText().toString().equals("男")) {
                catalog_sort = "1";
            } else {
                catalog_sort = "2";
            }
            jo.put("signup_gender", catalog_sort);
            // Removes a quote directly before { or after } and then every backslash, which turns
            // an object held as a JSON string into an inline object. Example: {"a":"{\"b\":1}"}
            // becomes {"a":{"b":1}}.
            String xjsc = jo.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            String url = "/activity/signupadd.json";
            showProgressBar();
            // Both callbacks hide the progress bar first. handleResult decides whether the
            // response may be used, and a false result stops here with no further action in this
            // method.
            HttpRequestHelper.sendEncryptedPost(url, xjsc, new PostResultListener<Object>() {
                @Override
                public void onFailure(String error) {
                    hideProgressBar();
                    toast("服务器响应失败");
                }

                @Override
                public void postFileResult(Object result, String key, String url) {
                    try {
                        hideProgressBar();
                        if (!HttpRequestHelper.handleResult(SureActiveSignup.this, result)) {
                            return;
                        } else {
                            // For a paid activity, the signup_id from rlt_data starts the payment
                            // request. This screen stays open until onResume sees the outcome. Any
                            // other type opens the details screen with the activity and signup ids
                            // and finishes.
                            if (activityDetail.getActivity_type().equals("3")) {//3对应的是付费活动
                                JSONObject jObject = ((JSONObject) result).getJSONObject("rlt_data");
                                String signup_id = jObject.getString("signup_id");
                                payForService(signup_id);
                            } else {
                                toast("报名成功");
                                JSONObject jObject = ((JSONObject) result).getJSONObject("rlt_data");
                                Intent intent = new Intent(SureActiveSignup.this, SignupDetailsActivity.class);

                                Activitys activitys = new Activitys();
                                activitys.setActivity_id(activityDetail.getActivity_id());
                                activitys.setSignup_id(jObject.getString("signup_id"));

                                intent.putExtra("activeinfo", activitys);
                                // Passed as the string "true", not a boolean.
                                intent.putExtra("isfromsureactive", "true");
                                startActivity(intent);
                                finish();
                            }

                        }
                    } catch (Exception e) {
                        // A missing rlt_data or signup_id is only printed, and the progress bar is
                        // already hidden at this point.
                        e.printStackTrace();

                    }
                }
            }, null, 10000);

        } catch (Exception e) {
            e.printStackTrace();
            toast("报名失败");
        }
    }

    /**
     * Requests payment with the signup id as service_id and service_type "3". The pay_id,
     * pay_value and pay_reason from rlt_data are passed on to OrderPayActivity, and the outcome
     * comes back through AppConfig.payStatus.
     */
    public final void payForService(String signupId) {
        try {
            JSONObject jo = new JSONObject();
            jo.put("customer_phone", loginInfo.getCustomer_phone());
            jo.put("customer_id", loginInfo.getCustomer_id());
            jo.put("version", AppConfig.getServerUrl());
            jo.put("os_type", DeviceUtils.getDeviceType());
            jo.put("service_id", signupId);
            jo.put("service_type", "3");
            String xjsc = jo.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            String url = "/servicepay/servicepay.json";
            showProgressBar();
            HttpRequestHelper.sendEncryptedPost(url, xjsc, new PostResultListener<Object>() {
                @Override
                public void onFailure(String error) {
                    hideProgressBar();
                    toast("服务器响应失败");
                }

                @Override
                public void postFileResult(Object result, String key, String url) {
                    try {
                        hideProgressBar();
                        if (!HttpRequestHelper.handleResult(SureActiveSignup.this, result)) {
                            return;
                        } else {
                            // rlt_data must contain customer_id, pay_id, pay_reason and pay_value.
                            // A missing key throws, and the catch below only prints it.
                            JSONObject jObject = ((JSONObject) result).getJSONObject("rlt_data");
                            Ans4servicepay ans4servicepay = new Ans4servicepay();
                            ans4servicepay.setActivityname(activityDetail.getActivity_title());
                            ans4servicepay.setService_id(signupId);
                            ans4servicepay.setCustomer_id(jObject.getString("customer_id"));
                            ans4servicepay.setPay_id(jObject.getString("pay_id"));
                            ans4servicepay.setPay_reason(jObject.getString("pay_reason"));
                            ans4servicepay.setPay_value(jObject.getString("pay_value"));
                            ans4servicepay.setActivityid(activityDetail.getActivity_id());
                            Intent intent = new Intent(SureActiveSignup.this, OrderPayActivity.class);
                            intent.putExtra("payid", ans4servicepay.getPay_id());
                            intent.putExtra("payname", ans4servicepay.getActivityname());
                            intent.putExtra("payvalue", ans4servicepay.getPay_value());
                            // This "activity" string equals the payStatus type that onResume looks
                            // for.
                            intent.putExtra("intentype", "activity");
                            intent.putExtra("activityextrainfo", ans4servicepay);
                            // This screen is not finished here, so it is resumed after
                            // OrderPayActivity and can act on AppConfig.payStatus.
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            }, null, 10000);

        } catch (Exception e) {
        }
    }


}
