/*
 * Works out each step's video cache status from three sources: the cache record in the database, a
 * running download task and the file on disk. Records are found by step id. value2 holds the URL's
 * last path segment, and value3 holds the encryptString form of it, which is both the task tag and
 * the file name under value4. Status checks can delete a record whose file is missing or has the
 * wrong size. loadCacheList also deletes incomplete records while it builds the list to display.
 */
package app.videocache;

import app.analytics.UserCourseProcessDao;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.util.IGxtConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadTaskManager;
import app.download.task.DownloadTask;

import app.user.AppPaths;

import app.util2.CommonUtils;
import app.util2.StringUtil;

public class VideoCacheManager implements IGxtConstants {

    public UserCourseProcessType processType = UserCourseProcessType.video_cache;
    public UserCourseProcessDao dbHelper;
    public String customerId;
    public String cacheDir;

    public VideoCacheManager() {
        // Every record built here gets this fixed customer id, and the findByKeys lookups use it
        // too.
        customerId = "1";
        cacheDir = AppPaths.videoCacheDir;
        dbHelper = new UserCourseProcessDao();
    }

    public void removeCache(String stepId, String fileName){

        try{

            UserCourseProcessBean userCourseProcessBean =  dbHelper.findVideoCacheByStepId(stepId);
            if(userCourseProcessBean == null) return;
            // Guards against the dao returning a record for a different step.
            if(!userCourseProcessBean.stepid.equals(stepId)) return;

            // The task tag comes from the fileName argument, not from the record, while the file
            // deleted below comes from the record's value3.
            fileName = extractFileName(fileName);
            String name = CommonUtils.fileHelper.encryptString(fileName);
            DownloadTaskManager downloadTaskManager = DownloadTaskManager.getInstance();
            if (downloadTaskManager.getTask(name) != null){

                downloadTaskManager.removeTask(name);
            }

            if (!CommonUtils.isEmptyStr(userCourseProcessBean.value4)){

                String path = userCourseProcessBean.value4 + File.separator + userCourseProcessBean.value3;
                File download_cache = new File(path);
                if (download_cache.exists()) {
                    download_cache.delete();
                }
            }

            dbHelper.deleteRecord(userCourseProcessBean);

        } catch (Exception e) {

            CommonUtils.logException(e);
        }
    }

    /**
     * Field layout the rest of this class relies on: value1 URL, value2 last path segment, value3
     * its encryptString form, value4 folder, value5 byte size ("0" until a download finishes),
     * value7 the third argument, value8 course name, value9 step picture. Example: url
     * "a/b/clip.mp4" gives value2 "clip.mp4".
     */
    public UserCourseProcessBean buildProcessBean(Stepinfo current, String url,String url_signed) {

        UserCourseProcessBean bean = new UserCourseProcessBean();
        bean.courseid = current.getCourse_id();
        bean.stepid = current.getStep_id();
        bean.periodid = current.getPeriod_id();
        bean.type = UserCourseProcessType.video_cache.name();
        bean.customerid = customerId;
        bean.value1 = url;
        bean.value2 = extractFileName(bean.value1);
        bean.value3 = CommonUtils.fileHelper.encryptString(bean.value2);
        bean.value4 = cacheDir;
        bean.value5 = "0";
        bean.value7 = url_signed;
        bean.value8 = current.getCourse_name();
        bean.value9 = current.getStep_pic();
        return bean;
    }

    public VideoCacheStatus getCacheStatus(Stepinfo current, String url) {

        // The url is passed on, but queryCacheStatus never reads it; only the step id decides the
        // status.
        if(current == null) return  queryCacheStatus(url,null);
        return  queryCacheStatus(url,current.getStep_id());
    }

    /**
     * 动态监测下载状态
     */
    public VideoCacheStatus queryCacheStatus(String url,String stepId) {


        // Checks run in this order. No matching record gives no_cache, a running task gives
        // downloading, and an empty value5 gives failed. A record that fails isCacheValid gives
        // no_cache and is deleted. A valid record gives need_update when the encryptString form of
        // value2 differs from the stored value3, and chached otherwise.
        UserCourseProcessBean dbResult = dbHelper.findVideoCacheByStepId(stepId);
        if (dbResult == null || !dbResult.stepid.equals(stepId)) {
            return VideoCacheStatus.no_cache;
        } else {


            String fileName = dbResult.value2;
            fileName = extractFileName(fileName);
            String name = CommonUtils.fileHelper.encryptString(fileName);
            DownloadTaskManager dManager = DownloadTaskManager.getInstance();
            DownloadTask downloadTask = dManager.getTask(name);

            if (downloadTask == null) {

                if(CommonUtils.isEmptyStr(dbResult.value5)){
                    return VideoCacheStatus.failed;
                } else{

                    boolean isCached =  isCacheValid(dbResult);
                    if (isCached) {

                        if(!name.equals(dbResult.value3)){
                            return VideoCacheStatus.need_update;
                        }
                        return VideoCacheStatus.chached;

                    } else {
                        return VideoCacheStatus.no_cache;
                    }
                }
            }else{
                return VideoCacheStatus.downloading;
            }

        }
    }

    public String getCachedPath(Stepinfo current, String url) {

        VideoCacheStatus status = getCacheStatus(current,url);
        if (status == VideoCacheStatus.chached) {
            // Looked up by course, step and customer, not by step id as in the status check.
            UserCourseProcessBean userCourseProcessBean = dbHelper.findByKeys(processType, current.getCourse_id(), current.getStep_id(), customerId);
            return userCourseProcessBean.value4 + File.separator + userCourseProcessBean.value3;
        }
        return null;
    }

    public int getDownloadProgress(String fileName,String stepId) {

        // fileName does not affect the status. It only names the task looked up below, after its
        // last path segment is passed through encryptString.
        VideoCacheStatus status = queryCacheStatus(fileName,stepId);
        if (status == VideoCacheStatus.downloading) {
            fileName = extractFileName(fileName);
            String fileName_ = CommonUtils.fileHelper.encryptString(fileName);
            DownloadTask task = DownloadTaskManager.getInstance().getTask(fileName_);
            if (task != null) {
                // The fraction is scaled and truncated: 0.456 becomes 45.6, then 45. Without a
                // running download or a task the result is 0.
                float percent = task.progress.fraction * 100;
                return Float.valueOf(percent).intValue();
            }
        }
        return 0;
    }

    public String getCachedFileName(Stepinfo current) {

        // An empty url is enough here, since the status depends only on the step.
        VideoCacheStatus status = getCacheStatus(current,"");
        if (status == VideoCacheStatus.chached) {

            UserCourseProcessBean userCourseProcessBean = dbHelper.findByKeys(processType, current.getCourse_id(), current.getStep_id(), customerId);
            // Returns the stored URL in value1, not the on-disk name.
            return userCourseProcessBean.value1;
        }
        return null;
    }

    //属于入参预处理
    public String extractFileName(String url) {

        // String.split drops trailing empty strings, so "a/b/" yields "b". A string with no slash
        // is returned whole, and null throws.
        String[] paths = url.split("/");
        String fileName = paths[paths.length - 1];//get video file name
        return fileName;
    }

    public final boolean isCacheValid(UserCourseProcessBean userCourseProcessBean) {

        if (CommonUtils.isNotEmptyStr(userCourseProcessBean.value4) && StringUtil.isNotBlank(userCourseProcessBean.value3)) {//文件名匹配

            String path = userCourseProcessBean.value4 + File.separator + userCourseProcessBean.value3;
            // Long.valueOf throws if value5 is not numeric; both callers reach here only with a
            // non-empty value5.
            long size = Long.valueOf(userCourseProcessBean.value5);//数据库文件大小
            File download_cache = new File(path);
            final boolean exist = download_cache.exists();
            if (exist) {//文件存在
                //大小一致
                if (download_cache.length() == size) {
                    return true;
                }
            }
            //must be no cache local even if cache recorde exist
            dbHelper.deleteRecord(userCourseProcessBean);
            return false;

        } else {//file name entry is invalid

            // Records without a folder or an encrypted name are kept.
            return false;
        }
    }


    public final boolean isBeanComplete(UserCourseProcessBean userCourseProcessBean) {

        // value3 and value4 are not checked here; isCacheValid covers them.
        return (userCourseProcessBean != null)
                && (!CommonUtils.isEmptyStr(userCourseProcessBean.courseid))
                && (!CommonUtils.isEmptyStr(userCourseProcessBean.periodid))
                && (!CommonUtils.isEmptyStr(userCourseProcessBean.stepid))
                && (!CommonUtils.isEmptyStr(userCourseProcessBean.customerid))
                && (!CommonUtils.isEmptyStr(userCourseProcessBean.value1))
                && (!CommonUtils.isEmptyStr(userCourseProcessBean.value2))
                ;
    }

    public final boolean isBeingDownloaded(UserCourseProcessBean userCourseProcessBean) {

        // Uses the same tag derivation as queryCacheStatus, so both agree on what counts as
        // downloading.
        String fileName = userCourseProcessBean.value2;
        fileName = extractFileName(fileName);
        String name = CommonUtils.fileHelper.encryptString(fileName);
        DownloadTaskManager dManager = DownloadTaskManager.getInstance();
        DownloadTask downloadTask = dManager.getTask(name);
        if (downloadTask != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes incomplete records while listing. Records with empty value5, or whose task runs, are
     * listed only while their task runs; the rest only if isCacheValid passes, which also deletes stale ones. A null
     * list from the dao is returned as is.
     */
    public List<UserCourseProcessBean> loadCacheList() {

        List<UserCourseProcessBean> beanList = dbHelper.findAllByType(processType);
        if(null != beanList){

            List<UserCourseProcessBean> displays = new ArrayList<>();
            for (int i = 0; i < beanList.size(); i++) {
                UserCourseProcessBean bean = beanList.get(i);
                if (!isBeanComplete(bean)) {//remove invalid cache record
                    dbHelper.deleteRecord(bean);
                } else {//for display

                    // isBeingDownloaded is called separately in each check, up to three times per
                    // record, so a task that starts or ends between calls can change which branch
                    // a record takes.
                    if(CommonUtils.isEmptyStr(bean.value5) || isBeingDownloaded(bean)){
                        if (isBeingDownloaded(bean)){
                            displays.add(bean);
                        }
                    }
                    if(!CommonUtils.isEmptyStr(bean.value5) && !isBeingDownloaded(bean)){
                        if (isCacheValid(bean))
                            displays.add(bean);
                    }

                }
            }
            return displays;
        }

        return beanList;
    }
}
