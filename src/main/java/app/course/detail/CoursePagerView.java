/*
 * Exposes an indicator LinearLayout and an InsideViewPager for the code that drives a paged course
 * view.
 */
package app.course.detail;

import android.widget.LinearLayout;

import com.galredex.pbook.controller.util.IBaseListener;
import com.galredex.pbook.widget.InsideViewPager;

public interface CoursePagerView extends IBaseListener
{
    public LinearLayout getIndicatorLayout();

    public InsideViewPager getViewPager();
}
