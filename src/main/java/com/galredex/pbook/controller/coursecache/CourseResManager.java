/*
 * Manages caching of course resources one period at a time. Each period's download state is kept
 * in statusStore, PeriodCacheLoader does the downloading, and every change is announced as a
 * broadcast carrying the period id. A start goes through promptOrStartDownload, which shows a
 * one-time hint activity first, and then through startDownload, which queues the period if a
 * different one is stored as downloading. Loader callbacks update the stored state and percent.
 * Completion or failure then pulls the next period through startNextDownload.
 */
package com.galredex.pbook.controller.coursecache;

import android.content.Context;
import android.content.Intent;

import app.analytics.CourseResCacheDao;
import app.analytics.PeriodResStatusDao;
import app.course.download.NetworkDownloadController;
import app.course.download.PeriodDownloadCallback;
import app.user.AppPaths;
import app.user.CacheUtils;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;
import app.util2.StringUtil;

import com.galredex.pbook.activity.courseactivity.CourseResDialogActivity;
import com.galredex.pbook.bean.LessonResCacheBean;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.dbbean.CourseResCacheBean;
import com.galredex.pbook.bean.dbbean.PeriodResStatusBean;
import com.galredex.pbook.entity.LoginBackVo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;
import java.io.File;

/**
 * 课程资源缓存管理器，负责管理课程资源的缓存，包括缓存的创建、更新、删除等
 */

public class CourseResManager implements PeriodDownloadCallback,
        PeriodCacheLoader.PeriodListener  {

    /**
     * Built with this manager as its callback; startScheduler and stopScheduler forward to it.
     */
    public NetworkDownloadController downloadScheduler;
    public PeriodResStatusDao statusStore;//步骤级目录表
    /**
     * Does the per-period downloads and reports back through the PeriodListener methods below.
     */
    public PeriodCacheLoader downloader;
    public CourseResCacheDao progressTracker;//单个资源状态表

    /**
     * Intent actions for the broadcasts. Those sent here go through sendActionBroadcast, with the
     * period id under EXTRA_LESSON_ID.
     */
    public static final String ACTION_COURSERES_DO = "com.galredex.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO";
    public static final String ACTION_34G_CONTINUE = "com.galredex.pbook.intent.action.courseres.34G_CONTINUE";
    public static final String ACTION_DO_DOWNLOADING = "com.galredex.pbook.intent.action.courseres.DODOWNLOADING";//开始缓存
    public static final String ACTION_DOWNLOADING = "com.galredex.pbook.intent.action.courseres.DOWNLOADING";//正在缓存
    public static final String ACTION_DOWNLOAD_WAIT = "com.galredex.pbook.intent.action.courseres.DOWNLOADWAIT";//等待缓存
    public static final String ACTION_DOWNLOAD_FINISH = "com.galredex.pbook.intent.action.courseres.DOWNLOADFINISH";//缓存完成
    public static final String ACTION_DOWNLOAD_PAUSE = "com.galredex.pbook.intent.action.courseres.DOWNLOADPAUSE";//缓存暂停
    public static final String ACTION_NET_DOWNLOAD_PAUSE = "com.galredex.pbook.intent.action.courseres.NET_DOWNLOADPAUSE";//缓存暂停
    public static final String ACTION_DOWNLOAD_REMOVE = "com.galredex.pbook.intent.action.courseres.DOWNLOADREMOVE";//缓存删除
    public static final String ACTION_DOWNLOAD_PERCENT_REFRESH = "com.galredex.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH";//百分比变化
    public static final String ACTION_FINISH_REFRESH_CATALOG = "com.galredex.pbook.intent.action.courseres.FINISH_REFRESHCATALOG";//目录更新完成刷新
    public static final String ACTION_FAILURE_REFRESH_CATALOG = "com.galredex.pbook.intent.action.courseres.FAILURE_REFRESHCATALOG";//目录更新失败刷新
    public static final String ACTION_34G_ON_CLICK = "com.galredex.pbook.intent.action.courseres.34GONCLICK";

    /**
     * Values stored as a period's downloadstate. getDownloadState also returns STATE_ERROR when no
     * row exists, so a missing row and a failed period read the same.
     */
    public static final int STATE_FINISHED = 1;//完成
    public static final int STATE_PAUSED = 2;//暂停
    public static final int STATE_DOWNLOADING = 3;//下载中
    public static final int STATE_WAITING = 4;//等待
    public static final int STATE_CODE_6 = 6;
    public static final int STATE_CODE_7 = 7;
    public static final int STATE_ERROR = 10;//错误
    public static final int STATE_CODE_8 = 8;
    public static final int STATE_CODE_9 = 9;

    public static final String EXTRA_LESSON_OBJ = "KEY_LESSON_OBJ";
    public static final String EXTRA_LESSON_ID = "KEY_LESSONID";

    public Context context;

    public CourseResManager(Context context) {
        this.context = context;
        this.downloadScheduler = new NetworkDownloadController(this);
        this.statusStore = new PeriodResStatusDao();
        this.downloader = new PeriodCacheLoader(this);
        this.progressTracker = new CourseResCacheDao();
    }

    /**
     * Scans the cached lesson map in its iteration order and returns the first lesson whose
     * restate equals state. It returns null when the cache or its map is missing or empty. If
     * several lessons match, which one comes back depends on the map's order.
     */
    public static Lessonlistinfo findLessonByState(int state) {
        Lessonlistinfo lesson = null;

        LessonResCacheBean lessonResCacheBean = GxtCacheHelper.getLessonResCache();

        if (lessonResCacheBean != null && lessonResCacheBean.reslists != null && lessonResCacheBean.reslists.size() > 0) {
            for (Map.Entry<String, Lessonlistinfo> e : lessonResCacheBean.reslists.entrySet()) {
                if (e.getValue().getRestate() == state) {
                    lesson = e.getValue();
                    break;
                }
            }

        }
        return lesson;
    }

    /**
     * 课程资源下载失败
     *
     * @param period 步骤
     */
    @Override
    public void onStepListFailed(Periodlistinfo period) {
        // The period is marked as errored but announced with the remove action. The error dialog
        // then opens, and the next queued period is started. FLAG_ACTIVITY_NEW_TASK lets
        // startActivity work from a context that is not an Activity.
        statusStore.updateStatusById(period.getPeriod_id(), CourseResManager.STATE_ERROR);//错误状态

        sendActionBroadcast(CourseResManager.ACTION_DOWNLOAD_REMOVE, period.getPeriod_id());

        Intent i = new Intent(context, CourseResDialogActivity.class);
        i.putExtra("KEY_ISBACKGROUND", "TYPE_DOWNERROR");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        startNextDownload();
    }

    @Override
    public void onResourceSaved(CourseResCacheBean detail) {
        // The row is used without a null check, so a status row must already exist for the
        // resource's period.
        PeriodResStatusBean periodResStatusBean = statusStore.findByPeriodId(detail.periodid);
        periodResStatusBean.lastupdatetime = StringUtil.formatDate(new Date());
        // Progress is downloaded/total, cut down to two places, then times 100, so only a full
        // download stores 100. For example, 2 of 3 gives 0.666…, then 0.66, then 66. With a total
        // of 0 the stored percent is left as it was.
        int totalcount = progressTracker.countByPeriodId(detail.periodid);//总数
        int perioddetailcount = progressTracker.countDownloadedByPeriodId(detail.periodid);//已下载数
        if (totalcount != 0) {
            // Adding 0.00 makes the division floating point. Integer division would give 0 for any
            // partial count.
            String dccp = Double.toString(perioddetailcount / (totalcount + 0.00));//完成百分比
            BigDecimal bd1 = new BigDecimal(dccp);
            BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_DOWN);
            dccp = bd2.toPlainString();//完成百分比
            periodResStatusBean.downloadpercent = bd2.multiply(new BigDecimal(100)).intValue();//百分比
        }
        // Saved even when the total is 0, so lastupdatetime still advances.
        statusStore.save(periodResStatusBean);
        sendActionBroadcast(CourseResManager.ACTION_DOWNLOAD_PERCENT_REFRESH, detail.periodid);
    }

    /**
     * 课程资源下载完成
     *
     * @param periodlistinfo  步骤
     */
    @Override
    public void onPeriodComplete(Periodlistinfo periodlistinfo) {
        //步骤缓存完成
        statusStore.updateStatusById(periodlistinfo.getPeriod_id(), CourseResManager.STATE_FINISHED);

        // The state is already finished, but the percent is still recomputed from the counts. A
        // period whose resources are not all counted as downloaded can therefore be finished below
        // 100.
        PeriodResStatusBean periodResStatusBean = statusStore.findByPeriodId(periodlistinfo.getPeriod_id());

        int totalcount = progressTracker.countByPeriodId(periodlistinfo.getPeriod_id());//总数
        int downloadedcount = progressTracker.countDownloadedByPeriodId(periodlistinfo.getPeriod_id());//已下载数
        if (totalcount != 0) {
            String dccp = Double.toString(downloadedcount / (totalcount + 0.00));//完成百分比
            BigDecimal bd1 = new BigDecimal(dccp);
            BigDecimal bd2 = bd1.setScale(2, BigDecimal.ROUND_DOWN);
            dccp = bd2.toPlainString();//完成百分比
            periodResStatusBean.downloadpercent = bd2.multiply(new BigDecimal(100)).intValue();//百分比
        }
        statusStore.save(periodResStatusBean);

        // Finish is broadcast before startNextDownload runs, so listeners see it ahead of any
        // broadcast for the next period.
        sendActionBroadcast(CourseResManager.ACTION_DOWNLOAD_FINISH, periodlistinfo.getPeriod_id());
        startNextDownload();
    }

    /**
     * 内存不足
     *
     * @param period 步骤
     */

    @Override
    public void onLowStorage(Periodlistinfo period) {
        // Deletes the period's status row instead of marking it. Unlike the other end-of-download
        // callbacks, it does not start the next queued period.
        statusStore.deleteByPeriodId(period.getPeriod_id());
        Intent i = new Intent(context, CourseResDialogActivity.class);
        i.putExtra("KEY_ISBACKGROUND", "TYPE_SMALLMEM");
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }

    /**
     * 在下载队列中启动下一个下载任务
     */
    public final void startNextDownload() {
        // Only the id, course id, course name and period name are copied into a fresh
        // Periodlistinfo; other fields keep their defaults. A null result starts nothing, which
        // ends the chain of downloads.
        PeriodResStatusBean firstWaitPeriod = statusStore.findEarliestCompleted();
        if (firstWaitPeriod != null) {
            Periodlistinfo period = new Periodlistinfo();
            period.setPeriod_id(firstWaitPeriod.periodid);
            period.coursename = firstWaitPeriod.coursename;
            period.courseid = firstWaitPeriod.courseid;
            period.setPeriod_name(firstWaitPeriod.perioidname);
            promptOrStartDownload(period);
        }
    }


    /**
     * 开始下载
     * @param period  步骤资源
     */
    public void startDownload(Periodlistinfo period) {
        // Returns after queueing when a different period is downloading. Starting the same period
        // again falls through and restarts it.
        if (queueIfBusy(period)) return;
        // State is stored and broadcast before the loader starts, so later queueIfBusy calls
        // already see this period as busy.
        statusStore.updateStatusById(period.getPeriod_id(), CourseResManager.STATE_DOWNLOADING);
        sendActionBroadcast(CourseResManager.ACTION_DOWNLOADING, period.getPeriod_id());
        downloader.startPeriod(period);

    }

    /**
     *  若有其他步骤正在下载，则将该步骤加入等待
     * @param period 步骤资源
     * @return TRUE|FALSE
     */
    public final boolean queueIfBusy(Periodlistinfo period) {
        PeriodResStatusBean downloading =
                statusStore.findByDownloadState(CourseResManager.STATE_DOWNLOADING);//判断是否有下载任务进行中
        if (downloading != null && !downloading.periodid.equals(period.getPeriod_id())) {//是否正在下载同一条数据
            queueDownload(period);
            return true;
        }
        return false;
    }

    /**
     * 启动时删除未完成的下载
     */
    public void recoverDownloadingOnStart() {
        // A row still marked downloading at startup is treated as interrupted. Its folder under
        // COURSE_RES_PATH/courseid/periodid/ is deleted together with its status row and resource
        // rows, so that period must be downloaded again from the start. One such row is handled
        // per call, and any exception is swallowed.
        try {
            PeriodResStatusBean downloading =
                    statusStore.findByDownloadState(CourseResManager.STATE_DOWNLOADING);//判断是否有下载任务进行中
            if (downloading != null) {
                String des = AppPaths.COURSE_RES_PATH + downloading.courseid + File.separator + downloading.periodid + File.separator;//该步骤的缓存目录
                CacheUtils.deleteDirectory(des);
                statusStore.deleteByPeriodId(downloading.periodid);
                progressTracker.deleteByPeriodId(downloading.periodid, 1);// 删除单个资源记录

                CommonUtils.logVerbose("GXT", "启动时成功检测删除 " + downloading.periodid);
            }

        } catch (Exception e) {
        }
    }

    /**
     * 引导用户选择步骤的业务操作
     *
     * @param period 步骤
     */

    public final void promptOrStartDownload(Periodlistinfo period) {
        // The login info is used directly, so a logged-in user is required.
        LoginBackVo loginBackVo = GxtCacheHelper.getLoginInfo();//用户信息
        // The hint appears once per customer: the flag is set before the dialog opens. On that
        // first pass the period goes to the hint activity as KEY_FRONTITEM and no download is
        // started here.
        if (GxtCacheHelper.hasCourseResHint(loginBackVo.getCustomer_id(), "default")) {
            startDownload(period);
        } else {
            GxtCacheHelper.markCourseResHint(loginBackVo.getCustomer_id(), "default");
            Intent i = new Intent(context, CourseResDialogActivity.class);
            i.putExtra("KEY_ISBACKGROUND", "TYPE_DOWNHINT");
            i.putExtra("KEY_FRONTITEM", period);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }

    /**
     * 下载状态更新
     *
     * @param period 步骤
     */

    public void updateDownloadState(Periodlistinfo period) {
        boolean hasPeriod = hasPeriodStatus(period.getPeriod_id());//判断步骤级目录表
        // isDownloading comes from the lesson cache through hasDownloading, not from statusStore.
        boolean isDownloading = hasDownloading();//有下载任务进行中
        int periodState = getDownloadState(period.getPeriod_id());//获取当前状态
        // The flag joins three facts: whether a row exists, whether a download is running and,
        // when both hold, the stored state. For example, a row, a running download and state 4
        // give "114", which pauses. A row with nothing running gives "1-1", which prompts or
        // starts. Combinations not listed, such as "111", "113" or "1110", do nothing.
        String stateFlag;
        if (hasPeriod) {
            stateFlag = "1" + (isDownloading ? "1" + periodState : "-1");
        } else {
            stateFlag = "-1" + (isDownloading ? "1" : "-1");
        }

        switch (stateFlag) {
            case "1-1":// 没有下载任务，有数据的情况，开始下载
            case "-1-1": //没有下载任务，没数据的情况，开始下载
                promptOrStartDownload(period);
                break;
            case "-11": //没数据且有下载任务进行中，变为等待状态
            case "112"://暂停中的点击直接变为等待状态
            case "116"://状态为6且有下载任务进行中，变为等待状态
                queueDownload(period);
                break;
            case "114"://等待中的点击变为暂停
                pauseDownload(period);
                break;
        }
    }

    public final void pauseDownload(Periodlistinfo periodlistinfo) {
        // Only the stored state and a broadcast change here; the loader is not cancelled.
        statusStore.updateStatusById(periodlistinfo.getPeriod_id(), CourseResManager.STATE_PAUSED);//暂停状态
        sendActionBroadcast(CourseResManager.ACTION_DOWNLOAD_PAUSE, periodlistinfo.getPeriod_id());
    }

    public final void queueDownload(Periodlistinfo periodlistinfo) {

        // The next queued period starts only when the download controller reports no active task.
        statusStore.updateStatus(periodlistinfo, CourseResManager.STATE_WAITING);
        sendActionBroadcast(CourseResManager.ACTION_DOWNLOAD_WAIT, periodlistinfo.getPeriod_id());
        if (!hasActiveDownloadTask()) startNextDownload();

    }


    /**
     * 获取步骤下载状态
     *
     * @param period 步骤ID
     * @return STATE_ERROR ： 无记录  STATE_FINISHED ： 完成  STATE_PAUSED :  暂停  STATE_DOWNLOADING  ：下载中  STATE_WAITING ： 等待
     */
    public final int getDownloadState(String period) {
        PeriodResStatusBean periodDownload = statusStore.findByPeriodId(period);
        if (periodDownload == null) return STATE_ERROR;
        return periodDownload.downloadstate;
    }

    /**
     * 判断步骤级目录表
     *
     * @return TRUE|FALSE
     */
    public final boolean hasPeriodStatus(String period) {
        return statusStore.findByPeriodId(period) != null;
    }

    /**
     * 判断课程资源缓存中是否有正在下载的课时
     *
     * @return TRUE|FALSE
     */
    public final boolean hasDownloading() {

        // The answer comes from findLessonByState(3) on the lesson cache, where 3 is the
        // STATE_DOWNLOADING value.
        statusStore.loadAll();
        return findLessonByState(3) != null;
    }

    /**
     * 判断下载控制器中是否有正在下载的任务
     *
     * @return TRUE|FALSE
     */
    public final boolean hasActiveDownloadTask() {
        return NetworkDownloadController.getPeriodById(STATE_DOWNLOADING) != null;
    }

    /**
     * 发送广播
     *
     * @param action 广播类型
     * @param id     步骤ID
     */
    public void sendActionBroadcast(String action, String id) {
        // The intent carries only the action and the id, with no target component or package.
        Intent intent = new Intent();
        intent.putExtra(CourseResManager.EXTRA_LESSON_ID, id);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    @Override
    public void onPeriodReady(Periodlistinfo period) {
        promptOrStartDownload(period);
    }

    @Override
    public void sendBroadcast(String action, String id) {
        sendActionBroadcast(action, id);
    }

    public void stopScheduler() {
        downloadScheduler.pauseOnNetworkChange();
    }

    /** 取消当前下载 */
    @Override
    public void onPause() {
        downloader.cancel();
    }

    public void startScheduler() {
        downloadScheduler.notifyPeriodReady();
    }
}
