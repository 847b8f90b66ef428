/*
 * Collects a new book's name, author, publisher, ISBN and cover image, then submits them through
 * ScanBookVM. The ISBN comes back from a scanning activity through onActivityResult. The cover is
 * picked by camera or gallery, shown as a preview at once, then compressed, and only the
 * compressed file is stored in coverFile. onSubmitClick checks the fields and calls addBook. The
 * view model's bookInfo and errorMessage LiveData then decide the outcome: the BookInfo is
 * returned to the caller and the screen closes, or a toast is shown.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import callback.PermissionCallback
import com.galredex.pbook.R
import com.galredex.pbook.activity.homeactivity.classmanage.vm.ScanBookVM
import com.galredex.pbook.bean.classmanage.BookInfo
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityAddBookBinding
import com.kongzue.dialogx.dialogs.BottomMenu
import com.kongzue.dialogx.dialogs.WaitDialog
import com.luck.picture.lib.entity.LocalMedia
import compress.CompressListener
import compress.ImageCompressor
import app.permission.PermissionUtils
import selector.MediaPicker
import selector.MediaSelectCallback
import dialog.DialogStyle
import toast.ToastUtil
import app.util2.PermissionChecker
import app.util2.loadImageUrl
import java.io.File

class AddBookActivity : BaseActivity() {
    /**
     * Created on first use through the scanBookVM getter, which bindListeners triggers when it
     * registers the observers.
     */
    private val scanBookVmLazy: Lazy<ScanBookVM> = lazy { getActivityScopeViewModel(ScanBookVM::class.java) as ScanBookVM }
    /**
     * Set only when compression of a picked image succeeds. Submission is refused while it is null
     * or the file no longer exists.
     */
    private var coverFile: File? = null

    private lateinit var binding: ActivityAddBookBinding

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result code is checked, so any RESULT_OK result puts its codeContent extra into
        // the ISBN field.
        if (resultCode == RESULT_OK) {
            val stringExtra = data?.getStringExtra("codeContent")
            binding.tvIsbn.setText(stringExtra)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddBookBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        bindListeners()
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { onBackClick(this@AddBookActivity, it) }
        binding.tvIsbn.setOnClickListener { onScanIsbnClick(this@AddBookActivity, it) }

        binding.tvAdd.setOnClickListener { onSubmitClick(this@AddBookActivity, it) }
        binding.ivCover.setOnClickListener { onCoverClick(this@AddBookActivity, it) }

        // Success and failure of addBook arrive through these two observers, not as a return value
        // of addBook.
        scanBookVM.bookInfo.observe(this) {
            onAddBookSuccess(this@AddBookActivity, it)
        }

        scanBookVM.errorMessage.observe(this) {
            onAddBookError(this@AddBookActivity, it)
        }
    }

    private fun onBackClick(activity: AddBookActivity, it: View) {
        activity.finish()
    }

    private fun onScanIsbnClick(activity: AddBookActivity, it: View) {
        PermissionUtils.requestPermissionsFromActivity(activity, object : PermissionCallback {
            override fun onGranted(permissions: List<String>?) {
                // The scanner's result comes back to onActivityResult under request code 100.
                activity.startActivityForResult(
                    Intent(activity, ScanClockInActivity::class.java).apply {
                        putExtra("pageType", "0")
                    },
                    100
                )
            }

            // Denial leaves the ISBN field unchanged and shows no message.
            override fun onDenied(permissions: List<String>?) {
            }
        }, Manifest.permission.CAMERA)
    }

    private fun onCoverClick(activity: AddBookActivity, it: View) {
        BottomMenu.show(
            arrayOf("拍照", "相册", "取消")
        ) { dialog, text, index ->
            when (index) {
                // Index 0 opens the camera and index 1 opens the image picker. The third entry
                // matches no branch and does nothing.
                0 -> {
                    PermissionUtils.requestPermissionsFromActivity(activity, object : PermissionCallback {
                        override fun onGranted(permissions: List<String>) {
                            MediaPicker.takePhoto(activity, MediaResultCallback())
                        }

                        override fun onDenied(permissions: List<String>) {
                        }
                    }, Manifest.permission.CAMERA)
                }

                1 -> {
                    // When isAndroid13 returns true, READ_MEDIA_IMAGES is requested, otherwise
                    // WRITE_EXTERNAL_STORAGE. Both branches then open the same picker.
                    if (PermissionChecker.isAndroid13()) {
                        PermissionUtils.requestPermissionsFromActivity(activity, object : PermissionCallback {
                            override fun onGranted(permissions: List<String>) {
                                MediaPicker.pickImage(activity, MediaResultCallback())
                            }

                            override fun onDenied(permissions: List<String>) {
                            }
                        }, Manifest.permission.READ_MEDIA_IMAGES)
                    } else {
                        PermissionUtils.requestPermissionsFromActivity(activity, object : PermissionCallback {
                            override fun onGranted(permissions: List<String>) {
                                MediaPicker.pickImage(activity, MediaResultCallback())
                            }

                            override fun onDenied(permissions: List<String>) {
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }
            }
            false
        }.setStyle(DialogStyle.defaultStyle())
    }

    inner class MediaResultCallback : MediaSelectCallback<LocalMedia?> {
        override fun onResult(result: List<LocalMedia?>?) {
            if (result?.isNotEmpty() == true) {
                // Only the first selected item is used. A null first item ends the callback with
                // no changes.
                val localMedia = result[0] ?: return
                // The second condition reduces to "not compressed". So a cut, uncompressed item
                // gives cutPath, an uncut, uncompressed item gives path, and any compressed item
                // gives compressPath. Example: isCut=true, isCompressed=true skips both branches
                // and yields compressPath.
                val path = when {
                    localMedia.isCut && !localMedia.isCompressed -> localMedia.cutPath
                    !localMedia.isCompressed && (!localMedia.isCut || !localMedia.isCompressed) -> localMedia.path
                    else -> localMedia.compressPath
                }
                val pickedCoverFile = File(path)
                val imageView = binding.ivCover

                // The preview shows the uncompressed pick right away, before compressCover
                // produces the file that will be uploaded.
                imageView.loadImageUrl(this@AddBookActivity, path, R.drawable.default_glide_load3)

                compressCover(pickedCoverFile)
            }
        }

        override fun onCancel() = Unit
    }

    private fun onSubmitClick(activity: AddBookActivity?, it: View?) {
        val bookName = activity!!.binding.etBookName.text.toString().trim()
        val bookAuthor = activity.binding.etAuthor.text.toString().trim()
        val bookPublishingHouse = activity.binding.etPublishingHouse.text.toString().trim()
        val bookIsbn = activity.binding.tvIsbn.text.toString().trim()
        val pickedCoverFile = activity.coverFile

        // Checks run cover, then name, then ISBN, and stop at the first failure. Author and
        // publisher may be empty.
        if (pickedCoverFile == null || !pickedCoverFile.exists()) {
            activity.showToast("请选择封面图")
            return
        }

        if (bookName.isEmpty()) {
            activity.showToast("请输入书名")
            return
        }

        if (bookIsbn.isEmpty()) {
            activity.showToast("请扫描书本背后的条形码获取ISBN")
            return
        }

        activity.scanBookVM.addBook(
            bookName, bookIsbn, bookAuthor, bookPublishingHouse, activity.coverFile
        )
    }

    /**
     * Compresses at quality 100 with a filter that drops empty paths. A wait dialog covers the
     * work and is dismissed on both success and error.
     */
    private fun compressCover(sourceFile: File) {
        ImageCompressor
            .with(this)
            .load(sourceFile)
            .setQuality(100)
            .filter { path -> !TextUtils.isEmpty(path) }
            .setListener(object : CompressListener {
                override fun onStart() {
                    WaitDialog.show("请稍后...")
                }

                override fun onSuccess(file: File) {
                    WaitDialog.dismiss()
                    // Replacing coverFile here is what makes the newly picked image the one that
                    // gets submitted.
                    coverFile = file
                }

                // On failure coverFile keeps its previous value, so an earlier successfully
                // compressed cover would still be submitted.
                override fun onError(e: Throwable) {
                    WaitDialog.dismiss()
                    ToastUtil.show(this@AddBookActivity, "图片处理失败，请重试")
                }
            })
            .start()
    }

    private fun onAddBookSuccess(activity: AddBookActivity?, addBook: BookInfo?) {
        activity!!.showToast("添加成功！")
        val intent = Intent()
        // The caller reads the added book from the addBookBean extra of this RESULT_OK result.
        intent.putExtra("addBookBean", addBook)
        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    private fun onAddBookError(activity: AddBookActivity?, msg: String?) {
        // A null or empty message falls back to the generic net_error string.
        if (TextUtils.isEmpty(msg)) {
            activity!!.showToast(activity.getString(R.string.net_error))
        } else {
            activity!!.showToast(msg!!)
        }
    }

    private val scanBookVM: ScanBookVM get() = scanBookVmLazy.value
}
