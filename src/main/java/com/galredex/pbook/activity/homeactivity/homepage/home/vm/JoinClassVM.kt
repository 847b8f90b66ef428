/*
 * Handles joining and leaving plan groups, listing joined groups, and reading and updating student
 * info, all through one request listener. Each public action builds a request bean and posts it
 * with this view model as listener. onAfterNet then picks the branch by request path and sets the
 * matching LiveData, which screens read through the getters. The results are set with LiveData's
 * value setter, so onAfterNet has to run on the main thread. Paths not listed in onAfterNet change
 * nothing.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home.vm

import androidx.lifecycle.MutableLiveData

import app.util2.CommonUtils

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.homepage.ExitClassRequestBean
import com.galredex.pbook.bean.home.homepage.GetJoinedClassListRequestBean
import com.galredex.pbook.bean.home.homepage.GetStudentInfoRequest
import com.galredex.pbook.bean.home.homepage.GetStudentInfoResponse
import com.galredex.pbook.bean.home.homepage.JoinClassRequestBean
import com.galredex.pbook.bean.home.homepage.JoinedClassInfo
import com.galredex.pbook.bean.home.homepage.JoinedClassListResultBean
import com.galredex.pbook.bean.home.homepage.StudentInfo
import com.galredex.pbook.bean.home.homepage.UpdateStudentInfoRequest
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

import java.util.ArrayList

class JoinClassVM : BaseViewModel(), INetinfo2Listener {

    /**
     * Holds "00" after a join with that code. Otherwise it holds the error bean's text or an empty
     * string, so observers compare against "00".
     */
    private val joinResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Unlike joinResult, this holds the server's rlt_msg on the "00" branch, so both outcomes
     * arrive here as free text.
     */
    private val leaveResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Set to null when the fetch fails, which clears any list an observer was showing.
     */
    private val joinedClasses: MutableLiveData<ArrayList<JoinedClassInfo>> = MutableLiveData()
    private val studentInfo: MutableLiveData<StudentInfo> = MutableLiveData()
    private val updateResult: MutableLiveData<String> = MutableLiveData()

    /**
     * The id is sent as group_id, and the answer comes back on the leavegroup path.
     */
    fun exitClass(id: String) {
        val bean = ExitClassRequestBean()
        bean.group_id = id
        CommonUtils.stringHelper.postJson(bean, this)
    }

    fun loadJoinedClasses() {
        val bean = GetJoinedClassListRequestBean()
        CommonUtils.stringHelper.postJson(bean, this)
    }

    /**
     * Sends a group code, not an id, unlike exitClass. The answer comes back on the joingroup
     * path.
     */
    fun joinClass(code: String) {
        val bean = JoinClassRequestBean()
        bean.group_code = code
        CommonUtils.stringHelper.postJson(bean, this)
    }

    /**
     * readingCount and listeningTime may be null and are passed on as they are. All the other
     * fields are non-null by their types.
     */
    fun updateStudentInfo(
        wxCode: String,
        grade: String,
        shelf_books: String,
        reading_booktype: String,
        reading_level: String,
        readingCount: String?, listeningTime: String?,
        listening_grade: String
    ) {
        CommonUtils.stringHelper.postJson(
            UpdateStudentInfoRequest().apply {
                wxcode = wxCode
                this.grade = grade
                this.shelf_books = shelf_books
                this.reading_booktype = reading_booktype
                this.reading_level = reading_level
                reading_count = readingCount
                listening_time = listeningTime
                this.listening_grade = listening_grade
            }, this
        )
    }

    override fun onAfterNet(url: String?, response: Response?, bean: NetErrorBean?, extra: Any?) {
        when (url) {
            //获取已加入规划列表
            "org/group/getgrouporder.json" -> {
                when (response) {
                    is JoinedClassListResultBean -> {
                        // Replaces the whole list with the page the server returned, so no earlier
                        // list is merged in.
                        joinedClasses.value = response.rlt_data
                    }
                    else -> {
                        // A response of any other type, or none, counts as a failure here. No
                        // message is kept.
                        joinedClasses.value = null
                    }
                }
            }
            "org/classform/updateclasscustomer.json" -> {
                when (response) {
                    //更新学生信息
                    null -> {
                        // No response object at all, so the error bean's message is used, or an
                        // empty string when there is no bean.
                        updateResult.value = if (bean != null) bean.msg else ""
                    }
                    else -> {
                        // Only "00" takes this branch. Any other code reports bean.msg even when a
                        // response object exists.
                        if (response.rlt_code == "00"){
                            updateResult.value = "00"
                        }else{
                            updateResult.value = if (bean != null) bean.msg else ""
                        }
                    }
                }
            }
            "org/group/leavegroup.json" -> {
                when (response) {
                    //退出规划
                    null -> {
                        leaveResult.value = if (bean != null) bean.msg else ""
                    }
                    else -> {
                        if (response.rlt_code == "00"){
                            // This is the server's own message, not a fixed code, so it may differ
                            // from call to call.
                            leaveResult.value = response.rlt_msg
                        }else{
                            leaveResult.value = if (bean != null) bean.msg else ""
                        }
                    }
                }
            }
            "org/group/joingroup.json" -> {
                when (response) {
                    //加入规划
                    null -> {
                        joinResult.value = if (bean != null) bean.msg else ""
                    }
                    else -> {
                        if (response.rlt_code == "00"){
                            // Stores the literal "00" rather than a message, matching
                            // updateResult's convention.
                            joinResult.value = "00"
                        }else{
                            joinResult.value = if (bean != null) bean.msg else ""
                        }
                    }
                }
            }
            "org/classform/getclasscustomer.json" -> {
                when (response) {
                    //获取学生信息
                    is GetStudentInfoResponse -> {
                        studentInfo.value = response.rlt_data
                    }
                    else -> {
                        // Observers must handle a null student as the failure case.
                        studentInfo.value = null
                    }
                }
            }
        }
    }

    fun getLeaveResult() = leaveResult

    fun getJoinResult() = joinResult

    fun getJoinedClasses() = joinedClasses

    fun getStudentInfo() = studentInfo

    /**
     * The result arrives on the getclasscustomer path and lands in studentInfo.
     */
    fun loadStudentInfo() {
        CommonUtils.stringHelper.postJson(GetStudentInfoRequest(), this)
    }

    fun getUpdateResult() = updateResult
}
