/*
 * Handles a tap on the record button by asking for microphone permission. When scoped storage is
 * not in use, it also asks for external storage write permission. The result goes to a callback
 * that holds this listener, which gives it the adapter and the item to record.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import android.Manifest;

import com.galredex.pbook.bean.course.Stepmodelinfo;

import app.permission.PermissionUtils;

import util.PlatformHelper;
import app.util2.SingleClickListener;

public class RecordClickListener extends SingleClickListener {
    public final FollowReadAdapter adapter;
    public final Stepmodelinfo stepmodelinfo;

    @Override
    public void onSingleClick() {
        // 分区存储下不需要申请存储权限
        if (PlatformHelper.INSTANCE.hasScopedStorage()) {
            // Under scoped storage only RECORD_AUDIO is requested, and the simple callback handles
            // the result.
            PermissionUtils.requestPermissionsFromActivity(adapter.mContext, new SimplePermissionCallback(this),
                    Manifest.permission.RECORD_AUDIO);
        } else {
            PermissionUtils.requestPermissionsFromActivity(adapter.mContext, new StoragePermissionCallback(this),
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Keeps the adapter and the bound item so the permission callbacks can reach the recorder and
     * start recording for this row.
     */
    public RecordClickListener(FollowReadAdapter adapter, Stepmodelinfo stepmodelinfo) {
        this.adapter = adapter;
        this.stepmodelinfo = stepmodelinfo;
    }
}
