// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, a source of media data.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
}
