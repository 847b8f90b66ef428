/*
 * Caches network answers in the NetAnsCacheBean table, matching entries by the request text, the
 * request type and the app start time. findByRequest serializes a Request with Gson and looks it
 * up, and save either updates the matching row or inserts a new one. Lookups match only rows
 * stored with the current AppConfig.startTime, so entries written under another start time are not
 * found. A "no such column" error drops the table.
 */
package app.analytics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.dbbean.NetAnsCacheBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import app.config.AppConfig;
import app.util2.CommonUtils;

/**
 * 应答缓存
 */
public class NetAnsCacheDao extends BaseDao<NetAnsCacheBean> {
    public DbUtils db;
    /**
     * Set to NetAnsCacheBean.class so that the queries and the drop step share one class
     * reference.
     */
    public Class   beanClass;

    public NetAnsCacheDao() {
        // Errors while getting the handle are only logged and leave db null; isReady reports this
        // case and reinit retries.
        try {
            beanClass = NetAnsCacheBean.class;
            db = ApplicationController.getInstance().getDbUtils();
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public boolean isReady() {
        return db != null;
    }

    public void reinit() {
        try {
            beanClass = NetAnsCacheBean.class;
            db = ApplicationController.getInstance().getDbUtils();
        }
        catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public void deleteAll() {
        try {
            db.deleteAll(beanClass);
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    public void deleteByType(String type) {
        if (type == null) {
            return;
        }
        try {
            // A null type has already returned above, so this delete never uses a null condition
            // value.
            db.delete(beanClass, WhereBuilder.b("type", "=", type));
            CommonUtils.logVerbose("GXT", "数据库删除成功");
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    public void deleteByAskInfo(NetAnsCacheBean item) {
        try {
            // Removes every row with this askinfo, whatever its type or start time.
            db.delete(beanClass, WhereBuilder.b("askinfo", "=", item.askinfo));
            CommonUtils.logVerbose("GXT", "数据库删除成功");
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }


    @Override
    public boolean save(NetAnsCacheBean bean) {
        try {
            // Looks up by askinfo and type under the current start time. If a row exists, the new
            // values are copied onto it so that saveOrUpdate updates that row instead of adding a
            // second one; otherwise the given bean is inserted as it is.
            NetAnsCacheBean bean2 = findByAskInfoAndType(bean.askinfo, bean.type);
            if (bean2 == null) {
                bean2 = bean;
            }
            else {
                bean2.customerid = bean.customerid;
                bean2.type = bean.type;
                bean2.askinfo = bean.askinfo;
                bean2.uniqueid = bean.uniqueid;
                bean2.ansinfo = bean.ansinfo;
                bean2.appstartime = bean.appstartime;
                bean2.createnetanstime = bean.createnetanstime;
                bean2.version = bean.version;
            }
            db.saveOrUpdate(bean2);
            return true;
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return false;
    }

    /**
     * Logs the error, and drops the NetAnsCacheBean table only when the message contains "no such
     * column".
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

    public NetAnsCacheBean findByRequest(Request request) {
        if (request == null) {
            return null;
        }
        try {
            // askinfo is the Gson JSON of the whole request, so two requests match only when their
            // JSON text is identical.
            String askinfo = JsonManage.getGson().toJson(request);
            // The type matched here is request.config.url, which save and findByAskInfoAndType
            // store and query as type.
            return db.findFirst(Selector.from(beanClass).where("askinfo", "=", askinfo).and("appstartime", "=",
                    AppConfig.startTime).and("type", "=", request.config.url));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    public NetAnsCacheBean findByAskInfoAndType(String askinfo, String type) {
        // A null askinfo returns null without running a query.
        if (askinfo == null) {
            return null;
        }
        try {
            return db.findFirst(Selector.from(beanClass).where("askinfo", "=", askinfo).and("appstartime", "=",
                    AppConfig.startTime).and("type", "=", type));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

}
