/*
 * Serves a fixed list of ready-made question fragments to a pager, one page each, in list order.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galredex.pbook.activity.courseactivity.videointeractive.ui.VIFragment;

import java.util.List;

/** One page per question fragment of an interactive video, the given instances as they are. */
public class VideoInteractivePagerAdapter extends FragmentPagerAdapter {

    public final List<VIFragment> fragments;

    public VideoInteractivePagerAdapter(List<VIFragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
