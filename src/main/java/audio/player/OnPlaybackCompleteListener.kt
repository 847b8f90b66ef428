/*
 * Callback AudioPlayer calls when playback finishes, with its sourceUrl.
 */
package audio.player

interface OnPlaybackCompleteListener {
    fun onPlaybackComplete(source: String?)
}
