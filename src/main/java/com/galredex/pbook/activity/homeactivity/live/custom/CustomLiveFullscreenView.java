/*
 * A button that switches the live room between portrait and landscape through its static
 * component, which relies on isLandscape and setLandscape from BaseComponent. The component forces
 * portrait when it is initialised. While the room is in landscape, the back key returns it to
 * portrait.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.aliyun.auipusher.LiveContext;
import com.galredex.pbook.R;

// 自定义全屏按钮UI
public class CustomLiveFullscreenView extends AppCompatImageView implements ComponentHolder {

    public final FullscreenComponent fullscreenComponent = new FullscreenComponent();

    public CustomLiveFullscreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_screen_orientation);
        setOnClickListener(v -> fullscreenComponent.toggleLandscape());
    }

    @Override
    public IComponent getComponent() {
        return fullscreenComponent;
    }

    public static class FullscreenComponent extends BaseComponent {
        @Override
        public void onInit(LiveContext liveContext) {
            super.onInit(liveContext);
            // Each room starts in portrait, whatever orientation the activity had before.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        @Override
        public boolean interceptBackKey() {
            // In landscape a back press only rotates back and is consumed by returning true; in
            // portrait it falls through to the default handling.
            if (isLandscape()) {
                setLandscape(false);
                return true;
            }
            return super.interceptBackKey();
        }

        public final void toggleLandscape() {
            setLandscape(!isLandscape());
        }
    }
}
