// Stand-in for Aliyun AUI live player kit (outside service, not served): the live room's video
// area; no live room can be joined, so it shows nothing.
package com.aliyun.auiplayerkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class LivePlayerComponent extends FrameLayout {

    public LivePlayerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
