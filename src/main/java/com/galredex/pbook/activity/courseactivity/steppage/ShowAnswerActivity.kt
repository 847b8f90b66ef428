/*
 * Displays the answer images whose URLs arrive in the "picUrl" intent extra and saves all of them
 * to the gallery on request. The save button starts a chain in which saveImage downloads
 * urls[index]. The onFinish and onError callbacks each advance index and download the next URL.
 * After the last URL they reset index to 0 and clear saving. The tap handler and these callbacks
 * share index and saving, and those two fields are what keep repeated taps out while a chain is
 * running.
 */
package com.galredex.pbook.activity.courseactivity.steppage

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import app.net.FileDownloader
import app.net2.DownloadListener
import app.permission.PermissionUtils
import app.user.AppPaths
import app.util2.PermissionChecker
import app.util2.ScreenUtils
import app.util2.setCornerBackground

import image.ImageLoader2

import imagecallback.BitmapCallback

import com.galredex.pbook.R
import com.galredex.pbook.activity.common.ui.ImageViewActivity
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityShowAnswerBinding
import com.lzy.okgo.model.Progress

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

import callback.PermissionCallback

import java.io.File

class ShowAnswerActivity : BaseActivity(), DownloadListener {

    private lateinit var binding: ActivityShowAnswerBinding
    /**
     * URLs from the intent extra. When the extra is absent this is null and no images are added.
     */
    private var urls: java.util.ArrayList<String>? = null
    /**
     * Position in urls of the download in progress, and 0 when no chain is running.
     */
    private var index = 0
    /**
     * True from the first download of a save until the chain ends.
     */
    private var saving = false
    /**
     * Display width in pixels minus a dp_10 margin on each side, used as the target width of every
     * image.
     */
    private var imageWidth = 0

    fun initView() {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm.defaultDisplay.width
        imageWidth = width - ScreenUtils.getDimenPixelSize(this, R.dimen.dp_10) * 2
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvSave.setCornerBackground(
            Color.parseColor("#6bce5a"), ScreenUtils.dpToPx(this, 49.0f),
            ScreenUtils.dpToPx(this, 49.0f), ScreenUtils.dpToPx(this, 49.0f),
            ScreenUtils.dpToPx(this, 49.0f)
        )
        urls = intent.getStringArrayListExtra("picUrl")
        urls?.forEachIndexed { index, item ->
            binding.linearLayout.addView(createImageView(index, item))
        }
        binding.tvSave.setOnClickListener {
            // Taps are ignored while a chain is running, until the last download ends.
            if (index != 0 || saving) {
                return@setOnClickListener
            }
            if (PermissionChecker.hasStoragePermission()) {
                // Storage permission is checked first. Without it, the chain starts only from
                // onGranted, and a denial leaves nothing started.
                saveImage(urls!![index])
            } else {
                PermissionUtils.requestPermissionsFromActivity(this, object :
                    PermissionCallback {
                    override fun onGranted(permissions: List<String>) {
                        saveImage(urls!![index])
                    }

                    override fun onDenied(permissions: List<String>) {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    }

    fun saveImage(url: String) {
        // saving is set before the download is queued, so a second tap made before the first
        // callback arrives is rejected.
        saving = true
        FileDownloader.download(
            url, AppPaths.DOWNLOAD_PATH,
            System.currentTimeMillis().toString() + ".png", this
        )
    }

    fun createImageView(index: Int, c: String): View {
        val b = ImageView(this)
        b.tag = index
        b.scaleType = ImageView.ScaleType.FIT_CENTER
        val linearParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        linearParams.bottomMargin = 20
        b.layoutParams = linearParams
        ImageLoader2.loadBitmap(getThis(), c, object : BitmapCallback {
            override fun bitmap(bitmap: Bitmap) {
                // The height keeps the bitmap's aspect ratio at imageWidth. For imageWidth 1000
                // and a 500x750 bitmap, 1000 / 500 * 750 gives 1500.
                val height = (imageWidth.toFloat() / bitmap.width * bitmap.height).toInt()
                b.layoutParams.height = height
                // Once the height is set, the image is loaded again, this time into the view, with
                // 14-pixel rounded corners on every side.
                ImageLoader2.loadImage(
                    getThis(), c, R.drawable.default_glide_load3, b,
                    RoundedCornersTransformation(14, 0, RoundedCornersTransformation.CornerType.ALL)
                )
            }
        })
        b.setOnClickListener {
            ImageViewActivity.startWithDownload(
                this@ShowAnswerActivity, c,
                true
            )
        }
        return b
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShowAnswerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initView()
    }


    override fun onStart(progress: Progress?) {
    }

    override fun onProgress(progress: Progress?) {
    }

    override fun onFinish(file: File?, progress: Progress?) {
        // A null file returns here, before index is advanced or saving is cleared.
        if (file == null) {
            return
        }
        // 把图片保存后声明这个广播事件通知系统相册有新图片到来
        if (PermissionChecker.hasStoragePermission()) {
            // With storage permission, the downloaded file is decoded and re-encoded as a JPEG at
            // quality 100 into a new, empty MediaStore image row. The broadcasts go out only when
            // compress reports success, and any exception is printed and then skipped.
            try {
                val values = ContentValues()
                val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                val outimg = contentResolver.openOutputStream(uri!!)
                val img = BitmapFactory.decodeFile(file.absolutePath)
                if (outimg!!.use { img.compress(Bitmap.CompressFormat.JPEG, 100, it) }) {
                    val intent = Intent()
                    intent.data = uri
                    sendBroadcast(intent)
                    sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } else {
            // Without permission, the file is copied under a new timestamp name into the directory
            // from AppPaths.getDownloadDir, and the copy's file URI is sent to the media scanner.
            sendBroadcast(
                Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(
                        file.copyTo(
                            File(
                                AppPaths.getDownloadDir(
                                    this@ShowAnswerActivity
                                ), System.currentTimeMillis().toString() + ".png"
                            )
                        )
                    )
                )
            )
        }
        // With three URLs, the downloads that finish at index 0 and 1 move on to urls[1] and
        // urls[2]. The one that finishes at index 2 ends the chain and shows the toast.
        if (index < urls!!.size - 1) {
            saveImage(urls!![++index])
        } else {
            index = 0
            saving = false
            showToast("成功保存!")
        }
    }

    override fun onRemove(progress: Progress?) {
    }

    override fun onError(progress: Progress?) {
        // A failed download moves the chain on just like a finished one, so one bad URL does not
        // stop the rest. If the failure is on the last URL, the chain ends without a toast.
        if (index < urls!!.size - 1) {
            saveImage(urls!![++index])
        } else {
            index = 0
            saving = false
        }
    }
}
