/*
 * Supplies one FragmentWordMemory per page bean to a ViewPager and keeps a position-to-fragment
 * map of the fragments it has created and not yet destroyed, so audio callbacks can reach the live
 * fragment of a page. The page list is the caller's own list, so changes the caller makes to it,
 * followed by notifyDataSetChanged, change the page count.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简单单词记忆的适配器
 *
 */
public class CyroVikPageAdapter extends FragmentStatePagerAdapter
{

    /**
     * 原始的数据
     */
    public List<CyroVikPageBean> pages = new ArrayList<CyroVikPageBean>();

    /**
     * Entries are added in getItem and removed in destroyItem.
     */
    public Map<Integer, FragmentWordMemory> fragmentsByPosition = new HashMap<Integer, FragmentWordMemory>();

    public CyroVikPageAdapter(List<CyroVikPageBean> originList, FragmentManager fm)
    {
        super(fm);
        this.pages = originList;
    }

    @Override
    public Fragment getItem(int position)
    {
        // Each call creates a new fragment and overwrites any map entry for that position.
        Fragment fragment = FragmentWordMemory.newInstance(position, pages.get(position));
        fragmentsByPosition.put(position, (FragmentWordMemory) fragment);

        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount()
    {
        return pages.size();
    }

}
