/*
 * Downloads temporary resources by URL into a temp directory and records each finished file in a
 * database table, so later checks can confirm the file is on disk. The constructor points the
 * download manager at that directory and repairs the table schema before any task is added.
 * addTask skips empty, rejected or already queued URLs and names the file with a string derived
 * from the URL. When a download finishes, it saves size and timestamps and then drops the task; on
 * error it only drops the task. isDownloaded compares a saved record against the file on disk.
 */
package download;

import android.database.Cursor;

import app.analytics.TempResDownloadDao;
import app.download.DownloadTaskManager;
import app.download3.DownloadConstants;
import app.user.AppPaths;
import app.util2.CommonUtils;

import com.galredex.pbook.bean.dbbean.TempResDownloadBean;
import com.galredex.pbook.util.IGxtConstants;
import com.lidroid.xutils.DbUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;

import app.net2.DownloadListener;

import java.io.File;

public class TempResDownloader implements DownloadConstants, IGxtConstants {

    public static final int INTERVAL_MS = 1000;
    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes (200 MiB), which fits within int.
     */
    public static final int MAX_CACHE_BYTES = 200 * 1024 * 1024;
    public TempResDownloadDao dao;
    /**
     * Read once at construction; used both as the manager's download path and as each record's
     * resrootpath, so records point where files are written.
     */
    public String rootPath = AppPaths.tempResDir;
    public DownloadTaskManager downloadManager;

    public TempResDownloader() {
        dao = new TempResDownloadDao();
        downloadManager = DownloadTaskManager.getInstance();
        // Set before any task is created so downloads land under rootPath.
        downloadManager.setDownloadPath(rootPath);
        initTable();
    }

    /**
     * Checks whether an existing table still has the resrootpath column. If it does not, the table
     * is dropped and recreated. When the table does not exist yet, it returns without creating it.
     * Any exception is logged and swallowed, so construction never fails here.
     */
    public final void initTable() {
        try {
            DbUtils db = dao.db;
            if (!db.tableIsExist(TempResDownloadBean.class)) return;
            CommonUtils.logDebug("表列数据 " + db.count(TempResDownloadBean.class));
            // Column names come from the cursor's metadata, so the check works even when the table
            // has no rows.
            Cursor execQuery = db.execQuery("select * from TempResDownloadBean");
            int columnCount = execQuery.getColumnCount();
            boolean hasColumn = false;
            for (int i = 0; i < columnCount; i++) {
                String columnName = execQuery.getColumnName(i);
                if (columnName.equals("resrootpath")) {
                    hasColumn = true;
                    break;
                }
            }
            execQuery.close();
            // 旧表缺少 resrootpath 列时重建
            if (!hasColumn) {
                CommonUtils.logDebug("重新创建表");
                // Dropping discards every stored record; old rows are not migrated into the new
                // table.
                db.dropTable(TempResDownloadBean.class);
                db.createTableIfNotExist(TempResDownloadBean.class);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * True only when the record has a name, a positive size and a root path, and the file at
     * root/name exists with exactly that length. For example, with resize 1024 a partial 1000-byte
     * file returns false. A record with size 0 is never counted as downloaded.
     */
    public static boolean isDownloaded(TempResDownloadBean bean) {
        if (bean == null) return false;
        if (CommonUtils.isEmptyStr(bean.resname)) return false;
        if (bean.resize <= 0) return false;
        if (CommonUtils.isEmptyStr(bean.resrootpath)) return false;
        String filePath = bean.resrootpath + File.separator + bean.resname;
        File file = new File(filePath);
        return file.exists() && file.length() == bean.resize;
    }

    public void addTask(String url, TempResType tempResType) {
        try {
            if (CommonUtils.isEmptyStr(url)) return;
            if (!dao.isValid(url)) return;
            String fileName = CommonUtils.fileHelper.encryptString(url);
            if (downloadManager.getTask(fileName) != null) {
                CommonUtils.logDebug("已经有该下载任务了");
                return;
            }

            TempResDownloadBean bean = new TempResDownloadBean();
            bean.url = url;
            bean.urlType = tempResType.name();
            // A new record starts with askTimes at 0.
            bean.askTimes = 0;
            bean.resrootpath = rootPath;
            bean.resname = CommonUtils.fileHelper.encryptString(url);
            GetRequest<File> request = OkGo.get(url);
            // The listener is registered before start, so callbacks from the start of the download
            // are received.
            DownloadTaskManager.createTask(bean.resname, request)
                    .fileName(bean.resname)
                    .save()
                    .register(new DownloadListener() {
                        @Override
                        public void onStart(Progress progress) {
                            CommonUtils.logDebug("开始下载");
                        }

                        @Override
                        public void onProgress(Progress progress) {
                            CommonUtils.logDebug("下载中: " + progress);
                        }

                        @Override
                        public void onFinish(File file, Progress progress) {
                            try {
                                CommonUtils.logDebug("下载完成: " + progress);
                                // Size comes from the finished file, so a later isDownloaded
                                // compares against this exact length.
                                bean.resize = file.length();
                                // All three timestamps are set to the completion moment, in epoch
                                // milliseconds.
                                bean.createtime = System.currentTimeMillis();
                                bean.lastasktime = System.currentTimeMillis();
                                bean.lastupdatetime = System.currentTimeMillis();
                                // A record is stored only after a successful download; failed
                                // downloads leave no row.
                                dao.save(bean);
                                // Removing the task frees its tag, so a later addTask for the same
                                // URL is not treated as a duplicate.
                                downloadManager.removeTask(bean.resname);
                            } catch (Exception e) {
                                CommonUtils.logException(e);
                            }
                        }

                        @Override
                        public void onError(Progress progress) {
                            CommonUtils.logDebug("下载失败: " + progress);
                            // Failure also frees the tag, so the same URL can be queued again;
                            // nothing is saved.
                            downloadManager.removeTask(bean.resname);
                        }

                        @Override
                        public void onRemove(Progress progress) {
                        }
                    })
                    .start();
        } catch (Exception e) {
            // Exceptions are logged and swallowed; the caller gets no failure signal.
            CommonUtils.logException(e);
        }
    }
}
