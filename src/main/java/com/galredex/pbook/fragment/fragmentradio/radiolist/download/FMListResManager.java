/*
 * Drives FM audio downloads through a local record table, where each row is keyed by resource url
 * and carries a download state. State 3 marks the active download, 4 waiting and 2 paused.
 * Starting a download records state 3 and enqueues background work, and changes to waiting or
 * paused are broadcast for the UI. A request made while another url is in state 3 is put in
 * waiting instead of started. When nothing is active, the waiting path pulls the next row from the
 * table.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist.download;

import app.analytics.FMusicListDao;

import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.bean.dbbean.FMusicListBean;
import com.galredex.pbook.bean.home.radio.PaperFmBean;

import app.download3.DownloadConstants;
import app.work.WorkRequestsKt;
import app.util2.CommonUtils;

public class FMListResManager implements DownloadConstants {

    public Context context;
    public FMusicListDao musicDb;

    public FMListResManager(Context context) {
        this.context = context;
        musicDb = new FMusicListDao();
    }


    public void downloadNext() {
        CommonUtils.logDebug("下一步自动下载");
        // Only the url and paper type are copied from the stored row into the bean that is
        // started.
        FMusicListBean nextBean = musicDb.findNextToDownload();
        if (nextBean != null) {
            startDownload(toPaperFm(nextBean));
        }
    }

    public final boolean replaceActiveDownload(PaperFmBean item) {
        // 已有其他项正在下载时，新项进入等待
        FMusicListBean activeDownloadBean = musicDb.findByDownloadState(3);
        // A request for the url already in state 3 is not redirected, so startDownload records and
        // enqueues it again.
        if (activeDownloadBean != null && !activeDownloadBean.url.equals(item.getPaper_model_resources())) {
            waitDownload(item);
            return true;
        }
        return false;
    }

    public void startDownload(PaperFmBean item) {
        if (replaceActiveDownload(item)) {
            return;
        }
        musicDb.addOrUpdatePaper(item, 3);
        // The record is written before the work is queued, so isDownloading already sees this url
        // as active.
        WorkRequestsKt.enqueueLessonDownload(context, item.getPaper_model_resources());
    }

    // 点击下载ICON触发下载或暂停下载
    public void onDownloadAction(PaperFmBean item) {
        try {
            boolean hasRecord = hasRecord(item.getPaper_model_resources());
            boolean hasDownloading = isDownloading();
            int downloadState = getDownloadState(item.getPaper_model_resources());

            // The first part is "1" or "-1" for whether a record exists. The second part is "-1"
            // when nothing is downloading, "1" when something is downloading but there is no
            // record, and otherwise "1" followed by the state. For example, a record in state 4
            // while downloading gives "114" and pauses the download. Combinations not listed below
            // do nothing. hasDownloading is true when some record is in state 3.
            String flag = (hasRecord ? "1" : "-1") + (hasDownloading ? (hasRecord ? "1" + downloadState : "1") : "-1");
            CommonUtils.logDebug("下载状态： " + flag);

            // With no active download, any request starts at once whether or not a record exists.
            // With one active, a new url or a record in state 2 or 6 waits, and a record in state
            // 3 or 4 is paused.
            switch (flag) {
                case "-1-1":
                    retryDownload(item);
                    break;
                case "-11":
                    waitDownload(item);
                    break;
                case "1-1":
                    retryDownload(item);
                    break;
                case "112":
                    waitDownload(item);
                    break;
                case "113":
                    pauseDownload(item);
                    break;
                case "114":
                    pauseDownload(item);
                    break;
                case "116":
                    waitDownload(item);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void retryDownload(PaperFmBean item) {
        startDownload(item);
    }

    public final void onPaused(PaperFmBean item) {
        CommonUtils.logDebug("暂停");
    }

    public final void pauseDownload(PaperFmBean item) {
        musicDb.addOrUpdatePaper(item, 2);
        sendBroadcast("Broadcast_UI_PauseDownLoad", item.getPaper_model_resources());
    }

    public final void waitDownload(PaperFmBean item) {
        musicDb.addOrUpdatePaper(item, 4);
        sendBroadcast("Broadcast_UI_WaitDownLoad", item.getPaper_model_resources());
        // Once the wait is recorded, an idle queue starts the next row at once. When something is
        // in state 3, nothing else starts here.
        if (!isDownloading()) {
            downloadNext();
        }
    }

    public final boolean hasRecord(String url) {
        return musicDb.findByUrl(url) != null;
    }
    public final boolean isDownloading() {
        return musicDb.findByDownloadState(3) != null;
    }

    public final int getDownloadState(String url) {
        FMusicListBean bean = musicDb.findByUrl(url);
        // A url with no record reports 10, the value the list adapter shows with the download
        // icon.
        return bean == null ? 10 : bean.downloadstate;
    }

    public void sendBroadcast(String action, String lessonId) {
        Intent intent = new Intent();
        intent.putExtra("KEY_LESSONID", lessonId);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }


    public final PaperFmBean toPaperFm(FMusicListBean nextBean) {
        PaperFmBean paperFmBean = new PaperFmBean();
        paperFmBean.setPaper_model_resources(nextBean.url);
        paperFmBean.setPaper_type(nextBean.paper_type);
        return paperFmBean;
    }
}
