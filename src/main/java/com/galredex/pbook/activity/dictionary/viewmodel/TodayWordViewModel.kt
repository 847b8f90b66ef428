/*
 * Requests today's word list for a lexicon and submits the words the learner finished. It passes
 * itself as the network listener, so both replies come back through onAfterNet. That method routes
 * each reply by request path: the word list goes to resultLiveData, and a successful completion
 * sets completedLiveData to true. Any failure puts the error text into message, or an empty string
 * when there is no error. Views observe these three LiveData fields.
 */
package com.galredex.pbook.activity.dictionary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordCompletedRequestBean
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordRequestBean
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordResultBean
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.util2.CommonUtils

class TodayWordViewModel : BaseViewModel(), INetinfo2Listener {
    val resultLiveData = MutableLiveData<TodayLearnWordResultBean>()
    val completedLiveData = MutableLiveData<Boolean>()
    val message = MutableLiveData<String>()

    fun loadTodayWords(lexiconId: String?, isTrail: Boolean = false) {
        val bean = TodayLearnWordRequestBean().apply {
            lexicon_id = lexiconId
            // Trial mode sends "1"; otherwise the field is sent as an empty string.
            trial_status = if (isTrail) "1" else ""
        }
        CommonUtils.stringHelper.postJson(bean, this@TodayWordViewModel)
    }

    fun submitCompletedWords(lexiconId: String?, completedWords: List<LearnReusltBean>?) {
        val bean = TodayLearnWordCompletedRequestBean().apply {
            lexicon_id = lexiconId
            complete_words = completedWords
        }
        CommonUtils.stringHelper.postJson(bean, this@TodayWordViewModel)
    }

    override fun onAfterNet(
        url: String?,
        message: Response?,
        error: NetErrorBean?,
        obj: Any?
    ) {
        when (url) {
            "/lexicon/gettodaytaskword.json" -> {
                // A reply of any other type, including null, is handled as a failure.
                if (message is TodayLearnWordResultBean) {
                    resultLiveData.value = message
                } else {
                    this.message.value = if (error != null) error.msg else ""
                }
            }

            "/lexicon/completetodaytaskword.json" -> {
                // Only an rlt_code of "00" counts as success; a null reply or any other code posts
                // the error text instead.
                if (message == null || "00" != message.rlt_code) {
                    this.message.value = if (error != null) error.msg else ""
                } else {
                    completedLiveData.value = true
                }
            }
        }
    }
}
