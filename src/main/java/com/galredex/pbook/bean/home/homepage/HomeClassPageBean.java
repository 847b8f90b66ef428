/*
 * Carries the data of one class page reply: paging values, the category filters and the plan
 * entries. ClassTypeBean and PlanInfo both implement Serializable, so the whole object can go
 * through Java serialization as long as the list implementations allow it. Page values are
 * Strings, so page_id and total must be parsed before they are compared numerically.
 */
package com.galredex.pbook.bean.home.homepage;

import java.io.Serializable;
import java.util.List;

public class HomeClassPageBean implements Serializable {
    private String page_id;//	String	是	当前页数
    private String total;//	String	是	总页数
    /**
     * Neither list is initialised here, so either may be null if it was never set.
     */
    private List<ClassTypeBean> class_type;// 类型列表
    private List<PlanInfo> list;//	课程列表数组

//    codename	String	是	加工方式名称
//    codepic	String	是	加工方式头像
//    codevalue	String	是	加工方式编码
//    columnname	String	是	学习阶段/出版日期/学习方向
//    hotspot	String	是	课程热点

    public static class ClassTypeBean implements Serializable {
        private String codename;
        private String codepic;
        private String codevalue;
        private String columnname;
        private String hotspot;
        /**
         * Has no counterpart in the field notes above; it is only stored and returned.
         */
        private String tablename;

        public String getCodename() {
            return codename;
        }

        public String getCodepic() {
            return codepic;
        }

        public String getCodevalue() {
            return codevalue;
        }

        public String getColumnname() {
            return columnname;
        }

        public String getHotspot() {
            return hotspot;
        }

        public String getTablename() {
            return tablename;
        }

        public void setCodename(String codename) {
            this.codename = codename;
        }

        public void setCodepic(String codepic) {
            this.codepic = codepic;
        }

        public void setCodevalue(String codevalue) {
            this.codevalue = codevalue;
        }

        public void setColumnname(String columnname) {
            this.columnname = columnname;
        }

        public void setHotspot(String hotspot) {
            this.hotspot = hotspot;
        }

        public void setTablename(String tablename) {
            this.tablename = tablename;
        }
    }

    public List<ClassTypeBean> getClass_type() {
        return class_type;
    }

    public List<PlanInfo> getList() {
        return list;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTotal() {
        return total;
    }

    public void setClass_type(List<ClassTypeBean> class_type) {
        this.class_type = class_type;
    }

    public void setList(List<PlanInfo> list) {
        this.list = list;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
