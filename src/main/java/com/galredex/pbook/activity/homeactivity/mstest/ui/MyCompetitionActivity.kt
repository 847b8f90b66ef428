/*
 * Shows the user's competitions in a list with a switch for whether answers are shown. onCreate
 * inflates the binding, then initView sets up the switch and list, then initData requests the list
 * and observes two LiveData values. Data replaces the adapter's items. A message clears the list
 * and shows a toast. The switch state is read from and saved to PreferenceStore under
 * "MensaIsShowAnswer", and defaults to true.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.mstest.adapter.MyCompetitionAdapter
import com.galredex.pbook.activity.homeactivity.mstest.viewmodel.MyCompetitionViewModel
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMyCompetitionBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding
import app.util2.PreferenceStore

class MyCompetitionActivity : BaseActivity() {
    private lateinit var binding: ActivityMyCompetitionBinding
    private val viewModel: MyCompetitionViewModel by lazy {
        getActivityScopeViewModel(
                MyCompetitionViewModel::class.java)
    }
    private val adapter: MyCompetitionAdapter by lazy {
        MyCompetitionAdapter(
                this)
    }
    /**
     * Starts from the stored preference in initView and then follows the switch, so it always
     * holds the last saved choice.
     */
    var isShowAnswer = true

    private fun initData() {
        // The request is sent before the observers are attached. If a value is already set by
        // then, the observers still get it, because LiveData hands its current value to any new
        // active observer.
        viewModel.getCompetitionList()
        viewModel.data.observe(this, {
            adapter.setNewData(it.rlt_data)
        })
        viewModel.message.observe(this, {
            // Setting null data makes the adapter show the empty view attached in initView. The
            // toast falls back to the generic network error when the message is empty.
            adapter.setNewData(null)
            if (TextUtils.isEmpty(it)) showToast(getString(R.string.net_error)) else showToast(it)
        })
    }

    private fun initView() {
        binding.switchButton.setShadowEffect(true)      //enable shadow effect
        binding.switchButton.setEnableEffect(true)      //enable the switch animation
        // The switch is set from the preference before its listener is attached at the end of
        // initView, so this first setChecked is not saved back again.
        isShowAnswer = PreferenceStore.instance.getBoolean("MensaIsShowAnswer", true)
        binding.switchButton.setChecked(isShowAnswer)
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvMyCompetition.setOnClickListener {
            finish()
        }
        val mEmptyView = LayoutEmptyViewBinding.inflate(layoutInflater)
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        itemDecoration.setDrawable(ContextCompat.getDrawable(this,
                R.drawable.recycler_transparent_14dp_divider)!!)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter.openLoadAnimation(1)
        binding.recyclerView.setAdapter(adapter)
        adapter.setEmptyView(mEmptyView.root)
        //SwitchButton被点击后状态值的改变时的回调函数
        binding.switchButton.setOnCheckedChangeListener { view, isChecked ->
            isShowAnswer = isChecked
            // Each toggle is saved right away, so the next time this screen opens it shows the
            // same state.
            PreferenceStore.instance.putBoolean("MensaIsShowAnswer", isShowAnswer)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCompetitionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        // initView must run before initData, so the layout manager, adapter and empty view are in
        // place before any result arrives.
        initView()
        initData()
    }
}
