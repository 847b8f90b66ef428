package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of the custom live screen (room_message_layout) where the room's messages run.
 */
public class LiveBarrageComponent extends FrameLayout {

    public LiveBarrageComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
