/*
 * Callback for each status that AudioPlayer passes to notifyStatus.
 */
package audio.player

import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus

interface OnPlayStatusListener {
    fun onPlayStatusChange(status: ShortAudioPlayStatus?)
}
