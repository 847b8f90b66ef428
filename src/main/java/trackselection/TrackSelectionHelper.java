package trackselection;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

/**
 * Static no-op helpers for {@link ExoTrackSelection}.
 */
public final class TrackSelectionHelper {

  /**
   * Does nothing.
   */
  public static void onSelectionEnabled(ExoTrackSelection trackSelection) {}

  /**
   * Does nothing.
   */
  public static void onPlayWhenReadyChanged(
      ExoTrackSelection trackSelection, boolean playWhenReady) {}

  /**
   * Does nothing.
   */
  public static void onSelectionDisabled(ExoTrackSelection trackSelection) {}

  /**
   * Always returns {@code false}.
   */
  public static boolean shouldCancelChunkLoad(
      ExoTrackSelection trackSelection,
      long playbackPositionUs,
      Chunk loadingChunk,
      List queue) {
    // Returning false means the selection never asks to cancel a chunk load, whatever the playback
    // position, loading chunk or queue contents.
    return false;
  }
}
