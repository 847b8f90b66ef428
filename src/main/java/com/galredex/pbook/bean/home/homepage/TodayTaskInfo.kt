/*
 * Bundles the four home-page task lists into one value and reports, per list, whether it is null
 * or has no entries, so a null list and an empty list are treated alike.
 */
package com.galredex.pbook.bean.home.homepage

import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.studyplan.ClassTaskBean
import com.galredex.pbook.bean.home.studyplan.ThesaurusTaskBean

import java.util.ArrayList

/**
 * description: 首页今日任务列表数据封装类,非接口返回数据
 */
data class TodayTaskInfo(val tasklist: ArrayList<ClassTaskBean>?,   //主线任务列表
                         val broadcastlist: ArrayList<Broadcast>?,  //闯关录音任务列表
                         val tobesetplanlist: ArrayList<PlanInfo>?, //我的计划未排课列表
                         val lexiconlist: ArrayList<ThesaurusTaskBean>?) {
    /**
     * True only when the main, broadcast and lexicon lists are all null or empty; tobesetplanlist
     * is not checked, so entries there alone still give true.
     */
    fun isEmptyTask(): Boolean {
        return (tasklist == null || tasklist.isEmpty())
                && (broadcastlist == null || broadcastlist.isEmpty())
                && (lexiconlist == null || lexiconlist.isEmpty())
    }

    fun taskListEmpty(): Boolean {
        return tasklist == null || tasklist.isEmpty()
    }

    fun broadcastListEmpty(): Boolean {
        return broadcastlist == null || broadcastlist.isEmpty()
    }

    fun lexiconListEmpty(): Boolean {
        return lexiconlist == null || lexiconlist.isEmpty()
    }

    fun toBeSetPlanListEmpty(): Boolean {
        return tobesetplanlist == null || tobesetplanlist.isEmpty()
    }
}
