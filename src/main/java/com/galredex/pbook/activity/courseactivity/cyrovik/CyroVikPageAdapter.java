package com.galredex.pbook.activity.courseactivity.cyrovik;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the activity's own list object, so filling that list and calling notifyDataSetChanged
 * changes the pages.
 */
public class CyroVikPageAdapter extends FragmentStatePagerAdapter {
    public List<CyroVikPageBean> pageBeans = new ArrayList<CyroVikPageBean>();

    /**
     * Keyed by position and only ever overwritten, so an entry can outlive the fragment it names.
     */
    public Map<Integer,FragmentWordMemory> fragments = new HashMap<Integer, FragmentWordMemory>();

    public CyroVikPageAdapter(List<CyroVikPageBean> pageBeans, FragmentManager fm)
    {
        super(fm);
        this.pageBeans = pageBeans;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment f = FragmentWordMemory.newInstance(position,pageBeans.get(position));
        fragments.put(position,(FragmentWordMemory) f);
        return f;
    }

    @Override
    public int getCount() {
        return pageBeans.size();
    }
}
