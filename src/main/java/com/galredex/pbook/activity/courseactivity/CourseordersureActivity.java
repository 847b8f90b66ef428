/*
 * Runs a course checkout screen. It reads the course package and pricing flags from the launching
 * Intent, lets the user apply a coupon from a selector screen or a promo code from a separate
 * entry screen, recomputes the amount due, checks delivery details, and hands an OrderAddressBean
 * to CourseOrderHandler to place the order. Prices are integer hundredths: orderPrice is set only
 * through setStudyProgress, and every discount path writes payPrice plus the same discount, pay
 * and bottom price labels. CourseOrderDoer shares state with this activity through public flags
 * such as promocodeOpened, scholarshipSelected, submitPending and couponChecked, and through the
 * CourseView and CourseTextProvider getters. Results from other screens come back through
 * onActivityResult, the static PromocodeActivity.promocodeModel read in onResume, and the static
 * selectedAddress.
 */
package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.procode.PromocodeActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.scholarselect.ScholarshipSelecterActivity;
import com.galredex.pbook.activity.myactivity.yhq.yhquse.YhqSelectorActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.yhq.Ans4UseYhqBean;
import com.galredex.pbook.bean.activity.yhq.Ask4UseYhqBean;
import com.galredex.pbook.bean.activity.yhq.UseYhqItemBean;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.Localcourseaddress;
import com.galredex.pbook.bean.course.OrderAddressBean;
import com.galredex.pbook.bean.customerbean.IntentBean;
import com.galredex.pbook.bean.model.PromocodeModel;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.CourseordersureLayoutBinding;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import ui.ClickListener;

import java.util.List;

import logging.ErrorLogger;

import org.json.JSONObject;

import com.galredex.pbook.config.PostResultListener;
import app.config.AppConfig;
import app.course.detail.CourseOrderDoer;
import app.course.detail.CourseTextProvider;
import app.course.detail.CourseView;
import app.course.order.CourseOrderHandler;
import app.coupon.keys.CouponKeys;
import app.user.GxtCacheHelper;
import app.user.HttpRequestHelper;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

import toast.ToastUtil;
/**
 * 课程订单确认页面
 */
public class CourseordersureActivity extends BaseActivity implements CourseView, CourseTextProvider, CouponKeys {
    // 数据

    public Courepackage coursePackage;
    /**
     * Filled through setAvatarUrl; placeOrder uses it as the recipient name when it is not empty,
     * and otherwise falls back to the cached customer name.
     */
    public String userName = "";
    /**
     * The coupon currently applied. It is meaningful only while couponType is 2, and it must be
     * non-null whenever applyCouponDiscount runs because that method dereferences it directly.
     */
    public UseYhqItemBean selectedCoupon;
    /**
     * Selection state as the code sets it: it starts at -3, becomes 2 when a coupon is applied (by
     * loadBestCoupon, the selector result or applyIntentCoupon) and becomes -2 when the selector
     * returns no coupon. A value of 2 also blocks opening the promo code screen.
     */
    public int couponType = -3;
    public CourseordersureLayoutBinding binding;
    public CourseOrderDoer couponController;

    /**
     * Text color for the success tip shown when a coupon or promo code is accepted.
     */
    public static final int greenColor = Color.parseColor("#3dbc65");

    public LoginBackVo loginInfo;
    /**
     * Amount due in hundredths. Each discount path recomputes it as orderPrice minus the discount
     * and clamps it at zero when the discount reaches or exceeds orderPrice.
     */
    public double payPrice;
    /**
     * Undiscounted price in hundredths, written only through setStudyProgress. Every discount
     * comparison unboxes it, so it has to be set before any coupon or promo code is applied.
     */
    public Integer orderPrice;

    /**
     * Local copy of the promo code screen's result, taken in refreshPromocode so that later
     * changes to the static model do not alter what this screen applied.
     */
    public PromocodeModel promocodeModel;

    /**
     * Debounce flag for submitOrder. It is cleared on an accepted submit and set back by handler
     * message 1 about 300 ms later.
     */
    public boolean canSubmit = true;// 防止用户超快速点击
    /**
     * Reacts only to message 1, which submitOrder posts, and uses it to re-enable submitting.
     */
    public Handler handler = new Handler() {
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

    public String courseId;// 课程Id
    public String remark;// 备注
    public String courseName;// 课程名称
    public String imagePic;// 课程图片
    public String feeType;// 费用类别
    public String showLesson;
    public String postCode;// 配送邮编
    public String vipDiscount;// vip折扣
    public String renewStatus;// 是否是续费，1为续费
    public String source;
    /**
     * Coupon or promo code string sent with the order. It is emptied whenever validation fails,
     * the code is judged invalid or the user picks no coupon, and placeOrder then leaves
     * coupon_code_str unset.
     */
    public String couponCode = "";// 优惠码 编号

    /**
     * Static, so it is shared across instances and outlives a single screen. onDestroy clears it;
     * while it is null, the delivery data come from the cached login info instead.
     */
    public static Localcourseaddress selectedAddress;

    /**
     * Checks the WeChat field when the keyboard action is send or unspecified.
     */
    public final void setupWechatEditor() {
        binding.wechatEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Toggles on each callback, so only every other editor action is checked. For example,
            // the first action checks the field, the second only resets the lock and returns
            // false, and the third checks again.
            public boolean lock = true;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (lock) {
                    lock = false;
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                        // Returns true, consuming the action, only when the field holds text; an
                        // empty field shows a toast and returns false.
                        return checkWechatAccount();
                    }
                } else {
                    lock = true;
                }
                return false;
            }
        });


    }

    /**
     * Checks only that the trimmed WeChat text is non-empty. placeOrder does not call this; it
     * simply attaches the account when one is present.
     */
    public final boolean checkWechatAccount() {
        String wxId = binding.wechatEdit.getText().toString().trim();

        if (null == wxId || "".equals(wxId)) {
            toast("请输入微信号~");
            return false;
        } else {
            return true;
        }
    }

    public CourseOrderHandler orderSubmitter;


    /**
     * Rewrites coursePackage's package price in place for renewals and VIP discounts, so it has to
     * run before that price is read anywhere else.
     */
    public final void readIntentExtras() {
        Intent receive = this.getIntent();
        coursePackage = (Courepackage) receive.getSerializableExtra("packageinfo");
        courseName = receive.getStringExtra("coursename");
        imagePic = receive.getStringExtra("imgpic");
        courseId = receive.getStringExtra("courseid");
        feeType = receive.getStringExtra("feetype");
        showLesson = receive.getStringExtra("showlesson");
        vipDiscount = receive.getStringExtra("vipdiscount");
        renewStatus = receive.getStringExtra("renew_status");
        source = receive.getStringExtra("source");
        // 根据是否是续费来设置套餐的价格
        if ("1".equals(renewStatus) && coursePackage != null) {
            // For a renewal ("1"), the renewal price replaces the regular price, so everything
            // downstream reads a single price field.
            coursePackage.setPackage_price(coursePackage.getPackage_renewprice());

        }
        // vip折扣
        if (CommonUtils.isVipCustomer() && CommonUtils.isNotEmptyStr(vipDiscount)) {
            // This branch needs coursePackage to be non-null. It recomputes from the renewal price
            // for renewals and from the current package price otherwise, passing the vipDiscount
            // string to CommonUtils.multiplyInt.
            String packagePrice;
            if ("1".equals(renewStatus)) {
                packagePrice = CommonUtils.multiplyInt(coursePackage.getPackage_renewprice(), vipDiscount);
                coursePackage.setPackage_price(packagePrice);
            } else {
                packagePrice = CommonUtils.multiplyInt(coursePackage.getPackage_price(), vipDiscount);
                coursePackage.setPackage_price(packagePrice);
            }
        }
    }

    /**
     * Order matters here. The static promo code model is replaced before anything reads it,
     * readIntentExtras runs before CourseOrderDoer is built and initialized so its getters already
     * return intent data, and loadBestCoupon starts only after the coupon views are wired.
     */
    @Override
    public void initLayout() {
        // 初始化UI
        binding = CourseordersureLayoutBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        statusBarView(findViewById(R.id.view));// 设置状态栏
        // 初始化变量
        orderSubmitter = new CourseOrderHandler(this);
        loginInfo = GxtCacheHelper.getLoginInfo();
        // The static PromocodeActivity model is replaced on the next line, so refreshPromocode
        // cannot act on a result stored before this screen opened.
        promocodeModel = new PromocodeModel();
        //优惠码的使用情况先置为空
        PromocodeActivity.promocodeModel = new PromocodeModel();
        // 获取传递过来的数据
        this.readIntentExtras();// 读取传过来的值
        // 优惠码开始
        couponController = new CourseOrderDoer(this);// 初始化controller
        couponController.init();// 初始化
        this.setupCouponInput();// 设置优惠码输入框的相关功能
        setupCouponSelector();
        this.setupWechatEditor();//微信号

        // Asynchronous; if the response contains a usable coupon, it becomes the default
        // selection.
        this.loadBestCoupon();// 加载当前课程最优的优惠券
        binding.submitButton.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                submitOrder();
            }
        });
        // 退款提示
        String txtCamera = "购买后，若未开启课程学习且教材未拆封，自购买之日起七日内可申请退款。";
        // Colors character ranges 4–18 and 25–28 of the refund tip with pub_color_ff6347. The
        // indexes are tied to this exact sentence, so editing the text means recounting them.
        SpannableStringBuilder systemsList = new SpannableStringBuilder(txtCamera);
        systemsList.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_color_ff6347, null)),
                4, 18, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        systemsList.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pub_color_ff6347, null)),
                25, 28, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.refundTipText.setText(systemsList);
        String txtCamera2 = "若已开启课程学习或教材已拆封影响二次销售，不予退款。";
        SpannableStringBuilder systemsList2 = new SpannableStringBuilder(txtCamera2);
        systemsList2.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.pub_color_ff6347, null)),
                0, 20, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.noRefundTipText.setText(systemsList2);

        String txtCamera3 = "星阅读产品、账号限本人使用，禁止转让、转卖、非授权共用，违者造成账号封禁或终止服务，后果自负。";
        SpannableStringBuilder systemsList3 = new SpannableStringBuilder(txtCamera3);
        // The third notice is colored from index 14 to its end; the end comes from the text length
        // rather than a fixed number.
        systemsList3.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.pub_color_ff6347, null)),
                14, systemsList3.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        binding.accountTipText.setText(systemsList3);

    }

    /**
     * 配置优惠码
     */
    public final void setupCouponInput() {
        // The controller's watcher sees every text change, including the setText calls made by
        // applyCouponDiscount and refreshPromocode.
        binding.couponCodeEdit.addTextChangedListener(couponController.couponWatcher);
        // Tapping the field opens PromocodeActivity instead of allowing typing. The current pay
        // price, order price and field text are passed along as strings.
        binding.couponCodeEdit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // With a coupon applied (type 2), the code screen does not open, so a coupon and a
                // promo code cannot both be chosen from here.
                if (couponType == 2) {
                    CommonUtils.showToast("当前已选择优惠券，不能选择优惠码");
                    return;
                }
                // Tells onResume to pull the promo code result when the user comes back.
                couponController.promocodeOpened = true;
                Intent intent = new Intent(CourseordersureActivity.this, PromocodeActivity.class);
                intent.putExtra("courseid", courseId);
                intent.putExtra("payprice", String.valueOf(payPrice));
                intent.putExtra("orderprice", String.valueOf(orderPrice));
                intent.putExtra("editinfo", binding.couponCodeEdit.getText().toString());
                startActivity(intent);
            }
        });
        // Disabling focus, hiding the cursor and keyboard, and setting TYPE_NULL together keep the
        // field read-only, so its text only arrives from the code screen.
        binding.couponCodeEdit.setFocusable(false);
        binding.couponCodeEdit.setCursorVisible(false);//设置输入框中的光标不可见 

        binding.couponCodeEdit.clearFocus();//无焦点 
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.couponCodeEdit.getWindowToken(), 0);

        binding.couponCodeEdit.setInputType(InputType.TYPE_NULL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results where both the request code and the result code are 24 are handled, and
        // such results are expected to carry an Intent.
        if (requestCode == 24 && resultCode == 24) {
            // Choosing no coupon sets couponType to -2, clears the coupon and its code, hides the
            // tip and lets the controller recompute the price.
            if (data.hasExtra("Type_Selector_Rlt_NONE")) {
                couponType = -2;
                selectedCoupon = null;
                couponCode = "";
                binding.couponAmountText.setText("");
                binding.couponTipLayout.setVisibility(View.GONE);
                couponController.refreshPrice();
            }
            // The two extras are checked independently; if both are present, the item wins because
            // it is handled second.
            if (data.hasExtra("Type_Selector_Rlt_Item")) {
                couponType = 2;

                selectedCoupon = (UseYhqItemBean) data.getSerializableExtra("Type_Selector_Rlt_Item");

                // The discount string is read as hundredths. For example, "1500" becomes 15.0
                // before going through roundTo2Decimals.
                binding.couponAmountText.setText("-¥ " + AppConfig
                        .roundTo2Decimals(Integer.valueOf(selectedCoupon.getCoupon_code_discount()) / 100d) + "元");
                applyCouponDiscount();
            }
        }
    }

    /**
     * 验证优惠码
     */
    public final void validateCoupon(final String code) {
        // Sends the code to /couponcode/isvalidforcourse.json with the customer and course ids,
        // then applies or rejects the discount based on the response. Every outcome sets
        // couponChecked on the controller. A submit waiting on this check continues on success and
        // asks for confirmation on rejection.
        try {
            JSONObject params = new JSONObject();
            params.put("customer_phone", loginInfo.getCustomer_phone());
            params.put("customer_id", loginInfo.getCustomer_id());
            params.put("version", AppConfig.getServerUrl());
            params.put("os_type", DeviceUtils.getDeviceType());
            params.put("coupon_code_str", code);
            params.put("product_detail_id", courseId);
            params.put("is_encrypt", "1");
            // These replacements strip quotes around nested JSON objects and remove all
            // backslashes from the serialized params before sending.
            String paramsStr = params.toString().replace("\"{", "{")
                    .replace("}\"", "}").replace("\\", "").replace("}\"", "}");
            HttpRequestHelper.sendEncryptedPost("/couponcode/isvalidforcourse.json",
                    paramsStr,
                    new PostResultListener<Object>() {
                        @Override
                        public void onFailure(String e) {
                            CourseordersureActivity.this.hideProgressBar();
                            // A network failure clears couponCode, so an order placed afterwards
                            // carries no unverified code.
                            couponCode = "";
                            couponController.couponChecked = true;
                            new SweetAlertDialog(CourseordersureActivity.this)
                                    .setContentText("优惠码校验失败")
                                    .show();
                        }

                        @Override
                        public void postFileResult(Object rlt, String url, String fileInfo) {

                            try {
                                couponController.couponChecked = true;
                                // Only rlt_code "00" counts as valid; any other code takes the
                                // rejection branch and shows rlt_msg.
                                if (((JSONObject) rlt).getString("rlt_code").trim().equals("00")) {
                                    String discount = ((JSONObject) rlt).getJSONObject("rlt_data").getString("coupon_code_discount");
                                    couponCode = code;// 记录优惠码编号
                                    if (null != discount) {
                                        Integer temp = Integer.valueOf(discount.trim());
                                        binding.couponTipLayout.setVisibility(View.VISIBLE);
                                        binding.couponTipIcon.setVisibility(View.VISIBLE);
                                        binding.couponTipText.setVisibility(View.VISIBLE);
                                        binding.couponTipText.setTextColor(greenColor);
                                        // Worked example: orderPrice 5000 with discount 1200 gives
                                        // payPrice 3800. A discount of 6000 takes the else branch,
                                        // which sets payPrice to 0, shows orderPrice itself as the
                                        // discount and sets the bottom label to the free text.
                                        if (temp < orderPrice) {
                                            binding.discountText.setVisibility(View.VISIBLE);
                                            payPrice = orderPrice - temp;
                                            binding.couponTipText.setText("优惠码使用成功，已帮您优惠"
                                                    + AppConfig.roundTo2Decimals(temp / 100d) + "元");
                                            binding.discountText.setText("已优惠"
                                                    + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                                            binding.payPriceText.setText("¥ "
                                                    + AppConfig.roundTo2Decimals(payPrice / 100d) + "元");
                                            binding.bottomPriceText.setText( "¥ " + AppConfig
                                                    .roundTo2Decimals(payPrice / 100d));
                                        } else {
                                            payPrice = 0d;
                                            binding.couponTipLayout.setVisibility(View.VISIBLE);
                                            binding.discountText.setVisibility(View.VISIBLE);
                                            binding.couponTipIcon.setVisibility(View.VISIBLE);
                                            binding.couponTipText.setVisibility(View.VISIBLE);
                                            binding.discountText.setText("已优惠"
                                                    + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                                            binding.payPriceText.setText("¥ "
                                                    + AppConfig.roundTo2Decimals(payPrice / 100d) + "元");
                                            binding.couponTipText.setText("优惠码使用成功，已帮您优惠"
                                                    + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                                            binding.bottomPriceText.setText("免费");
                                        }

                                    }
                                    // 校验通过后继续等待中的下单
                                    if (couponController.submitPending) {
                                        // The flag is cleared before resubmitting, so a later
                                        // validation response does not trigger another submit.
                                        couponController.submitPending = false;
                                        submitOrder();
                                    }
                                } else {
                                    // 错误处理
                                    String msg = ((JSONObject) rlt).getString("rlt_msg");
                                    ToastUtil.show(CourseordersureActivity.this,msg);
                                    couponCode = "";
                                    binding.couponTipLayout.setVisibility(View.VISIBLE);
                                    binding.couponTipIcon.setVisibility(View.VISIBLE);
                                    binding.couponTipText.setVisibility(View.VISIBLE);
                                    binding.couponTipText.setText("此优惠码无效");
                                    binding.discountText.setText("");
                                    couponController.refreshPrice();
                                    if (couponController.submitPending) {
                                        // While a submit is waiting, the dialog lets the user
                                        // choose whether to order without the code.
                                        showInvalidCouponDialog();
                                    }
                                }
                            } catch (Exception e) {
                                // A malformed response is handled like a failure: no code is kept
                                // and validation counts as done.
                                couponCode = "";
                                couponController.couponChecked = true;
                                new SweetAlertDialog(CourseordersureActivity.this)
                                        .setContentText("优惠码校验失败")
                                        .show();
                            }
                        }
                    }, null, 1000 * 10);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Shows the green success tip with the given amount in hundredths. The wording names a coupon
     * when couponType is 2 and a promo code otherwise. Callers pass the discount actually granted,
     * which never exceeds orderPrice.
     */
    public final void showCouponSuccess(double _orderPrice) {
        binding.couponTipLayout.setVisibility(View.VISIBLE);
        binding.couponTipIcon.setVisibility(View.VISIBLE);
        binding.couponTipText.setVisibility(View.VISIBLE);
        binding.couponTipText.setTextColor(greenColor);
        if (couponType == 2) {
            binding.couponTipText.setText("优惠券使用成功，已帮您优惠" + AppConfig
                    .roundTo2Decimals(_orderPrice / 100d) + "元");
        } else {
            binding.couponTipText.setText("优惠码使用成功，已帮您优惠" + AppConfig
                    .roundTo2Decimals(_orderPrice / 100d) + "元");
        }
    }

    /**
     * 显示无效优惠码dialog
     */
    public final void showInvalidCouponDialog() {
        // Cancelling drops the pending submit. Confirming also clears it and submits, with
        // couponCode already emptied by the rejection path.
        new SweetAlertDialog(this, 3)
                .setTitleText(
                        "无效优惠码,仍然订购么").setContentText("")
                .setCancelText(
                        "再等等").setConfirmText(
                "订购").showCancelButton(true)
                .setCancelClickListener(
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(
                                    SweetAlertDialog sweetAlertDialog) {
                                couponController.submitPending = false;
                                sweetAlertDialog.cancel();
                            }
                        })
                .setConfirmClickListener(
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(
                                    SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                couponController.submitPending = false;// 重置
                                submitOrder();
                            }
                        }).show();

    }

    /**
     * 提交订单
     */
    public final void submitOrder() {
        // 判断是否是重复点击
        if (!canSubmit) {
            ErrorLogger.debug("检测到重复点击了");
            return;
        } else {
            // Calls within 300 ms of an accepted one are dropped. The handler re-enables
            // submitting even if this attempt stops at the delivery check.
            canSubmit = false;
            this.handler.sendEmptyMessageDelayed(1, 300);
        }
        // Complete delivery data lead straight to placeOrder. Otherwise the address editor opens
        // with the extras INTENT_TYPE_ADDRCHANGEWITHSYNC and SHOW_ADDMISSINFO, and the user has to
        // tap submit again after returning.
        if (this.isDeliveryInfoComplete()) {
            this.placeOrder();
        } else {
            // 跳转到收货地址
            Intent receiveadd = new Intent(this, AddresschangeActivity.class);
            receiveadd.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
            receiveadd.putExtra("SHOW_ADDMISSINFO", "SHOW_ADDMISSINFO");
            this.startActivity(receiveadd);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static address so the next checkout starts from the cached login
        // address, and resets the scholarship selector mode to scholar.
        selectedAddress = null;
        ScholarshipSelecterActivity.scholarSelecter = IGxtConstants.ScholarSelecter.scholar;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Either global flag closes the screen. finish does not return early, so the rest of
        // onResume still runs.
        if (AppConfig.updateChecked)
            this.finish();
        if (AppConfig.networkReady)
            this.finish();
        // Packages with delivery status "0" need no shipping, so the address views are hidden.
        // Otherwise the controller redraws the address, which picks up changes made on the address
        // screen.
        if (coursePackage != null && coursePackage.getPackage_delivery_status() != null
                && coursePackage.getPackage_delivery_status().equals("0")) {
            binding.addressLayout.setVisibility(View.GONE);
            binding.addressInfoLayout.setVisibility(View.GONE);
        } else {
            couponController.refreshAddress();
        }
        // Only one refresh runs per resume: a return from the code screen takes priority, and
        // otherwise a scholarship change triggers the same price refresh.
        if (couponController.promocodeOpened) {
            couponController.promocodeOpened = false;
            refreshPromocode();
        } else if (couponController.scholarshipSelected) {
            couponController.scholarshipSelected = false;
            //奖学金是否有修改
            refreshPromocode();
        }
    }

    @Override
    public void setAvatarUrl(String url) {
        // The value is stored in userName, which placeOrder uses as the recipient name.
        this.userName = url;
    }

    /**
     * 检测配送信息是否完整
     */
    public final boolean isDeliveryInfoComplete() {
        // Delivery status "0" always passes. Without a selected address, the cached login info
        // needs a delivery name, delivery phone and area code, plus a phone that passes
        // isPhoneNumber, and a missing cache fails. With a selected address, its name, address and
        // phone must be non-null and the phone must pass the same check.
        if (null != coursePackage) {
            if (null != coursePackage.getPackage_delivery_status() && coursePackage
                    .getPackage_delivery_status().equals("0")) {
                return true;
            }
        }

        if (selectedAddress == null) {// 课程页面传递
            // Re-read on each check so the test uses the latest cached values rather than those
            // read in initLayout.
            loginInfo = GxtCacheHelper.getLoginInfo();// 从缓存里获取
            if (null != loginInfo) {
                if (StringUtil.isEmpty(loginInfo.getDelivery_name()) || StringUtil
                        .isEmpty(loginInfo.getDelivery_phone())
                        || StringUtil.isEmpty(loginInfo.getCode_area())) {
                    return false;
                } else if (!StringUtil.isPhoneNumber(loginInfo.getDelivery_phone())) {//判断手机号是否合法
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } else {
            if (selectedAddress.getName() == null || selectedAddress.getAddress() == null || selectedAddress
                    .getPhone() == null) {
                return false;
            }
            if (!StringUtil.isPhoneNumber(
                    selectedAddress.getPhone())) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void setDescription(String text) {
        // Text passed in by a collaborator goes straight to server validation as a promo code.
        validateCoupon(text);
    }

    @Override
    public RelativeLayout getHeaderLayout() {
        return binding.addressLayout;
    }

    /**
     * 下单操作
     */
    public final void placeOrder() {
        // Builds the OrderAddressBean. The phone comes from the on-screen phone text or the
        // customer phone, the name from userName or the customer name, the address from
        // selectedAddress or the cached customer address, and the postcode from the postCode field
        // or the cached zipcode. Any failed check shows a toast and returns without submitting.
        try {
            // Holds the recipient phone number, not an identifier.
            String id;
            String name;
            String address;
            // This local shadows the field, which is why the field is read through this.postCode
            // below.
            String postCode;
            OrderAddressBean orderAddress = new OrderAddressBean();
            orderAddress.showlesson = showLesson;
            // 判断配送信息
            if (selectedAddress != null) {
                if (StringUtil.isNotEmpty(binding.phoneText.getText().toString())) {
                    id = binding.phoneText.getText().toString();
                } else {
                    id = loginInfo.getCustomer_phone();// 默认收货人手机号
                }
                name = StringUtil.isNotEmpty(userName) ? userName : loginInfo.getCustomer_name();
                //用户选择了其他的地址
                address = selectedAddress.getAddress();
            } else {
                if (StringUtil.isNotEmpty(binding.phoneText.getText().toString())) {
                    id = binding.phoneText.getText().toString();
                } else {
                    id = loginInfo.getCustomer_phone();// 默认收货人手机号
                }
                name = StringUtil.isNotEmpty(userName)
                        ? userName : loginInfo.getCustomer_name();
                address = loginInfo.getCustomer_address();
            }
            postCode = StringUtil.isNotEmpty(this.postCode) ? this.postCode : loginInfo
                    .getCustomer_zipcode();
            // Delivery status "0" skips all delivery checks and leaves the delivery fields unset.
            if (coursePackage != null && coursePackage.getPackage_delivery_status() != null && coursePackage
                    .getPackage_delivery_status().equals("0")) {
                // 判断如果是0的话,默认为不需要邮寄
            } else {
                // 用户手动输入
                if (StringUtil.isEmpty(id)) {
                    toast("亲，请填写手机号");
                    return;
                } else if (StringUtil.isEmpty(name)) {
                    toast("亲，请填写邮寄姓名");
                    return;
                } else if (!CommonUtils.isChineseOrLetters(name)) {
                    ToastUtil.show(getThis(),"亲，邮寄姓名不正确，只允许有中英文");
                    return;
                } else if (StringUtil.isEmpty(address)) {
                    toast("亲，请填写邮寄地址");
                    return;
                }
                if (CommonUtils.hasSupplementaryChars(address)) {
                    toast("亲，邮寄地址不能存在表情符");
                    return;
                }
                orderAddress.delivery_address = address;
                orderAddress.delivery_name = name;
                orderAddress.delivery_phone = id;
                orderAddress.delivery_post = postCode;
                // Region codes come from the selected address only when it has a province code;
                // otherwise they are re-read from the cached login info.
                if (selectedAddress != null && StringUtil.isNotEmpty(selectedAddress.getProvince_code())) {
                    orderAddress.province_code = selectedAddress.getProvince_code();
                    orderAddress.city_code = selectedAddress.getCity_code();
                    orderAddress.district_code = selectedAddress.getDistrict_code();
                } else {
                    // 如果这里没有地址信息,那么就从缓存中获取
                    loginInfo = GxtCacheHelper.getLoginInfo();// 从缓存里获取
                    orderAddress.province_code = loginInfo.getProvince_code();
                    orderAddress.city_code = loginInfo.getCity_code();
                    orderAddress.district_code = loginInfo.getDistrict_code();
                }
            }

            // 优惠码
            if (!StringUtil.isEmpty(couponCode)) {
                // Coupons and promo codes both travel in this one field, since applyCouponDiscount
                // stores the coupon's code string in couponCode.
                orderAddress.coupon_code_str = couponCode;
            }
            //奖学金选中则使用
            orderAddress.isUsedSch = couponController.scholarshipUsed;
            // 微信号
            if (CommonUtils.isNotEmptyStr(binding.wechatEdit.getText().toString().trim())) {
                orderAddress.wxaccount = binding.wechatEdit.getText().toString().trim();
            }
            // CourseOrderHandler performs the submission, passing along the source extra from the
            // launching Intent.
            orderSubmitter.submitCourseOrder(orderAddress, source);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void initHandler(Message msg) {
    }

    @Override
    public ImageView getIconImage() {
        return this.binding.couponTipIcon;
    }

    @Override
    public TextView getLevelView() {
        return this.binding.levelText;
    }

    @Override
    public TextView getTagView() {
        return this.binding.tagText;
    }

    @Override
    public TextView getTitleView() {
        // These getters map interface roles onto specific bindings: title to phoneText, subtitle
        // to payPriceText and rating to couponTipText. Collaborators given this activity reach the
        // widgets through them, so changing a mapping changes which view they update.
        return this.binding.phoneText;
    }

    @Override
    public TextView getSubtitleView() {
        return this.binding.payPriceText;
    }

    @Override
    public EditText getInputEdit() {
        return binding.couponCodeEdit;
    }

    @Override
    public RelativeLayout getRootLayout() {
        return binding.addressInfoLayout;
    }
    @Override
    public String getEmptyHint() {

        // Returns courseId.
        return courseId;
    }

    @Override
    public RelativeLayout getBottomLayout() {
        return this.binding.bottomLayout;
    }

    @Override
    public ImageView getCoverImage() {
        return this.binding.coverImage;
    }

    @Override
    public TextView getDescView() {
        return this.binding.descText;
    }

    @Override
    public TextView getRatingView() {
        return this.binding.couponTipText;
    }

    @Override
    public TextView getCountView() {
        return this.binding.countText;
    }

    @Override
    public String getCourseType() {
        return this.courseName;
    }

    @Override
    public TextView getDateView() {
        return this.binding.dateText;
    }

    @Override
    public TextView getPriceView() {
        return this.binding.priceText;
    }

    @Override
    public double getPrice() {
        // getPrice and setPrice expose payPrice, so collaborators can read or overwrite the amount
        // due.
        return payPrice;
    }

    @Override
    public void setPrice(double value) {
        this.payPrice = value;
    }

    @Override
    public TextView getTimeView() {
        return this.binding.timeText;
    }

    @Override
    public TextView getDurationView() {
        return this.binding.bottomPriceText;
    }

    @Override
    public TextView getStatusView() {
        return this.binding.statusText;
    }

    @Override
    public String getCancelText() {
        return this.courseName;
    }

    @Override
    public String getSubmitText() {
        // Requires coursePackage to be non-null.
        return this.coursePackage.getPackage_id();
    }

    @Override
    public View onFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public boolean isModifyTextTheme() {
        return false;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public String getCourseTitle() {
        // Returns renewStatus; the next two getters return feeType and vipDiscount.
        return renewStatus;
    }

    @Override
    public String getCourseName() {
        return feeType;
    }

    @Override
    public String getTeacherName() {
        return this.vipDiscount;
    }

    @Override
    public RelativeLayout getContentLayout() {
        return binding.couponTipLayout;
    }

    @Override
    public void setStudyProgress(Integer value) {
        // The only place in this class that sets orderPrice; the discount math depends on it being
        // set before any coupon applies.
        this.orderPrice = value;
    }

    @Override
    public String getCourseId() {
        // Returns imagePic.
        return this.imagePic;
    }

    @Override
    public Courepackage getCoursePackage() {
        return this.coursePackage;
    }

    /**
     * Opens the coupon selector for product type "10" with the current state: a none marker when
     * couponType is -2, and the selected coupon id when one is applied. The result comes back in
     * onActivityResult.
     */
    public final void setupCouponSelector() {
        binding.couponSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentBean bean = new IntentBean();
                bean.objMap.put("productid", getCourseIdOf(CourseordersureActivity.this));
                bean.objMap.put("productype", "10");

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
     * 读取用户最优的优惠券
     */
    public final void loadBestCoupon() {
        // Requests this course's usable coupons with status "0" and product type "10".
        Ask4UseYhqBean ask = new Ask4UseYhqBean();
        ask.setProduct_detail_id(courseId);
        ask.setProduct_type("10");
        ask.setStatus("0");
        CommonUtils.stringHelper.postJson(ask, new INetinfo2Listener() {

            @Override
            public void onAfterNet(String tkey,
                                   Response ansData, NetErrorBean ansbad, Object extParameter) {
                try {
                    // 判断Activity
                    if (!CommonUtils.fileHelper.isActivityAlive(CourseordersureActivity.this.getThis()))
                        return;
                    // A server error shows its message and leaves the selection unchanged.
                    if (ansbad != null) {
                        CommonUtils.showToast(ansbad.msg);
                    } else if (ansData != null) {
                        Ans4UseYhqBean temp4 = (Ans4UseYhqBean) ansData;
                        List<UseYhqItemBean> ans = temp4.getRlt_data();
                        if (ans != null && ans.size() > 0) {
                            // 遍历当前可用优惠券找出优惠价格最大的
                            UseYhqItemBean best = null;
                            // Scans linearly for the largest discount. Unparsable values count as
                            // 0, ties keep the earlier coupon, and only a positive discount can be
                            // chosen. For example, "500", "abc" and "800" select the 800 coupon.
                            int money = 0;
                            for (int i = 0; i < ans.size(); i++) {
                                UseYhqItemBean temp = ans.get(i);
                                if (null != temp) {
                                    int value = 0;
                                    try {
                                        value = Integer.parseInt(temp.getCoupon_code_discount());
                                    } catch (Exception e) {
                                    }
                                    if (value > money) {
                                        money = value;
                                        best = temp;
                                    }
                                }
                            }
                            // 默认这个优惠券
                            if (best == null) return;
                            couponType = 2;// 默认优惠券
                            selectedCoupon = best;
                            binding.couponAmountText.setText("-¥ " + AppConfig.roundTo2Decimals((money / 100d)) + "元");
                            // Applies the chosen coupon through the same path as a manual
                            // selection.
                            refreshCouponPrice(CourseordersureActivity.this);

                        }

                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }

            }

        });
    }

    /**
     * 启用当前优惠券的减免
     */
    public final void applyCouponDiscount() {
        // Applies selectedCoupon: it clears the promo code field (setText fires its watcher),
        // stores the coupon's code string in couponCode, computes payPrice the same way as the
        // promo code path, then asks the controller to refresh the scholarship fee. Requires
        // selectedCoupon and orderPrice to be non-null.
        String discount;
        binding.couponTipLayout.setVisibility(View.GONE);
        binding.couponCodeEdit.setHint("输入优惠码");
        binding.couponCodeEdit.setText("");
        discount = selectedCoupon.getCoupon_code_discount();
        this.couponCode = selectedCoupon.getCoupon_code_str();// 记录优惠码编号
        if (null != discount) {
            Integer temp = Integer.valueOf(discount.trim());
            binding.couponTipLayout.setVisibility(View.GONE);
            // Example: orderPrice 3000 with discount 1000 gives payPrice 2000 and a success amount
            // of 1000. A discount of 3000 gives payPrice 0 and shows the free text.
            if (temp < orderPrice) {
                binding.discountText.setVisibility(View.VISIBLE);
                payPrice = orderPrice - temp;
                showCouponSuccess(temp);
                binding.discountText.setText("已优惠"
                        + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                binding.payPriceText.setText("¥ " + AppConfig.roundTo2Decimals(payPrice / 100d) + "元");
                binding.bottomPriceText.setText("¥ " + AppConfig
                        .roundTo2Decimals(payPrice / 100d));
            } else {
                payPrice = 0d;
                binding.couponTipLayout.setVisibility(View.GONE);
                showCouponSuccess(orderPrice - payPrice);
                binding.discountText.setText("已优惠"
                        + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                binding.payPriceText.setText("¥ "
                        + AppConfig.roundTo2Decimals(payPrice / 100d) + "元");
                binding.bottomPriceText.setText("免费");// 价格小于用户的优惠券时，显示免费
            }
            // Called only after payPrice has its final value.
            couponController.refreshScholarshipFee();
        }
    }

    public void applyIntentCoupon() {

        // Applies a coupon passed in the launching Intent under intentbean and intent_myhq_name,
        // marking it as the chosen coupon (type 2).
        if (this.getIntent().hasExtra("intentbean")) {
            IntentBean temp = (IntentBean) this.getIntent().getSerializableExtra("intentbean");
            if (temp.getObj("intent_myhq_name") != null) {
                this.selectedCoupon = (UseYhqItemBean) temp.getObj("intent_myhq_name");
                this.couponType = 2;// 默认优惠券
                binding.couponAmountText.setText("-¥ " + AppConfig.roundTo2Decimals(Integer.valueOf(selectedCoupon.getCoupon_code_discount()) / 100d) + "元");
                applyCouponDiscount();
            }

        }
    }

    /**
     * These static forwarders give outside code access to this instance's submit, binding, price,
     * coupon and dialog logic.
     */
    public static void triggerSubmit(CourseordersureActivity activity) {
        activity.submitOrder();
    }

    public static CourseordersureLayoutBinding getBinding(CourseordersureActivity activity) {
        return activity.binding;
    }

    /**
     * 刷新当前的价格
     */
    public static void refreshCouponPrice(CourseordersureActivity activity) {
        activity.applyCouponDiscount();
    }

    public static String getCourseIdOf(CourseordersureActivity activity) {
        return activity.courseId;
    }

    public static boolean doSomethingForWechatAccount(CourseordersureActivity activity) {
        return activity.checkWechatAccount();
    }

    public static double getPayPriceOf(CourseordersureActivity activity) {
        return activity.payPrice;
    }

    /**
     * Stores the price and returns the same value.
     */
    public static double setPayPriceOf(CourseordersureActivity activity, double _price) {
        activity.payPrice = _price;
        return _price;
    }

    public static Integer getOrderPriceOf(CourseordersureActivity activity) {
        return activity.orderPrice;
    }

    public static void showInvalidCouponDialogOf(CourseordersureActivity activity) {
        activity.showInvalidCouponDialog();
    }

    /**
     * 刷新优惠码
     */
    public final void refreshPromocode() {
        // Acts only when the code screen left a non-empty status and set isSendMsg; otherwise only
        // the controller recomputes the price. Status "2" applies the discount as validateCoupon
        // does, "3" shows a failure dialog and then falls through to "1", which marks the code
        // invalid, and any other status changes nothing.
        if (PromocodeActivity.promocodeModel != null
                && CommonUtils.isNotEmptyStr(PromocodeActivity.promocodeModel.status)
                && PromocodeActivity.promocodeModel.isSendMsg) {
            promocodeModel = new PromocodeModel();
            // The copy separates further use on this screen from the static model.
            PromocodeActivity.promocodeModel.copyToIt(promocodeModel);

            switch (promocodeModel.status) {
                case "2":
                    // setText also fires couponWatcher on the field.
                    binding.couponCodeEdit.setText(promocodeModel.codeInfo);
                    String discount = promocodeModel.discount;
                    couponCode = promocodeModel.codeInfo;

                    if (null != discount) {
                        Integer temp = Integer.valueOf(discount.trim());
                        if (temp < orderPrice) {
                            binding.discountText.setVisibility(View.VISIBLE);
                            payPrice = orderPrice - temp;
                            showCouponSuccess(temp);
                            binding.discountText.setText("已优惠"
                                    + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                            binding.payPriceText.setText("¥ " + AppConfig.roundTo2Decimals(payPrice / 100d) + "元");
                            binding.bottomPriceText.setText("¥ " + AppConfig
                                    .roundTo2Decimals(payPrice / 100d));
                        } else {
                            payPrice = 0d;
                            showCouponSuccess(orderPrice - payPrice);
                            binding.discountText.setVisibility(View.VISIBLE);
                            binding.discountText.setText("已优惠"
                                    + AppConfig.roundTo2Decimals((orderPrice - payPrice) / 100d) + "元");
                            binding.payPriceText.setText("¥ "
                                    + AppConfig.roundTo2Decimals(payPrice / 100d) + "元");
                            binding.bottomPriceText.setText("免费");// 价格小于用户的优惠券时，显示免费
                        }
                        couponController.refreshScholarshipFee();

                    }
                    break;
                case "3":
                    couponCode = "";
                    new SweetAlertDialog(this)
                            .setContentText("优惠码校验失败")
                            .show();
                    // 校验失败后同样按无效优惠码显示
                case "1":
                    couponCode = "";// 记录优惠码编号
                    binding.couponTipLayout.setVisibility(View.VISIBLE);
                    binding.couponTipIcon.setVisibility(View.VISIBLE);
                    binding.couponTipText.setVisibility(View.VISIBLE);
                    binding.couponCodeEdit.setText(promocodeModel.codeInfo);
                    binding.couponTipText.setText("此优惠码无效");
                    binding.discountText.setText("");
                    couponController.refreshPrice();
                    break;
            }

        } else {
            couponController.refreshPrice();
        }
    }


}
