// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, conditions for downloads to run.
package com.google.android.exoplayer2.scheduler;

public final class Requirements {
}
