/*
 * Checks the cached course download records once when the service is created, then listens for
 * in-app broadcasts that ask it to act on one lesson. refreshCourseCache drops each cached lesson
 * whose non-empty resource list fails the catalog check and saves the rest back through
 * UserSession. It then resets those dropped lessons from state 1 or 3 to 0 and asks
 * CourseResManager to refresh their catalog. The receiver uses that same CourseResManager
 * instance.
 */
package com.galredex.pbook.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.danikula.videocache.extend.CourseResManager;
import com.danikula.videocache.extend.PeriodResourceDoer;
import com.galredex.pbook.activity.login.ActionListener;
import com.galredex.pbook.bean.LessonResCacheBean;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.galredex.pbook.tools.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BgmonitorService extends Service implements ActionListener {

    private CourseResReceiver courseResReceiver;
    
    CourseResManager resManager;
    
    public BgmonitorService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        
        Log.d("GXT", "后台监控服务: 创建.");
        refreshCourseCache();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // 无需实现
        return null;
    }
    
    private void refreshCourseCache(){
    	
    	UserSession.resCache = null;
    	
    	resManager = new CourseResManager(this);
    	
    	LessonResCacheBean resCache = UserSession.getResCache();
    	
    	List<Lessonlistinfo> downError = new ArrayList<Lessonlistinfo>();
    	
    	// With no cache or no lesson map, nothing is checked or saved, and only the receiver is
    	// registered.
    	if(resCache != null && resCache.reslists != null){ //首先检查原缓存数据是否正确，
			Map<String,Lessonlistinfo> hasDownComplete = new HashMap<String,Lessonlistinfo>();
			for(Map.Entry<String, Lessonlistinfo> c : resCache.reslists.entrySet()){ //遍历。
				Lessonlistinfo rc = c.getValue();
				if(rc.reslist != null && rc.reslist.size() > 0){
					if(PeriodResourceDoer.checkIsvaildCataloged(rc.reslist)){
						hasDownComplete.put(c.getKey(), rc);  //将状态正常的课程下载信息暂存，待重新缓存。
					}else{
						downError.add(rc);                         //缓存信息异常的，不再保存，并记录下来待刷新目录
						Log.i("GXT", "课程lesson [" + rc.getLesson_id() + "] 缓存信息无效，删除缓存");
					}
				}else{
					// A lesson with no resource list has nothing to verify, so it is kept
					// unchanged.
					hasDownComplete.put(c.getKey(), rc);
				}
				
			}
			// Example: three cached lessons, one with an empty list, one passing and one failing
			// the catalog check, leave two entries in the saved map and one in downError.
			resCache.reslists = hasDownComplete; //刷新后，重新保存课程下载信息。
			
			UserSession.saveResCache(resCache);
			
			//遍历无效缓存信息，状态为3或1的课程重置为0
			for(Lessonlistinfo course : downError){
				// Only dropped lessons are reset, and states other than 1 and 3 are left as they
				// are.
				if(course.getRestate() == 3
						|| course.getRestate() == 1){
					course.setRestate(0);
				}
			}
			//刷新目录
			if(downError.size() > 0) resManager.refreshCatalog(downError);
		}
    	
    	// Runs whether or not a cache existed, and always after resManager is assigned, so
    	// onReceive finds it set.
    	registerCourseReceiver();
    	
    }
    
    private void registerCourseReceiver() {
    	courseResReceiver = new CourseResReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.galredex.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO");
		// From API 33 on, the receiver is registered as not exported, so broadcasts from other
		// apps are not delivered to it; older versions use the plain call.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(courseResReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(courseResReceiver, filter);
		}
		
    }
    
    private class CourseResReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
        	if(intent.getAction().equals("com.galredex.pbook.intent.action.courseres.IN_ACTION_COURSERES_DO")){
        		Object extra = intent.getSerializableExtra("KEY_LESSON_OBJ");
        		// A broadcast without a Lessonlistinfo under KEY_LESSON_OBJ, including one where
        		// the extra is missing, is ignored.
        		if (!(extra instanceof Lessonlistinfo)) {
        			return;
        		}
        		resManager.doLesson((Lessonlistinfo) extra);
        	}
        }
        
    }
    


    @Override
    public void onDestroy() {
        super.onDestroy();
        
        Log.d("GXT", "后台监控服务: 销毁.");
        
        // Guarded in case onCreate never reached registration, because unregistering a receiver
        // that was never registered throws IllegalArgumentException.
        if (courseResReceiver != null) {
            unregisterReceiver(courseResReceiver);
        }
    }
}
