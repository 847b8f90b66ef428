/*
 * Supplies one HearingFragment per HearingBean to the question ViewPager and passes the bean to it
 * as the serialized "HearingBean" argument. Alongside the framework's own bookkeeping, it keeps a
 * map from position to live fragment. HearingActivity reads this map to reach the fragment on
 * screen.
 */
package com.galredex.pbook.activity.courseactivity.hearing.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.hearing.bean.HearingBean;
import com.galredex.pbook.activity.courseactivity.hearing.ui.HearingFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HearingPagerAdapter extends FragmentStatePagerAdapter {
    public Map<Integer, HearingFragment> fragments = new HashMap<>();
    public List<HearingBean> beans = new ArrayList<>();

    public HearingPagerAdapter(List<HearingBean> beans, FragmentManager fm) {
        super(fm);
        this.beans = beans;
    }

    @Override
    public Fragment getItem(int position) {
        // getItem is called from super.instantiateItem when the page has no live fragment, and the
        // entry put here is then confirmed by instantiateItem.
        HearingFragment fragment = new HearingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("HearingBean", beans.get(position));
        fragment.setArguments(bundle);
        // Keyed by page position so the activity can reach a live fragment. Entries are refreshed
        // in instantiateItem and removed in destroyItem.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The framework may return an existing or restored fragment without calling getItem, so
        // the map is refreshed from whatever it hands back.
        Object item = super.instantiateItem(container, position);
        if (item instanceof HearingFragment) {
            fragments.put(position, (HearingFragment) item);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This is an identity check, so the entry is removed only if it still points at the
        // fragment being destroyed, and a newer fragment stored for the same position is kept.
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    /**
     * HearingActivity passes the same list it appended to, so the refresh mainly updates the page
     * count.
     */
    public void setData(List<HearingBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }
}
