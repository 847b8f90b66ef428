/*
 * Request bean for the hot course list path, carrying the customer id and a course category that
 * the caller sets.
 */
package com.galredex.pbook.bean.activity.fmhomev5;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import app.util2.CommonUtils;

public class Ask4HotCourseV3Bean extends Request {

    public static final String NET_TYPE = "/V3/course/hotcourselist.json";

    private String course_category;
    private String customer_id;
   

    /**
     * Links this class, Ans4HotCourseV3Bean and the path through initNetConfig. It then reads the
     * customer id from fileHelper, sets version to the server url and os type to the device type,
     * and sets is_encrypt to "1".
     */
    public Ask4HotCourseV3Bean() {
        this.initNetConfig(Ask4HotCourseV3Bean.class, Ans4HotCourseV3Bean.class, NET_TYPE);
    	customer_id = CommonUtils.fileHelper.getCustomerId();
        this.setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

	public String getCourse_category() {
		return course_category;
	}

	public void setCourse_category(String course_category) {
		this.course_category = course_category;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
