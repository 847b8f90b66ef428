/*
 * Lists the states of music playback, each with an int code from -1 for Idle to 8 for End,
 * following declaration order.
 */
package com.galredex.pbook.common.manage.musicmanage;

public enum MusicPlaybackStatus {

    Idle(-1),

    Initialized(0),

    Preparing(1),

    Prepared(2),

    Started(3),

    Paused(4),

    Stopped(5),

    PlaybackCompleted(6),

    Error(7),

    End(8);

    public int code;

    private MusicPlaybackStatus(int val) {
        code = val;
    }

    /**
     * Builds a new array on every call, in declaration order, so a caller that changes the
     * returned array does not affect later calls.
     */
    public static MusicPlaybackStatus[] getAll(){
        MusicPlaybackStatus[] arrays = {
                Idle,

                Initialized,

                Preparing,

                Prepared,

                Started,

                Paused,

                Stopped,

                PlaybackCompleted,

                Error,

                End
        };

        return arrays;
    }

}
