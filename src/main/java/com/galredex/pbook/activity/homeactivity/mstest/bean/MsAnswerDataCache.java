/*
 * Plain holder pairing a time string with a list of UploadInfo answers; setters keep the
 * references they are given, with no checks.
 */
package com.galredex.pbook.activity.homeactivity.mstest.bean;

import java.util.List;

/**
 * Description: 答题试卷缓存对象
 */
public class MsAnswerDataCache {
    private String time;
    private List<UploadInfo> uploadInfoList;//试卷答案

    public String getTime() {
        return time;
    }

    public List<UploadInfo> getUploadInfoList() {
        return uploadInfoList;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUploadInfoList(List<UploadInfo> uploadInfoList) {
        this.uploadInfoList = uploadInfoList;
    }
}
