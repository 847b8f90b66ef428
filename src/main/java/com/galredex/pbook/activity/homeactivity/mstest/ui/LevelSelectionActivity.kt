/*
 * Lists the competition levels for one competition group in a two-column grid and passes the
 * chosen id on to ProvinceSelectionActivity. The caller sends the extras id, order_id,
 * competition_group and noCanModify. competition_group drives the view-model request, and the
 * results fill the adapter. The next button reads the id back from the adapter when it is clicked.
 * The activity also closes itself when the "MsEnrollSuccess" string arrives on the event bus.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.util2.SingleClickListener
import com.galredex.pbook.R
import com.galredex.pbook.activity.dictionary.adapter.GridItemDecoration
import com.galredex.pbook.activity.homeactivity.mstest.adapter.LevelSelectionAdapter
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MsContestHomeViewModel
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityLevelSelectionBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LevelSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivityLevelSelectionBinding
    /**
     * Activity-scoped, and created on first access, which is the getCompetitionList call in
     * initData.
     */
    private val viewModel: MsContestHomeViewModel by lazy {
        getActivityScopeViewModel(MsContestHomeViewModel::class.java)
    }
    private val adapter: LevelSelectionAdapter by lazy { LevelSelectionAdapter(this) }

    private fun initData() {
        val id = intent.getStringExtra("id")
        val order_id = intent.getStringExtra("order_id")
        val competition_group = intent.getStringExtra("competition_group")
        val noCanModify = intent.getBooleanExtra("noCanModify", false)

        viewModel.getCompetitionList(competition_group)
        // Each emitted response resets adapter.id to the intent's id before replacing the list, so
        // a refresh overwrites whatever id the adapter held.
        viewModel.resultList.observe(this) { resp ->
            adapter.id = id
            adapter.setNewData(resp.rlt_data)
        }

        binding.backImage.setOnClickListener { finish() }

        binding.nextButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@LevelSelectionActivity, ProvinceSelectionActivity::class.java)
                intent.putExtra("id", adapter.id)
                intent.putExtra("noCanModify", noCanModify)
                // order_id is forwarded only when it is non-null and non-empty. noCanModify is
                // always forwarded and defaults to false.
                if (order_id.isNullOrEmpty().not()) {
                    intent.putExtra("order_id", order_id)
                }
                startActivity(intent)
            }
        })
    }

    private fun initView() {
        val decoration = GridItemDecoration.Builder(this).setHorizontalSpacingRes(R.dimen.dp_10)
            .setVerticalSpacingRes(R.dimen.dp_17).setColorRes(R.color.transparent2).setIncludeEdge(true).build()
        binding.recyclerView.addItemDecoration(decoration)
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.layoutManager = gridLayoutManager
        adapter.openLoadAnimation(1)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.backImage)
        // Pairs with unregisterEvent in onDestroy; without this call the subscriber below never
        // receives events.
        registerEvent(this)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(data: Any) {
        // Any other event object is ignored.
        if (data is String && data == "MsEnrollSuccess") {
            finish()
        }
    }

    override fun isModifyTextTheme(): Boolean {
        return false
    }
}
