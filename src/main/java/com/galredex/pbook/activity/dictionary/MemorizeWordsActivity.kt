/*
 * Shows a list of words one per page in a ViewPager2 that moves forward only through the next
 * button. Word audio plays through one shared AudioPlayer, and its status is forwarded to the
 * fragment on the current page. On the last page, the next button plays a short cue from a
 * SoundPool and runs a chained bounce countdown. It then opens ExerciseAndListMergeActivity with
 * the same words, trial flag and thesaurus id, and finishes. The back key is swallowed once the
 * countdown has started.
 */
package com.galredex.pbook.activity.dictionary

import android.animation.Animator
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import audio.player.AudioPlayer
import audio.player.OnPlayStatusListener
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.MemorizeWordsPagerAdapter
import com.galredex.pbook.bean.activity.dictionary.TodayLearnWordBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityMemorizeWordsBinding
import app.schedule.WordLearningScheduleManager
import app.user.GxtCacheHelper
import app.util2.CommonUtils

class MemorizeWordsActivity : BaseActivity(), OnPlayStatusListener {
    private lateinit var binding: ActivityMemorizeWordsBinding
    private lateinit var pagerAdapter: MemorizeWordsPagerAdapter
    private lateinit var audioManager: AudioPlayer
    private var checked: Boolean = false
    private var thesaurusId:String?=null
    private var isTrial:Boolean = false
    lateinit var fontFace: Typeface
    private var soundPool: SoundPool? = null
    private val soundIds = HashMap<Int, Int>()
    private val maxStreams = 2
    private val readySoundKey = 1
    private var lastPageReached = false
    private var words = ArrayList<TodayLearnWordBean>()


    override fun bindClickView(id: Int) {
        super.bindClickView(id)
        when(id){
            R.id.iv_back->{
                finish()
            }

            R.id.tv_next->{
                // With 5 words the countdown starts only when currentItem is 4; any earlier page
                // just advances by one.
                if (binding.viewPager.currentItem == words.size - 1){
                    // Read by onKeyDown so that the back key cannot interrupt the countdown.
                    lastPageReached = true
                    binding.layoutCountdown.visibility = View.VISIBLE
                    // 播放"准备"提示音
                    playReadySound()
                    // Each 800 ms bounce chains the next step from its onEnd: this one sets "2",
                    // the next sets "1", and the last opens the exercise screen, about 2.4 s in
                    // all.
                    YoYo.with(BounceInAnimator())
                        .duration(800)
                        .onEnd{showCountdownTwo(it)}
                        .playOn(binding.tvCountdown)

                }else{
                    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
                }

            }
        }
    }


    private fun  initData(){
        // Saves schedule value "0" for the shared customer id each time this screen's data is
        // initialised.
        WordLearningScheduleManager.getInstance().saveSchedule(GxtCacheHelper.getShareCustomerId(),"0")
        intent?.let {
            thesaurusId = it.getStringExtra("thesaurusId")
            isTrial = it.getBooleanExtra("isTrial",false)
            // If the extra is missing, words stays empty and the pager has no pages.
            val list = it.getParcelableArrayListExtra<TodayLearnWordBean>("words")
            list?.let {list->
                words.addAll(list)
                // The adapter was built with this same list in initView, so initView must run
                // before initData.
                pagerAdapter.setWords(words)
            }
        }
    }


    private fun initView() {
        // Public because each page fragment reads it in its own init, so it has to be set before
        // the adapter creates any page.
        this.fontFace =
            Typeface.createFromAsset(this.assets, "PoppinsSemiBold.ttf")
        statusBarView(binding.statusBar)
        // 提前加载相邻页面
        binding.viewPager.offscreenPageLimit = 6
        // 设置 ViewPager2 Adapter
        pagerAdapter = MemorizeWordsPagerAdapter(this, words)
        binding.viewPager.adapter = pagerAdapter
        // Swiping is disabled, so the tv_next handler is the only thing that changes the page.
        binding.viewPager.isUserInputEnabled = false
        binding.switchAutoPlay.setShadowEffect(true)
        binding.switchAutoPlay.setEnableEffect(true)

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMemorizeWordsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        audioManager = AudioPlayer()
        // The order is required: initView creates the adapter, setupListeners registers the player
        // listener, and initData fills the words.
        initView()
        setupListeners()
        initData()
        // 初始化提示音
        initSoundPool()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the player and the cue pool; playReadySound catches the failure if a late
        // countdown step still reaches it.
        audioManager.release()
        soundPool?.release()
        soundPool = null
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 在最后一页时拦截返回键
        return if (lastPageReached && keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截返回事件
            true
        } else {
            // 其他情况调用默认处理
            super.onKeyDown(keyCode, event)
        }
    }


    private fun setupListeners() {
        audioManager.setOnPlayStatusListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.viewPager.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // For example, position 0 of 10 words shows "1/10".
                binding.tvPageIndex.text = "${position + 1}/${words.size}" // 更新当前页和总页数
            }
        })

        // Fragments read this through getChecked in onResume to decide whether to auto-play their
        // word, explanation and sentence chain.
        binding.switchAutoPlay.setOnCheckedChangeListener { view, isChecked ->
            this.checked = isChecked
        }
    }


    /**
     * 初始化提示音
     */
    private fun initSoundPool() {
        val soundPoolBuilder = SoundPool.Builder()
        // maxStreams is 2, so at most two cue streams play at once.
        soundPoolBuilder.setMaxStreams(maxStreams)
        val audioAttrBuilder = AudioAttributes.Builder()
        audioAttrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC)
        soundPoolBuilder.setAudioAttributes(audioAttrBuilder.build())
        soundPool = soundPoolBuilder.build()
        // 直接加载音频
        soundIds[readySoundKey] = assets.openFd("wmem_ready.mp3").use { soundPool?.load(it, 1) }!!
        soundPool?.setOnLoadCompleteListener { sound, sampleId, status ->
            // 音频加载完成回调（可以添加一些简单的日志）
        }
    }

    /**
     * 播放"准备"提示音
     */
    private fun playReadySound() {
        // Plays the cue at full left and right volume, priority 0, no loop and normal rate; any
        // exception is only logged, so the countdown still continues.
        try {
            // 直接播放加载好的音频
            soundPool!!.play(soundIds[readySoundKey]!!, 1f, 1f, 0, 0, 1f)
        } catch (e: Exception) {
            CommonUtils.logException(e)
        }
    }


    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        // Every player status goes to the page that is visible now, which is the one that asked
        // for playback.
        notifyFragmentPlayStatus(status)
    }

    fun playAudio(audioPath: String) {
        // Fragments call this; the result arrives later through onPlayStatusChange, not as a
        // return value.
        audioManager.prepareSource(audioPath)
    }

    fun getChecked(): Boolean {
        return checked
    }

    fun setChecked(checked: Boolean) {
        this.checked = checked
    }

    private fun notifyFragmentPlayStatus(status: ShortAudioPlayStatus?) {
        val fragments = pagerAdapter.fragments
        // Index the fragment map by current page; !! throws if that page's fragment is not
        // registered.
        fragments[binding.viewPager.currentItem]!!.onAudioStatusChanged(status)
    }

    private fun showCountdownTwo(animator: Animator) {
        binding.tvCountdown.text = "2"
        YoYo.with(BounceInAnimator())
            .duration(800)
            .onEnd{showCountdownOne(it)}
            .playOn(binding.tvCountdown)

    }


    private fun showCountdownOne(animator: Animator) {
        binding.tvCountdown.text = "1"
        YoYo.with(BounceInAnimator())
            .duration(800)
            .onEnd{startExerciseActivity(it)}
            .playOn(binding.tvCountdown)

    }


    private fun startExerciseActivity(animator: Animator) {
        // An animation can end after the screen has closed; this guard stops a second launch.
        if (isFinishing || isDestroyed) return
        val intent = Intent(this, ExerciseAndListMergeActivity::class.java)
        // Uses the same keys that initData reads, so the next screen receives the same data.
        intent.putExtra("words", words)
        intent.putExtra("isTrial",isTrial)
        intent.putExtra("thesaurusId",thesaurusId)
        startActivity(intent)
        finish()
    }


}
