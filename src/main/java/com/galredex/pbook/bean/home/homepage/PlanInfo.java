/*
 * Represents one plan or class entry in a class page reply, reached through
 * HomeClassPageBean.getList(). Every field is a String with a plain getter and setter and no
 * validation. Numbers, dates and status codes therefore arrive as text and must be parsed where
 * they are used. It implements Serializable so the enclosing page bean can be serialized together
 * with its list.
 */
package com.galredex.pbook.bean.home.homepage;

import java.io.Serializable;

public class PlanInfo implements Serializable {
    private String class_pic;
    private String class_name;
    private String class_classification;
    private String class_tag;
    /**
     * order_condition and original_order_condition are held side by side and never compared in
     * this class.
     */
    private String order_condition;
    private String original_order_condition;
    private String opentitle;//	String	是	开课日期
    private String class_desc;
    /**
     * This count is held as text, so parse it before doing arithmetic, and expect null if it was
     * never set.
     */
    private String task_count;
    /**
     * create_time, expire_date and class_publish_date are plain Strings with no format enforced
     * here. Comparing them as text only orders them correctly if the values use a sortable layout.
     */
    private String create_time;
    private String expire_date;
    /**
     * Status values are stored as given; no mapping to constants exists in this class.
     */
    private String order_status;
    private String class_publish_status;
    private String class_publish_date;
    /**
     * Despite its name, this is a single String, not a collection, so any list encoded inside it
     * must be parsed by the caller.
     */
    private String course_list;
    private String class_id;
    /**
     * A URL held as text; nothing here checks that it is present or well formed.
     */
    private String class_bind_url;

    public String getClass_bind_url() {
        return class_bind_url;
    }

    public String getClass_classification() {
        return class_classification;
    }

    public String getClass_desc() {
        return class_desc;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_pic() {
        return class_pic;
    }

    public String getClass_publish_date() {
        return class_publish_date;
    }

    public String getClass_publish_status() {
        return class_publish_status;
    }

    public String getClass_tag() {
        return class_tag;
    }

    public String getCourse_list() {
        return course_list;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getOpentitle() {
        return opentitle;
    }

    public String getOrder_condition() {
        return order_condition;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOriginal_order_condition() {
        return original_order_condition;
    }

    public String getTask_count() {
        return task_count;
    }

    public void setClass_bind_url(String class_bind_url) {
        this.class_bind_url = class_bind_url;
    }

    public void setClass_classification(String class_classification) {
        this.class_classification = class_classification;
    }

    public void setClass_desc(String class_desc) {
        this.class_desc = class_desc;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_pic(String class_pic) {
        this.class_pic = class_pic;
    }

    public void setClass_publish_date(String class_publish_date) {
        this.class_publish_date = class_publish_date;
    }

    public void setClass_publish_status(String class_publish_status) {
        this.class_publish_status = class_publish_status;
    }

    public void setClass_tag(String class_tag) {
        this.class_tag = class_tag;
    }

    public void setCourse_list(String course_list) {
        this.course_list = course_list;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public void setOpentitle(String opentitle) {
        this.opentitle = opentitle;
    }

    public void setOrder_condition(String order_condition) {
        this.order_condition = order_condition;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setOriginal_order_condition(String original_order_condition) {
        this.original_order_condition = original_order_condition;
    }

    public void setTask_count(String task_count) {
        this.task_count = task_count;
    }
}
