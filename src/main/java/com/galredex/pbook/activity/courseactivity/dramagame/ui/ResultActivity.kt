/*
 * Result screen of the drama game. It shows the score passed as the "count" extra, with a greeting
 * for the logged-in user, and plays a bundled pass sound once SoundPool has finished loading it.
 * Finishing posts the "dramaEnd" event so that the game's opening screen closes too, then closes
 * this screen; retrying starts the opening screen again. The back key is consumed, so only the two
 * buttons leave the screen.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.ui

import android.content.Intent
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.LayoutDramaGameResultBinding
import app.user.GxtCacheHelper
import app.util2.CommonUtils

// 成绩页面点击重来时，返回第一页
class ResultActivity : BaseActivity() {
    private lateinit var binding: LayoutDramaGameResultBinding
    private lateinit var userName: String
    /**
     * Maps passSoundKey to the sample id that SoundPool.load returned.
     */
    private val soundIds: HashMap<Int, Int> = HashMap()
    private val maxStreams: Int = 2
    private val passSoundKey = 1
    private var soundPool: SoundPool? = null

    private fun playPassSound() {
        try {
            // Any exception, including one thrown when the map has no id for the key, is logged
            // rather than thrown.
            soundPool!!.play(soundIds[passSoundKey]!!, 1.0f, 1.0f, 0, 0, 1.0f)
        } catch (e: java.lang.Exception) {
            CommonUtils.logException(e)
        }
    }

    private fun initSoundPool() {
        val mSPBuilder =
            SoundPool.Builder().apply { setMaxStreams(maxStreams) }
        val attrBuild = AudioAttributes.Builder().apply {
            setLegacyStreamType(AudioManager.STREAM_MUSIC)
        }

        mSPBuilder.setAudioAttributes(attrBuild.build())
        soundPool = mSPBuilder.build()
        // 异步需要等待加载完成，音频才能播放成功
        soundIds[passSoundKey] = assets.openFd("pz_pass.mp3").use { soundPool!!.load(it, 1) }
        soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            this@ResultActivity.onSoundLoaded(
                soundPool,
                sampleId,
                status
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= LayoutDramaGameResultBinding.inflate(layoutInflater)
        titleBarMarginTop(binding.homeIcon)
        setContentView(binding.root)

        initSoundPool()

        userName =
            if (GxtCacheHelper.getLoginInfo() == null) "" else GxtCacheHelper.getLoginInfo()?.customer_name!!
        // If the "count" extra is missing, the count text is left empty.
        val stringExtra = intent.getStringExtra("count")
        binding.appleCountText.typeface = Typeface.DEFAULT_BOLD
        binding.appleXText.typeface = Typeface.DEFAULT_BOLD
        binding.appleCountText.setText(stringExtra)
        binding.descText.setText("恭喜 亲爱的" + userName + " 小朋友\n本次表演共获得")
        binding.restartText.setOnClickListener { onRetryClick(it) }
        binding.completeText.setOnClickListener { onFinishClick(it) }
    }

    private fun onSoundLoaded(soundPool: SoundPool?, sampleId: Int, status: Int) {
        playPassSound()
    }

    //再来一次
    private fun onRetryClick(view: View) {
        startActivity(Intent(this, DramaGameActivity::class.java))
    }

    //完成时发动通知告知父级结束
    private fun onFinishClick(view: View) {
        postEvent("dramaEnd")
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        // Releasing frees the pool's native audio resources; nulling the field keeps later code
        // from reaching a released pool.
        soundPool?.release()
        soundPool = null
        super.onDestroy()
    }

}
