// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, receives cues.
package com.google.android.exoplayer2.text;

import java.util.List;

public interface TextOutput {
    default void onCues(List<Cue> cues) {
    }

    default void onCues(CueGroup cueGroup) {
    }
}
