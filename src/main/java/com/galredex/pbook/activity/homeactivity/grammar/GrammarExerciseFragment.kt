/*
 * Renders one grammar question taken from the serialized GrammarExercise passed under the "data"
 * argument: the question text, an optional requirement line, the explanation and a RecyclerView of
 * answers built by GrammarAnswerAdapter. Each answer the adapter reports is forwarded with the
 * question id to the host GrammarExerciseActivity through recordAnswer, so the fragment displays
 * and relays while the activity keeps the answers.
 */
package com.galredex.pbook.activity.homeactivity.grammar

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.activity.homeactivity.grammar.adapter.GrammarAnswerAdapter
import com.galredex.pbook.bean.activity.grammar.GrammarExercise
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentGrammarExerciseBinding
import app.util2.ScreenUtils
import app.util2.isNotNullOrEmpty
import app.util2.setBold
import app.util2.setGone
import app.util2.setRoundedBackground
import app.util2.setStrokedBackground
import app.util2.setVisible

class GrammarExerciseFragment : BaseFragment() {

    private var _binding: FragmentGrammarExerciseBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private var _activity: GrammarExerciseActivity? = null
    private val exerciseActivity get() = _activity!!

    private var exercise: GrammarExercise? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGrammarExerciseBinding.inflate(inflater, container, false)
        // The cast throws if another activity hosts the fragment, since recordAnswer is needed
        // later.
        _activity = activity as GrammarExerciseActivity
        init()
        return binding.root
    }

    fun init() {
        binding.grammarPoints.setRoundedBackground(
            color = Color.parseColor("#FEC704"),
            radius = ScreenUtils.dpToPx(context, 28f)
        )
        binding.tvGrammarPoints.setStrokedBackground(
            color = Color.parseColor("#33FEC704"),
            radius = ScreenUtils.dpToPx(context, 5f),
            strokeColor = Color.parseColor("#FEC704"),
            strokeWidth = ScreenUtils.dpToPx(context, 1f)
        )

        // Backgrounds are styled first, so the layout is still decorated when the argument is
        // missing and the method returns early.
        exercise = arguments?.getSerializable("data") as GrammarExercise?
        if (exercise == null) {
            return
        }

        binding.tvTitle.setBold()
        if (exercise!!.questionDemand.isNotNullOrEmpty()) {
            binding.tvTitle2.setVisible()
            binding.tvTitle2.text = exercise!!.questionDemand
        } else {
            binding.tvTitle2.setGone()
        }
        binding.tvTitle.text = exercise!!.questionText
        binding.tvGrammarPoints.text = exercise!!.questionDesc

        binding.recyclerView.layoutManager = LinearLayoutManager(exerciseActivity)
        val adapter = GrammarAnswerAdapter(
            exerciseActivity,
            exercise!!.answerList!!,
            exercise!!.questionType == "1"
        )
        binding.recyclerView.adapter = adapter
        // The lambda reads exercise when an answer is picked and records the adapter's value under
        // this question's id.
        adapter.setOnAnswerSelectedListener {
            exerciseActivity.recordAnswer(exercise!!.questionId, it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // stays alive.
        _binding = null
    }
}
