/*
 * Opening screen of the drama game. It reads the Stepinfo from the launching intent, requests a
 * training certificate and asks the presenter for that step's models. The title, greeting and
 * DramaInfo are filled in from the StepModelView callback, so DramaInfo stays empty until
 * showStepModels has run. The free button forwards DramaInfo and Stepinfo to
 * RoleSelectionActivity. The screen closes itself when the "dramaEnd" string event arrives from
 * the result screen.
 */
package com.galredex.pbook.activity.courseactivity.dramagame.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.dramagame.bean.DramaInfo
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityDramaGameBinding
import app.course.steps.StepModelGrouper
import app.stepcomplete.StepHost
import app.stepcomplete.TrainingCertificateFlow
import app.stepmodel.StepModelPresenter
import app.stepmodel.StepModelView
import app.user.GxtCacheHelper
import dramasource.SourceInfoBuilder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DramaGameActivity : MvpBaseActivity<StepModelPresenter, StepModelView>(), StepModelView,
    View.OnClickListener, StepHost {
    private lateinit var binding: ActivityDramaGameBinding
    private lateinit var dramaInfo: DramaInfo

    /**
     * Stays null when the intent has no "stepinfo" extra; in that case neither the certificate
     * request nor the model load is made.
     */
    private var stepInfo: Stepinfo? = null
    private lateinit var userName: String

    //步骤信息
    override fun currentStepInfo(): Stepinfo? = this.stepInfo

    /**
     * Group "0" holds the header: its first item's model_text becomes the drama title, and its
     * remaining items become the step models. For example, a group "0" of four entries gives the
     * title from entry 0 and three stepModels. A map with no group "0" gives a null title and an
     * empty list.
     */
    override fun showStepModels(list: MutableList<Stepmodelinfo>?) {
        if (null != list) {
            val listMap = StepModelGrouper.groupByModelGroup(list)
            val modelText0 = listMap["0"]?.get(0)?.model_text
            binding.tvTitle.setText(modelText0)
            binding.tvDesc.setText("Hi, 亲爱的${userName}\n你即将参与《${modelText0}》，请选择一个角色开始表演。")

            val listTemp = listMap["0"]?.subList(1, listMap["0"]!!.size)
            // subList is only a view of the grouped list, so its items are copied into a fresh
            // ArrayList that matches the declared ArrayList type.
            val listTemp2 = java.util.ArrayList<Stepmodelinfo>()
            listTemp?.forEach {
                listTemp2.add(it)
            }

            dramaInfo.modelText = modelText0
            dramaInfo.stepModels = listTemp2
            // Source infos are built from every group, not only group "0".
            dramaInfo.sourceInfos = SourceInfoBuilder.buildSourceInfos(listMap)
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    override fun showError(msg: String?) {
        // Both null and empty messages fall back to the generic network error text.
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    override fun createPresenter(): StepModelPresenter {
        return StepModelPresenter()
    }

    fun init() {
        dramaInfo = DramaInfo()

        var intent = intent
        if (intent != null) {
            stepInfo = intent.getSerializableExtra("stepinfo") as? Stepinfo
        }
        userName =
            if (!GxtCacheHelper.getLoginInfo()?.customer_name.isNullOrEmpty()) GxtCacheHelper.getLoginInfo()?.customer_name!! else ""

        stepInfo?.let {
            TrainingCertificateFlow(this, it).requestCertificate()
            presenter.loadStepModel(it.step_id, it.step_type)
        }
        binding.ivBack.setOnClickListener(this)
        binding.tvFree.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_free -> {
                startActivity(Intent(this, RoleSelectionActivity::class.java).apply {
                    putExtra("data", dramaInfo)
                    putExtra("stepinfo", stepInfo)
                })
            }
        }
    }

    override fun onGetContext(): Activity {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDramaGameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        registerEvent(this)
        statusBarView(binding.statusBar)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: String) {
        if ("dramaEnd".equals(event)) {
            finish()
        }
    }

}
