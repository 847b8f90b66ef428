/*
 * Response wrapper for the day-specific task request: rlt_data carries the day's notifications and
 * its list of ClassTaskBean tasks. Either list stays null when no value was set for it.
 */
package com.galredex.pbook.bean.home.studyplan;

import com.galredex.pbook.bean.Response;

import java.util.ArrayList;
import java.util.List;

public class TaskList4DateResultBean extends Response {
    private TaskList4DateInfo rlt_data;

    public TaskList4DateInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(TaskList4DateInfo rlt_data) {
        this.rlt_data = rlt_data;
    }

    /**
     * The two lists are independent, and callers should check each one for null before iterating
     * it.
     */
    public static class TaskList4DateInfo {

        private ArrayList<PlanNotifyBean> notificationlist;
        private List<ClassTaskBean> tasklist;

        public ArrayList<PlanNotifyBean> getNotificationlist() {
            return notificationlist;
        }

        public List<ClassTaskBean> getTasklist() {
            return tasklist;
        }

        public void setNotificationlist(ArrayList<PlanNotifyBean> notificationlist) {
            this.notificationlist = notificationlist;
        }

        public void setTasklist(List<ClassTaskBean> tasklist) {
            this.tasklist = tasklist;
        }
    }
}
