/*
 * Keeps one static stack of live Activities that the other methods finish from the top, so callers
 * can close the top screen, trim the stack to a depth or close everything. The stack is created
 * only in addActivity, so that must run before any other method here. exitToLogin clears the
 * cached member, starts the login screen and then runs finishAll.
 */
package app.user;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

import app.util2.CommonUtils;

/**
 * Activity栈的工具：全部结束或逐个结束
 */
public class ActivityStack {
	public static Stack<Activity> activityStack;
	public static ActivityStack instance;

	public static ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 结束所有的Activity
	 */
	public void finishAll() {
		// The loop ends because finishActivity removes each top element, so getTopActivity
		// eventually returns null.
		while (true) {
			Activity activity = getTopActivity();
			if (activity == null) {
				break;
			}
			finishActivity(activity);
		}
		activityStack.clear();
	}

	public  Activity getTopActivity() {
		return !activityStack.empty() ? activityStack.lastElement() : null;
	}


	/**
	 * Finishes from the top until at most maxLeft remain; for example, size 5 and maxLeft 2 runs i
	 * = 5, 4, 3, finishing three and leaving two.
	 */
	public void popActivities(int maxLeft) {
		if (activityStack.size() > maxLeft) {
			for (int i = activityStack.size(); i > maxLeft; i--) {
				if(!activityStack.empty()){
					Activity activity = activityStack.lastElement();
					activityStack.remove(activity);
					activity.finish();
				}
			}
		}
	}

	/**
	 * 移除并关闭当前Activity
	 */
	public void finishActivity(Activity activity) {
		try {
			if ((activity != null) && (activityStack != null)) {
				activity.finish();
				activityStack.remove(activity);
			}
		}catch(Exception ex){
			CommonUtils.logException(ex);
		}
	}

	/**
	 * 结束当前的Activity
	 */
	public void finishTopActivity() {
		if (!activityStack.empty()) {
			Activity activity = activityStack.lastElement();
			activity.finish();
			activityStack.remove(activity);
		}
	}


	/**
	 * 将一个activity加入堆栈
	 * 
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}
	public Stack<Activity> getActivityStack(){
		return activityStack;
	}

	/**
	 * 登录失效：清除登录用户，打开登录页并结束其余的Activity
	 */
	public void exitToLogin(Activity activity) {
		GxtCacheHelper.clearMember();
		Intent intent = new Intent();
		intent.setClassName(activity, "com.galredex.pbook.activity.login.fastlogin.FastLoginActivity");
		intent.putExtra("toLogin", 0);
		activity.startActivity(intent);
		finishAll();
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

}
