// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses package-private and R8-renamed members): type level only, a subtitle cue.
package com.google.android.exoplayer2.text;

public final class Cue {
}
