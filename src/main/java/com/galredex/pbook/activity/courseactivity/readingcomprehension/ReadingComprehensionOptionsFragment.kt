/*
 * Shows one reading-comprehension question with its answer options and reports option taps to the
 * host ReadingComprehensionActivity. From a copy of the "dataList" argument it takes the first
 * step whose model_practice_group is "1" as the question and titles it with the "index" argument.
 * The remaining steps go to OptionAdapter together with the ids already chosen in "selectList".
 * Each tap is forwarded with the question's model_id, and an "isExpand" event shows or hides the
 * options list.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.galredex.pbook.activity.courseactivity.readingcomprehension.adapter.OptionAdapter
import com.galredex.pbook.bean.activity.readingcomprehension.RCResultBean
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.FragmentReadingComprehensionOptionsBinding

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.util2.setGone
import app.util2.setVisible

class ReadingComprehensionOptionsFragment : BaseFragment() {

    private var _binding: FragmentReadingComprehensionOptionsBinding? = null
    private val binding get() = _binding!!

    private var stepList: ArrayList<Stepmodelinfo>? = null
    private var currentModelId = ""
    /**
     * Filled from the answer_id of each earlier result and given to OptionAdapter as the
     * preselected ids.
     */
    private val selectedIds = ArrayList<String>()

    private var activity: ReadingComprehensionActivity? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentReadingComprehensionOptionsBinding.inflate(inflater)
        activity = getActivity() as ReadingComprehensionActivity
        // Paired with unregisterEvent in onDestroyView, so onRefreshEvent runs only while binding
        // is set.
        registerEvent(this)
        init()
        return binding.root
    }

    private fun init() {
        binding.tvTitle.typeface = activity?.quicksandMedium

        stepList = (arguments?.getSerializable("dataList") as ArrayList<Stepmodelinfo>?)?.let { ArrayList(it) }
        val selectList = arguments?.getSerializable("selectList") as ArrayList<RCResultBean>?
        if (!selectList.isNullOrEmpty()) {
            // Questions that already have answers show their options at once; otherwise visibility
            // is left to the layout and later isExpand events.
            binding.rv.setVisible()

            for (bean in selectList) {
                selectedIds.add(bean.answer_id)
            }
        }

        val index = arguments?.getInt("index")

        if (stepList != null) {

            // 移除题目描述
            val questionData = stepList?.firstOrNull { it.model_practice_group == "1" }

            // Empty when no step is in group "1", and in that case the adapter receives every
            // step.
            currentModelId = questionData?.model_id ?: ""

            binding.tvTitle.text = "$index. ${questionData?.model_text}"

            // Leaves only the options for the adapter. This mutates a copy of the arguments list;
            // removing null is a no-op.
            stepList!!.remove(questionData)

            // Practice type "4" lays the options out in two columns; any other type, or no
            // question, uses a vertical list.
            val layoutManager = if ("4" == questionData?.model_practice_type) {
                GridLayoutManager(activity, 2)
            } else {
                LinearLayoutManager(activity)
            }

            binding.rv.layoutManager = layoutManager

            val adapter = OptionAdapter(
                requireContext(),
                selectedIds,
                stepList!!,
                activity?.quicksandMedium
            )

            binding.rv.adapter = adapter

            adapter.setOnOptionClickListener {
                activity?.onAnswerSelected(currentModelId, it)
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEvent(this)
        _binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(type: String) {
        if ("isExpand" == type) {
            // Expects the host activity to still be set, and its isExpand flag decides whether the
            // list is visible.
            if (activity!!.isExpand) {
                binding.rv.setVisible()
            } else {
                binding.rv.setGone()
            }
        }
    }

}
