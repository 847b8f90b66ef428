/*
 * Brings the app's xUtils SQLite schema up to date, using the old and new version numbers held in
 * versionInfo. upgradeAll first runs the version-gated upgradeTo methods from the lowest threshold
 * to the highest. It then runs the check methods, which rebuild tables missing an expected column
 * or create tables that are absent. Table creation goes through createTableIfNotExist, so
 * repeating a step on a later start leaves existing tables alone. All steps share the db handle,
 * and an exception thrown by one step ends upgradeAll before the steps after it.
 */
package app.analytics;

import android.database.Cursor;

import com.galredex.pbook.bean.dbbean.CourseResCacheBean;
import com.galredex.pbook.bean.dbbean.CourseStepStatisBean;
import com.galredex.pbook.bean.dbbean.FMusicListBean;
import com.galredex.pbook.bean.dbbean.NetAnsCacheBean;
import com.galredex.pbook.bean.dbbean.NurseryRhymesCacheTableBean;
import com.galredex.pbook.bean.dbbean.PeriodResStatusBean;
import com.galredex.pbook.bean.dbbean.TeachingFlowProgressTableBean;
import com.galredex.pbook.bean.dbbean.TempResDownloadBean;
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.bean.dbbean.WordLearningRecordTableBean;
import com.galredex.pbook.bean.dbbean.WordLearningScheduleTableBean;
import com.galredex.pbook.bean.home.homeadvert.DBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import app.util2.CommonUtils;

/**
 * DbUtils 升级(兼容)
 */
public class DbUpgrader {
    /**
     * Every step uses this handle, and upgradeAll does nothing when it is null.
     */
    public DbUtils  db;
    /**
     * Supplies oldversion and newversion, which decide which upgradeTo branches run.
     */
    public DBean    versionInfo;

    public DbUpgrader(DbUtils db, DBean versionInfo) {
        this.db = db;
        this.versionInfo = versionInfo;
    }

    public final void upgradeTo4983410() throws DbException {
        // Only the new version is checked, so this table is ensured on every run at or above the
        // threshold, whatever the old version was.
        if (versionInfo.newversion >= 4983410) {
            db.createTableIfNotExist(NetAnsCacheBean.class);
        }
    }

    public final void upgradeTo4983000() throws DbException {
        if (versionInfo.newversion >= 4983000) {
            db.createTableIfNotExist(FMusicListBean.class);
            db.createTableIfNotExist(TempResDownloadBean.class);
        }

    }

    public final void upgradeTo4982150() throws DbException {
        if (versionInfo.newversion >= 4982150) {
            db.createTableIfNotExist(CourseStepStatisBean.class);
        }
    }

    /***
     * 系统全局数据库升级
     */
    public final void upgradeTo4982140() throws DbException {
        if (versionInfo.newversion >= 4982140) {
            // A stored old version of -1 skips the CourseResCacheBean migration below, but the
            // PeriodResStatusBean step further down still runs.
            if (versionInfo.oldversion != -1 && versionInfo != null) {
                if (versionInfo.oldversion != versionInfo.newversion) {
                    // Schemas older than this have no CourseResCacheBean table, so it is created
                    // whole with the bean's current columns.
                    if (versionInfo.oldversion < 4982130) {
                        //新表
                        db.createTableIfNotExist(CourseResCacheBean.class);
                    }
                    // Only this exact old version has the table without the four columns, so they
                    // are added in place and existing rows are kept. For example, old 4982130 with
                    // new 4982140 runs the four ALTER statements, while old 4982100 takes the
                    // branch above instead.
                    if (versionInfo.oldversion == 4982130) {
                        //在原表上添加一些字段
                        db.execNonQuery("alter table CourseResCacheBean add catalogdate TEXT");
                        db.execNonQuery("alter table CourseResCacheBean add modelid TEXT");
                        db.execNonQuery("alter table CourseResCacheBean add resrootpath TEXT");
                        db.execNonQuery("alter table CourseResCacheBean add periodname TEXT");
                    }
                }
            }
            // The comparison is ==, so this table is created here only when the new version is
            // exactly this value, and a run with a higher new version skips it.
            if (versionInfo.newversion == 4982140) {
                //新表
                db.createTableIfNotExist(PeriodResStatusBean.class);
            }
        }
    }

    /**
     * 修复用户课程表(缺少 value10 列时重建)
     */
    public final void fixUserCourseProcessTable() {
        try {
            if (db.tableIsExist(UserCourseProcessBean.class)) {
                // The query is used only to read the column names; no rows are read.
                String sql = "select * from UserCourseProcessBean";
                Cursor cursor = db.execQuery(sql);
                int columnCount = cursor.getColumnCount();
                boolean xcheck = false;
                for (int i = 0; i < columnCount; i++) {
                    String cname = cursor.getColumnName(i);
                    if (cname.equals("value10")) {
                        xcheck = true;
                        break;
                    }
                }
                cursor.close();
                // When value10 is missing, the table is dropped and recreated from the bean class,
                // so any rows it held are lost.
                if (!xcheck) {
                    db.dropTable(UserCourseProcessBean.class);
                    db.createTableIfNotExist(UserCourseProcessBean.class);
                }
            }
            else
                db.createTableIfNotExist(UserCourseProcessBean.class);
        }
        catch (Exception e) {
            // Failures are only logged, so upgradeAll goes on to the next step.
            CommonUtils.logException(e);
        }
    }

    public final void createNurseryRhymesTable() {
        try {
            if (!db.tableIsExist(NurseryRhymesCacheTableBean.class)) {
                db.createTableIfNotExist(NurseryRhymesCacheTableBean.class);
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void createTeachingFlowTable() {
        try {
            if (!db.tableIsExist(TeachingFlowProgressTableBean.class)) {
                db.createTableIfNotExist(TeachingFlowProgressTableBean.class);
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 修复临时下载表(缺少 resrootpath 列时重建)
     */
    public final void fixTempResDownloadTable() throws DbException {
        // Unlike fixUserCourseProcessTable, this method throws, so a failure here jumps to the
        // catch in upgradeAll and skips every check after it.
        if (db.tableIsExist(TempResDownloadBean.class)) {
            String sql = "select * from TempResDownloadBean";
            Cursor cursor = db.execQuery(sql);
            int columnCount = cursor.getColumnCount();
            boolean xcheck = false;
            for (int i = 0; i < columnCount; i++) {
                String cname = cursor.getColumnName(i);
                if (cname.equals("resrootpath")) {
                    xcheck = true;
                    break;
                }
            }
            cursor.close();
            // When resrootpath is missing, the table is rebuilt empty and its stored download rows
            // are gone.
            if (!xcheck) {
                db.dropTable(TempResDownloadBean.class);
                db.createTableIfNotExist(TempResDownloadBean.class);
            }
        }
    }

    public final void createWordLearningRecordTable() {
        try {
            if (!db.tableIsExist(WordLearningRecordTableBean.class)) {
                db.createTableIfNotExist(WordLearningRecordTableBean.class);
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void createWordLearningScheduleTable() {
        try {
            if (!db.tableIsExist(WordLearningScheduleTableBean.class)) {
                db.createTableIfNotExist(WordLearningScheduleTableBean.class);
            }
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void upgradeAll() {
        try {
            if (db != null) {
                //数据库版本升级
                upgradeTo4982140();
                upgradeTo4982150();
                upgradeTo4983000();
                upgradeTo4983410();
                //检查
                fixTempResDownloadTable();
                fixUserCourseProcessTable();
                createNurseryRhymesTable();
                createWordLearningRecordTable();
                createWordLearningScheduleTable();
                createTeachingFlowTable();
            }
        }
        catch (Exception e){
            // Any exception from the steps ends here and is only logged, so upgradeAll itself does
            // not propagate it.
            CommonUtils.logException(e);
        }
    }
}
