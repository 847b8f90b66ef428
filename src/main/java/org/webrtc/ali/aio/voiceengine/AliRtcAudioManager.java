/*
 * Tracks which audio output an Android voice session should use and applies it through
 * AudioManager, choosing among Bluetooth, wired headset, earpiece and speakerphone. startMonitor
 * saves the current mode, speakerphone and mute state, then registers receivers for headset-plug
 * and volume broadcasts, a call-state listener, an optional Bluetooth helper and an audio-focus
 * listener; stopMonitor undoes these and restores the saved values. Plug, Bluetooth and
 * default-device changes funnel into updateAudioDeviceState, which rebuilds the available set,
 * starts or stops Bluetooth SCO and picks a device. setAudioDeviceInternal2 and setSpeakerphoneOn2
 * then set the audio mode and speakerphone. Focus, call and device-code events are forwarded to a
 * settable AudioStateListener.
 */
package org.webrtc.ali.aio.voiceengine;

import android.Manifest.permission;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import java.util.HashSet;
import java.util.Set;

import org.webrtc.ali.aio.AlivcBusiness;
import org.webrtc.ali.aio.AppContext;
import org.webrtc.aio.utils.AlivcLog;

public class AliRtcAudioManager {
    private Handler handler;
    private Context appContext;
    private AudioManager audioManager;
    /**
     * Mode, speakerphone and mute state captured by startMonitor and written back by stopMonitor;
     * the mode stays MODE_INVALID until startMonitor has run.
     */
    private int savedAudioMode = AudioManager.MODE_INVALID;
    private boolean savedSpeakerphoneOn = false;
    private boolean savedMicrophoneMute = false;
    /**
     * Device used when neither connected SCO Bluetooth nor a wired headset is present;
     * setDefaultAudioDevice2 only stores SPEAKER_PHONE or EARPIECE here.
     */
    private AudioDevice defaultAudioDevice = AudioDevice.SPEAKER_PHONE;
    /**
     * Device currently applied. It is volatile because onDeviceConnectStatusChanged reads it from
     * whichever thread reports a connection change, and setSpeakerphoneOn2 chooses the audio mode
     * from it.
     */
    private volatile AudioDevice selectedAudioDevice = AudioDevice.NONE;
    /**
     * When not NONE this overrides the automatic choice in updateAudioDeviceState; connect or
     * disconnect events, setDefaultAudioDevice2 and startMonitor reset it to NONE.
     */
    private AudioDevice userSelectedAudioDevice = AudioDevice.NONE;
    private Set<AudioDevice> availableAudioDevices = new HashSet<AudioDevice>();
    /**
     * Last value passed to setSpeakerphoneOn2, reapplied by the delayed retry after a call ends.
     */
    private boolean speakerphoneOnRequested = true;
    /**
     * Speakerphone state to restore when audio focus returns or a call ends; written by
     * setSpeakerphoneOn2 and, while a call rings, by reading the hardware state.
     */
    private boolean speakerphoneEnabled;
    /**
     * True when AudioManager did not report back the speakerphone state just requested.
     */
    private boolean speakerphoneMismatch = false;
    /**
     * Last plug and microphone state from the headset-plug broadcast, read when building the
     * device set.
     */
    private boolean wiredHeadsetPlugged = false;
    private boolean wiredHeadsetHasMic = false;
    /**
     * Set on ringing or off-hook so that the following IDLE state knows to restore the
     * speakerphone.
     */
    private boolean interruptedByCall;
    /**
     * Created only when the process holds BLUETOOTH permission; while it is null,
     * updateAudioDeviceState returns at once.
     */
    private BluetoothManager bluetoothManager = null;
    private AlivcBusiness business = AlivcBusiness.kUnknown;
    /**
     * Guards audioStateListener and serializes focus-change handling with listener callbacks.
     */
    private Object lock = new Object();

    private BroadcastReceiver wiredHeadsetReceiver = null;
    private BroadcastReceiver volumeChangeReceiver = null;
    private PhoneStateListener phoneStateListener = null;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = null;
    private AudioStateListener audioStateListener = null;

    /**
     * Uses the application context from AppContext and a Handler on the main looper, on which the
     * call-state listener is registered and removed through posted runnables.
     */
    public AliRtcAudioManager(AlivcBusiness business) {

        AlivcLog.info("AliRtcAudioManager", "AliRtcAudioManager ctor, AlivcBusiness:" + business);
        this.appContext = AppContext.getContext();
        this.audioManager = (AudioManager) (AppContext.getContext().getSystemService(Context.AUDIO_SERVICE));
        this.handler = new Handler(Looper.getMainLooper());
        this.business = business;
    }

    /**
     * Creates and starts a new BluetoothManager that reports back to this instance. Exceptions are
     * only logged: if construction throws, the field keeps its old value; if start throws, the
     * field already holds the new instance.
     */
    public void registerBluetoothHeadsetListener() {
        AlivcLog.info("AliRtcAudioManager", "registerBluetoothHeadsetListener");
        try {
            bluetoothManager = new BluetoothManager(appContext, this, business);
            bluetoothManager.start();
        } catch (Exception e) {
            AlivcLog.info("AliRtcAudioManager", "registerBluetoothHeadsetListener error: " + e.toString());
        }
    }

    /**
     * Dropping the reference means a later registerBluetoothHeadsetListener builds a fresh helper,
     * and until then updateAudioDeviceState returns early.
     */
    public void unregisterBluetoothHeadsetListener() {
        AlivcLog.info("AliRtcAudioManager", "unRegisterBluetoothHeadsetListener");
        try {
            if (bluetoothManager != null) {
                bluetoothManager.stop();
                bluetoothManager = null;
            }
        } catch (Exception e) {
            AlivcLog.info("AliRtcAudioManager", "unRegisterBluetoothHeadsetListener error: " + e.toString());
        }
    }

    /**
     * ACTION_HEADSET_PLUG is a sticky broadcast, so registering can deliver the current plug state
     * right away, which reaches onWiredHeadSetChanged and triggers a device refresh.
     */
    private void registerWiredHeadsetListener() {
        AlivcLog.info("AliRtcAudioManager", "registerWiredHeadsetListener");
        try {
            wiredHeadsetReceiver = new WiredHeadsetReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            registerReceiver(wiredHeadsetReceiver, filter);
        } catch (Exception e) {
            AlivcLog.info("AliRtcAudioManager", "registerWiredHeadsetListener error: " + e.toString());
        }

    }

    /**
     * Does nothing when never registered; clearing the field lets a later start register again.
     */
    private void unregisterWiredHeadsetListener() {
        AlivcLog.info("AliRtcAudioManager", "unRegisterWiredHeadsetListener");
        try {
            if (wiredHeadsetReceiver != null) {
                unregisterReceiver(wiredHeadsetReceiver);
                wiredHeadsetReceiver = null;
            }
        } catch (Exception e) {
            AlivcLog.info("AliRtcAudioManager", "unRegisterWiredHeadsetListener error: " + e.toString());
        }
    }

    /**
     * The volume broadcast only leads to logging the music and voice-call volumes in
     * onAudioVolumeChanged.
     */
    private void registerVolumeChangeListener() {
        AlivcLog.info("AliRtcAudioManager", "registerVolumeChangeListener");
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            volumeChangeReceiver = new VolumeChangeReceiver();
            registerReceiver(volumeChangeReceiver, filter);
        } catch (Exception e) {
            AlivcLog.error("AliRtcAudioManager", "registerVolumeChangeListener error: " + e.toString());
        }

    }

    private void unregisterVolumeChangeListener() {
        AlivcLog.info("AliRtcAudioManager", "unRegisterVolumeChangeListener");
        try {
            if (volumeChangeReceiver != null) {
                unregisterReceiver(volumeChangeReceiver);
                volumeChangeReceiver = null;
            }
        } catch (Exception e) {
            AlivcLog.error("AliRtcAudioManager", "unRegisterVolumeChangeListener error: " + e.toString());
        }
    }

    /**
     * Registration runs on the main looper through the handler, so the PhoneStateListener is
     * created there and its callbacks reach onPhoneStateChanged. On failure the field is nulled so
     * unregisterPhoneStateListener skips it.
     */
    private void registerPhoneStateListener() {
        AlivcLog.info("AliRtcAudioManager", "registerPhoneStateListener");
        handler.post(new Runnable() {
            @Override
            public void run() {
                phoneStateListener = new PhoneStateListener() {
                    @Override
                    public void onCallStateChanged(int state, String incomingNumber) {
                        AlivcLog.info("AliRtcAudioManager", "onCallStateChanged state: "+ state + " incomingNumber: "+ incomingNumber);
                        onPhoneStateChanged(state);
                    }
                };
                try  {
                    TelephonyManager telephonyManager = (TelephonyManager) (appContext.getSystemService(Context.TELEPHONY_SERVICE));
                    // The initial call state is only logged here, not passed to
                    // onPhoneStateChanged.
                    int state = telephonyManager.getCallState();
                    telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
                    AlivcLog.info("AliRtcAudioManager", "init call state: " + state);
                }catch(Exception e) {
                    AlivcLog.error("AliRtcAudioManager", "TelephonyManager listen call state error: "+ e.toString());
                    phoneStateListener = null;
                }
            }
        });
    }

    /**
     * Posted to the same handler as registration, so both touch phoneStateListener on one thread
     * in the order they were posted.
     */
    private void unregisterPhoneStateListener() {
        AlivcLog.info("AliRtcAudioManager", "unRegisterPhoneStateListener");
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (phoneStateListener != null) {
                        AlivcLog.info("AliRtcAudioManager", "stop call state listen");
                        TelephonyManager telephonyManager = (TelephonyManager) (appContext.getSystemService(Context.TELEPHONY_SERVICE));
                        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
                        phoneStateListener = null;
                    }
                } catch (Exception e) {
                    AlivcLog.error("AliRtcAudioManager", "unRegisterPhoneStateListener failed, error:  " + e.toString());
                }
            }
        });

    }

    /**
     * Builds the focus listener once and reuses it, then requests permanent focus on the
     * voice-call stream. Returns the AudioManager result code, or -1 if the request throws; in
     * that case focus is abandoned and the listener dropped, so the next call builds a new one.
     */
    public int requestAudioFocus() {
        if (audioFocusListener == null) {
            audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    AlivcLog.info("AliRtcAudioManager", "onAudioFocusChange: " + AudioUtils.focusChangeToString(focusChange));
                    // Holding the lock keeps audioStateListener fixed while it is used and orders
                    // this callback against setAudioStateListener and device-change reports.
                    synchronized (lock) {
                        try {
                            String typeString = "AUDIOFOCUS_INVALID";
                            // typeString only feeds the log. The one case with a side effect is
                            // AUDIOFOCUS_GAIN, which reapplies the remembered speakerphone state
                            // when the business given to the constructor is kRTC.
                            switch (focusChange) {
                                case AudioManager.AUDIOFOCUS_GAIN: {
                                    typeString = "AUDIOFOCUS_GAIN";
                                    if (business == AlivcBusiness.kRTC) {
                                        setSpeakerphoneOn2(speakerphoneEnabled);
                                    }
                                    break;
                                }
                                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT: {
                                    typeString = "AUDIOFOCUS_GAIN_TRANSIENT";
                                    break;
                                }
                                case AudioManager.AUDIOFOCUS_LOSS:
                                    typeString = "AUDIOFOCUS_LOSS";
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                    typeString = "AUDIOFOCUS_LOSS_TRANSIENT";
                                    break;
                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                    typeString = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                                    break;
                                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                                    typeString = "AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE";
                                    break;
                                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                                    typeString = "AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK";
                                    break;
                                default:
                                    break;
                            }
                            AlivcLog.info("AliRtcAudioManager", "onAudioFocusChange: " + typeString);
                            // Every focus change, whatever its type, is forwarded with its raw
                            // code.
                            if (audioStateListener != null) {
                                audioStateListener.onAudioFocusChanged(focusChange);
                            }
                        } catch (Exception e) {
                            // Errors while handling a focus change are ignored.
                        }
                    }
                }
            };
        }
        try {
            int result = audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN);
            AlivcLog.info("AliRtcAudioManager", "requestAudioFocus: " + AudioUtils.focusRequestResultToString(result));
            return result;
        } catch (Exception e) {
            AlivcLog.error("AliRtcAudioManager", "registerAudioFocusChangeListener failed, error:  " + e.toString());
            audioManager.abandonAudioFocus(audioFocusListener);
            audioFocusListener = null;
        }
        return -1;
    }

    /**
     * Returns the result of abandonAudioFocus, or -1 when no listener was registered or the call
     * threw.
     */
    public int unregisterAudioFocusChangeListener(){
        int result = -1;
        try {
            if (audioFocusListener != null) {
                result =  audioManager.abandonAudioFocus(audioFocusListener);
                audioFocusListener = null;
            }
        } catch (Exception e) {
            AlivcLog.error("AliRtcAudioManager", "unRegisterAudioFocusChangeListener failed, error:  " + e.toString());
        }
        return result;
    }

    public void setAudioStateListener(AudioStateListener audioStateListener) {
        // Taking the lock makes the swap happen between, not during, callbacks that hold it.
        synchronized (lock) {
            this.audioStateListener = audioStateListener;
        }
    }

    /**
     * Maps a device to the integer sent through onAudioDeviceCodeChanged. Both Bluetooth variants
     * share 6, and NONE gives 0.
     */
    private int toAudioDeviceCode(AudioDevice audioDevice) {
        int mock = 0;
        switch (audioDevice) {
            case WIRED_HEADSET: {
                mock = 1;
                break;
            }
            case EARPIECE: {
                mock = 2;
                break;
            }
            case WIRED_HEADSET_NO_MIC: {
                mock = 3;
                break;
            }
            case SPEAKER_PHONE: {
                mock = 4;
                break;
            }
            case BLUETOOTH_NO_MIC:
            case BLUETOOTH: {
                mock = 6;
                break;
            }
            case NONE:
            default: {
                mock = 0;
                break;
            }
        }
        return mock;
    }

    /**
     * Logs the available set but forwards only the code of the given device;
     * updateAudioDeviceState calls it with the selection it has just applied.
     */
    public void onAudioDeviceChanged(AudioDevice audioDevice, Set<AudioDevice> availableAudioDevices) {
        AlivcLog.info("AliRtcAudioManager", "onAudioDeviceChanged, audioDevice: " + audioDevice + ", availableAudioDevices: " + availableAudioDevices);
        synchronized (lock) {
            if (audioStateListener != null) {
                audioStateListener.onAudioDeviceCodeChanged(toAudioDeviceCode(audioDevice));
            }
        }
    }

    /**
     * Reruns device selection when any device connects, or when the disconnected device is the one
     * in use, including its no-mic variant. Example: with WIRED_HEADSET_NO_MIC selected, an unplug
     * event for WIRED_HEADSET passes the third test; a Bluetooth disconnect while WIRED_HEADSET is
     * selected does nothing. The manual choice is cleared first so the automatic priority decides.
     */
    public void onDeviceConnectStatusChanged(AudioDevice audioDevice, boolean connected) {
        AlivcLog.info("AliRtcAudioManager", "::audio::onDeviceConnectStatusChanged, device:" + audioDevice + ", connected " + connected);
        AudioDevice current = selectedAudioDevice;
        if (connected || (audioDevice == current)
                || (audioDevice == AudioDevice.WIRED_HEADSET && current == AudioDevice.WIRED_HEADSET_NO_MIC)
                || (audioDevice == AudioDevice.BLUETOOTH && current == AudioDevice.BLUETOOTH_NO_MIC)) {
            userSelectedAudioDevice = AudioDevice.NONE;
            refreshAudioDeviceState();
        }

    }

    /**
     * The fields are stored before notifying because updateAudioDeviceState reads them to build
     * the device set.
     */
    public void onWiredHeadSetChanged(boolean plugged, boolean hasMic) {
        AlivcLog.info("AliRtcAudioManager", "onWiredHeadSetChanged, plugged: " + plugged + ", mic: " + hasMic);
        wiredHeadsetPlugged = plugged;
        wiredHeadsetHasMic = hasMic;
        onDeviceConnectStatusChanged(AudioDevice.WIRED_HEADSET, plugged);
    }

    /**
     * Tells the listener whether a cellular call is active, and puts the speakerphone back once a
     * call that interrupted the session ends.
     */
    public void onPhoneStateChanged(int state) {
        AlivcLog.info("AliRtcAudioManager", "onPhoneStateChanged, state: " + state);
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE: {
                synchronized (lock) {
                    if (audioStateListener != null) {
                        audioStateListener.setCallActive(false);
                    }
                }
                // Restores only when an earlier RINGING or OFFHOOK set interruptedByCall, so a
                // repeated IDLE state does nothing.
                if (interruptedByCall) {
                    setSpeakerphoneOn2(speakerphoneEnabled);
                    interruptedByCall = false;
                    if (speakerphoneMismatch && handler != null) {
                        // Apply the requested speakerphone state again if it did not take effect.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again when the runnable runs because a later
                                // setSpeakerphoneOn2 may have cleared the mismatch during the 2000
                                // ms wait; stopMonitor removes this runnable if it is still
                                // pending.
                                if (speakerphoneMismatch && audioManager != null) {
                                    audioManager.setSpeakerphoneOn(speakerphoneOnRequested);
                                }
                            }
                        }, 2000);
                    }
                }
                break;
            }

            case TelephonyManager.CALL_STATE_OFFHOOK: {
                synchronized (lock) {
                    if (audioStateListener != null) {
                        audioStateListener.setCallActive(true);
                    }
                }
                interruptedByCall = true;
                break;
            }

            case TelephonyManager.CALL_STATE_RINGING: {
                synchronized (lock) {
                    if (audioStateListener != null) {
                        audioStateListener.setCallActive(true);
                    }
                }
                // Captures the speakerphone state while ringing so IDLE can restore it; OFFHOOK
                // alone keeps whatever setSpeakerphoneOn2 last stored.
                speakerphoneEnabled = audioManager.isSpeakerphoneOn();
                interruptedByCall = true;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only reads and logs the music and voice-call volumes; an exception from AudioManager is
     * logged and ignored.
     */
    public void onAudioVolumeChanged() {
        AlivcLog.info("AliRtcAudioManager", "onAudioVolumeChanged");
        try {
            int mediaVolume = getStreamVolume(AudioManager.STREAM_MUSIC);
            int voiceCallVolume = getStreamVolume(AudioManager.STREAM_VOICE_CALL);
            AlivcLog.info("AliRtcAudioManager", "onAudioVolumeChanged, mediaVolume: " + mediaVolume + ", voiceCallVolume: " + voiceCallVolume);

        } catch (Exception e) {
            AlivcLog.info("AliRtcAudioManager", "onAudioVolumeChanged, get volume error: " + e.toString());
        }
    }

    /**
     * Recomputes the available devices and the applied one. Priority is connected SCO Bluetooth,
     * then a wired headset, then the default; a manual selection other than NONE overrides that.
     * force applies the device even when nothing has changed.
     */
    public void updateAudioDeviceState(boolean force) {
        // Without a BluetoothManager no selection is made at all, not even for a wired headset.
        if (bluetoothManager == null) {
            AlivcLog.error("AliRtcAudioManager", "have not registerBluetoothHeadsetListener yet, lacks BLUETOOTH permission!");
            return;
        }
        AlivcLog.info("AliRtcAudioManager", "--- updateAudioDeviceState: "
                + "wired headset=" + wiredHeadsetPlugged + ", "
                + "BT state=" + bluetoothManager.getState());
        AlivcLog.info("AliRtcAudioManager", "Device status: "
                + "available=" + availableAudioDevices + ", "
                + "selected=" + selectedAudioDevice + ", "
                + "user selected=" + userSelectedAudioDevice);

        // getState is called again after updateDevice rather than cached, so the checks below use
        // the state reported after that call.
        if (bluetoothManager.getState() == BluetoothManager.BluetoothState.HEADSET_AVAILABLE
                || bluetoothManager.getState() == BluetoothManager.BluetoothState.HEADSET_UNAVAILABLE
                || bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_DISCONNECTING) {
            bluetoothManager.updateDevice();
        }

        // Example: a wired headset with a mic and Bluetooth in HEADSET_UNAVAILABLE give
        // {WIRED_HEADSET, SPEAKER_PHONE}, with no earpiece because a headset is present. With
        // nothing attached on a phone with telephony the set is {SPEAKER_PHONE, EARPIECE}.
        Set<AudioDevice> newAudioDevices = new HashSet<>();
        boolean hasBluetooth = false;
        if (bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTED
                || bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTING
                || bluetoothManager.getState() == BluetoothManager.BluetoothState.HEADSET_AVAILABLE) {
            newAudioDevices.add(bluetoothManager.hasMicrophone() ? AudioDevice.BLUETOOTH : AudioDevice.BLUETOOTH_NO_MIC);
            hasBluetooth = true;
        }
        if (wiredHeadsetPlugged) {
            newAudioDevices.add(wiredHeadsetHasMic ? AudioDevice.WIRED_HEADSET : AudioDevice.WIRED_HEADSET_NO_MIC);
        }
        newAudioDevices.add(AudioDevice.SPEAKER_PHONE);
        if (!hasBluetooth && !wiredHeadsetPlugged) {
            if (hasTelephonyFeature()) {
                newAudioDevices.add(AudioDevice.EARPIECE);
            }
        }
        // Computed before the SCO steps, which may later shrink the set and force a report.
        boolean audioDevicesChanged = !availableAudioDevices.equals(newAudioDevices);
        availableAudioDevices = newAudioDevices;

        // A manual Bluetooth choice is dropped back to automatic once the headset is reported
        // unavailable.
        if (bluetoothManager.getState() == BluetoothManager.BluetoothState.HEADSET_UNAVAILABLE
                && userSelectedAudioDevice == AudioDevice.BLUETOOTH) {
            userSelectedAudioDevice = AudioDevice.NONE;
        }
        // A manual wired-headset choice becomes speakerphone once the headset is unplugged.
        if (!wiredHeadsetPlugged && userSelectedAudioDevice == AudioDevice.WIRED_HEADSET) {
            userSelectedAudioDevice = AudioDevice.SPEAKER_PHONE;
        }

        // SCO is started only when a headset is available and the user chose nothing or chose
        // Bluetooth; it is stopped when SCO is up or coming up but another device was chosen.
        boolean needBluetoothAudioStart =
                bluetoothManager.getState() == BluetoothManager.BluetoothState.HEADSET_AVAILABLE
                        && (userSelectedAudioDevice == AudioDevice.NONE
                        || userSelectedAudioDevice == AudioDevice.BLUETOOTH);

        AlivcLog.info("AliRtcAudioManager", "::audio::bluetoothManager.needBluetoothAudioStart : " + needBluetoothAudioStart + ", " +  userSelectedAudioDevice + "， " + bluetoothManager.getState());

        boolean needBluetoothAudioStop =
                (bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTED
                        || bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTING)
                        && (userSelectedAudioDevice != AudioDevice.NONE
                        && userSelectedAudioDevice != AudioDevice.BLUETOOTH);

        AlivcLog.info("AliRtcAudioManager", "::audio::bluetoothManager.needBluetoothAudioStop : " + needBluetoothAudioStop + ", " +  userSelectedAudioDevice + "， " + bluetoothManager.getState());

        if (bluetoothManager.getState() == BluetoothManager.BluetoothState.HEADSET_AVAILABLE
                || bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTING
                || bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTED) {
            AlivcLog.info("AliRtcAudioManager", "::audio::" +
                    "Need BT audio: start=" + needBluetoothAudioStart + ", "
                    + "stop=" + needBluetoothAudioStop + ", "
                    + "BT state=" + bluetoothManager.getState());
        }

        // updateDevice follows stopScoAudio, and the selection below uses whatever state getState
        // reports afterwards.
        if (needBluetoothAudioStop) {

            bluetoothManager.stopScoAudio();
            bluetoothManager.updateDevice();
            AlivcLog.info("AliRtcAudioManager", "::audio::bluetoothManager.stopScoAudio()");
        }

        // If SCO fails to start, both Bluetooth entries are removed and the earpiece is offered
        // again when no wired headset is plugged and the device has telephony; audioDevicesChanged
        // is forced so the listener hears of the new set.
        if (needBluetoothAudioStart && !needBluetoothAudioStop) {
            boolean audioStartDone = bluetoothManager.startScoAudio();
            if (!audioStartDone) {
                availableAudioDevices.remove(AudioDevice.BLUETOOTH);
                availableAudioDevices.remove(AudioDevice.BLUETOOTH_NO_MIC);
                if (!wiredHeadsetPlugged && hasTelephonyFeature()) {
                    availableAudioDevices.add(AudioDevice.EARPIECE);
                }
                AlivcLog.info("AliRtcAudioManager", "::audio::bluetoothManager.startScoAudio() failed");
                audioDevicesChanged = true;
            } else {
                AlivcLog.info("AliRtcAudioManager", "::audio::bluetoothManager.startScoAudio()");
            }
        }

        // WebRtcAudioManager.bluetoothScoOn stays true only while SCO is connected. It is set back to true
        // below in that state, before the device is chosen.
        if (bluetoothManager.getState() != BluetoothManager.BluetoothState.SCO_CONNECTED) {
            WebRtcAudioManager.bluetoothScoOn = false;
        }
        // While SCO is connecting no device is applied; this call ends here and a later refresh
        // makes the choice.
        if (bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTING) {
            AlivcLog.info("AliRtcAudioManager", "::audio::bluetoothManager.SCO_CONNECTING.");
            return;
        }

        // Example: SCO connected to a headset without a microphone gives BLUETOOTH_NO_MIC and sets
        // bluetoothScoOn; with no SCO and no wired headset the result is defaultAudioDevice,
        // SPEAKER_PHONE unless changed.
        AudioDevice newAudioDevice = selectedAudioDevice;
        if (bluetoothManager.getState() == BluetoothManager.BluetoothState.SCO_CONNECTED) {
            newAudioDevice = AudioDevice.BLUETOOTH;
            WebRtcAudioManager.bluetoothScoOn = true;
            if (!bluetoothManager.hasMicrophone()) {
                newAudioDevice = AudioDevice.BLUETOOTH_NO_MIC;
            }
        } else if (wiredHeadsetPlugged) {
            newAudioDevice = AudioDevice.WIRED_HEADSET;
            if (!wiredHeadsetHasMic) {
                newAudioDevice = AudioDevice.WIRED_HEADSET_NO_MIC;
            }
        } else {
            newAudioDevice = defaultAudioDevice;
        }

        // Example: a user choice of SPEAKER_PHONE while a wired headset is plugged replaces
        // WIRED_HEADSET, and holds until a connect or disconnect event clears it.
        if (userSelectedAudioDevice != AudioDevice.NONE && userSelectedAudioDevice != newAudioDevice) {
            newAudioDevice = userSelectedAudioDevice;
        }
        boolean needUpdate = newAudioDevice != selectedAudioDevice;

        // The listener is told only when the device, the available set or force calls for it, and
        // it receives the freshly assigned selectedAudioDevice.
        if (needUpdate || audioDevicesChanged || force) {
            setAudioDeviceInternal2(newAudioDevice);
            AlivcLog.info("AliRtcAudioManager", "::audio::New device status: " +"available=" + availableAudioDevices+ ", " + "selected=" + newAudioDevice);
            onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices);
        }

        AlivcLog.info("AliRtcAudioManager", "::audio:: --- updateAudioDeviceState done");
    }

    /**
     * selectedAudioDevice is assigned before setSpeakerphoneOn2, which picks the audio mode from
     * it. WIRED_HEADSET_NO_MIC, BLUETOOTH_NO_MIC and NONE reach the default branch: the selection
     * is recorded, an error is logged, and speakerphone and mode are left as they were.
     */
    private void setAudioDeviceInternal2(AudioDevice device) {
        AlivcLog.info("AliRtcAudioManager", "setAudioDeviceInternal(" + "current audio device = " + selectedAudioDevice + ")-(" + "new audio device = " + device + ")-(" + "current devices = " + availableAudioDevices.toString() +")");
        selectedAudioDevice = device;
        switch (device) {
            case SPEAKER_PHONE:
                setSpeakerphoneOn2(true);
                break;
            case EARPIECE:
            case BLUETOOTH:
            case WIRED_HEADSET:
                setSpeakerphoneOn2(false);
                break;
            default:
                AlivcLog.error("AliRtcAudioManager", "Invalid audio device selection");
                break;
        }
    }

    /**
     * The NO_MIC variants mark headsets without a microphone; NONE means no selection.
     */
    public enum AudioDevice {
        SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, WIRED_HEADSET_NO_MIC, BLUETOOTH_NO_MIC, NONE
    }

    /**
     * Only EARPIECE and SPEAKER_PHONE are stored. EARPIECE on a device without telephony is
     * rewritten to SPEAKER_PHONE and falls through into that case. Other values log an error and
     * keep the old default, but the manual choice is still cleared and a refresh still runs.
     */
    public void setDefaultAudioDevice2(AudioDevice defaultDevice) {
        switch (defaultDevice) {
            case EARPIECE:
                if (hasTelephonyFeature()) {
                    defaultAudioDevice = defaultDevice;
                    break;
                } else {
                    defaultDevice = AudioDevice.SPEAKER_PHONE;
                }
            case SPEAKER_PHONE:
                defaultAudioDevice = defaultDevice;
                break;
            default:
                AlivcLog.error("AliRtcAudioManager", "Invalid default audio device selection");
                break;
        }
        AlivcLog.info("AliRtcAudioManager", "setDefaultAudioDevice(device=" + defaultAudioDevice + ")");
        userSelectedAudioDevice = AudioDevice.NONE;
        refreshAudioDeviceState();
    }

    /**
     * Non-forced update: the device is reapplied only when it or the available set changed.
     */
    public void refreshAudioDeviceState() {
        updateAudioDeviceState(false);
    }

    /**
     * The earpiece is offered only on devices that report telephony.
     */
    private boolean hasTelephonyFeature() {
        return appContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }

    /**
     * Gates creation of the Bluetooth helper in startMonitor.
     */
    private boolean hasBluetoothPermission() {
        if (!AudioUtils.hasPermission(appContext, permission.BLUETOOTH)) {
            AlivcLog.error("AliRtcAudioManager", "Process (pid=" + Process.myPid() + ") lacks BLUETOOTH permission");
            return false;
        } else {
            return true;
        }
    }

    private int getStreamVolume(int streamType) {
        return audioManager.getStreamVolume(streamType);
    }

    /**
     * Sets the audio mode for the current selectedAudioDevice, then the speakerphone, and records
     * the outcome. Turning on changes the mode only when SPEAKER_PHONE is selected: MODE_NORMAL if
     * WebRtcAudioManager.audioMode is MODE_NORMAL, otherwise MODE_IN_COMMUNICATION. Turning off
     * uses MODE_IN_COMMUNICATION for Bluetooth and earpiece and WebRtcAudioManager.audioMode for a
     * wired headset; other selections keep the mode.
     */
    private void setSpeakerphoneOn2(boolean on) {
        AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOn start : " + on);
        // Stored first so the focus-gain and call-end paths reapply this request even if the
        // hardware ignores it.
        speakerphoneEnabled = on;
        if (on) {
            if (selectedAudioDevice == AudioDevice.SPEAKER_PHONE) {
                // When WebRtcAudioManager.audioMode is MODE_NORMAL the speaker plays in normal mode.
                // Otherwise it plays in communication mode.
                if (WebRtcAudioManager.audioMode == AudioManager.MODE_NORMAL) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                    AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOn, SPEAKER_PHONE, STREAM_MUSIC, currentVolume = " + getStreamVolume(AudioManager.STREAM_MUSIC));
                } else {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOn, SPEAKER_PHONE, STREAM_VOICE_CALL, currentVolume = " + getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                }
            }
        } else {
            if (selectedAudioDevice == AudioDevice.BLUETOOTH) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOff, BLUETOOTH, STREAM_VOICE_CALL, currentVolume = " + getStreamVolume(AudioManager.STREAM_VOICE_CALL));
            }
            if (selectedAudioDevice == AudioDevice.WIRED_HEADSET) {
                audioManager.setMode(WebRtcAudioManager.audioMode);
                if (WebRtcAudioManager.audioMode == AudioManager.MODE_NORMAL) {
                    AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOff, WIRED_HEADSET, STREAM_MUSIC, currentVolume = " + getStreamVolume(AudioManager.STREAM_MUSIC));
                } else {
                    AlivcLog.info("AliRtcAudioManager", "::audio::setSpeakerphoneOff, WIRED_HEADSET, STREAM_VOICE_CALL, currentVolume = " + getStreamVolume(AudioManager.STREAM_VOICE_CALL));
                }
            }
            if (selectedAudioDevice == AudioDevice.EARPIECE) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOff, EARPIECE, STREAM_VOICE_CALL, currentVolume = " + getStreamVolume(AudioManager.STREAM_VOICE_CALL));
            }
        }
        // The state is read back; a difference sets speakerphoneMismatch, which the call-end path
        // uses to retry after 2000 ms.
        audioManager.setSpeakerphoneOn(on);
        if (audioManager.isSpeakerphoneOn() != on) {
            speakerphoneMismatch = true;
        } else {
            speakerphoneMismatch = false;
        }
        speakerphoneOnRequested = on;
        AlivcLog.info("AliRtcAudioManager", "setSpeakerphoneOn end, current status is : " + audioManager.isSpeakerphoneOn());
    }

    /**
     * Receives call activity, device codes from toAudioDeviceCode and raw AudioManager
     * focus-change codes; this class calls it under the lock except for the notice in
     * startMonitor.
     */
    public interface AudioStateListener {
        void setCallActive(boolean active);

        void onAudioDeviceCodeChanged(int code);

        void onAudioFocusChanged(int focusChange);
    }

    /**
     * Skips the call when the mute state already matches.
     */
    private void setMicrophoneMute(boolean enable) {
        if (audioManager.isMicrophoneMute() == enable) {
            return;
        }
        audioManager.setMicrophoneMute(enable);
    }

    /**
     * Both receiver helpers do nothing without an application context, in which case the receiver
     * field is still set but nothing is registered.
     */
    private void unregisterReceiver(BroadcastReceiver receiver) {
        if (appContext != null) {
            appContext.unregisterReceiver(receiver);
        }
    }

    private void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (appContext != null) {
            appContext.registerReceiver(receiver, filter);
        }
    }

    /**
     * state 1 means plugged and microphone 1 means a mic is present; any other value, or a missing
     * extra read as 0, counts as unplugged or no mic.
     */
    public class WiredHeadsetReceiver extends BroadcastReceiver {
        private WiredHeadsetReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra("state", 0);
            int microphone = intent.getIntExtra("microphone", 0);
            String name = intent.getStringExtra("name");
            AlivcLog.info("AliRtcAudioManager", "WiredHeadsetReceiver onReceive , state = " + (state == 0 ? "unplugged" : "plugged") +
                    ", mic = " + (microphone == 1 ? "mic" : "no mic") + ", name = " + name + ", sb = " + isInitialStickyBroadcast());
            onWiredHeadSetChanged(state == 1, microphone == 1);
        }
    }

    /**
     * Any volume broadcast triggers onAudioVolumeChanged, which only logs.
     */
    public class VolumeChangeReceiver extends BroadcastReceiver {
        private VolumeChangeReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            onAudioVolumeChanged();
        }
    }

    /**
     * Saves mode, speakerphone and mute before changing anything so stopMonitor can restore them,
     * then unmutes the microphone, clears selections and registers every listener. Returns 0 even
     * when focus is refused.
     */
    public int startMonitor() {
        savedAudioMode = audioManager.getMode();
        savedSpeakerphoneOn = audioManager.isSpeakerphoneOn();
        savedMicrophoneMute = audioManager.isMicrophoneMute();
        setMicrophoneMute(false);
        AlivcLog.info("AliRtcAudioManager",
                "AliRtcAudioManager startMonitor, mSavedAudioMode: "
                        + savedAudioMode
                        + ", mSavedIsSpeakerPhoneOn: " + savedSpeakerphoneOn
                        + ", mSavedIsMicrophoneMute: " + savedMicrophoneMute);
        selectedAudioDevice = AudioDevice.NONE;
        userSelectedAudioDevice = AudioDevice.NONE;
        availableAudioDevices.clear();
        if (hasBluetoothPermission()) {
            registerBluetoothHeadsetListener();
        }
        registerWiredHeadsetListener();
        registerVolumeChangeListener();
        registerPhoneStateListener();

        int audioFocusResult = requestAudioFocus();
        // On a granted request the listener is sent AUDIOFOCUS_GAIN_TRANSIENT directly, outside
        // the lock; a refusal is only logged.
        if (audioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            if (audioStateListener != null) {
                audioStateListener.onAudioFocusChanged(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }
            AlivcLog.info("AliRtcAudioManager", "Audio focus request granted for VOICE_CALL streams");
        } else {
            AlivcLog.error("AliRtcAudioManager", "Audio focus request failed");
        }
        return 0;
    }

    /**
     * Pending main-looper work, such as the 2000 ms speakerphone retry or a phone-listener
     * registration that has not run yet, is removed first, so the unregistration posted afterwards
     * still runs. The saved mode is restored last so it replaces any mode setSpeakerphoneOn2 sets
     * for the current device.
     */
    public void stopMonitor() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        unregisterBluetoothHeadsetListener();
        unregisterWiredHeadsetListener();
        unregisterVolumeChangeListener();
        unregisterPhoneStateListener();
        unregisterAudioFocusChangeListener();
        setSpeakerphoneOn2(savedSpeakerphoneOn);
        setMicrophoneMute(savedMicrophoneMute);
        audioManager.setMode(savedAudioMode);
    }
}
