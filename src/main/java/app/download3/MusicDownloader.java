/*
 * Downloads a file recorded in FMusicListDao to its stored path and broadcasts progress,
 * completion and error intents keyed by the item's url. startDownload looks up the record, deletes
 * any existing file at the path, and starts an xUtils download. On failure it retries by calling
 * startDownload again until retryCount exceeds maxRetries. A failure message saying the file has
 * downloaded completely counts as success. On success the store records the file size and state 1,
 * and a final failure deletes the record; retryCount is shared by every download this instance
 * starts.
 */
package app.download3;

import app.analytics.FMusicListDao;

import android.content.Intent;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.FMusicListBean;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

import app.config.AppConfig;
import app.photo.FileUtils2;
import app.util2.CommonUtils;

public class MusicDownloader implements DownloadConstants {

  /**
   * With the check retryCount > maxRetries and maxRetries 1, failures at counts 0 and 1 both retry
   * and the one at 2 gives up, for up to three attempts in all.
   */
  public int retryCount = 0;
  public int maxRetries = 1;
  public FMusicListDao taskStore;
  public HttpUtils httpUtils;
  public HttpHandler downloadHandler;

  public MusicDownloader() {
    this.taskStore = new FMusicListDao();
    this.httpUtils = new HttpUtils();
    this.httpUtils.configTimeout(5000);
  }

  /**
   * Stops the active transfer if one exists, then asks the store to drop failed items.
   */
  public void cancel() {
    if (this.downloadHandler != null) {
      this.downloadHandler.cancel();
    }
    if (this.taskStore != null) {
      this.taskStore.deleteFailedItems();
    }
  }

  public final void sendProgress(FMusicListBean bean, long total, long current) {
    // The ratio is rounded to two decimals before scaling, so 1 of 3 bytes gives 0.33 and then
    // 33.0; a total of 0 or less reports 0.
    double ratio = total > 0L ? AppConfig.roundTo2Decimals((double)current / (double)total) : 0.0D;
    double percent = ratio * 100.0D;
    Intent intent = new Intent();
    // The item url is sent under the lesson-id key, so receivers match progress by url.
    intent.putExtra("KEY_LESSONID", bean.url);
    intent.putExtra("KEY_LESSONID_Percent", percent);
    intent.setAction("Broadcast_UI_DownLoading");
    ApplicationController.getInstance().sendBroadcast(intent);
  }

  public void startDownload(final String url) {
    FMusicListBean bean = this.taskStore.findByUrl(url);
    // A url with no stored record starts nothing and broadcasts nothing.
    if (bean != null) {
      String savePath = null;

      try {
        savePath = bean.resname;
      } catch (Exception ignored) {
      }

      // Removing the old file makes each attempt write from the beginning.
      File file = new File(savePath);
      if (file.exists()) {
        file.delete();
      }
      final String finalSavePath = savePath;
      this.downloadHandler = this.httpUtils.download(bean.url, savePath, true, false, new RequestCallBack<File>() {
        @Override
        public void onStart() {
          CommonUtils.logDebug("开始下载");
        }

        @Override
        public void onLoading(long total, long current, boolean isUploading) {
          CommonUtils.logWarning("GXT", "下载中 total [" + total + "], current [" + current + "], isloading [" + isUploading + "].");
          MusicDownloader.this.sendProgress(bean, total, current);
        }

        @Override
        public void onSuccess(ResponseInfo<File> responseInfo) {
          MusicDownloader.this.retryCount = 0;
          MusicDownloader.this.onDownloadSuccess(bean);
        }

        @Override
        public void onFailure(HttpException error, String msg) {
          CommonUtils.logVerbose("GXT", "下载失败，尝试第[" + MusicDownloader.this.retryCount + "] 次下载");
          // Detection relies only on this text inside the failure message; a match resets the
          // count and takes the success path.
          if (msg != null && msg.contains("maybe the file has downloaded completely")) {
            CommonUtils.logVerbose("GXT", "下载已经完成提示");
            MusicDownloader.this.retryCount = 0;
            MusicDownloader.this.onDownloadSuccess(bean);
          } else if (MusicDownloader.this.retryCount > MusicDownloader.this.maxRetries) {
            CommonUtils.logVerbose("GXT", "下载失败次数过多，放弃下载");
            MusicDownloader.this.retryCount = 0;
            MusicDownloader.this.onDownloadFailed(bean);
          } else {
            // The partial file is deleted, and startDownload reads the record again by url, so a
            // retry uses whatever the store holds at that moment.
            MusicDownloader.this.retryCount = MusicDownloader.this.retryCount + 1;

            try {
              File partialFile = new File(finalSavePath);
              if (partialFile.exists()) {
                partialFile.delete();
              }
            } catch (Exception ignored) {
            }

            MusicDownloader.this.startDownload(url);
          }

        }
      });
    }
  }

  public final void onDownloadFailed(FMusicListBean bean) {
    CommonUtils.logDebug("下载失败 " + bean.url);
    // With the record gone, a later startDownload for the same url does nothing until the record
    // is added again.
    this.taskStore.deleteByUrl(bean.url);
    this.broadcastAction("Broadcast_UI_Error_DownLoad", bean.url);
  }

  public final void onDownloadSuccess(FMusicListBean bean) {
    // The size is measured on disk after the download and stored in resize before the state update
    // saves the bean.
    long fileSize = FileUtils2.getFileSize(bean.resname);
    CommonUtils.logDebug("下载成功 " + bean.url + " 大小 " + fileSize);
    bean.resize = fileSize;
    this.taskStore.updateDownloadState(bean, 1);
    this.broadcastAction("Broadcast_UI_Finish_DownLoad", bean.url);
  }

  public void broadcastAction(String action, String lessonId) {
    Intent intent = new Intent();
    intent.putExtra("KEY_LESSONID", lessonId);
    intent.setAction(action);
    ApplicationController.getInstance().sendBroadcast(intent);
  }
}
