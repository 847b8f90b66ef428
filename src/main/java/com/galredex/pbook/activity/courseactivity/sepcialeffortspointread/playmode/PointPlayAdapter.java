/*
 * Supplies one FragmentPointRead4Play per PointItemBean to a pager. It also keeps a map from
 * position to the fragment made for it, so callers can reach a page's fragment while it exists;
 * getItem fills the map and destroyItem clears that position.
 */
package com.galredex.pbook.activity.courseactivity.sepcialeffortspointread.playmode;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.englishpointread.PointItemBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointPlayAdapter extends FragmentStatePagerAdapter {
    public List<PointItemBean> beans = new ArrayList<>();
    /**
     * Holds the fragment most recently created for each position. Entries are overwritten when a
     * page is recreated and removed in destroyItem.
     */
    public Map<Integer, FragmentPointRead4Play> fragmentsByPosition = new HashMap<>();

    public PointPlayAdapter(List<PointItemBean> beans, FragmentManager fm) {
        super(fm);
        this.beans = beans;
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment from the bean at that position.
        Fragment fragment = FragmentPointRead4Play.newInstance(beans.get(position));
        fragmentsByPosition.put(position, (FragmentPointRead4Play) fragment);
        return fragment;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the superclass detaches the page, so the map does not keep a page the
        // pager has destroyed.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }
}
