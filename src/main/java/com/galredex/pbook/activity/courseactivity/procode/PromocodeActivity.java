/*
 * Screen where the user enters a promo code for a course and has it checked by the server before
 * paying. The launching Intent supplies the course id, pay price, original price and any prefilled
 * code. The submit button, the keyboard send action and the back button all lead to checkCoupon,
 * which posts the code and fills the shared static promocodeModel with the outcome and the
 * discounted price. finishWhenDone decides whether the screen closes once the answer or error
 * comes back.
 */
package com.galredex.pbook.activity.courseactivity.procode;

import android.app.Activity;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galredex.pbook.bean.model.PromocodeModel;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityPromocodeBinding;
import com.galredex.pbook.entity.LoginBackVo;

import app.config.AppConfig;

import com.galredex.pbook.config.PostResultListener;

import org.json.JSONObject;

import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;

import app.util2.StringUtil;
import app.util2.DeviceUtils;

import toast.ToastUtil;
import logging.ErrorLogger;

public class PromocodeActivity extends BaseActivity {

    /**
     * Static, so the check result outlives this screen; status ends as "1" for an invalid code,
     * "2" for success, or "3" when the request or parsing fails.
     */
    public static PromocodeModel promocodeModel=new PromocodeModel();

    public Activity activity;
    public ActivityPromocodeBinding binding;
    public String courseId;//产品详情id


    public double payPrice;//支付金额

    public int orderPrice ;//课程原价

    /**
     * Set only by the submit button and the back button, so a keyboard submit keeps the screen
     * open to show the result.
     */
    public boolean finishWhenDone = false; //校验完成后是否结束该activity

    /**
     * Selects the special-course check URL in checkCoupon.
     */
    public boolean isSpecial = false; //是否是特色课优惠码

    @Override
    public void initLayout() {
        binding=ActivityPromocodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activity=this;
        // The model is static, so it is reset here; otherwise a result from an earlier visit would
        // make the back button finish at once.
        promocodeModel.init();
        finishWhenDone = false;
        // Result area stays hidden until a server response arrives.
        binding.c.setVisibility(View.INVISIBLE);

        courseId = getIntent().getStringExtra("courseid");
        // The price extras must be numeric strings: a missing or non-numeric value throws here and
        // the screen fails to start.
        payPrice  = Double.valueOf(getIntent().getStringExtra("payprice"));
        orderPrice = Integer.valueOf(getIntent().getStringExtra("orderprice"));
        String editinfo = getIntent().getStringExtra("editinfo");
        binding.h.setText(editinfo);
        // Only the key's presence matters; its value is ignored.
        if(getIntent().hasExtra("isspecol")) {
            isSpecial =true;
        }
        binding.j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String code = binding.h.getText().toString().trim();

                // isSendMsg is set by every response path, so once any answer or error has arrived
                // the back button simply closes.
                if(!promocodeModel.isSendMsg) { //尚未校验优惠码

                    if(StringUtil.isEmpty(code)){// 为空时询问是否退出
                        new SweetAlertDialog(activity, 3)
                                .setTitleText("还没校验优惠码,退出么")
                                .setContentText("")
                                .setCancelText("再等等")
                                .setConfirmText("退出")
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                        finish();
                                    }
                                })
                                .show();
                    }else{
                        //校验结果返回后再结束
                        finishWhenDone = true;
                        // With a code typed but not yet checked, leaving starts the check first,
                        // and the screen closes from the callback.
                        checkCoupon(code);
                    }
                }else {//已校验优惠码, 直接退出
                    finish();

                }
            }
        });

        binding.h.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            /*--该事件会连续触发两次，只处理其中一次--*/
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A key's up event is skipped, so one press is handled once. Only SEND or
                // IME_NULL submits.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (actionId == EditorInfo.IME_ACTION_SEND ||
                            actionId == EditorInfo.IME_NULL) {
                        // Returning submitInput's result means an empty field leaves the key event
                        // unconsumed.
                        return submitInput();
                    }
                }
                return false;
            }
        });
        binding.h.setFocusable(true);
        binding.h.requestFocus();
        binding.i.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onSubmitClick(View v) {
        finishWhenDone = true;
        submitInput();
    }

    public final boolean submitInput() {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard before the check so the result text and dialogs are not covered.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        String code = binding.h.getText().toString().trim();
        if(code.isEmpty() ) {
            toast("请输入优惠券~");
            return false;
        }
        checkCoupon(code);
        return true;
    }


    /*------------------------------------检查优惠券------------------------------------------------*/

    public static final int successColor = Color.parseColor("#3dbc65");

    /**
     * Builds the request from the cached login info, app version, device type, code and course id,
     * shows the progress bar, then posts it; each callback path hides the bar, records the result
     * in promocodeModel and closes the screen if finishWhenDone is set.
     */
    public final void checkCoupon(String code){
        try {
            JSONObject jsonObject = new JSONObject();
            LoginBackVo  loginBackVo=GxtCacheHelper.getLoginInfo();
            jsonObject.put("customer_phone", loginBackVo.getCustomer_phone());
            jsonObject.put("customer_id", loginBackVo.getCustomer_id());
            jsonObject.put("version", AppConfig.getVersionName());
            jsonObject.put("os_type", DeviceUtils.getDeviceType());
            jsonObject.put("coupon_code_str", code);
            jsonObject.put("product_detail_id", courseId);
            jsonObject.put("is_encrypt", "1");

            showProgressBar();

            String jsonObjectpan = jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}");

            String url = isSpecial? "/couponcode/isvalidforspecol.json" : "/couponcode/isvalidforcourse.json";

            HttpRequestHelper.sendEncryptedPost(url, jsonObjectpan, new PostResultListener<Object>() {
                @Override
                public void onFailure(String errorMsg) {
                    hideProgressBar();
                    // A failed request still counts as checked, so a later back press closes
                    // without asking again.
                    promocodeModel.isSendMsg=true;
                    promocodeModel.status ="3";

                    new SweetAlertDialog(activity).setContentText("优惠码校验失败").show();

                    if(finishWhenDone)  finish();

                }

                @Override
                public void postFileResult(Object result, String reqUrl, String resultCode) {
                    //处理返回结果
                    try {
                        hideProgressBar();
                        promocodeModel.isSendMsg=true;
                        // The result area is revealed on every parsed response, valid or not.
                        binding.c.setVisibility(View.VISIBLE);

                        // A result that is not a JSONObject, or lacks rlt_code, throws and ends in
                        // the catch below with status "3".
                        String rltCode=((JSONObject) result).getString("rlt_code");
                        promocodeModel.codeInfo = code;

                        if (rltCode.trim().equals("00")) {//成功, 取得优惠金额

                            JSONObject dataObject = ((JSONObject) result).getJSONObject("rlt_data");
                            String discount = dataObject.getString("coupon_code_discount");

                            // Status "2" is stored before the amount is parsed; if parsing then
                            // throws, the catch overwrites it with "3".
                            promocodeModel.discount = discount;
                            promocodeModel.status = "2";

                            if(discount !=null) {
                                // The discount is read as a whole number and shown divided by 100;
                                // a non-integer string throws and is handled as a failed check.
                                Integer discountInt = Integer.valueOf(discount.trim());
                                binding.b.setVisibility(View.VISIBLE);//显示优惠结果
                                binding.b.setTextColor(successColor);//绿色表示优惠成功
                                // For example, orderPrice 3000 and discount "1500" gives payPrice
                                // 1500 and shows 15.
                                if (discountInt < orderPrice) {//优惠金额小于原价
                                    payPrice = orderPrice - discountInt;
                                    String discountValue = String.valueOf(AppConfig.roundTo2Decimals((double) discountInt / 100));
                                    binding.b.setText("优惠码使用成功，已帮您优惠" + discountValue + "元");

                                    promocodeModel.codeResult = binding.b.getText().toString();
                                } else {
                                    // When the discount is at least the price, for example 5000
                                    // against 3000, the price is floored at 0 and the shown
                                    // discount is the full price, 3000 / 100 = 30.
                                    payPrice = 0;
                                    binding.b.setVisibility(View.VISIBLE);
                                    String discountValue = String.valueOf(AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100));
                                    binding.b.setText("优惠码使用成功，已帮您优惠" + discountValue + "元");

                                    promocodeModel.codeResult = binding.b.getText().toString();
                                }
                            }

                        } else {
                            String msgStr = ((JSONObject) result).getString("rlt_msg");
                            ToastUtil.show(activity, msgStr);

                            //优惠码无效，显示提示文字
                            binding.b.setVisibility(View.VISIBLE);
                            binding.b.setText("此优惠码无效");

                            // Stored text matches the label so other code reading the model shows
                            // the same message.
                            promocodeModel.codeResult = "此优惠码无效";
                            promocodeModel.status = "1";
                        }

                        // Closes only after the model has been filled, so code that runs after
                        // this screen finishes sees the final result.
                        if(finishWhenDone)  finish();
                    }catch (Exception e) {

                        promocodeModel.status ="3";
                        promocodeModel.isSendMsg=true;

                        new SweetAlertDialog(activity).setContentText("优惠码校验失败").show();

                        if(finishWhenDone)  finish();
                    }
                }
            },null,10*1000);
        } catch (Exception e) {
            // Covers errors while building or sending the request, for example a missing login
            // cache, before any callback runs.
            ErrorLogger.log(e);
            if(finishWhenDone)  finish();
        }
    }

}
