/*
 * Process-wide static state: a list of activities, a pending request id starting at -1, and an
 * image picker limit of 15.
 */
package app.photo;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppActivities {
    
    /**
     * 活动们的栈
     */
    public static List<Activity> activityStack = new ArrayList<Activity>();
    
    public static int pendingRequestId=-1;// 待处理的请求
    
    /**
     * 图片选择器最大数量
     */
    public static int maxImageCount=15;
}
