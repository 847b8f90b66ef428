/*
 * Runs a word-splitting exercise: the word is shown as a horizontal row of cells, some of them
 * gaps, and the learner drags scissors from an option row onto gaps and then confirms.
 * DragCurtainLayout reports touches through onDown, onMove and onUp. onDown starts a drag from a
 * free option or lifts a cut back out of a filled gap, onMove follows the finger and highlights
 * the gap under the scissors, and onUp drops the cut into a free gap or sends it back. Confirm
 * rebuilds the split word from the cells and checks it against the stored divider, recording only
 * the first attempt. The drag state lives in dragImageView, optionIndex and isDragging, which the
 * three touch callbacks share.
 */
package com.galredex.pbook.activity.dictionary.type3

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.spellingsentences.customer.DragImageView
import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean
import com.galredex.pbook.activity.dictionary.type3.adapter.CutAdapter
import com.galredex.pbook.activity.dictionary.type3.adapter.CutOptionAdapter
import com.galredex.pbook.activity.dictionary.view.DragCurtainLayout.DragListener
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentLexicontype3CutBinding

import app.exercise.ExerciseBuilder
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import app.util2.isNotNullOrEmpty
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible

import audio.player.OnPlayStatusListener

import model.CutItem
import model.CutOptionBean

class CutFragment : BaseFragment(), OnPlayStatusListener, DragListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; the touch callbacks, init, initView and
     * addCutImage dereference it with !!, so they must only run while the view exists.
     */
    private var binding: FragmentLexicontype3CutBinding? = null
    private var activity: LexiconType3Activity? = null

    private lateinit var cutAdapter: CutAdapter
    private lateinit var optionAdapter: CutOptionAdapter
    private var wordLearnBean: WordLearnBean? = null
    private var dragImageView: DragImageView? = null
    /**
     * Index in optionAdapter of the scissors being dragged; onUp uses it to fill a gap or to
     * unselect the option when the drop misses.
     */
    private var optionIndex: Int = 0

    private var position: Int = 0
    /**
     * True from a pick-up in onDown until onUp or resetState clears it; while it is set, further
     * onDown calls are ignored.
     */
    private var isDragging: Boolean = false
    /**
     * Lets only the first confirm send a learning result; later confirms still give feedback.
     */
    private var isAnswered = false

    /**
     * Comma-separated divider text from the bean; its first entry builds the cells, and confirm
     * checks the answer against the whole string.
     */
    private var wordDivider: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The activity is cast before init and initView run because both read its audio manager,
        // typeface and window.
        binding = FragmentLexicontype3CutBinding.inflate(getLayoutInflater(), container, false)
        activity = getActivity() as LexiconType3Activity
        init()
        initView()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // setSpeakerAnimating tolerates a null binding because it is driven by audio playback
        // callbacks rather than by the view lifecycle.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Replays the word's audio each time the fragment resumes, including when it is first
        // shown.
        playWordAudio()
    }

    /**
     * Hit-tests the touch in screen coordinates, first against each laid-out option and then
     * against each gap cell. The box starts a few pixels left of the item (9 px for options, 14 px
     * for gaps), ends at its right edge, and runs vertically from just above the top to the
     * bottom. Example: an option at x=100 with width 50 accepts x from 91 to 149.
     */
    override fun onDown(x: Int, y: Int) {
        // A second finger-down during a drag must not start another scissors image.
        if (isDragging) return
        optionAdapter.run {
            for (i in 0 until data.size) {
                //begin drag
                val viewHolder = binding!!.rvOption.findViewHolderForAdapterPosition(i)
                // Items that are not laid out have no view holder and are skipped.
                if (viewHolder != null) {
                    val location = IntArray(2)
                    viewHolder.itemView.getLocationOnScreen(location)
                    val height = viewHolder.itemView.height
                    val width = viewHolder.itemView.width

                    val minX = location[0] - 10
                    val maxX = width + minX + 10
                    val minY = location[1] - 10
                    val maxY = height + minY + 10
                    if (minX + 1 <= x && x < maxX && y > minY && y < maxY) {
                        // An option that is already placed in a gap can't be dragged again from
                        // the option row.
                        if (!optionAdapter.isOptionSelected(i)) {
                            isDragging = true
                            optionIndex = i
                            optionAdapter.setOptionSelected(i, true)
                            addCutImage(x, y)
                        }
                    }
                }
            }
        }
        cutAdapter.run {
            for ((index, cutItem) in data.withIndex()) {
                if ((cutItem as CutItem).getType() == "2") {
                    //begin drag
                    val viewHolder = binding!!.rv.findViewHolderForAdapterPosition(index)
                    if (viewHolder != null) {
                        val location = IntArray(2)
                        viewHolder.itemView.getLocationOnScreen(location)

                        val height = viewHolder.itemView.height
                        val width = viewHolder.itemView.width

                        val minX = location[0] - 15
                        val maxX = width + minX + 15
                        val minY = location[1] - 10
                        val maxY = height + minY + 10
                        if (minX + 1 <= x && x < maxX && y > minY && y < maxY) {
                            // Touching a filled gap lifts its cut. The option index stored in the
                            // cell becomes the dragged option and stays marked as selected, and
                            // the gap is emptied by passing -1.
                            if (isItemDone(index)) {
                                isDragging = true
                                optionIndex = (data[index] as CutItem).getOptionIndex()
                                optionAdapter.setOptionSelected(optionIndex, true)
                                addCutImage(x, y)
                                cutAdapter.updateItem((index), -1, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides the drop from the horizontal centre of the scissors image in window coordinates, not
     * from the finger position, and tests only the x range of each gap.
     */
    override fun onUp(x: Int, y: Int) {
        if (dragImageView == null) return
        //最终保留的位置信息
        val location = IntArray(2)
        dragImageView!!.getLocationInWindow(location)
        val xPos = location[0] + dragImageView!!.width / 2
        var findRightPosition = false
        cutAdapter.run {
            for ((index, data) in data.withIndex()) {
                if ((data as CutItem).getType() == "2") {
                    val viewHolder = binding!!.rv.findViewHolderForAdapterPosition(index)
                    val location = IntArray(2)
                    viewHolder!!.itemView.getLocationInWindow(location)

                    val width = viewHolder.itemView.width

                    val minX = location[0] - 15
                    val maxX = width + minX + 15
                    if (minX + 1 <= xPos && xPos < maxX) {
                        //移动到可移动区域
                        if (!isItemDone(index)) {
                            // A free gap under the scissors takes the option index; then the cut
                            // sound plays and the floating image is removed.
                            cutAdapter.updateItem((index), optionIndex, true)
                            findRightPosition = true
                            activity?.playCutSound()

                            //移除滑块
                            binding!!.dragLayout.removeAllViews()
                            dragImageView = null
                            isDragging = false
                        }
                    }
                }
            }
        }
        // A miss cancels the drag: the gap highlights set by onMove are cleared and the option is
        // unselected, so a cut lifted from a gap and dropped elsewhere goes back to the option
        // row.
        if (!findRightPosition) {
            binding!!.dragLayout.removeAllViews()
            dragImageView = null
            cutAdapter.clearSelectedItems()
            optionAdapter.setOptionSelected(optionIndex, false)
            isDragging = false
        }
    }

    /**
     * Moves the image so its right edge sits at the finger and its middle is level with it. Then
     * it highlights each free gap whose widened x range contains the image's centre and
     * unhighlights the others, leaving filled gaps untouched. Example: a gap at x=300 with width
     * 40 matches centres from 286 to 339.
     */
    override fun onMove(x: Int, y: Int) {
        if (dragImageView == null) return
        dragImageView!!.setPosition(
            (x - dragImageView!!.width),
            (y - dragImageView!!.height / 2)
        )
        val location = IntArray(2)
        dragImageView!!.getLocationInWindow(location)
        val xPos = location[0] + dragImageView!!.width / 2
        cutAdapter.run {
            for ((index, data) in data.withIndex()) {
                if ((data as CutItem).getType() == "2") {
                    val holder = binding!!.rv.findViewHolderForAdapterPosition(index)
                    val location = IntArray(2)
                    holder!!.itemView.getLocationInWindow(location)
                    val width = holder.itemView.width
                    val minX = location[0] - 15
                    val maxX = width + minX + 15
                    if (minX + 1 <= xPos && xPos < maxX) {
                        //在可移动区域
                        if (!isItemDone(index)) {
                            cutAdapter.setItemSelected(index, true)
                        }
                    } else {
                        if (!isItemDone(index)) {
                            cutAdapter.setItemSelected(index, false)
                        }
                    }
                }
            }
        }
    }

    private fun init() {
        // Registers the fragment as the activity's play-status listener, which drives the speaker
        // animation.
        activity?.audioManager!!.setOnPlayStatusListener(this@CutFragment)
        binding!!.tvWord.typeface = activity!!.typeFace
        // The word row stays invisible until the layout listener below has had a chance to shrink
        // its text.
        binding!!.rv.setInvisible()


        wordLearnBean = (this.arguments?.getSerializable("wordLearnBean")) as WordLearnBean?
        wordLearnBean?.let {
            wordDivider = it.getWordDivider()

            binding!!.tvWord.text = "${it.getWord()}  ${it.getWordExplanation()}"
            // Cells come from the first comma-separated entry of the divider. One option is
            // created for each gap cell flagged as a break, so the option row holds as many
            // scissors as there are break gaps.
            val cellList = ExerciseBuilder.splitWordToCells(it.getWordDivider().split(",")[0])
            val optionList = ArrayList<CutOptionBean>()
            for (item in cellList) {
                if (item.getType().equals("2") && item.getBreakLine()) {
                    optionList.add(CutOptionBean())
                }
            }
            binding!!.rv.layoutManager = LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
            cutAdapter = CutAdapter(
                activity!!,
                cellList, optionList.size
            )
            binding!!.rv.adapter = cutAdapter
            binding!!.rvOption.layoutManager = LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
            optionAdapter = CutOptionAdapter(activity!!, optionList)
            binding!!.rvOption.adapter = optionAdapter

            binding!!.rv.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        //单词过宽时按比例缩小字号
                        if (binding!!.rv.width > binding!!.layoutContent.width) {
                            // Scales the base size 38 by the fit ratio; for a 1200 px row in a 900
                            // px container the size becomes 38 × 0.75 = 28.5.
                            val size = 38 * (binding!!.layoutContent.width * 1.0f / (binding!!.rv.width))
                            cutAdapter.setTextSize(size)
                        }
                        binding!!.rv.setVisible()
                        // Removing the listener makes the scaling run only once, on the first
                        // layout pass.
                        binding!!.rv.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
        }
    }
    private fun initView() {
        val layoutParams = binding!!.dragLayout.layoutParams
        layoutParams.height = activity!!.getWindowManager().getDefaultDisplay().height + ScreenUtils.dpToPx(
            activity,
            100.0f
        )
        // The drag layout is given both lists and reports touches back to this fragment's onDown,
        // onMove and onUp.
        binding!!.dragLayout.setViews(binding!!.rvOption, binding!!.rv)
        binding!!.dragLayout.setDragListener(this)
        binding!!.ivSpeaker.setOnClickListener {
            playWordAudio()
        }
        binding!!.ivCut.setOnClickListener {
            cutAdapter.startCutMode()
        }
        binding!!.ivReset.setOnClickListener {
            resetState()
        }
        binding!!.ivConfirm.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val result = StringBuilder()

                // Rebuilds the answer from the cells: a filled gap adds "|", an empty gap adds
                // nothing, a type "3" cell adds a space, and any other cell adds its text.
                for (item in cutAdapter.data) {
                    (item as CutItem).run {
                        when (getType()) {
                            "2" -> {
                                if (isDone()) {
                                    result.append("|")
                                }
                            }
                            "3" -> {
                                result.append(" ")
                            }
                            else -> {
                                result.append(getText())
                            }
                        }
                    }
                }
                // The answer counts as right when it appears anywhere in the divider string; for
                // cells "ba", a filled gap and "by", the answer is "ba|by".
                val newCurrentWordDevide =
                    wordDivider.contains(result.toString())
                // Only the first confirm is recorded, so a learner who retries after a wrong
                // answer keeps the wrong result ("2").
                if (!isAnswered) {
                    isAnswered = true
                    (activity as LexiconType3Activity?)?.run {
                        val learnResult = LearnReusltBean()
                        learnResult.setWord_id(wordLearnBean?.getWordId())
                        learnResult.setIs_review(wordLearnBean?.getWordType())
                        learnResult.setLexicon_status(if (newCurrentWordDevide) "1" else "2")
                        recordResult(learnResult, true)
                    }
                }
                if (newCurrentWordDevide) {
                    // A correct answer hides reset and confirm, so the cuts can't be changed
                    // before the next question is scheduled.
                    binding!!.ivReset.setGone()
                    binding!!.ivConfirm.setGone()
                    binding!!.ivExcellent.setVisible()
                    activity?.playExcellentSound()
                    activity?.run {
                        //学下一个词
                        scheduleNextQuestion()
                    }
                } else {
                    activity?.playTryAgainSound()
                    // A wrong answer clears every cut and option state, so the learner starts
                    // over.
                    resetState()
                }
            }

        })

    }

    private fun playWordAudio() {
        wordLearnBean?.let {
            // Words without audio are skipped, so playAudio is never called with an empty value.
            if (it.getWordAudio().isNotNullOrEmpty()) {
                activity?.playAudio(it.getWordAudio())
            }
        }
    }

    private fun setSpeakerAnimating(isAnimating: Boolean) {
        // The null check on binding makes this a no-op once the view is destroyed.
        binding?.run {
            if (isAnimating) {
                ivSpeaker.setImageResource(R.drawable.anim_a06845_speaker)
                val anim: AnimationDrawable = ivSpeaker.drawable as AnimationDrawable
                anim.start()
            } else {
                ivSpeaker.setImageResource(R.drawable.icon_a06845_speaker3)
            }
        }
    }

    private fun addCutImage(px: Int, py: Int) {
        // Creates the floating scissors at 28 × 147 dp, stretched with FIT_XY, with its top 58 dp
        // above the touch and its left edge 22 dp left of it; onMove later repositions it with
        // setPosition.
        dragImageView = DragImageView(getContext())
        //会缩放图片
        dragImageView!!.scaleType = ImageView.ScaleType.FIT_XY
        dragImageView!!.setImageResource(R.drawable.icon_cut_true)
        binding!!.dragLayout.addView(
            dragImageView, ScreenUtils.dpToPx(
                activity,
                28.0f
            ), ScreenUtils.dpToPx(activity, 147.0f)
        )
        //拖动剪刀手的图片的大小
        val layoutParams = dragImageView!!.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin =
            py - ScreenUtils.dpToPx(
                activity,
                116.0f
            ) / 2
        layoutParams.marginStart =
            px - ScreenUtils.dpToPx(
                activity,
                22.0f
            )
    }
    private fun resetState() {
        // Clears the drag flag and both adapters' states; it runs from the reset button and after
        // a wrong confirm.
        isDragging = false
        position = 0
        cutAdapter.resetAll()
        optionAdapter.clearOptionStates()
    }

    /**
     * 播放器播放状态变化时，都会回调该方法。
     *
     * @param status 播放状态：ShortAudioPlayStatus.
     */
    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        // Only the Started status animates the speaker; any other status, or null, shows the
        // static icon.
        setSpeakerAnimating(status == ShortAudioPlayStatus.Started)
    }
}
