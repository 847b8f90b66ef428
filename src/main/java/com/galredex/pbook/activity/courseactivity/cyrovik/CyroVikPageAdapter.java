/*
 * Supplies the pager with one FragmentWordMemory per page bean and keeps a position-keyed map of
 * the live fragments, so the activity can reach the fragment on a given page. Fragments are built
 * on demand in getItem and dropped from the map when the pager destroys them.
 */
package com.galredex.pbook.activity.courseactivity.cyrovik;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyroVikPageAdapter extends FragmentStatePagerAdapter {
    public List<CyroVikPageBean> pageBeans = new ArrayList<CyroVikPageBean>();

    /**
     * Keyed by position; an entry is added in getItem and removed in destroyItem.
     */
    public Map<Integer,FragmentWordMemory> fragments = new HashMap<Integer, FragmentWordMemory>();

    public CyroVikPageAdapter(List<CyroVikPageBean> pageBeans, FragmentManager fm)
    {
        super(fm);
        // The list is kept by reference, so when the activity clears and refills its own list, the
        // pages change after it calls notifyDataSetChanged.
        this.pageBeans = pageBeans;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment f = FragmentWordMemory.newInstance(position,pageBeans.get(position));
        fragments.put(position,(FragmentWordMemory) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Returns zero until the step model arrives, so the pager shows no pages before then.
        return pageBeans.size();
    }
}
