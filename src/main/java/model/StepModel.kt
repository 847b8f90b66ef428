package model

/** One marked word of the reading page: its picture or text, and its audio. */
class StepModel {
    private var text: String? = null
    private var audio: String? = null

    fun getText(): String? = text

    fun setText(text: String?) {
        this.text = text
    }

    fun getAudio(): String? = audio

    fun setAudio(audio: String?) {
        this.audio = audio
    }
}
