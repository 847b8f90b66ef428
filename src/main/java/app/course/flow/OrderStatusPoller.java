package app.course.flow;

import com.galredex.pbook.activity.specol.CourseOrderChecker;

/**
 * For the course detail screens: after the user was sent to log in or pay (pendingQuery), asks
 * once on return whether the course order is paid (CourseOrderChecker) and then tells the
 * listener.
 */
public class OrderStatusPoller {

    public interface OrderStatusListener {
        void onOrderPaid();

        /** The course whose order is asked about. */
        String getSpecolId();
    }

    public boolean pendingQuery = false;

    private final CourseOrderChecker checker;

    public OrderStatusPoller(final OrderStatusListener listener) {
        checker = new CourseOrderChecker(new CourseOrderChecker.OrderStatusListener() {
            @Override
            public void onOrderPaid() {
                listener.onOrderPaid();
            }

            @Override
            public String getCourseId() {
                return listener.getSpecolId();
            }
        });
    }

    public void checkPendingQuery() {
        if (pendingQuery) {
            pendingQuery = false;
            checker.queryOrderStatus();
        }
    }
}
