// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): the audio settings shared with the
// engine: the audio mode for speaker and wired headset, and whether Bluetooth SCO is on.
package org.webrtc.ali.aio.voiceengine;

import android.media.AudioManager;

public class WebRtcAudioManager {
    public static int audioMode = AudioManager.MODE_IN_COMMUNICATION;
    public static boolean bluetoothScoOn;
}
