/*
 * Gives a fragment pager one SyllableFragment per DataBean in the list it receives, so the page
 * count follows that list's size. Each fragment it builds is also indexed by position in
 * fragmentMap, filled in getItem and cleared in destroyItem, so other code can reach the fragment
 * built for a page.
 */
package com.galredex.pbook.activity.courseactivity.syllablestep.fragmen;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.syllable.DataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyllableAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this empty list with the caller's list reference, so later changes
     * to that list change getCount.
     */
    public List<DataBean> dataList = new ArrayList<>();
    public Map<Integer, SyllableFragment> fragmentMap = new HashMap<>();

    public SyllableAdapter(List<DataBean> list, FragmentManager fm) {
        super(fm);
        this.dataList = list;
    }

    /**
     * 获取Fragment
     */
    @Override
    public Fragment getItem(int i) {
        Fragment fragment = SyllableFragment.newInstance(i, dataList.get(i));
        // The fragment is stored by position and overwritten whenever the pager asks for that
        // position again; destroyItem removes it.
        fragmentMap.put(i, (SyllableFragment) fragment);
        return fragment;
    }

    /**
     * 获取Item的个数
     */
    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is dropped before the superclass destroys the fragment, so fragmentMap does
        // not keep a fragment the pager has let go.
        fragmentMap.remove(position);
        super.destroyItem(container, position, object);
    }
}
