/*
 * Shows an animated GIF in a centered, undimmed dialog that is as wide as the screen and 80% as
 * tall. It dismisses itself 1800 ms after its view is built, using a Handler message with what =
 * 100 that initGif schedules and handleMessage consumes.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import image.ImageLoader2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;

public class GifDialog extends DialogFragment {
    public static final String TAG = "GifDialog";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style is set before super.onCreateDialog so the dialog it builds uses the no-title
        // gif style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gif_dialog_style);
        return super.onCreateDialog(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gif, container, false);
        initGif(view);
        return view;
    }

    public final void initGif(View view) {
        ImageView ivGif = view.findViewById(R.id.iv_gif);
        ImageLoader2.loadGif(getContext(), R.drawable.gif_like, ivGif);
        // The countdown starts when the view is created, not when the dialog becomes visible.
        handler.sendEmptyMessageDelayed(100, 1800);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Dismissing while allowing state loss means the delayed dismiss does not throw if
                // the host has already saved its state.
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Clearing pending messages stops a queued dismiss from running after the fragment is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // 获取屏幕宽以及高
        DisplayMetrics metrics = this.getResources().getDisplayMetrics();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 80% of the screen height. For example, 2000 px gives 1600.
        attributes.height = metrics.heightPixels * 8 / 10;
        window.setAttributes(attributes);
    }

    public String getName() {
        return "GifDialog";
    }
}
