/*
 * Ignores the given RTP data channel factory and always returns null in its place.
 */
package app.rtsp.util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

public final class RtpChannelFactories {

    public static @Nullable RtpDataChannel.Factory unsupportedFactory(RtpDataChannel.Factory factory) {
        return null;
    }
}
