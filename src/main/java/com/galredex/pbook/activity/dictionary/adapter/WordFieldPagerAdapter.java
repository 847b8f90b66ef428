/*
 * Feeds a fixed list of ready-made fragments and their tab titles to a ViewPager, page i showing
 * fragments.get(i) under titles[i].
 */
package com.galredex.pbook.activity.dictionary.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class WordFieldPagerAdapter  extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments, or getPageTitle throws for the pages beyond
     * its length.
     */
    public String[] titles;

    public WordFieldPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        return fragments.size();
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
