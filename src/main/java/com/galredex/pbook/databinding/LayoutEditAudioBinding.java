/*
 * Binds the audio editing item layout, a LinearLayout holding a delete icon and an AudioButton.
 * inflate builds R.layout.layout_edit_audio, attaches it to a parent if asked, and hands it to
 * bind. bind finds both children by id and fails with a NullPointerException that names the first
 * one absent.
 */
package com.galredex.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.AudioButton;

/**
 * LayoutEditAudioBinding - 编辑音频布局绑定类
 */
public final class LayoutEditAudioBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView deleteIcon;

    @NonNull
    public final AudioButton audioButton;

    public LayoutEditAudioBinding(@NonNull LinearLayout root,
                                  @NonNull ImageView deleteIcon,
                                  @NonNull AudioButton audioButton) {
        this.root = root;
        this.deleteIcon = deleteIcon;
        this.audioButton = audioButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutEditAudioBinding bind(@NonNull View rootView) {
        // The delete icon is checked first, so when both views are missing the message names
        // iv_delete, not radio_btn.
        ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (deleteIcon == null) {
            String idName = rootView.getResources().getResourceName(R.id.iv_delete);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The AudioButton is found under the id radio_btn and cast on assignment, so another view
        // type under that id throws ClassCastException.
        AudioButton audioButton = ViewBindings.findChildViewById(rootView, R.id.radio_btn);
        if (audioButton == null) {
            String idName = rootView.getResources().getResourceName(R.id.radio_btn);
            throw new NullPointerException("Missing required view with ID: " + idName);
        }

        // The root is cast only after both lookups succeed, so a wrong root type shows up only
        // once the children exist.
        return new LayoutEditAudioBinding((LinearLayout) rootView, deleteIcon, audioButton);
    }

    @NonNull
    public static LayoutEditAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditAudioBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The parent only supplies layout params here. addView below does the attaching and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_edit_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
