/*
 * Offers one static hook per video renderer event, each taking a VideoRendererEventListener plus
 * that event's data. Every body is empty, so each call returns at once without touching the
 * listener or its arguments. Callers can therefore pass any listener, including one they would not
 * want notified.
 */
package video;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

public final class VideoRendererEventHelper {

  public static void reportVideoEnabled(VideoRendererEventListener listener,
      DecoderCounters decoderCounters) {
  }

  public static void reportVideoDisabled(VideoRendererEventListener listener,
      DecoderCounters decoderCounters) {
  }

  public static void reportVideoDecoderInitialized(VideoRendererEventListener listener, String decoderName,
      long initializedTimestampMs, long initializationDurationMs) {
  }

  /**
   * Deprecated. reportVideoInputFormatChangedWithEvaluation takes the same format plus a decoder
   * reuse evaluation, which may be null.
   */
  @Deprecated
  public static void reportVideoInputFormatChanged(VideoRendererEventListener listener, Format format) {
  }

  public static void reportVideoInputFormatChangedWithEvaluation(VideoRendererEventListener listener, Format format,
      @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
  }

  public static void reportDroppedFrames(VideoRendererEventListener listener, int droppedFrameCount,
      long elapsedMs) {
  }

  public static void reportVideoCodecError(VideoRendererEventListener listener, Exception videoCodecError) {
  }

  public static void reportVideoDecoderReleased(VideoRendererEventListener listener, String decoderName) {
  }

  /**
   * output is typed Object, so any kind of render target reference can be passed.
   */
  public static void reportRenderedFirstFrame(VideoRendererEventListener listener, Object output,
      long renderTimeMs) {
  }

  public static void reportVideoSizeChanged(VideoRendererEventListener listener, VideoSize videoSize) {
  }

  public static void reportVideoFrameProcessingOffset(VideoRendererEventListener listener,
      long totalProcessingOffsetUs, int frameCount) {
  }

}
