/*
 * Holds the study-date summary: a list of dates, each with its own completion flag, plus an undo
 * count. The count and the flags are kept as strings, and no code here converts or checks them.
 */
package com.galredex.pbook.bean.home.studyplan;

import java.util.List;

public class TaskStudyDateInfoBean {
    public List<DateBean> getList() {
        return list;
    }

    public void setList(List<DateBean> list) {
        this.list = list;
    }

    public String getUndo_count() {
        return undo_count;
    }

    public void setUndo_count(String undo_count) {
        this.undo_count = undo_count;
    }

    private List<DateBean> list;
    private String undo_count;

    /**
     * One calendar entry. is_completed is a string code, not a boolean, so callers must compare it
     * as text.
     */
    public static class DateBean {
        private String study_date;
        //是否全部完成
        private String is_completed;

        public String getIs_completed() {
            return is_completed;
        }

        public void setIs_completed(String is_completed) {
            this.is_completed = is_completed;
        }

        public String getStudy_date() {
            return study_date;
        }

        public void setStudy_date(String study_date) {
            this.study_date = study_date;
        }


    }
}
