/*
 * Shows a course step's picture homework: the step's instruction blocks, the learner's submitted
 * images with teacher feedback, and a three-column grid for picking and uploading new pictures.
 * onCreate reads the Stepinfo extra, then asks StepViewModel for the step models and the homework
 * record, and asks HomeworkRecordLoader whether earlier records exist; LiveData observers route
 * each result back into the views. Picked images go through MediaResultCallback into selectedMedia
 * and the grid, while homeworkIds holds the ids of images already on the server. submitHomework
 * uploads the new local files together with the kept ids, and a successful reply reloads the
 * homework, which disables the commit button again.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import app.training.HomeworkPanel
import app.stepcomplete.StepCompletePresenter
import app.stepcomplete.StepHost
import app.permission.PermissionUtils
import callback.PermissionCallback
import com.galredex.pbook.tools.UserSession
import util.PlatformHelper
import app.util2.ScreenUtils.dpToPx
import app.util2.CommonUtils.stringHelper
import app.util2.isNotNullOrEmpty
import app.util2.setGone
import app.util2.setInvisible
import app.util2.setRoundedBackground

import imagecallback.BitmapCallback

import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel
import com.galredex.pbook.activity.courseactivity.homeworkpic.adapter.HomeworkImageAdapter
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity
import com.galredex.pbook.activity.homeactivity.classmanage.customer.TaskVideoView
import com.galredex.pbook.bean.course.GethomeworkRltData
import com.galredex.pbook.bean.course.Stepinfo
import com.galredex.pbook.bean.course.Stepmodelinfo
import com.galredex.pbook.bean.net.FileUploadRequest
import com.galredex.pbook.bean.wiki.UploadFileResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityNewHomeworkPicBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.model.HttpParams

import engine.ImageEngine
import image.ImageLoader2

import course.homework.HomeworkRecordLoader

import java.io.File
import java.lang.ref.WeakReference

import mime.MimeTypes

import selector.MediaSelectCallback

/**
 * Acts as the grid's add-button listener, the step host handed to StepCompletePresenter and the
 * callback target of the history loader.
 */
class NewHomeworkPicActivity() : BaseActivity(), HomeworkImageAdapter.OnAddClickListener, StepHost,
  HomeworkRecordLoader.HistoryCallback {

  private lateinit var binding: ActivityNewHomeworkPicBinding
  /**
   * Fills the teacher panel (status text, rating, comment, name, time and images) from the loaded
   * homework.
   */
  private lateinit var jjHomeworkDrawer: HomeworkPanel
  private lateinit var courseStepCompleteDoer: StepCompletePresenter
  private lateinit var adapter: HomeworkImageAdapter
  /**
   * Display width minus 32dp of padding, in pixels; used to scale instruction images to the full
   * content width.
   */
  private var contentWidth: Int = 0
  /**
   * True for trial courses, where adding pictures and submitting only show a toast.
   */
  private var isTryCourse = false
  private var stepInfo: Stepinfo? = null
  /**
   * model_id of the first step model, sent with each submission; null when no models were loaded.
   */
  private var modelId: String? = null
  /**
   * Read by updateCommitButton: set after a pick or a removal, cleared whenever homework data is
   * loaded.
   */
  private var commitEnabled = false
  /**
   * Every video view added to the instruction area, kept so onPause can pause them and onDestroy
   * can release them.
   */
  val videoViews = ArrayList<TaskVideoView>(3)
  /**
   * Images rebuilt from the server's homework list, each carrying its homework_id in fileName.
   */
  private val homeworkMedia = ArrayList<LocalMedia>()
  /**
   * Latest picker result; its local files are what submitHomework uploads.
   */
  private val selectedMedia = ArrayList<LocalMedia>()
  /**
   * Ids of server images still kept; sent as a comma-joined list, so removed images are left out.
   */
  private val homeworkIds = ArrayList<String>()
  private val viewModel: StepViewModel by lazy {
    getActivityScopeViewModel(StepViewModel::class.java) as StepViewModel
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = ActivityNewHomeworkPicBinding.inflate(layoutInflater)
    setContentView(binding.root)
    statusBarView(binding.bar)
    // Example: a 1080 px wide display at density 2 gives 1080 - 64 = 1016 px.
    contentWidth =
        (getSystemService(WINDOW_SERVICE) as WindowManager).defaultDisplay.width - dpToPx(this, 32f)

    jjHomeworkDrawer = HomeworkPanel(
      this, binding.layTeacher, binding.radio
    ).apply {
      ratingList = binding.teacherate
      setTextViews(
        binding.homeworkstatus,
        binding.teacherdesc,
        binding.teachername,
        binding.teachertime
      )
      setImageViews(binding.imgHomeworkstatus, binding.teacherimg)
    }

    // The adapter is created before the listeners, which register on it, and stepInfo is read
    // before the loads, which need its course and step ids.
    initRecyclerView()
    initClickListeners()
    initStepInfo()
    // Observers are attached before the loads below are started.
    observeViewModel()
    viewModel.loadStepModels(stepInfo?.step_id, "")
    viewModel.loadHomework(stepInfo?.course_id, stepInfo?.step_id)
    HomeworkRecordLoader(this).requestHistory(stepInfo?.course_id, stepInfo?.step_id)
  }

  private fun initStepInfo() {
    // A missing extra leaves stepInfo null, so the null-safe reads below fall back to no title,
    // trial false and null ids.
    stepInfo = intent.getSerializableExtra("stepinfo") as Stepinfo?
    isTryCourse = stepInfo?.istry() ?: false
    val stepName = stepInfo?.step_name
    if (isNotNullOrEmpty(stepName)) {
      binding.headerText.text = stepName
    }
    // submit_homework "0" hides the submission area and all teacher feedback views.
    if ("0" == stepInfo?.submit_homework) {
      binding.ShadowLayout.setGone()
      binding.layTeacher.setGone()
      binding.imgHomeworkstatus.setGone()
      binding.layLine.setGone()
      binding.homeworkstatus.setGone()
    }
    courseStepCompleteDoer = StepCompletePresenter(this)
  }

  private fun initRecyclerView() {
    binding.recordHistory.setInvisible()
    // Scrolling is turned off so the grid lays out every row inside the page instead of scrolling
    // on its own.
    binding.recycler.layoutManager = object : GridLayoutManager(this, 3) {
      override fun canScrollVertically() = false
    }
    adapter = HomeworkImageAdapter(this, this)
    binding.recycler.adapter = adapter
  }

  private fun initClickListeners() {
    binding.ivBack.setOnClickListener { onBackClicked(it) }
    binding.tvModify.setOnClickListener { onModifyClicked(it) }
    binding.recordHistory.setOnClickListener { onRecordHistoryClicked(it) }
    binding.tvCommit.setOnClickListener { onCommitClicked(it) }
    adapter.setItemClickListener { view, position -> onImageClicked(view, position) }
    adapter.setDeleteListener { id -> onImageRemoved(id) }
  }

  private fun observeViewModel() {
    viewModel.getStepModels().observe(this) { models -> onModelListChanged(models) }
    viewModel.homeworkResult().observe(this) { homework -> onHomeworkLoaded(homework) }
    viewModel.submitResult().observe(this) { message -> onSubmitSuccess(message) }
    viewModel.getMessage().observe(this) { message -> onErrorMessage(message) }
  }

  private fun onBackClicked(view: View) {
    finish()
  }

  /**
   * Flips the adapter's delete mode, then sets the button label to match the new mode.
   */
  private fun onModifyClicked(view: View) {
    adapter.setDeleteMode(!adapter.isDeleteMode())
    binding.tvModify.text = if (adapter.isDeleteMode()) "取消" else "修改作业"
  }

  private fun onRecordHistoryClicked(view: View) {
    val intent = Intent(this, MyHomeworkRecordActivity::class.java).apply {
      putExtra("courseid", stepInfo?.course_id)
      putExtra("stepid", stepInfo?.step_id)
    }
    startActivity(intent)
  }

  private fun onCommitClicked(view: View) {
    if (isTryCourse) {
      showToast("当前为试用课程，此功能暂未开放，请您购买正式课程")
    } else {
      submitHomework()
    }
  }

  /**
   * Called by the grid's add cell. Camera access is requested together with storage access; on
   * Android 13 and above READ_MEDIA_IMAGES takes the place of WRITE_EXTERNAL_STORAGE. The picker
   * opens only when granted, and a denial does nothing.
   */
  override fun onAddClick() {
    if (isTryCourse) {
      showToast("当前是试用课程")
    } else if (PlatformHelper.isAndroid13OrAbove()) {
      PermissionUtils.requestPermissionsFromActivity(this,
        object : PermissionCallback {
          override fun onGranted(grantedList: List<String>) {
            openImagePicker()
          }

          override fun onDenied(deniedList: List<String>) {
          }
        }, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES
      )
    } else {
      PermissionUtils.requestPermissionsFromActivity(this,
        object : PermissionCallback {
          override fun onGranted(grantedList: List<String>) {
            openImagePicker()
          }

          override fun onDenied(deniedList: List<String>) {
          }
        }, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
      )
    }
  }

  /**
   * Opens a full-screen preview of the grid's current items starting at the tapped position; an
   * empty grid opens nothing.
   */
  private fun onImageClicked(view: View, position: Int) {
    val medias = adapter.data
    if (medias.size > 0) {
      PictureSelector.create(this)
        .themeStyle(com.galredex.pbook.R.style.picture_default_style)
        .imageEngine(ImageEngine.getInstance())
        .openExternalPreview(position, medias)
    }
  }

  /**
   * Any removal counts as a change, so commit is enabled even if nothing new was picked, and the
   * removed id drops out of the list submitHomework sends.
   */
  private fun onImageRemoved(id: String?) {
    commitEnabled = true
    updateCommitButton()
    homeworkIds.remove(id)
    // The grid has already dropped the row, so a deleted new picture is not uploaded either.
    selectedMedia.retainAll(adapter.data)
  }

  /**
   * Enabled uses the first color and accepts taps; disabled uses the second color and ignores
   * them. Both keep a 49dp corner radius.
   */
  private fun updateCommitButton() {
    binding.tvCommit.isEnabled = commitEnabled
    binding.tvCommit.setRoundedBackground(
      Color.parseColor(if (commitEnabled) "#6bce5a" else "#C4EBBD"),
      dpToPx(getThis(), 49f)
    )
  }

  private fun onSubmitSuccess(message: String?) {
    courseStepCompleteDoer.init()
    showToast("你已成功提交作业，请等待老师批阅！")
  }

  private fun onErrorMessage(message: String?) {
    if (message.isNullOrEmpty()) {
      showToast(getString(com.galredex.pbook.R.string.net_error))
    } else {
      showToast(message)
    }
  }

  /**
   * The first model's id becomes modelId; a null or empty list gives null, and setModelList then
   * keeps the old content for a null list.
   */
  private fun onModelListChanged(models: List<Stepmodelinfo>?) {
    modelId = if (models != null && models.isNotEmpty() && models[0] != null) {
      models[0].model_id
    } else {
      null
    }
    setModelList(models)
  }

  /**
   * Fresh server data means nothing is pending, so commit is disabled before the views are
   * refilled.
   */
  private fun onHomeworkLoaded(homework: GethomeworkRltData?) {
    commitEnabled = false
    updateCommitButton()
    applyHomeworkData(homework)
  }

  /**
   * A null homework leaves the screen untouched; a missing status shows a toast and returns before
   * the image list is read.
   */
  private fun applyHomeworkData(homework: GethomeworkRltData?) {
    if (homework == null) return
    val status = homework.status
    if (status.isNullOrEmpty()) {
      showToast("获取作业状态失败！")
      return
    }
    // Statuses 0 to 3 only set the status text; status 4 fills the teacher panel and hides the
    // submission area and modify button; any other value skips this step but still loads the
    // images.
    when (homework.status) {
      "1", "2", "3" -> jjHomeworkDrawer.showStatus("你的作业已经提交给老师")
      "0" -> jjHomeworkDrawer.showStatus("赶紧去提交作业哦")
      "4" -> {
        jjHomeworkDrawer.bindData(getThis(), homework)
        binding.ShadowLayout.setGone()
        binding.tvModify.setGone()
      }
    }
    homeworkMedia.clear()
    homeworkIds.clear()
    // Entries without a path are skipped, so their ids are neither shown nor sent back on the next
    // submit.
    for (homeworkinfo in homework.list) {
      if (isNotNullOrEmpty(homeworkinfo.path)) {
        homeworkIds.add(homeworkinfo.homework_id)
        LocalMedia().apply {
          path = homeworkinfo.path
          fileName = homeworkinfo.homework_id
        }.also { homeworkMedia.add(it) }
      }
    }
    binding.tvModify.text = "修改作业"
    adapter.setData(homeworkMedia)
    // Repeats the hiding done in initStepInfo, after the teacher panel may have been refilled
    // above.
    if ("0" == stepInfo?.submit_homework) {
      binding.layTeacher.setGone()
      binding.imgHomeworkstatus.setGone()
      binding.layLine.setGone()
      binding.homeworkstatus.setGone()
    }
  }

  /**
   * Multi-select from gallery or camera, 1 to 9 images, compressed at quality 80;
   * minimumCompressSize leaves small images uncompressed.
   */
  private fun openImagePicker() {
    val selector = PictureSelector.create(this)
      .openGallery(MimeTypes.ofImage())
      .imageEngine(ImageEngine.getInstance())
      .maxSelectNum(9)
      .minSelectNum(1)
      .selectionMode(2)
      .isPreviewImage(true)
      .isCamera(true)
      .isZoomAnim(true)
      .isCompress(true)
      .compressQuality(80)
      .synOrAsy(false)
    // The grid's current items are passed as the pre-selection, so the result can hold already
    // uploaded images alongside new ones; MediaResultCallback then replaces the grid with that
    // whole result.
    selector.selectionData(adapter.data)
      .isPreviewEggs(true)
      .cutOutQuality(90)
      .minimumCompressSize(100)
      .forResult(MediaResultCallback(adapter))
  }

  /**
   * Joins homeworkIds with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an empty
   * list gives an empty string.
   */
  private fun submitHomework() {
    val homeworkIdsStr = StringBuilder()
    for (i in homeworkIds.indices) {
      if (i == homeworkIds.size - 1) {
        homeworkIdsStr.append(homeworkIds[i])
      } else {
        homeworkIdsStr.append(homeworkIds[i]).append(",")
      }
    }
    val files: MutableList<File> = ArrayList()
    // Only local files are collected; an empty selection uploads no files but still sends the id
    // list.
    for (media in selectedMedia) {
      // Images that are remote URLs are not uploaded as files
      if (isNotNullOrEmpty(media.path) && media.path
          .startsWith("http")
      ) {
        continue
      }
      val file: File
      // On Android 10 and above the file is built from androidQToPath instead of path.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        file = File(media.androidQToPath)
      } else {
        file = File(media.path)
      }
      // Files that no longer exist are dropped without failing the upload.
      if (file.exists()) {
        files.add(file)
      }
    }
    // Posts to /course/dohomework.json with the files under the "file" field; customer_id is added
    // only when login info is present.
    stringHelper
      .uploadFile(
        FileUploadRequest(
          "/course/dohomework.json", HttpParams().apply {
            if (UserSession.getLoginInfo() != null) {
              put("customer_id", UserSession.getLoginInfo().customer_id)
            }
            put("course_id", stepInfo?.course_id)
            put("step_id", stepInfo?.step_id)
            put("model_id", modelId)
            put("homework_ids", homeworkIdsStr.toString())
            put("homework_desc", "")
          }, "file", files
        ), UploadFileResultBean::class.java
      ) { action, response, error, extra ->
        if (response != null && "00" == response.rlt_code) {
          // A "00" rlt_code counts as success: homework and step data are reloaded, and
          // onHomeworkLoaded then disables commit. Any other reply shows the error code and
          // message, or a generic toast when no error object came back.
          viewModel.loadHomework(stepInfo?.course_id, stepInfo?.step_id)
          viewModel.loadStepData(stepInfo?.course_id, stepInfo?.step_id)
        } else {
          showToast(if (error == null) "系统返回异常" else error.code.toString() + "--" + error.msg)
        }
      }
  }

  /**
   * Rebuilds the instruction area from the models in order: type 2 text, 3 image, 5 video from
   * model_resources, 7 video from model_url; other types are skipped. A null list leaves the
   * previous content in place.
   */
  private fun setModelList(models: List<Stepmodelinfo>?) {
    if (models == null) return
    binding.model.removeAllViews()
    for (m in models) {
      if ("2" == m.model_type) {
        val tv1 = TextView(this).apply {
          layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          ).also { it.setMargins(0, 0, 0, dpToPx(this@NewHomeworkPicActivity, 12f)) }
          setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
          setTextColor(resources.getColor(com.galredex.pbook.R.color.c58))
          setLineSpacing(9f, 1f)
          text = m.model_text
        }
        binding.model.addView(tv1)
      }
      if ("3" == m.model_type) {
        val img = ImageView(this).apply {
          layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
          ).also { it.setMargins(0, 0, 0, dpToPx(this@NewHomeworkPicActivity, 12f)) }
          scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The view is added at once with wrap_content height; its height is set only when the
        // bitmap arrives.
        ImageLoader2.loadBitmap(
          getThis(), m.model_pic,
          object : BitmapCallback {
            override fun bitmap(bitmap: Bitmap) {
              // Fit the image to the content width while keeping its aspect ratio
              val newWidth = contentWidth.toFloat()
              // Example: contentWidth 1016 and a 500×250 bitmap give 1016 / 500 × 250 = 508 px.
              val scaledHeight =
                (newWidth / bitmap.width.toFloat() * bitmap.height.toFloat()).toInt()
              img.layoutParams.let {
                it.height = scaledHeight
                img.layoutParams = it
              }
              img.setImageBitmap(bitmap)
            }
          })
        binding.model.addView(img)
      }
      if ("5" == m.model_type) {
        val url = m.model_resources
        val videoView = createVideoView(url, "")
        videoViews.add(videoView)
        binding.model.addView(videoView)
      }
      if ("7" == m.model_type) {
        val url = m.model_url
        val videoView = createVideoView(url, "")
        videoViews.add(videoView)
        binding.model.addView(videoView)
      }
    }
  }

  /**
   * Builds a full-width video view with the same 12dp bottom margin as the other blocks; both
   * callers pass an empty cover URL.
   */
  private fun createVideoView(url: String, coverUrl: String): TaskVideoView {
    return TaskVideoView(this).apply {
      layoutParams = LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT
      ).also { it.setMargins(0, 0, 0, dpToPx(this@NewHomeworkPicActivity, 12f)) }
      setVideoSource(url, coverUrl)
      restoreLayout()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    for (videoView in videoViews) {
      videoView.releaseVideo()
    }
  }

  override fun onPause() {
    super.onPause()
    for (videoView in videoViews) {
      videoView.pauseVideo()
    }
  }

  /**
   * Called by HomeworkRecordLoader; the history button, invisible since initRecyclerView, is shown
   * only when hasResult is true.
   */
  override fun onResult(hasResult: Boolean) {
    binding.recordHistory.visibility = if (hasResult) View.VISIBLE else View.INVISIBLE
  }

  /**
   * Lets StepCompletePresenter read the step this screen shows.
   */
  override fun currentStepInfo(): Stepinfo? {
    return stepInfo
  }

  override fun onGetContext(): NewHomeworkPicActivity {
    return this
  }

  /**
   * Holds the adapter only weakly, so a pick that finishes after the adapter is gone skips the
   * grid update instead of keeping it alive.
   */
  private inner class MediaResultCallback(adapter: HomeworkImageAdapter?) : MediaSelectCallback<LocalMedia> {
    val adapterRef: WeakReference<HomeworkImageAdapter>

    init {
      adapterRef = WeakReference(adapter)
    }

    /**
     * The selection replaces selectedMedia rather than adding to it, and the grid shows exactly
     * the result list.
     */
    override fun onResult(result: List<LocalMedia>) {
      commitEnabled = true
      updateCommitButton()
      selectedMedia.clear()
      for (media in result) {
        selectedMedia.add(media)
      }
      if (adapterRef.get() != null) {
        binding.tvModify.text = "修改作业"
        adapterRef.get()!!.setData(result)
      }
    }

    override fun onCancel() {
    }
  }
}
