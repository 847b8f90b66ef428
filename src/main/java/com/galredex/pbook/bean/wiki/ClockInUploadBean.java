/*
 * Plain wrapper around a data list of ClockInUploadInfo items; the list is null until set.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class ClockInUploadBean {


    private List<ClockInUploadInfo> data;

    public List<ClockInUploadInfo> getData() {
        return data;
    }

    public void setData(List<ClockInUploadInfo> data) {
        this.data = data;
    }

}
