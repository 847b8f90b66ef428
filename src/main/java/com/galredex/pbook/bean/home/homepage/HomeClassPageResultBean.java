/*
 * Reply type for both class page requests; it adds the HomeClassPageBean payload to the shared
 * Response fields.
 */
package com.galredex.pbook.bean.home.homepage;

import com.galredex.pbook.bean.Response;

/**
 * 排课
 */
public class HomeClassPageResultBean extends Response {
    private HomeClassPageBean rlt_data;// 课程详细信息

    /**
     * 获取 课程详细信息
     */
    public HomeClassPageBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(HomeClassPageBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
