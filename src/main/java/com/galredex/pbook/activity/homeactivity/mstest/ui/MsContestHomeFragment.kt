/*
 * Builds a contest list with a header card. The list reloads on every resume, and the header
 * summary reloads only for a logged-in user. LiveData from MsContestHomeViewModel drives the
 * screen: resultList replaces the adapter's data, myCompetition fills the header's name and detail
 * line, and message becomes a toast. Observers are bound to viewLifecycleOwner and the binding is
 * dropped in onDestroyView, so no update reaches views after they are gone.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.SingleClickListener
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MsContestHomeAdapter
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MsContestHomeViewModel
import com.galredex.pbook.common.base.BaseFragment
import com.galredex.pbook.databinding.ActivityMsContestHomeBinding
import com.galredex.pbook.databinding.LayoutMsContestHomeHeaderBinding
import login.isLoggedIn

/**
 * 比赛 tab of the home screen: the contest list (competition/getcompetitionlist.json) under a
 * header with the user's own contest summary (competition/getmycompetitionindex.json). Tapping
 * a contest opens its enrolment, the header opens the user's contest results.
 */
class MsContestHomeFragment : BaseFragment() {

    private var _binding: ActivityMsContestHomeBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Reading binding outside that window
     * throws a NullPointerException.
     */
    private val binding get() = _binding!!

    private lateinit var headerBinding: LayoutMsContestHomeHeaderBinding

    /**
     * Looked up lazily on first access, which happens in initData during onCreateView.
     */
    private val viewModel: MsContestHomeViewModel by lazy { getFragmentScopeViewModel(MsContestHomeViewModel::class.java) }

    private lateinit var adapter: MsContestHomeAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        _binding = ActivityMsContestHomeBinding.inflate(inflater, container, false)
        // initView must run before initData, because the observers write into adapter and
        // headerBinding, both lateinit and set only in initView.
        initView()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the list is fetched again whenever the
        // fragment comes back, for example after MsEnrollActivity closes.
        viewModel.getCompetitionList("")
        // A logged-out user gets no summary request, so the header keeps whatever text it already
        // had.
        if (requireContext().isLoggedIn()) {
            viewModel.getMyCompetition()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference releases the view hierarchy, while the fragment object itself may
        // live longer than its views.
        _binding = null
    }

    private fun initView() {
        adapter = MsContestHomeAdapter(this)
        // Inflated with the RecyclerView as parent but not attached, so it gets the list's layout
        // params and is then added by the adapter as its header.
        headerBinding = LayoutMsContestHomeHeaderBinding.inflate(layoutInflater, binding.rv, false)
        adapter.addHeaderView(headerBinding.root)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter

        // The listener receives the contest id, not a row position, and forwards it as the "id"
        // extra.
        adapter.setOnItemClickListener { competitionId ->
            val intent = Intent(context, MsEnrollActivity::class.java)
            intent.putExtra("id", competitionId)
            startActivity(intent)
        }
        // Taps are ignored unless the user is logged in, matching onResume, which loads the
        // summary only in that case.
        headerBinding.root.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                if (requireContext().isLoggedIn()) {
                    startActivity(Intent(context, MyMensaDetailActivity::class.java))
                }
            }
        })
    }

    private fun initData() {
        viewModel.resultList.observe(viewLifecycleOwner) {
            // A null rlt_data clears the list instead of keeping stale rows.
            adapter.setNewData(it.rlt_data ?: emptyList())
        }
        viewModel.myCompetition.observe(viewLifecycleOwner) {
            // A null reply or a null rlt_data leaves the header as it was.
            val info = it?.rlt_data ?: return@observe
            headerBinding.textView.text = info.customer_name
            // Null and empty parts are dropped before joining. Area "A", level null and points ""
            // give just "A" with no separator, while all three present give "A · B · C".
            headerBinding.tvDescription.text = listOfNotNull(info.competition_area, info.competition_level, info.exam_points)
                .filter { text -> text.isNotEmpty() }.joinToString(" · ")
        }
        viewModel.message.observe(viewLifecycleOwner) {
            // Null or empty messages are skipped, so an empty message value never produces a blank
            // toast.
            if (!it.isNullOrEmpty()) showToast(it)
        }
    }
}
