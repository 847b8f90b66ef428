/*
 * Feeds a ViewPager one FragmentPointRead4Read per PointItemBean and tracks which of those
 * fragments currently exist, so callers can reach a live page by position.
 */
package com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.readmode;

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
     * Filled as the pager instantiates pages, restored ones included, and pruned as it destroys
     * them, so getFragmentAt gives null for a position the pager does not hold.
     */
    public Map<Integer, FragmentPointRead4Read> fragments = new HashMap<>();

    @Override
    public Fragment getItem(int position) {
        // Records the new fragment too, though instantiateItem then overwrites the entry with the
        // fragment it actually returns.
        Fragment fragment = FragmentPointRead4Read.newInstance(items.get(position));
        fragments.put(position, (FragmentPointRead4Read)fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return a fragment restored from saved state without calling getItem,
        // so the map is filled here to cover that case.
        Object f = super.instantiateItem(container, position);
        fragments.put(position, (FragmentPointRead4Read) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public FragmentPointRead4Read getFragmentAt(int pos){
        return fragments.get(pos);
    }

    /**
     * Keeps the given list itself, so getCount and getItem follow changes made to it.
     */
    public PointReadAdapter(List<PointItemBean> items,
                            FragmentManager fm) {
        super(fm);
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }
}
