/*
 * Manages a disk cache of nursery-rhyme audio and image files, keeping one
 * NurseryRhymesCacheTableBean row per rhyme with file names, sizes, access count and last access
 * time. markAccessed updates the access data, and the isCached methods check that a file exists
 * with its recorded size. trimCache evicts rows in lastasktime order until both the row count and
 * the cache directory size are within limits. deleteBean removes both files and then the row, so
 * eviction frees disk space as well as table rows. The Decoded lookups and findByAudioFileName
 * pass their argument through fileHelper.encryptString before comparing it with the stored column.
 */
package app.analytics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.NurseryRhymesCacheTableBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.Date;
import java.util.List;

import app.user.AppPaths;
import app.user.CacheUtils;
import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * 儿歌音频文件缓存
 */
public class NurseryRhymesCacheDao extends BaseDao<NurseryRhymesCacheTableBean> {
    /**
     * This is the byte limit for the cache directory as measured by CacheUtils.getTotalSize;
     * 209715200 is 200 × 1024 × 1024.
     */
    public static final int MAX_CACHE_BYTES = 209715200;
    /**
     * This is the row-count limit for the table. It also sets each eviction loop's pass cap to
     * this value plus 2000, which is 3000 passes.
     */
    public static final int MAX_FILE_COUNT  = 1000;
    public              DbUtils db;
    public              Class   beanClass;

    public NurseryRhymesCacheDao() {
        beanClass = NurseryRhymesCacheTableBean.class;
        db = ApplicationController.getInstance().getDbUtils();
    }

    /**
     * 清理多余的缓存：记录数或缓存目录大小超过上限时删除最早访问的记录
     */
    public boolean trimCache(String paramRhymesId) {
        try {
            // trimCache returns false when there is no database, when space is low, when the given
            // rhyme is already cached, or when an exception occurs; otherwise it returns true
            // after both limits are checked.
            if (db == null) {
                return false;
            }

            // When available space is low (in the unit CacheUtils.getAvailableSpace uses), a toast
            // is shown and no trimming is done.
            if (CacheUtils.getAvailableSpace() < 100) {
                CommonUtils.showToast("内存不足..");
                return false;
            }

            // The given id is plain, and findByRhymesIdDecoded encodes it. A row whose audio file
            // is intact ends the method with false. A row whose audio is missing or has the wrong
            // size is deleted with its files before the limits are checked.
            if (CommonUtils.isNotEmptyStr(paramRhymesId)) {
                NurseryRhymesCacheTableBean b = findByRhymesIdDecoded(paramRhymesId);
                if (b != null && isAudioCached(b)) {
                    return false;
                }
                if (b != null) {
                    deleteBean(b);
                }
            }

            int fileCount = countAll();
            CommonUtils.logDebug("当前数据库数量 " + fileCount);
            int breakCount = 0;
            // Evicts the row with the earliest lastasktime until the count is at most
            // MAX_FILE_COUNT. breakCount caps the loop at 3000 passes, so it ends even if
            // findOldest keeps returning null. For example, with 1003 rows the three oldest are
            // removed and the loop stops at 1000.
            while (fileCount > MAX_FILE_COUNT && breakCount < (MAX_FILE_COUNT + 2000)) {
                NurseryRhymesCacheTableBean bean = findOldest();
                if (bean != null) {
                    deleteBean(bean);
                    CommonUtils.logDebug("删除最早数据(超过指定文件数" + fileCount + " 时间 [" + StringUtil.formatDate(new Date(Long.valueOf(bean.lastasktime))) + "] 访问次数 [" + bean.askTimes + "]");
                }
                breakCount++;
                // The count is taken again after each pass instead of being decremented, so a
                // delete that failed is not counted as done.
                fileCount = countAll();

            }
            // Measures the whole cache directory, so files without a row also count toward the
            // limit.
            long memu = CacheUtils.getTotalSize(AppPaths.cacheDirPath);
            CommonUtils.logDebug("当前内存大小 " + CommonUtils.bytesToMB(String.valueOf(memu)));
            int breakCount2 = 0;
            // Evicts by oldest access again, this time against the byte limit, with the same
            // 3000-pass cap.
            while (memu > MAX_CACHE_BYTES && breakCount2 < MAX_FILE_COUNT + 2000) {
                NurseryRhymesCacheTableBean bean = findOldest();
                if (bean != null) {
                    deleteBean(bean);
                    CommonUtils.logDebug("删除最早数据(超过指定内存" + memu + ") 时间 [" + StringUtil.formatDate(new Date(Long.valueOf(bean.lastasktime))) + "] 访问次数 [" + bean.askTimes + "]");
                }
                else {
                    // 没有可删除的记录时直接清空缓存目录
                    CacheUtils.clearDirectory(AppPaths.cacheDirPath);
                }
                breakCount2++;
                // The size is measured again on each pass, so the loop ends as soon as the
                // deletions bring it to the limit or below.
                memu = CacheUtils.getTotalSize(AppPaths.cacheDirPath);
            }
            return true;
        }
        catch (Exception e) {
            CommonUtils.logException(e);
            return false;
        }
    }

    public void clearAll() {
        try {
            // Removes the rows only; the cached files on disk are left in place.
            db.deleteAll(beanClass);
        }
        catch (DbException e) {
            handleDbException(e);
        }
    }


    public final void deleteAudioFile(NurseryRhymesCacheTableBean item) {
        // The file is deleted only when the name, a positive recorded size and the root path are
        // all present. The path is resrootpath + separator + audioFileName.
        boolean isvalid = !CommonUtils.isEmptyStr(item.audioFileName)
                && item.audioFileResize > 0
                && !CommonUtils.isEmptyStr(item.resrootpath);
        if (isvalid) {
            String filefullpath = item.resrootpath + File.separator + item.audioFileName;
            File fd = new File(filefullpath);
            if (fd.exists()) {
                // The result of delete is not checked.
                fd.delete();
            }
        }
    }

    public void deleteByRhymesId(String nurseryRhymesId) {
        try {
            // The id is used exactly as given, with no encoding, unlike findByRhymesIdDecoded.
            // deleteBean passes the id read from the row.
            db.delete(beanClass, WhereBuilder.b("nurseryRhymesId", "=", nurseryRhymesId));
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    public final void deleteImageFile(NurseryRhymesCacheTableBean item) {
        boolean isvalid = !CommonUtils.isEmptyStr(item.imageFileName)
                && item.imageFileResize > 0
                && !CommonUtils.isEmptyStr(item.resrootpath);
        if (isvalid) {
            String filefullpath = item.resrootpath + File.separator + item.imageFileName;
            File fd = new File(filefullpath);
            if (fd.exists()) {
                fd.delete();
            }
        }
    }

    public void deleteBean(NurseryRhymesCacheTableBean b) {
        if (b == null) {
            return;
        }
        // The files are deleted first and then the row. Both file paths come from this bean, so b
        // must carry resrootpath and the file names, as the beans from findOldest do.
        deleteAudioFile(b);
        deleteImageFile(b);
        deleteByRhymesId(b.nurseryRhymesId);
    }

    /**
     * Logs the error, and drops the table only when the message contains "no such column".
     */
    public final void handleDbException(Exception e) {
        CommonUtils.logException(e);
        if (e.getMessage() != null) {
            if (e.getMessage().contains("no such column")) {
                try {
                    if (db.tableIsExist(beanClass)) {
                        db.dropTable(beanClass);
                    }
                }
                catch (DbException e1) {
                    CommonUtils.logException(e1);
                }
            }
        }
    }

    public List<NurseryRhymesCacheTableBean> findAll() {
        List<NurseryRhymesCacheTableBean> rows = null;
        try {
            // Errors are printed, not passed to handleDbException, and the method returns null.
            rows = db.findAll(beanClass);
        }
        catch (DbException e) {
            e.printStackTrace();
        }
        return rows;
    }


    public NurseryRhymesCacheTableBean findByAudioFileName(String fileName) {
        try {
            // The plain file name is encoded before it is compared with the audioFileName column.
            String encodeValue = CommonUtils.fileHelper.encryptString(fileName);
            return db.findFirst(Selector.from(beanClass).where("audioFileName", "=", encodeValue));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    public NurseryRhymesCacheTableBean findByRhymesId(String rhymesId) {
        try {
            // No encoding is applied, so rhymesId must already be in the stored form.
            return db.findFirst(Selector.from(beanClass).where("nurseryRhymesId", "=", rhymesId));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    public NurseryRhymesCacheTableBean findByRhymesIdDecoded(String rhymesId) {
        try {
            // The id is encoded first, so callers pass the plain id.
            String encodedrhymesId = CommonUtils.fileHelper.encryptString(rhymesId);
            return db.findFirst(Selector.from(beanClass).where("nurseryRhymesId", "=", encodedrhymesId));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    public boolean isAudioCached(NurseryRhymesCacheTableBean bean) {
        if (bean == null) {
            return false;
        }
        boolean isvalid = !CommonUtils.isEmptyStr(bean.audioFileName)
                && bean.audioFileResize > 0
                && !CommonUtils.isEmptyStr(bean.resrootpath);
        if (isvalid) {
            String filefullpath = bean.resrootpath + File.separator + bean.audioFileName;
            final File aud = new File(filefullpath);
            if (aud.exists()) {
                long resize = aud.length();
                // The audio counts as cached only when the file exists and its length equals the
                // recorded size exactly. For example, a recorded size of 1000 with a 998-byte file
                // gives false.
                if (resize == bean.audioFileResize) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isImageCached(NurseryRhymesCacheTableBean bean) {
        if (bean == null) {
            return false;
        }
        boolean isvalid = !CommonUtils.isEmptyStr(bean.imageFileName)
                && bean.imageFileResize > 0
                && !CommonUtils.isEmptyStr(bean.resrootpath);
        if (isvalid) {
            String filefullpath = bean.resrootpath + File.separator + bean.imageFileName;
            final File aud = new File(filefullpath);
            if (aud.exists()) {
                long resize = aud.length();
                // The image follows the same rule: it must exist and match its recorded size
                // exactly.
                if (resize == bean.imageFileResize) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isAudioCachedFor(String rhymesId) {
        try {
            // Takes the plain id. When no row is found the bean is null, and isAudioCached returns
            // false.
            NurseryRhymesCacheTableBean bean = findByRhymesIdDecoded(rhymesId);
            return isAudioCached(bean);
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return false;
    }

    public boolean isImageCachedFor(String rhymesId) {
        try {
            NurseryRhymesCacheTableBean bean = findByRhymesIdDecoded(rhymesId);
            return isImageCached(bean);
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return false;
    }

    @Override
    public boolean save(NurseryRhymesCacheTableBean item) {
        try {
            db.saveOrUpdate(item);
            return true;
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return false;
    }

    public int countAll() {
        int num = 0;
        try {
            // Counts by loading every row and taking the size of the list. An error gives 0, which
            // ends the count loop in trimCache.
            List<NurseryRhymesCacheTableBean> rows = db.findAll(beanClass);
            if (rows != null) {
                num = rows.size();
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
        return num;
    }

    public NurseryRhymesCacheTableBean findOldest() {
        try {
            // Rows are sorted by ascending lastasktime, so the first row is the least recently
            // accessed one.
            SqlInfo sqlinfo = new SqlInfo("select nurseryRhymesId,url,audioFileName,imageFileName" +
                    ",audioName,resrootpath,audioFileResize,imageFileResize,askTimes,lastasktime" +
                    " from NurseryRhymesCacheTableBean order by lastasktime");
            List<DbModel> dbmodels = db.findDbModelAll(sqlinfo);
            if (dbmodels != null && dbmodels.size() > 0) {
                DbModel dbmodel = dbmodels.get(0);
                // Only the copied columns are set; the bean carries what deleteBean needs to find
                // both files and the row.
                NurseryRhymesCacheTableBean item = new NurseryRhymesCacheTableBean();
                item.nurseryRhymesId = dbmodel.getString("nurseryRhymesId");
                item.url = dbmodel.getString("url");
                item.audioFileName = dbmodel.getString("audioFileName");
                item.imageFileName = dbmodel.getString("imageFileName");
                item.resrootpath = dbmodel.getString("resrootpath");
                item.lastasktime = dbmodel.getLong("lastasktime");
                item.audioFileResize = dbmodel.getLong("audioFileResize");
                item.imageFileResize = dbmodel.getLong("imageFileResize");
                item.askTimes = dbmodel.getInt("askTimes");
                return item;
            }
            return null;
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }


    public void markAccessed(String audioFileName) {
        try {
            // audioFileName is the plain name; findByAudioFileName encodes it.
            NurseryRhymesCacheTableBean findByAudioFileName = findByAudioFileName(audioFileName);
            if (findByAudioFileName != null) {
                // Increments the access count and sets lastasktime to now, which moves this row to
                // the back of the order findOldest uses.
                findByAudioFileName.askTimes += 1;
                findByAudioFileName.lastasktime = System.currentTimeMillis();
                save(findByAudioFileName);
            }

        }
        catch (Exception e) {
            // Errors are only logged.
            CommonUtils.logException(e);
        }
    }
}
