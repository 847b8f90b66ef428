// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): audio helpers (permission check,
// names for audio focus codes in the log).
package org.webrtc.ali.aio.voiceengine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Process;

public class AudioUtils {

    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public static String focusChangeToString(int focusChange) {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN: return "AUDIOFOCUS_GAIN";
            case AudioManager.AUDIOFOCUS_LOSS: return "AUDIOFOCUS_LOSS";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: return "AUDIOFOCUS_LOSS_TRANSIENT";
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: return "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
            default: return "AUDIOFOCUS " + focusChange;
        }
    }

    public static String focusRequestResultToString(int result) {
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED ? "AUDIOFOCUS_REQUEST_GRANTED"
                : result == AudioManager.AUDIOFOCUS_REQUEST_FAILED ? "AUDIOFOCUS_REQUEST_FAILED"
                : "AUDIOFOCUS_REQUEST " + result;
    }
}
