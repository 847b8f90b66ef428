package com.galredex.pbook.tools;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.LessonResCacheBean;
import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.TypeBean;

import java.util.List;

import app.user.GxtCacheHelper;
import app.user.PreferenceStore;

/**
 * The session: the logged-in user, the device, the areas and book types, the course cache. It is
 * GxtCacheHelper under the name the screens use, so both read and write the same stored values
 * (SharedPreferences, one file per key); the members below are the names GxtCacheHelper lacks.
 */
public class UserSession extends GxtCacheHelper {

	/** The course resource cache as last read or saved; null makes getResCache read it again. */
	public static LessonResCacheBean resCache;

	public static LoginBackVo getLoginUser() {
		return getLoginInfo();
	}

	public static LoginBackVo getLoginVo() {
		return getLoginInfo();
	}

	public static LoginBackVo getLoginBackVo() {
		return getLoginInfo();
	}

	public static void saveDevice(GXTDevice device) {
		saveGxtDevice(device);
	}

	public static GXTDevice getDevice() {
		return getGxtDevice();
	}

	/** The country's areas (version and provinces) of "/area/getmarea.json"; null before the first answer. */
	public static Ans4AreaRltData getAreaInfo() {
		return getCountryAreaInfo();
	}

	public static void saveAreaInfo(Ans4AreaRltData areaInfo) {
		saveCountryAreaInfo(areaInfo);
	}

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
}
