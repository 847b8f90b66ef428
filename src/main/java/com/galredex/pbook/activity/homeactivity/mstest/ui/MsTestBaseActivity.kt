/*
 * Base for the test screens. It holds one lazily created AudioPlayer used by playAudio, releases
 * it in onDestroy, and leaves saveAnswer as an empty hook that subclasses can override.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import audio.player.AudioPlayer
import com.galredex.pbook.common.base.BaseActivity

open class MsTestBaseActivity : BaseActivity() {

    val audioManager: AudioPlayer by lazy {
        AudioPlayer()
    }

    open fun saveAnswer(questionId: String, answerId: String) {

    }


    override fun onDestroy() {
        super.onDestroy()
        audioManager.release()
    }

    fun playAudio(url: String?) {
        audioManager.prepareSource(url)
    }
}
