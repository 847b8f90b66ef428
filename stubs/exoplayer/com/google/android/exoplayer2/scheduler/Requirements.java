// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses package-private and R8-renamed members): type level only, conditions for downloads to run.
package com.google.android.exoplayer2.scheduler;

public final class Requirements {
}
