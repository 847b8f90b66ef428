package com.galredex.pbook.activity.courseactivity.pointread.playmode;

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
     * Keeps the last fragment created for each position. getItem replaces the entry when the pager
     * recreates a page, and nothing removes entries for destroyed pages.
     */
    public Map<Integer,FragmentPointRead4Play> fragments=new HashMap<Integer,FragmentPointRead4Play>();
    public PointPlayAdapter(List<PointItemBean> items, FragmentManager fm) {
        super(fm);

        this.items=items;
    }



    @Override
    public Fragment getItem(int position) {
        Fragment fragment=FragmentPointRead4Play.newInstance(position,items.get(position));
        fragments.put(position,(FragmentPointRead4Play)fragment);
         return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
