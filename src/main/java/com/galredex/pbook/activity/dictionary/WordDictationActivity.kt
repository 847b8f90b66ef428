/*
 * Runs a dictation drill over a list of words passed in through the intent. It shows one word at a
 * time with its spelling and meaning hidden, plays its audio, and reveals the answer on tap. When
 * auto mode is on, the play-status callback counts finished plays and schedules delayed handler
 * messages. After four seconds these either replay the word or advance to the next one. After the
 * last word the list goes to the end screen. The handler queue is cleared whenever playback is
 * restarted, turned off, taken over manually, or the screen is destroyed.
 */
package com.galredex.pbook.activity.dictionary

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import app.util2.isAutoDictation
import app.util2.saveAutoDictation
import app.util2.setInvisible
import app.util2.setVisible
import audio.player.AudioPlayer
import audio.player.OnPlayStatusListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.bean.WordDictationBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityWordDictationBinding

/**
 *  听写
 */
class WordDictationActivity : BaseActivity(),OnPlayStatusListener {

    lateinit var binding: ActivityWordDictationBinding

    /**
     * Index is the zero-based position in words. It only grows, through next().
     */
    lateinit var words: ArrayList<WordDictationBean>
    var index=0
    lateinit var audioManager: AudioPlayer

    /**
     * Set by showCurrentWord and used by every call to playCurrentAudio, so a replay always uses
     * the current word's audio.
     */
    var wordAudioUrl = ""

    lateinit var handler: PlayHandler

    /**
     * Counts finished or failed plays of the current word while auto mode is on. It is reset on
     * each new word, on restart and on toggle-off.
     */
    var repeatCount = 0

    var autoPlay = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWordDictationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        audioManager = AudioPlayer()
        handler = PlayHandler()
        initData()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        audioManager.release()
        handler.removeCallbacksAndMessages(null)
    }

    fun initData(){
        // The same list is later forwarded unchanged to the end screen under the same key.
        words = intent.getSerializableExtra("data") as ArrayList<WordDictationBean>
        autoPlay = isAutoDictation()
    }

    fun initView(){
        binding.switchButton.setChecked(autoPlay)
        binding.switchButton.setShadowEffect(true)
        binding.switchButton.setEnableEffect(true)
        audioManager.setOnPlayStatusListener(this)
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Turning auto on replays the current word with a fresh count. Turning it off stops the
        // audio and drops any pending replay or advance message.
        binding.switchButton.setOnCheckedChangeListener { view, isChecked ->
            autoPlay = isChecked
            saveAutoDictation(autoPlay)
            if (autoPlay){
                restartPlayback()
            }else {
                stopAudio()
                repeatCount=0
                handler.removeCallbacksAndMessages(null)
            }
        }
        // Manual play turns auto mode off and clears queued messages, then toggles between
        // stopping and replaying the current word.
        binding.ivPlayStatus.setOnClickListener {
            repeatCount = 0
            binding.switchButton.setChecked(false)
            handler.removeCallbacksAndMessages(null)
            if (audioManager.isPlaying){
                stopAudio()
            }else {
                playCurrentAudio()
            }
        }
        binding.ivShow.setOnClickListener {
            binding.ivShow.setInvisible()
            findViewById<android.view.View>(R.id.word_iv_show).setInvisible() // its word with it
            binding.tvWord.setVisible()
            binding.tvInterpretation.setVisible()
        }
        // Next turns auto mode off before advancing, so no queued message can skip a further word.
        binding.tvNext.setOnClickListener {
            binding.switchButton.setChecked(false)
            stopAudio()
            next()
        }
        showCurrentWord()
    }



    /**
     * Example with 5 words: from index 3 this moves to 4 and shows the word. From index 4 it opens
     * the end screen and finishes this one.
     */
    fun next(){
        if (index < words.size - 1) {
            index += 1
            showCurrentWord()
        } else {
            var intent = Intent(this, WordDictationEndActivity::class.java)
            intent.putExtra("data",words)
            startActivity(intent)
            finish()
        }
    }

    fun restartPlayback() {
        handler.removeCallbacksAndMessages(null)
        repeatCount = 0
        playCurrentAudio()
    }

    /**
     * Hides the answer again and resets the repeat count before loading and playing the new word,
     * so each word starts unrevealed with a count of zero.
     */
    fun showCurrentWord(){
        binding.tvPageNumber.text = "${index+1}/${words.size}"
        repeatCount=0
        binding.ivShow.setVisible()
        findViewById<android.view.View>(R.id.word_iv_show).setVisible()
        binding.tvWord.setInvisible()
        binding.tvInterpretation.setInvisible()
        val currentWord = words.get(index) as WordDictationBean
        wordAudioUrl = currentWord.wordAudio
        binding.tvWord.text=currentWord.word
        binding.tvInterpretation.text=currentWord.wordExplanation
        playCurrentAudio()
    }

    fun playCurrentAudio(){
        audioManager.prepareSource(wordAudioUrl)
    }

    fun stopAudio(){
        if (audioManager.isPlaying){
            audioManager.stop()
        }
    }

    /**
     * An error is treated like a completed play. In auto mode the first end gives repeatCount 1
     * and queues a replay (100) in 4000 ms. The second end gives 2 and queues an advance (101) in
     * 4000 ms. So each word plays twice before moving on.
     */
    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        if (status== ShortAudioPlayStatus.PlaybackCompleted || status== ShortAudioPlayStatus.Error){
            autoPlay.let {
                if (it){
                    repeatCount++
                    // Second finished play moves on to the next word, otherwise the word is repeated
                    if (repeatCount==2){
                        handler.sendEmptyMessageDelayed(101, 4000)
                    }else {
                        handler.sendEmptyMessageDelayed(100, 4000)
                    }
                }
            }
            binding.ivPlayStatus.setImageResource(R.drawable.icon_wd_pause)
        }else if (status == ShortAudioPlayStatus.Started){
            binding.ivPlayStatus.setImageResource(R.drawable.icon_wd_play)
        }else {
            binding.ivPlayStatus.setImageResource(R.drawable.icon_wd_pause)
        }
    }


    /**
     * Created in onCreate, so its messages run on the main thread. Code 100 replays the current
     * word and 101 advances to the next one.
     */
    inner class PlayHandler : Handler(){

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what==100) {
                playCurrentAudio()
            }else if (msg.what==101){
                next()
            }
        }

    }

}
