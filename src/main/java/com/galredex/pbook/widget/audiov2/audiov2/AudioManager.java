/*
 * Connects a screen to RadioPlayback2Service in two ways. A bound connection supplies the binder
 * that answers queries and commands, and a broadcast receiver routes the service's actions to the
 * two listener interfaces. connect sets up both and release undoes both; the connected flag makes
 * each run once per pairing. The constructor already connects, so release is needed when the
 * screen is done. Queries return defaults (null, false, 0, speed 1f) while the service is not
 * bound or when a call throws.
 */
package com.galredex.pbook.widget.audiov2.audiov2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galredex.pbook.service.PlaybackController;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;

/**
 * A screen's client of the playback service (RadioPlayback2Service): binds to it to read what it
 * plays, hands programs to it, and passes its broadcasts on to the screen's listeners.
 */
public class AudioManager {

    /** Told when the service's program starts preparing, plays, pauses or ends. */
    public interface AudioStateListener {
        void onProgramChanged(Program program);

        void onProgramPlayed(Program program);

        void onProgramPaused(Program program);

        void onProgramEnded(Program program);
    }

    /** Told when the play mode of the FM list changes. */
    public interface AudioProgramListener {
        void onPlayModeChanged(Program program);
    }

    public AudioStateListener audioStateListener;
    public AudioProgramListener programListener;
    private final Context context;
    private RadioService service;
    private boolean connected;
    private int playState;

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder arrives asynchronously after bindService, so queries made right after
            // construction see a null service and return defaults.
            service = RadioService.RadioServiceStub.asInterface(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clears the reference so that isActive reports false and later calls fall back to
            // defaults.
            service = null;
        }
    };

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every listener method receives this program; it is null when the broadcast carries
            // none.
            Program program = (Program) intent.getSerializableExtra(RadioPlayback2Service.EXTRA_PROGRAM);
            String action = intent.getAction();
            // Play-mode broadcasts go only to programListener and never reach the state listener.
            if (IGxtConstants.fmPlayModeBroadcastUi.equals(action)) {
                if (programListener != null) programListener.onPlayModeChanged(program);
                return;
            }
            if (audioStateListener == null) return;
            if (RadioPlayback2Service.ACTION_PROGRAM_CHANGED.equals(action)) {
                audioStateListener.onProgramChanged(program);
            } else if (RadioPlayback2Service.ACTION_COMPLETE.equals(action)) {
                audioStateListener.onProgramEnded(program);
            } else if (intent.getBooleanExtra(RadioPlayback2Service.EXTRA_IS_PLAYING, false)) {
                audioStateListener.onProgramPlayed(program);
            } else {
                audioStateListener.onProgramPaused(program);
            }
        }
    };

    public AudioManager(Context context, AudioStateListener listener) {
        // The application context holds the binding and the receiver, so they do not keep a
        // reference to the screen's context.
        this.context = context.getApplicationContext();
        this.audioStateListener = listener;
        connect();
    }

    /** Binds to the service and listens to its broadcasts; a second call does nothing. */
    public void connect() {
        if (connected) return;
        connected = true;
        context.bindService(new Intent(context, RadioPlayback2Service.class), connection, Context.BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(RadioPlayback2Service.ACTION_PROGRAM_CHANGED);
        filter.addAction(RadioPlayback2Service.ACTION_PLAYING_STATUS_CHANGED);
        filter.addAction(RadioPlayback2Service.ACTION_COMPLETE);
        filter.addAction(IGxtConstants.fmPlayModeBroadcastUi);
        context.registerReceiver(receiver, filter);
    }

    public void resume() {
        // Resets playState and binds again if release was called; while still connected, connect
        // returns at once.
        playState = 0;
        connect();
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void release() {
        if (!connected) return;
        connected = false;
        // Guarded by connected, so the receiver is unregistered only after it was registered,
        // since unregistering an unknown receiver throws.
        context.unregisterReceiver(receiver);
        context.unbindService(connection);
        // Cleared here because Android does not call onServiceDisconnected for an explicit unbind.
        service = null;
    }

    public boolean isActive() {
        return service != null;
    }

    public Program getCurrentProgram() {
        // Calls through the binder can throw across the process boundary, so every query catches
        // and returns its default.
        try {
            return service == null ? null : service.getCurrentProgram();
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isPlaying() {
        try {
            return service != null && service.isPlaying();
        } catch (Exception e) {
            return false;
        }
    }

    public long getPosition() {
        try {
            return service == null ? 0 : service.getPosition();
        } catch (Exception e) {
            return 0;
        }
    }

    public long getDuration() {
        try {
            return service == null ? 0 : service.getDuration();
        } catch (Exception e) {
            return 0;
        }
    }

    public float getSpeed() {
        try {
            return service == null ? 1f : service.getSpeed();
        } catch (Exception e) {
            return 1f;
        }
    }

    public void setSpeed(float speed) {
        try {
            if (service != null) service.setSpeed(speed);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void seekTo(int position) {
        try {
            if (service != null) service.seekTo(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Hands the program to the service, which plays it. */
    public void play(Program program) {
        // Goes through PlaybackController rather than the binder, so it does not depend on the
        // connection.
        PlaybackController.setProgram(context, program, 0);
    }
}
