// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the live room's bottom bar; no
// live room can be joined, so it shows nothing.
package com.aliyun.aliinteraction.uikit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LiveBottomComponent extends FrameLayout {

    public LiveBottomComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
