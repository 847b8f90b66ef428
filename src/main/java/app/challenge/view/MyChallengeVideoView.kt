package app.challenge.view

import app.view.BaseView
import com.galredex.pbook.bean.home.challenge.MyChallengeVideoBean

/** View side of MyChallengeVideoController: one page of the user's videos, a delete, or an error. */
interface MyChallengeVideoView : BaseView {
    fun showVideoList(rltData: MyChallengeVideoBean)

    fun showError(s: String?)

    fun delete()
}
