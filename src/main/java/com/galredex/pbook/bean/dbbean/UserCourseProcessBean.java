/*
 * Maps rows of the UserCourseProcessBean table, which tie ten generic string slots to a customer,
 * course, period, lesson, model and step. Nothing is unique, so one step can hold several rows.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 我 的 课 程 > 课程详情 > 课程进度
 *
 */
@Table(name = "UserCourseProcessBean")//创建数据库的名称
public class UserCourseProcessBean extends EntityBase {

    public String value1;//课程名(必有)

    /**
     * This class gives value2 to value10 no fixed meaning; whatever fills them decides their
     * content.
     */
    public String value2;

    public String value3;

    public String value4;

    public String value5;

    public String value6;

    public String value7;

    public String value8;

    public String value9;

    public String value10;

    public long createtime;//创建时间时间

    public long lastasktime;//最后修改时间

    public String type;//测试数据的类型

    public String stepid;

    public String periodid;

    public String courseid;

    public String customerid;

    public String lessonid;

    public String modelid;

    public String steptype;
}
