/*
 * Fetches a list of wrong answers for a ground id and the detail of one result id, and publishes
 * both through LiveData for the screen to observe. Each load call posts a JSON request with this
 * view model as the listener, and the reply comes back through onAfterNet, which tells the two
 * calls apart only by URL. List replies are grouped by getDate() into one flat list of header rows
 * and item rows. Failures of each call go to their own error LiveData.
 */
package com.galredex.pbook.activity.homeactivity.grammar.vm

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.grammar.WrongAnswerBean
import com.galredex.pbook.bean.activity.grammar.WrongAnswerDetailBean
import com.galredex.pbook.bean.activity.grammar.WrongAnswerDetailRequest
import com.galredex.pbook.bean.activity.grammar.WrongAnswerDetailResponse
import com.galredex.pbook.bean.activity.grammar.WrongAnswerListRequest
import com.galredex.pbook.bean.activity.grammar.WrongAnswerListResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class WrongAnswerVM : BaseViewModel(), INetinfo2Listener {

    /**
     * wrongAnswerListData and wrongAnswerDetailData are the same objects as these private fields,
     * so observers and the code posting results share one LiveData each.
     */
    private val wrongAnswerList = MutableLiveData<ArrayList<WrongAnswerBean>>()
    val wrongAnswerListData: MutableLiveData<ArrayList<WrongAnswerBean>> = wrongAnswerList
    private val wrongAnswerDetail = MutableLiveData<WrongAnswerDetailBean>()
    val wrongAnswerDetailData: MutableLiveData<WrongAnswerDetailBean> = wrongAnswerDetail
    val listErrorMessage = MutableLiveData<String>()
    val detailErrorMessage = MutableLiveData<String>()
    /**
     * Scratch grouping of answers by date, rebuilt from scratch on every list reply.
     */
    private val wrongAnswerMap = ArrayMap<String, ArrayList<WrongAnswerBean>>()

    /**
     * The detail result arrives later in onAfterNet under the submit-training URL.
     */
    fun loadDetail(resultId:String?){
        CommonUtils.stringHelper.postJson(WrongAnswerDetailRequest().apply { result_id = resultId },this)
    }

    /**
     * The list result arrives later in onAfterNet under the training-list URL.
     */
    fun loadList(groundId:String?){
        CommonUtils.stringHelper.postJson(WrongAnswerListRequest().apply { ground_id = groundId },this)
    }

    override fun onAfterNet(url: String?, bean: Response?, errorBean: NetErrorBean?, `object`: Any?) {
        if (url == "ground/getcustomertraininglist.json"){
            if (bean is WrongAnswerListResponse){
                val data = wrongAnswerList
                val items = ArrayList<WrongAnswerBean>()
                // Cleared first so that a reload does not append to groups left over from an
                // earlier reply.
                wrongAnswerMap.clear()
                bean.rlt_data?.forEach {
                    val date = it.getDate()
                    // Example: answers dated A, B, A give the map A to [first, third] and B to
                    // [second].
                    if (wrongAnswerMap.keys.contains(date)){
                        wrongAnswerMap[date]!!.add(it)
                    }else{
                        val answerList = ArrayList<WrongAnswerBean>()
                        answerList.add(it)
                        wrongAnswerMap[date] = answerList
                    }
                }
                // each date gets a header entry followed by the answers of that date
                wrongAnswerMap.keys.reversed().forEach {key->
                    items.add(WrongAnswerBean(isTitle = true,result_date = key))
                    items.addAll(wrongAnswerMap[key]!!)
                }
                // Setting value replaces the whole list, so observers always receive the full
                // grouped list and never a partial one.
                data.value = items
            }else listErrorMessage.value = if (errorBean != null) errorBean.msg else ""
        }else if (url=="ground/getsubmittraining.json"){
            if (bean is WrongAnswerDetailResponse){
                wrongAnswerDetail.value = bean.rlt_data
            }else{
                // A reply of any other type counts as a failure. The error bean's message is
                // posted, or a blank string when there is no error bean.
                detailErrorMessage.value = if (errorBean != null) errorBean.msg else ""
            }
        }
    }
}
