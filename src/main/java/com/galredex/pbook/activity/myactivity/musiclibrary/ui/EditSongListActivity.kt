/*
 * Edits a custom playlist's name and, optionally, its cover picture, then uploads them. Tapping
 * the add-picture area or the cover opens a photo source dialog. Its choice requests a permission,
 * then opens the gallery or camera, and ImagePickCallback stores the result in coverFile and shows
 * it. On success the submit posts events for other screens and closes. Taps outside the focused
 * text field hide the keyboard.
 */
package com.galredex.pbook.activity.myactivity.musiclibrary.ui

import android.Manifest
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.galredex.pbook.R
import com.galredex.pbook.bean.activity.musiclibrary.ModifySongListEventMessage
import com.galredex.pbook.bean.classmanage.CommonResultBean
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityEditSongListBinding
import com.luck.picture.lib.entity.LocalMedia
import com.lzy.okgo.model.HttpParams
import java.io.File
import callback.PermissionCallback
import app.permission.PermissionUtils
import selector.MediaPicker
import selector.MediaSelectCallback
import app.user.CommentActions
import app.util2.CommonUtils
import util.PlatformHelper
import app.util2.SingleClickListener

/**
 * 编辑歌单界面
 */
class EditSongListActivity : BaseActivity(), CommentActions.CommentCallback {
    private lateinit var binding: ActivityEditSongListBinding

    /**
     * Read from the "playlist_id" intent extra in init. It is null when the extra is absent and is
     * sent unchanged.
     */
    var playlistId: String? = ""
    /**
     * Null until an image is picked, and only then is a cover added to the upload.
     */
    private var coverFile: File? = null

    private fun bindListeners() {
        // These three views use the activity as their listener, and their ids are handled in
        // bindClickView.
        binding.leftLayout.setOnClickListener(this)
        binding.submitButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                submitSongList()
            }
        })
        binding.addPicLayout.setOnClickListener(this)
        binding.coverImage.setOnClickListener(this)
    }

    private inner class ImagePickCallback : MediaSelectCallback<LocalMedia> {
        override fun onResult(selectList: List<LocalMedia>?) {
            if ((selectList != null) && (selectList.isNotEmpty())) {
                var media = selectList[0]
                if ((media != null)) {
                    // A cropped but uncompressed image uses cutPath, any compressed image uses
                    // compressPath, and anything else uses the original path. For example, isCut
                    // and isCompressed both true gives compressPath.
                    var path = if (media.isCut && !media.isCompressed) {
                        media.cutPath
                    } else if (media.isCompressed || (media.isCut && media.isCompressed)) {
                        media.compressPath
                    } else {
                        media.path
                    }

                    coverFile = File(path)
                    if ((coverFile != null)) {
                        CommonUtils.loadImageWithSizes(this@EditSongListActivity, binding.coverImage, coverFile!!.absolutePath, -1)
                        // The preview replaces the placeholder, and tapping it opens the same
                        // photo dialog again.
                        binding.coverImage.visibility = View.VISIBLE
                        binding.addPicLayout.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Cancelling keeps any cover chosen earlier.
         */
        override fun onCancel() {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditSongListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        // init reads the playlist id before any listener can trigger a submit.
        init()
        bindListeners()
    }

    fun init() {
        playlistId = getIntent().getStringExtra("playlist_id")
    }

    override fun bindClickView(viewId: Int) {
        super.bindClickView(viewId)
        when (viewId) {
            R.id.add_pic_layout, R.id.cover_image -> {
                CommentActions.showPhotoSourceDialog(this, this)
            }

            R.id.left_layout -> finish()
        }
    }

    /**
     * A blank or whitespace-only name stops with a toast and sends no request.
     */
    private fun submitSongList() {
        val name = binding.nameInput.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入歌单名")
            return
        }

        // The cover is passed as a File in the same params, so it is uploaded with the text
        // fields.
        val params = HttpParams()
        params.put("customer_id", CommonUtils.fileHelper.getCustomerId())
        params.put("playlist_id", playlistId)
        params.put("playlist_name", name!!)
        if ((coverFile != null)) {
            params.put("custom_cover_pic", coverFile)
        }
        // On code "00", two events go out: the refresh event and a ModifySongListEventMessage
        // carrying the new name and the cover path. That path is null when no cover was picked.
        // Other replies show the server message or a generic failure.
        CommonUtils.stringHelper.postParams("coursemusic/edittoaddplaylist.json", params, CommonResultBean::class.java) { _, response, _, _ ->
            if ((response != null) && (response!!.rlt_code == "00")) {
                showToast("操作成功")
                postEvent("CustomSongListRefresh")
                postEvent(ModifySongListEventMessage(name!!, coverFile?.absolutePath))
                finish()
            } else {
                if ((response != null) && (response!!.rlt_msg.isNotEmpty())) {
                    showToast(response!!.rlt_msg)
                } else {
                    showToast("操作失败")
                }
            }
        }
    }

    /**
     * 点击编辑框区域外，则隐藏键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the start of a press is checked. The event always goes on to super, so the tapped
        // view still receives it.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = getCurrentFocus()
            if (isTouchOutsideEditText(view, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Returns false unless the focused view is an EditText, so the keyboard is otherwise left
     * alone. The bounds are the field's window position plus its size, using strict comparisons: a
     * field at left 100 with width 200 ends at 300, so a touch at x 300 counts as outside.
     */
    private fun isTouchOutsideEditText(view: View?, ev: MotionEvent): Boolean {
        var isOutside = false
        if (view is EditText) {
            val viewLocation = intArrayOf(0, 0)
            view.getLocationInWindow(viewLocation)

            val left = viewLocation[0]
            val top = viewLocation[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()

            isOutside = !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return isOutside
    }

    /**
     * Source 0 opens the gallery and 1 the camera, each only after its permission is granted. A
     * denial does nothing, and other values are ignored.
     */
    override fun onActionClicked(source: Int) {
        when (source) {
            0 -> {
                // Android 13 and above asks for READ_MEDIA_IMAGES, and older versions ask for
                // WRITE_EXTERNAL_STORAGE.
                if (PlatformHelper.isAndroid13OrAbove()) {
                    PermissionUtils.requestPermissionsFromActivity(this, object : PermissionCallback {
                        override fun onGranted(permissions: List<String>) {
                            MediaPicker.openGallery(this@EditSongListActivity, ImagePickCallback())
                        }

                        override fun onDenied(permissions: List<String>) {
                        }
                    }, Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    PermissionUtils.requestPermissionsFromActivity(this, object : PermissionCallback {
                        override fun onGranted(permissions: List<String>) {
                            MediaPicker.openGallery(this@EditSongListActivity, ImagePickCallback())
                        }

                        override fun onDenied(permissions: List<String>) {
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }

            1 -> {
                PermissionUtils.requestPermissionsFromActivity(this, object : PermissionCallback {
                    override fun onGranted(permissions: List<String>) {
                        MediaPicker.openCamera(this@EditSongListActivity, ImagePickCallback())
                    }

                    override fun onDenied(permissions: List<String>) {
                    }
                }, Manifest.permission.CAMERA)
            }
        }
    }
}
