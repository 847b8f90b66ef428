/*
 * Lets the player pick a role for a drama game, then runs a short countdown and opens
 * DramaGameDetailActivity. onCreate binds the layout and calls init, setListeners and loadSound in
 * that order. init reads the DramaInfo and Stepinfo extras and splits stepModels into avatars for
 * a horizontal strip and cards for a ViewPager. setListeners keeps the strip, the pager and
 * dramaInfo's cover and roleName in step. Tapping enter locks the back key, plays the ready sound
 * and chains bounce animations that finally pass both extras on and finish this screen.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.ui

import android.animation.Animator
import android.content.Intent
import android.graphics.Typeface
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import app.util2.CommonUtils
import app.util2.SingleClickListener
import com.daimajia.androidanimations.library.YoYo
import com.daimajia.androidanimations.library.bouncing_entrances.BounceInAnimator
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.dramagame.adapter.RoleAvatarAdapter
import com.galredex.pbook.activity.courseactivity.dramagame.adapter.RoleCardPagerAdapter
import com.galredex.pbook.activity.courseactivity.dramagame.bean.DramaInfo
import com.galredex.pbook.activity.courseactivity.dramagame.bean.RoleAvatarInfo
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.customer.transformer.RotateYTransformer
import com.galredex.pbook.databinding.ActivityRoleSelectionBinding

class RoleSelectionActivity : BaseActivity() {
    private var dramaInfo: DramaInfo? = null
    lateinit var binding: ActivityRoleSelectionBinding
    private lateinit var listAdapter: RoleAvatarAdapter
    //课程相关信息
    private var stepinfo: Stepinfo? = null

    fun init() {
        binding.startBinding.countdownText.setTypeface(Typeface.DEFAULT_BOLD)

        // A missing extra makes this non-null cast throw, so dramaInfo is not null after this
        // line; the same holds for stepinfo below.
        dramaInfo = intent.getSerializableExtra("data") as DramaInfo
        //课程相关信息
        stepinfo = intent.getSerializableExtra("stepinfo") as Stepinfo

        val roleAvatarList = ArrayList<RoleAvatarInfo>()//滚动顶部头像集合
        val dramaRoleCardList = ArrayList<Stepmodelinfo>()//剧中标记为男生女生的集合
        if (dramaInfo != null && dramaInfo!!.stepModels != null) {
            val list = ArrayList<Stepmodelinfo>()
            // stepModels is read as pairs: the even item is the avatar, the odd item the role
            // card. Only pairs whose avatar has model_validity "1" are kept, e.g. six models with
            // pair 2,3 invalid give list = [0,1,4,5].
            for (index in 0 until dramaInfo!!.stepModels!!.size step 2) {
                val item = dramaInfo!!.stepModels!![index]
                if (item.model_validity=="1") {
                    list.add(item)
                    list.add(dramaInfo!!.stepModels!![index+1])
                }
            }
            // After filtering, avatar i and card i come from the same pair, so a pager position
            // matches an avatar position.
            for (index in list.indices) {
                if (index % 2 == 0) {
                    val roleAvatarInfo = RoleAvatarInfo()
                    roleAvatarInfo.avatarUrl = list[index].model_pic
                    roleAvatarInfo.roleName = list[index].model_text
                    roleAvatarInfo.isSelected = false
                    roleAvatarList.add(roleAvatarInfo)
                } else {
                    dramaRoleCardList.add(list[index])
                }
            }

            //设置到剧中的集合
            val myList = ArrayList<RoleAvatarInfo>()
            // Unlike the strip, this list takes the first item of every pair with no validity
            // check, so six models always give three roleAvatars.
            for (index in dramaInfo!!.stepModels!!.indices) {
                if (index %2 ==0){
                    val roleAvatarInfo = RoleAvatarInfo()
                    roleAvatarInfo.avatarUrl = dramaInfo!!.stepModels!![index].model_pic
                    roleAvatarInfo.roleName = dramaInfo!!.stepModels!![index].model_text
                    myList.add(roleAvatarInfo)
                }
            }
            dramaInfo!!.roleAvatars = myList
        }
        // The page margin is in pixels, and keeping three pages on each side alive lets the
        // rotating transformer draw neighbouring cards.
        binding.pager.pageMargin = 60
        binding.pager.offscreenPageLimit = 3
        binding.pager.adapter = RoleCardPagerAdapter(this,dramaRoleCardList)
        binding.pager.setPageTransformer( true,  RotateYTransformer(45f))

        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.recycler_transparent_14dp_divider)
        itemDecoration.setDrawable(dividerDrawable!!) // 设置透明分隔线
        binding.recyclerView.addItemDecoration(itemDecoration)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false;
        listAdapter = RoleAvatarAdapter(this,roleAvatarList)
        binding.recyclerView.adapter = listAdapter

    }

    /**
     * Must run after init, because listAdapter is lateinit and only assigned there.
     */
    fun setListeners() {
        binding.enterLayout.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {  //开始玩
                // Never cleared, since the countdown ends by finishing the activity.
                isKeyLocked = true
                binding.startBinding.overlay.visibility = View.VISIBLE
                playReadySound()
                YoYo.with(BounceInAnimator())
                    .onEnd { showCountdownTwo(it) }
                    .duration(800)
                    .playOn(binding.startBinding.countdownText)
            }
        })

        // Moving the pager here also fires onPageScrolled below, which updates the selection flags
        // in the strip.
        listAdapter.setAvatarSelectListener(object: RoleAvatarAdapter.AvatarSelectListener{
            override fun onAvatarSelected(position: Int, src: String?, text: String?) {
                binding.pager.setCurrentItem(position);
                dramaInfo?.cover = src;
                dramaInfo?.roleName = text;
            }

        })

        // 监听页面滑动
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Acts only when the reported position is the current page. It flags that avatar
                // alone as selected, copies its URL and name into dramaInfo, then hands the same
                // list back to the adapter.
                if (position == binding.pager.currentItem){
                    val roleAvatarList = listAdapter.roleAvatarList;
                    for (index in roleAvatarList.indices){
                        roleAvatarList[index].isSelected = index == position
                        if (index==position){
                            dramaInfo?.cover = roleAvatarList[index].avatarUrl;
                            dramaInfo?.roleName = roleAvatarList[index].roleName;
                        }
                    }
                    listAdapter.roleAvatarList = roleAvatarList;
                }
            }

            override fun onPageSelected(position: Int) {

            }
            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    /**
     * Each step sets the digit, bounces it for 800 ms and starts the next step in onEnd, so about
     * 2.4 s pass from the tap to startDramaGame.
     */
    private fun showCountdownTwo(animator: Animator) {
        binding.startBinding.countdownText.text = "2"

        YoYo.with(BounceInAnimator())
            .onEnd { showCountdownOne(it) }
            .duration(800)
            .playOn(binding.startBinding.countdownText)
    }

    private fun showCountdownOne(animator: Animator) {
        binding.startBinding.countdownText.text = "1"

        YoYo.with(BounceInAnimator())
            .onEnd { startDramaGame(it) }
            .duration(800)
            .playOn(binding.startBinding.countdownText)
    }

    /**
     * dramaInfo now carries the chosen cover and roleName and the rebuilt roleAvatars. Calling
     * finish keeps back from returning to this screen.
     */
    private fun startDramaGame(animator: Animator) {
        val intent = Intent(this@RoleSelectionActivity,DramaGameDetailActivity::class.java)
        intent.putExtra("data",dramaInfo)
        intent.putExtra("stepinfo",stepinfo)
        startActivity(intent)
        finish()
    }


    /**
     * binding must exist before init reads its views, and init must come before setListeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoleSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTop(binding.placeholderView)
        init()
        setListeners()
        loadSound()
    }

    private var soundPool: SoundPool? = null
    private var isKeyLocked = false
    /**
     * Maps the KEY_READY key to the sample id that SoundPool.load returns.
     */
    private val soundIds = HashMap<Int, Int>()

    private val MAX_STREAMS = 2
    private val KEY_READY = 1



    fun loadSound() {
        val soundPoolBuilder = SoundPool.Builder().setMaxStreams(MAX_STREAMS)
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_MUSIC)
            .build()
        soundPoolBuilder.setAudioAttributes(audioAttributes)
        soundPool = soundPoolBuilder.build()

        // use closes the asset descriptor once load has been handed it; the load priority is 1.
        soundIds[KEY_READY] = assets.openFd("wmem_ready.mp3").use { soundPool!!.load(it, 1) }

        soundPool!!.setOnLoadCompleteListener { soundPool, sampleId, status ->
            onSoundLoaded(soundPool, sampleId, status)
        }
    }

    private fun onSoundLoaded(soundPool: SoundPool, sampleId: Int, status: Int) {

    }

    /**
     * Releasing frees the pool's native resources. Setting it to null means a later playReadySound
     * throws, and that call catches and logs the error.
     */
    override fun onDestroy() {
        soundPool?.release()
        soundPool = null
        super.onDestroy()
    }

    /**
     * While the countdown is locked, back presses are consumed by returning true, so the chain
     * cannot be left halfway.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (isKeyLocked && keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 播放准备音效
    fun playReadySound() {
        try {
            // Plays at full volume on both channels, with priority 0, no loop and normal rate. A
            // null pool or a missing id throws here and is only logged.
            soundPool!!.play(soundIds[KEY_READY]!!, 1f, 1f, 0, 0, 1f)
        } catch (ex: Exception) {
            CommonUtils.logException(ex)
        }
    }
}
