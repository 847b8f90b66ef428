package progress;

import com.galredex.pbook.bean.dbbean.TeachingFlowProgressTableBean;

import app.analytics.TeachingFlowProgressDao;

/**
 * The saved position of a teaching flow, one row per key, kept in the TeachingFlowProgressTableBean
 * table through TeachingFlowProgressDao.
 */
public class ProgressCache {

	private static ProgressCache instance;
	private TeachingFlowProgressDao dao;

	public static synchronized ProgressCache getInstance() {
		if (instance == null) {
			instance = new ProgressCache();
		}
		return instance;
	}

	private synchronized TeachingFlowProgressDao dao() {
		if (dao == null) {
			dao = new TeachingFlowProgressDao();
		}
		return dao;
	}

	public void save(String uniqueId, String progress) {
		TeachingFlowProgressTableBean bean = new TeachingFlowProgressTableBean();
		bean.uniqueId = uniqueId;
		bean.progress = progress;
		dao().replace(bean);
	}

	/** The saved row, or null when nothing is saved under the key. */
	public TeachingFlowProgressTableBean get(String uniqueId) {
		return dao().findByUniqueId(uniqueId);
	}

	public void remove(String uniqueId) {
		dao().deleteByUniqueId(uniqueId);
	}
}
