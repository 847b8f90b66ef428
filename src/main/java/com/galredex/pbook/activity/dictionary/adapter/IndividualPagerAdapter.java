/*
 * Pages through a caller-supplied list of WordPageFragment instances. setPages swaps the list and,
 * because getItemPosition always answers POSITION_NONE, the pager drops and recreates every page
 * on each refresh so new contents appear.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.dictionary.WordPageFragment;

import java.util.ArrayList;
import java.util.List;

public class IndividualPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The initial empty list is replaced by the constructor argument, which may be null; getCount
     * then reports zero pages.
     */
    public List<WordPageFragment> pages = new ArrayList<>();

    public IndividualPagerAdapter(FragmentManager fm, List<WordPageFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    public void setPages(List<WordPageFragment> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages == null ? 0 : pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces recreation of all pages on notifyDataSetChanged rather than reusing existing
        // ones.
        return POSITION_NONE;
    }


}
