/*
 * Contract through which CourseBuyDoer, handed to CouponHelper, exposes login redirection, the
 * bound course data and the selected package.
 */
package app.course.detail;

import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.CoursedetailsRltData;
import com.galredex.pbook.controller.util.IBaseListener;

public interface CourseBuyCallback extends IBaseListener
{
    public void goLogin();

    public CoursedetailsRltData getCourseData();

    public Courepackage getSelectedPackage();
}
