/*
 * Supplies one FragmentPointRead4Read per PointItemBean to a pager and keeps the fragment for each
 * live position, so callers can reach a page by index. Entries are added in getItem and dropped in
 * destroyItem.
 */
package com.galredex.pbook.activity.courseactivity.pointread;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointReadAdapter extends FragmentStatePagerAdapter {

    public List<PointItemBean> items = new ArrayList<>();
    /**
     * Holds the last fragment created for each position. Entries are overwritten when the pager
     * recreates a page and are removed when a page is destroyed.
     */
    public Map<Integer, FragmentPointRead4Read> fragmentsByPositions = new HashMap<>();


    public PointReadAdapter(List<PointItemBean> items, FragmentManager fm) {
        super(fm);
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = FragmentPointRead4Read.newInstance(position, items.get(position));
        // Only fragments created through getItem are recorded; a later call for the same position
        // replaces the entry.
        fragmentsByPositions.put(position, (FragmentPointRead4Read) fragment);
        return fragment;
    }

    public FragmentPointRead4Read getFragmentAt(int page) {
        // Returns null for any position that is not currently held.
        return fragmentsByPositions.get(page);
    }

    @Override
    public int getCount() {
        return items.size();
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass destroys the page, so getFragmentAt stops returning it.
        fragmentsByPositions.remove(position);
        super.destroyItem(container, position, object);
    }
}
