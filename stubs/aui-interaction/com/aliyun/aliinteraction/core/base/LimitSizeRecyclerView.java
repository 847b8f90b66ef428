// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the live room's message list;
// no live room can be joined, so it stays empty.
package com.aliyun.aliinteraction.core.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class LimitSizeRecyclerView extends RecyclerView {

    public LimitSizeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
