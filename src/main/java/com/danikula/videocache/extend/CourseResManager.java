/*
 * Drives per-lesson resource downloads. doLesson reads the lesson's stored record from UserSession
 * and picks download, wait, pause or remove. It saves the new restate and broadcasts an intent
 * carrying the lesson id. One PeriodResourceDoer does the fetching and calls back here: a finished
 * lesson starts the waiting lesson with the lowest pri, each finished step triggers a progress
 * broadcast, and catalog refresh walks catarefreshlist one lesson per callback. State is shared
 * only through the UserSession records and that list.
 */
package com.danikula.videocache.extend;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.galredex.pbook.bean.LessonResCacheBean;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.tools.UserSession;

import java.util.List;
import java.util.Map;

public class CourseResManager implements PeriodResourceDoer.IListener {

    public final static String IN_ACTION_COURSERES_DO = "com.galredex.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO";

    public final static String KEY_LESSONID = "KEY_LESSONID";// 课时ID
    public final static String KEY_LESSON_OBJ = "KEY_LESSON_OBJ";// 课程OBJ
    /**
     * 下载完成通知
     */
    public final static String OUT_ACTION_COURSERES_DOWNLOADFINISH = "com.galredex.pbook.intent.action.courseres.DOWNLOADFINISH";
    /**
     * 下载删除通知
     */
    public final static String OUT_ACTION_COURSERES_DOWNLOADREMOVE = "com.galredex.pbook.intent.action.courseres.DOWNLOADREMOVE";
    /**
     * 下载暂停通知
     */
    public final static String OUT_ACTION_COURSERES_DOWNLOADPAUSE = "com.galredex.pbook.intent.action.courseres.DOWNLOADPAUSE";
    /**
     * 下载等待通知
     */
    public final static String OUT_ACTION_COURSERES_DOWNLOADWAIT = "com.galredex.pbook.intent.action.courseres.DOWNLOADWAIT";
    /**
     * 下载中通知
     */
    public final static String OUT_ACTION_COURSERES_DOWNLOADING = "com.galredex.pbook.intent.action.courseres.DOWNLOADING";

    /**
     * 下载进度刷新通知
     */
    public final static String OUT_ACTION_COURSERES_DOWNLOADPERCENTREFRESH = "com.galredex.pbook.intent.action.courseres.DOWNLOADPERCENTREFRESH";


    /**
     * These values are stored in each record's restate and appended to "1" in doLesson to form the
     * case key.
     */
    public final static int STATE_UN_DOWNLOAD = 0;
    public final static int STATE_FINISH_DOWNLOAD = 1;
    public final static int STATE_PAUSE_DOWNLOAD = 2;
    public final static int STATE_DOWNLOADING = 3;
    public final static int STATE_WAIT_DOWNLOAD = 4;
    /**
     * 下载失败（无网络)
     */
    public final static int STATE_UNNET = 5;
    /**
     * 已经学习完成
     */
    public final static int STATE_FINISH_STUDY = 7;

    Context jjContext;
    /**
     * The constructor registers this manager as the doer's listener, so every download and refresh
     * callback arrives here.
     */
    PeriodResourceDoer doer = new PeriodResourceDoer();

    public CourseResManager(Context context) {
        jjContext = context;
        doer.initListener(this);
    }

    public void doLesson(Lessonlistinfo lessoninfo) {
        // A lesson counts as cached when any stored record exists for it, whatever its state.
        boolean iscachelesson = isCachedLesson(lessoninfo.getLesson_id());
        boolean isexistdowninglesson = isExistDowningOrPauselesson();
        int lessonstate = getLessonState(lessoninfo.getLesson_id());
        String stateString = null;
        if (iscachelesson) {
            // For example, a stored record in state 3 gives "13", which pauses it.
            stateString = "1" + lessonstate;
        } else {
            // An uncached lesson downloads at once ("-1-1") only when no other lesson is
            // downloading or paused; otherwise ("-11") it is queued as waiting.
            stateString = "-1" + (isexistdowninglesson ? "1" : "-1");
        }
        // States 1, 5 and 7, and any other unlisted value, match no case, so tapping such a lesson
        // does nothing.
        switch (stateString) {
            // 第一维：-1代表课时未缓存，1代表已缓存
            // 第二维：未缓存时，1代表有正在下载或暂停的课时，-1代表没有
            // 已缓存时为课时的下载状态
            case "-1-1":
                doDownload(lessoninfo);
                break;
            case "-11":
                doWait(lessoninfo);
                break;
            case "10":
                doDownload(lessoninfo);
                break;
            case "12":
                doDownload(lessoninfo);//继续下载
                break;
            case "13":
                doPause(lessoninfo);
                break;
            case "14":
                // Tapping a waiting lesson again deletes its record and drops it from the queue.
                doRemove(lessoninfo);
                break;
        }
    }

    /**
     * 正在下载中，如果此时点击暂停
     *
     * @param lessoninfo
     */
    private void doPause(Lessonlistinfo lessoninfo) {
        // Callers reach this only from state 3, so a stored record exists for o.
        doer.pause();
        Lessonlistinfo o = UserSession.getLessonRes(lessoninfo.getLesson_id());
        o.setRestate(STATE_PAUSE_DOWNLOAD);
        UserSession.saveLessonRes(o);
        sendBroadcast(OUT_ACTION_COURSERES_DOWNLOADPAUSE, lessoninfo.getLesson_id());
    }

    private void doRemove(Lessonlistinfo lessoninfo) {
        UserSession.removeLessonRes(lessoninfo.getLesson_id());
        sendBroadcast(OUT_ACTION_COURSERES_DOWNLOADREMOVE, lessoninfo.getLesson_id());
    }


    private void doWait(Lessonlistinfo lessoninfo) {
        Lessonlistinfo o = UserSession.getLessonRes(lessoninfo.getLesson_id());
        // Without a stored record, the passed-in object itself is saved as the lesson's record.
        if (o == null) {
            lessoninfo.setRestate(STATE_WAIT_DOWNLOAD);
            UserSession.saveLessonRes(lessoninfo);
        } else {
            o.setRestate(STATE_WAIT_DOWNLOAD);
            UserSession.saveLessonRes(o);
        }
        sendBroadcast(OUT_ACTION_COURSERES_DOWNLOADWAIT, lessoninfo.getLesson_id());
    }


    private void doDownload(Lessonlistinfo lessoninfo) {
        // The doer is started before the record is marked downloading, and the downloading
        // broadcast goes out last.
        doer.start(lessoninfo);
        Lessonlistinfo o = UserSession.getLessonRes(lessoninfo.getLesson_id());
        if (o == null) {
            lessoninfo.setRestate(STATE_DOWNLOADING);
            UserSession.saveLessonRes(lessoninfo);
        } else {
            o.setRestate(STATE_DOWNLOADING);
            UserSession.saveLessonRes(o);
        }
        sendBroadcast(OUT_ACTION_COURSERES_DOWNLOADING, lessoninfo.getLesson_id());
    }

    /**
     * The intent carries only an action and the lesson id under KEY_LESSONID; receivers filter on
     * the action.
     */
    public void sendBroadcast(String action, String lessonId) {
        Intent i = new Intent();
        i.putExtra(KEY_LESSONID, lessonId);
        i.setAction(action);
        jjContext.sendBroadcast(i);
    }

    private int getLessonState(String lesson_id) {
        Lessonlistinfo o = UserSession.getLessonRes(lesson_id);
        // No record means state 0, the same as a record saved with STATE_UN_DOWNLOAD.
        if (o == null)
            return STATE_UN_DOWNLOAD;
        return o.getRestate();
    }

    /**
     * 看是否有正在下载或暂停的课时
     *
     * @return
     */
    private boolean isExistDowningOrPauselesson() {
        LessonResCacheBean o = UserSession.getLessonResCache();
        if (o == null || o.reslists == null || o.reslists.size() <= 0) {
            return false;
        } else {
            for (Map.Entry<String, Lessonlistinfo> entry : o.reslists.entrySet()) {
                // Both paused and downloading count as busy, so a paused lesson still forces new
                // lessons into the waiting queue.
                if (entry.getValue().getRestate() == CourseResManager.STATE_PAUSE_DOWNLOAD || entry.getValue().getRestate() == CourseResManager.STATE_DOWNLOADING) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * 如果课程标记下载过，就完全不需要判断了
     *
     * @param lesson_id
     * @return
     */
    private boolean isCachedLesson(String lesson_id) {
        Lessonlistinfo o = UserSession.getLessonRes(lesson_id);
        return o != null;
    }

    public void removeLesson(Lessonlistinfo lessoninfo) {

    }

    @Override
    public void onCourseFinishDownload(String lessid) {
        Lessonlistinfo o = UserSession.getLessonRes(lessid);
        // This assumes the finished lesson still has a stored record.
        o.setRestate(CourseResManager.STATE_FINISH_DOWNLOAD);
        UserSession.saveLessonRes(o);
        sendBroadcast(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADFINISH, lessid);
        LessonResCacheBean lesson = UserSession.getLessonResCache();
        if (checkIsValid(lesson)) {
            // 找优先级值最小的等待中课时
            Lessonlistinfo tempq = null;
            // Among waiting records the smallest pri wins; for equal pri the first met in map
            // iteration order stays. For example, waiting pri 3 and 1 start the pri 1 lesson.
            for (Map.Entry<String, Lessonlistinfo> entry : lesson.reslists.entrySet()) {
                if (entry.getValue().getRestate() == CourseResManager.STATE_WAIT_DOWNLOAD) {
                    if (tempq == null) {
                        tempq = entry.getValue();
                    } else {
                        if (entry.getValue().getPri() < tempq.getPri()) {
                            tempq = entry.getValue();
                        }
                    }
                }
            }
            if (tempq != null) {
                doDownload(tempq);
            }
        }
    }

    @Override
    public void onStepFinishDownload(String lessonid) {
        sendBroadcast(CourseResManager.OUT_ACTION_COURSERES_DOWNLOADPERCENTREFRESH, lessonid);
    }

    /**
     * Holds the lessons being refreshed in order; each refreshCatalog call replaces it.
     */
    List<Lessonlistinfo> catarefreshlist;

    @Override
    public void onFinishRefreshOneCatalog(final String lessonid) {
        if (catarefreshlist != null) {
            int nextindex = -1;
            // Locates the lesson whose refresh just finished so that the next lesson in the list
            // can be refreshed.
            for (int i = 0; i < catarefreshlist.size(); i++) {
                if (catarefreshlist.get(i).getLesson_id().equals(lessonid)) {
                    nextindex = i + 1;
                    break;
                }
            }
            // If the id is not in the list, nextindex stays -1 and the walk stops.
            if (nextindex >= 0 && nextindex < catarefreshlist.size())
                doer.refreshCatalog(catarefreshlist.get(nextindex));
            // 都刷新完了
            if (nextindex == catarefreshlist.size()) {
                Log.i("GXT", "刷新无效列表完毕 " + doer.getDownloadPercentage());
            }
        }
    }


    boolean checkIsValid(LessonResCacheBean lessonres) {
        // Null, a null map or an empty map all count as having nothing to schedule.
        if (lessonres == null || lessonres.reslists == null || lessonres.reslists.size() <= 0) {
            return false;
        }
        return true;
    }

    public Lessonlistinfo refreshCatalog(List<Lessonlistinfo> catalist) {
        catarefreshlist = catalist;
        // The list must be non-empty, since only element 0 is started here; the rest follow
        // through onFinishRefreshOneCatalog. The return value is always null.
        doer.refreshCatalog(catalist.get(0));
        return null;
    }
}
