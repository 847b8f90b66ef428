/*
 * Tracks downloads of FM audio files in the FMusicListBean table, with one row per resource url.
 * addOrUpdatePaper creates the row for a paper or sets its state, and updateDownloadState later
 * changes the state and size of an existing row. findNextToDownload picks, among rows with
 * downloadstate 4, the one that sorts first by lastupdatetime. Lookups go through findByUrl, and
 * every write ends in saveOrUpdate. Database errors are logged, and an error reporting "no such
 * column" makes handleDbException drop the whole table.
 */
package app.analytics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.FMusicListBean;
import com.galredex.pbook.bean.home.radio.PaperFmBean;
import com.galredex.pbook.util.IGxtConstants;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.Date;
import java.util.List;

import app.user.AppPaths;
import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * FM语音流媒体下载数据处理DAO
 */
public class FMusicListDao extends BaseDao<FMusicListBean> implements IGxtConstants {
    public DbUtils db;
    /**
     * This is the platform path separator, placed between the paper-type folder and the file name
     * in resname.
     */
    public String  fileSeparator = System.getProperty("file.separator");

    public FMusicListDao() {
        // The handle is taken once at construction, and every method uses it.
        db = ApplicationController.getInstance().getDbUtils();
    }

    /**
     * 按 url 删除记录
     * @param url
     */
    public void deleteByUrl(String url) {
        try {
            // Removes every row with this url, not only the first one that findByUrl would return.
            db.delete(FMusicListBean.class, WhereBuilder.b("url", "=", url));
            CommonUtils.logVerbose("GXT", "数据库删除成功");
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    /**
     * 删除 downloadstate 为 3 的记录
     */
    public void deleteFailedItems() {
        try {
            // This is the same state value that hasFailedItems looks for.
            db.delete(FMusicListBean.class, WhereBuilder.b("downloadstate", "=", 3));
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    @Override
    public boolean save(FMusicListBean item) {
        try {
            // Returns true only when no exception reached this method.
            db.saveOrUpdate(item);
            CommonUtils.logVerbose("GXT", "更新目录状态成功" + " [" + item.url + "]");
            return true;
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return false;

    }

    /**
     * @param paperInfo 试卷数据
     * @param newState  下载状态
     */
    public void addOrUpdatePaper(PaperFmBean paperInfo, int newState) {
        try {
            // Rows are keyed by the paper's resource url, so calling again for the same paper
            // changes the existing row's state instead of adding a new row.
            FMusicListBean bean = findByUrl(paperInfo.getPaper_model_resources());
            if (bean == null) {
                // 新的
                bean = new FMusicListBean();
                bean.createtime = StringUtil.formatDate(new Date());
                bean.lastupdatetime = StringUtil.formatDate(new Date());
                bean.url = paperInfo.getPaper_model_resources();
                bean.paper_type = paperInfo.getPaper_type();
                // The local path is the music root, then the paper type as a folder, then the url
                // passed through fileHelper.encryptString as the file name. For paper type "2" the
                // result is musicRootPath + "2" + separator + the encoded url.
                bean.resname = AppPaths.musicRootPath + bean.paper_type + fileSeparator
                        + CommonUtils.fileHelper.encryptString(paperInfo.getPaper_model_resources());
            }
            // The state is set on new and existing rows alike; the other fields of an existing row
            // are kept.
            bean.downloadstate = newState;
            save(bean);
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    /**
     * 更新状态
     *
     * @param item          下载项信息
     * @param downloadstate 下载状态
     */
    public void updateDownloadState(FMusicListBean item, int downloadstate) {
        try {
            // Matches by item.url only, so item can be a partial bean such as the one
            // findNextToDownload returns. An unknown url is ignored.
            FMusicListBean bean = findByUrl(item.url);
            if (bean != null) {
                // 更新
                bean.lastupdatetime = StringUtil.formatDate(new Date());
                bean.downloadstate = downloadstate;
                // A size of zero or less leaves the stored size unchanged.
                if (item.resize > 0) {
                    bean.resize = item.resize;
                }
                save(bean);
            }
        }
        catch (Exception e) {
            handleDbException(e);
        }
    }

    /**
     * 获取需要下载文件中最老的一项
     */
    public FMusicListBean findNextToDownload() {
        try {
            // Rows are sorted by their lastupdatetime value in ascending order, and only the first
            // row is used.
            SqlInfo sqlinfo = new SqlInfo("select url,downloadstate,paper_type from FMusicListBean where downloadstate = 4"
                    + " order by lastupdatetime");
            List<DbModel> dbmodels = db.findDbModelAll(sqlinfo);
            if (dbmodels != null && dbmodels.size() > 0) {
                DbModel dbmodel = dbmodels.get(0);
                // Only url, downloadstate and paper_type are filled in; all other fields keep
                // their default values.
                FMusicListBean bean = new FMusicListBean();
                bean.url = dbmodel.getString("url");
                bean.downloadstate = dbmodel.getInt("downloadstate");
                bean.paper_type = dbmodel.getString("paper_type");
                return bean;
            }
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * @param  state 下载状态
     */
    public FMusicListBean findByDownloadState(int state) {
        try {
            // findFirst gives null when no row matches, and errors also give null.
            return db.findFirst(Selector.from(FMusicListBean.class).where("downloadstate", "=", state));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    public FMusicListBean findByUrl(String url) {
        try {
            return db.findFirst(Selector.from(FMusicListBean.class).where("url", "=", url));
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return null;
    }

    /**
     * 是否有下载失败的资源
     */
    public boolean hasFailedItems() {
        try {
            return db.findFirst(Selector.from(FMusicListBean.class).where("downloadstate", "=", 3)) != null;
        }
        catch (Exception e) {
            handleDbException(e);
        }
        return false;
    }

    /**
     * Logs first. A "no such column" message means the stored table does not match the bean's
     * columns, so the table is dropped and all download rows are lost. Any other message is only
     * logged.
     */
    public final void handleDbException(Exception e) {
        CommonUtils.logException(e);
        if (e.getMessage() != null) {
            if (e.getMessage().contains("no such column")) {
                try {
                    if (db.tableIsExist(FMusicListBean.class)) {
                        db.dropTable(FMusicListBean.class);
                    }
                }
                catch (DbException e1) {
                    CommonUtils.logException(e1);
                }
            }
        }
    }

    /**
     * Returns true only for null.
     */
    public final boolean isNullBean(FMusicListBean l) {
        if (l == null) {
            return true;
        }
        else {
            return false;
        }
    }

}
