/*
 * A button that shows or hides the room's message area and swaps its icon to match. The component
 * finds the message layout once in onInit and keeps a visibility flag that starts true, matching
 * the initial show icon. Each click flips the flag and applies it to the layout, then the view
 * reads the flag back to pick the icon.
 */
package com.galredex.pbook.activity.homeactivity.live.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.aliyun.aliinteraction.uikit.core.BaseComponent;
import com.aliyun.aliinteraction.uikit.core.ComponentHolder;
import com.aliyun.aliinteraction.uikit.core.IComponent;
import com.aliyun.auipusher.LiveContext;
import com.galredex.pbook.R;

// 自定义消息隐藏控制UI
public class CustomLiveMessageHideView extends AppCompatImageView implements ComponentHolder {

    public final MessageHideComponent messageHideComponent = new MessageHideComponent();

    public CustomLiveMessageHideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_live_message_show);
        setOnClickListener(v -> {
            messageHideComponent.toggleMessageVisibility();
            if (messageHideComponent.isMessageVisible()) {
                setImageResource(R.drawable.icon_live_message_show);
            } else {
                setImageResource(R.drawable.icon_live_message_hide);
            }
        });
    }

    @Override
    public IComponent getComponent() {
        return messageHideComponent;
    }

    public static class MessageHideComponent extends BaseComponent {

        public boolean messageVisible = true;
        public View messageLayout;

        @Override
        public void onInit(LiveContext liveContext) {
            super.onInit(liveContext);
            // The layout is looked up in the hosting activity, so a toggle before onInit has run
            // has no layout to act on.
            messageLayout = liveContext.getActivity().findViewById(R.id.room_message_layout);
        }

        public void toggleMessageVisibility() {
            // The flag flips first and the layout follows it, so the two stay in step as long as
            // nothing else changes the layout's visibility.
            messageVisible = !messageVisible;
            if (messageVisible) {
                messageLayout.setVisibility(VISIBLE);
            } else {
                messageLayout.setVisibility(GONE);
            }
        }

        public boolean isMessageVisible() {
            return messageVisible;
        }
    }
}
