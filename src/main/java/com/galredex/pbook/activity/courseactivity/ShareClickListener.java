/*
 * Opens the share panel for QQ, QZone, WeChat and WeChat Moments with one of two payloads, picked
 * by the constructor used: a repeat-read step's title, step name and picture, or a course's name,
 * share text, description page link and picture.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Share button of the course detail: shares the course and its description page. */
class ShareClickListener implements View.OnClickListener {
    private final CoursedetailsActivity activity;
    /**
     * Only the repeat-read constructor sets this, and its being non-null selects that payload in
     * onClick.
     */
    private RepeatreadActivity repeatreadActivity;

    ShareClickListener(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    /** Share button of a repeat-read step: shares the step's title and picture. */
    ShareClickListener(RepeatreadActivity repeatreadActivity, String stepId, String courseId) {
        this.activity = null;
        this.repeatreadActivity = repeatreadActivity;
    }

    @Override
    public void onClick(View v) {
        // Checked first because activity is null on this path.
        if (repeatreadActivity != null) {
            new ShareAction(repeatreadActivity)
                    .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                    .withTitle(repeatreadActivity.shareTitle)
                    .withText(repeatreadActivity.stepInfo.getStep_name())
                    .withMedia(repeatreadActivity.shareImage)
                    .open();
            return;
        }
        // The course detail may not have loaded yet; without it there is nothing to share, so the
        // tap does nothing.
        if (activity.detailResponse == null || activity.detailResponse.getRlt_data() == null) {
            return;
        }
        String title = activity.detailResponse.getRlt_data().getCourse_name();
        new ShareAction(activity)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .withText(activity.shareText)
                .withTitle(title)
                .withTargetUrl(activity.detailResponse.getRlt_data().getCourse_desc_url())
                .withMedia(activity.shareImage)
                .open();
    }
}
