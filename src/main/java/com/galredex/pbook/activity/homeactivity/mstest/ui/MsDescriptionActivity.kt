/*
 * Shows an introduction page made of a picture from the picUrl extra, scaled to the full screen
 * width, and a video area that opens SimplePlayActivity with the videoUrl extra. The image is
 * fetched as a bitmap so its display height can be worked out from its own aspect ratio before it
 * is shown. The back icon simply finishes the activity.
 */
package com.galredex.pbook.activity.homeactivity.mstest.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.WindowManager
import image.ImageLoader2
import app.util2.SingleClickListener
import imagecallback.BitmapCallback
import com.galredex.pbook.activity.courseactivity.SimplePlayActivity
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivityMsDescriptionBinding

class MsDescriptionActivity : BaseActivity() {

    lateinit var binding: ActivityMsDescriptionBinding

    private fun initView() {
        val videoUrl = intent.getStringExtra("videoUrl")
        val picUrl = intent.getStringExtra("picUrl")
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val screenWidth = windowManager.defaultDisplay.width
        ImageLoader2.loadBitmap(this, picUrl, object : BitmapCallback {
            override fun bitmap(resource: Bitmap) {
                resource.apply {
                    // Keeps the bitmap's aspect ratio at screen width. A 750x1500 bitmap on a 1080
                    // px wide screen gets 1080 / 750 * 1500 = 2160 px.
                    val screenHeight = (screenWidth.toFloat() / width.toFloat() * height).toInt()
                    binding.iv.layoutParams.height = screenHeight
                    binding.iv.setImageBitmap(this)
                }
            }
        })

        binding.videoView.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                val intent = Intent(this@MsDescriptionActivity, SimplePlayActivity::class.java)
                intent.putExtra("title", "介绍")
                // videoUrl is passed exactly as read from the intent, and is null if the extra is
                // absent.
                intent.putExtra("videosrc", videoUrl)
                startActivity(intent)
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMsDescriptionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.bar)
        initView()
        binding.ivBack.setOnClickListener { finish() }
    }

}
