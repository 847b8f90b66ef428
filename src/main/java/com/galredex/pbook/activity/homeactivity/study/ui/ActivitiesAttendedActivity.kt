/*
 * Shows the user's activities in a selectable list and builds a learning weekly report from the
 * chosen ones. On start, the view model loads the activities, and its LiveData results are routed
 * to the show and navigate methods below. Confirm joins the selected items with commas, requests
 * the weekly report and shows the loading overlay. A non-null result opens LearningWeeklyActivity
 * and closes this screen. A null result or a load failure hides the overlay so the user can try
 * again.
 */
package com.galredex.pbook.activity.homeactivity.study.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import image.ImageLoader2
import app.util2.SingleClickListener
import app.util2.setBold
import app.util2.setGone
import app.util2.setVisible
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.study.adapter.ActivitiesAttendedAdapter
import com.galredex.pbook.activity.homeactivity.study.viewmodel.ActivitiesAttendedViewModel
import com.galredex.pbook.bean.home.studyplan.GetActivitiesResultBean
import com.galredex.pbook.bean.home.studyplan.GetCustomerWeeklyResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityActivitiesAttendedBinding

//已参与活动
class ActivitiesAttendedActivity :BaseActivity ()  {

    lateinit var binding: ActivityActivitiesAttendedBinding

    val viewModelLazy = lazy {
        getActivityScopeViewModel(ActivitiesAttendedViewModel::class.java)
    }
    val viewModel get() = viewModelLazy.value

    val adapterLazy = lazy {
        ActivitiesAttendedAdapter(this)
    }
    val adapter get() = adapterLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActivitiesAttendedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        initView()
        observeViewModel()
    }

    fun observeViewModel() {
        // The request starts before the observers are attached; the results arrive through the
        // four LiveData observed below, not through a return value.
        viewModel.getData()

        viewModel.getActivitiesResult().observe(this){
            showActivities(it)
        }
        viewModel.resultMessage.observe(this){
            showResultMessage(it)
        }
        viewModel.getCustomerWeeklyResult().observe(this){
            navigateToWeekly(it)
        }
        viewModel.message.observe(this){
            showLoadFailure(it)
        }
    }

    fun initView() {
        binding.tvTitle.setBold()
        binding.tvConfirm.setBold()
        binding.textView21.setBold()

        // Setting even a null listener makes the overlay clickable, so while it is visible it
        // takes taps that would otherwise reach the views underneath it.
        binding.loading.setOnClickListener(null)

        binding.ivBack.setOnClickListener{onBackClick(it)}

        binding.tvConfirm.setOnClickListener(object :SingleClickListener(){
            override fun onSingleClick() {
                // An empty selection stops here, so no request is made and the overlay stays
                // hidden.
                if (adapter.getSelectedItems().size==0){
                    showToast("请先选择活动")
                    return
                }
                // Joins the selected items with commas and no trailing comma. For example, a
                // selection of a, b and c becomes "a,b,c", and a single item a stays "a".
                val  kuohao = StringBuffer()
                for ( i  in 0 until adapter.getSelectedItems().size){
                    if (i==adapter.getSelectedItems().size-1){
                        kuohao.append(adapter.getSelectedItems()[i])
                    }else{
                        kuohao.append(adapter.getSelectedItems()[i])
                        kuohao.append(",")
                    }
                }
                viewModel.loadCustomerWeekly(kuohao.toString())

                // The overlay stays up until navigateToWeekly fails, showLoadFailure runs, or this
                // screen finishes after a successful navigation.
                ImageLoader2.loadResource(this@ActivitiesAttendedActivity,R.drawable.loading,binding.ivLoading)
                binding.loading.setVisible()
            }
        })


        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter =adapter
    }


    fun onBackClick(view: View) {
        finish()
    }

    fun showActivities(data:GetActivitiesResultBean){
        // activity_content is one comma-separated string and becomes one row per entry: "x,y"
        // gives the rows x and y. If rlt_data or activity_content is null, the adapter gets null
        // instead of a list.
        val  list= data.rlt_data?.activity_content?.split(",")

        if (list!=null){
            adapter.setNewData(list)
        }else{
            adapter.setNewData(null)
        }
    }

    fun showResultMessage(msg:String){
        // An empty server message falls back to the generic network error text.
        if (TextUtils.isEmpty(msg)){
            showToast(getString(R.string.net_error))
        }else{
            showToast(msg)
        }
    }

    fun navigateToWeekly(data:GetCustomerWeeklyResultBean){
        // On success the report goes to the next screen under the "weeklyInfo" key. finish()
        // removes this screen, so Back from the report does not come back here.
        if (data.rlt_data!=null){
            val intent =Intent(this,LearningWeeklyActivity::class.java)
            intent.putExtra("weeklyInfo",data.rlt_data)
            startActivity(intent)
            finish()
        }else{
            showToast("生成周报失败")
            binding.loading.setGone()
        }
    }


    fun showLoadFailure(msg:String){
        if (TextUtils.isEmpty(msg)){
            showToast(getString(R.string.net_error))
        }else{
            showToast(msg)
        }
        // The overlay is hidden whatever the message is, so a failed request never leaves the
        // screen blocked.
        binding.loading.setGone()
    }
}
