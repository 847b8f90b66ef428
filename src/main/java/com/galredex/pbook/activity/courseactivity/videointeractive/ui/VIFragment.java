package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import androidx.fragment.app.Fragment;

/**
 * 互动类 Fragment 基类.
 */

public abstract class VIFragment extends Fragment {
    //切换小喇叭的播放动画
    public abstract void setSpeakerAnimating(boolean animating);
}
