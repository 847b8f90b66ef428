/*
 * Downloads one course resource file with the xUtils HttpUtils client and reports the result to a
 * DownloadListener. startDownload builds the target path from the bean and deletes any existing
 * file there before starting the request. On failure it deletes the partial file and calls itself
 * again until maxRetries is used up, then reports failure. retryCount is shared by every download
 * run through this instance and goes back to 0 whenever a result is reported. downloadHandler
 * holds only the latest request, which is the one cancel stops.
 */
package com.galredex.pbook.controller.coursecache;

import com.galredex.pbook.bean.dbbean.CourseResCacheBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import app.util2.CommonUtils;

public class CourseResDownloader {

    public String logTag = "CourseCache";

    public HttpUtils httpUtils;

    public int retryCount = 0;
    /**
     * With maxRetries at 1, a resource is tried at most twice. The first failure retries, and the
     * second reports failure.
     */
    public int maxRetries = 1;

    public HttpHandler downloadHandler;

    public DownloadListener listener;

    public CourseResDownloader(DownloadListener listener){
        httpUtils = new HttpUtils();
        // Value is in milliseconds, so the timeout is 5 seconds.
        httpUtils.configTimeout(5*1000);
        this.listener = listener;
    }

    public void cancel(){
        if(downloadHandler != null){
            downloadHandler.cancel();
        }
    }

    public void startDownload(final CourseResCacheBean bean,final int code){
        String file = null;
        try{
            file = bean.resrootpath + File.separator + bean.resname;
        }catch(Exception e){

        }

        File f = new File(file);
        if(f.exists()){
            f.delete();
        }

        final String filePath = file;

        // The target was deleted just above, so each attempt, including a retry, starts with no
        // file at that path.
        downloadHandler = httpUtils.download(bean.url, file, true, false, new RequestCallBack<File>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                //当下载完重复下载时，会出现此提示
                if(msg != null && msg.contains("maybe the file has downloaded completely")){
                    CommonUtils.logVerbose("GXT","下载已经完成提示");
                    retryCount = 0;
                    listener.onDownloadSucceeded(bean,code);
                    return;
                }

                //下载失败，重试下载
                if(retryCount >= maxRetries){
                    CommonUtils.logVerbose("GXT","下载失败次数过多，放弃下载");
                    retryCount = 0;
                    listener.onDownloadFailed(bean,code);
                }
                else{
                    //删除原来下载不完全的文件
                    retryCount ++;
                    try{
                        File f = new File(filePath);
                        if(f.exists()){
                            f.delete();
                        }
                    }catch(Exception e){

                    }

                    // The retry keeps the same bean and code and replaces downloadHandler with the
                    // new request's handler, so cancel reaches the retry rather than the failed
                    // attempt.
                    startDownload(bean,code);
                }
            }

            @Override
            public void onSuccess(ResponseInfo<File> info) {
                retryCount = 0;
                listener.onDownloadSucceeded(bean,code);



            }
        });


    }

    /**
     * Both callbacks get back the same bean and int code that were passed to startDownload.
     */
    public interface DownloadListener{
        void onDownloadFailed(CourseResCacheBean bean, int cacheprogress);
        void onDownloadSucceeded(CourseResCacheBean bean, int cacheprogress);
    }
}
