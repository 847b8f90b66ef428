/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments. Page n is the fragment at index n,
 * and the page count is the list size.
 */
package com.galredex.pbook.activity.homeactivity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class HomePagerAdapter extends FragmentStateAdapter{

    public final List<Fragment> fragments;

    public HomePagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Hands back the stored instance itself rather than building a new fragment. ViewPager2
        // asks only for positions below getItemCount.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
