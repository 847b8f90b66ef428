package app.challenge.view

import app.view.BaseView

/** View side of VerifyVideoController: the verify status was saved, or a message. */
interface VerifyDetailView : BaseView {
    fun onSubmitSuccess()

    fun showMessage(msg: String?)
}
