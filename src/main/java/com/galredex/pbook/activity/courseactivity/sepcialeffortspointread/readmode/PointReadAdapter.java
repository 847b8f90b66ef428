package com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.readmode;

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
     * Filled only in getItem and never cleared, so getFragmentAt gives null for a position getItem
     * has not built.
     */
    public Map<Integer, FragmentPointRead4Read> fragments = new HashMap<>();

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = FragmentPointRead4Read.newInstance(items.get(position));
        fragments.put(position, (FragmentPointRead4Read)fragment);
        return fragment;
    }

    public FragmentPointRead4Read getFragmentAt(int pos){
        return fragments.get(pos);
    }

    public PointReadAdapter(List<PointItemBean> items,
                            FragmentManager fm) {
        super(fm);
        // Keeps the caller's list itself, not a copy, so getCount follows later changes to it.
        this.items = items;
    }


    @Override
    public int getCount() {
        return items.size();
    }
}
