/*
 * Requests one page of a challenge's feedback list and passes either the list or an error text to
 * the attached ChallengeDetailView. loadChallengeDetail posts the request with this object as its
 * listener, and the reply comes back to this same object through onAfterNet.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.challenge.ChallengDetailListRequestBean
import com.galredex.pbook.bean.home.challenge.ChallengeDetailListResultBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.challenge.view.ChallengeDetailView

class ChallengeDetailController : BasePresenter<ChallengeDetailView>(), INetinfo2Listener {
    fun loadChallengeDetail(pageId: Int, challengeId: String? = null) {
        val bean = ChallengDetailListRequestBean()
        // The page number is sent as its decimal string, so page 2 goes out as "2", and
        // challengeId may be left null.
        bean.page_id = pageId.toString()
        bean.challenge_id = challengeId
        CommonUtils.stringHelper.postJson(bean, this)

    }

    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        // Any other URL, or a reply of another result type such as a failed request, falls through
        // to showError; a null errorBean gives an empty message.
        if (url == "challenge/getchallengefeedbacklist.json" && baseEntity is ChallengeDetailListResultBean) {
            val bean = baseEntity
            view.showChallengeDetail(bean.rlt_data)
        } else {
            view.showError(if (errorBean != null) errorBean.msg else "")
        }
    }
}
