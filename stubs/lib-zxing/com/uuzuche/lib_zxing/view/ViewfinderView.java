// Stand-in for lib_zxing (camera scan, not served): the scan frame drawn over the camera preview;
// there is no camera scanner, so it draws nothing.
package com.uuzuche.lib_zxing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
