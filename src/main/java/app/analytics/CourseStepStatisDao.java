/*
 * Stores per-step timing records keyed by customer and step through the shared DbUtils handle. An
 * endtime of -1 marks a step that has not finished. As in the resource cache DAO, exceptions go to
 * handleDbException, which logs them and drops the table on a missing-column error. Lookups
 * therefore return null and save returns false on failure.
 */
package app.analytics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.CourseStepStatisBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.List;

import app.util2.CommonUtils;

public class CourseStepStatisDao extends BaseDao<CourseStepStatisBean> {
    public DbUtils db;

    public CourseStepStatisDao() {
        this.db = ApplicationController.getInstance().getDbUtils();
    }


    public List<CourseStepStatisBean> getAll() {
        try {
            return db.findAll(CourseStepStatisBean.class);
        } catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * Selects the unfinished records of a step, comparing endtime with the string "-1".
     */
    public List<CourseStepStatisBean> getUnfinishedByStepId(String stepid) {
        try {
            return db.findAll(Selector.from(CourseStepStatisBean.class)
                    .where(WhereBuilder.b("stepid", "==", stepid)).and("endtime", "=", "-1"));
        } catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    public void deleteRecord(CourseStepStatisBean c) {
        try {
            db.delete(c);
        } catch (Exception e) {
            handleDbException(e);
        }
    }

    /**
     * 删除该customerid下每个stepid最新记录以外的未结束记录
     *
     * @param customerid
     */
    public void deleteStaleSteps(String customerid) {
        // The inner query groups this customer's rows by stepid and keeps, per group, the id
        // SQLite pairs with max(startime). The outer delete removes every other unfinished row of
        // the customer. Example: if step A has unfinished rows started at 5 and 9, the row at 5 is
        // deleted and the row at 9 kept. Finished rows are never touched. customerid is bound
        // twice, once for each placeholder, in order.
        try {
            StringBuffer deletesql = new StringBuffer();
            deletesql.append("DELETE from CourseStepStatisBean where id not in ");
            deletesql.append(" (SELECT id from (select id, max(startime) from CourseStepStatisBean");
            deletesql.append(" where customerid = ? GROUP BY stepid ))");
            deletesql.append("and endtime = -1 and customerid = ?");
            db.execNonQuery(new SqlInfo(deletesql.toString(), customerid, customerid));
        } catch (Exception e) {
            handleDbException(e);
        }

    }

    public void deleteAll() {
        try {
            db.deleteAll(CourseStepStatisBean.class);
        } catch (Exception e) {
            handleDbException(e);
        }
    }

    /**
     * Removes records whose startime is below time, whether finished or not.
     */
    public void deleteStartedBefore(String time) {
        try {
            db.delete(CourseStepStatisBean.class, WhereBuilder.b("startime", "<", time));
        } catch (Exception e) {
            handleDbException(e);

        }
    }

    @Override
    public boolean save(CourseStepStatisBean value) {
        try {
            db.saveOrUpdate(value);
            return true;
        } catch (Exception e) {
            handleDbException(e);
        }
        return false;
    }

    /**
     * Logs every failure; on a "no such column" message the table is dropped, losing every stored
     * record. An error while dropping is only logged.
     */
    public final void handleDbException(Exception e) {
        CommonUtils.logException(e);

        if (e.getMessage() != null && e.getMessage().contains("no such column")) {
            // 数据库表结构不匹配可能，删除表，获取数据时候重新建表
            try {
                if (db.tableIsExist(CourseStepStatisBean.class)) {
                    db.dropTable(CourseStepStatisBean.class);
                }
            } catch (DbException e1) {
                CommonUtils.logException(e1);
            }
        }
    }
}
