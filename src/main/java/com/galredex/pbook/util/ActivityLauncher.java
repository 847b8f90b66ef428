/*
 * Starts screens from a class object, choosing between a plain start, a start that requires login,
 * and a start that carries positional extras. toIntent is the entry point. It first calls
 * startRegisteredActivity, which checks the class name against loginRequiredActivities and then
 * openActivities. Only when neither list matches does toIntent look the class up in intentBeans,
 * whose parameter names are paired with the caller's objects by position in
 * startActivityWithExtras. The three static lists are filled by the static initializers when the
 * class loads, and every start path adds the task flag before calling startActivity.
 */
package com.galredex.pbook.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.RmdCourseListActivity;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdcoursev2.RmdCourseListActivityV2;
import com.galredex.pbook.activity.courseactivity.recommendedcourse.rmdshare.RmdCourseDialogActivity;
import com.galredex.pbook.activity.homeactivity.pagedetails.PaperDetailsActivity;
import com.galredex.pbook.activity.homeactivity.scan.ScanActivity;
import com.galredex.pbook.activity.homeactivity.search.SearchActivity;
import com.galredex.pbook.activity.login.RegisterNextActivity;
import com.galredex.pbook.activity.login.fastlogin.FastLoginActivity;
import com.galredex.pbook.activity.login.fastlogin.PurePwdLoginActivity;
import com.galredex.pbook.activity.login.fastlogin.PwdLoginActivity;
import com.galredex.pbook.activity.myactivity.MyMsgActivity;
import com.galredex.pbook.activity.myactivity.MyNewMySettingActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.MyScholarshipListActivity;
import com.galredex.pbook.activity.myactivity.myscholarship.scholarselect.ScholarshipSelecterActivity;
import com.galredex.pbook.bean.global.ZIntentBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.user.GxtCacheHelper;
import login.LoginNavigator;

/**
 * 页面启动器
 */

public class ActivityLauncher implements IGxtConstants{


    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that is
     * not an Activity, such as the application context that toIntent falls back to.
     */
    private static void addNewTaskFlagIfNeeded(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void startActivity(Context context, Class activityClz) {
        Intent intent = new Intent(context,activityClz);
        addNewTaskFlagIfNeeded(context, intent);
        context.startActivity(intent);
    }

    /**
     * A null GxtCacheHelper.getLoginInfo() counts as logged out: the user is sent to the login
     * flow, and the requested screen is neither started nor remembered here.
     */
    public static void startActivityWithLogin(Context context, Class activityClz) {
        if (GxtCacheHelper.getLoginInfo()==null){
            // 未登录，跳转到登录界面
            LoginNavigator.toLogin(context);
            return;
        }

        Intent intent = new Intent(context,activityClz);
        addNewTaskFlagIfNeeded(context, intent);
        context.startActivity(intent);
    }
    /**
     * extras[i] is paired with keys[i], and extras beyond keys.length are ignored. A value is put
     * only if it is a String, Integer, Long, Double, Boolean or other Serializable, so nulls and
     * other types are skipped. For example, PaperDetailsActivity's keys with extras {"123", true}
     * give paperid="123" and isfrompapercollect=true.
     */
    public static void startActivityWithExtras(Context context, Class activityClz,Object[] extras, String... keys) {
        // Replacing a null or empty array with an empty one sends every key to the missing-value
        // branch below.
        if (extras==null||extras.length<=0){
            extras = new Object[0];
        }
        Intent intent = new Intent(context,activityClz);
        addNewTaskFlagIfNeeded(context, intent);
        if (extras!=null){
            for (int index =0;index<keys.length;index++){
                if (extras.length>=index+1){
                    Object levelZeroItem = extras[index];

                    if (levelZeroItem instanceof String){
                        intent.putExtra(keys[index],(String)levelZeroItem);
                    }else if (levelZeroItem instanceof Integer){
                        intent.putExtra(keys[index],(Integer)levelZeroItem);
                    }else if (levelZeroItem instanceof Long){
                        intent.putExtra(keys[index],(Long)levelZeroItem);
                    }else if (levelZeroItem instanceof Double){
                        intent.putExtra(keys[index],(Double)levelZeroItem);
                    }else if (levelZeroItem instanceof Boolean){
                        intent.putExtra(keys[index],(Boolean)levelZeroItem);
                    }else if (levelZeroItem instanceof Serializable){
                        intent.putExtra(keys[index],(Serializable)extras[index]);
                    }

                }else {
                    // When a key has no value and ends in "_1", every "_1" is removed and the
                    // result is stored as both key and value: "from_1" gives extra "from"="from".
                    // Other keys without a value add nothing.
                    if (keys[index].endsWith("_1")){
                        String key = keys[index].replace("_1", "");
                        intent.putExtra(key,key);
                    }

                }

            }
        }
        context.startActivity(intent);

    }
    /**
     * Holds getName() strings. This list is checked before openActivities, so a name that appears
     * in both lists gets the login check.
     */
    public static List<String> loginRequiredActivities = new ArrayList<>();
    /**
     * Screens in this list are started with no login check and no extras.
     */
    public static List<String> openActivities = new ArrayList<>();
    static {
        loginRequiredActivities.add(MyMsgActivity.class.getName());
        loginRequiredActivities.add(ScanActivity.class.getName());
        openActivities.add(MyNewMySettingActivity.class.getName());
        openActivities.add(SearchActivity.class.getName());
        openActivities.add(MyScholarshipListActivity.class.getName());
        openActivities.add(RmdCourseListActivity.class.getName());
        openActivities.add(RmdCourseListActivityV2.class.getName());
        openActivities.add(FastLoginActivity.class.getName());
        openActivities.add(MyScholarshipActivity.class.getName());
        openActivities.add(RegisterNextActivity.class.getName());
        openActivities.add(com.galredex.pbook.activity.login.fastlogin.RegisterNextActivity.class.getName()); //快捷登录设置密码界面
    }

    /**
     * 启动已注册的页面
     * @param context
     * @param activityClz
     * @return 是否已处理
     */
    public static boolean startRegisteredActivity(Context context, Class activityClz) {

        // 登录后即可访问的页面
        for (String enty :loginRequiredActivities){
            // A match starts the screen without extras, even if toIntent was given objects.
            // Returning true stops toIntent from consulting intentBeans.
            if (enty.equals(activityClz.getName())){
                startActivityWithLogin(context,activityClz);
                return true;
            }
        }
        // 无需登录即可访问的页面
        for (String entry : openActivities){
            if (entry.equals(activityClz.getName())){
                startActivity(context,activityClz);
                return true;
            }
        }
        return false;

    }
    /**
     * The order of each entry's params is the order in which toIntent callers must pass their
     * objects.
     */
    public static List<ZIntentBean> intentBeans = new ArrayList<>();


    /**
     * classname stores the canonical name, but toIntent compares it with getName(). The two
     * strings are equal for top-level classes and differ ('.' versus '$') for nested ones.
     */
    public static ZIntentBean createIntentBean(Class activityClz ,String ...name){
        ZIntentBean zIntentBean = new  ZIntentBean();
        zIntentBean.classname =activityClz.getCanonicalName();
        zIntentBean.params = name;
        return zIntentBean;

    }
    static {
        intentBeans.add(createIntentBean(PaperDetailsActivity.class,"paperid","isfrompapercollect"));
        intentBeans.add(createIntentBean(RmdCourseDialogActivity.class,IntentTypeName.courseid.name(), IntentTypeName.fee.name(),
                IntentTypeName.shareimg.name(),IntentTypeName.coursename.name()));
            intentBeans.add(createIntentBean(MyHomeworkRecordActivity.class,"courseid","stepid"));
            intentBeans.add(createIntentBean(SimplePlayActivity.class,"title","videosrc","initpos"));
            intentBeans.add(createIntentBean(PwdLoginActivity.class,IntentTypeName.phone.name()));
            intentBeans.add(createIntentBean(PurePwdLoginActivity.class,IntentTypeName.phone.name()));
            intentBeans.add(createIntentBean(ScholarshipSelecterActivity.class,IntentTypeName.fee.name()));
    }
    /**
     * A null class only logs, and a null context falls back to the application context. A class
     * found in no list is silently not started, and any exception is logged instead of thrown.
     */
    public static void toIntent(Context context , Class toClazz,Object ...objects) {
        try {
            if (toClazz==null){
                app.util2.CommonUtils.logDebug("toIntent 失败");
                return;
            }

            if (context==null){
                context = ApplicationController.getInstance().getApplicationContext();
            }
            String classname = toClazz.getName();
            // 启动已注册的Activity
            if (startRegisteredActivity(context,toClazz)){
                return;
            }

            // 逐一处理
            for (ZIntentBean zIntentBean:intentBeans){

                // 对应class
                if (classname.equals(zIntentBean.classname)){
                    startActivityWithExtras(context,toClazz,objects,zIntentBean.params);
                    return;
                }

            }
        }catch (Exception e){
            app.util2.CommonUtils.logException(e);
        }

    }
}
