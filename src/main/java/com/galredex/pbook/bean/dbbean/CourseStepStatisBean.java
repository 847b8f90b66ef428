/*
 * Maps one row of the CourseStepStatisBean table, which holds per-step timing and progress for a
 * course period and customer, all as plain strings. No field carries a unique constraint, so
 * several rows may share the same course, period and step.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "CourseStepStatisBean")
public class CourseStepStatisBean extends EntityBase {
    public String course_id; //对应课程id
    public String period_id;//对应周次id
    public String stepid;  //step1-step6步骤信息
    /**
     * Timing values are strings, not numbers, and these three columns declare "-1" as their
     * default.
     */
    @Column(column = "startime", defaultValue = "-1")//更新每个步骤统计的时间（开始结束现在是初始化）
    public String startime;//开始时间
    @Column(column = "endtime", defaultValue = "-1")//更新每个步骤统计的时间（开始结束）
    public String endtime;  //结束时间
    @Column(column = "isOngoing", defaultValue = "-1")//更新每个步骤统计的时间（开始结束）
    public String isOngoing; //是否是step1.用于初始化，回来判断课程进度是否是进行中的课程
    public String step_type;//步骤的类型(1-6),用0标示完成标志以后需要改
    public String updatetime;//最后更新时间
    public String createtime;//创建时间
    public String customerid;//用户标示
}
