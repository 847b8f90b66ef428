/*
 * Wires the title bar of a course discussion screen: back closes the activity, the discussion
 * button opens the linked paper or reports that none exists, and share sends a course link with a
 * fixed message. init clears paperId, so setPaperInfo must be called after init for the share link
 * to carry an id. The listeners read the fields only when tapped, through the static accessors.
 */
package app.course.detail;

import android.app.Activity;
import android.view.View;

import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.controller.util.BaseDoer;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.StringUtil;

public class CourseShareDoer extends BaseDoer
{

    public String paperId;

    public String courseName;

    public CourseDiscussView view;

    public CourseShareDoer(CourseDiscussView view)
    {
        super(view);

        this.view = view;
    }

    @Override
    public void init()
    {
        // Reset on every init; a later setPaperInfo supplies the id used in the share URL.
        paperId = "";
        view.getBackButton().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                CourseShareDoer.this.view.onGetContext().finish();
            }
        });

        // The button is set invisible but still gets a listener, which takes the paper id from
        // view.getPaperDetails, not from the paperId field.
        view.getCollectButton().setVisibility(View.INVISIBLE);

        view.getCollectButton().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (view.getPaperDetails() != null && view.getPaperDetails().getRlt_data() != null
                        && StringUtil.isNotEmpty(view.getPaperDetails().getRlt_data().getPaper_id()))
                {
                    CommonUtils.startActivity(getActivity(CourseShareDoer.this),
                            PaperDetailsActivity.class, view.getPaperDetails().getRlt_data()
                                    .getPaper_id()
                            );

                }
                else
                {

                    // Without a paper id the view shows "该课程暂无讨论。" (this course has no discussion
                    // yet).
                    view.showTitle("该课程暂无讨论。");
                }
            }
        });

        view.getShareButton().setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                // A null courseName is concatenated as "null"; the URL is the mobile base URL plus
                // "/mobile/course/show_", paperId and ".do?share=", leaving the share value empty.
                String title =
                        "我正在「绘分享」学习《"
                                + CourseShareDoer.getCourseName(CourseShareDoer.this) + "》";
                String msg = "快和宝贝来一起学习吧！";
                String url =
                        AppConfig.getMobileUrl() + "/mobile/course/show_"
                                + CourseShareDoer.getPaperId(CourseShareDoer.this)
                                + ".do?share=";

                CommonUtils.fileHelper.shareWithDefaultIcon(view.onGetContext(), title, msg, url, null);

            }
        });
    }

    public void setPaperInfo(String paperId, String courseName)
    {
        this.paperId = paperId;
        this.courseName = courseName;
    }

    /**
     * These static accessors give the listeners the activity and the current paperId and
     * courseName, read at click time.
     */
    public static Activity getActivity(CourseShareDoer courseShareDoer)
    {
        return courseShareDoer.jjBaseContext;
    }

    public static String getPaperId(CourseShareDoer courseShareDoer )
    {
        return courseShareDoer.paperId;
    }

    public static String getCourseName(CourseShareDoer courseShareDoer)
    {
        return courseShareDoer.courseName;
    }

}
