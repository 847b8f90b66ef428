/*
 * Listener contract through which course detail code reads a course's id, title, name, teacher,
 * price, type and package from its screen. The same contract pushes back study progress, avatar
 * URL, price and description, and exposes the screen's layouts, text, image and input views for
 * direct use.
 */
package app.course.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.controller.util.IBaseListener;

public interface CourseView extends IBaseListener {

    String getCourseId();

    String getCourseTitle();

    String getCourseName();

    String getTeacherName();

    double getPrice();

    String getCourseType();

    void setStudyProgress(Integer schedule);

    Courepackage getCoursePackage();

    void setAvatarUrl(String avatarurl);

    void setPrice(double price);

    void setDescription(String description);

    RelativeLayout getRootLayout();
    RelativeLayout getContentLayout();
    RelativeLayout getBottomLayout();
    RelativeLayout getHeaderLayout();

    TextView getStatusView();

    ImageView getCoverImage();

    ImageView getIconImage();

    TextView getTitleView();

    TextView getTagView();

    TextView getDurationView();

    TextView getCountView();

    TextView getPriceView();

    TextView getDescView();

    TextView getSubtitleView();

    TextView getLevelView();

    TextView getTimeView();

    TextView getDateView();

    EditText getInputEdit();

    TextView getRatingView();
    /**
     * Looks up any view by resource id, for views the typed getters above do not cover.
     */
    View onFindViewById(int layoutId);
}
