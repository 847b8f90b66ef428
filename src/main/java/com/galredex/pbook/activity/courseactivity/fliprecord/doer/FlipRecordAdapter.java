/*
 * Supplies one FragmentFlipRecord per page bean to a fragment state pager, and keeps a map from
 * position to each page fragment that has been created and not yet destroyed.
 */
package com.galredex.pbook.activity.courseactivity.fliprecord.doer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.fliprecord.FragmentFlipRecord;
import com.galredex.pbook.bean.activity.fliprecord.FlipRecordPageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlipRecordAdapter extends FragmentStatePagerAdapter {

    public List<FlipRecordPageBean> pageBeans;
    /**
     * Filled in getItem and pruned in destroyItem, so it holds only live pages; a page recreated
     * for a position overwrites that position's entry.
     */
    public Map<Integer, FragmentFlipRecord> fragments = new HashMap<>();

    public FlipRecordAdapter(List<FlipRecordPageBean> list, FragmentManager fm) {
        super(fm);
        pageBeans = list;
    }

    @Override
    public Fragment getItem(int i) {
        Fragment fragment = FragmentFlipRecord.newInstance(pageBeans.get(i));
        fragments.put(i, (FragmentFlipRecord) fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The identity check keeps a newer fragment already stored for this position from being
        // removed when an older instance is destroyed.
        if (fragments.get(position) == object) {
            fragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return pageBeans.size();
    }

}
