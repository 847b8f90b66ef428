/*
 * Share data for a paper detail page, with a default title, intro text from AppConfig and an empty
 * URL and image.
 */
package com.galredex.pbook.bean.activity.paperdetails;

import app.config.AppConfig;

/**
 * 报纸详情
 */
public class PaperDetailsBean {
    public String paperid;
    public String share_title="示例应用";
    public String share_info= AppConfig.getIntroText();
    public String share_url="";
    public String share_img="";



}
