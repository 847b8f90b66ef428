// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, the cues shown together.
package com.google.android.exoplayer2.text;

public final class CueGroup {
}
