/*
 * Loads the data for a home screen over JSON posts and turns it into one flat list of adapter rows
 * that the screen observes through LiveData. Every request names this object as its listener, and
 * onAfterNet matches each result by its URL path. A header request runs a chain: the header result
 * triggers the today-task request (unless turned off), the today-task result triggers the hot-plan
 * request, and the hot-plan result rebuilds the rows. The header, today-task and hot-plan values
 * are kept between calls, and buildHomeItems reads whatever they hold at that moment.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.vm

import android.util.ArrayMap

import androidx.lifecycle.MutableLiveData

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.GetHomeHeaderRequest
import com.galredex.pbook.bean.home.homepage.GetHomeHeaderResultBean
import com.galredex.pbook.bean.home.homepage.GetHotPlanRequest
import com.galredex.pbook.bean.home.homepage.GetJoinedClassListRequestBean
import com.galredex.pbook.bean.home.homepage.GetTodayTaskRequest
import com.galredex.pbook.bean.home.homepage.GetTodayTaskResultBean
import com.galredex.pbook.bean.home.homepage.HomeClassPageBean
import com.galredex.pbook.bean.home.homepage.HomeClassPageResultBean
import com.galredex.pbook.bean.home.homepage.HomeHeaderInfo
import com.galredex.pbook.bean.home.homepage.HomePageAdapterBean
import com.galredex.pbook.bean.home.homepage.JoinedClassInfo
import com.galredex.pbook.bean.home.homepage.JoinedClassListResultBean
import com.galredex.pbook.bean.home.homepage.TodayTaskInfo
import com.galredex.pbook.bean.home.studyplan.ClassTaskBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

import app.util2.CommonUtils

import app.user.GxtCacheHelper

/**
 * Implements INetinfo2Listener so that each postJson call below can pass this instance and receive
 * its outcome in onAfterNet.
 */
class NewHomePageVM : BaseViewModel(), INetinfo2Listener {

   private val headerInfo = MutableLiveData<HomeHeaderInfo>()
   private val todayTask = MutableLiveData<TodayTaskInfo>()
   private val hotPlan = MutableLiveData<HomeClassPageBean>()
   private val items = MutableLiveData<ArrayList<HomePageAdapterBean>>()
   private val joinedClasses = MutableLiveData<ArrayList<JoinedClassInfo>>()
   private val message = MutableLiveData<String>()

   /**
    * Written by loadHomeHeader and read when the header result arrives. It is one shared field, so
    * the value from the most recent loadHomeHeader call applies to any header result that comes
    * back.
    */
   private var autoLoadToday = true

   /**
    * The same list instance is cleared, refilled and posted on every build, so observers get the
    * same reference each time rather than a new list.
    */
   private val adapterItems = ArrayList<HomePageAdapterBean>(10)
   /**
    * Tasks grouped by class_id. ArrayMap keeps its keys ordered by hash code, so the class
    * sections follow that order rather than the order in which classes first appear in the task
    * list.
    */
   private val tasksByClass = ArrayMap<String, ArrayList<ClassTaskBean>>()


   /**
    * 首页 - 已加入的班级
    */
   fun loadJoinedClasses() {
      val req = GetJoinedClassListRequestBean()
      // Stands apart from the header chain: the result only updates joinedClasses and starts no
      // follow-up request.
      CommonUtils.stringHelper.postJson(req, this)
   }


   /**
    * 首页头部信息，请求结束后自动调用今日学习
    *
    * @param autoLoad 默认为true
    */
   fun loadHomeHeader(autoLoad: Boolean = true) {
      // Stored before sending, so onAfterNet can decide whether to chain into loadTodayTask.
      this.autoLoadToday = autoLoad
      val req = GetHomeHeaderRequest()
      CommonUtils.stringHelper.postJson(req, this)
   }


   /**
    * 热门计划
    */
   fun loadHotPlan() {
      val req = GetHotPlanRequest()
      req.hot = "1"
      CommonUtils.stringHelper.postJson(req, this)
   }


   /**
    * 首页，今日学习
    *
    * @param studyDate 学习日期，默认为空
    */
   fun loadTodayTask(studyDate: String = "") {
      val req = GetTodayTaskRequest()
      req.study_date = studyDate
      // When reached from the header chain, this is called with the default date. Its result
      // always leads to loadHotPlan, whether or not the request succeeded.
      CommonUtils.stringHelper.postJson(req, this)
   }


   /**
    * 主要用于使用api后的Item重组
    * 组装Item[]，可通过 [getItems] 给界面自动更新
    */
   fun buildHomeItems() {
      val itemResult = adapterItems
      if (!itemResult.isEmpty()) {
         itemResult.clear()
      }
      val headerInfo = this.headerInfo.value
      // Every build starts with this "0" title row and ends with a "5" row, whatever data is
      // present.
      itemResult.add(HomePageAdapterBean("0", "今日学习"))   // 今日学习
      // Without login info or a header result, the section for today shows only a single "1" row
      // before the hot plans.
      if ((GxtCacheHelper.getLoginInfo() == null) || (headerInfo == null)) {
         itemResult.add(HomePageAdapterBean("1"))   // 未登录或没有头部信息
      } else {
         // A plan_status other than "0", "1" or "2" adds nothing between the first title and the
         // hot plans.
         when (headerInfo.plan_status) {
            "0" -> {
               // Status "0" adds broadcasts, then the word task, and then always a "1" row, even
               // when todayTask is null.
               if (todayTask.value != null) {
                  val broadcast = todayTask.value!!.broadcastlist
                  val thesaurusTask = todayTask.value!!.lexiconlist
                  // 课程直播
                  if (!broadcast.isNullOrEmpty()) {
                     val t = HomePageAdapterBean("6", "课程直播").apply {
                        taskTitleType = "2"  // 课程直播
                     }
                     itemResult.add(t)
                     broadcast.forEachIndexed { i, bc ->
                        val bean = HomePageAdapterBean("8").apply {
                           liveBroadcast = bc
                           // Marks only the final row of a group; with 3 broadcasts, the indices
                           // are 0, 1 and 2, and only index 2 gets true.
                           isLast = i == broadcast.size - 1
                        }
                        itemResult.add(bean)
                     }
                  }
                  // 单词学习
                  if (!thesaurusTask.isNullOrEmpty() && thesaurusTask[0] != null) {
                     val t = HomePageAdapterBean("6", "单词学习")
                     itemResult.add(t)
                     val bean = HomePageAdapterBean("9").apply {
                        thesaurusTaskBean = thesaurusTask[0]
                        isLast = true
                     }
                     itemResult.add(bean)
                  }
               }
               itemResult.add(HomePageAdapterBean("1"))
            }
            "1" -> {
               // Status "1" adds, in order, to-be-set plans, broadcasts and the word task, with no
               // "1" row. If todayTask is null, nothing is added here.
               if (todayTask.value != null) {
                  val broadcast = todayTask.value!!.broadcastlist
                  val thesaurusTask = todayTask.value!!.lexiconlist
                  val songTasks = todayTask.value!!.tobesetplanlist

                  // 待设置计划
                  if (!songTasks.isNullOrEmpty()) {
                     // The title carries the count; two entries give "待设置计划2条".
                     val t = HomePageAdapterBean("6", "待设置计划${songTasks.size}条").apply {
                        taskTitleType = "1" // 待设置计划
                     }
                     itemResult.add(t)
                     songTasks.forEachIndexed { i, tsk ->
                        val bean = HomePageAdapterBean("2").apply {
                           planInfo = tsk
                           isLast = i == songTasks.size - 1
                        }
                        itemResult.add(bean)
                     }
                  }
                  // 课程直播
                  if (!broadcast.isNullOrEmpty()) {
                     val t = HomePageAdapterBean("6", "课程直播").apply {
                        taskTitleType = "2"   // 课程直播
                     }
                     itemResult.add(t)
                     broadcast.forEachIndexed { i, bc ->
                        val bean = HomePageAdapterBean("8").apply {
                           liveBroadcast = bc
                           isLast = i == broadcast.size - 1
                        }
                        itemResult.add(bean)
                     }
                  }
                  // 单词学习
                  if (!thesaurusTask.isNullOrEmpty() && thesaurusTask[0] != null) {
                     val t = HomePageAdapterBean("6", "单词学习")
                     itemResult.add(t)
                     val bean = HomePageAdapterBean("9").apply {
                        thesaurusTaskBean = thesaurusTask[0]
                        isLast = true
                     }
                     itemResult.add(bean)
                  }
               }
            }
            "2" -> {
               // Status "2" shows a single "3" row when there is no today-task value or
               // isEmptyTask() reports it empty.
               if (todayTask.value == null || todayTask.value!!.isEmptyTask()) {
                  itemResult.add(HomePageAdapterBean("3"))  // 今日没有任务
               } else {
                  // 课程直播
                  if (!todayTask.value!!.broadcastListEmpty()) {
                     val t = HomePageAdapterBean("6", "课程直播").apply {
                        taskTitleType = "2"  // 课程直播
                     }
                     itemResult.add(t)
                     todayTask.value!!.broadcastlist!!.forEachIndexed { i, bc ->
                        val bean = HomePageAdapterBean("8").apply {
                           liveBroadcast = bc
                           isLast = i == todayTask.value!!.broadcastlist!!.size - 1
                        }
                        itemResult.add(bean)
                     }
                  }
                  // 单词学习
                  val thesaurusTask = todayTask.value!!.lexiconlist
                  if (!thesaurusTask.isNullOrEmpty() && thesaurusTask[0] != null) {
                     val t = HomePageAdapterBean("6", "单词学习")
                     itemResult.add(t)
                     val bean = HomePageAdapterBean("9").apply {
                        thesaurusTaskBean = thesaurusTask[0]
                        isLast = true
                     }
                     itemResult.add(bean)
                  }
                  // 班级与任务
                  if (!(todayTask.value!!.tasklist.isNullOrEmpty())) {
                     // Rebuilds tasksByClass from scratch. Each class then gets a "6" header that
                     // takes its class name and its taskInfo from the first task of that class,
                     // plus one "7" row per task.
                     groupTasksByClass(todayTask.value!!.tasklist!!)
                     tasksByClass.keys.forEach { k ->
                        val t = HomePageAdapterBean(
                           "6",
                           tasksByClass[k]!![0].class_name,
                           "今日共${tasksByClass[k]!!.size}条任务"
                        )
                        t.taskInfo = tasksByClass[k]!![0]
                        itemResult.add(t)

                        tasksByClass[k]!!.forEachIndexed { i, info ->
                           val bean = HomePageAdapterBean("7")
                           if (info.isSongTask()) {
                              // 歌单中 mi 重复时，在 mi 后追加序号
                              val miList = ArrayList<String>()
                              // filterIndexed is used only to loop with an index; its result is
                              // thrown away. Song mi values "a", "b", "a" become "a", "b", "a2".
                              // This changes the music objects held in todayTask, and a later
                              // build finds no duplicates left.
                              info.music.musicList!!.filterIndexed { index, music ->
                                 if (miList.contains(music.mi)) {
                                    music.mi += index
                                 }
                                 miList.add(music.mi)
                              }
                           }
                           bean.taskInfo = info
                           bean.isLast = i == tasksByClass[k]!!.size - 1
                           itemResult.add(bean)
                        }
                     }
                  }
               }
            }
         }
      }
      // Hot plans are added whether or not the user is logged in. Null entries are skipped, and
      // these rows get no isLast flag.
      if (hotPlan.value != null && !hotPlan.value!!.list.isNullOrEmpty()) {
         itemResult.add(HomePageAdapterBean("0", "热门计划"))  // 计划
         hotPlan.value!!.list.forEach {
            if (it != null) {
               val bean = HomePageAdapterBean("4").apply { planInfo = it }
               itemResult.add(bean)
            }
         }
      }
      // The closing "5" row. The list is then posted through items, which requires the main thread
      // because it uses LiveData setValue.
      itemResult.add(HomePageAdapterBean("5"))
      // 通知界面更新列表
      items.value = adapterItems
   }


   /**
    * Clears the previous grouping first. Within each class, tasks keep their input order, and an
    * empty list leaves the map empty.
    */
   fun groupTasksByClass(tasks: ArrayList<ClassTaskBean>) {
      tasksByClass.clear()
      tasks.forEach {
         if (tasksByClass.keys.contains(it.class_id)) {
            tasksByClass[it.class_id]!!.add(it)
         } else {
            tasksByClass[it.class_id] = arrayListOf(it)
         }
      }
   }


   /**
    * Dispatches on the URL path. Results for any other path are ignored, and every branch sets
    * LiveData values directly, so this callback must run on the main thread.
    */
   override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
      when (url) {
         "org/group/getgrouporder.json" -> {
            if (response is JoinedClassListResultBean) {
               // A failed or mistyped result leaves the previous class list unchanged and posts no
               // message.
               joinedClasses.value = response.rlt_data
            }
         }
         "org/user/getnewplan.json" -> {
            if (response is GetHomeHeaderResultBean) {
               headerInfo.value = response.rlt_data
            } else {
               // On failure, headerInfo keeps its previous value and the error text is posted (an
               // empty string if there is no error object). The chain still continues below.
               message.value = if (error == null) "" else error.msg
            }
            if (autoLoadToday) {
               loadTodayTask()
            }
         }
         "org/user/gethotclasspage.json" -> {
            if (response is HomeClassPageResultBean) {
               hotPlan.value = response.rlt_data
            }
            // Runs even when the hot-plan request fails, so the rows are rebuilt from the hot plan
            // and today task already stored.
            buildHomeItems()
         }
         "org/user/gettaskpagewithtime_v3.json" -> {
            if (response is GetTodayTaskResultBean) {
               todayTask.value = response.rlt_data
            }
            // Called on both success and failure, so a failed today-task request does not stop the
            // chain; the earlier todayTask value is kept.
            loadHotPlan()
         }
      }
   }


   /**
    * These getters return the MutableLiveData objects themselves, so a caller can also write to
    * them.
    */
   fun getMessage(): MutableLiveData<String> = message

   fun getHeaderInfo(): MutableLiveData<HomeHeaderInfo> = headerInfo

   fun getItems(): MutableLiveData<ArrayList<HomePageAdapterBean>> = items

   fun getJoinedClasses(): MutableLiveData<ArrayList<JoinedClassInfo>> = joinedClasses

}
