package app.challenge.view

import app.view.BaseView

/** View side of ChallengeFeedbackUploader: the upload succeeded, or an error. */
interface ChallengeFeedbackView : BaseView {
    fun onUploadSuccess()

    fun onError(msg: String?)
}
