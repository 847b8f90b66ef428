/*
 * Fetches the home header, today's tasks and study dates over the network and turns them into a
 * flat list of typed row beans for a list adapter. Each load method posts a request with this
 * object as listener, and onAfterNet routes every reply by URL into a LiveData field or into
 * errorMessage. A header reply always starts the today-task load, and a today-task reply always
 * rebuilds the list, so one loadHomeHeader call runs the whole chain. buildHomePageItems chooses
 * rows by the header's plan_status, and it fills the row buffer from todayTask and the taskMap
 * grouping.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.vm

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.GetHomeHeaderRequest
import com.galredex.pbook.bean.home.homepage.GetHomeHeaderResultBean
import com.galredex.pbook.bean.home.homepage.GetTodayTaskRequest
import com.galredex.pbook.bean.home.homepage.GetTodayTaskResultBean
import com.galredex.pbook.bean.home.homepage.HomeHeaderInfo
import com.galredex.pbook.bean.home.homepage.HomePageAdapterBean
import com.galredex.pbook.bean.home.homepage.TodayTaskInfo
import com.galredex.pbook.bean.home.studyplan.ClassTaskBean
import com.galredex.pbook.bean.home.studyplan.TaskStudyDateInfoBean
import com.galredex.pbook.bean.home.studyplan.TaskStudyDateRequestBean
import com.galredex.pbook.bean.home.studyplan.TaskStudyDateResultBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

/**
 * Acts as its own network listener, so the replies to all three requests arrive in onAfterNet.
 */
class PlanCalendarVM : BaseViewModel(), INetinfo2Listener {
    val studyDates = MutableLiveData<TaskStudyDateInfoBean>()
    val homeHeader = MutableLiveData<HomeHeaderInfo>()
    /**
     * Read only by buildHomePageItems, and written when the today-task reply succeeds.
     */
    private val todayTask = MutableLiveData<TodayTaskInfo>()
    val errorMessage = MutableLiveData<String>()
    val homePageItems = MutableLiveData<ArrayList<HomePageAdapterBean>>()
    /**
     * Row buffer that is cleared and refilled on each build; the same instance is what
     * homePageItems receives every time.
     */
    private val pageItems = ArrayList<HomePageAdapterBean>(10)
    /**
     * Maps class_id to that class's tasks in arrival order. groupTasksByClass rebuilds it just
     * before buildHomePageItems reads it.
     */
    private val taskMap: ArrayMap<String, ArrayList<ClassTaskBean>> = ArrayMap()


    /**
     * 获取指定日期的今日任务
     *
     * @param date 学习日期
     */


    fun loadTodayTask(date: String = "") {
        // The header callback calls this with no argument, so that path always sends the default
        // date. The reply triggers buildHomePageItems.
        val request = GetTodayTaskRequest()
        request.study_date = date
        CommonUtils.stringHelper.postJson(request, this)
    }

    /**
     * 根据计划状态组装首页列表数据
     */
    fun buildHomePageItems() {
        // Rows from the previous build are dropped, so each build starts from an empty buffer.
        if (pageItems.isNotEmpty()) {
            pageItems.clear()
        }
        var homeTitle: HomePageAdapterBean

        // With no header value, or with a plan_status other than "0", "1" or "2", no rows are
        // added and an empty list is still posted.
        homeHeader.value?.let {
            when (it.plan_status) {
                "0" -> { // 没有计划

                    if (todayTask.value != null) {
                        val todayTaskInfo = todayTask.value!!
                        val bradCastList = todayTaskInfo.broadcastlist
                        val thesaurusList = todayTaskInfo.lexiconlist
                        if (bradCastList != null && bradCastList.isNotEmpty()) {
                            homeTitle = HomePageAdapterBean("6", "课程直播")
                            homeTitle.taskTitleType = "2"
                            pageItems.add(homeTitle)
                            // isLast is set only on the final index. For example, 3 broadcasts
                            // give indices 0, 1 and 2, and only index 2 is flagged.
                            for (b in bradCastList.withIndex()) {
                                val broadCastBean = HomePageAdapterBean("8")
                                broadCastBean.liveBroadcast = b.value
                                broadCastBean.isLast = b.index == bradCastList.size - 1
                                pageItems.add(broadCastBean)
                            }
                        }
                        // Only the first lexicon entry becomes a row, and it is marked last
                        // because it is alone in its group. A null first element skips the group.
                        if (thesaurusList != null && thesaurusList.isNotEmpty() && thesaurusList[0] != null) {
                            pageItems.add(HomePageAdapterBean("6", "单词学习"))
                            val thesaurusBean = HomePageAdapterBean("9")
                            thesaurusBean.thesaurusTaskBean = thesaurusList[0]
                            thesaurusBean.isLast = true
                            pageItems.add(thesaurusBean)

                        }
                    }
                    // Added whether or not today's task data exists, so status "0" always ends
                    // with this row.
                    pageItems.add(HomePageAdapterBean("1"))
                }
                "1" -> {// 待设置计划状态

                    // Status "1" adds no rows at all when todayTask is null.
                    if (todayTask.value != null) {
                        val todayTaskInfo = todayTask.value!!
                        val broadCastList = todayTaskInfo.broadcastlist
                        val thesaurusList = todayTaskInfo.lexiconlist
                        val taskList = todayTaskInfo.tobesetplanlist
                        if (taskList != null && taskList.isNotEmpty()) {
                            // The title embeds the count, so 4 pending plans give a title
                            // containing 4. taskTitleType "1" sets this header apart from the
                            // broadcast header, which uses "2".
                            val title = "待设置计划" + taskList.size + "条"
                            homeTitle = HomePageAdapterBean("6", title)

                            homeTitle.taskTitleType = "1"
                            pageItems.add(homeTitle)

                            for (b in taskList.withIndex()) {
                                val planInfo = HomePageAdapterBean("2")
                                planInfo.planInfo = b.value
                                planInfo.isLast = b.index == taskList.size - 1
                                pageItems.add(planInfo)
                            }
                        }
                        if (broadCastList != null && broadCastList.isNotEmpty()) {
                            homeTitle = HomePageAdapterBean("6", "课程直播")
                            homeTitle.taskTitleType = "2"
                            pageItems.add(homeTitle)
                            for (b in broadCastList.withIndex()) {
                                val broadCastBean = HomePageAdapterBean("8")
                                broadCastBean.liveBroadcast = b.value
                                broadCastBean.isLast = b.index == broadCastList.size - 1
                                pageItems.add(broadCastBean)
                            }
                        }
                        if (thesaurusList != null && thesaurusList.isNotEmpty() && thesaurusList[0] != null) {
                            pageItems.add(HomePageAdapterBean("6", "单词学习"))
                            val thesaurusBean = HomePageAdapterBean("9")
                            thesaurusBean.thesaurusTaskBean = thesaurusList.get(0)
                            thesaurusBean.isLast = true
                            pageItems.add(thesaurusBean)
                        }
                    }
                }
                "2" -> {
                    val tmpTodayTaskInfo = todayTask.value
                    // A missing or empty task payload collapses the whole section into the single
                    // "3" row.
                    if (tmpTodayTaskInfo == null || tmpTodayTaskInfo.isEmptyTask()) {
                        pageItems.add(HomePageAdapterBean("3"))
                    } else {

                        if (!tmpTodayTaskInfo.broadcastListEmpty()) {
                            homeTitle = HomePageAdapterBean("6", "课程直播")
                            homeTitle.taskTitleType = "2"
                            pageItems.add(homeTitle)
                            // The !! cannot throw here, because broadcastListEmpty returned false
                            // just above.
                            for (b in tmpTodayTaskInfo.broadcastlist!!.withIndex()) {
                                val broadCastBean = HomePageAdapterBean("8")
                                broadCastBean.liveBroadcast = b.value
                                broadCastBean.isLast = b.index == tmpTodayTaskInfo.broadcastlist!!.size - 1
                                pageItems.add(broadCastBean)
                            }
                        }


                        val thesaurusList = tmpTodayTaskInfo.lexiconlist
                        if (thesaurusList != null && thesaurusList.isNotEmpty() && thesaurusList[0] != null) {
                            pageItems.add(HomePageAdapterBean("6", "单词学习"))
                            val thesaurusBean = HomePageAdapterBean("9")
                            thesaurusBean.thesaurusTaskBean = thesaurusList[0]
                            thesaurusBean.isLast = true
                            pageItems.add(thesaurusBean)
                        }


                        val taskInfoList = tmpTodayTaskInfo.tasklist
                        if (taskInfoList != null && taskInfoList.isNotEmpty()) {


                            // Refills taskMap, so the loop below sees only today's grouping.
                            groupTasksByClass(taskInfoList)
                            // Groups come out in ArrayMap key order, which need not match the
                            // order in which the classes first appear in tasklist.
                            for (key in taskMap.keys) {
                                val taskList = taskMap[key]!!
                                // Index 0 always exists, because groupTasksByClass creates each
                                // list holding one task.
                                val className = taskList[0].class_name
                                val taskCount = taskList.size
                                val st = "今日共$taskCount" + "条任务"
                                homeTitle = HomePageAdapterBean("6", className, st)
                                homeTitle.taskInfo = taskList[0]
                                pageItems.add(homeTitle)

                                // 具体的数据
                                for (t in taskMap[key]!!.withIndex()) {
                                    val taskInfoUIInfos = HomePageAdapterBean("7")
                                    // For song tasks, a repeated mi gets its list index added. For
                                    // example, if entries 0 and 1 share an mi, entry 1 becomes
                                    // that mi plus 1. The value is changed in place, and the
                                    // changed value is recorded, so later entries are compared
                                    // against it. musicList must be non-null for song tasks, or
                                    // the !! throws.
                                    if (t.value.isSongTask()) {
                                            // 重复的 mi 追加当前下标以区分
                                            val uniqueMi: MutableList<Any?> = ArrayList()
                                            t.value.music.musicList!!.filterIndexed { index, music ->
                                                if (uniqueMi.contains(music.mi)) { // 之前已出现过，重复
                                                    music.mi += index
                                                }
                                                uniqueMi.add(music.mi) // add 的返回值作为过滤条件
                                            }

                                    }
                                    taskInfoUIInfos.taskInfo = t.value
                                    // Only the last task of each class is flagged, which marks
                                    // where that class's group ends.
                                    taskInfoUIInfos.isLast = t.index == taskMap[key]!!.size - 1
                                    pageItems.add(taskInfoUIInfos)
                                }
                            }

                        }

                    }
                }
            }
        }
        // 通知列表数据更新
        homePageItems.postValue(pageItems)
    }

    /**
     * 对任务进行分组
     * @param taskList
     */
    fun groupTasksByClass(taskList: ArrayList<ClassTaskBean>) {
        // Cleared first so that tasks from an earlier call do not leak into this grouping.
        taskMap.clear()
        for (task in taskList) {
            // Tasks with the same class_id are appended in input order, so each list keeps the
            // server's ordering.
            if (taskMap.keys.contains(task.class_id)) { // 已经存在此 class id 对应的任务，往任务中 add
                taskMap[task.class_id]!!.add(task)
            } else {
                taskMap.put(task.class_id, arrayListOf(task))
            }
        }
    }

    /**
     * Replies are matched on the exact URL string. An unknown or null URL falls through the when
     * block with no effect.
     */
    override fun onAfterNet(url: String?, response: Response?, errorBean: NetErrorBean?, extendObject: Any?) {
        when (url) {
            "org/user/getnewplan.json" -> {
                if (response is GetHomeHeaderResultBean) {
                    // setValue delivers at once but must run on the main thread. On failure,
                    // homeHeader keeps its previous value.
                    homeHeader.setValue(response.rlt_data)
                } else {
                    errorMessage.setValue(if (errorBean != null) errorBean.msg else "")
                }
                // Runs even when the header call failed, so the list is rebuilt with the last
                // known plan_status, or left empty if there never was one.
                loadTodayTask()
            }
            "org/user/gettaskpagewithtime_v3.json" -> {

                if (response is GetTodayTaskResultBean) {
                    todayTask.value = response.rlt_data
                } else {
                    // errorMessage gets the error bean's msg, or an empty string when no error
                    // bean came back. todayTask keeps its old value.
                    errorMessage.value = if (errorBean != null) errorBean.msg else ""
                }
                // Rebuilds on success and on failure alike, so observers always receive a fresh
                // post after this reply.
                buildHomePageItems()

            }
            "org/user/gettaskstudydate_v2.json" -> {
                if (response is TaskStudyDateResultBean) {
                    // Nothing else reads studyDates here; it is only passed on to observers.
                    studyDates.value = response.rlt_data
                } else {
                    errorMessage.value = if (errorBean != null) errorBean.msg else ""
                }
            }
        }
    }

    /*** 获取头部信息
     *
     */
    fun loadHomeHeader() {
        // The reply also chains into loadTodayTask and then into a list rebuild.
        CommonUtils.stringHelper.postJson(GetHomeHeaderRequest(), this)
    }

    /**
     * 获取日期相关信息
     */
    fun loadTaskStudyDates() {
        // This request is independent of the header and today-task chain, and its reply only
        // updates studyDates or errorMessage.
        CommonUtils.stringHelper.postJson(TaskStudyDateRequestBean(), this)
    }

}
