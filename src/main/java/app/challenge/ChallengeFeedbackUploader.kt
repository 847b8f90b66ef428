/*
 * Sends a challenge feedback entry as form parameters, with an optional picture file, and reports
 * success or failure to the attached ChallengeFeedbackView. uploadFeedback names the endpoint and
 * CommonResultBean as the expected result type itself. The reply comes back to this same object
 * through onAfterNet.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import com.lzy.okgo.model.HttpParams
import app.challenge.view.ChallengeFeedbackView
import java.io.File

class ChallengeFeedbackUploader : BasePresenter<ChallengeFeedbackView>(), INetinfo2Listener {
    fun uploadFeedback(challengeId: String?, feedbackId: String?, feedbackTitle: String?, feedbackDesc: String?, picSize: String?, uploadVideoUrl: String?, file: File?) {
        val uploadParams = HttpParams()
        // The customer id is read through CommonUtils.fileHelper, not taken from the caller.
        uploadParams.put("customer_id", CommonUtils.fileHelper.getCustomerId())
        uploadParams.put("challenge_id", challengeId)
        uploadParams.put("feedback_id", feedbackId)
        uploadParams.put("feedback_title", feedbackTitle)
        uploadParams.put("feedback_desc", feedbackDesc)
        uploadParams.put("pic_size", picSize)
        uploadParams.put("uploadvideo_url", uploadVideoUrl)
        // The picture is attached only when a file is given and exists on disk. Otherwise the
        // other fields are still posted, without uploadpic.
        if (file != null && file.exists()) {
            uploadParams.put("uploadpic", file)
        }
        CommonUtils.stringHelper.postParams("challenge/uploadfeedback.json", uploadParams, CommonResultBean::class.java, this)
    }
    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        // Success needs this upload URL, a non-null result and rlt_code "00". A code such as "01",
        // or a null result, calls onError with the errorBean message or an empty string.
        if ("challenge/uploadfeedback.json" == url && baseEntity != null && "00" == baseEntity.rlt_code) {
            view.onUploadSuccess()
        } else {
            view.onError(if (errorBean != null) errorBean.msg else "")
        }

    }
}
