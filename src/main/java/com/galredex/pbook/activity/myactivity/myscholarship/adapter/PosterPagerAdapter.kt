/*
 * Feeds a ViewPager2 from a prebuilt list of PosterFragment instances. getItemCount is the list
 * size, and createFragment returns the instance already stored at that position instead of
 * building a new one.
 */
package com.galredex.pbook.activity.myactivity.myscholarship.adapter

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.galredex.pbook.activity.myactivity.myscholarship.PosterFragment

class PosterPagerAdapter(
    fragmentManager: FragmentActivity,
    val fragments: ArrayList<PosterFragment>
) :
    FragmentStateAdapter(fragmentManager) {
    override fun createFragment(position: Int): PosterFragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
