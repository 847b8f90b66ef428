/*
 * Builds a download catalog for one lesson from three chained course API calls, then caches each
 * listed resource through the video cache proxy, one resource at a time. start reuses a catalog
 * saved in UserSession when checkCataloged accepts it. Otherwise it walks the periods, then the
 * steps of each period, then the models of each step, and turns each model into a
 * CourseResoursesBaseStep appended to reslist; refreshCatalog runs the same walk but stops once
 * the list is saved. Both the walk and the download loop advance only through callbacks that
 * re-enter the next method, and their progress lives in the shared cursor fields jjCurPeriodPos,
 * jjCurStepPos and jjCurResPos. Finished resources update their item, the list is saved back to
 * UserSession, IListener hears of step, course and catalog completion, and analyse logs
 * per-extension totals at the end.
 */
package com.danikula.videocache.extend;

import net.HttpClient;
import com.galredex.pbook.net.AbsNetResult;

import app.util2.ApiEndpoints;
import app.util2.StringUtil;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.EnhancedCacheServer;
import com.danikula.videocache.HttpProxyCacheServer;
import com.danikula.videocache.Preconditions;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Periodlist;
import com.galredex.pbook.bean.course.Ans4Steplist;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Periodlist;
import com.galredex.pbook.bean.course.Ask4Steplist;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PeriodResourceDoer {
    /**
     * Read once at construction from the application; doRescourseGen asks it whether each resource
     * URL is already cached and, if so, for that cache file's name and size.
     */
    EnhancedCacheServer jjCacheServer = ApplicationController.getInstance().getCacheServer();

    static String projectName = "com.galredex.pbook";
    static String fileSeparator = System.getProperty("file.separator");
    String TAG = PeriodResourceDoer.class.getSimpleName();
    /**
     * Directory on external storage where isFileExist looks up cache names. It is built once when
     * the class loads, from the platform separator, as the external storage root followed by
     * com.galredex.pbook and videocache.
     */
    public static File filedir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + fileSeparator + projectName + fileSeparator + "videocache" + fileSeparator);
    private Ask4Steplist request4steplist;
    private Ask4Periodlist request;
    /**
     * Period list from the last successful net4Periodlist. net4OnePeriodSteplist and
     * doRescourseGen index its list with jjCurPeriodPos, so it must be set before either of them
     * runs.
     */
    Ans4Periodlist response;
    /**
     * In continuedownload this selects between posting the period list again and re-entering the
     * resource walk.
     */
    boolean isCataloged = false;//是否已分析
    /**
     * Lesson being processed. start or refreshCatalog sets it, and every request builder and
     * listener notification reads it, so one of those entry points must run first.
     */
    Lessonlistinfo jjinfo;
    Ans4Stepmodel response4Stepmodel;

    Ans4Steplist response4steplist;
    /**
     * Timestamps used only in log lines: startime when a run begins, endtime when the catalog walk
     * ends, downloadendtime when all resources are done. netNum counts the API posts made in the
     * run.
     */
    long startime = 0;
    long endtime = 0;
    long downloadendtime = 0;
    int netNum = 0;
    /**
     * When true, net4OnePeriodSteplist saves the catalog and reports onFinishRefreshOneCatalog
     * instead of starting downloads.
     */
    boolean isOnlyRefreshCatlog = false;

    /**
     * load checks this before each request, and the cache listener checks it before acting on
     * progress; start and refreshCatalog clear it.
     */
    boolean jjIspause = false;//外部要求暂停

    /**
     * 刷新课程目录
     *
     * @param jjinfo
     */
    public void refreshCatalog(Lessonlistinfo jjinfo) {
        // Same setup as start, except that this always fetches the catalog from the network and
        // never reuses the saved one.
        Preconditions.checkNotNull(jjinfo);
        jjIspause = false;
        startime = System.currentTimeMillis();
        this.jjinfo = jjinfo;
        loginmodel = UserSession.getLoginInfo();
        // initParams resets isOnlyRefreshCatlog to false, which is why the flag is set only after
        // this call.
        initParams();
        isOnlyRefreshCatlog = true;
        net4Periodlist();
    }


    /**
     * Callbacks to the owner of this doer; each one receives the lesson id of jjinfo.
     * onCourseFinishDownload can be raised from downloadRes, downloadNextRes or finishdownload,
     * depending on where the walk ends.
     */
    interface IListener {
        void onStepFinishDownload(String lesson_id);

        void onCourseFinishDownload(String lesson_id);

        void onFinishRefreshOneCatalog(String lesson_id);//课程章节目录刷新完成
    }

    IListener iListener;

    /**
     * Without a listener, every notification in this class is skipped.
     */
    void initListener(IListener iListener) {
        this.iListener = iListener;
    }

    /**
     * Reports course completion for jjinfo, which start or refreshCatalog must already have set.
     */
    public void finishdownload() {
        if (iListener != null) {
            iListener.onCourseFinishDownload(jjinfo.getLesson_id());
        }
    }

    /**
     * The flag is set before the cancel, so a progress callback that arrives afterwards is ignored
     * by the cache listener; the cancel then stops the GET that load last started, if there is
     * one.
     */
    public void pause() {
        jjIspause = true;
        if (httphandler != null) {
            Log.i("GXT", "HTTP STATUS " + httphandler.getState());
            httphandler.cancel();
        }
    }

    /**
     * With isCataloged false this posts the period list request again; otherwise it re-enters
     * downloadOneRes at the current jjCurResPos, which is the item that was in progress when pause
     * ran.
     */
    public void continuedownload() {
        if (!isCataloged)
            net4Periodlist();
        else
            downloadOneRes();
    }

    public void start(Lessonlistinfo jjinfo) {
        Preconditions.checkNotNull(jjinfo);

        jjIspause = false;
        startime = System.currentTimeMillis();
        this.jjinfo = jjinfo;
        loginmodel = UserSession.getLoginInfo();
        initParams();
        Log.i(TAG, "获取目录中....");
        // A saved catalog that passes the check skips every API call; downloadRes then walks the
        // list that hasCataloged has just installed as reslist.
        if (!hasCataloged(jjinfo)) {
            net4Periodlist();
        } else {
            //从本地中获取到了目录--->没有进行sdcard校验
            downloadRes();
        }

    }

    /**
     * Puts the three cursors, the end timers, netNum, every request and response holder and the
     * refresh flag back to their start values, and gives reslist a fresh list, so each walk starts
     * without leftover items.
     */
    private void initParams() {
        jjCurPeriodPos = 0;
        jjCurResPos = 0;
        jjCurStepPos = 0;

        reslist = new ArrayList<>();
        endtime = 0;
        downloadendtime = 0;
        netNum = 0;

        //拉取周期列表
        request = null;
        response = null;

        //拉取step列表
        request4steplist = null;
        response4steplist = null;

        //拉取step的资源列表
        request4Stepmodel = null;
        response4Stepmodel = null;

        //标识位--是仅仅获取，不需要下载
        isOnlyRefreshCatlog = false;


    }

    /**
     * Looks up the lesson saved in UserSession by lesson id. A missing lesson, a null list and an
     * empty list all count as not cataloged; otherwise checkCataloged decides and, when it passes,
     * installs that list as reslist.
     */
    private boolean hasCataloged(Lessonlistinfo lessoninfo2) {
        Lessonlistinfo lessoninfo = UserSession.getLessonRes(lessoninfo2.getLesson_id());
        if (lessoninfo == null || lessoninfo.reslist == null || lessoninfo.reslist.size() <= 0) {
            return false;
        } else {
            //对目录进行校验
            return checkCataloged(lessoninfo.reslist);
        }


    }

    /**
     * 校验课程目录的合法性
     * 1.校验目录的正确性
     * 2.校验缓存文件是否存在
     *
     * @param reslist
     * @return
     */
    public static boolean checkIsvaildCataloged(List<CourseResoursesBaseStep> reslist) {
        // Returns false at the first item with a failing entry, checking url, audio, pic and
        // resources in that order; an empty list passes. Unlike checkCataloged, it also requires
        // each finished cache file to exist in filedir.
        for (CourseResoursesBaseStep courseResoursesBaseStep : reslist) {

            //校验model_url
            if (!checkIsvaildOneCatalog(courseResoursesBaseStep, 1))
                return false;

            //校验model_audio
            if (!checkIsvaildOneCatalog(courseResoursesBaseStep, 2))
                return false;

            //校验model_pic
            if (!checkIsvaildOneCatalog(courseResoursesBaseStep, 3))
                return false;

            //校验model_resources
            if (!checkIsvaildOneCatalog(courseResoursesBaseStep, 4))
                return false;
        }
        return true;
    }

    /**
     * 校验一个资源文件的目录
     *
     * @param courseResoursesBaseStep 一个课程中，某个period中的一个资源目录（一个资源目录包含(数量>=0):视频链接，音频链接，图片链接，资源链接）
     * @param flag                    1:model_url，2:model_audio，3:model_pic，4:model_resources
     * @return
     */
    private static boolean checkIsvaildOneCatalog(CourseResoursesBaseStep courseResoursesBaseStep, int flag) {
        // Flags 1 to 4 each pick one resource kind's URL, finished flag, cache name and length. A
        // flag outside that range matches no case and leaves isvalid true.
        boolean isvalid = true;
        switch (flag) {
            case 1://校验model_url
                isvalid = checkIsvalidCatalog2onerestype(courseResoursesBaseStep.model_url, courseResoursesBaseStep.isUrlFinsh, courseResoursesBaseStep.urlcachename, courseResoursesBaseStep.urllength);
                break;
            case 2://校验model_audio
                isvalid = checkIsvalidCatalog2onerestype(courseResoursesBaseStep.model_audio, courseResoursesBaseStep.isAudioFinsh, courseResoursesBaseStep.audiocachename, courseResoursesBaseStep.audiolength);
                break;
            case 3://校验model_pic
                isvalid = checkIsvalidCatalog2onerestype(courseResoursesBaseStep.model_pic, courseResoursesBaseStep.isPicFinsh, courseResoursesBaseStep.piccachename, courseResoursesBaseStep.piclength);
                break;
            case 4://校验model_resources
                isvalid = checkIsvalidCatalog2onerestype(courseResoursesBaseStep.model_resources, courseResoursesBaseStep.isResourseFinsh, courseResoursesBaseStep.resoursecachename, courseResoursesBaseStep.resourselength);
                break;
        }
        if (!isvalid) {
            Log.i("GXT", "校验失败");
        }
        return isvalid;
    }

    /**
     * 校验一个资源文件
     * 1.校验isfinish是否正确
     * 2.校验sdcard是否存在
     *
     * @param newcheckurl
     * @param isUrlFinsh
     * @param urlcachename
     * @param urllength
     * @return
     */
    private static boolean checkIsvalidCatalog2onerestype(String newcheckurl, boolean isUrlFinsh, String urlcachename, long urllength) {
        // An empty or mp4 URL must be marked finished, as doRescourseGen marks such entries
        // without downloading them. Any other URL passes while unfinished, since it is still to be
        // fetched. Once finished, it needs a non-empty cache name, a positive length and an
        // existing file. For example, a finished "a.mp3" entry with cache name "x.mp3" and length
        // 0 fails on the length.
        boolean isvalid = true;
        //校验目录的正确性
        if (StringUtil.isEmpty(newcheckurl) || newcheckurl.toLowerCase().endsWith("mp4")) {
            if (!isUrlFinsh) {
                isvalid = false;
            }
        } else {
            if (isUrlFinsh) {
                if (!(StringUtil.isNotEmpty(urlcachename) && urllength > 0 && isFileExist(urlcachename))) {
                    isvalid = false;
                }
            }
        }
        if (!isvalid) {
            Log.i("GXT", "缓存校验失败条目 [" + newcheckurl + "] --> [" + isUrlFinsh + "] --> [" + urlcachename + "] --> [" + urllength + "]");
        }
        return isvalid;
    }

    /**
     * Resolves the name against filedir only and tests existence; the file size is not compared
     * with the saved length.
     */
    private static boolean isFileExist(String urlcachename) {
        File audiofile = new File(filedir, urlcachename);
        return audiofile.exists();
    }


    /**
     * Flat catalog for the lesson, one entry per step model, ordered by period, then step, then
     * model. jjCurResPos indexes it during download, and this list is what gets saved to
     * UserSession.
     */
    List<CourseResoursesBaseStep> reslist = new ArrayList<>();

    /**
     * 校验失败的情况:
     * 有任何一种资源(url,audio,resoures,pic)没有，但还是缓存了文件在本地  ---> false
     * <p>
     * 校验正确：true，需要删除的时候，请自行删除文件
     *
     * @param reslist2
     * @return
     */
    private boolean checkCataloged(List<CourseResoursesBaseStep> reslist2) {
        // Checks only that the saved fields agree with one another, not the files on disk. For
        // each kind, a present URL that is finished needs a cache name and a length of at least 0.
        // An absent URL must have no cache name, must be finished, and must have a length of 0 or
        // less. The first failing item returns false at once.
        for (CourseResoursesBaseStep ppp : reslist2) {
            //校验URL
            if (StringUtil.isNotEmpty(ppp.model_url)) {
                if (ppp.isUrlFinsh) {
                    if (StringUtil.isEmpty(ppp.urlcachename) || ppp.urllength < 0)
                        return false;
                }
            } else {
                if (StringUtil.isNotEmpty(ppp.urlcachename) || !ppp.isUrlFinsh || ppp.urllength > 0)
                    return false;
            }
            //校验PIC
            if (StringUtil.isNotEmpty(ppp.model_pic)) {
                if (ppp.isPicFinsh) {
                    if (StringUtil.isEmpty(ppp.piccachename) || ppp.piclength < 0)
                        return false;
                }
            } else {
                if (StringUtil.isNotEmpty(ppp.piccachename) || !ppp.isPicFinsh || ppp.piclength > 0)
                    return false;
            }
            //校验AUDIO
            if (StringUtil.isNotEmpty(ppp.model_audio)) {
                if (ppp.isAudioFinsh) {
                    if (StringUtil.isEmpty(ppp.audiocachename) || ppp.audiolength < 0)
                        return false;
                }
            } else {
                if (StringUtil.isNotEmpty(ppp.audiocachename) || !ppp.isAudioFinsh || ppp.audiolength > 0)
                    return false;
            }
            //校验RESOURES
            if (StringUtil.isNotEmpty(ppp.model_resources)) {
                if (ppp.isResourseFinsh) {
                    if (StringUtil.isEmpty(ppp.resoursecachename) || ppp.resourselength < 0)
                        return false;
                }
            } else {
                if (StringUtil.isNotEmpty(ppp.resoursecachename) || !ppp.isResourseFinsh || ppp.resourselength > 0)
                    return false;
            }
        }

        // Only a fully passing list replaces reslist, so a failed check leaves the current list as
        // it was; this assignment is what lets start go straight to downloadRes.
        this.reslist = reslist2;
        return true;
    }


    /**
     * 获取当前课程下载百分比
     *
     * @return
     */
    public String getDownloadPercentage() {
        // Counts items, not bytes or single resources; an item counts only when checkIsFinsh
        // holds. For example, 3 finished items out of 4 give 0.75, which passes through
        // Double.toString into BigDecimal and is rounded HALF_UP to four places, returning
        // "0.7500". With every item finished the result is "1.0000", the string downloadNextRes
        // compares against.
        int total = reslist.size();
        Log.i("GXT", "total [" + total + "]");
        int prevalidnumget = 0;
        for (CourseResoursesBaseStep item : reslist) {
            if (item.checkIsFinsh()) {
                prevalidnumget += 1;
            } else {
                Log.i(TAG, item.allinfo());
            }
        }


        // An empty reslist makes this 0/0, which is NaN, and BigDecimal's String constructor
        // rejects that text; downloadNextRes, the caller in this class, runs only while reslist
        // holds items.
        double percentage = ((double) prevalidnumget) / ((double) total);
        String testString2 = Double.toString(percentage);
        BigDecimal p = new BigDecimal(testString2).setScale(4, BigDecimal.ROUND_HALF_UP);
        return p.toPlainString();
    }


    private Ask4Stepmodel request4Stepmodel;
    /**
     * Login info captured in start and refreshCatalog and re-read by net4steplist. A customer id
     * goes into a request only when both the phone and the id are non-empty.
     */
    private LoginBackVo loginmodel;

    /**
     * 拉取周期列表
     */
    private void net4Periodlist() {
        //请求参数
        request = new Ask4Periodlist();
        request.setOs_type(AppInfo.osType);
        request.setVersion(AppInfo.getVersion());
        if (loginmodel != null && StringUtil.isNotEmpty(loginmodel
                .getCustomer_phone()) && StringUtil.isNotEmpty(loginmodel
                .getCustomer_id())) {
            request.setCustomer_id(loginmodel.getCustomer_id());
        }


        request.setCourse_id(jjinfo.getCourse_id());
        request.setLesson_id(jjinfo.getLesson_id());


        //序列化
        String json = JsonManage.getRequestJson(request);
        String url = "/course/periodlist.json";
        // Trial lessons use the trial endpoint; the step list request follows the same rule, while
        // the step model request has a single endpoint.
        if (jjinfo.istry()) {
            url = "/course/trialperiodlist.json";//试听周期列表
        }
        url = ApiEndpoints.buildUrl(url);
        netNum++;
        HttpClient.post(url, json, new AbsNetResult() {
            @Override
            public void success(JsonObject obj) {
                //解析JsonObject--result的第一层
                response = JsonManage.getGson().fromJson(obj, Ans4Periodlist.class);
                // An empty or unparsable answer ends the walk here with no further request and no
                // listener callback; the failure callback below does nothing further either.
                if (response == null || response.getRlt_data() == null || response.getRlt_data().getList() == null || response.getRlt_data().getList().size() == 0) {
                } else {
                    Log.i(TAG, "成功下载所有period列表....");
                    net4OnePeriodSteplist();
                }
            }

            @Override
            public void failure(String errorMsg) {
                //网络请求错误
            }

        },1000);

    }

    /**
     * Index into response's period list. net4steplist advances it when a period has no steps, and
     * net4OneStepModelList advances it once a period's steps are exhausted.
     */
    int jjCurPeriodPos = 0;

    /**
     * Head of the catalog walk, re-entered from callbacks rather than run as a loop. While periods
     * remain it requests the current period's steps; once past the end it saves reslist under the
     * lesson, then either stops for a refresh or starts the downloads.
     */
    final void net4OnePeriodSteplist() {
        if (jjCurPeriodPos >= response.getRlt_data().getList().size()) {
            //已经处理完所有period中得资源
            Log.i(TAG, "^_^  成功获取所有资源目录.... 数量[" + reslist.size() + "]");
            endtime = System.currentTimeMillis();
            Log.i(TAG, "^_^  目录遍历所消时间[" + (endtime - startime) + "],调用网络请求数量[" + netNum + "]");


            //缓存课程资源
            Lessonlistinfo item = UserSession.getLessonRes(jjinfo.getLesson_id());
            // When a stored lesson record exists, only its list is replaced; otherwise jjinfo
            // itself receives the list and is stored, so the catalog reaches UserSession before
            // any download starts.
            if (item != null) {
                item.reslist = reslist;
            } else {
                //保证目录优先保存到本地
                jjinfo.reslist = reslist;//为本地父级关联初始化
                item = jjinfo;
            }
            UserSession.saveLessonRes(item);

            if (isOnlyRefreshCatlog) {
                //仅仅是刷新目录--到此为止
                Log.i("GXT", "成功刷洗目录.. lession[" + item.getLesson_id() + "]");
                if (iListener != null)
                    iListener.onFinishRefreshOneCatalog(item.getLesson_id());
            } else {
                //需要下载所有课程资源
                downloadRes();
            }


        } else {
            //还有period没有遍历完毕
            Periodlistinfo periodlistinfo = response.getRlt_data().getList().get(jjCurPeriodPos);
            Log.i(TAG, "开始拉取第[" + jjCurPeriodPos + "]个period资源... id[" + periodlistinfo.getPeriod_id() + "], 锁状态[" + periodlistinfo.getPeriod_lock() + "]");
            net4steplist(periodlistinfo);
        }

    }

    /**
     * Always reports kilobytes: size/1024, rounded HALF_UP to two decimals. For example, 1536
     * bytes gives 1.5 and the result "1.50KB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        double megaByte = kiloByte / 1024;

        String result1 = new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        return result1 + "KB";
    }

    /**
     * Builds a log label by matching a URL against the item at jjCurResPos. The checks run in the
     * order audio, pic, resources, url, and a later match overwrites an earlier one. A URL that
     * matches no field leaves restype empty.
     */
    final String getUrlInfo(String url) {
        CourseResoursesBaseStep courseResoursesBaseStep = reslist.get(jjCurResPos);
        String restype = "";
        if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_audio) && url.equals(courseResoursesBaseStep.model_audio)) {
            restype = "model_audio";
        }
        if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_pic) && url.equals(courseResoursesBaseStep.model_pic)) {
            restype = "model_pic";
        }
        if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_resources) && url.equals(courseResoursesBaseStep.model_resources)) {
            restype = "model_resources";
        }
        if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_url) && url.equals(courseResoursesBaseStep.model_url)) {
            restype = "model_url";
        }
        return "stepid [" + courseResoursesBaseStep.step_id + "], restype [" + restype + "] ";
    }

    private void downloadRes() {
        jjCurResPos = 0;
        //统计从头开始连续已下载完毕的资源数量
        int temppos = 0;
        int total = reslist.size();
        for (CourseResoursesBaseStep p : reslist) {
            if (p.checkIsFinsh()) {
                temppos += 1;
            } else {
                break;
            }
        }
        // This also holds for an empty reslist, where 0 equals 0, so an empty catalog reports
        // completion at once.
        if (temppos == total) {
            //全部已下载完毕
            if (iListener != null)
                iListener.onCourseFinishDownload(jjinfo.getLesson_id());
            analyse();
        } else {
            jjCurResPos = temppos;
            downloadOneRes();
        }

    }

    /**
     * Index into reslist of the item being downloaded. The cache listener and getUrlInfo read it
     * to know which item a callback belongs to, so it must stay put while that item's request is
     * in flight.
     */
    int jjCurResPos = 0;
    /**
     * Comes from the same application getter as jjCacheServer but is used through its proxy API,
     * which registers listeners per URL and hands out proxy URLs.
     */
    HttpProxyCacheServer jjproxy = ApplicationController.getInstance().getCacheServer();
    /**
     * One listener shared by every registered URL. It advances the walk only at 100 percent, and
     * only for a URL that equals a still-unfinished field of the item at jjCurResPos.
     */
    CacheListener jjcacheListener = new CacheListener() {


        @Override
        public void onCacheAvailable(File file, String url, int percentsAvailable) {

            String restype = getUrlInfo(url);
            Log.d(TAG, "资源下载度 " + percentsAvailable + " 信息 " + restype + " 缓存大小 " + getFormatSize(file.length()));
            // While paused, progress is logged but not acted on, so no further resource is started
            // from here.
            if (jjIspause) {
                Log.d(TAG, "cachelistener 停止下载 ");
            } else {


                if (percentsAvailable == 100) {
                    //百分比100时候,单一资源下载完毕
                    if (file.getName().endsWith(".download") && file.length() > 0) {
                        Log.i(TAG, "100时需要修改文件名 " + file.getName() + "--->" + file.length());
                    } else {
                        Log.i(TAG, "100时不需要修改文件名 " + file.getName() + "--->" + file.length());
                    }

                    CourseResoursesBaseStep courseResoursesBaseStep = reslist.get(jjCurResPos);
                    // The unfinished test turns a repeated 100 percent callback for the same URL
                    // into a no-op. Each branch records the file length and the suffix-free name,
                    // then calls downloadOneRes, which starts the item's next unfinished resource
                    // or moves past the item once checkIsFinsh holds.
                    if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_audio) && url.equals(courseResoursesBaseStep.model_audio) && !courseResoursesBaseStep.isAudioFinsh) {
                        courseResoursesBaseStep.isAudioFinsh = true;
                        courseResoursesBaseStep.audiolength = file.length();
                        courseResoursesBaseStep.audiocachename = file.getName().replace(".download", "");
                        downloadOneRes();

                    } else if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_url) && url.equals(courseResoursesBaseStep.model_url) && !courseResoursesBaseStep.isUrlFinsh) {
                        courseResoursesBaseStep.isUrlFinsh = true;
                        courseResoursesBaseStep.urllength = file.length();
                        courseResoursesBaseStep.urlcachename = file.getName().replace(".download", "");
                        downloadOneRes();

                    } else if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_resources) && url.equals(courseResoursesBaseStep.model_resources) && !courseResoursesBaseStep.isResourseFinsh) {
                        courseResoursesBaseStep.isResourseFinsh = true;
                        courseResoursesBaseStep.resourselength = file.length();
                        courseResoursesBaseStep.resoursecachename = file.getName().replace(".download", "");
                        downloadOneRes();

                    } else if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_pic) && url.equals(courseResoursesBaseStep.model_pic) && !courseResoursesBaseStep.isPicFinsh) {
                        courseResoursesBaseStep.isPicFinsh = true;
                        courseResoursesBaseStep.piclength = file.length();
                        courseResoursesBaseStep.piccachename = file.getName().replace(".download", "");
                        downloadOneRes();

                    }
                }

            }
        }
    };
    /**
     * A single xUtils client is reused for every GET; load sets its 2500 ms connection timeout on
     * each request.
     */
    HttpUtils http = new HttpUtils();

    /**
     * One step of the download loop. Past the end of reslist it finishes the course. A finished
     * item is passed to downloadNextRes. Otherwise exactly one unfinished resource starts, chosen
     * in the order audio, resources, pic, url, and the next is chosen only after the listener
     * records this one.
     */
    final void downloadOneRes() {
        if (jjCurResPos >= reslist.size()) {
            //已经下载完所有resources
            downloadendtime = System.currentTimeMillis();
            Log.i(TAG, "^_^  成功下载所有资源目录.... 数量[" + reslist.size() + "], 耗时 [" + (downloadendtime - endtime) + "]");
            finishdownload();
            analyse();

        } else {
            CourseResoursesBaseStep courseResoursesBaseStep = reslist.get(jjCurResPos);
            // Finished items recurse synchronously through downloadNextRes back into this method,
            // so a run of finished items is walked on a single call stack.
            if (courseResoursesBaseStep.checkIsFinsh()) {
                //已下载完毕，继续下一个
                downloadNextRes();
            } else {
                //还有资源没有下载下来
                if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_audio) && !courseResoursesBaseStep.isAudioFinsh) {
                    //下载audio
                    jjproxy.registerCacheListener(jjcacheListener, courseResoursesBaseStep.model_audio);
                    load(courseResoursesBaseStep.model_audio, courseResoursesBaseStep, "audio");
                } else if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_resources) && !courseResoursesBaseStep.isResourseFinsh) {
                    //下载resources
                    jjproxy.registerCacheListener(jjcacheListener, courseResoursesBaseStep.model_resources);
                    load(courseResoursesBaseStep.model_resources, courseResoursesBaseStep, "resources");
                } else if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_pic) && !courseResoursesBaseStep.isPicFinsh) {
                    //下载pic
                    jjproxy.registerCacheListener(jjcacheListener, courseResoursesBaseStep.model_pic);
                    load(courseResoursesBaseStep.model_pic, courseResoursesBaseStep, "pic");
                } else if (StringUtil.isNotEmpty(courseResoursesBaseStep.model_url) && !courseResoursesBaseStep.isUrlFinsh) {
                    //下载url
                    jjproxy.registerCacheListener(jjcacheListener, courseResoursesBaseStep.model_url);
                    load(courseResoursesBaseStep.model_url, courseResoursesBaseStep, "url");
                } else {
                    //这个step中不需要下载的
                    downloadNextRes();
                }
            }
        }
    }

    /**
     * 下载一个资源文件完毕---继续下载新资源
     */
    private void downloadNextRes() {
        //取得全进度
        Log.i(TAG, "更新下载百分比: " + getDownloadPercentage());
        // The list is saved to UserSession after each item that does not complete the course, so a
        // later start sees the finished resources through hasCataloged.
        if (getDownloadPercentage().equals("1.0000")) {
            if (iListener != null)
                iListener.onCourseFinishDownload(jjinfo.getLesson_id());
            analyse();
        } else {
            //step有下载,更新进度
            //更新课程数据
            Lessonlistinfo item = UserSession.getLessonRes(jjinfo.getLesson_id());
            if (item != null) {
                item.reslist = reslist;
            } else {
                jjinfo.reslist = reslist;//为本地父级关联初始化
                item = jjinfo;
            }

            UserSession.saveLessonRes(item);

            if (iListener != null)
                iListener.onStepFinishDownload(jjinfo.getLesson_id());
            //下载下一个资源
            if (jjCurResPos + 1 >= reslist.size()) {
                //已经下载完所有资源
                downloadendtime = System.currentTimeMillis();
                Log.i(TAG, "^_^  成功下载所有资源目录.... 数量[" + reslist.size() + "], 耗时 [" + (downloadendtime - endtime) + "]");
                finishdownload();
                analyse();
            } else {
                //继续下载下一个资源
                jjCurResPos += 1;
                downloadOneRes();
            }

        }
    }

    /**
     * 检验当前资源是否已下载完毕
     *
     * @param courseResoursesBaseStep
     * @return
     */
    private boolean checkOneResStepIsFinished(CourseResoursesBaseStep courseResoursesBaseStep) {
        return courseResoursesBaseStep.checkIsFinsh();


    }

    /**
     * 评估分析
     */
    private void analyse() {
        //1.分离出step
        Map<String, List<CourseResoursesBaseStep>> map = new HashMap<>(10);//k:cachetypename, v:list<step>

        // The totals cover all four lengths of every item. Only resources with a positive length
        // are counted and grouped by extension, and one item can be added to several lists, or
        // more than once to the same list.
        long totalsize = 0;
        long totalnum = 0;
        for (CourseResoursesBaseStep p : reslist) {
            totalsize += p.urllength + p.audiolength + p.piclength + p.resourselength;
            if (p.urllength > 0) {
                totalnum += 1;
                // The key is the text between the first and second dot of the cache name; for
                // example, "a1b2.mp3" gives "mp3". sss[1] is read without a guard, so every name
                // whose length is positive is expected to contain a dot.
                String[] sss = p.urlcachename.split("\\.");
                if (map.containsKey(sss[1])) {
                    List<CourseResoursesBaseStep> step4type = map.get(sss[1]);
                    step4type.add(p);
                } else {
                    List<CourseResoursesBaseStep> step4type = new ArrayList<>();
                    step4type.add(p);
                    map.put(sss[1], step4type);
                }
            }
            if (p.audiolength > 0) {
                totalnum += 1;
                String[] sss = p.audiocachename.split("\\.");
                if (map.containsKey(sss[1])) {
                    List<CourseResoursesBaseStep> step4type = map.get(sss[1]);
                    step4type.add(p);
                } else {
                    List<CourseResoursesBaseStep> step4type = new ArrayList<>();
                    step4type.add(p);
                    map.put(sss[1], step4type);
                }
            }
            if (p.piclength > 0) {
                totalnum += 1;
                String[] sss = p.piccachename.split("\\.");
                if (map.containsKey(sss[1])) {
                    List<CourseResoursesBaseStep> step4type = map.get(sss[1]);
                    step4type.add(p);
                } else {
                    List<CourseResoursesBaseStep> step4type = new ArrayList<>();
                    step4type.add(p);
                    map.put(sss[1], step4type);
                }
            }
            if (p.resourselength > 0) {
                totalnum += 1;
                String[] sss = p.resoursecachename.split("\\.");
                if (map.containsKey(sss[1])) {
                    List<CourseResoursesBaseStep> step4type = map.get(sss[1]);
                    step4type.add(p);
                } else {
                    List<CourseResoursesBaseStep> step4type = new ArrayList<>();
                    step4type.add(p);
                    map.put(sss[1], step4type);
                }
            }
        }

        Log.i(TAG, "评估分析: step总数量 [" + reslist.size() + "], 总内存大小 [" + getFormatSize(totalsize) + "], 总资源数量 [" + totalnum + "]");
        Iterator<Map.Entry<String, List<CourseResoursesBaseStep>>> entries = map.entrySet().iterator();
        while (entries.hasNext()) {

            Map.Entry<String, List<CourseResoursesBaseStep>> entry = entries.next();

            String k = entry.getKey();
            List<CourseResoursesBaseStep> li = entry.getValue();
            long size = 0;
            long num = 0;
            // For each listed entry, only the first resource whose cache name ends with this key
            // is counted, trying url, audio, pic and resources in that order, because of the
            // continue statements. An entry that matches none has its four names logged.
            for (CourseResoursesBaseStep p : li) {
                if (p.urllength > 0 && p.urlcachename.endsWith(k)) {
                    num += 1;
                    size += p.urllength;
                    continue;
                }
                if (p.audiolength > 0 && p.audiocachename.endsWith(k)) {
                    num += 1;
                    size += p.audiolength;
                    continue;
                }

                if (p.piclength > 0 && p.piccachename.endsWith(k)) {
                    num += 1;
                    size += p.piclength;
                    continue;
                }
                if (p.resourselength > 0 && p.resoursecachename.endsWith(k)) {
                    num += 1;
                    size += p.resourselength;
                    continue;
                }
                Log.i(TAG, p.audiocachename + "-->" + p.resoursecachename + "--->" + p.piccachename + "--->" + p.urlcachename);
            }
            // The results go only to the log; analyse returns nothing and changes no fields.
            Log.i(TAG, "评估分析: 类型[" + k + "] -->  总内存大小 [" + getFormatSize(size) + "], 总资源数量 [" + num + "]");

        }
    }


    /**
     * Handle of the most recent GET started by load; pause cancels it.
     */
    HttpHandler httphandler;

    /**
     * @param url  文件地址
     * @param type 下载的类型
     */
    private void load(String url, final CourseResoursesBaseStep courseResoursesBaseStep, String type) {
        try {
            // A paused doer starts nothing here, and the chain stays stopped until another call
            // re-enters it.
            if (jjIspause) {
                Log.d(TAG, "load 停止下载 ");

            } else {
                // Fetching the proxy URL through the local proxy makes it download and cache the
                // file; progress arrives through jjcacheListener, not through this request's own
                // callbacks.
                String testurl = jjproxy.getProxyUrl(url);
                if (testurl.startsWith("file:")) {
                    // Already cached (a file shared with an earlier model): the proxy gives the
                    // file's own address, so no GET and no cache callback come; it counts as done.
                    jjcacheListener.onCacheAvailable(new File(Uri.parse(testurl).getPath()), url, 100);
                    return;
                }
                httphandler = http.
                        configTimeout(2500). //连接超时，超时未连接将抛出
                                send(HttpRequest.HttpMethod.GET, testurl, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                // Success only logs; completion is recorded by the cache listener
                                // when it reports 100 percent.
                                Log.d(TAG, "success: " + url);


                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                Log.d(TAG, "failure:" + s + "\n" + e.getMessage());
                                // A failed GET leaves this resource unfinished and moves past the
                                // whole item, which still triggers the save and the step callback
                                // in downloadNextRes.
                                downloadNextRes();


                            }
                        });
            }
        } catch (Exception e) {
            // An exception here is only logged, and the download chain does not go on from this
            // item.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * 获取当前period下的step id列表
     */
    //四、拉取step列表
    private void net4steplist(final Periodlistinfo periodlistinfo) {
        //请求参数
        loginmodel = UserSession.getLoginInfo();
        // Login info was just re-read from UserSession, so a login change during the walk affects
        // this request and every later step model request.
        request4steplist = new Ask4Steplist();
        request4steplist.setCourse_id(jjinfo.getCourse_id());
        request4steplist.setLesson_id(jjinfo.getLesson_id());
        request4steplist.setPeriod_id(periodlistinfo.getPeriod_id());
        request4steplist.setOs_type(AppInfo.osType);
        request4steplist.setVersion(AppInfo.getVersion());
        if (loginmodel != null && StringUtil.isNotEmpty(loginmodel
                .getCustomer_phone()) && StringUtil.isNotEmpty(loginmodel
                .getCustomer_id())) {
            request4steplist.setCustomer_id(loginmodel.getCustomer_id());
        }


        //序列化
        String json = JsonManage.getRequestJson(request4steplist);
        String url = "/course/steplist.json";
        if (jjinfo.istry()) {
            url = "/course/trialsteplist.json";//试听step列表
        }
        url = ApiEndpoints.buildUrl(url);


        netNum++;
        HttpClient.post(url, json, new AbsNetResult() {
            @Override
            public void success(JsonObject obj) {
                //解析JsonObject--result的第一层
                response4steplist = JsonManage.getGson().fromJson(obj, Ans4Steplist.class);
                // A period with no steps is skipped by advancing jjCurPeriodPos; the only stop
                // condition is the period count checked in net4OnePeriodSteplist.
                if (response4steplist == null || response4steplist.getRlt_data() == null || response4steplist.getRlt_data().size() == 0) {
                    //继续下一个
                    jjCurPeriodPos += 1;
                    net4OnePeriodSteplist();
                } else {
                    //设置每个step的课程id信息--补充step元数据
                    for (Stepinfo sp : response4steplist.getRlt_data()) {
                        // The step objects in the response receive the course, lesson and period
                        // ids, the course name and the trial flag here, taken from jjinfo and this
                        // period.
                        sp.setCourse_id(jjinfo.getCourse_id());
                        sp.setLesson_id(jjinfo.getLesson_id());
                        sp.setPeriod_id(periodlistinfo.getPeriod_id());
                        sp.setCourse_name(jjinfo.getCourse_name());
                        sp.setIstry(jjinfo.istry());
                    }
                    Log.i(TAG, "成功获取当前period下所有step列表...数量[" + response4steplist.getRlt_data().size() + "]");
                    // The step cursor restarts for each period, before the first step model
                    // request of that period.
                    jjCurStepPos = 0;
                    net4OneStepModelList();
                }
            }

            @Override
            public void failure(String errorMsg) {
                //网络请求错误
            }

        },1000);

    }

    /**
     * Index into response4steplist's list for the current period. It advances after a step's
     * models are added, or when a step has none.
     */
    int jjCurStepPos = 0;

    /**
     * 获取每个step的model_url,model_audio,model_resource,model_pic(即所有资源列表)
     */
    //五、拉取资源列表
    final void net4OneStepModelList() {
        // Inner loop of the catalog walk, one step model post per step. Past the last step it
        // advances the period and hands control back to net4OnePeriodSteplist.
        if (jjCurStepPos >= response4steplist.getRlt_data().size()) {
            //已经处理完当前期数下的step
            Log.i(TAG, "^_^  成功拉取第[" + jjCurPeriodPos + "]个period中所有资源目录....");
            //应该取处理下一个period
            jjCurPeriodPos += 1;
            net4OnePeriodSteplist();

        } else {
            Stepinfo stepinfo = response4steplist.getRlt_data().get(jjCurStepPos);
            Log.i(TAG, "开始拉取第[" + jjCurPeriodPos + "]个period中第[" + jjCurStepPos + "]个step中的资源... id[" + stepinfo.getStep_id() + "]");
            //---------------------------------------------------------获取数据------------------------------------
            request4Stepmodel = new Ask4Stepmodel();
            request4Stepmodel.setStep_id(stepinfo.getStep_id());
            request4Stepmodel.setOs_type(AppInfo.osType);
            request4Stepmodel.setVersion(AppInfo.getVersion());
            if (loginmodel != null && StringUtil.isNotEmpty(loginmodel
                    .getCustomer_phone()) && StringUtil.isNotEmpty(loginmodel
                    .getCustomer_id())) {
                request4Stepmodel.setCustomer_id(loginmodel.getCustomer_id());
            }


            //序列化
            netNum++;
            String st4step = JsonManage.getRequestJson(request4Stepmodel);
            String url2 = "/course/stepmodel.json";
            url2 = ApiEndpoints.buildUrl(url2);
            HttpClient.post(url2, st4step, new AbsNetResult() {
                @Override
                public void success(JsonObject obj) {
                    //解析JsonObject--result的第一层
                    response4Stepmodel = JsonManage.getGson().fromJson(obj, Ans4Stepmodel.class);
                    // A step with no models adds nothing and the walk moves on; a failure, handled
                    // below, stops the walk.
                    if (response4Stepmodel == null || response4Stepmodel.getRlt_data() == null || response4Stepmodel.getRlt_data().size() == 0) {
                        jjCurStepPos += 1;
                        net4OneStepModelList();
                    } else {
                        doRescourseGen(response4Stepmodel.getRlt_data());
                    }
                }

                @Override
                public void failure(String errorMsg) {
                    //网络请求错误
                }

            },1000);
        }
    }

    /**
     * 处理资源生成Pojo对象
     */
    final void doRescourseGen(List<Stepmodelinfo> rlt_data) {
        // Reads the current period and step through the cursors, so it must run before either
        // cursor moves; the last two lines of this method then advance to the next step.
        Periodlistinfo periodlistinfo = response.getRlt_data().getList().get(jjCurPeriodPos);
        Stepinfo stepinfo = response4steplist.getRlt_data().get(jjCurStepPos);

        int h = 0;
        for (Stepmodelinfo p : rlt_data) {
            Log.i(TAG, "开始拉取第[" + jjCurPeriodPos + "]个period中第[" + jjCurStepPos + "]个step中第" + h + "model的资源... id[" + p.getModel_id() + "]");
            h += 1;
            CourseResoursesBaseStep li = new CourseResoursesBaseStep();
            li.course_id = jjinfo.getCourse_id();
            li.course_name = jjinfo.getCourse_name();
            li.istry = jjinfo.istry();
            li.lesson_id = jjinfo.getLesson_id();
            li.period_id = periodlistinfo.getPeriod_id();
            li.step_id = stepinfo.getStep_id();
            li.model_id = p.getModel_id();
            //进行资源初始化,设置资源缓存状态
            //pic
            if (StringUtil.isNotEmpty(p.getModel_pic()) && !(p.getModel_pic().toLowerCase().endsWith("mp4"))) {
                li.model_pic = p.getModel_pic();
                if (jjCacheServer.hasCached(li.model_pic)) {
                    li.isPicFinsh = true;
                    li.piccachename = jjCacheServer.getCacheFileName(li.model_pic);
                    li.piclength = jjCacheServer.getCacheSize(li.model_pic);
                }
            } else {
                li.isPicFinsh = true;
            }

            //model_audio
            if (StringUtil.isNotEmpty(p.getModel_audio()) && !(p.getModel_audio().toLowerCase().endsWith("mp4"))) {
                li.model_audio = p.getModel_audio();
                if (jjCacheServer.hasCached(li.model_audio)) {
                    li.isAudioFinsh = true;
                    li.audiocachename = jjCacheServer.getCacheFileName(li.model_audio);
                    li.audiolength = jjCacheServer.getCacheSize(li.model_audio);
                }
            } else {
                li.isAudioFinsh = true;
            }

            //model_url
            if (StringUtil.isNotEmpty(p.getModel_url()) && !(p.getModel_url().toLowerCase().endsWith("mp4"))) {
                li.model_url = p.getModel_url();
                if (jjCacheServer.hasCached(li.model_url)) {
                    li.isUrlFinsh = true;
                    li.urlcachename = jjCacheServer.getCacheFileName(li.model_url);
                    li.urllength = jjCacheServer.getCacheSize(li.model_url);
                }
            } else {
                li.isUrlFinsh = true;
            }

            //model_resources
            if (StringUtil.isNotEmpty(p.getModel_resources()) && !(p.getModel_resources().toLowerCase().endsWith("mp4"))) {
                li.model_resources = p.getModel_resources();
                if (jjCacheServer.hasCached(li.model_resources)) {
                    li.isResourseFinsh = true;
                    li.resoursecachename = jjCacheServer.getCacheFileName(li.model_resources);
                    li.resourselength = jjCacheServer.getCacheSize(li.model_resources);
                }
            } else {
                li.isResourseFinsh = true;
            }

            // Items are only appended here, which is why initParams gives reslist a fresh list
            // before each walk.
            reslist.add(li);
        }

        //接着下一个
        jjCurStepPos += 1;
        net4OneStepModelList();
    }

}
