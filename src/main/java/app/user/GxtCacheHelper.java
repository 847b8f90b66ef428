/*
 * Persists app state such as the device, the logged-in member, site, city, search data, splash
 * image, guide and lesson resources through PreferenceStore, using a store name equal to each key.
 * Every method builds a new store from the application context, so no state is kept between calls
 * except lessonResManager. That field is an in-memory copy of the lesson-resource cache:
 * getLessonResCache fills it on first read, and saveLessonRes and removeLessonRes change it
 * alongside the stored copy. Slots are cleared by writing null, except the city, which is reset to
 * a default; clearAll runs the individual clears in turn.
 */
package app.user;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.foundactivity.bean.Areainfo;
import com.galredex.pbook.bean.GXTDevice;
import com.galredex.pbook.bean.LessonResCacheBean;
import com.galredex.pbook.bean.Sites;
import com.galredex.pbook.bean.activity.CourseHistoryBean;
import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.bean.course.Cache4coursereshintbean;
import com.galredex.pbook.bean.course.LessonResCacheBeanManager;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.bean.homeguideview.HomeGuideCacheBean;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.entity.TypeBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.HashMap;
import java.util.List;

import app.util2.CommonUtils;
import app.util2.PlaybackSettingsKt;
import app.util2.StringUtil;

public class GxtCacheHelper implements IGxtConstants{
	/**
	 * In-memory mirror of the stored lesson-resource cache. When it holds a resCacheBean,
	 * getLessonResCache returns that object without reading the store, so any change to it must
	 * also be written back, as saveLessonRes and removeLessonRes do.
	 */
	public static LessonResCacheBeanManager lessonResManager;
	/**
	 * Returns false and stores nothing for a null device; otherwise it overwrites the single
	 * stored device object.
	 */
	public static boolean saveGxtDevice(GXTDevice gxtDevice){
		if (gxtDevice==null) return false;
    	PreferenceStore<GXTDevice> pf = new PreferenceStore<GXTDevice>(ApplicationController.getInstance().getApplicationContext(), "gxtdevice");
    	pf.putObject("gxtdevice", gxtDevice);
    	return true;
	}
	/**
     * 保存首页引导页面
     * @param bean
     */
	public static void saveHomeGuideCache(HomeGuideCacheBean bean){
		PreferenceStore<HomeGuideCacheBean> pf = new PreferenceStore<HomeGuideCacheBean>(ApplicationController.getInstance().getApplicationContext(), "HomeGuideCacheBean");
    	pf.putObject("HomeGuideCacheBean", bean);
	}
	public static HomeGuideCacheBean getHomeGuideCache(){
		PreferenceStore<HomeGuideCacheBean> pf = new PreferenceStore<HomeGuideCacheBean>(ApplicationController.getInstance().getApplicationContext(), "HomeGuideCacheBean");
    	return pf.getObject("HomeGuideCacheBean", HomeGuideCacheBean.class);
	}
	  /**
     * 保存启动图片
     * @param image
     * @return
     */
	public static boolean saveSplashImage(String image){
		PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(), "splashImage");
    	pf.putObject("splashImage", image);
    	return true;
	}
	public static String getSplashImage(){
		PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(), "splashImage");
		return pf.getObject("splashImage", String.class);
	}
	/**
     * 缓存类别信息
     * @param listTypes 列表类别信息
     */
    public static boolean saveSearchTypes(List<TypeBean> listTypes){
    	if (listTypes==null||listTypes.size()==0){
    		return false;
    	}
    	PreferenceStore<TypeBean> pf = new PreferenceStore<TypeBean>(ApplicationController.getInstance().getApplicationContext(), "searchtype");
    	pf.putList("searchtype", listTypes);
    	return true;
    }
    /**
     * 缓存站点信息
     * @param site 站点信息
     */
    public static boolean saveSite(Sites site){
    	if (site==null){
    		return false;
    	}
    	PreferenceStore<Sites> pf = new PreferenceStore<Sites>(ApplicationController.getInstance().getApplicationContext(), "site");
    	pf.putObject("site", site);
    	return true;
    }
    /**
     * A null city, or one with a blank short name, is replaced by a default Areainfo with area
     * code 348 and an empty short name. So the store always ends up holding a city and the method
     * always returns true, which is how clearCity resets the city rather than erasing it.
     */
    public static boolean saveCity(Areainfo site){
    	if (site==null||StringUtil.isBlank(site.getShort_name())){
    		site = new Areainfo();
    		site.setArea_code("348");
    		site.setShort_name("");
    	}
    	PreferenceStore<Areainfo> pf = new PreferenceStore<Areainfo>(ApplicationController.getInstance().getApplicationContext(), "city");
    	pf.putObject("city", site);
    	return true;
    }
    /**
     * 国家地区
     * @param site
     * @return
     */
    public static boolean saveCountryAreaInfo(Ans4AreaRltData site){
    	if (site==null){
    		return false;
    	}
    	PreferenceStore<Ans4AreaRltData> pf = new PreferenceStore<Ans4AreaRltData>(ApplicationController.getInstance().getApplicationContext(), "countryareainfo");
    	pf.putObject("countryareainfo", site);
    	return true;
    }
    
    /**
     * Also copies the member's customer id into the Share_CustomerId store, which
     * getShareCustomerId reads first. A null member returns false and leaves both stores
     * untouched.
     */
    public static boolean saveMember(LoginBackVo member){
    	if(member==null){
    		return false;
    	}
    	PreferenceStore<LoginBackVo> pf = new PreferenceStore<LoginBackVo>(ApplicationController.getInstance().getApplicationContext(), "member");
    	pf.putObject("member", member);
    	//保存到最新分享的数据中
    	PreferenceStore<String> pf2 = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(), "Share_CustomerId");
    	pf2.putObject("Share_CustomerId", member.getCustomer_id());
    	return true;
    }
    /**
     * Delegates to saveMember, so it also updates the share customer id.
     */
    public static boolean saveLoginInfo(LoginBackVo loginVo){
    	return saveMember(loginVo);
    }
    /**
     * 缓存课程资源信息
     * @param lessionRes 课程资源信息
     */
    public static void saveLessonRes(Lessonlistinfo lessionRes){
    	if(lessionRes==null){
    		return;
    	}
		LessonResCacheBean bean =  getLessonResCache();
		// With no cached bean or no map, a new bean with a one-entry map is built and a new
		// manager is loaded with it, replacing any earlier manager.
		if (bean==null||bean.reslists==null){
			bean = new LessonResCacheBean();
			bean.lastestfixtime = System.currentTimeMillis();
			//更新资源
			lessionRes.setLastestfixtime(bean.lastestfixtime);
			bean.reslists = new HashMap<String, Lessonlistinfo>();
			bean.reslists.put(lessionRes.getLesson_id(), lessionRes);
			lessonResManager = new LessonResCacheBeanManager();
			lessonResManager.updateLessonRes(bean);
		}else{
			bean.lastestfixtime  = System.currentTimeMillis();
			lessionRes.setLastestfixtime(bean.lastestfixtime);
			bean.reslists.put(lessionRes.getLesson_id(), lessionRes);
			//更新bean
			lessonResManager.updateOneLessonRes(bean,lessionRes);
		}
    	PreferenceStore<LessonResCacheBean> pf = new PreferenceStore<LessonResCacheBean>(ApplicationController.getInstance().getApplicationContext(), "LessonResCacheBean");
    	pf.putObject("LessonResCacheBean", bean);
    }
    /**
     * Returns false only for a null id; an unknown id or an empty cache still returns true without
     * writing. When the id is found, the entry is removed from the bean, the bean is stored, and
     * the manager is told with false as the second argument.
     */
    public static boolean removeLessonRes(String lesson_id){
    	if (lesson_id==null) return false;
    	LessonResCacheBean bean = getLessonResCache();
    	if (bean!=null&&bean.reslists!=null&&bean.reslists.size()>0&&bean.reslists.containsKey(lesson_id)){
    		bean.reslists.remove(lesson_id);
    		PreferenceStore<LessonResCacheBean> pf = new PreferenceStore<LessonResCacheBean>(ApplicationController.getInstance().getApplicationContext(), "LessonResCacheBean");
        	pf.putObject("LessonResCacheBean", bean);
        	lessonResManager.remove(lesson_id, false);
    	}
    	return true;
    }
	/**
	 * Empties the slot by writing null, the same pattern the other clear methods here follow.
	 */
	public static void clearCzHint() {
		PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(),
				"czhint");
		pf.putObject("czhint", null);
		
	}
	public static void clearCourseSearchHistory() {
		PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(),
				"CourseSearchHistory");
		pf.putObject("CourseSearchHistory", null);
		
	}
	/**
	 * 清空最近分享时使用的customer_id
	 */
	public static void clearShareCustomerId() {
		try{
			PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(),
					"Share_CustomerId");
			pf.putObject("Share_CustomerId", null);
		}catch(Exception ex){
			CommonUtils.logException(ex);
		}
	}
	/**
     * 清空所有信息
     */
    public static void clearAll(){
    	PlaybackSettingsKt.saveDate("");
    	clearSite();
    	clearMember();
    	clearCity();
    	saveSearchTypes(null);
    	clearCzHint();
    }
    /**
     * 清除站点缓存
     */
    public static void clearSite(){
    	PreferenceStore<Sites> pf = new PreferenceStore<Sites>(ApplicationController.getInstance().getApplicationContext(), "site");
    	pf.putObject("site", null);
    }
    /**
     * 清除登录用户缓存
     */
    public static void clearMember(){
    	clearShareCustomerId();
    	PreferenceStore<LoginBackVo> pf = new PreferenceStore<LoginBackVo>(ApplicationController.getInstance().getApplicationContext(), "member");
    	pf.putObject("member", null);
    }
    /**
     * 恢复默认城市
     */
    public static void clearCity(){
    	saveCity(null);
    }
    public static void saveCurCourseType(String coursetype){
    	PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(), "CurCourseType");
    	pf.putObject("CurCourseType", coursetype);
    }
    public static String getCurCourseType(){
    	PreferenceStore<String> pf = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(), "CurCourseType");
		return pf.getObject("CurCourseType", String.class);
    }
    
    public static Ans4AreaRltData getCountryAreaInfo(){
    	PreferenceStore<Ans4AreaRltData> pf = new PreferenceStore<Ans4AreaRltData>(ApplicationController.getInstance().getApplicationContext(), "countryareainfo");
		return pf.getObject("countryareainfo", Ans4AreaRltData.class);
    }
    
    /**
     * Read-modify-write: loads the history bean or starts a new one, appends through addItem and
     * stores the whole bean, so whatever ordering or limit addItem applies is kept.
     */
    public static void addCourseSearchHistory(String name){
    	PreferenceStore<CourseHistoryBean> pf = new PreferenceStore<CourseHistoryBean>(ApplicationController.getInstance().getApplicationContext(), "CourseSearchHistory");
		CourseHistoryBean bean = pf.getObject("CourseSearchHistory", CourseHistoryBean.class);
		if (bean == null) {
			bean = new CourseHistoryBean();
		}
		bean.addItem(name);
    	pf.putObject("CourseSearchHistory", bean);
    }
    /**
     * Returns null, not an empty list, when no history bean has been stored.
     */
    public static List<String> getCourseSearchHistory(){
    	PreferenceStore<CourseHistoryBean> pf = new PreferenceStore<CourseHistoryBean>(ApplicationController.getInstance().getApplicationContext(), "CourseSearchHistory");
		CourseHistoryBean bean = pf.getObject("CourseSearchHistory", CourseHistoryBean.class);
		if (bean == null) {
			return null;
		}
		return bean.getDatalist();
    }
    public static GXTDevice getGxtDevice(){
    	PreferenceStore<GXTDevice> pf = new PreferenceStore<GXTDevice>(ApplicationController.getInstance().getApplicationContext(), "gxtdevice");
		return pf.getObject("gxtdevice", GXTDevice.class);
    }
    /**
     * Read errors are logged and turned into null, so callers treat a failed read the same as no
     * login.
     */
    public static LoginBackVo getLoginInfo(){
    	try{
	    	PreferenceStore<LoginBackVo> pf = new PreferenceStore<LoginBackVo>(ApplicationController.getInstance().getApplicationContext(), "member");
			return pf.getObject("member", LoginBackVo.class);
    	}catch(Exception ex){
    		CommonUtils.logException(ex);
    	}
    	return null;
    }
    /**
     * Returns the manager's bean when present. Otherwise it reads the store, loads a new manager
     * with the result (which may be null) and returns it. Later calls skip the store only once the
     * manager's resCacheBean is non-null.
     */
    public static LessonResCacheBean getLessonResCache(){
    	if (lessonResManager!=null&&lessonResManager.resCacheBean!=null){
    		return lessonResManager.resCacheBean;
    	}
    	LessonResCacheBean bean = null;
    	try{
	    	PreferenceStore<LessonResCacheBean> pf = new PreferenceStore<LessonResCacheBean>(ApplicationController.getInstance().getApplicationContext(), "LessonResCacheBean");
	    	bean = pf.getObject("LessonResCacheBean", LessonResCacheBean.class);
	    	lessonResManager = new LessonResCacheBeanManager();
	    	lessonResManager.updateLessonRes(bean);
    	}catch(Exception ex){
    		CommonUtils.logException(ex);
    	}
		return bean;
    }
    /**
     * 根据lesson_id获取
     * @param lesson_id
     * @return
     */
    public static Lessonlistinfo getLessonRes(String lesson_id){
    	LessonResCacheBean resBean = getLessonResCache();
    	if (resBean!=null&&resBean.reslists!=null&&resBean.reslists.size()>0&&resBean.reslists.containsKey(lesson_id)){
    		return resBean.reslists.get(lesson_id);
    	}
    	return null;
    }
    
    /**
     * 获取即将分享时需要使用的customer_id
     * @return
     */
    public static String getShareCustomerId(){
    	try{
    		String customer_id = null;
    		PreferenceStore<String> pf2 = new PreferenceStore<String>(ApplicationController.getInstance().getApplicationContext(), "Share_CustomerId");
    		customer_id = pf2.getObject("Share_CustomerId", String.class);
    		if (CommonUtils.isEmptyStr(customer_id)){
    			//从当前登录信息中获取
    			LoginBackVo vo = getLoginInfo();
    			if (vo!=null&&CommonUtils.isNotEmptyStr(vo.getCustomer_id())){
    				customer_id = vo.getCustomer_id();
    			}
    		}
    		return customer_id;
    	}catch(Exception ex){
    		CommonUtils.logException(ex);
    	}
    	return null;
    }
    
    public static Sites getSite(){
    	PreferenceStore<Sites> pf = new PreferenceStore<Sites>(ApplicationController.getInstance().getApplicationContext(), "site");
    	return pf.getObject("site", Sites.class);
    }
    /**
     * Flags the pair under the key lesson_id + "." + type_id; for example, lesson "12" and type
     * "3" give "12.3". A null id is ignored. The bean is written under the same store name and key
     * that getCourseResHint reads.
     */
    public static void markCourseResHint(String lesson_id,String type_id) {
        if (lesson_id == null||type_id == null) {
            return;
        }
        Cache4coursereshintbean hintbean = getCourseResHint();
        if (hintbean != null&&hintbean.maps!=null) {
            hintbean.maps.put(lesson_id+"."+type_id, true);
        }else{
        	hintbean = new Cache4coursereshintbean();
        	hintbean.maps = new HashMap<String, Boolean>();
        	hintbean.maps.put(lesson_id+"."+type_id, true);
        }
        PreferenceStore<Cache4coursereshintbean> pf = new PreferenceStore<Cache4coursereshintbean>(ApplicationController.getInstance()
                        .getApplicationContext(),"");
        pf.putObject("", hintbean);
    }
    /**
     * Only the presence of the key is checked; the stored Boolean value is never read.
     */
    public static boolean hasCourseResHint(String lesson_id,String type_id){
    	Cache4coursereshintbean hintbean = getCourseResHint();
    	if (hintbean!=null&&hintbean.maps!=null&&hintbean.maps.containsKey(lesson_id+"."+type_id)){
    		return true;
    	}
    	return false;
    }
    /**
     * Read errors are logged and give null, which markCourseResHint treats as having no hints yet.
     */
    public static Cache4coursereshintbean getCourseResHint(){
    	try{
			PreferenceStore<Cache4coursereshintbean> pf = new PreferenceStore<Cache4coursereshintbean>(ApplicationController.getInstance()
					.getApplicationContext(),"");
			return pf.getObject("", Cache4coursereshintbean.class);
    	}catch(Exception ex){
    		CommonUtils.logException(ex);
    	}
		return null;
    }
}
