/*
 * Response type for the ping request, adding extend_obj, a list of strings that is null until set
 * and must be checked before use.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Response;

import java.util.List;

public class Ans4SystemPingBean extends Response {
    /**
     * 扩展1的内容
     */
    private List<String> extend_obj;

    public List<String> getExtend_obj() {
        return extend_obj;
    }

    public void setExtend_obj(List<String> extend_obj) {
        this.extend_obj = extend_obj;
    }
}
