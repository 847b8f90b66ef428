/*
 * Lets the user pick a screenshot, upload it for review, and see the review state passed in by the
 * caller. initData reads a ShareInfo from the intent and sets the save button's text and the
 * preview from its share_status and upload_photo. Picking an image first requests a media or
 * storage permission. ImagePickCallback then stores the chosen path in imagePath and previews it.
 * The save button sends that file with the current customer id, and handleUploadResponse reports
 * the outcome.
 */
package com.galredex.pbook.activity.myactivity.myscholarship

import selector.MediaPicker

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import app.permission.PermissionUtils
import app.util2.PermissionChecker
import app.util2.ScreenUtils
import app.util2.SingleClickListener
import util.currentUser
import app.util2.isNotNullOrEmpty
import app.util2.loadImageUrl
import app.util2.CommonUtils.stringHelper
import app.util2.setBold
import app.util2.setRoundedBackground

import com.galredex.pbook.R
import com.galredex.pbook.bean.Response
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.bean.course.scholarship.ShareInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityUploadScreenshotBinding
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.model.HttpParams

import callback.PermissionCallback

import selector.MediaSelectCallback

import java.io.File

class UploadScreenshotActivity : BaseActivity() {

    private var shareInfo: ShareInfo? = null
    /**
     * The local path of the picked image, set only by ImagePickCallback. uploadImage stops with a
     * toast while it is null or empty.
     */
    private var imagePath: String? = null
    private var shareStatus: String? = null
    private var uploadPhoto: String? = null

    lateinit var binding: ActivityUploadScreenshotBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadScreenshotBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        statusBarView(binding.bar)

        initView()
        initData()
    }

    private fun initView() {
        setBold(binding.tvTitle)
        setBold(binding.textViewFirst)
        setBold(binding.textViewSecond)
        setRoundedBackground(binding.tvSave, Color.parseColor("#34AD7B"),  ScreenUtils.dpToPx(this, 60f))
        binding.ivBack.setOnClickListener { v -> this.onBackClick(v) }
        binding.tvRight.setOnClickListener { v -> this.onRecordClick(v) }
        binding.ivUpload.setOnClickListener { v -> this.onPickImageClick(v) }
        binding.tvSave.setOnClickListener (
            object : SingleClickListener() {

                override fun onSingleClick() {
                    uploadImage()
                }
            }
        )
    }

    fun initData() {
        // A missing extra leaves shareInfo null and skips all setup, so the button keeps its
        // layout text. An extra of another type would throw on the cast.
        shareInfo = intent.getSerializableExtra("shareInfo") as ShareInfo?
        shareInfo?.let {
            uploadPhoto = it.upload_photo
            shareStatus = it.share_status
            // Any status other than 1 or 2, including null, falls to the else branch. There, a
            // non-empty upload_photo is shown and the button marks it as awaiting review.
            if (shareStatus == "1") {
                //1已通过
                binding.tvSave.text = "审核通过，可再次上传"
            } else if (shareStatus == "2") {//2未通过
                binding.tvSave.text = "审核未通过"
                if (isNotNullOrEmpty(it.upload_photo)) {
                    loadImageUrl(binding.ivUpload, this, it.upload_photo, -1)
                }
            } else {
                if (it.upload_photo.isNullOrEmpty()) {
                    binding.tvSave.text = "保存"
                } else {
                    loadImageUrl(binding.ivUpload, this, it.upload_photo, -1)
                    binding.tvSave.text = "等待审核"
                }
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun onRecordClick(v: View) {
        startActivity(
            Intent(
                this,
                UploadRecordActivity::class.java
            )
        )
    }

    private fun uploadImage() {
        if (imagePath.isNullOrEmpty()) {
            showToast("请先选择图片")
            return
        }
        val file = File(imagePath)
        // The picked path is checked on disk before it is sent. A missing file stops here with a
        // toast instead of sending a request.
        if (!file.exists()) {
            showToast("找不到图片文件，请检查是否授予了权限")
            return
        }
        stringHelper.postParams(
            "share/upload.json",
            HttpParams().apply {
                put("customer_id", currentUser.customerId)
                // The image goes out as a file parameter named uploadpic alongside customer_id,
                // and the reply is parsed as CommonResultBean.
                put("uploadpic", file)
            },
            CommonResultBean::class.java, this::handleUploadResponse
        )

    }

    private fun handleUploadResponse(int: String?, baseResponse: Response?, netError: NetErrorBean?, data: Any?) {
        // Only rlt_code 00 counts as success. A parsed reply with any other code and no netError
        // shows the generic net_error message.
        if (baseResponse != null && baseResponse.rlt_code == "00") {
            showToast("上传成功！")
            // This matches the text initData shows for an uploaded photo that is still awaiting
            // review.
            binding.tvSave.text = "等待审核"
        } else {
            showToast(
                if (netError == null) getString(R.string.net_error) else netError.msg
            )
        }
    }

    private fun onPickImageClick(v: View) {
        // Android 13 and later request READ_MEDIA_IMAGES, and older versions request
        // WRITE_EXTERNAL_STORAGE. Both branches open the same picker, and a denial does nothing.
        if (PermissionChecker.isAndroid13()) {
            PermissionUtils.requestPermissionsFromActivity(
                this,
                object : PermissionCallback {
                    override fun onGranted(granted: List<String>) {
                        MediaPicker.pickImage(
                            this@UploadScreenshotActivity,
                            ImagePickCallback()
                        )
                    }

                    override fun onDenied(denied: List<String>) {
                    }
                },
                Manifest.permission.READ_MEDIA_IMAGES,
            )
        } else {
            PermissionUtils.requestPermissionsFromActivity(
                this@UploadScreenshotActivity,
                object : PermissionCallback {
                    override fun onGranted(granted: List<String>) {
                        MediaPicker.pickImage(
                            this@UploadScreenshotActivity,
                            ImagePickCallback()
                        )
                    }

                    override fun onDenied(denied: List<String>) {
                    }
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private inner class ImagePickCallback : MediaSelectCallback<LocalMedia> {
        override fun onResult(results: List<LocalMedia?>?) {
            if (results.isNullOrEmpty()) return
            // Only the first selected item is used, and a null first entry is ignored.
            val media = results.get(0)
            if (media == null) return
            // The cropped file is used when it is uncompressed, the original when it is neither
            // cropped nor compressed, and the compressed file otherwise. For example, isCut=true
            // with isCompressed=false gives cutPath, while isCompressed=true gives compressPath
            // whatever isCut is.
            imagePath = if (media.isCut && !media.isCompressed) {
                media.cutPath
            } else if (!media.isCompressed && (!media.isCut || !media.isCompressed)) {
                media.path
            } else {
                media.compressPath
            }
            loadImageUrl(binding.ivUpload, this@UploadScreenshotActivity, imagePath, -1)
            // Picking a new image resets the button to the save text, even if the shown state was
            // pending or already reviewed.
            binding.tvSave.text = "保存"
        }

        override fun onCancel() {
        }
    }

}
