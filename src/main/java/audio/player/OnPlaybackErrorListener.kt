/*
 * Callback AudioPlayer calls on a MediaPlayer error, with its sourceUrl.
 */
package audio.player

interface OnPlaybackErrorListener {
    fun onError(source:String?)
}
