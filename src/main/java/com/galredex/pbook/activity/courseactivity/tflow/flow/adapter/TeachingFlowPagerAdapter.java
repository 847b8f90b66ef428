/*
 * Feeds a ViewPager with a fixed list of teaching flow fragments, handing out each by its
 * position. Being a FragmentStatePagerAdapter, it lets pages that are out of view be destroyed
 * with their state saved.
 */
package com.galredex.pbook.activity.courseactivity.tflow.flow.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.tflow.flow.ui.TeachingFlowFragment;

import java.util.List;

/**
 * 教学流 滑动页面(fragment)适配器
 */
public class TeachingFlowPagerAdapter extends FragmentStatePagerAdapter {
    public List<TeachingFlowFragment> fragments;

    public TeachingFlowPagerAdapter(List<TeachingFlowFragment> list, FragmentManager fm) {
        super(fm);
        fragments = list;
    }

    @Override
    public TeachingFlowFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the pager shows no pages.
        return null == fragments ? 0 : fragments.size();
    }
}
