package com.galredex.pbook.bean.wiki;

/** One book of a clock-in as it is sent (ClockInUploadBean.data). */
public class ClockInUploadInfo {

    private String book_id;

    public String getBook_id() {
        return book_id;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }
}
