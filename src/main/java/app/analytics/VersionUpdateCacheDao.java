/*
 * Records how often the user has dismissed an offered version while on a given installed version,
 * one row per checkversion and usingversion pair. recordIgnore creates a row with count "1" or
 * increments the stored count, hasIgnored compares that count for the current app version against
 * a threshold, and deleteOlderThan clears rows for earlier installed versions.
 */
package app.analytics;

import app.util2.CommonUtils;
import app.util2.StringUtil;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.VersionUpdateCacheBean;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.Date;
import java.util.List;

/**
 * 版本更新忽略数据库缓存
 */
public class VersionUpdateCacheDao extends BaseDao<VersionUpdateCacheBean> {

	public DbUtils db;
	
	public VersionUpdateCacheDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}

	@Override
	public boolean save(VersionUpdateCacheBean bean) {
		try {
			db.saveOrUpdate(bean);
			CommonUtils.logVerbose("GXT", "版本忽略条目数据库存储成功 " + bean.checkversion);
			return true;
		} catch (Exception e) {
			handleException(e);
		}
		return false;
	}

	public void deleteOlderThan(String lastVersion) {
		try {
			if (StringUtil.isEmpty(lastVersion)) {
				return;
			}
			// SQLite does the comparison on the stored strings, so it follows text order character
			// by character; an empty lastVersion deletes nothing.
			db.delete(VersionUpdateCacheBean.class, WhereBuilder.b("usingversion", "<", lastVersion));
		} catch (Exception e) {
			handleException(e);
		}
	}

	public final void handleException(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage() != null && e.getMessage().contains("no such column")) {
			try {
				if (db.tableIsExist(VersionUpdateCacheBean.class)) {
					db.dropTable(VersionUpdateCacheBean.class);
				}
			} catch (DbException e1) {
				CommonUtils.logException(e1);
			}
		}
	}

	/**
	 * Errors are only logged here, so a failed lookup looks like a miss and recordIgnore then
	 * starts a fresh row at "1".
	 */
	public final VersionUpdateCacheBean findByVersions(String checkvversion, String usingversion) {
		try {
			VersionUpdateCacheBean bean = db.findFirst(Selector.from(VersionUpdateCacheBean.class).where("checkversion", "=", checkvversion).and("usingversion", "=", usingversion));
			if (bean != null) {
				return bean;
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return null;
	}

	/**
	 * 检测是否已经忽略至少指定的次数
	 * 
	 * @param checkvversion 版本
	 * @param ignoreCount 忽略次数
	 * @return 是否已经忽略
	 */
	public boolean hasIgnored(String checkvversion, int ignoreCount) {
		try {
			List<VersionUpdateCacheBean> bean = db.findAll(Selector.from(VersionUpdateCacheBean.class)
					.where("checkversion", "=", checkvversion)
					.and("usingversion", "=", CommonUtils.systemInfo.getVersionName()));
			if (bean != null) {
				for (VersionUpdateCacheBean item : bean) {
					// ifignore holds the count as text; for example "2" with ignoreCount 2 returns
					// true. A value that does not parse throws, which lands in the catch and
					// yields false.
					if (item.ifignore != null && Integer.parseInt(item.ifignore.trim()) >= ignoreCount) {
						return true;
					}
				}
			}
			return false;
		} catch (Exception e) {
			handleException(e);
			return false;
		}
		
	}

	/**
	 * 记录版本忽略
	 * @param checkversion 检查到的版本
	 * @param usingversion 当前使用的版本
	 */
	public void recordIgnore(String checkversion, String usingversion) {
		try {
			VersionUpdateCacheBean bean = findByVersions(checkversion, usingversion);
			if (bean == null) {
				bean = new VersionUpdateCacheBean();
				bean.checkversion = checkversion;
				bean.ifignore = "1";
				bean.usingversion = usingversion;
				bean.ignoretime = StringUtil.formatDateTime(new Date());
			} else {
				// Increments the text count, so "2" becomes "3"; ignoretime is set only when the
				// row is first created.
				int ignoreCount = Integer.valueOf(bean.ifignore);
				ignoreCount++;
				bean.ifignore = String.valueOf(ignoreCount);
			}
			save(bean);
		} catch (Exception e) {
			handleException(e);
		}
	}

}
