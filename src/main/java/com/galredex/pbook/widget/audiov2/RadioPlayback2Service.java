/*
 * Hosts one RadioPlayer and drives it from three entry points: broadcast commands handled by
 * PlaybackReceiver, start intents that carry a Program, and the RadioService binder returned from
 * onBind. The player reports back through the PlaybackCallback methods, and each of them refreshes
 * the notification and then rebroadcasts the state with the Program as a Serializable extra.
 * onCreate must run before anything else, because it creates the player, registers the receiver
 * and acquires a Wi-Fi lock; onDestroy releases all three. The receiver, the progress handler, the
 * callbacks and the binder all read and write the same player, program, isForeground and handler
 * fields.
 */
package com.galredex.pbook.widget.audiov2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import com.galredex.pbook.service.Program;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.audiov2.PlayMode;

import app.radio.notification.RadioNotificationBuilder;

import radio.player.PlaybackCallback;
import radio.player.PlaybackNotifier;
import radio.player.RadioPlayer;
import radio.player.RadioPlayerBase;

import app.util2.CommonUtils;
import app.util2.ContextKt;

import java.io.Serializable;

public class RadioPlayback2Service extends Service implements IGxtConstants, PlaybackCallback {
    public static final String EXTRA_PROGRAM = "program";
    /**
     * ACTION_SEEK_TO_POSITION reads this key as an int position with default 0, while
     * ACTION_SET_SPEED reads the same key as a float speed with default 1f.
     */
    public static final String EXTRA_IS_PLAYING = "is_playing";
    public static final String EXTRA_POSITION = "position";

    /**
     * Sent from onPreparing with the player's current program.
     */
    public static final String ACTION_PROGRAM_CHANGED =
            "com.galredex.pbook.intent.action.RadioPlayback2Service.PROGRAM_CHANGED";
    /**
     * Sent from onPlayingChanged with both the program and the is_playing flag.
     */
    public static final String ACTION_PLAYING_STATUS_CHANGED =
            "com.galredex.pbook.intent.action.RadioPlayback2Service.PLAYING_STATUS_CHANGED";
    /**
     * Sent from onStopped with the program the player held when it stopped.
     */
    public static final String ACTION_COMPLETE =
            "com.galredex.pbook.intent.action.RadioPlayback2Service.COMPLETE";


    /**
     * These command actions are added to the IntentFilter in onCreate and handled by the switch in
     * PlaybackReceiver.
     */
    public static final String ACTION_PLAY = "com.galredex.pbook.intent.action.RadioPlayback2Service.PLAY";
    public static final String ACTION_PAUSE = "com.galredex.pbook.intent.action.RadioPlayback2Service.PAUSE";
    public static final String ACTION_PAUSE_FOR_STOP = "com.galredex.pbook.intent.action.RadioPlayback2Service.PAUSE4Stop";
    public static final String ACTION_PLAY_OR_PAUSE = "com.galredex.pbook.intent.action.RadioPlayback2Service.PLAYORPAUSE";
    public static final String ACTION_PLAY_UNTIL_END = "com.galredex.pbook.intent.action.RadioPlayback2Service.ACTION_PLAYUntilEnd";
    public static final String ACTION_NEXT = "com.galredex.pbook.intent.action.RadioPlayback2Service.NEXT";
    public static final String ACTION_PREVIOUS = "com.galredex.pbook.intent.action.RadioPlayback2Service.PREVIOUS";
    public static final String ACTION_SEEK_TO_POSITION = "com.galredex.pbook.intent.action.RadioPlayback2Service.SEEK_TO_POSITION";
    public static final String ACTION_SEEK_TO_PERCENT = "com.galredex.pbook.intent.action.RadioPlayback2Service.SEEK_TO_PERCENT";
    public static final String ACTION_STOP = "com.galredex.pbook.intent.action.RadioPlayback2Service.STOP";
    public static final String ACTION_SELECT_PROGRAM_LIST = "com.galredex.pbook.intent.action.RadioPlayback2Service.SELECT_PROGRAM_LIST";
    public static final String ACTION_PLAY_AT_ONCE = "com.galredex.pbook.intent.action.RadioPlayback2Service.PLAYATONCE";
    public static final String ACTION_SET_SPEED = "com.galredex.pbook.intent.action.RadioPlayback2Service.SETSPEED";
    public static final String ACTION_SET_SPEED_INDEX = "com.galredex.pbook.intent.action.RadioPlayback2Service.ACTION_SETSPEED_INDEX";

    /**
     * In the receiver cases and in onStartCommand, this key carries a single serialized Program,
     * not a collection.
     */
    public static final String EXTRA_PROGRAM_LIST = "program_list";
    public static final String EXTRA_PROGRAM_POSITION = "program_position";

    /**
     * Set in onCreate, where it creates the notification channel; removeNotification uses it to
     * cancel id 666.
     */
    public NotificationManager notificationManager;
    /**
     * Set true each time startPlayingNotification posts a notification and false in
     * removeNotification; refreshNotification removes the notification only while it is true.
     */
    public boolean isForeground = false;
    /**
     * Created in onCreate, recreated in onStartCommand if it is null, and set to null in
     * onDestroy; most commands dereference it directly, so they expect it to exist between those
     * two calls.
     */
    public RadioPlayerBase player;
    /**
     * Acquired in onCreate and released in onDestroy, so the lock is held for the whole life of
     * the service.
     */
    public WifiManager.WifiLock wifiLock;

    /**
     * The last Program received through ACTION_PLAY_OR_PAUSE; its keepPosition flag decides
     * whether periodic position saving starts.
     */
    public Program program;
    /**
     * Created on the first program that has keepPosition set; onDestroy clears its pending
     * messages.
     */
    public ProgressHandler handler;

    public class PlaybackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A switch on a null String throws NullPointerException, so intents without an action
            // are dropped before the switch.
            if (null == intent || CommonUtils.isEmptyStr(intent.getAction())) {
                return;
            }
            switch (intent.getAction()) {
                case ACTION_PLAY:
                    player.resume();
                    break;
                case ACTION_PAUSE:
                // This literal equals AudioManager.ACTION_AUDIO_BECOMING_NOISY, which onCreate
                // registers, so an audio-becoming-noisy broadcast pauses playback like
                // ACTION_PAUSE does.
                case "android.media.AUDIO_BECOMING_NOISY":
                    player.pause();
                    break;
                case ACTION_PLAY_OR_PAUSE:
                    // Switches to the Program from the intent with false as the second argument
                    // (ACTION_PLAY_UNTIL_END passes true), then stores it in the service field.
                    Program program = (Program) intent.getSerializableExtra(EXTRA_PROGRAM_LIST);
                    player.switchProgram(program, false);
                    RadioPlayback2Service.this.program = program;
                    // For a keepPosition program, position restoring is turned off on a
                    // RadioPlayer and message 101 is queued for one second later; ProgressHandler
                    // then saves the position each second. If two such intents arrive, two 101
                    // messages are pending, but the first one to run removes the other before it
                    // requeues, so only one loop continues.
                    if (RadioPlayback2Service.this.program != null && RadioPlayback2Service.this.program.keepPosition) {
                        if(player!=null && player instanceof RadioPlayer){
                            ((RadioPlayer)player).positionRestorable=false;
                        }
                        if (handler == null) {
                            handler = new ProgressHandler();
                        }
                        handler.sendEmptyMessageDelayed(101, 1000);
                    }
                    break;
                // Pauses the player and writes 29 into the current program's info.intentype, which
                // is the value the binder's getCount returns.
                case ACTION_PAUSE_FOR_STOP:
                    player.pause();
                    if (player.getProgram() != null) {
                        player.getProgram().info.intentype = 29;
                    }
                    break;
                case ACTION_PLAY_UNTIL_END:
                    Program palyuntilend = (Program) intent.getSerializableExtra(EXTRA_PROGRAM_LIST);
                    player.switchProgram(palyuntilend, true);
                    break;
                case ACTION_PLAY_AT_ONCE:
                    Program program1 = (Program) intent.getSerializableExtra(EXTRA_PROGRAM_LIST);
                    player.play(program1);
                    break;
                case ACTION_SEEK_TO_POSITION:
                    int position = intent.getIntExtra(EXTRA_POSITION, 0);
                    player.seekTo(position);
                    break;
                case ACTION_SEEK_TO_PERCENT:

                case ACTION_NEXT:
                    break;
                case ACTION_PREVIOUS:
                    break;
                // Only pauses and drops the notification; the player is not released, so later
                // commands can still use it.
                case ACTION_STOP:
                    player.pause();
                    removeNotification();
                    break;
                case ACTION_SET_SPEED:
                    float arg2 = intent.getFloatExtra(EXTRA_POSITION, 1f);
                    if (player != null) {
                        player.setSpeed(arg2);
                    }
                    break;
                case ACTION_SET_SPEED_INDEX:
                    // Steps through 0.8, 1.0, 1.25 and 1.5 and back to 0.8. Any other speed, for
                    // example 2.0 set through ACTION_SET_SPEED, also goes to 0.8. The float
                    // comparisons are exact.
                    float arg3 = player.getSpeed3();

                    if (arg3 == 0.8f) {
                        player.setSpeed(1f);
                    } else if (arg3 == 1.0f) {
                        player.setSpeed(1.25f);
                    } else if (arg3 == 1.25f) {
                        player.setSpeed(1.5f);
                    } else {
                        player.setSpeed(0.8f);
                    }

                    // The notification is rebuilt through RadioNotificationBuilder directly,
                    // without the intentype check that startPlayingNotification makes.
                    new RadioNotificationBuilder().updateNotification(RadioPlayback2Service.this, player.getProgram(), player.isPlaying());
                    break;

                // Toggles the play mode stored in program.info.id. STATE_Single_Cycle becomes
                // STATE_ORDER_Cycle, and any other id, including one that is not a PlayMode name,
                // becomes STATE_Single_Cycle. The notification is then refreshed and the UI is
                // told through FM_PLAY_MODE_BROADCAST_UI.
                case "FM_PLAY_MODE_BROADCAST":
                    RadioPlayerBase radioPlayerBasepply = player;
                    if (radioPlayerBasepply != null && radioPlayerBasepply.getProgram() != null) {
                        Program program2 = player.getProgram();
                        if (program2.info.id.equals(PlayMode.STATE_Single_Cycle.name())) {
                            program2.info.id = PlayMode.STATE_ORDER_Cycle.name();
                        } else {
                            program2.info.id = PlayMode.STATE_Single_Cycle.name();
                        }
                        startPlayingNotification(player.isPlaying());
                        broadcastPlayModeUi(player.isPlaying(), program2);
                    }
                    break;
            }
        }
    }

    public PlaybackReceiver receiver;

    /**
     * Handles message 101 only. It saves the RadioPlayer's position and requeues itself one second
     * later, so the loop keeps running until onDestroy removes all of the handler's messages.
     */
    public class ProgressHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                if(player!=null && player instanceof RadioPlayer){
                    ((RadioPlayer)player).savePosition();
                }
                // Removing pending 101 messages before sending a new one leaves at most one
                // queued, even when ACTION_PLAY_OR_PAUSE has queued extra ones.
                handler.removeMessages(101);
                handler.sendEmptyMessageDelayed(101, 1000);
            }
        }
    }

    /**
     * Returns without doing anything if there is no player, program or program info. Programs
     * whose intentype is 16 or 17 use RadioNotificationBuilder, and every other program uses
     * PlaybackNotifier; both paths mark the service as foreground. Exceptions are logged, so a
     * notification failure does not propagate into the player callbacks that call this method.
     */
    public final void startPlayingNotification(boolean isPlayingNow) {
        try {
            if (player == null || player.getProgram() == null || player.getProgram().info == null) {
                return;
            }

            if (player.getProgram().info.intentype == 16 || player.getProgram().info.intentype == 17) {
                isForeground = true;
                new RadioNotificationBuilder().updateNotification(this, player.getProgram(), isPlayingNow);
            } else {
                isForeground = true;
                PlaybackNotifier.updateNotification(this, player.getProgram(), isPlayingNow);
            }

        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Called by the player when it starts or stops playing; the notification is updated before the
     * status broadcast is sent.
     */
    @Override
    public void onPlayingChanged(boolean isPlaying, Program program) {
        refreshNotification(program, isPlaying);

        // 广播状态改变
        Intent intent = new Intent();
        intent.setAction(ACTION_PLAYING_STATUS_CHANGED);
        intent.putExtra(EXTRA_PROGRAM, (Serializable) program);
        intent.putExtra(EXTRA_IS_PLAYING, isPlaying);
        sendBroadcast(intent);
    }

    /**
     * Takes the program from the player, because this callback has no parameters.
     */
    @Override
    public void onStopped() {

        refreshNotification(player.getProgram(), false);

        Intent intent = new Intent();
        intent.setAction(ACTION_COMPLETE);
        intent.putExtra(EXTRA_PROGRAM, (Serializable) player.getProgram());
        sendBroadcast(intent);
    }

    /**
     * Refreshes the notification in the not-playing state while the next program loads, then
     * announces the program change.
     */
    @Override
    public void onPreparing() {

        Program program = player.getProgram();
        refreshNotification(program, false);

        Intent intent = new Intent();
        intent.setAction(ACTION_PROGRAM_CHANGED);
        intent.putExtra(EXTRA_PROGRAM, (Serializable) program);
        sendBroadcast(intent);
    }

    /**
     * A null program, or one with notifying false, takes down the notification, but only if
     * isForeground is set. For example, a program with notifying false arriving while isForeground
     * is true removes the notification and clears the flag.
     */
    public final void refreshNotification(Program program, boolean isPlaying) {
        if (program == null || !program.notifying) {
            if (isForeground) {
                removeNotification();
            }
            return;
        }
        startPlayingNotification(isPlaying);
    }

    /**
     * stopForeground(true) and the cancel of id 666 run whatever the flag is; 666 is also the id
     * that onCreate passes to startForeground.
     */
    public final void removeNotification() {
        if (isForeground) {
            isForeground = false;
        }
        stopForeground(true);
        if (notificationManager != null) {
            notificationManager.cancel(666);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    /**
     * Saves the RadioPlayer's position when clients unbind, so the last position is stored even if
     * the service is not destroyed.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        CommonUtils.logVerbose("GXT", "onUnbind");
        if(player!=null && player instanceof RadioPlayer){
            ((RadioPlayer)player).savePosition();
        }
        return super.onUnbind(intent);
    }

    public void broadcastPlayModeUi(boolean isPlaying, Program program) {
        Intent intent = new Intent();
        intent.setAction("FM_PLAY_MODE_BROADCAST_UI");
        intent.putExtra(EXTRA_PROGRAM, (Serializable) program);
        intent.putExtra(EXTRA_IS_PLAYING, isPlaying);
        sendBroadcast(intent);
    }

    /**
     * On Android O and later it creates a minimum-importance channel and moves the service to the
     * foreground at once with a bare notification under id 666. isForeground remains false
     * afterwards, so refreshNotification with no program does not remove that first notification.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("MUSIC_CHANNEL_ID",
                    "曲库播放", NotificationManager.IMPORTANCE_MIN);
            notificationManager.createNotificationChannel(mChannel);
            startForeground(666, new Notification.Builder(this, "MUSIC_CHANNEL_ID").build());
        }

        createPlayer();
        receiver = new PlaybackReceiver();
        isForeground = false;

        // Register intent receiver
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_SELECT_PROGRAM_LIST);
        filter.addAction(ACTION_PLAY);
        filter.addAction(ACTION_PAUSE);
        filter.addAction(ACTION_NEXT);
        filter.addAction(ACTION_STOP);
        filter.addAction(ACTION_PREVIOUS);
        filter.addAction(ACTION_SEEK_TO_POSITION);
        filter.addAction(ACTION_SEEK_TO_PERCENT);
        filter.addAction(ACTION_PLAY_UNTIL_END);
        filter.addAction(ACTION_PLAY_AT_ONCE);
        filter.addAction(ACTION_PLAY_OR_PAUSE);
        filter.addAction(ACTION_SET_SPEED);
        filter.addAction(ACTION_SET_SPEED_INDEX);
        filter.addAction(ACTION_PAUSE_FOR_STOP);
        filter.addAction("FM_PLAY_MODE_BROADCAST");
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        // The receiver is registered only after the player exists, because its handlers call the
        // player.
        ContextKt.registerReceiverCompat(this, receiver, filter);

        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        wifiLock = wm.createWifiLock(WifiManager.WIFI_MODE_FULL, "wifi_lock");
        wifiLock.acquire();
    }

    /**
     * The service is passed both as the Context and as the PlaybackCallback that receives player
     * events.
     */
    public final void createPlayer() {
        player = new RadioPlayer(this, this);
    }

    /**
     * Pending progress messages are cleared first, so savePosition cannot run after the player is
     * released. All steps share one try block, so an exception in one step skips the steps after
     * it and is only logged.
     */
    @Override
    public void onDestroy() {
        try {
            if(handler!=null){
                handler.removeCallbacksAndMessages(null);
            }

            removeNotification();
            player.release();
            player = null;
            unregisterReceiver(receiver);
            wifiLock.release();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * A null intent falls through to the default handling. If the player was released it is
     * recreated, and a Program under EXTRA_PROGRAM_LIST is played at once with play, not
     * switchProgram.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        if (player == null) {
            createPlayer();
        }
        Bundle bundle = intent.getExtras();

        if (bundle != null && bundle.containsKey(EXTRA_PROGRAM_LIST)) {
            Program program = (Program) bundle.getSerializable(EXTRA_PROGRAM_LIST);
            player.play(program);
        }

        return super.onStartCommand(intent, flags, startId);
    }

    // Service IBinder
    public IBinder binder = new RadioService.RadioServiceStub() {
        @Override
        public Program getCurrentProgram() throws RemoteException {
            return player.getProgram();
        }

        @Override
        public String getUrl() throws RemoteException {
            if (player != null && player.getProgram() != null) {
                return player.getProgram().url;
            }
            return null;
        }

        @Override
        public String getTitle() throws RemoteException {
            if (player != null && player.getProgram() != null) {
                return player.getProgram().title;
            }
            return null;
        }

        @Override
        public int getCount() throws RemoteException {
            if (player != null && player.getProgram() != null && player.getProgram().info != null) {
                return player.getProgram().info.intentype;
            }
            return -1;
        }

        // addProgram passes true to switchProgram, as ACTION_PLAY_UNTIL_END does; setProgram
        // passes false, as ACTION_PLAY_OR_PAUSE does.
        @Override
        public void addProgram(Program program) throws RemoteException {
            player.switchProgram(program, true);
        }

        @Override
        public void setProgram(Program program) throws RemoteException {
            player.switchProgram(program,false);
        }

        @Override
        public void seekTo(int millseconds) throws RemoteException {

        }

        @Override
        public void play() throws RemoteException {
            player.resume();
        }

        @Override
        public void pause() throws RemoteException {
            player.pause();
        }

        @Override
        public void previous() throws RemoteException {

        }

        @Override
        public void next() throws RemoteException {

        }

        // Unlike ACTION_STOP, this only pauses and leaves the notification in place.
        @Override
        public void stop() throws RemoteException {
            player.pause();
        }

        @Override
        public boolean isPlaying() throws RemoteException {
            if (player != null) {
                return player.isPlaying();
            }
            return false;
        }

        @Override
        public long getPosition() throws RemoteException {
            return player.getCurrentPosition();
        }

        @Override
        public long getDuration() throws RemoteException {
            return player.getDuration();
        }

        @Override
        public float getSpeed() throws RemoteException {
            return player.getSpeed3();
        }

        // The argument is passed to seekTo unchanged, as a position.
        @Override
        public void playAt(int situation) throws RemoteException {
            player.seekTo(situation);
        }

        @Override
        public int getIndex() throws RemoteException {
            return -1;
        }

        @Override
        public void setSpeed(float speed) throws RemoteException {
            player.setSpeed(speed);
        }
    };
}
