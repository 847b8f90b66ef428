/*
 * Payload of the class-detail reply. It holds class descriptors as strings, a list of
 * CourseListBean course entries and an ArrayList of CourseAnswerInfo answers. Nothing here parses
 * or checks values, so dates, statuses and conditions stay exactly as the text they were set from.
 * Both lists remain null until set, so callers iterating them need a null check.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailForTeacherResultInfo {
    private String class_id;
    private String class_name;
    /**
     * class_publish_status is a raw string. Its allowed values are not defined in this class, so
     * compare it against the exact text received.
     */
    private String class_publish_status;
    /**
     * Both class_publish_date and create_time are held as text, not date types. Parse them where
     * they are used.
     */
    private String class_publish_date;
    private String class_desc;
    private String create_time;
    private String class_bind_url;
    /**
     * original_order_condition and order_condition are two independent strings. Nothing in this
     * class relates, compares or derives one from the other.
     */
    private String original_order_condition;
    private String order_condition;

    private List<CourseListBean> course_list;
    /**
     * course_list is declared as a List, but all_answer_list is an ArrayList. The setter therefore
     * requires an ArrayList (or a subclass), and callers may rely on ArrayList methods.
     */
    private ArrayList<CourseAnswerInfo> all_answer_list;

    public ArrayList<CourseAnswerInfo> getAll_answer_list() {
        return all_answer_list;
    }

    public String getClass_bind_url() {
        return class_bind_url;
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

    public String getClass_publish_date() {
        return class_publish_date;
    }

    public String getClass_publish_status() {
        return class_publish_status;
    }

    public List<CourseListBean> getCourse_list() {
        return course_list;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_condition() {
        return order_condition;
    }

    public String getOriginal_order_condition() {
        return original_order_condition;
    }

    public void setAll_answer_list(ArrayList<CourseAnswerInfo> all_answer_list) {
        this.all_answer_list = all_answer_list;
    }

    public void setClass_bind_url(String class_bind_url) {
        this.class_bind_url = class_bind_url;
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

    public void setClass_publish_date(String class_publish_date) {
        this.class_publish_date = class_publish_date;
    }

    public void setClass_publish_status(String class_publish_status) {
        this.class_publish_status = class_publish_status;
    }

    public void setCourse_list(List<CourseListBean> course_list) {
        this.course_list = course_list;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_condition(String order_condition) {
        this.order_condition = order_condition;
    }

    public void setOriginal_order_condition(String original_order_condition) {
        this.original_order_condition = original_order_condition;
    }

    /**
     * Static nested type for one course entry. Its course fields are strings, while isSelect is a
     * primitive boolean initialised to false, so every entry starts unselected unless setSelect is
     * called.
     */
    public static class CourseListBean {

        private String course_id;
        private String course_name;
        private String course_square_pic;
        /**
         * order_status is kept as raw text with no defined set of values here.
         */
        private String order_status;
        /**
         * Because the field is primitive it can never be null. With the accessor pair
         * isSelect/setSelect, bean-property tools see it as a property named select.
         */
        private boolean isSelect = false;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public String getCourse_square_pic() {
            return course_square_pic;
        }

        public String getOrder_status() {
            return order_status;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public void setCourse_square_pic(String course_square_pic) {
            this.course_square_pic = course_square_pic;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
