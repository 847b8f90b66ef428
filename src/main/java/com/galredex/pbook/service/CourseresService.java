/*
 * Declares a service with no behaviour of its own; onBind returns null, so clients cannot bind to
 * it.
 */
package com.galredex.pbook.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import androidx.annotation.Nullable;

public class CourseresService extends Service {
    public CourseresService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
