package app.mvp.view;

import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.classmanage.PlanOrderInfo;
import com.galredex.pbook.bean.classmanage.SearchClassResultBean;
import com.galredex.pbook.bean.course.scholarship.MyscholarshipDataBean;

import app.view.BaseView;

/**
 * View contract for confirming the purchase of a plan (PurchasePlanConfirmationActivity): the
 * class, the scholarship balance, the order status and the payment info.
 */
public interface CourseOrderView extends BaseView {
    void onClassInfoLoaded(SearchClassResultBean responseinfo);

    void onCourseError(String rltMsg);

    void onScholarshipInfoLoaded(MyscholarshipDataBean rltData);

    void onScholarshipError(String rltMsg);

    void onPayInfoLoaded(Ans4servicepay ans4servicepay);

    void onOrderError(String rltMsg);

    void onVipError(String rltMsg);

    void onPlanOrderStatus(PlanOrderInfo info);
}
