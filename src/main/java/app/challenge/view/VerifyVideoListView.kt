package app.challenge.view

import app.view.BaseView
import com.galredex.pbook.bean.home.challenge.VerifyVideoListBean

/** View side of VerifyVideoListController: one page of videos to verify, or an error. */
interface VerifyVideoListView : BaseView {
    fun showVerifyList(rltData: VerifyVideoListBean)

    fun showError(s: String?)
}
