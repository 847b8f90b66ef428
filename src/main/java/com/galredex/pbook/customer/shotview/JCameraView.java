/*
 * Holds one full-size SurfaceView as its only child, whose holder the camera preview can be drawn
 * on.
 */
package com.galredex.pbook.customer.shotview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * The camera screen's view: a surface the camera preview is drawn on.
 */
public class JCameraView extends FrameLayout {

    public final SurfaceView surfaceView;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made once here and exposed as a public final field, so callers reach its holder
        // directly.
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
