// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): Bluetooth headset handling of the
// audio engine; no Bluetooth headset is looked for, so none is ever available.
package org.webrtc.ali.aio.voiceengine;

import android.content.Context;

import org.webrtc.ali.aio.AlivcBusiness;

public class BluetoothManager {

    public enum BluetoothState {
        HEADSET_UNAVAILABLE, HEADSET_AVAILABLE, SCO_DISCONNECTING, SCO_CONNECTING, SCO_CONNECTED
    }

    /** audioManager: the AliRtcAudioManager that owns it (not used: no headset is looked for). */
    public BluetoothManager(Context context, Object audioManager, AlivcBusiness business) {
    }

    public void start() {
    }

    public void stop() {
    }

    public BluetoothState getState() {
        return BluetoothState.HEADSET_UNAVAILABLE;
    }

    public void updateDevice() {
    }

    public boolean hasMicrophone() {
        return false;
    }

    public boolean startScoAudio() {
        return false;
    }

    public void stopScoAudio() {
    }
}
