/*
 * Shows one test question whose title and answers come from a MsTestBean passed in the fragment
 * arguments under "data". onCreateView inflates the binding and then runs init, which sizes the
 * title, picks a row or column list from answerType and wires the MsTestAnswerAdapter callbacks.
 * Typed or selected answers go to msTestActivity.saveAnswer keyed by questionId, and audio clicks
 * go to playAudio. The click callback, onPause and onPlayStatusChange share curPlayPosition, so
 * the adapter's play state is reset only after audio was started here.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsTestAnswerAdapter
import com.galredex.pbook.activity.homeactivity.mstest.bean.MsTestBean
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus
import com.galredex.pbook.databinding.FragmentMsTestType2Binding
import app.user.DensityUtil
import app.util2.DeviceUtils

class MsTestType2Fragment : MsTestBaseFragment() {

    private var _binding: FragmentMsTestType2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and reading it outside that window
     * throws.
     */
    private val binding get() = _binding!!

    private var data: MsTestBean? = null

    private lateinit var adapter: MsTestAnswerAdapter

    // -1 means no answer audio is currently playing
    private var curPlayPosition = -1

    private fun init() {

        // If the argument is missing, the let block is skipped, which leaves the title empty, the
        // list without an adapter and the lateinit adapter unset.
        data = arguments?.getSerializable("data") as MsTestBean?

        data?.let { item ->



            if (DeviceUtils.isTablet()) {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            } else {
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19F)
            }

            binding.tvTitle.text = item.questionText

            // An answerType of "2" lays the answers out in a row that is only as wide as its
            // content, and any other value stacks them in a full-width column.
            if (item.answerType == "2"){
                binding.rvContainer.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.rvContainer.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
                val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.HORIZONTAL)
                divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recycler_transparent_14dp_divider)!!)
                binding.rvContainer.addItemDecoration(divider)
            }else{
                binding.rvContainer.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                binding.rvContainer.layoutManager = LinearLayoutManager(context)
                val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
                divider.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.recycler_transparent_14dp_divider)!!)
                binding.rvContainer.addItemDecoration(divider)
            }

            // answerList must be non-null or this throws, and the 150dp value is converted to
            // pixels for the current screen.
            adapter = MsTestAnswerAdapter(requireContext(),item.answerType,item.answerList!!,item.answerMode,
                DensityUtil.dpToPx(msTestActivity,150F)
            )

            adapter.setOnCommitListener { text ->
                msTestActivity!!.saveAnswer(item.questionId,text)
            }

            adapter.setOnAudioItemClickListener(object : MsTestAnswerAdapter.OnAudioItemClickListener {
                override fun audioItemClick(url: String?, position: Int) {
                    // Any value other than -1 marks that playback started from this page, but the
                    // clicked position itself is not stored.
                    curPlayPosition = 0
                    playAudio(url)
                }

            })

            adapter.setOnItemSelectListener(object : MsTestAnswerAdapter.OnItemSelectListener {
                override fun onSelect(answerId: String) {
                    // In answerMode "1" a selection is saved as soon as it is made, and in other
                    // modes selecting saves nothing.
                    if (item.answerMode == "1") {
                        msTestActivity!!.saveAnswer(item.questionId, answerId)
                    }
                }
            })

            binding.rvContainer.adapter = adapter
        }


    }

    private fun resetItemPlayStatus() {
        // curPlayPosition leaves -1 only through the audio click callback, which exists only after
        // the adapter is assigned, so this check also keeps the lateinit adapter from being read
        // before init created it.
        if (curPlayPosition != -1) {
                adapter.resetAudioPlayStatus()
        }
    }

        override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        resetItemPlayStatus()
        // Clearing the flag here means later status events ignore audio that was stopped by
        // leaving the page.
        curPlayPosition = -1
    }

    override fun onPlayStatusChange(status: ShortAudioPlayStatus?) {
        // Normal completion and an error both count as the end, and any other status leaves the
        // item's play state unchanged.
        val isEnd = ShortAudioPlayStatus.PlaybackCompleted == status || ShortAudioPlayStatus.Error == status
        if (curPlayPosition != -1 && isEnd) {
            adapter.resetAudioPlayStatus()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = FragmentMsTestType2Binding.inflate(inflater, container, false)
        // init reads binding, so it must run after inflate.
        init()
        return binding.root
    }

}
