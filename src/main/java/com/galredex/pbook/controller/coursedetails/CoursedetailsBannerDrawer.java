/*
 * Feeds a course's three detail pictures into the special-column carousel. It adapts the course
 * page view to the BannerHost that the parent class asks for.
 */
package com.galredex.pbook.controller.coursedetails;

import android.app.Activity;
import android.widget.LinearLayout;

import com.galredex.pbook.activity.specol.SpecoldetailsBannerDrawer;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.widget.InsideViewPager;

import app.course.detail.CoursePagerView;

/**
 * The picture carousel of a course's detail page: the carousel of the special-column page
 * (SpecoldetailsBannerDrawer) on the course's detail pictures.
 */
public class CoursedetailsBannerDrawer extends SpecoldetailsBannerDrawer {

    public CoursedetailsBannerDrawer(final CoursePagerView view) {
        // Each BannerHost method asks the view at call time, so the parent always gets the view's
        // current pager, indicator layout and activity.
        super(new BannerHost() {
            @Override
            public InsideViewPager getViewPager() {
                return view.getViewPager();
            }

            @Override
            public LinearLayout getIndicatorContainer() {
                return view.getIndicatorLayout();
            }

            @Override
            public Activity onGetContext() {
                return view.onGetContext();
            }
        });
    }

    public void showBanner(Ans4Coursedetails details) {
        // Adds pic, pic2 and pic3 in that order, then rebuilds the views once. details and its
        // rlt_data must be non-null, or this throws NullPointerException.
        addBanner(details.getRlt_data().getCourse_detail_pic());
        addBanner(details.getRlt_data().getCourse_detail_pic2());
        addBanner(details.getRlt_data().getCourse_detail_pic3());
        rebuildViews();
    }
}
