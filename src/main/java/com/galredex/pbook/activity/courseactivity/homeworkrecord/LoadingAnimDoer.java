/*
 * Shows and hides a frame-animation loading overlay, with views found through the host's
 * ViewProvider. showAnim makes default_anim_bg visible, sets the frame2 drawable as loadingIv's
 * background and starts it. hideAnim sets the container to GONE. Views are looked up on each call,
 * since init does nothing.
 */
package com.galredex.pbook.activity.courseactivity.homeworkrecord;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.controller.util.BaseDoer;
import com.galredex.pbook.controller.util.IBaseListener;

public class LoadingAnimDoer extends BaseDoer {
    public ViewProvider viewProvider;
    public ImageView animView;
    public LinearLayout animLayout;
    public LinearLayout animBg;
    public AnimationDrawable animation;

    public LoadingAnimDoer(ViewProvider btnAddProvider) {
        super(btnAddProvider);
        viewProvider = btnAddProvider;
    }

    public void hideAnim() {
        animBg = (LinearLayout) viewProvider.findView(R.id.default_anim_bg);
        animBg.setVisibility(View.GONE);
    }

    public void showAnim() {
        animView = (ImageView) viewProvider.findView(R.id.loadingIv);
        animBg = (LinearLayout) viewProvider.findView(R.id.default_anim_bg);
        animBg.setVisibility(View.VISIBLE);
        animView.setBackgroundResource(R.drawable.frame2); // 动画
        // The cast requires frame2 to be an animation-list drawable.
        animation = (AnimationDrawable) animView.getBackground();
        // start() is posted to the view's queue so it runs after the current UI pass, once the
        // view is attached. showAnim is called during the Activity's layout setup.
        animView.post(new Runnable() {
            @Override
            public void run() {
                animation.start();
            }
        });

    }

    @Override
    public void init() {

    }

    public static interface ViewProvider extends IBaseListener {
        public View findView(int id);
    }

}
