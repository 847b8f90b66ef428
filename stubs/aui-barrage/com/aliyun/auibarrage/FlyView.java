// Stand-in for Aliyun AUI barrage kit (outside service, not served): the flying-message strip of
// the live room; no live room can be joined, so it shows nothing.
package com.aliyun.auibarrage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FlyView extends FrameLayout {

    public FlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
