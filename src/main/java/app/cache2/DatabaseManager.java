/*
 * Holds one DbUtils handle for the app database and runs the upgrade step each time the database
 * is opened. getInstance builds a shared manager on its first call using double-checked locking,
 * and the constructor opens the database immediately. initDatabase reads the app's versionCode and
 * records version numbers from the DbUtils upgrade callback into a DBean. It then hands that DBean
 * to DbUpgrader.upgradeAll.
 */
package app.cache2;

import app.analytics.DbUpgrader;
import app.user.AppPaths;
import app.util2.CommonUtils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.galredex.pbook.bean.home.homeadvert.DBean;
import com.lidroid.xutils.DbUtils;

/**
 * 数据库管理
 */
public class DatabaseManager {

    // 上下文
    public final Context context;


    // 数据库
    public DbUtils dbUtils;

    // 实例
    public static DatabaseManager instance;

    /**
     * 构造方法
     */
    public DatabaseManager(Context context) {
        this.context = context;
        initDatabase();
    }

    /**
     * 实例
     */
    public static DatabaseManager getInstance(Context context) {

        // The context passed on the first call is kept. Later calls return the same instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }

        return instance;
    }

    public DbUtils getDbUtils() {

        // dbUtils stays null if initDatabase threw, so each call here tries to open the database
        // again.
        if (dbUtils == null) {
            initDatabase();
        }

        return dbUtils;
    }

    public DbUpgrader dbHelper;

    /**
     * 初始化数据库
     */
    public final void initDatabase() {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DBean dBean = new DBean();
            // The -1 stays in place unless the upgrade callback reports an old version different
            // from the new one.
            dBean.oldversion = -1;
            dBean.newversion = packageInfo.versionCode;

            dbUtils = DbUtils.create(context, AppPaths.dbName, AppPaths.dbVersion, packageInfo.versionCode, (dbUtils, oldVersion, newVersion) -> {
                if (newVersion != oldVersion) {
                    dBean.newversion = newVersion;
                    dBean.oldversion = oldVersion;
                }
            });
            dbHelper = new DbUpgrader(dbUtils, dBean);
            dbHelper.upgradeAll();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public DbUpgrader getDbHelper() {
        return dbHelper;
    }
}
