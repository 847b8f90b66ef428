/*
 * Loads the user's career entries from LearnCareerViewModel and lists them under an 80dp blank
 * header. A successful load fills the adapter with the returned data. A failed load clears the
 * list and shows a toast. In both cases the shared empty view is attached after the data is set,
 * so it appears when the list ends up with no rows.
 */
package com.galredex.pbook.activity.homeactivity.study.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.util2.ScreenUtils
import app.util2.setBold
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.study.adapter.LearnCareerAdapter
import com.galredex.pbook.activity.homeactivity.study.viewmodel.LearnCareerViewModel
import com.galredex.pbook.bean.home.studyplan.GetCareerResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityLearnCareerBinding
import com.galredex.pbook.databinding.LayoutEmptyViewBinding

//我的事业
class LearnCareerActivity : BaseActivity() {
    lateinit var binding: ActivityLearnCareerBinding

    val viewModelLazy = lazy {
        getActivityScopeViewModel(LearnCareerViewModel::class.java)
    }
    val viewModel get() = viewModelLazy.value

    val adapterLazy = lazy {
        LearnCareerAdapter(this)
    }
    val adapter get() = adapterLazy.value
    /**
     * Inflated on first use and then reused by both showCareers and showLoadFailure.
     */
    val emptyViewBindingLazy = lazy {
        LayoutEmptyViewBinding.inflate(layoutInflater)
    }
    val emptyViewBinding get() = emptyViewBindingLazy.value


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearnCareerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        titleBarMarginTopAndDarkFont(binding.header)
        initView()
        initData()
    }

    fun initData() {
        viewModel.getData()
        viewModel.getCareerResult().observe(this){
            showCareers(it)
        }
        viewModel.message.observe(this){
            showLoadFailure(it)
        }
    }

    fun initView() {
        binding.tvTitle.setBold()

        binding.backImage.setOnClickListener{onBackClick(it)}

        //增加头部垫高
        val headerView = View(this)
        // A newly created View has no layout params until it is added to a parent, so the height
        // can only be read and changed after addHeaderView has placed it.
        adapter.addHeaderView(headerView)
        val head_img_layoutParams = headerView.layoutParams
        // The blank header pushes the first row 80dp down the list.
        head_img_layoutParams.height = ScreenUtils.dpToPx(this, 80f)
        headerView.layoutParams = head_img_layoutParams

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter =adapter
    }


    fun onBackClick(view: View) {
        finish()
    }

    fun showCareers(data:GetCareerResultBean){
        adapter.setNewData(data.rlt_data)
        // The empty view is set after the data, so a null or empty rlt_data shows the placeholder
        // instead of a blank list.
        adapter.setEmptyView(emptyViewBinding.root)
    }

    fun showLoadFailure(msg:String){
        // Clears any earlier rows so that only the empty view is left after a failed load.
        adapter.setNewData(null)

        if (TextUtils.isEmpty(msg)){
            showToast(getString(R.string.net_error))
        }else{
            showToast(msg)
        }
        adapter.setEmptyView(emptyViewBinding.root)
    }

}
