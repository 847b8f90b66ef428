// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, the retry policy of loads.
package com.google.android.exoplayer2.upstream;

public interface LoadErrorHandlingPolicy {
}
