/*
 * Passes a granted permission result to MakingPlansActivity.saveTeacherQr, and a denial does
 * nothing.
 */
package com.galredex.pbook.activity.homeactivity.homepage.home

import callback.PermissionCallback

class ActivityPermissionListener(private val activity: MakingPlansActivity) : PermissionCallback {
    override fun onGranted(permissions: List<String>) {
        activity.saveTeacherQr()
    }
    override fun onDenied(permissions: List<String>) {
    }

}
