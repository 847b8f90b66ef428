/*
 * Loads a paged news list and single news items by date, publishing results or error messages
 * through separate LiveData pairs. Both requests return through onAfterNet, which routes by path.
 * For a news item, it first copies message and publish_status from extend_obj into rlt_data before
 * publishing.
 */
package com.galredex.pbook.activity.homeactivity.grammar.vm

import androidx.lifecycle.MutableLiveData

import app.util2.CommonUtils

import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.grammar.GetNewsListRequest
import com.galredex.pbook.bean.activity.grammar.GetNewsListResponse
import com.galredex.pbook.bean.activity.grammar.GetNewsRequest
import com.galredex.pbook.bean.activity.grammar.GetNewsResponse
import com.galredex.pbook.bean.activity.grammar.HeaderNewsData
import com.galredex.pbook.bean.activity.grammar.NewsListBean
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

class NewsReadVM: BaseViewModel(), INetinfo2Listener {

    private val newsListData = MutableLiveData<NewsListBean>()
    val newsListLiveData = newsListData

    private val newsDetailData = MutableLiveData<HeaderNewsData>()
    val newsDetailLiveData = newsDetailData

    val newsListError = MutableLiveData<String>()
    val newsDetailError = MutableLiveData<String>()

    fun loadNewsList(page: Int){
        val request = GetNewsListRequest()
        // Page size is fixed at ten, and the page number is sent as a string page_id.
        request.count = "10"
        request.page_id = page.toString()
        CommonUtils.stringHelper.postJson(request, this)
    }

    fun loadNewsDetail(date: String){
        val request = GetNewsRequest()
        request.chapterDate = date
        CommonUtils.stringHelper.postJson(request, this)
    }

    override fun onAfterNet(
        path: String?,
        response: Response?,
        bean: NetErrorBean?,
        extra: Any?
    ) {
        if (path == "ground/studynewslist.json"){
            if (response is GetNewsListResponse){
                newsListData.value = response.rlt_data
            } else {
                // A failed reply without an error bean posts an empty string, so observers are
                // still notified.
                newsListError.value = bean?.msg ?: ""
            }
        } else if (path == "ground/getstudynews.json"){
            if (response is GetNewsResponse){
                // When rlt_data is null the safe calls skip the copy and null is still published;
                // when extend_obj is null, rlt_data is published unchanged.
                val extendObj = response.extend_obj
                if (extendObj != null) {
                    response.rlt_data?.message = extendObj.message
                    response.rlt_data?.publish_status = extendObj.publish_status
                }
                newsDetailData.value = response.rlt_data
            } else {
                newsDetailError.value = bean?.msg ?: ""
            }
        }
    }
}
