/*
 * Receives the playback service binder for the repeat-read screen, wraps it as the service
 * interface and stores it as the activity's playbackController.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galredex.pbook.service.RadioService;

/** The repeat-read screen's binding to the playback service; dropped when the service goes. */
class LoginHandler implements ServiceConnection {
    private final RepeatreadActivity activity;

    LoginHandler(RepeatreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.playbackController = RadioService.RadioServiceStub.asInterface(service);
        // The comment radio button may not exist yet; when it does, it is handed the same
        // controller.
        if (activity.cmtRadioBtn != null) {
            activity.cmtRadioBtn.setAudioService(activity.playbackController);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.playbackController = null;
    }
}
