/*
 * Drives a single challenge feedback video: loading its detail, liking and unliking it, and
 * counting a view. Each request method posts a bean with this object as its listener, and
 * onAfterNet dispatches on the reply URL to the matching ChallengeVideoView call. Every failure
 * path goes to showMessage with the error text or an empty string. The calls share no state, so
 * likes, unlikes and view-count updates can be sent in any order and each reply is handled on its
 * own.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.challenge.ChallengAdmireRequestBean
import com.galredex.pbook.bean.home.challenge.ChallengAdmiredelRequestBean
import com.galredex.pbook.bean.home.challenge.ChallengeVideoRequestBean
import com.galredex.pbook.bean.home.challenge.ChallengeVideoResultBean
import com.galredex.pbook.bean.home.challenge.UpdateViewCountRequestBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.challenge.view.ChallengeVideoView

class ChallengeVideoController : BasePresenter<ChallengeVideoView>(), INetinfo2Listener {
    fun loadVideo(feedbackId: String?, challengeId: String?) {
        val bean = ChallengeVideoRequestBean()
        bean.feedback_id = feedbackId
        bean.challenge_id = challengeId
        CommonUtils.stringHelper.postJson(bean, this)
    }

    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        // A URL outside the four cases matches no branch and is dropped silently.
        when (url) {
            "challenge/getchallengefeedbackdetail.json" -> {
                if (baseEntity is ChallengeVideoResultBean) {
                    view.showFeedback(baseEntity.rlt_data)
                } else {
                    view.showMessage(if (errorBean != null) errorBean.msg else "")
                }
            }
            "systemutil/challengefeedback/admiredel.json" -> {
                // For the like, unlike and view-count replies, only a non-null result with
                // rlt_code "00" counts as success. The detail reply instead succeeds by its result
                // type.
                if (baseEntity != null && "00" == baseEntity.rlt_code) {
                    view.showUnliked()
                } else {
                    view.showMessage(if (errorBean != null) errorBean.msg else "")
                }
            }
            "systemutil/challengefeedback/admire.json" -> {
                if (baseEntity != null && "00" == baseEntity.rlt_code) {
                    view.showLiked()
                } else {
                    view.showMessage(if (errorBean != null) errorBean.msg else "")
                }
            }
            "challenge/updateviewcount.json" -> {
                if (baseEntity != null && "00" == baseEntity.rlt_code) {
                    view.onRequestComplete()
                } else {
                    view.showMessage(if (errorBean != null) errorBean.msg else "")
                }
            }
        }
    }

    fun admire(feedbackId: String?) {
        val bean = ChallengAdmireRequestBean()
        // The feedback id is sent in the product_detail_id field, and cancelAdmire fills the same
        // field.
        bean.product_detail_id = feedbackId
        CommonUtils.stringHelper.postJson(bean, this)
    }

    fun cancelAdmire(feedbackId: String?) {
        val bean = ChallengAdmiredelRequestBean()
        bean.product_detail_id = feedbackId
        CommonUtils.stringHelper.postJson(bean, this)
    }

    fun updateViewCount(challengeId: String?, feedbackId: String?) {
        val bean = UpdateViewCountRequestBean()
        bean.challenge_id = challengeId
        bean.feedback_id = feedbackId
        CommonUtils.stringHelper.postJson(bean, this)
    }
}
