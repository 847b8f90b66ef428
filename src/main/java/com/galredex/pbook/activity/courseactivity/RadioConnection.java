/*
 * Stores the playback service interface on the step page when the binding connects and clears it
 * when the service goes; step-page code reads radioBinder and treats null as not connected.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galredex.pbook.service.RadioService;

/** The step page's binding to the playback service; once bound, the progress ticks run. */
class RadioConnection implements ServiceConnection {
    private final StepageActivity activity;

    RadioConnection(StepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.radioBinder = RadioService.RadioServiceStub.asInterface(service);
        // Progress ticks only matter while a button is playing, so none start without one.
        if (activity.playingButton != null) {
            activity.scheduleNextUpdate();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.radioBinder = null;
    }
}
