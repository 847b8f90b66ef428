package app.course.detail;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.coursedetails.CoursedetailsSureDialogAcitivy;
import com.galredex.pbook.bean.course.Ans4Coursedetails;

import login.LoginNavigator;
import app.user.GxtCacheHelper;

/**
 * The buy button of a course's detail page: sends a user who is not logged in to log in,
 * otherwise opens the package choice (CoursedetailsSureDialogAcitivy) for the course.
 */
public class CouponHelper {

    public static final int REQUEST_BUY = 20;

    private final CourseBuyCallback callback;

    public CouponHelper(CourseBuyCallback callback) {
        this.callback = callback;
    }

    public void show(Ans4Coursedetails courseDetails) {
        Activity activity = callback.onGetContext();
        if (GxtCacheHelper.getLoginInfo() == null) {
            callback.goLogin();
            LoginNavigator.toLogin(activity);
            return;
        }
        Intent intent = new Intent(activity, CoursedetailsSureDialogAcitivy.class);
        intent.putExtra(CoursedetailsSureDialogAcitivy.INTENT_ENTRY_KEY, courseDetails);
        activity.startActivityForResult(intent, REQUEST_BUY);
    }
}
