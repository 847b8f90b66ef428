package app.challenge.view

import app.view.BaseView
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback

/** View side of ChallengeVideoController: the feedback, admire state and view count results. */
interface ChallengeVideoView : BaseView {
    fun showFeedback(feedback: ChallengeFeedback?)

    fun showLiked()

    fun showUnliked()

    fun onRequestComplete()

    fun showMessage(s: String?)
}
