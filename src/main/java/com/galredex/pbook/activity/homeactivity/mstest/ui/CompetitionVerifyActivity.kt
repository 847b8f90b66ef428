/*
 * Screen that lists items loaded through CompetitionVerifyViewModel in a RecyclerView, with a
 * switch that controls whether answer explanations are shown. onCreate inflates the layout, then
 * initView sets up the switch, the list decoration and the adapter. initData then starts loading
 * and observes the results. A successful load replaces the adapter's data with rlt_data. Any
 * message clears the list, which shows the empty view, and toasts the message. The switch state is
 * persisted in PreferenceStore under "MensaIsShowAnswer" and mirrored in isShowAnswer.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.PreferenceStore
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.CompetitionVerifyAdapter
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.CompetitionVerifyViewModel
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMyCompetitionBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding

class CompetitionVerifyActivity : BaseActivity() {
    private lateinit var binding: ActivityMyCompetitionBinding
    private val viewModel: CompetitionVerifyViewModel by lazy {
        getActivityScopeViewModel(CompetitionVerifyViewModel::class.java)
    }
    private val adapter: CompetitionVerifyAdapter by lazy {
        CompetitionVerifyAdapter(this@CompetitionVerifyActivity)
    }
    /**
     * Kept equal to the switch and to the stored preference; the preference defaults to true when
     * nothing has been saved.
     */
    var isShowAnswer = true     //默认显示解析

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCompetitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.loadData()
        // LiveData replays its latest value to a new observer, so a result posted before this line
        // runs still reaches the adapter.
        viewModel.data.observe(this, {
            adapter.setNewData(it.rlt_data)
        })
        viewModel.message.observe(this, {
            // Clearing the data makes the adapter show its empty view instead of stale rows.
            adapter.setNewData(null)

            // A null or empty message falls back to the generic network-error string.
            if (TextUtils.isEmpty(it)) {
                showToast(getString(R.string.net_error))
            } else {
                showToast(it)
            }
        })

    }

    private fun initView() {
        binding.switchButton.setShadowEffect(true)
        binding.switchButton.setEnableEffect(true)
        // The preference is read and applied to the switch before its change listener is attached
        // below. Setting isChecked here therefore does not write the value back.
        isShowAnswer = PreferenceStore.getInstance().getBoolean("MensaIsShowAnswer",true)
        binding.switchButton.isChecked = isShowAnswer
        binding.tvMyCompetition.text = getString(R.string.competition_verify)

        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvMyCompetition.setOnClickListener {
            finish()
        }

        //列表空界面
        val emptyView = LayoutEmptyViewBinding.inflate(layoutInflater)
        //列表分割线
        val dividerDecoration = androidx.recyclerview.widget.DividerItemDecoration(this, androidx.recyclerview.widget.DividerItemDecoration.VERTICAL)
        // The divider drawable must exist or this throws; it gives transparent spacing between
        // rows.
        val recyclerTransparent = ContextCompat.getDrawable(this, R.drawable.recycler_transparent_14dp_divider)!!
        dividerDecoration.setDrawable(recyclerTransparent)
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.layoutManager = LinearLayoutManager(this@CompetitionVerifyActivity)
        adapter.openLoadAnimation(1);
        binding.recyclerView.adapter = adapter
        // The empty view appears whenever the adapter holds no items, including after an error
        // clears it.
        adapter.emptyView = emptyView.root
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            isShowAnswer = isChecked
            PreferenceStore.getInstance().putBoolean("MensaIsShowAnswer",isShowAnswer)
        }
    }


}
