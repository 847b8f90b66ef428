// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, the size of a video.
package com.google.android.exoplayer2.video;

public final class VideoSize {
}
