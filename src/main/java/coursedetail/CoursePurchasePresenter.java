/*
 * Reads the activity, the course detail and the chosen package from the callback and starts the
 * order confirmation screen for a result with request code 20. It passes the course id, picture,
 * name, fee type, package, renew status, show-lesson flag and VIP discount as extras; the
 * activity's onActivityResult later sees request code 20.
 */
package coursedetail;

import android.app.Activity;
import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.CourseordersureActivity;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.CoursedetailsRltData;

import app.course.detail.CourseBuyCallback;

/**
 * Places the order for the package chosen on the package choice: opens the order confirmation
 * (CourseordersureActivity) with the course and the package; its result 20 (paid) comes back.
 */
public class CoursePurchasePresenter {

    private final CourseBuyCallback callback;

    public CoursePurchasePresenter(CourseBuyCallback callback) {
        this.callback = callback;
    }

    /**
     * The course and package are used without a null check, so the callback must have both ready
     * when this runs.
     */
    public void init() {
        Activity activity = callback.onGetContext();
        CoursedetailsRltData course = callback.getCourseData();
        Courepackage coursePackage = callback.getSelectedPackage();
        Intent intent = new Intent(activity, CourseordersureActivity.class);
        intent.putExtra("courseid", course.getCourse_id());
        intent.putExtra("imgpic", course.getCourse_detail_pic());
        intent.putExtra("coursename", course.getCourse_name());
        intent.putExtra("feetype", course.getCourse_type());
        // The package travels as an extra object, so Courepackage has to be a Serializable or
        // Parcelable type for putExtra to accept it.
        intent.putExtra("packageinfo", coursePackage);
        intent.putExtra("renew_status", course.getRenew_status());
        intent.putExtra("showlesson", course.getShow_lesson());
        intent.putExtra("vipdiscount", course.getVip_discount());
        activity.startActivityForResult(intent, 20);
    }
}
