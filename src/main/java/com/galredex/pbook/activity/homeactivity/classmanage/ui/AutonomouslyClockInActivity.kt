/*
 * Lets the user complete a task by submitting a book with a cover photo, a name, an optional
 * author and publisher, and an optional scanned code. To pick a cover, a bottom menu asks for a
 * permission, opens the camera or the album, and LocalMediaCallback chooses a path, shows a
 * preview and compresses the image into photoFile. Scanning runs ScanClockInActivity, whose result
 * onActivityResult writes into tvIsbn. saveBook checks photoFile and the book name, then posts
 * everything with taskId. onAddBookResult announces success and opens the detail screen and, when
 * there is a reward, the reward screen.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import callback.PermissionCallback
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.garden.ui.GetWaterFertilizerActivity
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.PlanCompletedIdEvent
import com.galredex.pbook.bean.classmanage.TaskCompleteResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityAddBookBinding
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.model.HttpParams
import compress.CompressListener
import compress.ImageCompressor
import dialog.DialogStyle
import selector.MediaPicker
import app.permission.PermissionUtils.requestPermissionsFromActivity
import selector.MediaSelectCallback
import toast.ToastUtil
import app.util2.CommonUtils
import app.util2.PermissionChecker
import app.util2.SingleClickListener
import app.util2.loadImageUrl
import app.util2.setGone
import app.util2.setVisible
import java.io.File

class AutonomouslyClockInActivity : BaseActivity() {

    /**
     * Inflated in onCreate before init and setupListeners run, since both read views through it.
     */
    private lateinit var binding: ActivityAddBookBinding
    /**
     * Read from the "isCompleted" extra; init uses it to show either the input section or the
     * completed-status section.
     */
    private var isCompleted: Boolean = false

    /**
     * Read from the "taskId" extra, which may be absent and leave this null; it is sent as task_id
     * and carried in PlanCompletedIdEvent.
     */
    private var taskId: String? = null
    /**
     * Holds the compressed cover, never the raw pick; saveBook refuses to submit while it is null
     * or its file no longer exists.
     */
    private var photoFile: File? = null


    /**
     * After the camera permission is granted, starts the scanner with pageType "0" and request
     * code 100; the scanned text comes back in onActivityResult as "codeContent".
     */
    private fun scanCodeWithPermission() {
        requestPermissionsFromActivity(this, object : PermissionCallback {
            override fun onGranted(permissions: List<String?>?) {
                val intent = Intent(this@AutonomouslyClockInActivity, ScanClockInActivity::class.java)
                intent.putExtra("pageType", "0")
                startActivityForResult(intent, 100)
            }

            override fun onDenied(permissions: List<String?>?) {
            }
        }, Manifest.permission.CAMERA)
    }



    /**
     * Each item's index reaches handlePhotoMenu as which: 0 is the camera, 1 the album, and 2
     * (cancel) matches no branch, so it only closes the menu.
     */
    private fun showPhotoMenu() {
        val menuItems = arrayOf("拍照", "相册", "取消")
        BottomMenu.show(menuItems) { menu, text, which ->
            handlePhotoMenu(menu, text, which)
        }.setStyle(DialogStyle.defaultStyle())
    }


    /**
     * Returns false for every option.
     */
    private fun handlePhotoMenu(
        menu: BottomMenu?,
        text: CharSequence,
        which: Int
    ): Boolean {
        when (which) {
            0 -> { // 拍照权限
                requestPermissionsFromActivity(this, object : PermissionCallback {
                    override fun onGranted(permissions: List<String>) {
                        MediaPicker.openCamera(this@AutonomouslyClockInActivity, LocalMediaCallback())
                    }
                    override fun onDenied(permissions: List<String>) {}
                }, Manifest.permission.CAMERA)
            }
            1 -> { // 存储权限
                // Uses READ_MEDIA_IMAGES when PermissionChecker.isAndroid13() is true and
                // WRITE_EXTERNAL_STORAGE otherwise; both lead to the same album callback.
                val picPermission =
                    if (PermissionChecker.isAndroid13()) Manifest.permission.READ_MEDIA_IMAGES
                    else Manifest.permission.WRITE_EXTERNAL_STORAGE

                requestPermissionsFromActivity(this, object : PermissionCallback {
                    override fun onGranted(permissions: List<String>) {
                        MediaPicker.openAlbum(this@AutonomouslyClockInActivity, LocalMediaCallback())
                    }
                    override fun onDenied(permissions: List<String>) {}
                }, picPermission)
            }
        }
        return false
    }

    /**
     * Serves both the camera and the album, and reads only the first selected item.
     */
    inner class LocalMediaCallback : MediaSelectCallback<LocalMedia?> {
        override fun onResult(data: List<LocalMedia?>?) {
            if (data == null || data.size == 0) {
                return
            }
            val result = data[0]
            if (result != null) {
                // Prefers the most processed file. Cropped but not compressed gives cutPath,
                // compressed (cropped or not) gives compressPath, and anything else gives the
                // original path. For example, isCut=true with isCompressed=true gives
                // compressPath.
                val path: String =
                    if (result.isCut && !result.isCompressed) {
                        result.cutPath
                    } else if (result.isCompressed || (result.isCut && result.isCompressed)) {
                        result.compressPath
                    } else {
                        result.path
                    }
                val file: File = File(path)
                // The preview shows the new pick at once, but photoFile keeps its previous value
                // until compression succeeds.
                loadImageUrl(
                    binding.ivCover,
                    this@AutonomouslyClockInActivity,
                    path,
                    R.drawable.default_glide_load3
                )
                compressPhoto(file)
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Success means rlt_code "00". It posts the "CompletedPlan" event and then the id event, and
     * opens TaskDetailActivity without finishing this screen.
     */
    private fun onAddBookResult(
        requestTag: String?,
        baseData: Response?,
        errorInfo: NetErrorBean?,
        o: Any?
    ) {
        if (baseData != null && "00" == baseData.rlt_code) {
            postEvent("CompletedPlan")
            postEvent(PlanCompletedIdEvent(taskId))
            showToast("打卡成功")
            startActivity(
                Intent(
                    this@AutonomouslyClockInActivity,
                    TaskDetailActivity::class.java
                )
            )
            // 获取额外的资产信息（如水和肥料数量）
            if (baseData is TaskCompleteResultBean) {
                val extendInfo = (baseData as TaskCompleteResultBean).extend_obj
                if (extendInfo != null) {
                    val waterNum = extendInfo.this_time_water_num
                    val fertilizerNum = extendInfo.this_time_fertilizer_num
                    // The reward screen opens when either count is anything other than "0". For
                    // example, water "2" with fertilizer "0" opens it, and "0" with "0" does not.
                    if (waterNum != "0" || fertilizerNum != "0") {
                        val intent = Intent(
                            this@AutonomouslyClockInActivity,
                            GetWaterFertilizerActivity::class.java
                        )
                        intent.putExtra("waterNum", waterNum)
                        intent.putExtra("fertilizerNum", fertilizerNum)
                        startActivity(intent)
                    }
                }
            }
        } else {
            // A response with a non-"00" code and no errorInfo also lands here and shows the
            // generic net_error text.
            showToast(if (errorInfo == null) getString(R.string.net_error) else errorInfo.msg)
        }
    }

    /**
     * Reuses the add-book layout, hiding tvStar and relabelling the button and the code hint for
     * check-in.
     */
    private fun init() {
        isCompleted = intent.getBooleanExtra("isCompleted", false)
        taskId = intent.getStringExtra("taskId")
        setGone(binding.tvStar)
        binding.tvAdd.text = "确认打卡"
        binding.tvIsbn.hint = "点击扫码获取(选填)"
        if (isCompleted) {
            setGone(binding.slAdd)
            setVisible(binding.llCompletedStatus)
        } else {
            setVisible(binding.slAdd)
            setGone(binding.llCompletedStatus)
        }
    }

    /**
     * Any RESULT_OK result fills tvIsbn with the "codeContent" extra.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            binding.tvIsbn.text = data?.getStringExtra("codeContent")
        }
    }

    /**
     * The order matters: the binding must exist and be the content view before init and
     * setupListeners touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        init()
        setupListeners()
    }

    /**
     * Compresses at quality 100 and filters out empty paths. The wait dialog shows on start and is
     * dismissed on both success and error.
     */
    private fun compressPhoto(file: File) {
        ImageCompressor.with(this@AutonomouslyClockInActivity)
            .load(file)
            .setQuality(100)
            .filter { path ->
                return@filter !TextUtils.isEmpty(path)
            }
            .setListener(object : CompressListener {
                override fun onError(e: Throwable) {
                    photoFile = null
                    WaitDialog.dismiss()
                    ToastUtil.show(this@AutonomouslyClockInActivity, "图片处理失败，请重试")
                }

                // photoFile is set when compression succeeds and cleared when it fails, so until
                // then saveBook sees the previous file or none.
                override fun onSuccess(compressedFile: File) {
                    WaitDialog.dismiss()
                    photoFile = compressedFile
                }

                override fun onStart() {
                    WaitDialog.show("请稍后...")
                }
            }).start()
    }

    /**
     * tvAdd and reclock both submit with an empty is_add, and addClock submits with "1";
     * SingleClickListener wraps these three submit buttons.
     */
    private fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvIsbn.setOnClickListener { scanCodeWithPermission() }
        binding.tvAdd.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                saveBook()
            }
        })
        binding.reclock.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                saveBook()
            }
        })
        binding.addClock.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                saveBook("1")
            }
        })
        binding.ivCover.setOnClickListener { showPhotoMenu() }
    }

    /**
     * Validation runs in order, cover first and then book name, and stops at the first failure.
     * Author, publisher and the code are optional and are sent as empty strings when blank.
     */
    fun saveBook(isAdd: String = "") {
        val bookName = binding.etBookName.text.toString().trim()
        val author = binding.etAuthor.text.toString().trim()
        val publisher = binding.etPublishingHouse.text.toString().trim()
        val isbn = binding.tvIsbn.text.toString().trim()
        if (photoFile == null || !photoFile!!.exists()) {
            showToast("请选择封面图")
            return
        }
        if (bookName.isEmpty()) {
            showToast("请输入书名")
            return
        }
        val params = HttpParams()
        params.put("customer_id", CommonUtils.fileHelper.customerId)
        params.put("book_name", bookName)
        params.put("book_code", isbn)
        params.put("book_author", author)
        params.put("book_publisher", publisher)
        params.put("task_id", taskId)
        params.put("is_add", isAdd)
        if (photoFile != null && photoFile!!.exists()) {
            params.put("uploadpic", photoFile)
        }
        // Posts the multipart params, parses the reply as TaskCompleteResultBean, and passes all
        // four callback values unchanged to onAddBookResult.
        CommonUtils.stringHelper.postParams(
            "org/readinglevel/addnewbookandtask.json",
            params,
            TaskCompleteResultBean::class.java
        ) { str: String?,
            baseDataBean: Response?,
            netErrorBean: NetErrorBean?,
            obj: Any? -> onAddBookResult(str, baseDataBean, netErrorBean, obj) }
    }

}
