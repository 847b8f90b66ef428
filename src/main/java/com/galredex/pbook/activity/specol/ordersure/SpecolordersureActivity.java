/*
 * Runs the order confirmation screen for a special-column product. It reads the product, prices
 * and package flag from the launching intent, shows them through the OrderSureDoer presenter, and
 * sends the order through SpecolOrderNetDoer. Amounts are integers in hundredths of a yuan,
 * divided by 100.0 only for display: orderPrice is the base amount supplied through setPayAmount,
 * and payPrice is what remains after a discount. A discount comes from one of three places: a
 * coupon picked in YhqSelectorActivity and returned through onActivityResult, a promo code left in
 * PromocodeActivity's static model and picked up in onResume, or a code checked on the server by
 * verifyCouponCode. Whichever applies, its code string ends up in couponCode. Submission is
 * debounced, then either opens the address editor or validates the delivery details and submits.
 */
package com.galredex.pbook.activity.specol.ordersure;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galredex.pbook.activity.courseactivity.procode.PromocodeActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.activity.myactivity.yhq.yhquse.YhqSelectorActivity;
import com.galredex.pbook.activity.specol.SpecoldetaisActivity;
import com.galredex.pbook.activity.specol.SpecolOrderNetDoer;
import com.galredex.pbook.bean.activity.yhq.UseYhqItemBean;
import com.galredex.pbook.bean.course.Localcourseaddress;
import com.galredex.pbook.bean.course.OrderAddressBean;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.bean.model.PromocodeModel;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.CourseordersureLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;

import ui.ClickListener;
import toast.ToastUtil;
import logging.ErrorLogger;

import app.config.AppConfig;
import app.coupon.keys.CouponKeys;
import com.galredex.pbook.config.PostResultListener;
import com.galredex.pbook.tools.UserSession;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import org.json.JSONObject;

/**
 * Implements the view side of OrderSureDoer and the host side of SpecolOrderNetDoer; the getters
 * near the end hand those collaborators the bound views and product fields.
 */
public class SpecolordersureActivity extends BaseActivity implements OrderSureDoer.OrderSureView, CouponKeys, SpecolOrderNetDoer.SpecolPayHost {

    public CourseordersureLayoutBinding binding;

    /**
     * Presenter that fills the screen and recalculates prices through refreshPrice; it also holds
     * the couponEntered and couponChecked flags and the couponWatcher used here.
     */
    public OrderSureDoer presenter;

    /**
     * Receives the finished OrderAddressBean in buildAndSubmitOrder.
     */
    public SpecolOrderNetDoer orderPresenter;
    /**
     * Cached login record, re-read from UserSession before the address checks and the region
     * codes. Every delivery field falls back to it.
     */
    public LoginBackVo loginUser;

    // 定价
    public String listPrice;
    //特价
    public String specolPrice;

    //待支付的费用
    public double payPrice;
    /**
     * Base order amount in hundredths of a yuan, set through setPayAmount. Every discount path
     * compares against it, so it must be set before a coupon or code is applied; unboxing a null
     * Integer would throw.
     */
    public Integer orderPrice;
    // 优惠码模型
    public PromocodeModel promocodeModel;
    // 返回当前界面标志位
    public static boolean finishOnResume = false;

    /**
     * True only when the packageinfo extra is exactly "1". hasAddress returns it, so it decides
     * whether a delivery address is required at all.
     */
    public Boolean isPackage;

    /**
     * Raw vipdiscount extra; it is applied to specolPrice only for VIP customers and only when
     * non-empty.
     */
    public String vipDiscount;

    /**
     * Filled through setDisplayName. While it is empty, buildAndSubmitOrder sends the login
     * customer name instead.
     */
    public String deliveryName = "";

    public String courseName;
    public String courseImage;

    // 选中的邮寄地址
    public static Localcourseaddress selectedAddress;

    // 优惠码或者优惠券组服务名称
    public String couponCode = "";

    public String feeType;
    public String orderType;
    public String courseId;
    /**
     * Sent as the delivery post code when non-empty; otherwise the login record's zip code is
     * used.
     */
    public String zipCode;
    // 按钮 与 防止重复点击
    public boolean canSubmit = true;
    /**
     * Coupon picked in the selector or passed in the launch intent; its code string becomes
     * couponCode when applied.
     */
    public UseYhqItemBean selectedCoupon;

    // -2 不使用优惠券 2 已选优惠券
    public int couponType = -3;

    /**
     * Green used for the success messages under the coupon input.
     */
    public static final int greenColor = Color.parseColor("#3dbc65");

    /**
     * Builds the screen in a fixed order: inflate the binding, create both collaborators, read the
     * intent extras into fields, then wire the submit button, the promo-code input and the coupon
     * row.
     */
    @Override
    public void initLayout() {
        this.binding = CourseordersureLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orderPresenter = new SpecolOrderNetDoer(this);
        loginUser = UserSession.getLoginInfo();
        promocodeModel = new PromocodeModel();
        // Resets PromocodeActivity's static result so that a result left from an earlier visit is
        // not applied by onResume.
        PromocodeActivity.promocodeModel = new PromocodeModel();

        final Intent intent = getIntent();
        String packageInfo = intent.getStringExtra("packageinfo");
        // Any other value, including a missing extra, leaves isPackage false, so no address is
        // asked for.
        if (!StringUtil.isEmpty(packageInfo) && packageInfo.equals("1")) {
            isPackage = true;
        } else {
            isPackage = false;
        }
        courseName = intent.getStringExtra("coursename");
        courseImage = intent.getStringExtra("imgpic");
        courseId = intent.getStringExtra("courseid");
        feeType = intent.getStringExtra("feetype");

        listPrice = intent.getStringExtra("specol_list_price");
        specolPrice = intent.getStringExtra("specol_price");

        vipDiscount = intent.getStringExtra("vipdiscount");
        // For a VIP customer with a discount value, specolPrice is replaced by
        // CommonUtils.multiplyInt of the price and the discount, and the label switches to the
        // member-price text.
        if(CommonUtils.isVipCustomer() && CommonUtils.isNotEmptyStr(vipDiscount)){
            specolPrice = CommonUtils.multiplyInt(specolPrice,vipDiscount);
            binding.priceLabelText.setText("会员优惠价");
        }else{
            binding.priceLabelText.setText("悦读坊优惠价");
        }
        binding.extraInfoLayout.setVisibility(View.GONE);
        binding.extraTipLayout.setVisibility(View.GONE);

        // Created after the price and product fields are filled, so getters such as getPayAmount
        // return the adjusted values when init runs.
        this.presenter = new OrderSureDoer(this);
        presenter.init();

        binding.submitButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                submitOrder();
            }
        });

        // The promo-code input uses presenter.couponWatcher, so it is wired only after the
        // presenter exists.
        initCouponInput();
        initYhqSelector();

    }

    /**
     * 绑定优优惠券
     */
    public final void initYhqSelector() {
        // Opens the coupon selector for this product and passes the current choice. It sends
        // curselectnone after an explicit "no coupon" choice, or the chosen coupon's id after a
        // pick. With the starting couponType of -3, neither is sent.
        binding.couponSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBean bean = new IntentBean();
                bean.objMap.put("productid", courseId);
                bean.objMap.put("productype", "21");
                if (couponType == -2) {
                    bean.objMap.put("curselectnone", "curselectnone");
                }
                if (couponType == 2 && selectedCoupon != null) {
                    bean.objMap.put("curselectitem", selectedCoupon.getCoupon_code_id());
                }
                YhqSelectorActivity.launch(getThis(), bean);
            }
        });
    }

    /**
     * 处理优惠券选择页返回的结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with both request and result code 24 are handled. The two extras are
        // checked independently: the none extra resets the coupon state and refreshes the price,
        // and the item extra applies that coupon's discount.
        if (requestCode == 24 && resultCode == 24) {
            if (data.hasExtra("Type_Selector_Rlt_NONE")) { // 重选
                couponType = -2;
                selectedCoupon = null;
                couponCode = "";
                binding.couponAmountText.setText("");
                binding.couponResultLayout.setVisibility(View.GONE);
                presenter.refreshPrice();

            }
            if (data.hasExtra("Type_Selector_Rlt_Item")) { // 选中
                couponType = 2;
                selectedCoupon = (UseYhqItemBean) data.getSerializableExtra("Type_Selector_Rlt_Item");
                // The discount string is in hundredths of a yuan, so "1500" shows as 15 yuan off.
                // A non-numeric value throws NumberFormatException here.
                double discount = (Integer.valueOf(selectedCoupon.getCoupon_code_discount()) / 100.0);
                binding.couponAmountText.setText("-\u00A5 " + AppConfig.roundTo2Decimals(discount) + "元");
                applyCouponPrice();
            }
        }
    }

    /**
     * Applies a coupon handed over by the launching screen under the intent_myhq_name key of an
     * IntentBean extra, the same way as picking one in the selector. Nothing changes when the
     * extra or the key is absent.
     */
    public void loadIntentCoupon() {
        Intent argsIntent = getIntent();
        if (argsIntent.hasExtra("intentbean")) {
            IntentBean intentBean = (IntentBean) argsIntent.getSerializableExtra("intentbean");
            Object obj = intentBean.getObj("intent_myhq_name");
            if (obj != null) {
                selectedCoupon = (UseYhqItemBean) obj;
                couponType = 2;
                double discount = (Integer.valueOf(selectedCoupon.getCoupon_code_discount()) / 100.0);
                binding.couponAmountText.setText("-\u00A5 " + AppConfig.roundTo2Decimals(discount) + "元");
                applyCouponPrice();
            }
        }
    }

    /**
     * Applies selectedCoupon, which must be non-null: it clears any typed promo code, takes the
     * coupon's code string as couponCode, then recalculates payPrice. Example: with orderPrice
     * 5000 and a discount of 1200, payPrice becomes 3800, so the screen shows 12 yuan saved and 38
     * yuan to pay. With a discount of 6000, payPrice stops at 0, the saving shown is the full 50
     * yuan and the total reads as free. A null discount leaves the prices untouched.
     */
    public final void applyCouponPrice() {
        binding.couponResultLayout.setVisibility(View.GONE);
        binding.couponInput.setHint("输入优惠码");
        binding.couponInput.setText("");
        String coupon_code_discount = selectedCoupon.getCoupon_code_discount();
        couponCode = selectedCoupon.getCoupon_code_str();
        if (coupon_code_discount != null) {
            Integer coupon_discount = Integer.valueOf(coupon_code_discount.trim());
            binding.couponResultLayout.setVisibility(View.GONE);
            // The comparison is strict, so a discount equal to the order price takes the free
            // branch.
            if (coupon_discount < orderPrice) {
                binding.discountedText.setVisibility(View.VISIBLE);
                payPrice = orderPrice - coupon_discount;
                showCouponDiscount(coupon_discount);
                binding.discountedText.setText("已优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                binding.payAmountText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0) + "元");
                binding.totalText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0));
            } else {
                payPrice = 0;
                binding.couponResultLayout.setVisibility(View.GONE);
                showCouponDiscount(orderPrice - payPrice);
                binding.discountedText.setText("已优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                binding.payAmountText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0) + "元");
                binding.totalText.setText("免费");
            }
        }
    }


    /**
     * 提交订单
     */
    public final void submitOrder() {
        // canSubmit is cleared at once and set back 300 ms later by delayHandler. Taps inside that
        // window are only logged, whatever the outcome of this call.
        if (!canSubmit) {
            ErrorLogger.log("检测到重复点击了");
            return;
        }
        canSubmit = false;
        delayHandler.sendEmptyMessageDelayed(1, 300);

        // A missing or incomplete address opens the address editor instead of submitting; the user
        // has to tap submit again after returning.
        if (isAddressValid()) {
            buildAndSubmitOrder();
        } else {
            Intent changeaddress_intent = new Intent(SpecolordersureActivity.this, AddresschangeActivity.class);
            changeaddress_intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
            changeaddress_intent.putExtra("SHOW_ADDMISSINFO", "SHOW_ADDMISSINFO");
            startActivity(changeaddress_intent);
        }
    }

    /**
     * Only message 1 restores canSubmit. The no-argument Handler binds to the looper of the thread
     * that creates the activity, so this runs on the main thread.
     */
    public Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    canSubmit = true;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
    };

    /**
     * Decides whether a submission may go ahead. With no package there is nothing to deliver, so
     * it passes. With no address chosen on screen, the cached login record must have a delivery
     * name, a code area and a delivery phone that passes StringUtil.isPhoneNumber. With a chosen
     * address, name, address and phone must be non-null and the phone must pass the same check;
     * empty strings are not rejected on that path.
     */
    public final boolean isAddressValid() {
        if (!hasAddress()) { // 无需地址，那当然合法
            return true;
        }
        if (selectedAddress == null) { // 需要地址哪怕没有，从缓存中取出来看看是否可以提交
            loginUser = UserSession.getLoginInfo();

            if (loginUser == null ||
                    StringUtil.isEmpty(loginUser.getDelivery_name()) ||
                    StringUtil.isEmpty(loginUser.getDelivery_phone()) ||
                    StringUtil.isEmpty(loginUser.getCode_area()) ||
                    !StringUtil.isPhoneNumber(loginUser.getDelivery_phone())) {
                return false;
            }
            return true;
        }
        if (selectedAddress.getName() == null ||
                selectedAddress.getAddress() == null ||
                selectedAddress.getPhone() == null ||
                !StringUtil.isPhoneNumber(selectedAddress.getPhone())) {
            return false;
        }
        return true;
    }

    /**
     * Clears the static selectedAddress so the next instance of this screen starts without a
     * chosen address.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedAddress = null;
    }

    /**
     * Runs on each return to the screen. It closes the screen when finishOnResume is set (also
     * flagging SpecoldetaisActivity.pendingFinish), or when AppConfig.updateChecked or
     * AppConfig.networkReady is set. It then refreshes or hides the address views, and applies any
     * promo code result. finish() does not end this method, so the later steps still run.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (finishOnResume) {
            finishOnResume = false;
            SpecoldetaisActivity.pendingFinish = true;
            finish();
        }
        if (AppConfig.updateChecked) {
            finish();
        }
        if (AppConfig.networkReady) {
            finish();
        }
        if (!hasAddress()) {
            binding.selectedAddressLayout.setVisibility(View.GONE);
            binding.newAddressLayout.setVisibility(View.GONE);
        } else {
            presenter.refreshAddress();
        }
        if (PromocodeActivity.promocodeModel != null && PromocodeActivity.promocodeModel.isSendMsg) {
            applyPromocodeResult();
            // Replaced with a fresh model after use, so the same result is applied only once.
            PromocodeActivity.promocodeModel = new PromocodeModel();
        }

    }

    // 处理优惠码返回数据
    public final void applyPromocodeResult() {

        // Copies the static result into this screen's own model before reading it, then acts on
        // status. Status "3" shows a failure dialog and, having no break, falls through into the
        // invalid-code handling of "1". Status "2" applies the code's discount the same way
        // verifyCouponCode does. Any other status changes nothing.
        promocodeModel = new PromocodeModel();
        PromocodeActivity.promocodeModel.copyToIt(promocodeModel);

        switch (promocodeModel.status) {
            case "3":// 系统错误，之后按优惠码无效处理
                couponCode = "";
                new SweetAlertDialog(this).setContentText("优惠码校验失败").show();
            case "1":// 优惠码无效
                couponCode = "";
                binding.couponClearIcon.setVisibility(View.VISIBLE);
                binding.couponMessageText.setVisibility(View.VISIBLE);
                binding.couponInput.setText(promocodeModel.codeInfo);
                binding.couponMessageText.setText("此优惠码无效");
                binding.discountedText.setText("");
                presenter.refreshPrice();
                break;
            case "2":// 优惠码有效
                binding.couponInput.setText(promocodeModel.codeInfo);
                String coupon_code_discount = promocodeModel.discount;
                couponCode = promocodeModel.codeInfo;
                if (coupon_code_discount != null) {
                    Integer coupon_discount = Integer.valueOf(coupon_code_discount.trim());
                    binding.couponClearIcon.setVisibility(View.VISIBLE);
                    binding.couponMessageText.setVisibility(View.VISIBLE);
                    binding.couponMessageText.setTextColor(greenColor);
                    // Example: with orderPrice 5000 and a discount of 800, payPrice is 4200 and
                    // the message reports 8 yuan off. A discount of 5000 or more makes payPrice 0
                    // and the order free.
                    if (coupon_discount < orderPrice) {
                        binding.discountedText.setVisibility(View.VISIBLE);
                        payPrice = orderPrice - coupon_discount;
                        binding.couponMessageText.setText("优惠码使用成功，已帮您优惠" + AppConfig.roundTo2Decimals(coupon_discount / 100.0) + "元");
                        binding.discountedText.setText("已优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                        binding.payAmountText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0) + "元");
                        binding.totalText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0));
                    } else {
                        payPrice = 0;
                        binding.discountedText.setVisibility(View.VISIBLE);
                        binding.couponClearIcon.setVisibility(View.VISIBLE);
                        binding.couponMessageText.setVisibility(View.VISIBLE);
                        binding.discountedText.setText("已优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                        binding.payAmountText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0) + "元");
                        binding.couponMessageText.setText("优惠码使用成功，已帮您优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                        binding.totalText.setText("免费");
                    }
                }
                break;
        }

    }

    /**
     * Turns the coupon field into a button: it cannot take focus, shows no cursor, hides the
     * keyboard and has no input type, so text only arrives from code. A tap opens
     * PromocodeActivity with the amounts as strings, for example payprice "3800.0" from the double
     * and orderprice "5000". The result comes back through onResume. Taps are refused while a
     * coupon is selected.
     */
    public final void initCouponInput() {
        // The presenter's watcher sees every text change, including those set by the promo-code
        // and coupon paths.
        binding.couponInput.addTextChangedListener(presenter.couponWatcher);
        binding.couponInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponType == 2) {
                    CommonUtils.showToast("当前已选择优惠券，不能选择优惠码");
                    return;
                }
                Intent intent = new Intent(SpecolordersureActivity.this, PromocodeActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("payprice", String.valueOf(payPrice));
                intent.putExtra("orderprice", String.valueOf(orderPrice));
                intent.putExtra("editinfo", binding.couponInput.getText().toString());
                intent.putExtra("isspecol", "isspecol");
                startActivity(intent);
            }
        });
        binding.couponInput.setFocusable(false);
        binding.couponInput.setCursorVisible(false);
        binding.couponInput.clearFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.couponInput.getWindowToken(), 0);
        binding.couponInput.setInputType(InputType.TYPE_NULL);
    }

    // 校验优惠码
    public final void verifyCouponCode(final String coupon) {

        // Asks the server whether a typed code is valid for this product, then applies the
        // outcome. Every callback path sets presenter.couponChecked, and a rejection, a malformed
        // reply and a network failure all clear couponCode. Only a rejection also refreshes the
        // price and may offer to order anyway. An exception while building the request is only
        // logged, and then no callback runs.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customer_phone", loginUser.getCustomer_phone());
            jsonObject.put("customer_id", loginUser.getCustomer_id());
            jsonObject.put("version", AppConfig.getServerUrl());
            jsonObject.put("os_type", DeviceUtils.getDeviceType());
            jsonObject.put("coupon_code_str", coupon);
            jsonObject.put("product_detail_id", courseId);
            jsonObject.put("is_encrypt", "1");

            // Before sending, the JSON text loses the quotes around nested braces and every
            // backslash, so a value that is itself JSON text goes out as a raw object.
            HttpRequestHelper.sendEncryptedPost(
                    "/couponcode/isvalidforspecol.json",
                    jsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"", "}"),
                    new PostResultListener<Object>() {
                        @Override
                        public void postFileResult(Object result, String fileKey, String fileHost) {
                            try {
                                presenter.couponChecked = true;
                                // Any rlt_code other than "00" counts as an invalid code, and
                                // rlt_msg is shown to the user.
                                if (!((JSONObject) result).getString("rlt_code").trim().equals("00")) {

                                    String erroinfo = ((JSONObject) result).getString("rlt_msg");
                                    ToastUtil.show(SpecolordersureActivity.this, erroinfo);
                                    couponCode = "";
                                    binding.couponClearIcon.setVisibility(View.VISIBLE);
                                    binding.couponMessageText.setVisibility(View.VISIBLE);
                                    binding.couponMessageText.setText("此优惠码无效");
                                    binding.discountedText.setText("");
                                    presenter.refreshPrice();
                                    // When presenter.couponEntered is set, the user is asked
                                    // whether to order without the code.
                                    if (presenter.couponEntered) {
                                        showInvalidCouponDialog();
                                    }

                                } else {
                                    // A missing rlt_data or coupon_code_discount throws into the
                                    // catch below, which handles it as a failed check.
                                    String coupon_code_discount = ((JSONObject) result).getJSONObject("rlt_data").getString("coupon_code_discount");
                                    couponCode = coupon;
                                    if (coupon_code_discount != null) {
                                        Integer coupon_discount = Integer.valueOf(coupon_code_discount.trim());
                                        binding.couponClearIcon.setVisibility(View.VISIBLE);
                                        binding.couponMessageText.setVisibility(View.VISIBLE);
                                        binding.couponMessageText.setTextColor(greenColor);
                                        if (coupon_discount < orderPrice) {
                                            binding.discountedText.setVisibility(View.VISIBLE);
                                            payPrice = orderPrice - coupon_discount;
                                            binding.couponMessageText.setText("优惠码使用成功，已帮您优惠" + AppConfig.roundTo2Decimals(coupon_discount / 100.0) + "元");
                                            binding.discountedText.setText("已优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                                            binding.payAmountText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0) + "元");
                                            binding.totalText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0));
                                        } else {
                                            payPrice = 0;
                                            binding.discountedText.setVisibility(View.VISIBLE);
                                            binding.couponClearIcon.setVisibility(View.VISIBLE);
                                            binding.couponMessageText.setVisibility(View.VISIBLE);
                                            binding.discountedText.setText("已优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                                            binding.payAmountText.setText("\u00A5 " + AppConfig.roundTo2Decimals(payPrice / 100.0) + "元");
                                            binding.couponMessageText.setText("优惠码使用成功，已帮您优惠" + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100.0) + "元");
                                            binding.totalText.setText("免费");
                                        }
                                    }
                                    // With couponEntered set, a successful check goes straight
                                    // into submitOrder, with couponCode holding the verified code;
                                    // the flag is cleared first.
                                    if (presenter.couponEntered) {
                                        presenter.couponEntered = false;
                                        submitOrder();
                                    }
                                }
                            } catch (Exception e) {
                                couponCode = "";
                                presenter.couponChecked = true;
                                new SweetAlertDialog(SpecolordersureActivity.this).setContentText("优惠码校验失败").show();
                            }
                        }

                        @Override
                        public void onFailure(String erroinfo) {
                            hideProgressBar();
                            couponCode = "";
                            presenter.couponChecked = true;
                            new SweetAlertDialog(SpecolordersureActivity.this).setContentText("优惠码校验失败").show();
                        }
                    }, null, 10000
            );
        } catch (Exception e) {
            ErrorLogger.log(e);
        }

    }

    /**
     * Shows the success message under the input. The argument is in hundredths of a yuan, so 1200
     * reads as 12 yuan. couponType 2 picks the coupon wording; any other value gets the promo-code
     * wording.
     */
    public final void showCouponDiscount(double beforeAPrice) {
        binding.couponResultLayout.setVisibility(View.VISIBLE);
        binding.couponClearIcon.setVisibility(View.VISIBLE);
        binding.couponMessageText.setVisibility(View.VISIBLE);
        binding.couponMessageText.setTextColor(greenColor);
        if (couponType == 2) {
            binding.couponMessageText.setText("优惠券使用成功，已帮您优惠" + AppConfig.roundTo2Decimals(beforeAPrice / 100.0) + "元");
        } else {
            binding.couponMessageText.setText("优惠码使用成功，已帮您优惠" + AppConfig.roundTo2Decimals(beforeAPrice / 100.0) + "元");
        }
    }


    /**
     * Asks whether to order despite an invalid code. Both buttons clear presenter.couponEntered,
     * but only confirm calls submitOrder. couponCode was already emptied, so that order carries no
     * code.
     */
    public final void showInvalidCouponDialog() {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("无效优惠码,仍然订购么")
                .setContentText("")
                .setCancelText("再等等")
                .setConfirmText("订购")
                .showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        presenter.couponEntered = false;
                        sweetAlertDialog.cancel();
                    }
                }).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.cancel();
                presenter.couponEntered = false;
                submitOrder();
            }
        }).show();
    }

    /**
     * These getters feed OrderSureDoer and SpecolOrderNetDoer with the product title, fee type,
     * list price and the special price, which may be VIP-adjusted.
     */
    @Override
    public String getCourseTitle() {
        return courseName;
    }

    @Override
    public String getPayType() {
        return feeType;
    }

    @Override
    public String getOriginalAmount() {
        return listPrice;
    }

    @Override
    public String getPayAmount() {
        return specolPrice;
    }

    /**
     * Returns the packageinfo flag; every address check and the visibility of the address views
     * depend on it.
     */
    @Override
    public Boolean hasAddress() {
        return isPackage;
    }

    @Override
    public String getPicUrl() {
        return courseImage;
    }

    /**
     * 校验地址信息并提交订单
     */
    public final void buildAndSubmitOrder() {
        // Collects the delivery details, validates them only when the product needs an address,
        // and passes the bean to orderPresenter. Sources are the phone view, deliveryName,
        // selectedAddress and zipCode, each replaced by the login record's value when empty or
        // absent. Any exception, including one from a missing login record, is logged and nothing
        // is sent.
        try {
            OrderAddressBean toOrderAddress = new OrderAddressBean();

            String toSubmitPhone = (StringUtil.isNotEmpty(binding.phoneText.getText().toString()) ? binding.phoneText.getText().toString() : loginUser.getCustomer_phone());
            String toSubmitName = ((StringUtil.isNotEmpty(deliveryName)) ? deliveryName : loginUser.getCustomer_name());
            String toSubmitAddress = ((SpecolordersureActivity.selectedAddress != null) ? SpecolordersureActivity.selectedAddress.getAddress() : loginUser.getCustomer_address());
            String toSubmitZipcode = ((StringUtil.isNotEmpty(zipCode)) ? zipCode : loginUser.getCustomer_zipcode());

            // Checks run in this order: phone present, name present, name only Chinese or Latin
            // letters, address present, then no supplementary characters such as emoji in the name
            // or address. The first failure shows its message and returns without submitting.
            if (hasAddress()) { // 需要地址提交
                if (StringUtil.isEmpty(toSubmitPhone)) {
                    toast("亲，请填写手机号");
                    return;
                }
                if (StringUtil.isEmpty(toSubmitName)) {
                    toast("亲，请填写邮寄姓名");
                    return;
                }
                if (!CommonUtils.isChineseOrLetters(toSubmitName)) {
                    ToastUtil.show(getThis(), "姓名不正确，只允许有中英文");
                    return;
                }
                if (StringUtil.isEmpty(toSubmitAddress)) {
                    toast("亲，请填写邮寄地址");
                    return;
                }
                if (CommonUtils.hasSupplementaryChars(toSubmitName)) {
                    ToastUtil.show(getThis(), "姓名不正确，只允许有中英文");
                    return;
                }
                if (CommonUtils.hasSupplementaryChars(toSubmitAddress)) {
                    toast("亲，邮寄地址存在表情符");
                    return;
                }
                toOrderAddress.delivery_address = toSubmitAddress;
                toOrderAddress.delivery_name = toSubmitName;
                toOrderAddress.delivery_phone = toSubmitPhone;
                toOrderAddress.delivery_post = toSubmitZipcode;
                // Region codes come from the selected address only when it carries a province
                // code; otherwise all three are taken from a freshly read login record.
                if (SpecolordersureActivity.selectedAddress != null && StringUtil.isNotEmpty(SpecolordersureActivity.selectedAddress.getProvince_code())) {
                    toOrderAddress.province_code = SpecolordersureActivity.selectedAddress.getProvince_code();
                    toOrderAddress.city_code = SpecolordersureActivity.selectedAddress.getCity_code();
                    toOrderAddress.district_code = SpecolordersureActivity.selectedAddress.getDistrict_code();
                } else {
                    loginUser = UserSession.getLoginInfo();
                    toOrderAddress.province_code = loginUser.getProvince_code();
                    toOrderAddress.city_code = loginUser.getCity_code();
                    toOrderAddress.district_code = loginUser.getDistrict_code();
                }
            }
            // The code is attached only when non-empty, so after a cleared or failed code the
            // order goes out without one.
            if (!StringUtil.isEmpty(couponCode)) {
                toOrderAddress.coupon_code_str = couponCode;
            }
            orderPresenter.submitOrder(toOrderAddress);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Stores the delivery name to submit; an empty name makes buildAndSubmitOrder fall back to the
     * login customer name.
     */
    @Override
    public void setDisplayName(String name) {
        this.deliveryName = name;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    /**
     * Always returns null.
     */
    @Override
    public String getSpecolName() {
        return null;
    }

    @Override
    public TextView getOriginalPriceView() {
        return binding.originalPriceText;
    }

    /**
     * Entry point for the presenter to check a typed code; the work is done in verifyCouponCode.
     */
    @Override
    public void applyCoupon(String content) {
        verifyCouponCode(content);
    }

    @Override
    public RelativeLayout getPayLayout() {
        return binding.payLayout;
    }

    @Override
    public TextView getCouponErrorView() {
        return binding.couponMessageText;
    }

    @Override
    public TextView getPriceDetailView() {
        return binding.priceDetailText;
    }

    @Override
    public TextView getNameView() {
        return binding.nameText;
    }

    @Override
    public TextView getPhoneView() {
        return binding.phoneText;
    }

    @Override
    public TextView getAddressView() {
        return binding.addressText;
    }

    @Override
    public RelativeLayout getSelectedAddressLayout() {
        return binding.selectedAddressLayout;
    }

    @Override
    public RelativeLayout getNewAddressLayout() {
        return binding.newAddressLayout;
    }

    @Override
    public ImageView getCouponClearIcon() {
        return binding.couponClearIcon;
    }

    /**
     * Receives the base amount, which becomes orderPrice for every discount path.
     */
    @Override
    public void setPayAmount(Integer total) {
        orderPrice = total;
    }

    @Override
    public EditText getCouponInput() {
        return binding.couponInput;
    }

    @Override
    public TextView getCouponConfirmView() {
        return binding.couponConfirmText;
    }

    @Override
    public TextView getCouponTypeView() {
        return binding.couponTypeText;
    }

    @Override
    public TextView getTotalView() {
        return binding.totalText;
    }

    @Override
    public TextView getPayAmountView() {
        return binding.payAmountText;
    }

    @Override
    public ImageView getCoverView() {
        return binding.coverImage;
    }

    @Override
    public TextView getProductTitleView() {
        return binding.productTitleText;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * The course id from the intent also serves as the special-column id.
     */
    @Override
    public String getSpecolId() {
        return courseId;
    }
}
