/*
 * Builds explicit intents for the app's screens and starts them from one shared context. Web pages
 * get a url extra, usually the AppConfig mobile base plus a path, and sometimes a marker extra
 * whose value repeats its key. Video and homework screens get a videoPath extra. Most methods pass
 * their intent to startIntent, which adapts the launch to the kind of context; openStepList
 * launches directly from the context it is given.
 */
package com.galredex.pbook.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.AppConfig;

import com.galredex.pbook.activity.courseactivity.homeworkpic.HomeworkVideoActivity;
import com.galredex.pbook.activity.courseactivity.homeworkvideo.VideoPlayActivity;
import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.activity.WebViewActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskCompleteEditActivity;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskPublishEditActivity;
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.UploadVideoActivity;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;

/**
 * Description : intent管理类.
 */

public class HFXIntent {
    /**
     * Context used to launch every screen except the step list; the no-argument constructor leaves
     * it null, so it must be set before any open or play method is called.
     */
    public Context context;
    // 启动后是否结束当前activity, 默认为false
    public boolean finishAfterLaunch = false;


    public HFXIntent() {
    }

    public HFXIntent(Context context){
        // Keeps the current activity open after a launch unless the two-argument constructor says
        // otherwise.
        this(context, false);
    }

    public HFXIntent(Context context, boolean finishAfterLaunch){
        this.context = context;
        this.finishAfterLaunch = finishAfterLaunch;
    }

    /**
     * 打开隐私政策链接
     */
    public void openPrivacyPage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        // The page address travels in the url extra; the second extra is only a marker, with a
        // value equal to its key.
        intent.putExtra("url", AppConfig.getMobileUrl() +"/html/other/privacy.html");
        intent.putExtra("INTENT_SHARING_POLICY", "INTENT_SHARING_POLICY");
        startIntent(intent);
    }

    /**
     * 打开客户信息页面
     */
    public void openCustomerInfoPage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getMobileUrl() +"/html/other/custinfo.html");
        startIntent(intent);
    }

    /**
     * 打开ICP备案信息页面
     */
    public void openIcpPage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", "https://beian.miit.gov.cn/");
        intent.putExtra("INTENT_ICP", "INTENT_ICP");
        startIntent(intent);
    }

    /**
     * 打开SDK数据共享清单
     */
    public void openSdkDataSharingPage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getMobileUrl() +"/html/other/sdkDataSharingChecklist.html");
        startIntent(intent);
    }

    /**
     * 打开用户协议
     */
    public void openUserProtocolPage() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", AppConfig.getMobileUrl() +"/mobile/userprotocol.do");
        intent.putExtra("INTENT_SHARINGXIEYI", "INTENT_SHARINGXIEYI");
        startIntent(intent);
    }

    /**
     * 启动通用的Activity
     */
    public final void startIntent(Intent intent) {
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an
        // Activity, such as the application context, because there is no current task to add it
        // to; without the flag such a launch is refused.
        boolean actFlag = context instanceof Activity;
        if (!actFlag) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // Finishing happens only when the context really is an Activity, so a non-Activity context
        // with finishAfterLaunch set just launches.
        if (finishAfterLaunch && actFlag) {
            ((Activity) context).finish();
        }
    }

    /**
     * Uses the _context parameter rather than the field and calls startActivity itself, so neither
     * the NEW_TASK flag nor finishAfterLaunch applies here; _context therefore needs to be an
     * Activity.
     */
    public void openStepList(Context _context, String courseid, String coursename, String lessonid, String periodname, String periodid){
        Intent intent = new Intent(_context, StepListActivity.class);
        Intent2SteplistBean data = new Intent2SteplistBean();
        data.courseid = courseid;
        data.lessonid = lessonid;
        data.periodname = periodname;
        data.coursename = coursename;
        data.periodid = periodid;

        // All five values reach the step list as one bean under the shared gecIntentKey extra.
        intent.putExtra(IGxtConstants.gecIntentKey, data);
        _context.startActivity(intent);
    }

    /**
     * 播放视频
     *
     * @param video:视频路径
     */
    public void playVideo(String video) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("videoPath", video);
        //传递标记，只播放视频，不需要别的功能
        intent.putExtra("onlyPlay", true);
        startIntent(intent);
    }

    /**
     * 跳转到对应类型的作业页面
     *
     * @param homeworkType:作业类型
     * @param localVideoFilePath:加载页面同时播放的视频
     */
    public void openHomeworkByType(String homeworkType, String localVideoFilePath) {
        // Each known type code picks a screen and passes the same videoPath extra; for example
        // "003" opens UploadVideoActivity. Calling equals on the literal means null is handled
        // like any unknown code: no branch matches and nothing is launched.
        Intent intent = new Intent();
        if ("001".equals(homeworkType)) {
            intent.setClass(context, HomeworkVideoActivity.class);
            intent.putExtra("videoPath", localVideoFilePath);
            startIntent(intent);
        } else if ("002".equals(homeworkType)) {
            intent.setClass(context, TaskCompleteEditActivity.class);
            intent.putExtra("videoPath", localVideoFilePath);
            startIntent(intent);
        } else if ("003".equals(homeworkType)) {
            intent.setClass(context, UploadVideoActivity.class);
            intent.putExtra("videoPath", localVideoFilePath);
            startIntent(intent);
        } else if ("004".equals(homeworkType)) {
            intent.setClass(context, TaskPublishEditActivity.class);
            intent.putExtra("videoPath", localVideoFilePath);
            startIntent(intent);
        }
    }
}
