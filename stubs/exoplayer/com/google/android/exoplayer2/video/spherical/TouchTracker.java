// Stand-in for ExoPlayer 2 (com.google.android.exoplayer2; served, but the project uses its package-private RtpDataChannel, RtspMessageChannel and TouchTracker): type level only, touch handling of 360 video and its listener.
package com.google.android.exoplayer2.video.spherical;

public final class TouchTracker {
    public interface Listener {
        void onScrollChange(android.graphics.PointF scrollOffsetDegrees);

        default boolean onSingleTapUp(android.view.MotionEvent event) {
            return false;
        }
    }
}
