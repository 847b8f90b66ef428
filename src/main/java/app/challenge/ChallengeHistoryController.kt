/*
 * Loads finished challenges page by page and, separately, the challenges still in progress, both
 * for ChallengeHistoryView. Both requests use this object as their listener, so onAfterNet tells
 * the replies apart by URL. The done list feeds showChallengeList and the work list feeds
 * showHeaderChallenges. The two loads share no state and can be made in either order.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.challenge.ChallengeHistoryListRequestBean
import com.galredex.pbook.bean.home.challenge.ChallengeHistoryListResultBean
import com.galredex.pbook.bean.home.challenge.ChallengeIngRequestBean
import com.galredex.pbook.bean.home.challenge.ChallengeIngResultBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.challenge.view.ChallengeHistoryView

class ChallengeHistoryController : BasePresenter<ChallengeHistoryView>(), INetinfo2Listener {
    fun loadChallengeHistory(pageId: Int) {
        val bean = ChallengeHistoryListRequestBean()
        bean.page_id = pageId.toString()
        CommonUtils.stringHelper.postJson(bean, this)
    }

    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        if ("challenge/getchallengedonelist.json" == url) {
            if (baseEntity is ChallengeHistoryListResultBean) {
                val bean = baseEntity
                view.showChallengeList(bean.rlt_data)
            } else {
                // A failed page load shows a load error, while a failed work list shows the empty
                // state instead; each gets the error text or an empty string.
                view.showLoadError(if (errorBean != null) errorBean.msg else "")
            }
        } else if ("challenge/getchallengeworklist.json" == url) {
            if (baseEntity is ChallengeIngResultBean) {
                val bean = baseEntity
                view.showHeaderChallenges(bean.rlt_data)
            } else {
                view.showEmptyState(if (errorBean != null) errorBean.msg else "")
            }
        }
    }

    fun loadWorkList() {
        CommonUtils.stringHelper.postJson(ChallengeIngRequestBean(), this)
    }
}
