/*
 * Runs a listening exercise: it reads an ExerciseInfo from the arguments, shuffles its answers,
 * and plays the sample clip followed by each answer's clip one after another through the host
 * activity. Once the layout is first measured, it scales the top widgets to the measured size and
 * builds the answer grid and its adapter. Options are clickable only after the last clip finishes.
 * The check button asks the adapter to compare its state with answerBeans. A correct result counts
 * toward the extendText target or schedules the next exercise. Any other outcome leads to a
 * delayed reset that replays the audio.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui

import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.daimajia.androidanimations.library.fading_entrances.FadeInAnimator
import com.daimajia.androidanimations.library.YoYo
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.sort.customer.GridDecoration
import com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter.ExerciseType15Adapter
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo
import com.galredex.pbook.databinding.FragmentTfType15Binding
import app.util2.DeviceUtils
import app.util2.SingleClickListener
import app.util2.FormatUtils
import app.util2.setGone
import app.util2.setVisible

class ExerciseType15Fragment : ExerciseBaseFragment() {
    private var _binding: FragmentTfType15Binding? = null
    /**
     * Throws once onDestroyView has cleared _binding, which is why the delayed callbacks test
     * _binding before touching views.
     */
    private val binding: FragmentTfType15Binding
        get() = _binding!!
    /**
     * The cast throws if the host is a non-null activity of another type; only a null host leaves
     * this null.
     */
    private var activity: ExerciseActivity? = null
    var exerciseInfo: ExerciseInfo? = null //训练数据
    lateinit var adapter: ExerciseType15Adapter //适配器
    /**
     * Counts correct checks in this fragment; it is compared with the number parsed from
     * extendText.
     */
    var solvedCount: Int = 0 //已答对的次数
    /**
     * Its shuffled order sets the order in which answer clips are played, and it is the list the
     * adapter's arrangement is checked against.
     */
    val answerBeans: ArrayList<ExerciseInfo.AnswerBean> = arrayListOf() //答案集
    val audioTexts: ArrayList<String> = arrayListOf() //音频
    /**
     * Index into audioTexts of the clip currently playing; setPlaying advances it.
     */
    var audioIndex: Int = 0 //当前播放到的音频位置

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        _binding =
            FragmentTfType15Binding.inflate(
                inflater,
                container,
                false
            )
        // Must run before initView, which returns early without exerciseInfo.
        activity = getActivity() as ExerciseActivity?
        loadExerciseData()
        initView()
        initListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds the playlist with the sample first, then the answers in their shuffled order,
     * skipping empty audio. For example, a sample plus three answers gives indices 0 to 3, and
     * playback starts at 0.
     */
    private fun loadAudioList() {
        audioIndex = 0
        audioTexts.clear() //首先进行清空数据操作
        //样本
        var sampleAudioText = exerciseInfo?.audio
        if (!TextUtils.isEmpty(sampleAudioText)) {
            audioTexts.add(sampleAudioText!!)
        }
        //答案
        answerBeans.forEach {
            if (!it.audio.isNullOrEmpty()) {
                audioTexts.add(it.audio!!)
            }
        }
        //开始播放
        if (audioTexts.isNotEmpty()) {
            playAudio(audioTexts[audioIndex])
        }
    }
    override fun onResume() {
        super.onResume()
        // Each resume rebuilds the playlist and restarts from the sample.
        loadAudioList()
    }
    override fun getStaticIconRes(): Int {
        return R.drawable.icon_ff9a30_speaker3
    }

    override fun getIconView(): ImageView {
        return binding.ivSpeaker
    }

    override fun getAnimationRes(): Int {
        return R.drawable.anim_ff9a30_speaker
    }
    /**
     * On a stop, the last clip wraps the index to 0 and unlocks the options; any earlier clip
     * moves to the next one. With four clips, index 3 ending resets to 0 and enables the adapter.
     */
    override fun setPlaying(playing: Boolean) {
        super.setPlaying(playing)
        if (!playing) {
            if (audioIndex == audioTexts.size - 1) {
                audioIndex = 0 //已播放到最后一条，索引恢复为初始状态
                adapter.enabled = true //播放结束，开启适配器点击事件
            } else {
                audioIndex ++//自增下一次播放的位置
                playAudio(audioTexts[audioIndex]) //开始播放
            }
        }
    }
    /**
     * Silently skips when there is no host activity or the text is empty.
     */
    private fun playAudio(audioText: String) {
        if (activity != null && !TextUtils.isEmpty(audioText)) {
            activity!!.playAudio(audioText)
        }
    }

    /**
     * 读取练习数据并打乱答案顺序
     */
    private fun loadExerciseData() {
        // The exercise arrives serialized under the key "ExerciseInfo".
        arguments?.run {
            exerciseInfo =
                getSerializable("ExerciseInfo") as ExerciseInfo?
        }
        exerciseInfo?.run {
            //答案集
            this@ExerciseType15Fragment.answerBeans.clear()
            for (answer in getAnswers()) {
                this@ExerciseType15Fragment.answerBeans.add(answer)
            }
            // Shuffling here randomises the order of answer clips for the first round.
            this@ExerciseType15Fragment.answerBeans.shuffle()
        }
    }

    /**
     * 重置题目
     */
    private fun resetQuestion() {
        // The reset clears the adapter's answers and restarts audio, then locks the options until
        // setPlaying sees the last clip end.
        adapter.resetAnswers()
        loadAudioList()
        adapter.enabled = false //关闭适配器点击，音频播放结束后再开启
        binding.ivResult.setGone() //隐藏结果图像
        binding.ivCheck.isEnabled = false
        binding.ivCheck.setImageResource(R.drawable.icon_check0)
    }

    private fun initView() {
        // Without exercise data no sizing, grid or speaker listener is set up.
        exerciseInfo ?: return
        // Tablets get 14sp and phones 20sp.
        if (DeviceUtils.isTablet()) {
            binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        } else {
            binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP,20f)
        }
        binding.ivCheck.isEnabled = false
        // Sizes are scaled from a 410x216 design to the measured contentLayout. For example,
        // 820x432 gives both ratios as 2, so vBg becomes 476x333 with a 268 start margin.
        binding.vBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                //动态调整各个顶部UI组件的大小
                //设置背景尺寸及marginStart，原始尺寸410*216， marginStart 134
                val widthRatio = binding.contentLayout.measuredWidth * 1f / 410
                val heightRatio = binding.contentLayout.measuredHeight * 1f / 216
                val vBgLayoutParams = binding.vBg.layoutParams as ConstraintLayout.LayoutParams
                vBgLayoutParams.width = (238 * widthRatio).toInt()
                vBgLayoutParams.height = (heightRatio * 166.5).toInt()
                vBgLayoutParams.marginStart = (134 * widthRatio).toInt()
                binding.vBg.layoutParams = vBgLayoutParams
                //设置老师UI尺寸参数，宽原始153，marginStart 12，高198，margin 8
                val ivTeacherLayoutParams = binding.ivTeacher.layoutParams as ConstraintLayout.LayoutParams
                ivTeacherLayoutParams.width = (153 * widthRatio).toInt()
                ivTeacherLayoutParams.height = (198 * heightRatio).toInt()
                ivTeacherLayoutParams.marginStart = (12 * widthRatio).toInt()
                ivTeacherLayoutParams.topMargin = (8 * heightRatio).toInt()
                binding.ivTeacher.layoutParams = ivTeacherLayoutParams
                //设置检查按钮尺寸参数，宽原始104，marginStart 9，高度 32, marginBottom 5
                val ivCheckLayoutParams = binding.ivCheck.layoutParams as ConstraintLayout.LayoutParams
                ivCheckLayoutParams.width = (104 * widthRatio).toInt()
                ivCheckLayoutParams.height = (32 * heightRatio).toInt()
                ivCheckLayoutParams.marginStart = (9 * widthRatio).toInt()
                ivCheckLayoutParams.bottomMargin = (5 * heightRatio).toInt()
                binding.ivCheck.layoutParams = ivCheckLayoutParams
                //设置气泡UI尺寸参数，宽原始52，marginEnd 20，高度35，marginTop 6
                val ivQipaoLayoutParams = binding.ivQipao.layoutParams as ConstraintLayout.LayoutParams
                ivQipaoLayoutParams.width = (52 * widthRatio).toInt()
                ivQipaoLayoutParams.height = (35 * heightRatio).toInt()
                ivQipaoLayoutParams.topMargin = (6 * heightRatio).toInt()
                ivQipaoLayoutParams.marginEnd = (20 * widthRatio).toInt()
                binding.ivQipao.layoutParams = ivQipaoLayoutParams
                //设置speaker的UI参数，width原始18，height原始13，marginTop，8
                val ivSpeakerLayoutParams = binding.ivSpeaker.layoutParams as ConstraintLayout.LayoutParams
                ivSpeakerLayoutParams.width = (18 * widthRatio).toInt()
                ivSpeakerLayoutParams.height = (13 * heightRatio).toInt()
                ivSpeakerLayoutParams.topMargin = (8 * heightRatio).toInt()
                binding.ivSpeaker.layoutParams = ivSpeakerLayoutParams
                //底部的选项：height 原始58
                //计算recyclerView的宽度：列数 * 选项尺寸 + 20
                val itemSidePx = 58 * heightRatio
                // Four answers use 2 columns and any other count uses 3.
                val selectionCount = if (exerciseInfo!!.answers.size == 4) {
                    2
                } else {
                    3
                }
                // The width is the column count times the item side plus 20. With heightRatio 2
                // the item side is 116, so 2 columns give 252 px.
                val rvWidth = (selectionCount * itemSidePx + 20).toInt()
                val rvLayoutParams = binding.rv.layoutParams
                rvLayoutParams.width = rvWidth
                binding.rv.layoutParams = rvLayoutParams
                val gridLayoutManger = GridLayoutManager(getActivity(), selectionCount)
                //添加分割线
                val gridDecoration = GridDecoration.Builder(getActivity())
                    .setColorRes(R.color.transparent2)
                    .setIncludeEdge(true)
                    .setGridWidth(rvWidth)
                    .setItemWidth(itemSidePx.toInt())
                    .build()
                binding.rv.addItemDecoration(gridDecoration)
                binding.rv.layoutManager = gridLayoutManger
                // The adapter exists only after this first layout pass, so code reading adapter
                // depends on the pass having run.
                adapter = ExerciseType15Adapter(getActivity(), exerciseInfo!!.answers, widthRatio, heightRatio)
                adapter.itemSize = itemSidePx.toInt()
                binding.rv.adapter = adapter
                // The adapter reports whether the options are in an answerable state; the check
                // button is enabled and shown as icon_check1 only then.
                adapter.setOnAnswerListener { resolved ->
                    if (resolved) {
                        binding.ivCheck.setImageResource(R.drawable.icon_check1)
                        binding.ivCheck.isEnabled = true
                    } else {
                        binding.ivCheck.setImageResource(R.drawable.icon_check0)
                        binding.ivCheck.isEnabled = false
                    }
                }
                //移除掉观察者
                binding.vBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        //音频播放按钮点击事件
        binding.ivSpeaker.setOnClickListener(object : SingleClickListener(){
            override fun onSingleClick() {
                // Replays the whole playlist from the sample and locks the options until the last
                // clip ends.
                loadAudioList()
                adapter.enabled = false //音频重新播放时关闭选项的点击
            }
        })
    }

    private fun initListener() {
        binding.ivCheck.setOnClickListener {
            // The result image is shown before either branch picks its drawable.
            binding.ivResult.setVisible()
            if (adapter.matchesAnswers(answerBeans)) { //答案全部匹配
                //匹配成功
                binding.ivResult.setImageResource(R.drawable.wmem_yes)
                activity!!.playExcellentSound()
                // A parsed target of 0 means one correct check moves on. For example, with
                // extendText "3" the first two correct checks reshuffle and reset, and the third
                // schedules the next exercise after 1000 ms.
                solvedCount++
                if (FormatUtils.parseNonNegativeInt(exerciseInfo!!.extendText) == 0) {
                    //只要出现一条正确的题目就可以直接跳转到下一题
                    activity!!.scheduleNext(1000)
                } else if (solvedCount == FormatUtils.parseNonNegativeInt(exerciseInfo!!.extendText)) {
                    activity!!.scheduleNext(1000)
                } else {
                    //答案进行乱序处理
                    answerBeans.shuffle()
                    //开始进行下一轮次
                    binding.ivCheck.isEnabled = false
                    // Disabling the check button and options blocks repeat checks during the 1000
                    // ms delay.
                    adapter.enabled = false
                    binding.ivResult.postDelayed({
                        // The view may be destroyed before the delay ends, so the reset runs only
                        // while the binding exists.
                        if (_binding != null) resetQuestion()
                    }, 1000)
                }
            } else {
                binding.ivResult.setImageResource(R.drawable.wmem_no)
                activity!!.playTryAgainSound()
                // A wrong answer does not count; the fade-in lasts 1000 ms and then resets the
                // round.
                playWrongAnimation(binding.ivResult)
            }
        }
    }

    private fun playWrongAnimation(view: ImageView) {
        YoYo.with(FadeInAnimator())
            .duration(1000)
            .onEnd {
                // Called when the animation ends; the reset is skipped if the view has already
                // been destroyed.
                if (_binding != null) resetQuestion()
            }
            .playOn(view)
    }

}
