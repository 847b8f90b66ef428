/*
 * Pages one FillInTheBlankFragment per FillInTheBlankInfo in a ViewPager2, passing the item as the
 * "FillInTheBlankInfo" argument and recording each fragment by position. setData swaps the list
 * and bumps a generation counter that is folded into every item ID, so after a data change the
 * pager treats all old pages as gone and builds fresh fragments.
 */
package com.galredex.pbook.activity.courseactivity.fillinblank.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galredex.pbook.activity.courseactivity.fillinblank.bean.FillInTheBlankInfo;
import com.galredex.pbook.activity.courseactivity.fillinblank.ui.FillInTheBlankFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FillInTheBlankPagerAdapter extends FragmentStateAdapter {

    public List<FillInTheBlankInfo> items = new ArrayList<>();
    /**
     * Keyed by position so the activity can reach the visible page. This adapter adds entries,
     * replaces them when a page is recreated, and clears them when the data is replaced.
     */
    public Map<Integer, FillInTheBlankFragment> fragments = new HashMap<>();

    /**
     * Incremented by each setData and stored in the upper 32 bits of item IDs.
     */
    private long generation = 0;

    public FillInTheBlankPagerAdapter(List<FillInTheBlankInfo> items, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.items = items;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        FillInTheBlankFragment fragment = new FillInTheBlankFragment();
        Bundle data = new Bundle();
        data.putSerializable("FillInTheBlankInfo", items.get(position));
        fragment.setArguments(data);
        fragments.put(position, fragment);
        return fragment;
    }

    public void setData(List<FillInTheBlankInfo> items) {
        this.items = items;
        generation++;
        fragments.clear();
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The position fills the low 32 bits; e.g. generation 2 and position 3 give (2 << 32) | 3
        // = 8589934595.
        return (generation << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        // The unsigned shift recovers the generation. An ID from an earlier generation, or one
        // whose position is past the current count, is rejected, so its fragment is removed.
        return (itemId >>> 32) == generation && (itemId & 0xFFFFFFFFL) < getItemCount();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
