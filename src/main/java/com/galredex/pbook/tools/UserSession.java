package com.galredex.pbook.tools;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.foundactivity.bean.Areainfo;
import com.galredex.pbook.bean.LessonResCacheBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.TypeBean;

import java.util.List;

import app.user.GxtCacheHelper;
import app.user.PreferenceStore;
import app.util2.StringUtil;

/**
 * The session: the logged-in user, the device, the areas and book types, the course cache. It is
 * GxtCacheHelper under the name the screens use, so both read and write the same stored values
 * (SharedPreferences, one file per key); the members below are the names GxtCacheHelper lacks.
 */
public class UserSession extends GxtCacheHelper {

	/** The course resource cache as last read or saved; null makes getResCache read it again. */
	public static LessonResCacheBean resCache;

	/** The book types of "/booktype/typelist.json" as saved by saveSearchTypes; empty before the first answer. */
	@SuppressWarnings("unchecked")
	private static List<TypeBean> getSearchTypes() {
		PreferenceStore<TypeBean> pf = new PreferenceStore<TypeBean>(ApplicationController.getInstance().getApplicationContext(), "searchtype");
		return pf.getList("searchtype");
	}

	/** The book type of that name (e.g. "0-3岁"); null when none is stored. */
	public static TypeBean getTypeBean(String typeName) {
		for (TypeBean type : getSearchTypes()) {
			if (type.getType_name() != null && type.getType_name().equals(typeName)) {
				return type;
			}
		}
		return null;
	}

	public static LessonResCacheBean getResCache() {
		if (resCache == null) {
			resCache = getLessonResCache();
		}
		return resCache;
	}

	public static void saveResCache(LessonResCacheBean cache) {
		resCache = cache;
		PreferenceStore<LessonResCacheBean> pf = new PreferenceStore<LessonResCacheBean>(ApplicationController.getInstance().getApplicationContext(), "LessonResCacheBean");
		pf.putObject("LessonResCacheBean", cache);
	}

	/** The logged-in customer's id; null when nobody is logged in. */
	public static String getSessionId() {
		LoginBackVo user = getLoginInfo();
		return user != null ? user.getCustomer_id() : null;
	}

	/** The city (area) the user chose, as saveArea/saveCity stored it; null before any. */
	public static Areainfo getArea() {
		PreferenceStore<Areainfo> pf = new PreferenceStore<Areainfo>(ApplicationController.getInstance().getApplicationContext(), "city");
		return pf.getObject("city", Areainfo.class);
	}

	public static boolean isCitySelected() {
		Areainfo area = getArea();
		return area != null && StringUtil.isNotBlank(area.getShort_name());
	}

	/** The area name of the device's location: the location service is not there, so none (null). */
	public static String getLocationAreaName() {
		return null;
	}

	/** "1" when the user has a default (saved) lending site, else "0". */
	public static String getDefaultSiteStatus() {
		return getSite() != null ? "1" : "0";
	}

	@SuppressWarnings("unchecked")
	public static List<TypeBean> getCachedBagList() {
		PreferenceStore<TypeBean> pf = new PreferenceStore<TypeBean>(ApplicationController.getInstance().getApplicationContext(), "baglist");
		return pf.getList("baglist");
	}

	public static void saveBagList(List<TypeBean> bagList) {
		PreferenceStore<TypeBean> pf = new PreferenceStore<TypeBean>(ApplicationController.getInstance().getApplicationContext(), "baglist");
		pf.putList("baglist", bagList);
	}

	/** Whether the user (by phone) finished the step, as saveStepFinished stored it. */
	public static boolean isStepFinished(String phone, String courseId, String lessonId, String periodId, String stepId) {
		return app.util2.PreferenceStore.getInstance().getBoolean("StepFinished_" + phone + "_" + courseId + "_" + lessonId + "_" + periodId + "_" + stepId, false);
	}

	public static void saveStepFinished(String phone, String courseId, String lessonId, String periodId, String stepId, boolean finished) {
		app.util2.PreferenceStore.getInstance().putBoolean("StepFinished_" + phone + "_" + courseId + "_" + lessonId + "_" + periodId + "_" + stepId, finished);
	}

	/** Whether the share prompt of the period was shown to the user (by phone). */
	public static boolean isShareShown(String phone, String courseId, String lessonId, String periodId) {
		return app.util2.PreferenceStore.getInstance().getBoolean("ShareShown_" + phone + "_" + courseId + "_" + lessonId + "_" + periodId, false);
	}

	public static void setShareShown(String phone, String courseId, String lessonId, String periodId) {
		app.util2.PreferenceStore.getInstance().putBoolean("ShareShown_" + phone + "_" + courseId + "_" + lessonId + "_" + periodId, true);
	}
}
