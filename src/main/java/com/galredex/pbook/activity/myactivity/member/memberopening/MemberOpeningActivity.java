/*
 * Shows the paid-membership page: the price and background come from the launching intent, the
 * name and avatar from cached login info, and a scholarship discount is applied once the server
 * reports the user's scholarship total. initLayout builds the screen, wires the open button and
 * sends the scholarship request last. onScholarshipLoaded stores the total and calls
 * refreshScholarshipDisplay, which sets useScholarship and fullyCovered from that total and from
 * the static selection held by ScholarshipSelecterActivity. The open button either activates
 * membership directly when the scholarship covers the whole price, or calls requestServicePay to
 * create a payment order and hand it to OrderPayActivity. onResume re-runs the display after the
 * selecter returns, and closes the page when AppConfig.permissionGranted is set.
 */
package com.galredex.pbook.activity.myactivity.member.memberopening;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.scholarselect.ScholarshipSelecterActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.course.scholarship.Ans4MyscholarshipBean;
import com.galredex.pbook.bean.course.scholarship.Ask4MyscholarshipBean;
import com.galredex.pbook.bean.course.scholarship.Ask4VipActivationBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityMemberopeningLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.CustomDialog;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class MemberOpeningActivity extends BaseActivity {

    /**
     * Scholarship total in cents: it is compared with price times 100 and divided by 100 for
     * display. It stays -1.0 until a non-empty sum arrives, and refreshScholarshipDisplay treats
     * any value not above zero as having no scholarship.
     */
    public Double scholarshipFee = -1.0;

    /**
     * Set when the selecter is opened, so that onResume refreshes the display once on return and
     * then clears it.
     */
    public boolean scholarshipPending = false;
    /**
     * Written only by refreshScholarshipDisplay; it picks service_id "2" instead of "1" in
     * requestServicePay.
     */
    public boolean useScholarship = false;
    /**
     * Written only by refreshScholarshipDisplay; together with useScholarship it makes the open
     * button activate without payment.
     */
    public boolean fullyCovered = false;

    /**
     * Passes the current scholarship total to the selecter, which records the user's choice in
     * ScholarshipSelecterActivity.scholarSelecter.
     */
    private void openScholarshipSelecter(View view) {
        scholarshipPending = true;
        CommonUtils.startActivity(this, ScholarshipSelecterActivity.class, scholarshipFee);
    }

    /**
     * Returns without any change when the bean, its rlt_data or the sum is missing or empty; a sum
     * that is not numeric text makes Double.valueOf throw.
     */
    private void onScholarshipLoaded(Response response, Object data) {
        Ans4MyscholarshipBean bean = (Ans4MyscholarshipBean) response;
        if (bean == null || bean.getRlt_data() == null || !CommonUtils.isNotEmptyStr(bean.getRlt_data().getScholarship_fee_sum())) {
            return;
        }
        scholarshipFee = Double.valueOf(bean.getRlt_data().getScholarship_fee_sum().trim());
        refreshScholarshipDisplay();
        // The scholarship row gets a click action only when the total is positive, so a zero total
        // leaves it inert.
        if (scholarshipFee > 0) {
            ((RelativeLayout) findViewById(R.id.shcolarfeelay)).setOnClickListener(view -> openScholarshipSelecter(view));
        }
    }

    public LoginBackVo loginVo;
    public String price;
    public String vipPic;
    public ActivityMemberopeningLayoutBinding binding;

    /**
     * Both extras are read back in initLayout; price must be numeric text because
     * refreshScholarshipDisplay parses it with Double.valueOf.
     */
    public static void start(Context context, String price, String vipPic) {
        Intent intent = new Intent(context, MemberOpeningActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("vipPic", vipPic);
        context.startActivity(intent);
    }

    @Override
    public void initLayout() {
        binding = ActivityMemberopeningLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        price = getIntent().getStringExtra("price");

        vipPic = getIntent().getStringExtra("vipPic");


        // Initial price label; refreshScholarshipDisplay replaces it once the scholarship total is
        // known.
        binding.tvPrice.setText("¥" + price + "/年");
        // Falls back to the bundled drawable when no image URL was passed.
        if (!TextUtils.isEmpty(vipPic)) {
            CommonUtils.loadImageWithSizes(this, binding.ivVipBg, vipPic, -1);
        } else {
            binding.ivVipBg.setImageResource(R.drawable.vip_member_page);
        }
        loginVo = GxtCacheHelper.getLoginInfo();
        // Customer status "2" marks an existing member and hides the not-yet-opened block;
        // MemberPageActivity writes "2" into the cache when the server reports an active order.
        if ("2".equals(loginVo.getCustomer_status())) {
            binding.layUnopened.setVisibility(View.GONE);
        } else {
            binding.layUnopened.setVisibility(View.VISIBLE);
        }


        statusBarView(findViewById(R.id.view1));


        // The state line is set to the not-opened text whatever the customer status is.
        binding.tvMemberState.setText("当前未开通Love+会员");
        if (CommonUtils.isNotEmptyStr(loginVo.getCustomer_name())) {
            binding.tvName.setText(loginVo.getCustomer_name());
        } else {
            binding.tvName.setText("");
        }

        CommonUtils.loadDefaultCircle(this, binding.ivAvatar, loginVo.getCustomer_photo());

        binding.btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The scholarship covers the whole price: activate directly instead of paying
                if (fullyCovered && useScholarship) {
                    // On confirm, the activation request is sent without a progress dialog; its
                    // callback ignores the response, clears AppConfig.permissionGranted and closes
                    // the page.
                    CustomDialog.Builder builder = new CustomDialog.Builder(MemberOpeningActivity.this);
                    builder.setTitle(R.string.prompt);
                    builder.setMessage("确认开通？");
                    builder.setPositiveButton(R.string.confirm, (dialog, which) -> {
                        Ask4VipActivationBean requestVipActivationBean = new Ask4VipActivationBean();
                        CommonUtils.stringHelper.postNoDialog(requestVipActivationBean, (response, data) -> {
                            AppConfig.permissionGranted = false;
                            finish();
                        });
                        dialog.dismiss();
                    });
                    builder.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
                    builder.create().show();
                } else {
                    // Any other case, including a partial scholarship, goes through a paid order.
                    submitOrder(MemberOpeningActivity.this);
                }
            }
        });
        findViewById(R.id.lay1).setOnClickListener(MemberOpeningActivity.this::releaseResources);

        // Sent only after binding exists, because the callback reaches refreshScholarshipDisplay,
        // which writes to binding.
        Ask4MyscholarshipBean requestMyScholarshipBean = new Ask4MyscholarshipBean();
        CommonUtils.stringHelper.postNoDialog(requestMyScholarshipBean,  (response, data) -> onScholarshipLoaded(response, data));
    }

    /**
     * Static entry point that delegates to the instance's requestServicePay.
     */
    public static void submitOrder(MemberOpeningActivity activity) {
        activity.requestServicePay();

    }

    private void releaseResources(View view) {
        clearResource();
    }

    /**
     * Rereads login info, builds the order JSON and posts it encrypted with a 10000 timeout. On
     * success, the rlt_data fields go into an Ans4servicepay bean, which is passed whole to
     * OrderPayActivity together with the pay id, the value and a "vippay" marker.
     */
    public final void requestServicePay() {
        try {
            loginVo = GxtCacheHelper.getLoginInfo();
            JSONObject req = new JSONObject();
            req.put("customer_phone", loginVo.getCustomer_phone());
            req.put("customer_id", loginVo.getCustomer_id());
            req.put("version", AppConfig.getServerUrl());
            req.put("os_type", DeviceUtils.getDeviceType());
            if (useScholarship)
                req.put("service_id", "2");
            else
                req.put("service_id", "1");
            // service_type is always "2" here; only service_id changes with scholarship use.
            req.put("service_type", "2");
            req.put("is_encrypt", "1");

            String url = "/servicepay/servicepay.json";
            // Unquote nested JSON objects and strip escape characters before sending
            HttpRequestHelper.sendEncryptedPost(url, req.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"), new PostResultListener<Object>() {
                @Override
                public void onFailure(String content) {
                    hideProgressBar();
                    toast("服务器响应失败");
                }

                @Override
                public void postFileResult(Object result, String path1, String path2) {
                    try {
                        hideProgressBar();
                        // handleResult returning false ends the callback before any field is read.
                        if (!HttpRequestHelper.handleResult(MemberOpeningActivity.this, result)) {
                            return;
                        }
                        // A missing rlt_data key makes getJSONObject or getString throw; the catch
                        // below then hides the progress bar and only prints the stack trace.
                        JSONObject mRltJsonObject = ((JSONObject) result).getJSONObject("rlt_data");
                        Ans4servicepay mAns4servicepay = new Ans4servicepay();
                        mAns4servicepay.setCustomer_id(mRltJsonObject.getString("customer_id"));
                        mAns4servicepay.setPay_id(mRltJsonObject.getString("pay_id"));
                        mAns4servicepay.setPay_reason(mRltJsonObject.getString("pay_reason"));
                        mAns4servicepay.setPay_value(mRltJsonObject.getString("pay_value"));
                        Intent intent2 = new Intent(MemberOpeningActivity.this, OrderPayActivity.class);
                        intent2.putExtra("payid", mAns4servicepay.getPay_id());
                        intent2.putExtra("payname", mAns4servicepay.getActivityname());
                        intent2.putExtra("payvalue", mAns4servicepay.getPay_value());
                        intent2.putExtra("vippay", "vippay");
                        intent2.putExtra("activityextrainfo", mAns4servicepay);
                        startActivity(intent2);
                    } catch (Exception e) {
                        hideProgressBar();
                        e.printStackTrace();
                    }
                }
            }, null, 10000);
        } catch (Exception e) {
        }

    }


    /**
     * Chooses between three display states. With a positive total and the scholarship selected: if
     * the total is at least the price in cents (price "99" gives 9900), the scholarship covers
     * everything and the price shows as free. Otherwise the remainder is shown; a total of 5000
     * gives 9900 − 5000 = 4900, displayed as a 50 discount and 49 per year. With a positive total
     * but the scholarship not selected, the full price is shown. With no positive total, the row
     * is greyed out.
     */
    public final void refreshScholarshipDisplay() {
        if (scholarshipFee > 0) {
            binding.scholarIndicator.setVisibility(View.VISIBLE);
            binding.scholarLine.setVisibility(View.VISIBLE);
            binding.tvScholarship.setTextColor(CommonUtils.systemInfo.getColor2(R.color.scholar_using));
            double priceInCents = AppConfig.roundTo2Decimals(Double.valueOf(price) * 100);
            // Reads the selection that ScholarshipSelecterActivity keeps in a static field, so the
            // result depends on what the user last picked there.
            if (ScholarshipSelecterActivity.scholarSelecter == IGxtConstants.ScholarSelecter.scholar) {
                if (scholarshipFee >= priceInCents) {
                    useScholarship = true;
                    fullyCovered = true;
                    binding.tvScholarship.setText("-¥" + price + "元");
                    binding.tvPrice.setText("免费");
                } else {
                    useScholarship = true;
                    fullyCovered = false;
                    // The remainder uses the unrounded price times 100; only the displayed values
                    // pass through roundTo2Decimals.
                    double remaining = Double.valueOf(price) * 100 - scholarshipFee;
                    binding.tvScholarship.setText("-¥" + AppConfig.roundTo2Decimals(scholarshipFee / 100) + "元");
                    binding.tvPrice.setText("¥ " + AppConfig.roundTo2Decimals(remaining / 100) + "/年");
                }
            } else {
                useScholarship = false;
                fullyCovered = false;
                binding.tvScholarship.setText("不使用奖学金");
                binding.tvPrice.setText("¥" + price + "/年");
            }
        } else {
            useScholarship = false;
            fullyCovered = false;
            binding.scholarIndicator.setVisibility(View.INVISIBLE);
            binding.scholarLine.setVisibility(View.GONE);
            binding.tvScholarship.setText("无可用奖学金");
            binding.tvScholarship.setTextColor(CommonUtils.systemInfo.getColor2(R.color.gray_8d));
            binding.tvPrice.setText("¥" + price + "/年");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked before the scholarship refresh, so a set flag closes the page even if the
        // selecter was pending.
        if (AppConfig.permissionGranted) {
            AppConfig.permissionGranted = false;
            finish();
        }
        if (scholarshipPending) {
            scholarshipPending = false;
            refreshScholarshipDisplay();
        }
    }
}
