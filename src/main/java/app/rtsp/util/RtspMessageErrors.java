/*
 * Both methods take a message listener and an error, and one also takes a response list. Each
 * returns without touching any argument.
 */
package app.rtsp.util;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

public final class RtspMessageErrors {

    public static void notifyError(RtspMessageChannel.MessageListener messageListener, Exception error) {
        // no-op
    }

    public static void notifyErrorWithList(RtspMessageChannel.MessageListener messageListener, List response, Exception error) {
        // no-op
    }
}
