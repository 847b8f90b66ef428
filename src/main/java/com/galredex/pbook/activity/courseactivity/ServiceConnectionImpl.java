/*
 * Keeps the repeat-read page's handle to the playback service current: it is set on connect and
 * set to null on disconnect, and PlaybackHandler checks it before reading the play position.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galredex.pbook.service.RadioService;

/** A repeat-read page's binding to the playback service; dropped when the service goes. */
class ServiceConnectionImpl implements ServiceConnection {
    private final RepeatreadFragment fragment;

    ServiceConnectionImpl(RepeatreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        fragment.radioServiceHandle = RadioService.RadioServiceStub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // A null handle makes the play timer in PlaybackHandler stop refreshing.
        fragment.radioServiceHandle = null;
    }
}
