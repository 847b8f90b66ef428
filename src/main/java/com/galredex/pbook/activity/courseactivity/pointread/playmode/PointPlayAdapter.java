/*
 * Pager adapter that creates one play-mode fragment per page item and keeps a map from position to
 * fragment, so the live fragment of a page can be reached.
 */
package com.galredex.pbook.activity.courseactivity.pointread.playmode;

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

    public List<PointItemBean> items=new ArrayList<PointItemBean>();

    /**
     * Keeps the fragment the pager holds for each position, restored ones included. Entries of
     * destroyed pages are removed.
     */
    public Map<Integer,FragmentPointRead4Play> fragments=new HashMap<Integer,FragmentPointRead4Play>();
    /**
     * The list is stored without copying, and both the page count and the items are read from it.
     */
    public PointPlayAdapter(List<PointItemBean> items, FragmentManager fm) {
        super(fm);

        this.items=items;
    }



    @Override
    public Fragment getItem(int position) {
        // The cast in instantiateItem assumes every page is this fragment type.
        Fragment fragment=FragmentPointRead4Play.newInstance(position,items.get(position));
        fragments.put(position,(FragmentPointRead4Play)fragment);
         return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object f = super.instantiateItem(container, position);
        fragments.put(position, (FragmentPointRead4Play) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The entry is removed before the superclass saves the fragment's state and removes it.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
