/*
 * Presents a version-update dialog whose text and force flag come from the launching intent.
 * Ignoring a non-forced update records the skipped version and closes the dialog. Cancelling a
 * forced update ends the whole process in onDestroy. Confirming switches the dialog to a progress
 * bar, clears the update directory and starts the download through DownloadHelper. That download
 * calls back into startDownload, which binds DownloadService. The service's progress listener then
 * drives the bar and closes the dialog when the download finishes.
 */
package com.galredex.pbook.activity.bg;

import app.analytics.VersionUpdateCacheDao;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityVersionupdateLayoutBinding;
import com.galredex.pbook.service.DownloadService;

import app.config.AppConfig;

import java.net.URL;
import java.net.URLConnection;

import support.DownloadHelper;
import logging.ErrorLogger;
import support.UpdateDownloadListener;

import toast.ToastUtil;
import app.user.AppPaths;
import app.user.CacheUtils;

import app.util2.CommonUtils;

public class VersionUpdaterDialogActivity extends BaseActivity implements UpdateDownloadListener {
    public static final int MSG_LOG_LENGTH = 1;
    /**
     * Set to true when the intent merely contains the force-update key, whatever its value.
     */
    public boolean forceUpdate = false;//是否强制升级
    public VersionUpdateCacheDao updater;
    public static String APK_URL = "http://203.0.113.10/downloads/app.apk";
    public ActivityVersionupdateLayoutBinding binding;
    public int showLimits = -1;
    public String updateLog = "";//更新信息
    public String lastVersion = "";
    /**
     * True while a bind to DownloadService is active. The completion branch and onDestroy both
     * check it and clear it, so the service is unbound at most once.
     */
    public boolean bound;
    /**
     * Set only by cancelling a forced update; onDestroy then calls System.exit instead of marking
     * the update as checked.
     */
    public boolean exitOnDestroy = false;


    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // Bound to DownloadService: listen for download progress
            DownloadService.LocalBinder binder = (DownloadService.LocalBinder) service;
            DownloadService downloadService = binder.getService();
            downloadService.setProgressListener(new DownloadService.ProgressListener() {
                @Override
                public void onProgress(float progress) {
                    // 2.0 signals that the download has finished
                    if (progress == 2.0F && bound) {
                        binding.numberBar.setProgress(100);
                        // The connection is unbound and the flag cleared before finish(), so
                        // onDestroy does not unbind a second time.
                        unbindService(serviceConnection);
                        bound = false;
                        ToastUtil.show(VersionUpdaterDialogActivity.this, "下载完成！");
                        finish();
                    } else {
                        // The cast truncates, so a progress of 0.376 shows as 37.
                        binding.numberBar.setProgress((int) (progress * 100));
                    }
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {

        }
    };

    /**
     * Only MSG_LOG_LENGTH messages are handled, and they run logFileLength; any other message code
     * is ignored.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOG_LENGTH: {
                    logFileLength();
                    break;
                }
            }
        }
    };

    @Override
    public void startDownload(String downUrl) {
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", downUrl);
        // The result of bindService is stored as the bound flag. Progress updates arrive only
        // after onServiceConnected installs the listener.
        bound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initLayout() {
        binding = ActivityVersionupdateLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getIntent().hasExtra("INTENTYPE_UPDATE_FORCEUPDATE")) {
            forceUpdate = true;
        }

        updater = new VersionUpdateCacheDao();
        // Cached update records are pruned relative to the installed version name before this
        // dialog uses the cache.
        updater.deleteOlderThan(CommonUtils.systemInfo.getVersionName());

        lastVersion = getIntent().getStringExtra("INTENTYPE_UPDATE_LASTVERSION");
        updateLog = getIntent().getStringExtra("INTENTYPE_UPDATE_UPDATELOG");
        showLimits = getIntent().getIntExtra("showLimits", -1);
        binding.updatelog.setText(updateLog);
        if (!forceUpdate) {
            // In forced mode the cancel button keeps its layout text, and pressing it exits the
            // app instead of ignoring the update.
            binding.cancelBtn.setText("忽略");
        }

        binding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!forceUpdate) {
                        // Records lastVersion as ignored against the current version. If this call
                        // throws, finish() is skipped and the dialog stays open.
                        updater.recordIgnore(lastVersion, CommonUtils.systemInfo.getVersionName());
                        finish();
                    } else {
                        exitOnDestroy = true;
                        finish();
                    }
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        });

        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the update log and buttons for the progress bar, so the user cannot press
                // confirm again during the download.
                binding.lay1.setBackgroundResource(R.drawable.shape_customdialog_tip_all);
                binding.numberBar.setVisibility(View.VISIBLE);
                binding.updatelog.setVisibility(View.GONE);
                binding.downEmptylay.setVisibility(View.VISIBLE);
                binding.btnlay.setVisibility(View.GONE);
                binding.newversioninfo.setText("下载新版本(" + lastVersion + ")中...");
                recordUpdateEvent();
                DownloadHelper.start(VersionUpdaterDialogActivity.this);
            }
        });
    }


    /**
     * Logs the size of the file at APK_URL. getContentLength returns -1 when the length is
     * unknown. In that case a second connection asks for identity encoding and reads the length
     * again. Exceptions are logged and never thrown. A length is logged only when it is positive.
     */
    public final void logFileLength() {
        int length = -1;
        try {
            URL url = new URL(APK_URL);
            URLConnection con = url.openConnection();
            length = con.getContentLength();
            if (length < 0) {
                con = url.openConnection();
                con.setRequestProperty("Accept-Encoding", "identity");
                con.connect();
                length = con.getContentLength();
            }
        } catch (Exception e) {
            CommonUtils.logInfo("GXT", e.toString());
        } finally {
            if (length > 0) {
                CommonUtils.logVerbose("GXT", "文件长度 " + length);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unbinds the service if the dialog closes before the download reports completion.
        if (bound) {
            unbindService(serviceConnection);
            bound = false;
        }
        super.onDestroy();
        if (exitOnDestroy) {
            // The process is ended only after super.onDestroy has run.
            System.exit(0);

        } else {
            // Every non-forced close, whether by ignore or by a finished download, marks the
            // update check as done.
            AppConfig.updateChecked = true;
        }
    }

    @Override
    public void onPause() {
        // 取消Activity切换动画效果
        overridePendingTransition(0, 0);
        super.onPause();
    }


    public final void recordUpdateEvent() {
        CacheUtils.clearCache(AppPaths.updateDir);
    }
}
