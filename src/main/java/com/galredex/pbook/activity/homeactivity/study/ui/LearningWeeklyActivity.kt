/*
 * Builds a shareable weekly study report screen from a WeeklyInfo passed in the intent, then
 * captures it as an image and uploads it. onCreate inflates the binding and calls init, which
 * binds the data and schedules a delayed MSG_LAYOUT_COMPLETE on UiHandler. That message renders
 * clBase into the screenshot bitmap, writes it to the upload cache and hands the file to the view
 * model. When the upload result LiveData emits, MSG_UPLOAD switches the header to its final state
 * and shows the share and save buttons, which both reuse the same screenshot bitmap.
 */
package com.galredex.pbook.activity.homeactivity.study.ui

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewTreeObserver
import bitmap.BitmapUtils2
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.study.adapter.LearningContentAdapter
import com.galredex.pbook.activity.homeactivity.study.viewmodel.LearningWeeklyViewModel
import com.galredex.pbook.bean.home.studyplan.StudyInfoBean
import com.galredex.pbook.bean.home.studyplan.WeeklyInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityLearningWeeklyBinding
import com.galredex.pbook.widget.PieChartView
import app.user.AppPaths
import image.ImageLoader2
import java.io.File
import java.util.Comparator
import app.permission.PermissionUtils
import learning.adapter.LearningTagAdapter
import app.util2.FormatUtils
import app.util2.PermissionChecker
import app.util2.SingleClickListener
import app.util2.saveToFile
import app.util2.setBold
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setVisible
import app.util2.showBitmapShareDialog

class LearningWeeklyActivity : BaseActivity() {

    companion object {
        // 截图并上传周报
        private const val MSG_LAYOUT_COMPLETE = 100

        // 上传完成后刷新界面
        private const val MSG_UPLOAD = 101
    }

    /**
     * Created on first access, so the view model, handler and adapter below are only built once
     * the activity is running and are reached through the plain getters that follow.
     */
    private val viewModelLazy = lazy { getActivityScopeViewModel(LearningWeeklyViewModel::class.java) }

    private val handlerLazy = lazy { UiHandler() }

    private val adapterLazy = lazy { LearningContentAdapter(this) }

    private val weeklyViewModel get() = viewModelLazy.value

    private val uiHandler get() = handlerLazy.value

    private val contentAdapter get() = adapterLazy.value

    private lateinit var binding: ActivityLearningWeeklyBinding

    /**
     * Holds the captured report image. It stays null until MSG_LAYOUT_COMPLETE runs, and share and
     * save both read it.
     */
    private var screenshot: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLearningWeeklyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        statusBarView(binding.view)

        init()

        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops any pending capture or upload message so the handler never touches the binding or
        // the bitmap after the activity is gone.
        uiHandler.removeCallbacksAndMessages(null)

        screenshot?.let {
            it.recycle()
            screenshot = null
        }
    }

    private fun init() {
        setupRotatedViews()

        binding.tvTitle.text = "正在生成周报"
        binding.loadingView.setText("正在生成...")

        binding.clBase.setVisible()
        binding.tvTip.setBold()
        binding.tvTitle.setBold()
        binding.textView20.setBold()
        binding.tvLearningContent.setBold()

        binding.rv.adapter = contentAdapter

        // 获取前一页面传递过来的周报信息实体
        @Suppress("DEPRECATION")
        val weeklyInfo = intent.getSerializableExtra("weeklyInfo") as WeeklyInfo?

        weeklyInfo?.let { bindWeeklyInfo(it) }

        // Every emission of the upload result, whatever its value, posts MSG_UPLOAD, so the final
        // header state appears once the view model reports back.
        weeklyViewModel.getUploadResult().observe(this) { uiHandler.sendEmptyMessage(MSG_UPLOAD) }
    }

    /**
     * If the intent carries no weeklyInfo, this never runs, so no screenshot is captured or
     * uploaded.
     */
    private fun bindWeeklyInfo(weeklyInfo: WeeklyInfo) {
        // 倒序排序，转动圆盘和图例顺序一致
        if (weeklyInfo.study_info_bean.size > 1)
            // Sorts in place by descending percent so the pie slices and the adapter rows come out
            // in the same order. For example, "30%" and "45%" sort as 45 then 30.
            weeklyInfo.study_info_bean.sortWith(PercentDescComparator())

        // Must follow the sort, because slices are added in list order.
        addPieSlices(weeklyInfo.study_info_bean)

        contentAdapter.setData(weeklyInfo.study_info_bean)

        // 加载头像
        weeklyInfo.customer_photo.let {
            ImageLoader2.load(this, it, R.drawable.empty_avatar_new, binding.ivPhoto)
        }

        // 用户名
        binding.tvUserName.text = weeklyInfo.customer_name

        // 日期
        binding.tvDate.text = "${FormatUtils.formatDateDot(weeklyInfo.begin_date)}-${FormatUtils.formatDateDot(weeklyInfo.end_date)}"

        // 打卡图标
        weeklyInfo.study_day?.let {
            // Each comma-separated token must equal one of the seven day codes exactly. For
            // example, "MON,WED" highlights vMon and vWed, and any other token is ignored.
            it.split(",").forEach { day ->
                when (day) {
                    "MON" -> binding.vMon.setBackgroundResource(R.drawable.icon_day_selected)
                    "TUE" -> binding.vTue.setBackgroundResource(R.drawable.icon_day_selected)
                    "WED" -> binding.vWed.setBackgroundResource(R.drawable.icon_day_selected)
                    "THU" -> binding.vThu.setBackgroundResource(R.drawable.icon_day_selected)
                    "FRI" -> binding.vFri.setBackgroundResource(R.drawable.icon_day_selected)
                    "SAT" -> binding.vSat.setBackgroundResource(R.drawable.icon_day_selected)
                    "SUN" -> binding.vSun.setBackgroundResource(R.drawable.icon_day_selected)
                }
            }
        }

        binding.tvNumber.text = weeklyInfo.finish_num

        binding.tvCompletionRate.text = weeklyInfo.finish_percent

        // For winner_times "12", the text is "12次". Characters 0 to 2 get a 21dp size and the unit
        // at index 2 gets 15dp, so the spans assume the unit is exactly one character.
        val times = SpannableStringBuilder("${weeklyInfo.winner_times}次").apply {
            // 修改打卡次数字体
            setSpan(AbsoluteSizeSpan(21, true), 0, weeklyInfo.winner_times.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // 修改打卡次数单位字体
            setSpan(AbsoluteSizeSpan(15, true), weeklyInfo.winner_times.length, weeklyInfo.winner_times.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }

        binding.tvNumberOfTimes.text = times

        if (weeklyInfo.activity_content.isNullOrEmpty())
            binding.clAddActivities.setGone()
        else {
            binding.clAddActivities.setVisible()
            val tagList = weeklyInfo.activity_content?.split(",")
            // The !! relies on the isNullOrEmpty check above. For example, "a,b" becomes two tags.
            // After this branch, the capture is queued one second out so the bound layout is
            // measured and drawn before it is rendered to a bitmap.
            binding.flowLayout.adapter = LearningTagAdapter(this, tagList!!.toMutableList())
        }

        // 延时截取
        uiHandler.sendEmptyMessageDelayed(MSG_LAYOUT_COMPLETE, 1000)
    }

    private fun setupClickListeners() {
        binding.ivBack.setOnClickListener { finish() }

        // 分享长截图
        binding.tvShare.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                shareScreenshot()
            }
        })

        // 保存长截图到相册
        binding.ivSave.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                // 检查存储空间的读写权限
                if (PermissionChecker.hasStoragePermission()) {
                    // If permission is missing, the request path below saves only once the grant
                    // arrives.
                    saveScreenshot()
                } else {
                    reqStoragePermission()
                }
            }
        })
    }

    private fun reqStoragePermission() {
        PermissionUtils.requestPermissionsFromActivity(
            this, PermissionCallback(this),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Holds the activity so a granted request can run the same save as the direct click path.
     */
    private class PermissionCallback(private val activity: LearningWeeklyActivity) : callback.PermissionCallback {
        override fun onGranted(permissions: List<String>) {
            activity.saveScreenshot()
        }

        /**
         * A denial leaves the screen unchanged.
         */
        override fun onDenied(permissions: List<String>) {
        }
    }

    private fun addPieSlices(studyInfoBeans: ArrayList<StudyInfoBean>) {
        // Percent text such as "25%" becomes 25 after removing the sign. The color gets a "#"
        // prefix, so "FF8800" becomes "#FF8800". Color.parseColor throws on a string it cannot
        // parse.
        studyInfoBeans.forEach { binding.pieChart.addSlice(PieChartView.PieSlice(FormatUtils.parseNonNegativeInt(it.percent.replace("%", "")), Color.parseColor("#${it.color}"))) }
    }

    // 保存截屏
    private fun saveScreenshot() {
        val filepath = "${AppPaths.galleryDir}learning_weekly.png"
        // A success toast appears only when saveToGallery returns true. The file name is fixed, so
        // each save targets the same path.
        if (BitmapUtils2.saveToGallery(getThis(), screenshot, filepath))
            showToast("成功保存图片到 $filepath")
    }

    // 分享截屏
    private fun shareScreenshot() {
        // Returns without a dialog if the capture has not happened yet.
        showBitmapShareDialog(this, screenshot ?: return)
    }

    // 倒序
    private class PercentDescComparator : Comparator<StudyInfoBean> {
        /**
         * Puts o2 first in compareValues to reverse the natural order, so larger percents sort
         * earlier. The !! means null elements are not accepted.
         */
        override fun compare(o1: StudyInfoBean?, o2: StudyInfoBean?) =
            compareValues(
                FormatUtils.parseNonNegativeInt(o2!!.percent.replace("%", "")),
                FormatUtils.parseNonNegativeInt(o1!!.percent.replace("%", ""))
            )
    }

    // 下面四个tab.
    private fun setupRotatedViews() {
        // Waits for a layout pass so vTab1 has a real width and height before the pivots are
        // computed from them.
        binding.vTab1.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 获取第一个View的中心点坐标
                binding.vTab1.rotation = 45f
                binding.vTab1.pivotX = (binding.vTab1.width / 2).toFloat()
                binding.vTab1.pivotY = (binding.vTab1.height / 2).toFloat()

                binding.vTab2.rotation = 45f
                binding.vTab2.pivotX = (binding.vTab1.width / 2).toFloat()
                binding.vTab2.pivotY = (binding.vTab1.height / 2).toFloat()

                binding.vTab3.rotation = 45f
                binding.vTab3.pivotX = (binding.vTab1.width / 2).toFloat()
                binding.vTab3.pivotY = (binding.vTab1.height / 2).toFloat()

                binding.vTab4.rotation = 45f
                binding.vTab4.pivotX = (binding.vTab1.width / 2).toFloat()
                binding.vTab4.pivotY = (binding.vTab1.height / 2).toFloat()

                // Removes itself so the rotation is applied once rather than on every later
                // layout.
                binding.vTab1.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Created from activity callbacks on the main thread, so its messages run there and may update
     * views directly.
     */
    private inner class UiHandler : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                MSG_LAYOUT_COMPLETE -> {
                    // Renders the whole clBase container, so the captured image includes
                    // everything bound in bindWeeklyInfo.
                    screenshot = BitmapUtils2.fromView(binding.clBase)
                    val filepath = "${AppPaths.uploadCacheDir}learning_weekly.png"
                    screenshot.saveToFile(filepath)

                    // The file is written first because the upload takes the saved path, not the
                    // bitmap.
                    weeklyViewModel.uploadWeeklyImage(File(filepath))
                }

                // Hides the loading indicators and reveals share and save, so those actions only
                // appear after the upload result arrives.
                MSG_UPLOAD -> {
                    binding.tvTitle.text = "我的周报"
                    binding.imageView18.setInvisible()
                    binding.view3.setInvisible()
                    binding.tvShare.setVisible()
                    binding.ivSave.setVisible()
                    binding.loading.setGone()
                }
            }
        }
    }
}
