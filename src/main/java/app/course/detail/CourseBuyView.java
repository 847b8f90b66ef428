/*
 * Implemented by the screen hosting the purchase bar: it supplies the bar's widgets and receives
 * goLogin when a guest taps.
 */
package app.course.detail;

import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.controller.util.IBaseListener;

public interface CourseBuyView extends IBaseListener
{

    public TextView getBuyButton();

    /**
     * 去登录回调接口
     */
    public void goLogin();

    public ImageView getCustomerServiceButton();

    public TextView getBuyTextView();
}
