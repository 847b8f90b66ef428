/*
 * Holds the dictionary home data: a course id, a lock status, two flip counts, a total, the page
 * number and a list of FlipCataloglistBean entries. Each entry has an id, status, position,
 * picture and name. DictionaryHomeResultBean carries it as rlt_data in reply to
 * DictionaryHomeRequestBean. All scalars are Strings, so counts and positions need parsing, and
 * any of them may be null when absent.
 */
package com.galredex.pbook.bean.activity.dictionary;

import java.util.List;

public class DictionaryHomeInfo {
    private String course_id;
    private String lock_status;
    /**
     * myflipcount and totalflipcount are independent texts; nothing here checks that one is within
     * the other.
     */
    private String myflipcount;
    private String total;
    private String totalflipcount;
    private String page_id; //页码
    /**
     * Null until set; the list is neither copied nor sorted, so order follows whatever list was
     * set, and catalog_pos is kept apart and not applied.
     */
    private List<FlipCataloglistBean> flipCataloglist;

    public String getCourse_id() {
        return course_id;
    }

    public List<FlipCataloglistBean> getFlipCataloglist() {
        return flipCataloglist;
    }

    public String getLock_status() {
        return lock_status;
    }

    public String getMyflipcount() {
        return myflipcount;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTotal() {
        return total;
    }

    public String getTotalflipcount() {
        return totalflipcount;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setFlipCataloglist(List<FlipCataloglistBean> flipCataloglist) {
        this.flipCataloglist = flipCataloglist;
    }

    public void setLock_status(String lock_status) {
        this.lock_status = lock_status;
    }

    public void setMyflipcount(String myflipcount) {
        this.myflipcount = myflipcount;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTotalflipcount(String totalflipcount) {
        this.totalflipcount = totalflipcount;
    }

    /**
     * Static, so entries exist without an enclosing DictionaryHomeInfo; each accessor touches one
     * field and validates nothing.
     */
    public static class FlipCataloglistBean {
        private String catalog_id;
        private String catalog_status;//词库状态
        /**
         * Position as text; compare parsed numbers, since text order puts "10" before "9".
         */
        private String catalog_pos;
        private String catalog_pic;
        private String catalog_name;

        public String getCatalog_id() {
            return catalog_id;
        }

        public String getCatalog_name() {
            return catalog_name;
        }

        public String getCatalog_pic() {
            return catalog_pic;
        }

        public String getCatalog_pos() {
            return catalog_pos;
        }

        public String getCatalog_status() {
            return catalog_status;
        }

        public void setCatalog_id(String catalog_id) {
            this.catalog_id = catalog_id;
        }

        public void setCatalog_name(String catalog_name) {
            this.catalog_name = catalog_name;
        }

        public void setCatalog_pic(String catalog_pic) {
            this.catalog_pic = catalog_pic;
        }

        public void setCatalog_pos(String catalog_pos) {
            this.catalog_pos = catalog_pos;
        }

        public void setCatalog_status(String catalog_status) {
            this.catalog_status = catalog_status;
        }
    }
}
