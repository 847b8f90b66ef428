// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, constants.
package com.google.android.exoplayer2;

public final class C {
    public static final int LENGTH_UNSET = -1;
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {
    }
}
