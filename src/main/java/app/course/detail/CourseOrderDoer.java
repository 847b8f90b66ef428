/*
 * Runs the course order confirmation screen; jjBaseContext is cast to CourseordersureActivity, so
 * only that activity can host it. init sends a scholarship balance request with this doer as
 * listener, sets up the address block, bottom bar and course texts, then calls refreshPrice and
 * the activity's applyIntentCoupon; onAfterNet stores the balance, enables the scholarship row and
 * repeats both calls. refreshPrice resets the view's price from the package before
 * refreshScholarshipFee deducts the balance. couponWatcher shows a submit control once the coupon
 * field has text, and refreshAddress prefers an address chosen on this screen over the cached
 * login one.
 */
package app.course.detail;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.CourseordersureActivity;
import com.galredex.pbook.activity.myactivity.AddresschangeActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.scholarselect.ScholarshipSelecterActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.course.scholarship.Ans4MyscholarshipBean;
import com.galredex.pbook.bean.course.scholarship.Ask4MyscholarshipBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfoOnlySuccessListener;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.util.IGxtConstants;

import app.config.AppConfig;
import app.user.GxtCacheHelper;
import app.user.ImageUtils;
import app.util2.CommonUtils;
import app.util2.FormatUtils;
import app.util2.StringUtil;
import toast.ToastUtil;
/**
 * 课程订单确认Doer
 * 
 */
public class CourseOrderDoer extends BaseDoer implements INetinfoOnlySuccessListener
{

    /** 登录信息 */
    public LoginBackVo loginInfo;

    /** 键盘管理 */
    public InputMethodManager inputMethodManager;

    /** 地址信息是否脏了 */
    public boolean addressDirty = false;

    /** 优惠券信息是否为脏 */
    public boolean couponDirty = false;

    /** 奖学金金额 */
    public Double scholarshipFee = -1d;

    /** 是否已打开奖学金选择 */
    public boolean scholarshipSelected = false;

    /** 课程价格是否为脏了 */
    public boolean priceDirty = false;

    /** 是否使用了奖学金 */
    public boolean scholarshipUsed = false;

    /** Set while the promo code page is open; the order screen re-checks the code on return. */
    public boolean promocodeOpened = false;

    /** The promo code answer arrived (valid or not). */
    public boolean couponChecked = false;

    /** An order waits for the promo code check before it is submitted. */
    public boolean submitPending = false;

    /** 接口参数 */
    public CourseView view;

    public CourseOrderDoer(CourseView view)
    {
        super(view);

        this.view = view;

        this.addressDirty = false;
        this.couponDirty = false;
    }

    @Override
    public void init() {
        // 获取奖学金额度
        Ask4MyscholarshipBean ask = new Ask4MyscholarshipBean();
        // The reply goes to onAfterNet; until it is handled, scholarshipFee stays -1, which every
        // check treats as no scholarship.
        CommonUtils.stringHelper.postNoDialog(ask, this);

        // The coupon result views start hidden; couponWatcher hides them again whenever the field
        // is emptied.
        view.getContentLayout().setVisibility(View.GONE);
        view.getIconImage().setVisibility(View.GONE);

        view.getRatingView().setVisibility(View.GONE);

        // 登录信息
        this.loginInfo = GxtCacheHelper.getLoginInfo();

        // 获取系统输入键盘
        this.inputMethodManager =
                (InputMethodManager) jjBaseContext
                        .getSystemService(jjBaseContext.INPUT_METHOD_SERVICE);

        // 收货地址
        if ((view.getCoursePackage() != null && view.getCoursePackage()
                .getPackage_delivery_status() != null)
                && view.getCoursePackage().getPackage_delivery_status().equals("0"))
        {
            // 无需配送，隐藏地址填写
            view.getHeaderLayout().setVisibility(View.GONE);
            // Delivery status "0" hides both the filled address header and the fill-in prompt; any
            // other status, or a missing package or status, goes to refreshAddress.
            view.getRootLayout().setVisibility(View.GONE);
        }
        else
        {
            // 读取地址
            refreshAddress();
        }

        // 免费课程，隐藏底部栏
        if (view.getCourseName().equals("2"))
        {
            // The same "2" test on getCourseName recurs in refreshPrice and refreshScholarshipFee;
            // a null value would throw NullPointerException here.
            view.getBottomLayout().setVisibility(View.GONE);
        }
        else
        {
            view.getBottomLayout().setVisibility(View.VISIBLE);
        }

        // 课程信息
        view.getDateView().setText(view.getCourseType());
        // getCoursePackage must be non-null from here on: its name is read now and its price in
        // refreshPrice.
        view.getTimeView().setText("选择类型: " + view.getCoursePackage().getPackage_name());
        // 封面图
        ImageUtils.displayResolved(view.getCoverImage(), view.getCourseId());

        // 绑定价格
        refreshPrice();

        ((CourseordersureActivity) this.jjBaseContext).applyIntentCoupon();

        // 收货地址
        view.getHeaderLayout().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Both the header and the fill-in prompt open AddresschangeActivity with
                // INTENT_TYPE_ADDRCHANGEWITHSYNC set to 1.
                Intent intent =
                        new Intent(CourseOrderDoer.getAddressActivity(CourseOrderDoer.this),
                                AddresschangeActivity.class);
                intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
                getAddAddressActivity(CourseOrderDoer.this).startActivity(intent);
            }
        });

        // 登录后没有填写收货地址
        view.getRootLayout().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // Same target and extra as the header click; this prompt is the one shown when no
                // usable address exists.
                Intent intent =
                        new Intent(CourseOrderDoer.getScholarActivity(CourseOrderDoer.this),
                                AddresschangeActivity.class);
                intent.putExtra("INTENT_TYPE_ADDRCHANGEWITHSYNC", 1);
                getScholarAddActivity(CourseOrderDoer.this).startActivity(intent);
            }
        });
    }

    /**
     * 优惠券输入框
     */
    public TextWatcher couponWatcher = new TextWatcher()
    {

        // Holds the latest text from onTextChanged, which Android calls before afterTextChanged,
        // so it is set by the time its length is checked.
        private CharSequence temp;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            this.temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // 有输入时设置提交优惠券的点击事件
            if (this.temp.length() >= 1)
            {
                // Any text, even only spaces, shows the submit control, and each edit attaches a
                // fresh click listener in place of the previous one.
                view.getDescView().setVisibility(View.VISIBLE);
                view.getDescView().setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        // 隐藏输入法
                        if (getWatcherActivity(CourseOrderDoer.this).getCurrentFocus() != null
                                && getFocusActivity(CourseOrderDoer.this).getCurrentFocus()
                                        .getWindowToken() != null)
                        {
                            // The keyboard is hidden only when a focused view with a window token
                            // exists, so no null token is passed.
                            inputMethodManager.hideSoftInputFromWindow(
                                    getFocusTokenActivity(CourseOrderDoer.this).getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        String tempTicketId = view.getInputEdit().getText().toString().trim();
                        // The input is trimmed, so a field of only spaces gets the "请输入优惠券~" toast
                        // instead of reaching setDescription.
                        if (tempTicketId == null || "".equals(tempTicketId))
                        {
                            ToastUtil.show(
                                    getCouponActivity(CourseOrderDoer.this),
                                    "请输入优惠券~");
                            return;
                        }
                        view.setDescription(tempTicketId);
                    }
                });
            }
            else
            {

                // Empty field: the submit control and all coupon result views are hidden.
                view.getContentLayout().setVisibility(View.GONE);
                view.getDescView().setVisibility(View.GONE);
                view.getIconImage().setVisibility(View.GONE);
                view.getRatingView().setVisibility(View.GONE);
            }
        }
    };

    /**
     * 更新地址信息
     */
    public void refreshAddress()
    {
        // A static selectedAddress on CourseordersureActivity takes priority over the cached login
        // address; the name is shortened by ellipsizeName, and area and street are joined without
        // a separator.
        if (CourseordersureActivity.selectedAddress != null)
        {
            view.getHeaderLayout().setVisibility(View.VISIBLE);
            view.getRootLayout().setVisibility(View.GONE);
            view.getPriceView()
                    .setText(
                            ellipsizeName(CourseordersureActivity.selectedAddress.getName()));
            view.getTitleView().setText(CourseordersureActivity.selectedAddress.getPhone());
            view.getCountView()
                    .setText(
                            CourseordersureActivity.selectedAddress.getArea_info()
                                    + CourseordersureActivity.selectedAddress.getAddress());
            return;
        }

        // Re-read from the cache rather than using the copy taken in init; a guest, any empty
        // delivery field or a phone failing isPhoneNumber shows the fill-in prompt instead.
        this.loginInfo = GxtCacheHelper.getLoginInfo();
        if (loginInfo == null || StringUtil.isEmpty(loginInfo.getDelivery_name())
                || StringUtil.isEmpty(loginInfo.getDelivery_phone())
                || StringUtil.isEmpty(loginInfo.getCode_area())
                || !StringUtil.isPhoneNumber(loginInfo.getDelivery_phone()))
        {

            view.getHeaderLayout().setVisibility(View.GONE);
            view.getRootLayout().setVisibility(View.VISIBLE);
            return;
        }

        // getPriceView shows the delivery name, getTitleView the phone and getCountView the area
        // code joined with the address.
        view.getHeaderLayout().setVisibility(View.VISIBLE);
        view.getRootLayout().setVisibility(View.GONE);
        view.getPriceView().setText(ellipsizeName(loginInfo.getDelivery_name()));
        view.getTitleView().setText(loginInfo.getDelivery_phone());
        view.getCountView()
                .setText(loginInfo.getCode_area() + loginInfo.getCustomer_address());
    }

    /**
     * 对longName进行处理（若超过9位则显示前7位+...）
     * 
     * @param longName
     * @return
     */
    public final String ellipsizeName(String longName)
    {
        // Besides shortening, passes the full name, or "" when empty, to view.setAvatarUrl.
        if (StringUtil.isEmpty(longName))
        {
            view.setAvatarUrl("");
            return "";
        }
        view.setAvatarUrl(longName);
        // Names of up to 9 characters stay whole; longer ones keep 7 plus "...", so the 10-letter
        // "ABCDEFGHIJ" becomes "ABCDEFG...".
        int nameLength = 9;
        String shortName =
                longName.length() > nameLength ? longName
                        .substring(0, (nameLength -= 2)) + "..." : longName;
        return shortName;
    }

    @Override
    public void onAfterNet(Response response, Object infoClass)
    {
        // The cast assumes only the scholarship request reports here; a null response or rlt_data
        // skips straight to the price refresh.
        Ans4MyscholarshipBean ans = (Ans4MyscholarshipBean) response;
        if (ans != null && ans.getRlt_data() != null)
        {
            // A non-numeric sum leaves scholarshipFee at -1; a numeric one is parsed after
            // trimming.
            if (StringUtil.isNumeric(ans.getRlt_data().getScholarship_fee_sum()))
            {
                // Only a positive balance makes the R.id.shcolarfeelay row clickable, and the
                // listener is attached anew each time this runs.
                scholarshipFee = Double.valueOf(ans.getRlt_data().getScholarship_fee_sum().trim());

                // 挂上奖学金的点击事件
                if (scholarshipFee > 0)
                {
                    ((RelativeLayout) view.onFindViewById(R.id.shcolarfeelay))
                            .setOnClickListener(new View.OnClickListener()
                            {
                                @Override
                                public void onClick(View v)
                                {
                                    onScholarshipClick(v);
                                }
                            });
                }
            }
        }

        // 刷新界面价格
        refreshPrice();

        ((CourseordersureActivity) this.jjBaseContext).applyIntentCoupon();
    }

    /**
     * 奖学金点击事件
     * 
     * @param v
     */
    private void onScholarshipClick(View v)
    {
        // Marks that the selector was opened and passes the current balance to
        // ScholarshipSelecterActivity; the choice made there is read back from its static
        // scholarSelecter in refreshScholarshipFee.
        scholarshipSelected = true;
        CommonUtils.startActivity(this.jjBaseContext, ScholarshipSelecterActivity.class,
                scholarshipFee);
    }

    /**
     * 刷新奖学金显示及抵扣后的价格
     * 
     */
    public void refreshScholarshipFee()
    {
        // 本套餐的价格
        double packagePrice = view.getPrice();
        // Amounts are cents. refreshPrice resets the view's price before calling this; a second
        // call without that reset would subtract the balance again from the already reduced price.
        TextView showUsedScholarshipLayout1 =
                (TextView) view.onFindViewById(R.id.shcolarfee);// 奖学金金额
        ImageView showUsedScholarshipLayout2 = (ImageView) view.onFindViewById(R.id.img23);// 箭头

        // 课程类型为2时不使用奖学金
        if (view.getCourseName().equals("2"))
        {
            // A getCourseName of "2" never uses a scholarship, whatever the balance.
            scholarshipUsed = false;
            showUsedScholarshipLayout1.setTextColor(CommonUtils.systemInfo
                    .getColor2(R.color.scholar_using));
            showUsedScholarshipLayout1.setText("不使用奖学金");
        }
        else
        {
            // 有可用的奖学金
            if (scholarshipFee > 0)
            {
                // The arrow and highlight colour appear whenever a balance exists, even if it ends
                // up unused.
                showUsedScholarshipLayout2.setVisibility(View.VISIBLE);
                showUsedScholarshipLayout1.setTextColor(CommonUtils.systemInfo
                        .getColor2(R.color.scholar_using));
                // 套餐价格为0时不使用奖学金

                if (packagePrice <= 0)
                {
                    // A free or zero-priced package leaves the balance unused.
                    scholarshipUsed = false;
                    showUsedScholarshipLayout1.setTextColor(CommonUtils.systemInfo
                            .getColor2(R.color.scholar_using));
                    showUsedScholarshipLayout1.setText("不使用奖学金");
                }
                else
                {
                    // 选择了奖学金使用，需要重新拼装价格和表头文字
                    if (ScholarshipSelecterActivity.scholarSelecter == IGxtConstants.ScholarSelecter.scholar)
                    {
                        // A balance larger than the price covers it all: the full price is shown
                        // as deducted, the total as "免费", and the view price set to 0.
                        if (scholarshipFee > packagePrice)
                        {
                            // 奖学金足够抵扣全部价格
                            scholarshipUsed = true;

                            showUsedScholarshipLayout1.setText("-¥"
                                    + AppConfig.roundTo2Decimals(view.getPrice() / 100)
                                    + "元");

                            view.getDurationView().setText("免费");
                            view.setPrice(0d);
                        }
                        else
                        {
                            // A balance at or below the price is subtracted: price 5000 and
                            // balance 1200 give 3800, shown as "-¥12.0元" and "¥ 38.0元". An equal
                            // balance lands here and shows "¥ 0.0元" rather than "免费".
                            scholarshipUsed = true;

                            double price = view.getPrice() - scholarshipFee;

                            showUsedScholarshipLayout1.setText("-¥"
                                    + AppConfig.roundTo2Decimals(scholarshipFee / 100)
                                    + "元");

                            // 奖学金抵消后的价格
                            view.setPrice(price);

                            view.getDurationView().setText(
                                    "¥ " + AppConfig.roundTo2Decimals(price / 100) + "元");
                        }
                    }
                    else
                    {
                        // 未选择使用奖学金
                        scholarshipUsed = false;

                        // Not chosen in the selector: the full price set by refreshPrice stays in
                        // place.
                        showUsedScholarshipLayout1.setText("不使用奖学金");
                    }
                }
            }
            else
            {
                // No positive balance, which includes the -1 before the server answers or after a
                // non-numeric reply.
                scholarshipUsed = false;
                // 无奖学金可用：灰色文字，隐藏箭头
                showUsedScholarshipLayout2.setVisibility(View.GONE);
                showUsedScholarshipLayout1.setText("无可用奖学金");
                showUsedScholarshipLayout1.setTextColor(CommonUtils.systemInfo
                        .getColor2(R.color.gray_8d));
            }
        }
    }

    /**
     * 刷新价格显示
     * 
     */
    public void refreshPrice()
    {
        // Free course: subtitle and total read "免费", the status view is hidden, and no price is
        // stored on the view.
        if (view.getCourseName().equals("2"))
        {
            view.getSubtitleView().setText("免费");
            view.getStatusView().setVisibility(View.GONE);
            view.getDurationView().setText("免费");
        }
        else
        {
            // 当前价格
            view.setStudyProgress((Integer.valueOf(view.getCoursePackage().getPackage_price())));

            // package_price is integer cents: "1990" becomes 19.9, shown as "¥ 19.9元" in the
            // subtitle and total; a non-numeric value throws NumberFormatException.
            double priceYuan =
                    AppConfig.roundTo2Decimals(Integer.valueOf(
                            view.getCoursePackage().getPackage_price()) / 100.0);

            view.getSubtitleView().setText("¥ " + priceYuan + "元");
            // 当前价格
            view.setPrice(Integer.valueOf(view.getCoursePackage().getPackage_price()));
            view.getDurationView().setText("¥ " + priceYuan + "元");

            view.getStatusView().setVisibility(View.VISIBLE);
            // The status price parses the same package_price, through
            // FormatUtils.parseNonNegativeInt instead of Integer.valueOf.
            double originalPriceYuan =
                    AppConfig.roundTo2Decimals(FormatUtils.parseNonNegativeInt(
                            view.getCoursePackage().getPackage_price()) / 100.0);
            view.getStatusView().setText("¥ " + originalPriceYuan + "元");

            RelativeLayout discountRelativeLayout =
                    (RelativeLayout) view.onFindViewById(R.id.rl_discountdesc);
            // 判断客户是否为会员，是：显示会员折扣界面，否：显示普通折扣界面
            if (CommonUtils.isVipCustomer())
            {
                // 显示会员折扣界面的内容
                discountRelativeLayout.setVisibility(View.VISIBLE);
                // A getCourseTitle of "1" selects the renewal (续费) wording; VIP customers also see
                // the discount layout, which others have hidden.
                if ("1".equals(view.getCourseTitle()))
                {
                    view.getLevelView().setText("会员续费优惠价");
                }
                else
                {
                    view.getLevelView().setText("会员优惠价");
                }
            }
            else
            {
                discountRelativeLayout.setVisibility(View.GONE);
                if ("1".equals(view.getCourseTitle()))
                {
                    view.getLevelView().setText("绘分享续费优惠价");
                }
                else
                {
                    view.getLevelView().setText("绘分享优惠价");
                }
            }
            // The tag repeats the package price in yuan, with no space after ¥.
            view.getTagView()
                    .setText(
                            "¥"
                                    + AppConfig.roundTo2Decimals(Integer.valueOf(view
                                            .getCoursePackage().getPackage_price()) / 100.0)
                                    + "元");
        }

        // Runs for free and paid courses alike, after the price reset above, so any deduction
        // starts from the full package price.
        refreshScholarshipFee();
    }

    /**
     * All eight static accessors return jjBaseContext for the anonymous listeners above.
     */
    public static Activity getAddressActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getAddAddressActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getScholarActivity(CourseOrderDoer courseOrderDoer )
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getScholarAddActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getWatcherActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getFocusActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getFocusTokenActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }

    public static Activity getCouponActivity(CourseOrderDoer courseOrderDoer)
    {
        return courseOrderDoer.jjBaseContext;
    }
}
