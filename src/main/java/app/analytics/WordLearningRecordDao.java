/*
 * Stores word-learning records in the shared DbUtils database and offers list, count, save and
 * clear-all operations. save and deleteAll route failures to handleException, which drops the
 * table when the error names a missing column; findAll returns null on error and count returns 0.
 */
package app.analytics;

import app.util2.CommonUtils;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.dbbean.WordLearningRecordTableBean;
import com.lidroid.xutils.DbUtils;

import java.util.List;

/**
 * 单词学习记录
 */
public class WordLearningRecordDao extends BaseDao<WordLearningRecordTableBean> {
	
	public DbUtils db;
	public Class beanClass = WordLearningRecordTableBean.class;
	
	public WordLearningRecordDao(){
		db = ApplicationController.getInstance().getDbUtils();
	}
	
	public void deleteAll() {
		try {
			db.deleteAll(beanClass);
		} catch (Exception e) {
			handleException(e);
		}
	}
	
	public final void handleException(Exception e) {
		CommonUtils.logException(e);
		if (e.getMessage() != null && e.getMessage().contains("no such column")) {
			try {
				if (db.tableIsExist(beanClass)) {
					db.dropTable(beanClass);
				}
			} catch (Exception e1) {
				CommonUtils.logException(e1);
			}
		}
	}
	
	public List<WordLearningRecordTableBean> findAll() {
		List<WordLearningRecordTableBean> res = null;
		try {
			res = db.findAll(beanClass);
		} catch (Exception e) {
			// Only the stack trace is printed, so a missing-column error here does not drop the
			// table.
			e.printStackTrace();
		}
		return res;
	}
	
	public int count() {
		try {
			// Counts by loading every row; an error or a null list gives 0.
			List<WordLearningRecordTableBean> lis = db.findAll(beanClass);
			if (lis != null) {
				return lis.size();
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
		return 0;
	}
	
	@Override
	public boolean save(WordLearningRecordTableBean bean) {
		try {
			db.saveOrUpdate(bean);
			return true;
		} catch (Exception e) {
			handleException(e);
		}
		return false;
	}

}
