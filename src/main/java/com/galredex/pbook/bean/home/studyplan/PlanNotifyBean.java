/*
 * Holds one plan notification as a title and content pair; because it implements Serializable it
 * can be stored or passed with Java serialization.
 */
package com.galredex.pbook.bean.home.studyplan;

import java.io.Serializable;

public class PlanNotifyBean implements Serializable {
    private String notification_title;
    private String notification_content;

    public String getNotification_title() {
        return notification_title;
    }

    public void setNotification_title(String notification_title) {
        this.notification_title = notification_title;
    }

    public String getNotification_content() {
        return notification_content;
    }

    public void setNotification_content(String notification_content) {
        this.notification_content = notification_content;
    }
}
