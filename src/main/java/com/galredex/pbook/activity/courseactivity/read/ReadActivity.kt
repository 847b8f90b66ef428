/*
 * Shows a step's reading passage as swipeable pages, plays the passage audio, and offers pop-ups
 * with their own audio for single words. The presenter's step models arrive in showStepModels. The
 * first model supplies the passage text and audio, and the later ones are matched in order to
 * words wrapped in '#'. parseTextToInfos turns the passage into token entries (title "0" for a
 * word, "1" for a marked word, "2" for a line break), and paginate lays them out twice, once for
 * portrait and once for landscape sizes, each feeding its own ViewPager. On rotation the visible
 * pager is swapped and the page is restored from a saved index or from the number of tokens before
 * the old page. One AudioPlayer serves both passage listening and word audio, and the listening
 * flag decides which icons the player callbacks update.
 */
package com.galredex.pbook.activity.courseactivity.read

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.fliprecord.doer.SpanTextView
import com.galredex.pbook.activity.courseactivity.read.adapter.ReadPagerAdapter
import com.galredex.pbook.activity.courseactivity.read.bean.PageTextInfo
import com.galredex.pbook.activity.courseactivity.read.view.ReadPopupWindow
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.ActivityReadBinding
import app.stepcomplete.StepCompletePresenter
import app.stepcomplete.StepHost
import app.stepcomplete.TrainingCertificateFlow
import app.stepmodel.StepModelPresenter
import app.stepmodel.StepModelView
import app.util2.CommonUtils
import app.util2.DisplayHelper
import app.util2.ScreenUtils
import audio.player.AudioPlayer
import audio.player.OnPlaybackCompleteListener
import audio.player.OnPlaybackErrorListener
import audio.player.OnPlayStatusListener
import model.StepModel

/**
 * Serves as the MVP view for the step-model presenter, the page-change listener for both pagers
 * and the listener for all player events; it implements StepHost through currentStepInfo and
 * onGetContext at the end of the class.
 */
class ReadActivity : MvpBaseActivity<StepModelPresenter, StepModelView>(), StepModelView, ViewPager.OnPageChangeListener, OnPlaybackCompleteListener, OnPlayStatusListener, OnPlaybackErrorListener, StepHost {
    private lateinit var binding: ActivityReadBinding
    private lateinit var completeDoer: StepCompletePresenter
    /**
     * True while the whole passage plays through the listen buttons; false in word mode after a
     * pop-up click. Every player callback branches on it.
     */
    private var listening = false
    private var portraitPageWidth = 0
    private var portraitPageHeight = 0
    private var landscapePageWidth = 0
    private var landscapePageHeight = 0
    /**
     * Number of token entries on the pages before the current one, refreshed on every scroll;
     * after rotation it selects the page holding the same tokens.
     */
    private var pageCharOffset = 0
    private lateinit var portraitPagerAdapter: ReadPagerAdapter
    private lateinit var landscapePagerAdapter: ReadPagerAdapter
    private lateinit var curShowViewPager: ViewPager
    private lateinit var curShowPagerAdapter: ReadPagerAdapter
    /**
     * The same token entries split into pages, one list per orientation; both are filled once, in
     * showStepModels.
     */
    private val portraitPages = ArrayList<ArrayList<PageTextInfo>>()
    private val landscapePages = ArrayList<ArrayList<PageTextInfo>>()
    /**
     * Every token of the passage in reading order, built by parseTextToInfos and read by paginate.
     */
    private val textInfos = ArrayList<PageTextInfo>()
    /**
     * One entry per '#'-marked word in text order; parseTextToInfos hands them out by position as
     * it meets marker tokens.
     */
    private val markedWordInfoList = ArrayList<PageTextInfo>()
    /**
     * Page picked by onPageSelected in each orientation, or -1 when there is none; -1 makes
     * rotation fall back to findPageForOffset.
     */
    private var portraitSavedPosition = -1
    private var landscapeSavedPosition = -1
    private var stepInfo: Stepinfo? = null
    private var modelText: String = ""
    private var audioUrl: String? = null
    private val stepModels = ArrayList<StepModel>()
    /**
     * Player position saved when passage listening is paused or interrupted by a word; 0 means the
     * next passage play starts from the beginning.
     */
    private var audioProgress = 0
    private lateinit var audioManager: AudioPlayer

    /**
     *   播音标示图标显示的 回调
     */
    private lateinit var handler: SpeakerHandler
    /**
     * Message code of the speaker-icon frame loop; animFrame holds the frame last shown, and 3 is
     * the resting icon.
     */
    private val animMessageWhat = 100
    private var animFrame = 3


    /**
     * Loaded in init and used by measureTextWidth, so it must exist before paginate runs.
     */
    private lateinit var fontFace: Typeface

    private lateinit var mPopupWindow: ReadPopupWindow


    /**
     * Both buttons are reset because either one may be the visible button, depending on
     * orientation.
     */
    fun resetListenIcons() {
        binding.ivListenTop.setImageResource(R.drawable.icon_read_listen)
        binding.ivListenBottom.setImageResource(R.drawable.icon_read_listen)
    }

    fun startListenAnimation() {
        // 切换为preparing动图
        CommonUtils.loadImageRes(this, binding.ivListenTop, R.drawable.gif_read_listen)
        CommonUtils.loadImageRes(this, binding.ivListenBottom, R.drawable.gif_read_listen)
    }

    fun showPopup(imgUrl: String?, audioUrl: String?, anchor: TextView) {
        // The popup reports the clicked SpanTextView. Before switching to word audio, the passage
        // position is saved so a later listen tap resumes there through playAudio. Clearing
        // listening also makes the player callbacks drive the speaker icon instead of the listen
        // icons.
        mPopupWindow.setOnClickCallback { view ->
            if (listening) {
                audioProgress = audioManager.currentPosition
            }
            // Kept so updateSpeakerIcon draws into the tapped view.
            spanTextView = view
            // When the word has no audio, the click leaves the mode and the playback unchanged.
            if (!audioUrl.isNullOrEmpty()) {
                listening = false
                resetListenIcons()
                startPlayback(audioUrl)
            }
        }
        // Playback is stopped on close only in word mode, so passage listening continues when a
        // popup closes without a click.
        mPopupWindow.setOnDismissListener {
            if (!listening) {
                stopListening()
            }
            // 清除当前页面的选中状态
            val curFragment = curShowPagerAdapter.fragments[curShowViewPager.currentItem]
            curFragment?.clearSelection()
        }
        mPopupWindow.showText(imgUrl)
        // Drops below the anchor word, 4dp down and aligned to its start.
        mPopupWindow.showAsDropDown(anchor, 0, ScreenUtils.dpToPx(this, 4f), Gravity.START)
    }


    fun stopAudio() {
        if (audioManager.isPlaying) {
            audioManager.stop()
        }
    }

    /**
     * 当一条音频播放完成后的回调
     *
     * @param url 当前播放完成的音频路径
     */
    override fun onPlaybackComplete(url: String?) {
        // When the passage ends, the saved position is reset so the next listen tap prepares it
        // from the start. When a word ends, the frame loop stops and the resting speaker icon
        // stays.
        if (listening) {
            audioProgress = 0
        } else {
            handler.removeCallbacksAndMessages(null)
            updateSpeakerIcon(R.drawable.icon_black_speaker3)
            animFrame = 3
        }
    }

    /**
     * 当音频播放遇到错误时的回调
     *
     * @param error 错误信息
     */
    override fun onError(error: String?) {
        // Splits the same way as completion, but a passage error keeps the saved position.
        if (listening) {
            resetListenIcons()
        } else {
            handler.removeCallbacksAndMessages(null)
            updateSpeakerIcon(R.drawable.icon_black_speaker3)
            animFrame = 3
        }
    }

    /**
     * 当音频播放状态改变时的回调
     *
     * @param playStatus 当前播放状态
     */
    override fun onPlayStatusChange(playStatus: ShortAudioPlayStatus?) {
        // Only passage listening reacts here: the animated icon shows while preparing, prepared or
        // started, and the static one for any other status, null included.
        if (listening) {
            when (playStatus) {
                ShortAudioPlayStatus.Preparing, ShortAudioPlayStatus.Prepared, ShortAudioPlayStatus.Started -> {
                    startListenAnimation()
                }
                else -> {
                    resetListenIcons()
                }
            }
        }
    }

    override fun showStepModels(list: List<Stepmodelinfo>?) {
        list?.let {
            // The first model is the passage, and each later model becomes a StepModel in order.
            // splitMarkedWords pairs the n-th marked word with stepModels[n], so there must be one
            // later model per marked word. For example, models A, B and C give passage A, with B
            // for the first marked word and C for the second.
            for (index in it.indices) {
                if (index == 0) {
                    audioUrl = it[index].model_audio
                    modelText = it[index].model_text
                } else {
                    val stepModel = StepModel()
                    stepModel.setAudio(it[index].model_audio)
                    stepModel.setText(it[index].model_text)
                    stepModels.add(stepModel)
                }
            }
            // Parsing must come first: paginate reads textInfos, and parsing needs the stepModels
            // filled above.
            parseTextToInfos()
            portraitPages.addAll(paginate(portraitPageWidth, portraitPageHeight))
            landscapePages.addAll(paginate(landscapePageWidth, landscapePageHeight))
            portraitPagerAdapter.setPageData(portraitPages)
            landscapePagerAdapter.setPageData(landscapePages)
            // The screen follows the sensor only once pages exist for both orientations.
            if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_SENSOR){
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
    }

    override fun bindClickView(id: Int) {
        super.bindClickView(id)
        when (id) {
            R.id.iv_n -> {
                // Button navigation clears both saved positions, so a later rotation uses the
                // token offset; ViewPager clamps an index past either end.
                portraitSavedPosition = -1
                landscapeSavedPosition = -1
                curShowViewPager.currentItem = curShowViewPager.currentItem + 1
            }

            R.id.iv_p -> {
                portraitSavedPosition = -1
                landscapeSavedPosition = -1
                curShowViewPager.currentItem = curShowViewPager.currentItem - 1
            }
            R.id.iv_back -> finish()

            R.id.iv_listen_bottom, R.id.iv_listen_top -> {
                // The first tap enters passage mode and plays from audioProgress. Later taps
                // toggle pause and play, saving the position on pause.
                if (listening) {
                    if (audioManager.isPlaying) {
                        audioManager.pause()
                        audioProgress = audioManager.currentPosition
                    } else {
                        audioManager.play()
                    }
                } else {
                    listening = true
                    playAudio(audioUrl)
                }
            }

            else -> {}
        }
    }

    override fun getResources(): Resources {
        // Each lookup pushes a freshly defaulted Configuration into the Resources with
        // updateConfiguration before returning them; this includes the dimension lookups made
        // while paginating and the call in isPortrait.
        val res = super.getResources()
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        return res
    }

    override fun showError(msg: String?) {
        // A null or empty message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg!!)
        }
    }

    //初始化所需的View，加载必要的资源
    fun init() {
        //初始化字体
        fontFace = Typeface.createFromAsset(assets, "fonts/sans.ttf")
        // The screen size read here is treated as portrait: landscape width comes from the screen
        // height and landscape height from the screen width. For a 1080 by 2340 screen, portrait
        // pages are 1080 minus 40dp wide and landscape pages are 2340 minus 108dp wide.
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // 设置ViewPager竖屏时尺寸
        portraitPageWidth = width - ScreenUtils.getDimenPixelSize(this, R.dimen.dp_40)
        portraitPageHeight = height - ScreenUtils.getDimenPixelSize(this, R.dimen.dp_124)
        //如果存在虚拟导航键，则需减去导航高度
        if (DisplayHelper.hasNavigationBarBySize() && DisplayHelper.hasVisibleNavigationBar(this)) {
            // The navigation bar is subtracted from portrait height and landscape width, since
            // both lie along the long screen side.
            portraitPageHeight -= DisplayHelper.getNavigationBarHeight(this)
        }
        // 设置ViewPager横屏时尺寸
        landscapePageWidth = height - ScreenUtils.getDimenPixelSize(this, R.dimen.dp_108)
        if (DisplayHelper.hasNavigationBarBySize() && DisplayHelper.hasVisibleNavigationBar(this)) {
            landscapePageWidth -= DisplayHelper.getNavigationBarHeight(this)
        }
        landscapePageHeight = width - ScreenUtils.getDimenPixelSize(this, R.dimen.dp_124)

        // 喇叭图标尺寸
        speakerIconSize[0] = ScreenUtils.dpToPx(this, 23f)
        speakerIconSize[1] = ScreenUtils.dpToPx(this, 16f)
        handler = SpeakerHandler()

        audioManager = AudioPlayer()
        audioManager.setOnPlayStatusListener(this)
        audioManager.setOnPlaybackErrorListener(this)
        audioManager.setOnPlaybackCompleteListener(this)
        //获取数据
        val intent: Intent? = intent
        // When an intent exists, its "stepinfo" extra must be present, because a missing one makes
        // the non-null cast throw. Without stepInfo, no models are requested and no pages are
        // built.
        if (intent != null) stepInfo = intent.getSerializableExtra("stepinfo") as Stepinfo
        stepInfo?.also {
            // 申请证书
            TrainingCertificateFlow(this, it).requestCertificate()
            // The reply reaches showStepModels, which uses the adapters created in initView below,
            // so it relies on arriving after init returns.
            presenter.loadStepModel(it.step_id, it.step_type)
        }
        completeDoer = StepCompletePresenter(this)
        completeDoer.init()
        //加载View
        initView()
        setupListeners()
    }

    //初始化必要的View
    fun initView() {
        mPopupWindow = ReadPopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        portraitPagerAdapter = ReadPagerAdapter(supportFragmentManager)
        binding.viewPagerPortrait.adapter = portraitPagerAdapter

        landscapePagerAdapter = ReadPagerAdapter(supportFragmentManager)
        binding.viewPagerLandscape.adapter = landscapePagerAdapter
        // The portrait pager is taken as visible at start; onConfigurationChanged switches both
        // references together so they always name the same orientation.
        curShowViewPager = binding.viewPagerPortrait
        curShowPagerAdapter = portraitPagerAdapter
    }

    /**
     * Stops any playback and the speaker-frame loop, leaving the resting icon on the last tapped
     * word.
     */
    fun stopListening() {
        stopAudio()
        handler.removeCallbacksAndMessages(null)
        updateSpeakerIcon(R.drawable.icon_black_speaker3)
        animFrame = 3
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //若有popupWindow显示则隐藏
        mPopupWindow.dismiss()
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            binding.ivListenTop.visibility = View.GONE
            binding.ivListenBottom.visibility = View.VISIBLE
            binding.viewPagerPortrait.visibility = View.GONE
            binding.viewPagerLandscape.visibility = View.VISIBLE
            curShowViewPager = binding.viewPagerLandscape
            curShowPagerAdapter = landscapePagerAdapter
            // A saved landscape page is used only if no scroll callback has cleared it since.
            // Otherwise the page containing the old page's token offset is shown.
            if (landscapeSavedPosition != -1) {
                curShowViewPager.currentItem = landscapeSavedPosition
            } else {
                curShowViewPager.currentItem = findPageForOffset()
            }
        } else {
            //竖屏
            binding.ivListenTop.visibility = View.VISIBLE
            binding.ivListenBottom.visibility = View.GONE
            binding.viewPagerLandscape.visibility = View.GONE
            binding.viewPagerPortrait.visibility = View.VISIBLE
            curShowViewPager = binding.viewPagerPortrait
            curShowPagerAdapter = portraitPagerAdapter
            if (portraitSavedPosition != -1) {
                curShowViewPager.currentItem = portraitSavedPosition
            } else {
                curShowViewPager.currentItem = findPageForOffset()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReadBinding.inflate(layoutInflater)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {// 如果可用沉浸式仅相机切割区域
            DisplayHelper.enableCutoutFullscreen(this)
        }
        setContentView(binding.root)

        // init reads binding views, so it must follow inflation and setContentView.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        //释放播放器占用的资源
        audioManager.release()
        // 删除所有handler 信息，防止泄漏
        handler.removeCallbacksAndMessages(null)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    /**
     * ViewPager calls this repeatedly during swipes and programmatic page changes. Each call
     * refreshes the button visibility, recomputes pageCharOffset from the current item and clears
     * both saved positions.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // 当ViewPager滑动到第一个fragment时隐藏`上一页`按钮
        if (position == 0) binding.ivP.visibility = View.INVISIBLE else binding.ivP.visibility = View.VISIBLE
        // 当ViewPager滑动到最后一个fragment时隐藏`下一页`按钮
        if (position == curShowPagerAdapter.count - 1) binding.ivN.visibility = View.INVISIBLE else binding.ivN.visibility = View.VISIBLE
        pageCharOffset = countCharsBeforeCurrentPage()
        portraitSavedPosition = -1
        landscapeSavedPosition = -1
    }

    /**
     * Records the page for the present orientation; a scroll callback arriving afterwards clears
     * it again.
     */
    override fun onPageSelected(position: Int) {
        // 保存当前显示Page
        if (isPortrait()) {
            portraitSavedPosition = position
        } else {
            landscapeSavedPosition = position
        }
    }

    override fun onPause() {
        super.onPause()
        completeDoer.sendAnswerMode2()
    }

    override fun onResume() {
        super.onResume()
        completeDoer.sendAnswerMode1()
    }

    /**
     * 测量给定文本的宽度
     *
     * @param text 要测量的文字
     * @return 返回给定文本的宽度
     */
    fun measureTextWidth(text: String): Int {
        //创建一个文本 View
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Unspecified specs let the TextView report its natural single-line width at 20sp in
        // fontFace. A new TextView is built for every token on each paginate call.
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val textView = TextView(this)
        textView.textSize = 20.0f
        textView.typeface = fontFace
        textView.text = text
        textView.measure(widthMeasureSpec, heightMeasureSpec)
        return textView.measuredWidth
    }

    /**
     * A word equal to one of these strings gets a hand-built escaped pattern in parseTextToInfos;
     * every other word goes through Regex.escape.
     */
    val regexMetaChars = arrayOf(  // 正则元字符
        "\$", "(", ")", "*", "+", ".", "[", "]", "?", "\\", "^", "{", "}", "|", "'", "\""
    )

    /**
     * The spaces around the marker make it a separate token when the text is split on spaces; the
     * middle part is what parseTextToInfos recognises.
     */
    val replacement = " /*-+ "

    // 创建音频标示图标 尺寸
    private val speakerIconSize = IntArray(2)

    // 点的时候 引用的 span 控件
    private var spanTextView: SpanTextView? = null

    /**
     * 取出文本中被`#`包围的标记词，并为每个标记词创建对应的信息
     */
    fun splitMarkedWords(msg: String): List<String> {
        // Walks the characters pairing '#' marks: the first opens at ss, the next closes, and the
        // text between becomes a word plus a marked-word entry with title "1". For example, "see
        // #cat# run" opens at 4, closes at 8 and yields "cat". An unpaired final '#' yields
        // nothing, and "##" yields an empty word. Here cc stays -1, so end is always the closing
        // index.
        val splits: MutableList<String> = ArrayList()
        // 标记起始坐标
        var cc = -1
        var ss = -1
        var i = 0
        val length = msg.length
        while (i < length) {
            val key = msg.substring(i, i + 1)
            if (key.indexOf('#') != -1) {
                if (ss == -1) {
                    ss = i
                } else {
                    var end = i
                    if (ss == -1 || cc != -1) {
                        end = cc
                    }
                    if (ss != -1 && end != -1) {
                        splits.add(msg.substring(ss + 1, end))
                        val info = PageTextInfo()
                        info.text = msg.substring(ss + 1, end)
                        info.title = "1"
                        info.read = false
                        // The model's text is stored as the image URL of the word entry.
                        info.imageUrl = stepModels[markedWordInfoList.size].getText()
                        info.audioUrl = stepModels[markedWordInfoList.size].getAudio()
                        markedWordInfoList.add(info)
                        ss = -1
                        cc = ss
                    } else {
                        cc = end
                    }
                }
            }
            i++
        }
        return splits
    }

    /**
     * 计算当前页之前包含了文本的多少字符，用以换屏后找到正确的显示页面
     */
    fun countCharsBeforeCurrentPage(): Int {
        // Counts token entries, not characters, on the pages before the current item of the pager
        // for the present orientation. For example, portrait pages of 40, 40 and 40 entries with
        // item 2 selected give 80.
        var charCount = 0

        //当前为竖屏
        if (isPortrait()) {
            for (i in portraitPages.indices) {
                //当前页之前的所有页面
                if (i < binding.viewPagerPortrait.currentItem) {
                    charCount += portraitPages[i].size
                }
            }
        } else {
            //当前为横屏
            for (i in landscapePages.indices) {
                //当前页之前的所有页面
                if (i < binding.viewPagerLandscape.currentItem) {
                    charCount += landscapePages[i].size
                }
            }
        }
        return charCount
    }

    /**
     * 找到换屏后的页面
     *
     * @return 包含当前字符偏移的页面序号
     */
    fun findPageForOffset(): Int {
        // Returns the first page whose running total of entries exceeds pageCharOffset, for the
        // orientation isPortrait reports. For example, offset 80 with landscape pages of 60 and 60
        // gives totals 60, then 120, so page 1. If no total exceeds it, including when there are
        // no pages, page 0 is returned.
        var pageIndex = 0
        var temCharCount = 0

        //当前为竖屏
        if (isPortrait()) {
            for (i in portraitPages.indices) {
                temCharCount += portraitPages[i].size
                if (temCharCount > pageCharOffset) {
                    //已经解析完多个页面的总字数，大于给定偏移数字，即找到了合适的页面，即这里可以直接return了
                    pageIndex = i
                    break
                }
            }
        } else {
            //当前为横屏
            for (i in landscapePages.indices) {
                temCharCount += landscapePages[i].size
                if (temCharCount > pageCharOffset) { //已经解析完多个页面的总字数，大于给定偏移数字，即找到了合适的页面，即这里可以直接return了
                    pageIndex = i
                    break
                }
            }
        }
        return pageIndex
    }

    /**
     * 给出文本内容，将文本分页，每页一组数据
     *
     * @param width  每页内容限制宽度
     * @param height 每页内容限制高度
     * @return 存放内容的已分好页的最终结果集
     */
    fun paginate(width: Int, height: Int): ArrayList<ArrayList<PageTextInfo>> {
        //创建返回的结果数组
        val pageInfos = ArrayList<ArrayList<PageTextInfo>>()

        // 数据横向及纵向总高度/宽度
        var containerTotalWidth = 0
        // Width is the used part of the current line and height is the top of the current line; a
        // line fits while its top plus LINE_HEIGHT stays within the height limit.
        var containerTotalHeight = 0


        //获取行高
        val LINE_HEIGHT = ScreenUtils.getDimenPixelSize(this, R.dimen.dp_35)
        //获取字间距
        val SPACE_WIDTH = ScreenUtils.getDimenPixelSize(this, R.dimen.dp_5)

        //创建数组存放临时Page
        var mCurrentPageTextInfo = ArrayList<PageTextInfo>()
        // Each token costs its measured width plus SPACE_WIDTH. For example, with width 300, 80 px
        // words and spacing 5 take 85, 170 and 255; a fourth would need 340, so it wraps to a new
        // line.
        for (i in textInfos.indices) {
            val info = textInfos[i]
            val text = info.text
            val textWidth = measureTextWidth(text)
            // A break ends the line and fills its width, so the next word also wraps; a break
            // followed by a word therefore advances two line heights. If the break's line does not
            // fit, the break entry opens the new page.
            if ("2" == info.title) {
                containerTotalHeight += LINE_HEIGHT
                if (containerTotalHeight + LINE_HEIGHT > height) {
                    // A copy is needed because the working list is cleared and reused for the next
                    // page.
                    val copy = ArrayList<PageTextInfo>()
                    copy.addAll(mCurrentPageTextInfo)
                    pageInfos.add(copy)
                    mCurrentPageTextInfo.clear()
                    containerTotalWidth = 0 + width
                    mCurrentPageTextInfo.add(info)
                    containerTotalHeight = 0
                } else {
                    containerTotalWidth = 0 + width
                    mCurrentPageTextInfo.add(info)
                }
                continue
            }
            // On a wrap, if the new line's top plus LINE_HEIGHT exceeds the height, the finished
            // page is copied out and the token starts a fresh page at top 0. For example, height
            // 200 and line height 35 give tops 0, 35, 70, 105 and 140; the next top, 175, would
            // need 210, so a sixth line goes to the next page.
            if (containerTotalWidth + textWidth + SPACE_WIDTH > width) {
                containerTotalHeight += LINE_HEIGHT
                if (containerTotalHeight + LINE_HEIGHT > height) {
                    val copy = ArrayList<PageTextInfo>()
                    copy.addAll(mCurrentPageTextInfo)
                    pageInfos.add(copy)
                    mCurrentPageTextInfo.clear()
                    containerTotalWidth = textWidth + SPACE_WIDTH + 0
                    mCurrentPageTextInfo.add(info)
                    containerTotalHeight = 0
                } else {
                    containerTotalWidth = textWidth + SPACE_WIDTH + 0
                    mCurrentPageTextInfo.add(info)
                }
            } else {
                containerTotalWidth += textWidth + SPACE_WIDTH
                mCurrentPageTextInfo.add(info)
            }
        }
        // The last page is added as it is; an empty token list yields no pages.
        if (mCurrentPageTextInfo.size > 0) {
            pageInfos.add(mCurrentPageTextInfo)
        }
        return pageInfos
    }

    /**
     * 根据现有文本，文本标示，拆分为逐个显示的文本信息
     */
    fun parseTextToInfos() {
        // Step 1,按标题或者区分化开数据
        val words = splitMarkedWords(modelText)
        // 分词后的数据
        var mContent: String
        mContent = modelText
        val buffer = StringBuilder()
        for (i in words.indices) {
            buffer.setLength(0)
            var pattern = ""
            // Every word is escaped, so the pattern matches it literally.
            if (regexMetaChars.contains(words[i])) {
                // The single metacharacter is escaped with a backslash, so the word "." gives the
                // pattern "#\.#".
                buffer.append("#\\")
                buffer.append(words[i])
                buffer.append("#")
                pattern = buffer.toString()
            } else {
                buffer.append("#")
                buffer.append(Regex.escape(words[i]))
                buffer.append("#")
                pattern = buffer.toString()
            }
            val regex = Regex(pattern)
            mContent = regex.replace(mContent, replacement)
        }

        val regex2 = Regex(" ")
        val mTextSplit = regex2.split(mContent, 0)
        // 定位
        var index = 0
        for (item in mTextSplit) {
            if (TextUtils.isEmpty(item)) {
                continue
            }
            // Each marker takes the next marked-word entry, so the n-th marker gets the n-th
            // word's audio and image.
            if ("/*-+" == item) {
                val info = markedWordInfoList[index]
                textInfos.add(info)
                index++
            } else if (item.contains("\n")) {
                val tp = StringBuilder()
                val c = '\n'
                for (k in item.indices) {
                    if ("" + c == item[k].toString()) {
                        val info = PageTextInfo()
                        info.text = tp.toString()
                        info.title = "0"
                        textInfos.add(info)
                        tp.setLength(0)
                        val temp = PageTextInfo()
                        temp.text = ""
                        temp.title = "2"
                        textInfos.add(temp)
                    } else {
                        tp.append(item[k])
                        if (k == item.length - 1) {
                            val info = PageTextInfo()
                            info.text = tp.toString()
                            info.title = "0"
                            textInfos.add(info)
                            tp.setLength(0)
                        }
                    }
                }
            } else {
                val info = PageTextInfo()
                info.text = item
                info.title = "0"
                textInfos.add(info)
            }
        }
    }

    fun setupListeners() {
        //监听用户点击返回键的监听器
        binding.ivBack.setOnClickListener(this)
        binding.ivN.setOnClickListener(this)
        binding.ivP.setOnClickListener(this)

        binding.ivListenBottom.setOnClickListener(this)
        // Both listen buttons share one handler because only one is visible in each orientation.
        binding.ivListenTop.setOnClickListener(this)
        //监听滑动翻页
        binding.viewPagerPortrait.addOnPageChangeListener(this)
        binding.viewPagerLandscape.addOnPageChangeListener(this)
    }

    /**
     * 播放音频
     *
     * @param url 要播放的音频路径
     */
    private fun playAudio(url: String?) {
        // Resumes the passage at audioProgress when it is set, and otherwise prepares it from the
        // start. Failures are only printed, and listening stays true.
        try {
            if (audioProgress > 0) {
                audioManager.playSourceAt(url, audioProgress)
            } else {
                audioManager.prepareSource(url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPlayback(url: String?) {
        try {
            // Word audio always starts from the beginning. The check keeps a single frame loop
            // running when a second word is tapped during the animation.
            audioManager.prepareSource(url)
            // 启动喇叭图标动画
            if (!handler.hasMessages(animMessageWhat)) {
                handler.sendEmptyMessage(animMessageWhat)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * 以下isPortrait()-判断当前屏幕横竖屏状态方法
     *
     * @return 是否为竖屏
     */private fun isPortrait(): Boolean {
        // Only ORIENTATION_PORTRAIT counts as portrait; any other value, undefined included, is
        // handled as landscape by every caller.
        val resources = resources
        val configuration = resources.configuration
        return if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            true
        } else false
    }









    fun updateSpeakerIcon(resId: Int) {
        // Replacing the span tagged "AudioTextView" keeps one speaker icon on the word. Before any
        // word is tapped, both calls are skipped.
        spanTextView?.removeImageSpan("AudioTextView")
        spanTextView?.addImageSpan(resId, 103, speakerIconSize, "AudioTextView")
    }

    /**
     * 喇叭图标轮播动画的 handler
     */
    private inner class SpeakerHandler : Handler() {
        /**
         * The no-argument Handler binds to the looper of the thread that creates it. Each message
         * advances the icon (frame 3 shows speaker1 and sets 1, 1 shows speaker2, 2 shows
         * speaker3) and requeues itself after 200 ms, so the loop runs until
         * removeCallbacksAndMessages clears the queue.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == animMessageWhat) {
                when (animFrame) {
                    1 -> {
                        updateSpeakerIcon(R.drawable.icon_black_speaker2)
                        animFrame = 2
                    }
                    2 -> {
                        updateSpeakerIcon(R.drawable.icon_black_speaker3)
                        animFrame = 3
                    }
                    3 -> {
                        updateSpeakerIcon(R.drawable.icon_black_speaker1)
                        animFrame = 1
                    }
                }
                // 此处的handler 发送的消息用于刷新间隔动画
                sendEmptyMessageDelayed(animMessageWhat, 200)
            }
        }
    }

    /**
     * Returns the step read from the intent, or null when none was passed.
     */
    override fun currentStepInfo(): Stepinfo? {
        return stepInfo
    }

    override fun createPresenter(): StepModelPresenter {
        return StepModelPresenter()
    }

    override fun onGetContext(): Activity {
        return this
    }
}
