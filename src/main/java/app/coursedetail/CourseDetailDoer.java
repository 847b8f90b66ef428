/*
 * Fills and wires the header of a course's period list from its host: init() hooks up back and
 * share, bindView() shows the course's name, subtitle and picture once they are known, and share()
 * sends the course name to another app.
 */
package app.coursedetail;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.controller.util.IBaseListener;

import app.util2.CommonUtils;

/**
 * The header of a course's period list (CourseDetaiListActivity): back, the course's picture,
 * name and subtitle, and sharing the course.
 */
public class CourseDetailDoer {

    public interface CourseDetailHost extends IBaseListener {
        String getCoursePic();

        String getCourseSubtitle();

        Ans4Periodlist getPeriodList();

        String getCourseId();

        String getCourseName();

        View findViewById2(int id);
    }

    private final CourseDetailHost host;

    public CourseDetailDoer(CourseDetailHost host) {
        this.host = host;
    }

    public void init() {
        // The back button may be missing from the layout; the share button is expected to be
        // there.
        View back = host.findViewById2(R.id.back);
        if (back != null) {
            back.setOnClickListener(v -> host.onGetContext().finish());
        }
        host.findViewById2(R.id.share).setOnClickListener(v -> share());
    }

    /** Shows the course once its periods are there; a trial shows no share button. */
    public void bindView(boolean tryMode) {
        // Each field is skipped when the layout has no view of that id.
        TextView name = (TextView) host.findViewById2(R.id.coursename);
        if (name != null) {
            name.setText(host.getCourseName());
        }
        TextView subtitle = (TextView) host.findViewById2(R.id.subtitle);
        if (subtitle != null) {
            subtitle.setText(host.getCourseSubtitle());
        }
        ImageView pic = (ImageView) host.findViewById2(R.id.img);
        // The picture is loaded only when the host has a url for it.
        if (pic != null && host.getCoursePic() != null) {
            CommonUtils.loadImageWithSizes(host.onGetContext(), pic, host.getCoursePic(), -1);
        }
        if (tryMode) {
            // INVISIBLE, not GONE, so the header keeps its layout.
            host.findViewById2(R.id.share).setVisibility(View.INVISIBLE);
        }
    }

    private void share() {
        // A plain-text send with the course name as its text, offered through a chooser titled
        // with the same name.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, host.getCourseName());
        host.onGetContext().startActivity(Intent.createChooser(send, host.getCourseName()));
    }
}
