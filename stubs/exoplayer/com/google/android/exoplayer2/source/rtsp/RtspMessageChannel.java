// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, the RTSP message channel and its listener.
package com.google.android.exoplayer2.source.rtsp;

import java.util.List;

public final class RtspMessageChannel {
    public interface MessageListener {
        void onRtspMessageReceived(List<String> message);

        default void onSendingFailed(List<String> message, Exception e) {
        }

        default void onReceivingFailed(Exception e) {
        }
    }
}
