/*
 * Serves a list of already-built fragments to ViewPager2, using each instance's hashCode as its
 * item id, so a list swapped in through setFragmentList replaces pages whose instances changed.
 */
package com.galredex.pbook.activity.homeactivity.mstest.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import java.util.ArrayList

class MsTestPagerAdapter(
    fragmentActivity: FragmentActivity,
    private var fragmentList: List<Fragment>
) : FragmentStateAdapter(fragmentActivity) {

    fun setFragmentList(fragmentList: ArrayList<Fragment>) {
        this.fragmentList = fragmentList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fragmentList.size

    /**
     * containsItem uses the same ids, letting the adapter drop fragments that left the list.
     */
    override fun getItemId(position: Int): Long = fragmentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragmentList.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
