/*
 * A base fragment for screens hosted by MsTestBaseActivity. In onCreate it registers itself with
 * the host's audioManager as the play-status listener. It also tracks whether it is between
 * onResume and onPause, and passes audio paths to the host for playback. Subclasses override the
 * empty onPlayStatusChange to react to playback.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.os.Bundle
import audio.player.OnPlayStatusListener
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus

open class MsTestBaseFragment : BaseFragment(), OnPlayStatusListener {

    var msTestActivity: MsTestBaseActivity? = null

    var isResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws unless the fragment is attached to an MsTestBaseActivity, so this
        // fragment may only be hosted there.
        msTestActivity = activity as MsTestBaseActivity
        msTestActivity.let { it!!.audioManager.setOnPlayStatusListener(this) }
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    fun playAudio(path: String?) {
        msTestActivity?.let {
            // Null or empty paths are silently ignored.
            if (!path.isNullOrEmpty()) {
                it.playAudio(path)
            }
        }
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {

    }

}
