/*
 * Describes one row of the home-page multi-type list. The string type, taken from the companion
 * codes, picks the row's view type through getItemType. Only the payload field that matches the
 * type is expected to be set.
 */
package com.galredex.pbook.bean.home.homepage

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galredex.pbook.bean.home.sesame.Broadcast
import com.galredex.pbook.bean.home.studyplan.ClassTaskBean
import com.galredex.pbook.bean.home.studyplan.ThesaurusTaskBean

data class HomePageAdapterBean(var type:String = "",
                               var itemTitle: String="",
                               var desc:String=""
): MultiItemEntity {
    companion object{
        const val title = "0"
        const val formulatePlan = "1"
        const val setPlan = "2"
        const val empty = "3"
        const val plan = "4"
        const val footer = "5"
        const val taskTitle = "6"
        const val task = "7"
        const val broadcastTask = "8"
        const val thesaurusTask = "9"
    }
    var taskTitleType:String = "0"
    var isLast : Boolean = false
    var planInfo : PlanInfo? = null
    var taskInfo : ClassTaskBean? =null
    var liveBroadcast : Broadcast? = null
    var thesaurusTaskBean: ThesaurusTaskBean?=null//词库任务
    /**
     * Each code maps to its own number, except task. A task row becomes 10 when taskInfo reports a
     * song task, and stays 7 when taskInfo is null. Footer, the default empty type and any unknown
     * code all fall to 5.
     */
    override fun getItemType(): Int {
        return when(type){
            title -> 0
            formulatePlan -> 1
            setPlan -> 2
            empty -> 3
            plan -> 4
            taskTitle -> 6
            task -> if(taskInfo?.isSongTask()==true)10 else 7
            broadcastTask -> 8
            thesaurusTask -> 9
            else -> 5
        }
    }
}
