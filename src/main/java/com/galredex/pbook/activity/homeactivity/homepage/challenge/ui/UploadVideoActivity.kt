/*
 * Lets the user record a challenge video, preview it, upload the file to OSS and then submit it as
 * challenge feedback through the presenter. onCreate reads the intent extras, including any
 * earlier feedback whose JSON info restores the previous video, and sets the review-state panel
 * and buttons. The add and reupload controls request permissions and then open CameraActivity. A
 * later intent with a videoPath extra starts a background thread that grabs a frame, records its
 * size and saves a thumbnail, then posts message 100 to the handler, which shows the preview and
 * enables upload. The upload click puts the file to OSS, passes the public URL, size and thumbnail
 * to the presenter, and onUploadSuccess deletes the thumbnail and closes the screen.
 */
package com.galredex.pbook.activity.homeactivity.homepage.challenge.ui

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.google.gson.Gson
import com.galredex.pbook.R
import com.galredex.pbook.activity.courseactivity.homeworkvideo.CameraActivity
import com.galredex.pbook.bean.home.challenge.ChallengeFeedback
import com.galredex.pbook.bean.home.challenge.ChallengeVideoInfo
import com.galredex.pbook.common.base.MvpBaseActivity
import com.galredex.pbook.databinding.ActivityUploadVideoBinding
import com.galredex.pbook.entity.LoginBackVo
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import app.challenge.ChallengeFeedbackUploader
import app.challenge.view.ChallengeFeedbackView
import callback.PermissionCallback
import app.permission.PermissionUtils
import app.user.AppPaths
import app.user.GxtCacheHelper
import app.util2.BitmapSaver
import app.util2.PermissionChecker
import app.util2.SingleClickListener
import oss.OssManager
import java.io.File

/**
 * Serves as its own ChallengeFeedbackView, so the presenter reports back through onError and
 * onUploadSuccess. It is also the click listener for back, add and reupload; upload has a separate
 * listener.
 */
class UploadVideoActivity : MvpBaseActivity<ChallengeFeedbackUploader, ChallengeFeedbackView>(), ChallengeFeedbackView, View.OnClickListener {
    override fun createPresenter(): ChallengeFeedbackUploader {
        return ChallengeFeedbackUploader()
    }

    private lateinit var binding: ActivityUploadVideoBinding

    /**
     * Assigned only in initData's feedback branch, so it must not be read when no
     * ChallengeFeedback extra was passed.
     */
    private lateinit var gson: Gson
    /**
     * Both stay null for a first upload, when no earlier feedback is in the intent.
     */
    private var feedback: ChallengeFeedback? = null
    private var videoInfo: ChallengeVideoInfo? = null

    /**
     * Set only in onNewIntent; uploadVideo sends this local file, and upload is enabled only after
     * message 100 follows that assignment.
     */
    private var videoPath: String? = null
    private var loginInfo: LoginBackVo? = null

    /**
     * Filled from intent extras in initData. The empty defaults are replaced, possibly by null,
     * when the extra is missing.
     */
    private var challengeId: String? = ""
    private var challengeName: String? = ""
    private var feedbackId: String? = ""
    private var feedbackStatus: String? = ""
    private var chadminComment: String? = ""

    /**
     * One fixed thumbnail file, overwritten by each recording and deleted after a successful
     * submission.
     */
    private val videoPicPath = AppPaths.FILE_DIR + "challenge_video_pic.png"
    /**
     * Frame dimensions as "width*height", for example "1080*1920".
     */
    private var videoSize: String? = ""


    /**
     * initData must run before initView, because initView reads challengeName, videoInfo and
     * feedbackStatus.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUploadVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.topDivider)
        initData()
        initView()
        initListeners()
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.release()
    }

    /**
     * Extracting frames can be slow, so it runs off the main thread; the views are changed only in
     * uploadHandler after message 100. If no frame is returned, the templates yield "null*null"
     * for videoSize.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            videoPath = intent.getStringExtra("videoPath")
            object : Thread() {
                override fun run() {
                    val retriever = MediaMetadataRetriever()
                    retriever.setDataSource(videoPath)
                    videoSize = "${retriever.frameAtTime?.width}*${retriever?.frameAtTime?.height}"
                    BitmapSaver.save(retriever.frameAtTime, videoPicPath)
                    retriever.release()
                    uploadHandler.sendEmptyMessage(100)
                }
            }.start()
        }
    }

    /**
     * Stops playback while the screen is not in the foreground.
     */
    override fun onPause() {
        super.onPause()
        binding.videoView.pause()
    }



    /**
     * Earlier feedback is used only when the extra really is a ChallengeFeedback. Its
     * feedback_info JSON is parsed into ChallengeVideoInfo to restore the uploaded video and
     * description.
     */
    private fun initData() {
        loginInfo = GxtCacheHelper.getLoginInfo()
        challengeId = intent.getStringExtra("challengeId")
        challengeName = intent.getStringExtra("challengeName")
        if (intent.hasExtra("challengeVideoDetail") && intent.getSerializableExtra("challengeVideoDetail") is ChallengeFeedback) {
            feedback = intent.getSerializableExtra("challengeVideoDetail") as ChallengeFeedback
            feedbackId = feedback?.feedback_id
            feedbackStatus = feedback?.feedback_status
            chadminComment = feedback?.chadmin_comment

            gson = Gson()
            videoInfo = gson.fromJson(feedback?.feedback_info, ChallengeVideoInfo::class.java)
        }
    }

    private fun initView() {
        // A null challengeName renders as "#null".
        binding.tvFlag.text = "#$challengeName"


        // An earlier upload replaces the add-video controls with a preview of the remote video and
        // its thumbnail.
        videoInfo?.let {
            if (it.uploadvideo.isNotEmpty()) {
                binding.ivAddVideo.visibility = View.GONE
                binding.tvAddVideo.visibility = View.GONE
                binding.videoView.visibility = View.VISIBLE
                binding.videoView.setVideo(it.uploadvideo, it.uploadpic)
                binding.editText.setText(it.feedback_desc)
            }
        }

        // Status "0" shows the under-review message and disables both upload and reupload.
        if (feedbackStatus == "0") {
            binding.llVerifyResult.visibility = View.VISIBLE
            binding.llVerifyResult.setBackgroundResource(R.drawable.bg_btn_radius_6px_f8f7ff)
            binding.tvResult.setTextColor(Color.parseColor("#9A88FF"))
            binding.tvResult.text = "您的视频正在审核中，请耐心等待~"
            binding.tvDesc.visibility = View.GONE

            binding.tvUpload.setBackgroundResource(R.drawable.bg_btn_radius_6px_f6f6f6)
            binding.tvUpload.setTextColor(Color.parseColor("#a7a7a7"))
            binding.tvUpload.isEnabled = false

            binding.tvReupload.visibility = View.VISIBLE
            binding.tvReupload.isEnabled = false
            binding.tvReupload.setBackgroundResource(R.drawable.bg_btn_radius_14px_a7a7a7)
        } else if (feedbackStatus == "2") {
            binding.llVerifyResult.visibility = View.VISIBLE
            binding.llVerifyResult.setBackgroundResource(R.drawable.bg_btn_radius_6px_fef4f2)
            binding.tvResult.setTextColor(Color.parseColor("#FF6663"))
            binding.tvResult.text = "审核未通过"
            binding.tvDesc.visibility = View.VISIBLE
            binding.tvDesc.text = chadminComment

            binding.tvUpload.setBackgroundResource(R.drawable.bg_btn_radius_6px_f6f6f6)
            binding.tvUpload.setTextColor(Color.parseColor("#a7a7a7"))
            binding.tvUpload.isEnabled = false

            binding.tvReupload.visibility = View.VISIBLE
            binding.tvReupload.isEnabled = true
            binding.tvReupload.setBackgroundResource(R.drawable.bg_btn_radius_14px_f18624)
        }

        // Upload starts disabled whatever the status; only uploadHandler enables it, after a new
        // recording.
        binding.tvUpload.isEnabled = false


    }


    private fun initListeners() {
        binding.ivBack.setOnClickListener(this)
        binding.tvReupload.setOnClickListener(this)
        binding.ivAddVideo.setOnClickListener(this)
        binding.tvAddVideo.setOnClickListener(this)

        binding.tvUpload.setOnClickListener(object : SingleClickListener() {
            public override fun onSingleClick() {
                uploadVideo()
            }
        })
    }

    /**
     * Add, add text and reupload share one path: ask for camera and audio plus a storage or media
     * permission, then open the camera. A denial does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.iv_add_video, R.id.tv_add_video, R.id.tv_reupload -> {
                // When isAndroid13() is true, READ_MEDIA_VIDEO is requested; otherwise
                // WRITE_EXTERNAL_STORAGE is.
                if (PermissionChecker.isAndroid13()) {
                    PermissionUtils.requestPermissionsFromActivity(
                        this,
                        object : PermissionCallback {
                            override fun onGranted(permissions: List<String>) {
                                openCamera()

                            }

                            override fun onDenied(permissions: List<String>) {
                            }
                        },
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_MEDIA_VIDEO

                    )
                } else {
                    PermissionUtils.requestPermissionsFromActivity(
                        this,
                        object : PermissionCallback {
                            override fun onGranted(permissions: List<String>) {
                                openCamera()
                            }

                            override fun onDenied(permissions: List<String>) {

                            }
                        },
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }

    /**
     * Started without asking for a result, so nothing is read back here; this screen picks up a
     * recorded path only in onNewIntent.
     */
    private fun openCamera() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("CAMERA_SOURCE", "003")
        intent.putExtra("VIDEO_DURATION", 240)
        startActivity(intent)
    }

    private fun uploadVideo() {
        val waitDialog = WaitDialog.show("正在上传...")
        // The timestamp keeps keys apart between uploads. For challenge "12", customer "34" and
        // time 1700000000000, the key is "12_34_1700000000000.mp4". Without login info, the
        // customer part is left out.
        val key =
            if (loginInfo != null) {
                "${challengeId}_${loginInfo!!.customer_id}_${System.currentTimeMillis()}.mp4"
            } else {
                "${challengeId}_${System.currentTimeMillis()}.mp4"
            }
        // The bucket and the "challenge/" prefix must match the public URL built in onSuccess, or
        // the submitted link will not point to the stored object.
        val request = PutObjectRequest("sample-bucket", "challenge/$key", videoPath)

        val metadata = ObjectMetadata()
        metadata.setHeader("x-oss-object-acl", "public-read") // 设置对象的访问权限为公共读
        metadata.setHeader("x-oss-storage-class", "Standard") // 设置对象的存储为标准

        request.metadata = metadata

        // 设置上传进度回调
        request.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            run {
                updateUploadProgress(waitDialog, request, currentSize, totalSize)
            }
        }
        // 开始上传
        OssManager.getClient().asyncPutObject(
            request,
            object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult> {
                // The video is stored; the feedback is then submitted with the description text,
                // frame size, public URL and thumbnail file. The presenter's result arrives later
                // through onUploadSuccess or onError.
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult
                ) {
                    val desc = binding.editText.text.toString().trim()
                    val videoPath1 = "https://sample-bucket.oss.example/challenge/$key"
                    presenter.uploadFeedback(
                        challengeId,
                        feedbackId,
                        challengeName,
                        desc,
                        videoSize,
                        videoPath1,
                        File(videoPicPath)
                    )

                    // Dismissed once the feedback request has been started, not when it ends.
                    waitDialog.doDismiss()
                }

                // Either exception may be null. Client errors show their message as a toast, and
                // service errors show the OSS error code, request id, host id and raw message in a
                // dialog.
                override fun onFailure(
                    request: PutObjectRequest?,
                    clientExcepion: ClientException?,
                    serviceException: ServiceException?
                ) {
                    waitDialog.doDismiss()
                    clientExcepion?.let {
                        showToast(it.message)
                    }
                    serviceException?.let {
                        MessageDialog.show(
                            "服务异常",
                            "ErrorCode--${it.errorCode}" + "  RequestId--" + it.requestId + "  HostId--" + it.hostId
                                    + "  RawMessage--" + it.rawMessage
                        )
                    }
                }
            })
    }

    /**
     * Converts bytes sent into a fraction for the dialog: 512 of 2048 gives 0.25. With a totalSize
     * of 0, the float division gives NaN or Infinity rather than throwing.
     */
    private fun updateUploadProgress(
        waitDialog: WaitDialog,
        request: PutObjectRequest?,
        currentSize: Long,
        totalSize: Long
    ) {
        val size = 1.0f * currentSize / totalSize
        waitDialog.setProgress(size)
    }


    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds; touches on the border count as outside. Any other focused view, or none,
     * returns false, so the keyboard stays.
     */
    fun isOutsideEditText(v: View?, event: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Checks only ACTION_DOWN, and always passes the event on, so hiding the keyboard never
     * consumes the touch.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus//获取当前得到焦点的View
            if (isOutsideEditText(v, ev)) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(ev)

    }


    /**
     * Created while the activity is constructed, so it handles messages on the main thread. This
     * lets the worker thread in onNewIntent hand off view updates.
     */
    private val uploadHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 100) {
                // Releasing first replaces any earlier preview, from a previous recording or from
                // restored feedback, before the new local video is set.
                binding.videoView.release()
                binding.videoView.setVideo(videoPath, videoPicPath)
                binding.ivAddVideo.visibility = View.GONE
                binding.tvAddVideo.visibility = View.GONE
                binding.videoView.visibility = View.VISIBLE
                binding.tvReupload.visibility = View.VISIBLE
                binding.tvReupload.isEnabled = true
                binding.tvReupload.setBackgroundResource(R.drawable.bg_btn_radius_14px_f18624)

                binding.tvUpload.setBackgroundResource(R.drawable.bg_btn_radius_6px_22bb9b)
                binding.tvUpload.setTextColor(Color.parseColor("#ffffff"))
                binding.tvUpload.isEnabled = true
            }
        }
    }


    /**
     * A null or empty message falls back to the generic network-error string.
     */
    override fun onError(msg: String?) {
        if (TextUtils.isEmpty(msg)) {
            showToast(getString(R.string.net_error))
        } else {
            showToast(msg)
        }
    }

    /**
     * The thumbnail is removed only after a successful submission; on errors it stays for a retry.
     * The "UploadVideoSuccess" event is posted before the screen closes.
     */
    override fun onUploadSuccess() {
        val localImg = File(videoPicPath)
        if (localImg.exists()) {
            localImg.delete()
        }
        showToast("发布成功！")
        postEvent("UploadVideoSuccess")
        finish()
    }
}
