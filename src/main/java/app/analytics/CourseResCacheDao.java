/*
 * Reads and writes cached course-resource rows through one xUtils DbUtils handle, which the
 * constructor takes from the application controller. A resize of -1 marks a row whose resource is
 * not downloaded yet. The period queries, counts and size sums all build on that convention. Each
 * database call catches its exception and passes it to handleDbException, which logs it and may
 * drop the table, so callers get null, 0, "0" or false instead of an exception. needsRedownload is
 * separate from the queries: it compares a row with the file on disk.
 */
package app.analytics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.course.CourseCache4ListBean;
import com.galredex.pbook.bean.dbbean.CourseResCacheBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache3.CacheManager;
import app.model.TreeNode;
import app.user.AppPaths;
import app.util2.CommonUtils;
import app.util2.StringUtil;

public class CourseResCacheDao extends BaseDao<CourseResCacheBean> {
    /**
     * Shared handle taken from the ApplicationController instance in the constructor; every query
     * and delete in this class goes through it.
     */
    public DbUtils db;

    public CourseResCacheDao() {
        this.db = ApplicationController.getInstance().getDbUtils();
    }

    /**
     * Returns the rows of the period, or null after handleDbException has run when the query
     * throws.
     */
    public List<CourseResCacheBean> getByPeriodId(String periodid) {
        List<CourseResCacheBean> datas;
        try {
            datas = db.findAll(Selector.from(CourseResCacheBean.class)
                    .where("periodid", "=", periodid));
            CommonUtils.logVerbose("GXT", "getAllByPeriodId 成功 [" + periodid + "]");
            return datas;
        } catch (Exception e) {
            handleDbException(e);
        }

        return null;
    }

    /**
     * The resize clause is built first and the periodid test is joined with and(), so only rows of
     * this period still marked -1 are returned.
     */
    public List<CourseResCacheBean> getUndownloadedByPeriodId(String periodid) {
        List<CourseResCacheBean> datas;
        try {
            datas = db.findAll(Selector.from(CourseResCacheBean.class)
                    .where(WhereBuilder.b("resize", "==", -1)).and("periodid", "=", periodid));
            CommonUtils.logVerbose("GXT", "数据库[getAllUnDownLoad]成功");
            return datas;
        } catch (Exception e) {
            handleDbException(e);
        }

        return null;
    }

    /**
     * Only the first match is returned even when several rows share the URL; null when none
     * matches or on error.
     */
    public CourseResCacheBean getFirstByUrl(String url) {
        try {
            return db.findFirst(Selector.from(CourseResCacheBean.class)
                    .where("url", "=", url));
        } catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * Builds a display list made of one header entry followed by one entry per course, each with
     * the summed resize of its type 2 rows formatted as megabytes. Returns null, not an empty
     * list, when there are no rows or the query fails.
     */
    public List<CourseCache4ListBean> getCourseCacheList() {
        SqlInfo sqlinfo;
        List<DbModel> nodelist;
        try {
            // Grouping by courseid while also selecting the bare coursename column makes SQLite
            // take the name from one row of each group, so rows of a course are expected to carry
            // the same name.
            sqlinfo = new SqlInfo("select courseid,coursename,sum(resize) as fsize "
                    + "from courserescachebean where type = 2 group by courseid "
            );
            nodelist = db.findDbModelAll(sqlinfo);
            if (nodelist != null && nodelist.size() > 0) {
                List<CourseCache4ListBean> lb = new ArrayList<CourseCache4ListBean>();
                // The header is created once and inserted at index 0 before the loop, so position
                // 0 is always the title row.
                CourseCache4ListBean cbh = new CourseCache4ListBean();
                cbh.istitle = true;
                cbh.title = "歌曲缓存";
                lb.add(0, cbh);
                for (DbModel m : nodelist) {
                    CourseCache4ListBean node = new CourseCache4ListBean();
                    node.istitle = false;
                    node.coursename = m.getString("coursename");
                    node.courseid = m.getString("courseid");
                    node.type = 1;
                    // fsize arrives as text and is parsed with Double.valueOf; a null sum throws
                    // here, lands in the catch and makes the whole method return null.
                    node.lessonsize = CacheManager.formatMegabytes(Double.valueOf(m.getString("fsize")));
                    lb.add(node);
                }
                return lb;
            }
        } catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * Sums resize over the type 1 rows of the period, and resize >= 0 leaves out the -1 rows. For
     * rows of 100, 250 and -1 the result is "350". The raw string is returned only when StringUtil
     * accepts it as non-empty and numeric. A period with no rows has a null sum, so it gets "0",
     * as does any error.
     */
    public String getPeriodTotalSize(String periodid) {
        SqlInfo sqlinfo;
        List<DbModel> nodelist;
        try {
            sqlinfo = new SqlInfo("select sum(resize) as fsize "
                    + "from courserescachebean where periodid = ? and type =1 and resize >= 0", periodid);
            nodelist = db.findDbModelAll(sqlinfo);
            if (nodelist != null && nodelist.size() > 0 && !StringUtil.isEmpty(nodelist.get(0).getString("fsize"))
                    && StringUtil.isNumeric(nodelist.get(0).getString("fsize"))) {
                return nodelist.get(0).getString("fsize");
            }
        } catch (Exception e) {
            handleDbException(e);
        }
        return "0";
    }

    /**
     * Same shape as getCourseCacheList, but it reads the PeriodResStatusBean table, keeps only
     * rows with positive resize and iscatalogable 1, adds no header and maps into TreeNode.
     */
    public List<TreeNode> getCatalogCourseSizes() {
        SqlInfo sqlinfo;
        List<DbModel> nodelist;
        try {
            sqlinfo = new SqlInfo("select courseid,coursename,sum(resize) as fsize "
                    + "from PeriodResStatusBean where resize > 0 and iscatalogable = 1 group by courseid "
            );
            nodelist = db.findDbModelAll(sqlinfo);
            if (nodelist != null && nodelist.size() > 0) {
                List<TreeNode> lb = new ArrayList<TreeNode>();
                for (DbModel m : nodelist) {
                    TreeNode node1 = new TreeNode();
                    node1.selected = false;
                    // TreeNode fields carry other data here: icon holds the course id, code the
                    // course name, label starts at "0" and value holds the formatted size.
                    node1.icon = m.getString("courseid");
                    node1.code = m.getString("coursename");
                    node1.label = "0";
                    node1.value = CacheManager.formatMegabytes(Double.valueOf(m.getString("fsize")));
                    lb.add(node1);
                }
                return lb;
            }
        } catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * Returns the rows of the model, or null on error.
     */
    public List<CourseResCacheBean> getByModelId(String modelid) {
        List<CourseResCacheBean> datas;
        try {
            datas = db.findAll(Selector.from(CourseResCacheBean.class)
                    .where("modelid", "=", modelid));
            CommonUtils.logVerbose("GXT", "数据库成功");
            return datas;
        } catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * Loads the whole rows and takes the list size instead of a SQL count. For rows with resize
     * 10, -1 and 20 this gives 2, while countByPeriodId gives 3 for the same period.
     */
    public int countDownloadedByPeriodId(String periodid) {
        List<CourseResCacheBean> datas;
        try {
            datas = db.findAll(Selector.from(CourseResCacheBean.class)
                    .where(WhereBuilder.b("resize", "!=", -1)).and("periodid", "=", periodid));
            CommonUtils.logVerbose("GXT", "getAllDownloadNumsByPeriodId 数据库成功 [" + periodid + "]");
            return datas == null ? 0 : datas.size();
        } catch (Exception e) {
            handleDbException(e);
        }

        return 0;
    }

    /**
     * Counts rows of the period regardless of resize; 0 for a null result or an error.
     */
    public int countByPeriodId(String periodid) {

        List<CourseResCacheBean> datas;
        try {
            datas = db.findAll(Selector.from(CourseResCacheBean.class)
                    .where("periodid", "=", periodid));

            CommonUtils.logVerbose("GXT", "数据库成功");
            return datas == null ? 0 : datas.size();

        } catch (Exception e) {
            handleDbException(e);
        }

        return 0;
    }

    /**
     * Removes rows that match both course and type; errors are logged and swallowed, so the caller
     * cannot tell whether anything was removed.
     */
    public void deleteByCourseId(String courseid, int type) {
        try {
            db.delete(CourseResCacheBean.class,
                    WhereBuilder.b("courseid", "=", courseid).and("type", "=", type));
            CommonUtils.logVerbose("GXT", "数据库删除成功");
        } catch (Exception e) {
            handleDbException(e);

        }
    }

    /**
     * The first parameter is matched against the periodid column, together with the type.
     */
    public void deleteByPeriodId(String courseid, int type) {
        try {
            db.delete(CourseResCacheBean.class,
                    WhereBuilder.b("periodid", "=", courseid).and("type", "=", type));
            CommonUtils.logVerbose("GXT", "数据库删除成功");
        } catch (Exception e) {
            handleDbException(e);

        }
    }

    /**
     * Deletes every row that shares the bean's url, not only this bean's row; a null bean throws
     * inside the try and goes to handleDbException.
     */
    public void deleteByUrl(CourseResCacheBean c) {
        try {
            String urlKey = c.url;
            db.delete(CourseResCacheBean.class, WhereBuilder.b("url", "=", urlKey));
            CommonUtils.logVerbose("GXT", "数据库删除成功");
        } catch (Exception e) {
            handleDbException(e);

        }
    }

    @Override
    public boolean save(CourseResCacheBean value) {
        try {
            db.saveOrUpdate(value);
            CommonUtils.logVerbose("GXT", "课程资源条目数据库存储成功 " + value.modelid);
            return true;
        } catch (Exception e) {
            handleDbException(e);

        }
        return false;
    }

    /**
     * Every failure is logged. A "no such column" message means the stored table no longer matches
     * the bean, so the table is dropped and all of its cached rows are lost. An error raised while
     * dropping is only logged.
     */
    public final void handleDbException(Exception e) {
        CommonUtils.logException(e);

        if (e.getMessage() != null && e.getMessage().contains("no such column")) {
            // 数据库表结构不匹配可能，删除表，获取数据时候重新建表
            try {
                if (db.tableIsExist(CourseResCacheBean.class)) {
                    db.dropTable(CourseResCacheBean.class);
                }
            } catch (DbException e1) {
                CommonUtils.logException(e1);
            }
        }
    }

    /**
     * A null row returns false and an empty resize returns true. Only type "1" rows with all path
     * fields filled are checked against disk; any other row is logged and reported as not needing
     * a download.
     */
    public static boolean needsRedownload(CourseResCacheBean rcb) {
        boolean needDownload = false;
        if (rcb == null) {
            CommonUtils.logVerbose("GXT", "文件异常校验");
            return false;
        }
        if (StringUtil.isEmpty(rcb.resize)) {
            return true;
        }
        // 校验资源目录是否正确
        if (rcb.type.equals("1") && StringUtil.isNotEmpty(rcb.resrootpath) && StringUtil.isNotEmpty(rcb.resize) && StringUtil.isNotEmpty(rcb.courseid) && StringUtil.isNotEmpty(rcb.periodid) && StringUtil.isNotEmpty(rcb.stepid) && StringUtil.isNotEmpty(rcb.resname)) {
            // The path is rooted at AppPaths.courseResRoot and joins courseid, periodid, stepid
            // and resname; resrootpath only takes part in the emptiness test above.
            String path = AppPaths.courseResRoot + rcb.courseid + File.separator + rcb.periodid + File.separator + rcb.stepid + File.separator + rcb.resname;
            File f = new File(path);
            if (f.exists()) {
                long size = f.length();
                // Long.valueOf throws NumberFormatException for a non-numeric resize, and nothing
                // here catches it. A row whose resize is "-1" and whose file exists still returns
                // true, since a file length is never -1.
                long fileInfo = Long.valueOf(rcb.resize);
                if (fileInfo != size) {
                    needDownload = true;

                }
            } else {
                needDownload = true;
            }
        } else {
            CommonUtils.logVerbose("GXT", "文件异常校验");
        }
        return needDownload;
    }
}
