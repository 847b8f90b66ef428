/*
 * Caches a nursery rhyme's audio file and optional image on disk, and records each finished
 * download in the cache table. cacheRhyme checks its inputs, lets the DAO trim the cache, and
 * fills one NurseryRhymesCacheTableBean with hashed file names. It then passes that same bean to
 * downloadAudio and, when there is an image url, to downloadImage. Each download's finish callback
 * writes its file size into the shared bean, saves it, and unregisters its task. The constructor
 * points the DownloadTaskManager from getInstance() at the resource root, so tasks started here
 * write their files there.
 */
package app.cache;

import app.analytics.NurseryRhymesCacheDao;
import app.net2.DownloadListener;
import app.download.DownloadTaskManager;
import app.user.AppPaths;
import app.util2.CommonUtils;

import android.content.Context;
import android.text.TextUtils;

import com.galredex.pbook.bean.dbbean.NurseryRhymesCacheTableBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import java.io.File;

/**
 * 儿歌缓存
 *
 */
public class RhymeCache {

    // path
    public String resRootPath;

    // dao
    public NurseryRhymesCacheDao cacheTable;

    // downloader
    public DownloadTaskManager downloader;

    /**
     * Reads the resource root from AppPaths and creates a DAO of its own. setDownloadPath acts on
     * the manager instance returned by DownloadTaskManager.getInstance(), not on a manager owned
     * by this object.
     */
    public RhymeCache() {
        this.resRootPath = AppPaths.resRootPath;
        cacheTable = new NurseryRhymesCacheDao();

        downloader = DownloadTaskManager.getInstance();
        downloader.setDownloadPath(resRootPath);
    }

    /**
     * validate args
     */
    public static void validateArgs(Context ctx, String nurseryRhymesId, String audioFile, String audioUrl, String imageUrl) {

        if (ctx == null) {
            return;
        }

        if (CommonUtils.isEmptyStr(nurseryRhymesId)
                || CommonUtils.isEmptyStr(audioUrl)) {
            return;
        }

        boolean isEmpty = CommonUtils.isEmptyStr(audioFile);
    }

    /**
     * download audio from server
     */
    public final void downloadAudio(final NurseryRhymesCacheTableBean bean, String url) {

        // url -> fileName -> get task
        String taskKey = CommonUtils.fileHelper.encryptString(url);
        // The task key is the encrypted url. For calls from cacheRhyme, audioFileName is
        // encryptString(audioUrl), so this key matches the tag the task is created under. A second
        // request for the same url therefore returns here while its task is still registered.
        if (downloader.getTask(taskKey) != null) {
            return;
        }

        // request: get
        GetRequest<File> request = OkGo.get(url);

        // request: listener
        DownloadListener listener = new DownloadListener() {

            // on start
            @Override
            public void onStart(Progress progress) {

            }

            // on progress
            @Override
            public void onProgress(Progress progress) {

            }

            // on error
            @Override
            public void onError(Progress progress) {
                // Unregisters the failed task by its tag so that a later request for the same url
                // is not stopped by the check above. No row is saved for a failed download.
                downloader.removeTask(bean.audioFileName);
            }

            // on finish
            @Override
            public void onFinish(File file, Progress progress) {
                try {

                    // The downloaded file's length becomes the cached audio size. The three
                    // timestamps come from separate currentTimeMillis calls, so they can differ by
                    // a millisecond or so.
                    bean.audioFileResize = file.length();
                    bean.createtime = System.currentTimeMillis();
                    bean.lastasktime = System.currentTimeMillis();
                    bean.lastupdatetime = System.currentTimeMillis();

                    // The bean is the same object downloadImage may already have filled, so a save
                    // here also carries imageFileResize if the image finished first.
                    cacheTable.save(bean);

                    // Removal runs only after the save. An exception from save skips it and is
                    // only logged by the catch.
                    downloader.removeTask(bean.audioFileName);

                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

            // on remove
            @Override
            public void onRemove(Progress progress) {

            }
        };

        // request: url, tag, fileName; http runner
        DownloadTaskManager.createTask(bean.audioFileName, request).fileName(bean.audioFileName).save().register(listener).start();
    }

    /**
     * download image from server
     */
    public final void downloadImage(final NurseryRhymesCacheTableBean bean, String url) {

        // url -> fileName -> get task
        String taskKey =  CommonUtils.fileHelper.encryptString(url);
        // Same duplicate check as for audio: the key equals imageFileName when the url comes from
        // cacheRhyme.
        if (downloader.getTask(taskKey) != null) {
            return;
        }

        // request: get
        GetRequest<File> request = OkGo.get(url);

        // request: listener
        DownloadListener listener = new DownloadListener() {

            @Override
            public void onStart(Progress progress) {

            }

            @Override
            public void onProgress(Progress progress) {

            }

            @Override
            public void onError(Progress progress) {
                downloader.removeTask(bean.imageFileName);
            }

            @Override
            public void onFinish(File file, Progress progress) {
                try {
                    // Only the image size is written before saving. The timestamps are left to the
                    // audio callback.
                    bean.imageFileResize = file.length();
                    cacheTable.save(bean);
                    downloader.removeTask(bean.imageFileName);
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

            @Override
            public void onRemove(Progress progress) {

            }
        };

        // request: url, tag, fileName; http runner
        DownloadTaskManager.createTask(bean.imageFileName, request).fileName(bean.imageFileName).save().register(listener).start();
    }

    /**
     * cache sourceFile by nurseryRhymesId
     */
    public void cacheRhyme(String nurseryRhymesId, String audioUrl, String nurseryRhymesName, String imageUrl) {

        // Any exception from trimming, hashing or starting downloads is logged and swallowed, so
        // the caller never sees a failure.
        try {
            // check audio sourceFile
            if (CommonUtils.isEmptyStr(nurseryRhymesId) || CommonUtils.isEmptyStr(audioUrl)) {
                // An id and an audio url are required. A missing image url only skips the image
                // download further down.
                return;
            }

            // trim cache data
            if (!cacheTable.trimCache(nurseryRhymesId)) {
                // When trimCache returns false the call ends and nothing is downloaded.
                return;
            }

            // make item
            NurseryRhymesCacheTableBean bean = new NurseryRhymesCacheTableBean();
            bean.url = audioUrl;
            bean.askTimes = 0;
            bean.resrootpath = resRootPath;
            // The rhyme id is stored after passing through the same encryptString helper used for
            // file names, not as given.
            bean.nurseryRhymesId = CommonUtils.fileHelper.encryptString(nurseryRhymesId);

            // audioFileName
            bean.audioFileName = CommonUtils.fileHelper.encryptString(audioUrl);

            // imageFileName
            if (!TextUtils.isEmpty(imageUrl)) {
                // imageFileName stays unset when there is no image url.
                bean.imageFileName = CommonUtils.fileHelper.encryptString(imageUrl);
            }

            bean.audioName = nurseryRhymesName;

            // download
            downloadAudio(bean, audioUrl);
            // Uses the same condition as the naming step above, so downloadImage always receives a
            // bean whose imageFileName is set.
            if (!TextUtils.isEmpty(imageUrl)) {
                downloadImage(bean, imageUrl);
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
