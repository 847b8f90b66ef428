/*
 * Callback through which the player reports each playback status change.
 */
package app.music;

import com.galredex.pbook.common.manage.musicmanage.MusicPlaybackStatus;

public interface MusicPlaybackListener {

    void onStatusChanged(MusicPlaybackStatus status);

}
