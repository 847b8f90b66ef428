package com.galredex.pbook.bean.activity.qa;

/**
 * Both flags start false.
 */
public class QAFragmentDataBean {//QAFragment参数传递类
    public boolean isShowMore=false;//是否显示更多 true 显示
    public boolean isHasPic=false;
}
