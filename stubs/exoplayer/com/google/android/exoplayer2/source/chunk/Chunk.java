// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses package-private and R8-renamed members): type level only, a loaded piece of media.
package com.google.android.exoplayer2.source.chunk;

public abstract class Chunk {
}
