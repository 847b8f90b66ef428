package app.challenge.view

import app.view.BaseView
import com.galredex.pbook.bean.home.challenge.ChallengeHistoryListBean
import com.galredex.pbook.bean.home.challenge.ChallengeInfo

/** View side of ChallengeHistoryController: the finished list and the ongoing (work) list. */
interface ChallengeHistoryView : BaseView {
    fun showChallengeList(rltData: ChallengeHistoryListBean)

    fun showLoadError(msg: String?)

    fun showHeaderChallenges(list: ArrayList<ChallengeInfo>?)

    fun showEmptyState(msg: String?)
}
