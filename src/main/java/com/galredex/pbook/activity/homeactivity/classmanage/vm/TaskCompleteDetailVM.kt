/*
 * Drives the comment and like area for a completed task: loading a comment page, liking, and
 * posting a comment with an optional voice file. Every request carries product_type "31", and each
 * reply comes back to onAfterNet, which routes on the exact url. Comment-add, like and
 * like-removal all write into the one admireState LiveData, so an observer of it sees any of those
 * three outcomes.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.vm

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.activity.trainging.trainingcommentlist.Ans4TrainingCommentlistBean
import com.galredex.pbook.bean.activity.trainging.trainingcommentlist.TrainingCommentListRltDataBean
import com.galredex.pbook.bean.classmanage.CommentListRequestBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.bean.classmanage.LikeRequestBean
import com.galredex.pbook.common.base.BaseViewModel
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.lzy.okgo.model.HttpParams
import java.io.File

class TaskCompleteDetailVM : BaseViewModel(), INetinfo2Listener {
    val commentList = MutableLiveData<TrainingCommentListRltDataBean>()
    // "2" after a comment was added, "1" after a like, "0" after a like was removed
    val admireState = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

    override fun onAfterNet(url: String?, response: Response?, error: NetErrorBean?, extra: Any?) {
        when (url) {
            "/systemutil/common/commentlist.json" -> {
                // Each page replaces the previous value rather than appending to it, so any
                // accumulation across pages has to happen in the observer.
                if (response is Ans4TrainingCommentlistBean) {
                    commentList.value = response.rlt_data
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/systemutil/common/commentadd.json" -> {
                // In these three branches, success is any Response with rlt_code "00", and the
                // reply body is not read.
                if (response != null && "00" == response.rlt_code) {
                    admireState.value = "2"
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/systemutil/common/admire.json" -> {
                if (response != null && "00" == response.rlt_code) {
                    admireState.value = "1"
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
            "/systemutil/common/admiredel.json" -> {
                if (response != null && "00" == response.rlt_code) {
                    admireState.value = "0"
                } else {
                    errorMessage.value = if (null == error) "" else error.msg
                }
            }
        }
    }

    /**
     * page is sent as text, so 2 becomes "2".
     */
    fun loadCommentList(page: Int, productDetailId: String?) {
        CommonUtils.stringHelper.postJson(CommentListRequestBean().apply {
            this.page_id = page.toString()
            this.product_detail_id = productDetailId
            this.product_type = "31"
        }, this)
    }

    /**
     * customerId goes into the LikeRequestBean constructor, whereas addComment reads the id from
     * fileHelper.
     */
    fun admire(productDetailId: String?, customerId: String?) {
        CommonUtils.stringHelper.postJson(LikeRequestBean(customerId).apply {
            this.product_detail_id = productDetailId
            this.product_type = "31"
        }, this)
    }

    fun addComment(comment: String?, productDetailId: String?, file: File?) {
        CommonUtils.stringHelper.postParams("/systemutil/common/commentadd.json", HttpParams().apply {
            put("customer_id", CommonUtils.fileHelper.getCustomerId())
            put("comment", comment)
            put("product_detail_id", productDetailId)
            put("product_type", "31")
            // The voice part is attached only for an existing file; otherwise a text-only comment
            // is posted.
            if (null != file && file.exists()) {
                put("voice", file)
            }
        }, CommonResultBean::class.java, this)
    }
}
