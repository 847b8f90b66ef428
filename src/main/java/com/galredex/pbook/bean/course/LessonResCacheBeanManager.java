package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.LessonResCacheBean;

/**
 * Keeps the lesson resource cache in memory (GxtCacheHelper), so that it is read from the
 * preferences once; GxtCacheHelper stores each change.
 */
public class LessonResCacheBeanManager {

	public LessonResCacheBean resCacheBean;

	public void updateLessonRes(LessonResCacheBean bean) {
		resCacheBean = bean;
	}

	public void updateOneLessonRes(LessonResCacheBean bean, Lessonlistinfo lessonRes) {
		resCacheBean = bean;
		if (bean != null && bean.reslists != null && lessonRes != null) {
			bean.reslists.put(lessonRes.getLesson_id(), lessonRes);
		}
	}

	/** Drops a lesson from the cache kept in memory; keepTime: leave lastestfixtime as it is. */
	public void remove(String lessonId, boolean keepTime) {
		if (resCacheBean == null || resCacheBean.reslists == null) {
			return;
		}
		resCacheBean.reslists.remove(lessonId);
		if (!keepTime) {
			resCacheBean.lastestfixtime = System.currentTimeMillis();
		}
	}
}
