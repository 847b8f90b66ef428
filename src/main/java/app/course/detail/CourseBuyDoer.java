/*
 * Drives the purchase bar of a course detail screen. init pulls three widgets from CourseBuyView
 * and wires them: the list button opens the lesson list, or the login screen for a guest; the buy
 * label opens CouponHelper with the bound course; the service icon shows a popup. bindCourse or
 * setCourseDetails stores the course that every click reads, so one of them must run before the
 * first tap. The static helpers pick the cheapest package from a list and format package prices,
 * kept as integer cents in strings, as ¥ yuan text.
 */
package app.course.detail;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.coursedetailist.CourseDetaiListActivity;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.CoursedetailsRltData;
import com.galredex.pbook.controller.util.BaseDoer;

import java.util.List;

import app.config.AppConfig;
import login.LoginNavigator;
import app.user.GxtCacheHelper;
import ui.ClickListener;
import app.ui2.CustomerServicePopup;

public class CourseBuyDoer extends BaseDoer implements CourseBuyCallback
{

    /**
     * Built in init around this doer; the buy label's click hands it the bound course details.
     */
    public CouponHelper couponHelper;

    /** 客服 */
    public ImageView customerServiceButton;

    /** 打开课程列表 */
    public TextView buyButton;

    /** 购买 */
    public TextView buyTextView;

    /** 课程详情 */
    public Ans4Coursedetails courseDetails;

    /** 接口 */
    public CourseBuyView view;

    public CourseBuyDoer(CourseBuyView view)
    {
        super(view);

        this.view = view;
    }

    @Override
    public CoursedetailsRltData getCourseData()
    {
        // Throws NullPointerException if no course has been bound yet.
        return courseDetails.getRlt_data();
    }

    @Override
    public void init()
    {
        customerServiceButton = view.getCustomerServiceButton();
        buyButton = view.getBuyButton();
        buyTextView = view.getBuyTextView();

        couponHelper = new CouponHelper(CourseBuyDoer.this);

        // 打开课程列表
        buyButton.setOnClickListener(new ClickListener()
        {

            @Override
            public void onSingleClick(View v)
            {
                // 判断登录
                if (GxtCacheHelper.getLoginInfo() == null)
                {
                    // 去登录
                    view.goLogin();

                    LoginNavigator.toLogin(getActivity(CourseBuyDoer.this));
                    return;
                }

                // courseDetails is read at click time, so bindCourse must already have run; the
                // course id, name and show_lesson value all come from its rlt_data.
                CourseDetaiListActivity.start(getBuyActivity(CourseBuyDoer.this), courseDetails
                        .getRlt_data().getCourse_id(), courseDetails.getRlt_data()
                        .getCourse_name(), true, courseDetails.getRlt_data().getShow_lesson());
            }
        }

        );

        // 购买
        buyTextView.setOnClickListener(new ClickListener()
        {

            @Override
            public void onSingleClick(View v)
            {
                // Passes the whole bound response, not only rlt_data; if nothing is bound yet,
                // null is passed.
                couponHelper.show(courseDetails);
            }
        });

        // 客服
        customerServiceButton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A plain OnClickListener is used here, unlike the ClickListener of the other two
                // buttons; the popup is anchored to the activity's R.id.customerservice view at
                // bottom centre with no offset.
                CustomerServicePopup popup =
                        new CustomerServicePopup(view.onGetContext(), null);
                popup.showAtLocation((View) getServiceActivity(CourseBuyDoer.this).findViewById(
                        R.id.customerservice), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }

    @Override
    public Courepackage getSelectedPackage()
    {
        return null;
    }

    public void bindCourse(Ans4Coursedetails info)
    {
        this.courseDetails = info;

        // Course type "2" gets the free-purchase label "免费购买", any other type the plain "购买"; a
        // null course type throws NullPointerException here.
        if (courseDetails.getRlt_data().getCourse_type().equals("2"))
        {
            view.getBuyTextView().setText("免费购买");
        }
        else
        {
            view.getBuyTextView().setText("购买");
        }
    }

    /**
     * 从List<Courepackage>取得价格最低的套餐
     * 
     * @param pkgList
     * @return Courepackage
     */
    public static Courepackage findMaxPricePackage(List<Courepackage> pkgList)
    {
        // max holds the index of the cheapest package seen so far. Prices are integer strings
        // compared numerically, and the strict > keeps the first of equal prices:
        // "500","300","300" gives index 1. An empty list returns null; a non-numeric price throws
        // NumberFormatException.
        int max = -1;

        for (int i = 0; i < pkgList.size(); i++)
        {
            if (max == -1)
            {
                max = i;
            }
            else
            {
                if (Integer.valueOf(pkgList.get(max).getPackage_price()) > Integer.valueOf(pkgList.get(i).getPackage_price()))
                {
                    max = i;
                }
            }
        }

        if (max != -1 && max < pkgList.size())
        {
            return pkgList.get(max);
        }

        return null;
    }

    // 套餐中价格最低的下标
    public static int findMaxPricePackageIndex(List<Courepackage> pkgList)
    {
        // Same scan as findMaxPricePackage but returns the index, or -1 for an empty list; for
        // example "800","200","900" gives 1.
        int max = -1;
        for (int i = 0; i < pkgList.size(); i++)
        {
            if (max == -1)
            {
                max = i;
            }
            else
            {
                if (Integer.valueOf(pkgList.get(max).getPackage_price()) > Integer.valueOf(pkgList.get(i).getPackage_price()))
                {
                    max = i;
                }
            }
        }
        if (max != -1 && max < pkgList.size())
        {
            return max;
        }
        return -1;
    }

    // 最低价格，格式化为 ¥x.xx
    public static String formatPriceText(List<Courepackage> pkgList)
    {
        // temp starts at -1 as "none yet", so the first price always wins, then any smaller one.
        // Prices are cents: "1990" and "990" leave temp at 990, which becomes 9.9 and "¥9.9". An
        // empty list returns an empty string.
        int temp = -1;

        for (Courepackage info : pkgList)
        {
            if (temp == -1 || temp > Integer.valueOf(info.getPackage_price()))
            {
                temp = Integer.valueOf(info.getPackage_price());
            }
        }

        if (temp == -1)
        {
            return "";
        }
        else
        {
            String price = String.valueOf((AppConfig.roundTo2Decimals(temp / 100.0)));

            return "¥" + price;
        }
    }

    // 按原价比较，取该套餐的价格，格式化为 ¥x.xx
    public static String formatListPriceText(List<Courepackage> pkgList)
    {
        int temp = -1;

        // The package with the smallest list price is chosen, and its sale price, not its list
        // price, is formatted; ties keep the first. Example: (list 3000, price 2500) and (list
        // 2000, price 1800) give "¥18.0".
        int minListPrice = -1;

        for (Courepackage info : pkgList)
        {
            if (minListPrice == -1 || minListPrice > Integer.valueOf(info.getPackage_listprice()))
            {
                minListPrice = Integer.valueOf(info.getPackage_listprice());
                temp = Integer.valueOf(info.getPackage_price());
            }
        }

        if (temp == -1)
        {
            return "";
        }
        else
        {
            String price = String.valueOf((AppConfig.roundTo2Decimals(temp / 100.0)));

            return "¥" + price;
        }
    }

    /**
     * Stores the course without touching the buy label, unlike bindCourse.
     */
    public void setCourseDetails(Ans4Coursedetails courseDetails)
    {
        this.courseDetails = courseDetails;
    }

    /**
     * 去登录回调接口
     */
    @Override
    public void goLogin()
    {
        // Forwards the CourseBuyCallback request to the hosting view.
        view.goLogin();
    }

    @Override
    public Activity onGetContext()
    {
        // Returns the activity held in jjBaseContext, the same one the static accessors below
        // return.
        return this.jjBaseContext;
    }

    /**
     * These three static accessors all return the doer's jjBaseContext activity; the anonymous
     * listeners in init use them to reach it.
     */
    public static Activity getActivity(CourseBuyDoer courseBuyDoer)
    {
        return courseBuyDoer.jjBaseContext;
    }

    public static Activity getBuyActivity(CourseBuyDoer courseBuyDoer)
    {
        return courseBuyDoer.jjBaseContext;
    }

    public static Activity getServiceActivity(CourseBuyDoer courseBuyDoer)
    {
        return courseBuyDoer.jjBaseContext;
    }
}
