/*
 * Request bean for the paper detail endpoint. The constructor passes this class,
 * Ans4PaperDetailBean and NET_TYPE to initNetConfig. It then fills customer_id from the shared
 * file helper and sets the device type and an encryption flag of "1". Callers then set paper_id
 * and count. All three fields are strings.
 */
package com.galredex.pbook.bean.activity.paperdetails;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4PaperDeatilBean extends Request{
    public static final String NET_TYPE ="/readingpaper/paperdetail.json";
    private String customer_id;
    private String paper_id;
    private String count;


    public Ask4PaperDeatilBean() {
        initNetConfig(Ask4PaperDeatilBean.class, Ans4PaperDetailBean.class, NET_TYPE);
        customer_id= CommonUtils.fileHelper.getCustomerId();
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCount() {
        return count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
