/*
 * Submits a verification update for one feedback video and reports the outcome to
 * VerifyDetailView. The update is made of the feedback id, chadmin id, comment and status. The
 * reply comes back to this same object through onAfterNet.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.challenge.VerifyVideoRequestBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.challenge.view.VerifyDetailView

class VerifyVideoController : BasePresenter<VerifyDetailView>(), INetinfo2Listener {
    fun updateVerifyStatus(feedbackId: String?, chadminId: String?, chadminComment: String?, feedbackStatus: String?) {
        val bean = VerifyVideoRequestBean()
        bean.feedback_id = feedbackId
        bean.chadmin_id = chadminId
        bean.chadmin_comment = chadminComment
        bean.feedback_status = feedbackStatus
        CommonUtils.stringHelper.postJson(bean, this)
    }

    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        if ("challenge/updatechchallengefeedbackinfo.json" == url) {
            // Only a non-null result with rlt_code "00" calls onSubmitSuccess. Other codes or a
            // failed request show the error text or an empty string, and other URLs are ignored.
            if (baseEntity != null && "00" == baseEntity.rlt_code) {
                view.onSubmitSuccess()
            } else {
                view.showMessage(if (errorBean != null) errorBean.msg else "")
            }
        }
    }
}
