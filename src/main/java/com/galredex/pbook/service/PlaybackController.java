package com.galredex.pbook.service;

import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;

import app.util2.ContextKt;

/**
 * Drives the playback service (RadioPlayback2Service) from screens: a program is handed to it by
 * starting it, and play, pause and stop go to it as its broadcasts.
 */
public class PlaybackController {

    /** Starts the service with the program, which it then plays. */
    public static void setProgram(Context context, Program program, int position) {
        Intent intent = new Intent(context, RadioPlayback2Service.class);
        intent.putExtra(RadioPlayback2Service.EXTRA_PROGRAM_LIST, program);
        intent.putExtra(RadioPlayback2Service.EXTRA_PROGRAM_POSITION, position);
        ContextKt.startServiceCompat(context, intent);
    }

    public static void play(Context context) {
        send(context, RadioPlayback2Service.ACTION_PLAY);
    }

    public static void start(Context context) {
        send(context, RadioPlayback2Service.ACTION_PLAY);
    }

    public static void pause(Context context) {
        send(context, RadioPlayback2Service.ACTION_PAUSE);
    }

    /** Stops playing and takes the notification away; the service keeps running. */
    public static void stop(Context context) {
        send(context, RadioPlayback2Service.ACTION_STOP);
    }

    /** Ends the service. */
    public static void release(Context context) {
        context.stopService(new Intent(context, RadioPlayback2Service.class));
    }

    public static void send(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
