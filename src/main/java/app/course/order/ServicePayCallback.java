/*
 * Receives the service-pay answer requested from CourseOrderHandler.handleQueryBuyResult and opens
 * the payment screen for the owning handler's activity. A ServicePayResultBean with a payload
 * posts SesameOrdered, finishes the activity and starts OrderPayActivity. A missing payload, or
 * any other response type including null, shows the same failure toast.
 */
package app.course.order;

import android.content.Intent;

import com.galredex.pbook.activity.courseactivity.OrderPayActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.Ans4servicepay;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.classmanage.ServicePayResultBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import org.greenrobot.eventbus.EventBus;
import toast.ToastUtil;
public class ServicePayCallback implements INetinfo2Listener {
    private final CourseOrderHandler owner;
    /**
     * Course id taken from the purchase-status reply and passed on as the courseid extra.
     */
    private final String courseId;

    @Override
    public void onAfterNet(String url, Response res, NetErrorBean error, Object customObj) {
        if (res instanceof ServicePayResultBean) {
            Ans4servicepay ansData = ((ServicePayResultBean) res).getRlt_data();
            if (ansData != null) {
                EventBus.getDefault().post("SesameOrdered");
                owner.activity.finish();
                Intent intent = new Intent(owner.activity, OrderPayActivity.class);
                intent.putExtra("payid", ansData.getPay_id());
                intent.putExtra("payname", ansData.getActivityname());
                intent.putExtra("payvalue", ansData.getPay_value());
                intent.putExtra("courseid", courseId);
                // The sesame extra sets this launch apart from the coursepay launch in
                // CourseOrderHandler.
                intent.putExtra("sesame", "sesame");
                owner.activity.startActivity(intent);
            } else {
                ToastUtil.show(owner.activity, "获取支付信息失败");
            }

        } else {
            ToastUtil.show(owner.activity,"获取支付信息失败");
        }
    }

    public ServicePayCallback(CourseOrderHandler owner, String courseId) {
        this.owner = owner;
        this.courseId = courseId;
    }
}
