/*
 * Loads the training ground list, the ground index and a news item by date, each through a request
 * posted with this view model as listener. onAfterNet routes replies by path into groundLiveData,
 * indexLiveData or newsLiveData. On failure it writes the error bean's message, or an empty string
 * when there is none. Unlike NewsReadVM, the news item is published as received, without merging
 * extend_obj into it.
 */
package com.galredex.pbook.activity.homeactivity.grammar.vm

import androidx.lifecycle.MutableLiveData

import app.util2.CommonUtils

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.grammar.GetNewsRequest
import com.galredex.pbook.bean.activity.grammar.GetNewsResponse
import com.galredex.pbook.bean.activity.grammar.HeaderNewsData
import com.galredex.pbook.bean.activity.grammar.TrainingGroundBean
import com.galredex.pbook.bean.activity.grammar.TrainingGroundIndexBean
import com.galredex.pbook.bean.activity.grammar.TrainingGroundIndexRequest
import com.galredex.pbook.bean.activity.grammar.TrainingGroundIndexResponse
import com.galredex.pbook.bean.activity.grammar.TrainingGroundRequest
import com.galredex.pbook.bean.activity.grammar.TrainingGroundResponse
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class TrainingGroundVM : BaseViewModel(), INetinfo2Listener {
    private val groundList = MutableLiveData<ArrayList<TrainingGroundBean>>()
    val groundLiveData = groundList

    private val indexData = MutableLiveData<TrainingGroundIndexBean>()
    val indexLiveData = indexData

    private val newsData = MutableLiveData<HeaderNewsData>()
    val newsLiveData = newsData

    /**
     * Shared by the ground list and index requests, so a message here does not say which of the
     * two failed; news failures go to newsError instead.
     */
    val requestError = MutableLiveData<String>()
    val newsError = MutableLiveData<String>()

    fun loadIndex(){
        val request = TrainingGroundIndexRequest()
        CommonUtils.stringHelper.postJson(request,this)
    }

    /**
     * Sends the same GetNewsRequest type as NewsReadVM.loadNewsDetail, with date placed into
     * chapterDate unchanged.
     */
    fun loadNews(date: String){
        val request = GetNewsRequest()
        request.chapterDate = date
        CommonUtils.stringHelper.postJson(request, this)
    }

    fun loadGround(){
        val request = TrainingGroundRequest()
        CommonUtils.stringHelper.postJson(request,this)
    }

    override fun onAfterNet(
        path: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        // A path that matches none of the branches is ignored, and no LiveData changes.
        when (path){
            "ground/getground.json" -> {
                if (response is TrainingGroundResponse){
                    groundList.value = response.rlt_data
                } else {
                    requestError.value = bean?.msg ?: ""
                }
            }
            "ground/getindex.json" -> {
                if (response is TrainingGroundIndexResponse){
                    indexData.value = response.rlt_data
                } else {
                    requestError.value = bean?.msg ?: ""
                }
            }
            "ground/getstudynews.json" -> {
                if (response is GetNewsResponse){
                    newsData.value = response.rlt_data
                } else {
                    newsError.value = bean?.msg ?: ""
                }
            }
        }

    }
}
