/*
 * Holds typed references to the root and five child views of the dialog_playing_queue_operate
 * layout. inflate creates the layout and calls bind, which finds each child by ID in order and
 * throws NullPointerException naming the first absent ID. It then casts the root to LinearLayout
 * for the new instance. Nothing here configures the views; it only locates them.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;

/**
 * ViewBinding - 播放队列操作对话框
 */
public final class DialogPlayingQueueOperateBinding implements ViewBinding {
    /**
     * The rootView given to bind, cast to LinearLayout; getRoot returns this same reference.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView addIcon;  // iv_add

    @NonNull
    public final ImageView playModeIcon;  // iv_play_model

    /**
     * bind only locates this view; nothing in this class sets an adapter or a layout manager on
     * it.
     */
    @NonNull
    public final RecyclerView queueList;  // rv

    @NonNull
    public final TextView closeText;  // tv_close

    @NonNull
    public final TextView playModeText;  // tv_play_model

    /**
     * Takes the views without checks; bind is what validates them, so direct callers must pass the
     * matching views themselves.
     */
    public DialogPlayingQueueOperateBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView addIcon,
            @NonNull ImageView playModeIcon,
            @NonNull RecyclerView queueList,
            @NonNull TextView closeText,
            @NonNull TextView playModeText) {
        this.rootLayout = rootLayout;
        this.addIcon = addIcon;
        this.playModeIcon = playModeIcon;
        this.queueList = queueList;
        this.closeText = closeText;
        this.playModeText = playModeText;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogPlayingQueueOperateBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout parameters from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPlayingQueueOperateBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false in this call; attaching, when requested, is done separately below
        // so bind gets the inflated root.
        View view = inflater.inflate(R.layout.dialog_playing_queue_operate, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogPlayingQueueOperateBinding bind(@NonNull View rootView) {
        // 1. iv_add - 添加图标
        int viewId = R.id.iv_add;
        // The five lookups run in a fixed order, and the first failing one decides which ID the
        // exception names.
        ImageView addIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (addIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 2. iv_play_model - 播放模式图标
        viewId = R.id.iv_play_model;
        ImageView playModeIcon = ViewBindings.findChildViewById(rootView, viewId);
        if (playModeIcon == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 3. rv - 队列列表
        viewId = R.id.rv;
        // Assigning to RecyclerView casts the found view; a different view class under this ID
        // fails with ClassCastException.
        RecyclerView queueList = ViewBindings.findChildViewById(rootView, viewId);
        if (queueList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 4. tv_close - 关闭文字
        viewId = R.id.tv_close;
        TextView closeText = ViewBindings.findChildViewById(rootView, viewId);
        if (closeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // 5. tv_play_model - 播放模式文字
        viewId = R.id.tv_play_model;
        TextView playModeText = ViewBindings.findChildViewById(rootView, viewId);
        if (playModeText == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(viewId));
        }

        // The LinearLayout cast of the root comes last, so it fails only after all five children
        // were found.
        return new DialogPlayingQueueOperateBinding((LinearLayout) rootView, addIcon, playModeIcon,
                queueList, closeText, playModeText);
    }
}
