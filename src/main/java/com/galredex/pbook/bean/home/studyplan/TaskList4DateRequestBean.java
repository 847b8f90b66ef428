/*
 * Builds the request for the day-specific task page: the constructor sets up the endpoint and
 * response type, the server version, the customer id, the OS type and encryption. The caller must
 * still set study_date, since nothing else fills it.
 */
package com.galredex.pbook.bean.home.studyplan;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class TaskList4DateRequestBean extends Request{
    public static final String NET_TYPE = "org/user/gettaskpagewithtime_v2.json";
    private String study_date;
    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public TaskList4DateRequestBean() {
        // Links this request to the endpoint path in NET_TYPE and to TaskList4DateResultBean as
        // the class for its result.
        initNetConfig(TaskList4DateRequestBean.class, TaskList4DateResultBean.class,
                NET_TYPE);

        setVersion(AppConfig.getServerUrl());

        // Read once, at construction time; a bean created before the customer changes keeps the
        // old id unless setCustomer_id is called.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        // 是否加密
        setIs_encrypt("1");
    }

    public String getStudy_date() {
        return study_date;
    }

    /**
     * The only field the constructor leaves empty, so the caller sets it to pick the day.
     */
    public void setStudy_date(String study_date) {
        this.study_date = study_date;
    }
}
