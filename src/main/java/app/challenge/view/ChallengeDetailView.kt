package app.challenge.view

import app.view.BaseView
import com.galredex.pbook.bean.home.challenge.ChallengeDetailListBean

/** View side of ChallengeDetailController: one page of a challenge's feedback list, or an error. */
interface ChallengeDetailView : BaseView {
    fun showChallengeDetail(rltData: ChallengeDetailListBean)

    fun showError(error: String?)
}
