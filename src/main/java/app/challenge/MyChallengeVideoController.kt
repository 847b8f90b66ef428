/*
 * Lists the current user's challenge videos page by page and deletes them one at a time, for
 * MyChallengeVideoView. Both requests use this object as their listener, and onAfterNet routes the
 * replies by URL. The list reply is checked by its result type and the delete reply by rlt_code
 * "00". A failure of either goes to the same showError.
 */
package app.challenge

import app.core.BasePresenter
import app.util2.CommonUtils
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.home.challenge.DeleteMyChallengeVideoRequestBean
import com.galredex.pbook.bean.home.challenge.MyChallengeVideoRequestBean
import com.galredex.pbook.bean.home.challenge.MyChallengeVideoResultBean
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener
import app.challenge.view.MyChallengeVideoView

class MyChallengeVideoController : BasePresenter<MyChallengeVideoView>(), INetinfo2Listener {
    fun loadMyVideoList(pageId: Int) {
        val bean = MyChallengeVideoRequestBean()
        // The page number is sent as its decimal string, so page 1 goes out as "1".
        bean.page_id = pageId.toString()
        CommonUtils.stringHelper.postJson(bean, this)
    }

    override fun onAfterNet(url: String?, baseEntity: Response?, errorBean: NetErrorBean?, obj: Any?) {
        if ("challenge/getmychallengefeedbacklist.json" == url) {
            if (baseEntity is MyChallengeVideoResultBean) {
                val bean = baseEntity
                view.showVideoList(bean.rlt_data)
            } else {
                view.showError(if (errorBean != null) errorBean.msg else "")
            }
        } else if ("challenge/deletemychallengefeedback.json" == url) {
            if (baseEntity != null && "00" == baseEntity.rlt_code) {
                // delete() receives no id, so nothing here passes on which video the last
                // deleteVideo call removed.
                view.delete()
            } else {
                view.showError(if (errorBean != null) errorBean.msg else "")
            }
        }
    }

    fun deleteVideo(id: String) {
        val bean = DeleteMyChallengeVideoRequestBean()
        bean.feedback_id = id
        CommonUtils.stringHelper.postJson(bean, this)
    }
}
