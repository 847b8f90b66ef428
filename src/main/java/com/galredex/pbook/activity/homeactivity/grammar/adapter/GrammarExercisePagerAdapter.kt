/*
 * Feeds a ViewPager2 with a list of fragment instances supplied by the caller, one page per entry.
 * setFragmentList swaps the whole list and refreshes the pager. createFragment hands back the
 * stored instance at that position instead of building a new one.
 */
package com.galredex.pbook.activity.homeactivity.grammar.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class GrammarExercisePagerAdapter(fragmentActivity: FragmentActivity, fragmentList: List<Fragment>) : FragmentStateAdapter(fragmentActivity) {
    var fragments = fragmentList
    fun setFragmentList(fragmentList: ArrayList<Fragment>) {
        this.fragments = fragmentList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }


}
