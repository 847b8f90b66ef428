/*
 * Turns media-button broadcasts into playback broadcasts for MusicService, keeping its
 * click-timing state in static fields that every receiver instance shares. onReceive maps each key
 * code to an action string. Stop and the plain play keys broadcast at once. Headset-hook presses
 * are counted and resolved later through messageHandler, and holding a play/pause key past
 * DOUBLE_CLICK_WINDOW queues a launch of MusicLibraryActivity. sendDelayedMessage holds a partial
 * wake lock while a message waits, and releaseWakeLockIfIdle drops it once neither message type is
 * queued; both onReceive and the handler call it after their work.
 */
package com.galredex.pbook.service.music;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.KeyEvent;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.galredex.pbook.activity.myactivity.musiclibrary.ui.MusicLibraryActivity;

public class MediaButtonIntentReceiver extends WakefulBroadcastReceiver {

    public static final String TAG = "ButtonIntentReceiver";

    public static final boolean DEBUG = false;
    public static final int MSG_LAUNCH_ACTIVITY = 1;
    public static final int MSG_DELAYED_CLICK = 2;
    /**
     * Hold threshold in milliseconds: a repeated key-down arriving more than this long after
     * lastClickTime queues the activity launch.
     */
    public static final int DOUBLE_CLICK_WINDOW = 1000;
    /**
     * Gap in milliseconds under which headset-hook presses count as one run; it is also the delay
     * before a run of one or two presses is acted on.
     */
    public static final int MULTI_CLICK_TIMEOUT = 800;
    /**
     * Created lazily by sendDelayedMessage and set back to null on release, so null means no lock
     * is held.
     */
    public static PowerManager.WakeLock wakeLock = null;
    public static int clickCount = 0;
    public static long lastClickTime = 0;
    public static boolean isKeyHeld = false;
    public static boolean activityLaunched = false;
    public static Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case (MSG_LAUNCH_ACTIVITY):
                    // activityLaunched is cleared on each fresh press, so one hold launches the
                    // activity at most once even if several launch messages arrive.
                    if (isActivityLaunched()) break;
                    Intent i = new Intent();
                    i.setClass((Context) msg.obj, MusicLibraryActivity.class);
                    // NEW_TASK is required because this context comes from a broadcast rather than
                    // an activity; CLEAR_TOP brings an existing instance forward by closing the
                    // activities above it.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((Context) msg.obj).startActivity(i);
                    setActivityLaunched(true);
                    break;
                case (MSG_DELAYED_CLICK):
                    // One to three headset clicks toggle play and pause in MusicService.
                    ((Context) msg.obj).sendBroadcast(new Intent(MusicService.ACTION_CHANGE_PLAY_STATUS));
                    break;
            }
            // Runs after this message has left the queue, so the wake lock is released unless
            // another message is still pending.
            onMessageHandled();
        }
    };

    public static void sendDelayedMessage(Context context, Message msg, long delay) {
        if (null == wakeLock) {
            PowerManager powerManager = (PowerManager) context.getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE);
            wakeLock =
                    powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Timber headset button");
            // Not reference counted, so each acquire renews the one lock and a single release ends
            // it, however many messages were queued.
            wakeLock.setReferenceCounted(false);
        }
        // The 10-second timeout lets the lock expire by itself if no release follows.
        wakeLock.acquire(10000);
        messageHandler.sendMessageDelayed(msg, delay);
    }

    public static void releaseWakeLockIfIdle() {
        /**
         * If we receive a new event before a previous message has completed, the wakelock
         * will be reused
         */
        if (messageHandler.hasMessages(MSG_LAUNCH_ACTIVITY) || messageHandler.hasMessages(
                MSG_DELAYED_CLICK)) {
            return;
        }
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String intentAction = intent.getAction();
        // The first test always passes when the second does, so in effect only ACTION_MEDIA_BUTTON
        // intents are handled.
        if (!AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intentAction)
                && Intent.ACTION_MEDIA_BUTTON.equals(intentAction)) {
            KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            if (event == null) {
                return;
            }

            int keycode = event.getKeyCode();
            int action = event.getAction();
            long eventTime = event.getEventTime();

            String command = null;
            switch (keycode) {
                case KeyEvent.KEYCODE_MEDIA_STOP:
                    command = "com.galredex.pbook.intent.action.MusicService.STOP";
                    break;
                case KeyEvent.KEYCODE_HEADSETHOOK:
                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                    command = "com.galredex.pbook.intent.action.MusicService.CHANGE_PLAY_STATUS";
                    break;
                case KeyEvent.KEYCODE_MEDIA_PLAY:
                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                    command = "com.galredex.pbook.intent.action.MusicService.CHANGE_PLAY_STATUS";
                    break;
            }
            if (command != null) {
                if (action == KeyEvent.ACTION_DOWN) {
                    // isKeyHeld is set by the first key-down and cleared by key-up, so this branch
                    // sees the repeat downs of a held key. With lastClickTime 5000, a repeat at
                    // 6200 is 1200 ms later, past the 1000 ms window, and queues an immediate
                    // launch. Only headset-hook presses write lastClickTime.
                    if (isKeyHeld) {
                        if(command.equals("com.galredex.pbook.intent.action.MusicService.CHANGE_PLAY_STATUS")) {
                            if(lastClickTime != 0) {
                                if ((eventTime - lastClickTime) > DOUBLE_CLICK_WINDOW) {
                                    sendDelayedMessage(context, messageHandler.obtainMessage(MSG_LAUNCH_ACTIVITY, context), 0);
                                }
                            }
                        }
                    } else if (event.getRepeatCount() == 0) {
                        if (keycode == KeyEvent.KEYCODE_HEADSETHOOK) {
                            // lastClickTime starts at 0, so the first press gives a diff equal to
                            // its own event time, which normally exceeds the timeout and starts a
                            // new run.
                            long diff = eventTime - lastClickTime;

                            if (diff >= MULTI_CLICK_TIMEOUT) {
                                clickCount = 0;
                            }
                            clickCount++;

                            /**
                             * To distinguish between long press and multiple short presses, we delay resolution
                             * until the absence of a second press
                             */
                            messageHandler.removeMessages(MSG_DELAYED_CLICK);
                            // Trace: presses 400 ms and then 300 ms apart give counts 1, 2 and 3.
                            // The first two each replace the pending message with one delayed 800
                            // ms. The third sends with no delay and resets the count, so each run
                            // produces one toggle broadcast.
                            long delay = 0;
                            Message msg = messageHandler.obtainMessage(MSG_DELAYED_CLICK, clickCount, 0,
                                    context);
                            if (clickCount < 3) delay = MULTI_CLICK_TIMEOUT;

                            if ( clickCount >= 3 ) clickCount = 0;
                            lastClickTime = eventTime;
                            sendDelayedMessage(context, msg, delay);
                        } else {
                            // These keys skip click counting and broadcast as soon as the key goes
                            // down.
                            context.sendBroadcast(new Intent(command));
                        }
                        activityLaunched = false;
                        isKeyHeld = true;
                    }
                } else {
                    /**
                     * On key up, a pending launch of the activity (triggered by holding the button longer
                     * than DOUBLE_CLICK_WINDOW) is discarded and the wakelock released
                     */
                    messageHandler.removeMessages(MSG_LAUNCH_ACTIVITY);
                    isKeyHeld = false;
                }
                // In an ordered broadcast this stops lower-priority receivers from also acting on
                // the same button event.
                if (isOrderedBroadcast()) {
                    abortBroadcast();
                }
                // Covers presses that queued nothing, and the key-up after the launch message was
                // removed.
                releaseWakeLockIfIdle();
            }
        }
    }

    public static boolean isActivityLaunched() {
        return activityLaunched;
    }

    /**
     * Returns the value just stored.
     */
    public static boolean setActivityLaunched(boolean l) {
        activityLaunched = l;
        return activityLaunched;
    }

    public static void onMessageHandled() {
        releaseWakeLockIfIdle();
    }
}
