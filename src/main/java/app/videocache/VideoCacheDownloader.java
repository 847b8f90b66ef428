/*
 * Starts video downloads for course steps and keeps their records in the cache database.
 * startDownload first calls canDownload, which checks the request, the free space and the step's
 * status from VideoCacheManager. It then reuses the stored record after a failure or saves a new
 * one, and starts a task whose tag and file name are that record's value3. When the task ends, the
 * listener removes it, so later status checks fall back to the stored size and the file on disk.
 */
package app.videocache;

import android.content.Context;

import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.galredex.pbook.util.IGxtConstants;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

import app.download.DownloadTaskManager;
import app.net2.DownloadListener;
import app.work.WorkRequestsKt;

import app.user.CacheUtils;

import app.util2.CommonUtils;

public class VideoCacheDownloader implements IGxtConstants {

    public VideoCacheManager cacheManager;
    public final DownloadTaskManager downloadManager;

    public VideoCacheDownloader() {
        cacheManager = new VideoCacheManager();
        downloadManager = DownloadTaskManager.getInstance();
    }

    /**
     * Returns false for an incomplete request, on low space after a toast, for any status other
     * than no_cache, need_update or failed, and whenever anything throws.
     */
    public final boolean canDownload(CVCDownLoadBean downLoadBean){

        boolean result = false;
        try{
            if(downLoadBean != null
                    && downLoadBean.stepInfo != null
                    && ! CommonUtils.isEmptyStr(downLoadBean.videoUrl)
                    ){

                //内存容量
                long currentMemory = CacheUtils.getAvailableSpace();
                if(currentMemory < 100L){

                    CommonUtils.showToast("内存不足..");
                }else{

                    VideoCacheStatus videoCacheStatus = cacheManager.queryCacheStatus(downLoadBean.videoUrl, downLoadBean.stepInfo.getStep_id());
                    if(videoCacheStatus == VideoCacheStatus.no_cache
                            || videoCacheStatus == VideoCacheStatus.need_update
                            || videoCacheStatus == VideoCacheStatus.failed){
                        result = true;
                    }
                }
            }
        }catch (Exception exception){
            CommonUtils.logException(exception);
        }

        return result;
    }

    public void startDownload(final CVCDownLoadBean downLoadBean) {

        if(!canDownload(downLoadBean)) return;

        final UserCourseProcessBean processBean;

        // Queried again rather than taken from canDownload. A failed status means a record with an
        // empty value5 exists for this step, so the same lookup below finds it.
        VideoCacheStatus status = cacheManager.queryCacheStatus(downLoadBean.videoUrl,downLoadBean.stepInfo.getStep_id());
        if(status == VideoCacheStatus.failed){

            CommonUtils.logDebug("处理下载失败");
            processBean = cacheManager.dbHelper.findVideoCacheByStepId(downLoadBean.stepInfo.getStep_id());
        }else{

            // A new record starts with value5 "0" and is saved before the task starts.
            processBean = cacheManager.buildProcessBean(downLoadBean.stepInfo,downLoadBean.videoUrl,downLoadBean.videoName);
            cacheManager.dbHelper.save(processBean);
        }

        final String fileName = processBean.value3;//video fileName
        GetRequest<File> request = OkGo.get(downLoadBean.videoUrl);
        DownloadTaskManager.createTask(fileName, request)
                .folder(processBean.value4)
                .fileName(fileName)
                .save()
                .register(new DownloadListener() {

                    @Override
                    public void onStart(Progress progress) {

                    }

                    @Override
                    public void onProgress(Progress progress) {

                    }

                    @Override
                    public void onFinish(File file, Progress progress) {

                        try{

                            // Storing the real byte count lets VideoCacheManager.isCacheValid
                            // match it against the file length later.
                            processBean.value5 = String.valueOf(file.length());
                            processBean.createtime = System.currentTimeMillis();
                            cacheManager.dbHelper.save(processBean);

                            DownloadTaskManager manager = getDownloadManager(VideoCacheDownloader.this);
                            // Removing the task is what moves the step out of the downloading
                            // status.
                            manager.removeTask(fileName);
                        } catch (Exception exception){
                            CommonUtils.logException(exception);
                        }

                    }

                    @Override
                    public void onRemove(Progress progress) {

                    }

                    @Override
                    public void onError(Progress progress) {

                        DownloadTaskManager manager = getDownloadManager(VideoCacheDownloader.this);
                        // After an error the task is removed but the record is kept, so the next
                        // status check rests on its value5 and on the file on disk.
                        manager.removeTask(fileName);

                    }
                })
                .start()
        ;
    }


    public static void startCacheService(Context context, CVCDownLoadBean bean) {

        // A null context is ignored; otherwise the bean is passed to
        // WorkRequestsKt.enqueueVideoInfo.
        if(context == null) return;

        WorkRequestsKt.enqueueVideoInfo(context,bean);
    }

    /**
     * Static accessor the anonymous listener uses to reach this downloader's task manager.
     */
    public static DownloadTaskManager getDownloadManager(VideoCacheDownloader downloader) {

        return downloader.downloadManager;
    }
}
