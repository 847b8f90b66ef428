/*
 * Lets the user choose how to clock in for a task: a scan flow that needs camera permission, or an
 * autonomous flow. Both are plain launches that await no result. Both pass on the taskId and
 * isCompleted values read from the launching intent.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.permission.PermissionUtils
import app.util2.setBold
import com.galredex.pbook.common.base.BaseActivity
import com.galredex.pbook.databinding.ActivitySelectClockInTypeBinding
import callback.PermissionCallback

class SelectClockInTypeActivity : BaseActivity() {

    lateinit var binding: ActivitySelectClockInTypeBinding
    var taskId: String? = null
    var isCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectClockInTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        statusBarView(binding.view)
        init()
    }

    private fun init() {
        binding.tvTitle.setBold()
        // Read here before any click listener can fire. A missing extra stays null and is
        // forwarded as null.
        taskId = intent.getStringExtra("taskId")
        isCompleted = intent.getBooleanExtra("isCompleted", false)
        binding.ivBack.setOnClickListener { onCloseClick(it) }
        // The activity is passed explicitly because inside the permission callback object, this
        // refers to the callback rather than the activity.
        binding.scan.setOnClickListener { onScanClick(this) }
        binding.autonomously.setOnClickListener { onAutonomousClick(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onScanClick(context: Context) {
        PermissionUtils.requestPermissionsFromActivity(this,object :PermissionCallback{
            override fun onGranted(permissions: MutableList<String>?) {
                // Starts only after CAMERA is granted; a denial leaves the user on this screen.
                startActivity(Intent(context, ScanClockInActivity::class.java).apply {
                    // Sets pageType to "1" for ScanClockInActivity, unlike the autonomous launch,
                    // which sets no pageType.
                    putExtra("pageType", "1")
                    putExtra("taskId", taskId)
                    putExtra("isCompleted", isCompleted)
                })
            }

            override fun onDenied(permissions: MutableList<String>?) {
            }

        },Manifest.permission.CAMERA)



    }

    private fun onAutonomousClick(view: View) {
        startActivity(Intent(this, AutonomouslyClockInActivity::class.java).apply {
            putExtra("taskId", taskId)
            putExtra("isCompleted", isCompleted)
        })
    }
}
