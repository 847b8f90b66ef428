/*
 * Holds one page of a user's message list as parsed from a response: the message rows, plus the
 * page id and total, both kept as strings.
 */
package com.galredex.pbook.entity;

import java.util.ArrayList;
import java.util.List;

// 个人消息
public class UserMessage {
    /**
     * Starts as an empty list, so the getter returns a non-null list unless setPushMessageBean is
     * given null.
     */
    private List<PushMessageBean> pushMessageBean = new ArrayList<>(5);
    private String page_id;
    private String total;

    public UserMessage() {
    }

    public String getPage_id() {
        return page_id;
    }

    public List<PushMessageBean> getPushMessageBean() {
        return pushMessageBean;
    }

    public String getTotal() {
        return total;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setPushMessageBean(List<PushMessageBean> pushMessageBean) {
        this.pushMessageBean = pushMessageBean;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
