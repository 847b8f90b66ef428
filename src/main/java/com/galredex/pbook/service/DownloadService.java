/*
 * Downloads an APK through the system DownloadManager when a client binds with a URL, reports
 * progress to a listener and installs the file on completion. Binding triggers startDownload,
 * which creates a content observer (and with it a single-thread scheduler), registers it on the
 * downloads provider, enqueues the request and registers a completion receiver. Each change
 * notification schedules repeated progress queries whose byte counts travel through the handler to
 * the listener as a fraction. The completion broadcast shuts the scheduler down, clears queued
 * progress messages, starts installation and sends COMPLETE_PROGRESS; onDestroy unregisters
 * everything.
 */
package com.galredex.pbook.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.util2.CommonUtils;
import app.util2.ContextKt;
import install.ApkInstaller;

public class DownloadService extends Service {
    public static final String TAG = DownloadService.class.getSimpleName();
    public BroadcastReceiver receiver;
    public DownloadObserver observer;
    public DownloadManager downloadManager;
    /**
     * Id returned by enqueue; the receiver acts only on broadcasts carrying this id.
     */
    public long downloadId;
    public ScheduledExecutorService scheduler;
    public static final int MSG_PROGRESS = 1;

    /**
     * Lies above the 0 to 1 fraction range, so listeners can tell completion from ordinary
     * progress.
     */
    public static final float COMPLETE_PROGRESS = 2f;
    public String downloadUrl;
    public static final String EXTRA_DOWNLOAD_URL = "download_url";

    /**
     * Created without an explicit looper, so it uses the thread that constructs the service; it
     * also serves as the observer's notification handler.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (progressListener != null) {
                if (MSG_PROGRESS == msg.what) {
                    // arg1 is bytes downloaded and arg2 the total size; a non-positive total,
                    // including the -1 that queryProgress returns when no row matches, is skipped
                    // so it is never divided by. Example: 512 of 2048 bytes gives 0.25.
                    if (msg.arg1 >= 0 && msg.arg2 > 0) {
                        CommonUtils.logVerbose(TAG, "MSG " + msg.arg1 + "---->" + msg.arg2);
                        float progress = (float) msg.arg1 / msg.arg2;//强制转浮点
                        progressListener.onProgress(progress);
                    }
                }
            }
        }
    };
    public ProgressListener progressListener;
    public LocalBinder binder;

    /**
     * 进度监听
     */
    public interface ProgressListener {
        void onProgress(float progress);
    }

    public class LocalBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }


    /**
     * APK下载完成的广播接收器
     */
    public class DownloadReceiver extends BroadcastReceiver {
        public DownloadReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            switch (intent.getAction()) {
                case DownloadManager.ACTION_DOWNLOAD_COMPLETE:
                    // The id defaults to -1 when the extra is absent, so such a broadcast never
                    // matches.
                    if (downloadId == id && id != -1 && downloadManager != null) {
                        // 安装Apk
                        Uri uri = downloadManager.getUriForDownloadedFile(downloadId);

                        //这里将文件的Uri获取文件的本地路径
                        String filePath = getPathFromUri(DownloadService.this, uri);
                        //内存释放
                        releaseResources();
                        // Polling was shut down and queued messages cleared just above, so no
                        // stale progress value follows the completion value sent below.
                        if (uri != null) {

                            CommonUtils.logWarning(TAG, "广播监听下载完成，APK存储路径为 ：" + filePath);
                            //进行APK安装
                            ApkInstaller.installApk(context, filePath);
                        }
                        //Notify the listener
                        if (progressListener != null) {
                            // Sent directly rather than through the handler, whose queue was just
                            // cleared.
                            progressListener.onProgress(COMPLETE_PROGRESS);
                        }


                    }
                    break;

                case DownloadManager.ACTION_NOTIFICATION_CLICKED:
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 根据 Uri 获取文件绝对路径
     */
    public static String getPathFromUri(final Context context, final Uri imageUri) {

        if (imageUri == null) {
            return null;
        }

        String filePath = null;
        String scheme = imageUri.getScheme();

        // Scheme-less and file URIs carry the path directly, and content URIs are resolved through
        // the media DATA column; any other scheme returns null.
        if (scheme == null) {
            filePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            filePath = imageUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(imageUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                // Closed whether or not a row was found.
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * 内存释放
     */
    public final void releaseResources() {
        // The shutdown check lets this run twice, once from the receiver and again from onDestroy.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 开始下载Apk
     *
     * @param url Apk下载地址
     */
    public final void startDownload(String url) {
        // The observer must exist before registerObserver, which skips a null observer, and its
        // constructor creates the scheduler that onChange uses.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        observer = new DownloadObserver();
        registerObserver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        //不允许漫游状态下下载
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        //设置文件存放目录
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "com.galredex.pbook/temp/apktemp/galredex.apk");

        // The receiver is registered only after enqueue, once downloadId is known.
        downloadId = downloadManager.enqueue(request);
        registerReceiver();
    }

    /**
     * 不断拉取当前下载状态
     *
     * @param downloadId 下载Id
     */
    public final int[] queryProgress(long downloadId) {

        // Defaults are -1 bytes and -1 total with status 0 when no row matches.
        int[] result = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);

        // 游标
        Cursor cursor = null;
        try {
            // 查询进度
            cursor = downloadManager.query(query);
            if (cursor != null && cursor.moveToFirst()) {
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    /**
     * 注册广播
     */
    public final void registerReceiver() {
        // 注册接收下载完成的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        receiver = new DownloadReceiver();
        ContextKt.registerReceiverCompat(this, receiver, intentFilter);
    }

    /**
     * 注册内容观察者
     */
    public final void registerObserver() {
        if (observer != null) {
            // 使用 DownloadObserver 监听下载进度变化
            getContentResolver().registerContentObserver(
                    Uri.parse("content://downloads/my_downloads"),
                    false,
                    observer);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        CommonUtils.logWarning(TAG, "Apk下载路径传递成功：" + downloadUrl);
        //开启下载任务
        startDownload(downloadUrl);
        // Each bind starts a new download; the binder itself is created once in onCreate.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new LocalBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver2();
        //注销ContentObserver观察者
        unregisterObserver();
        //释放ScheduledExecutorService和Handler消息
        releaseResources();
    }

    /**
     * 注销广播
     */
    public final void unregisterReceiver2() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            // Nulled so a second call does not unregister the same receiver again.
            receiver = null;
        }
    }

    /**
     * 注销ContentObserver观察者
     */
    public final void unregisterObserver() {
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
        }
    }

    // ==================== 下载进度监听 ====================

    /**
     * 用于需要监听Apk下载进度的内容观察者
     */
    public class DownloadObserver extends ContentObserver {

        public DownloadObserver() {
            super(handler);
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            // Once releaseResources has shut the scheduler down, further change notifications are
            // ignored rather than handed to a stopped executor.
            if (!scheduler.isShutdown()) {
                // Polls every 618 ms starting immediately, each run going through reportProgress.
                scheduler.scheduleAtFixedRate(progressTask, 0, 618, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * 获取当前进度时展示
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            reportProgress();
        }
    };

    /**
     * 获取进度并反馈结果
     */
    public final void reportProgress() {
        int[] result = queryProgress(downloadId);
        // Runs on the scheduler thread; posting through the handler moves the listener call onto
        // the handler's thread, with the status carried as the message object.
        handler.sendMessage(handler.obtainMessage(MSG_PROGRESS, result[0], result[1], result[2]));
    }

}
