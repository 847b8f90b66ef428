// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, a media container reader.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
