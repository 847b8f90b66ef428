/*
 * Tracks temporary resource downloads, one row per url, and trims them from both the database and
 * the cache directory. recordAccess stamps lastasktime and bumps askTimes on each use, findOldest
 * picks the row with the smallest lastasktime, and cleanupCache keeps passing that row to
 * deleteResource, which removes its file and then its row, until the row count and cache size are
 * under their limits. updateDownloadState and save write state changes; isValid and findByUrl read
 * them. Most failures go through handleException, which drops the table on a missing-column error.
 */
package app.analytics;

import app.user.AppPaths;
import app.user.CacheUtils;
import app.util2.CommonUtils;
import app.util2.StringUtil;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.TempResDownloadBean;
import com.galredex.pbook.util.IGxtConstants;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import download.TempResDownloader;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * 资源下载相关数据持久化
 */
public class TempResDownloadDao extends BaseDao<TempResDownloadBean> implements IGxtConstants {

    public DbUtils db;

    public Class beanClass = TempResDownloadBean.class;

    public TempResDownloadDao() {
        db = ApplicationController.getInstance().getDbUtils();
    }

    /**
     *  清理数据库、内存
     */
    public boolean cleanupCache(String url) {
        try {
            if (db == null) {
                return false;
            }

            //内存不足
            if (CacheUtils.getAvailableSpace() < 100) {
                CommonUtils.showToast("内存不足..");
                return false;
            }

            //如果当前已经下载了 则不删除
            if (CommonUtils.isNotEmptyStr(url)) {
                TempResDownloadBean bean = findByUrl(url);
                if (bean != null && TempResDownloader.isDownloaded(bean)) {
                    return false;
                } else {
                    if (bean != null) {
                        deleteResource(bean);
                    }
                }
            }

            //数据库数量不能超过
            int count = count();
            CommonUtils.logDebug("当前数据库数量 " + count);
            int c = 0;
            // Removes the least recently asked row while more than 1000 rows remain; the counter c
            // caps the loop at 3000 passes, so the loop still ends if findOldest keeps returning
            // null.
            while (count > 1000) {
                if (c >= 3000) {
                    break;
                }
                TempResDownloadBean bean = findOldest();
                if (bean != null) {
                    deleteResource(bean);
                    // lastasktime is read as epoch milliseconds, matching what recordAccess
                    // writes.
                    CommonUtils.logDebug("删除最早数据(超过指定文件数" + count + " 时间 ["
                            + StringUtil.formatDate(new Date(Long.valueOf(bean.lastasktime)))
                            + "] 访问次数 [" + bean.askTimes + "]");
                }
                count = count();
                c++;
            }

            //缓存不能超过
            long size = CacheUtils.getTotalSize(AppPaths.cachePath);
            CommonUtils.logDebug("当前内存大小 " + CommonUtils.bytesToMB(String.valueOf(size)));
            int c1 = 0;
            // 209715200 is 200 × 1024 × 1024, so the cap is 200 MB of bytes under
            // AppPaths.cachePath. Rows go oldest first; once no row is left, the whole cache
            // directory is cleared instead, and c1 limits the loop to 3000 passes.
            while (size > 209715200L) {
                if (c1 >= 3000) {
                    break;
                }

                TempResDownloadBean bean = findOldest();
                if (bean != null) {
                    deleteResource(bean);
                    CommonUtils.logDebug("删除最早数据(超过指定内存" + size + ") 时间 ["
                            + StringUtil.formatDate(new Date(Long.valueOf(bean.lastasktime)))
                            + "] 访问次数 [" + bean.askTimes + "]");
                } else {
                    CacheUtils.clearCache(AppPaths.cachePath);
                }
                size = CacheUtils.getTotalSize(AppPaths.cachePath);
                c1++;
            }
            return true;
        } catch (Exception e) {
            // Failures here are only logged, not passed to handleException, and the method reports
            // false.
            CommonUtils.logException(e);
        }
        return false;
    }

    public void deleteByUrl(String url) {
        try {
            db.delete(beanClass, WhereBuilder.b("url", "=", url));
        } catch (Exception e) {
            handleException(e);
        }
    }

    public final void deleteResource(TempResDownloadBean bean) {
        // The file is removed only when resname and resrootpath are non-empty and resize is
        // positive; a row with resize 0 loses its row while its file stays on disk.
        boolean canDelete = bean != null && !CommonUtils.isEmptyStr(bean.resname) && bean.resize > 0 && !CommonUtils.isEmptyStr(bean.resrootpath);
        if (canDelete) {
            String resPath = bean.resrootpath + File.separator + bean.resname;
            File file1 = new File(resPath);
            if (file1.exists()) {
                file1.delete();
            }
        }

        // The row is deleted by url even when the file step was skipped.
        deleteByUrl(bean.url);
    }

    public final void handleException(Exception e) {
        CommonUtils.logException(e);
        if (e.getMessage() != null && e.getMessage().contains("no such column")) {
            try {
                if (db.tableIsExist(beanClass)) {
                    db.dropTable(beanClass);
                }
            } catch (DbException e1) {
                CommonUtils.logException(e1);
            }
        }
    }

    public int count() {
        try {
            // Counts by loading every row; an error or a null list yields 0, which lets
            // cleanupCache skip its count loop.
            List<TempResDownloadBean> lis = db.findAll(beanClass);
            if (lis != null) {
                return lis.size();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return 0;
    }

    public boolean isValid(String resName){
        boolean result = false;
        try {
            //查找数据库里面 有没有这个文件 并且是下载完成的
            TempResDownloadBean bean = db.findFirst(Selector.from(beanClass).where("resname", "=", CommonUtils.fileHelper.encryptString(resName)));
            if (bean != null && TempResDownloader.isDownloaded(bean)) {
                result = true;
            }
        } catch (Exception e) {
            handleException(e);
        }
        return result;
    }
    public TempResDownloadBean findOldest() {
        try {
            String startTime = "lastasktime";
            // Ascending lastasktime puts the least recently asked row first; only seven columns
            // are copied, so fields such as downloadstate stay at their defaults in the returned
            // bean.
            SqlInfo info = new SqlInfo("select url,type,resname,lastasktime,resrootpath,resize,askTimes from TempResDownloadBean order by " + startTime);
            List<DbModel> result = db.findDbModelAll(info);
            if (result != null && result.size() > 0) {
                DbModel dbModel = result.get(0);
                TempResDownloadBean bean = new TempResDownloadBean();
                bean.url = dbModel.getString("url");
                bean.resname = dbModel.getString("resname");
                bean.resrootpath = dbModel.getString("resrootpath");
                bean.lastasktime = dbModel.getLong("lastasktime");
                bean.resize = dbModel.getLong("resize");
                bean.type = dbModel.getString("type");
                bean.askTimes = dbModel.getInt("askTimes");
                return bean;
            } else {
                return null;
            }
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    public TempResDownloadBean findByUrl(String url) {
        try {
            return db.findFirst(Selector.from(beanClass).where("url", "=", url));
        } catch (Exception e) {
            handleException(e);
            return null;
        }
    }

    @Override
    public boolean save(TempResDownloadBean bean) {
        try {
            db.saveOrUpdate(bean);
            CommonUtils.logVerbose("GXT", "更新目录状态成功 [" + bean.url + "]");
            return true;
        } catch (Exception e) {
            handleException(e);
        }
        return false;
    }

    public void recordAccess(String url) {
        try {
            TempResDownloadBean p = db.findFirst(Selector.from(beanClass).where("url", "=", url));
            if (p != null) {
                p.askTimes++;
                // Setting lastasktime to now moves this row to the end of findOldest's order, so
                // it is trimmed later than rows asked for earlier; an unknown url is ignored.
                p.lastasktime = System.currentTimeMillis();
                save(p);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void updateDownloadState(TempResDownloadBean tempResDownloadBean, int downloadstate) {
        try {
            TempResDownloadBean bean = findByUrl(tempResDownloadBean.url);
            if (bean != null) {
                bean.lastupdatetime = System.currentTimeMillis();
                bean.downloadstate = downloadstate;
                long resize = tempResDownloadBean.resize;
                // A non-positive size leaves the stored size alone, so a state change reported
                // without a size does not erase it.
                if (resize > 0) {
                    bean.resize = resize;
                }
                save(bean);
            }
        } catch (Exception e) {
            handleException(e);
        }
    }
}
