/*
 * Pager adapter that makes one SpecolTabLazyFragment per tab item and titles each page with the
 * item's code name.
 */
package com.galredex.pbook.activity.specol.specoldetails;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galredex.pbook.bean.activity.specol.GetspetypelistItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabAdapter extends FragmentPagerAdapter {
    public List<GetspetypelistItemBean> items = new ArrayList<>();
    /**
     * Fragments are recorded by position when getItem creates them, so the activity can reach the
     * visible page's fragment to reload it.
     */
    public Map<Integer, SpecolTabLazyFragment> fragments = new HashMap<>();

    public TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        SpecolTabLazyFragment result = (SpecolTabLazyFragment)SpecolTabLazyFragment.newInstance(position, items.get(position));
        fragments.put(position, result);

        return result;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getCodename();
    }

    /**
     * Replaces the list reference without notifying; callers must call notifyDataSetChanged
     * afterwards, as refreshTabs does.
     */
    public void setItems(List<GetspetypelistItemBean> items) {
        this.items = items;
    }
}
