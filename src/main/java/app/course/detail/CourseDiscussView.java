/*
 * Provides the title-bar buttons, a message display and the paper details that CourseShareDoer
 * uses for back, discussion and sharing.
 */
package app.course.detail;

import android.widget.ImageView;

import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.controller.util.IBaseListener;

public interface CourseDiscussView extends IBaseListener
{
    public ImageView getBackButton();

    public ImageView getCollectButton();

    public ImageView getShareButton();

    public void showTitle(String title);

    public Ans4Coursedetails getPaperDetails();
}
