// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): the application's context,
// taken from the running process.
package org.webrtc.ali.aio;

import android.content.Context;

public class AppContext {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
