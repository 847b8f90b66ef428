// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, an RTP channel and its factory.
package com.google.android.exoplayer2.source.rtsp;

public interface RtpDataChannel {
    interface Factory {
    }
}
