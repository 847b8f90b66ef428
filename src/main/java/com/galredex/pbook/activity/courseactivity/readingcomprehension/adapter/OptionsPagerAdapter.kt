/*
 * Feeds a fragment pager from a fixed list, one page per fragment in list order.
 */
package com.galredex.pbook.activity.courseactivity.readingcomprehension.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class OptionsPagerAdapter(fragmentActivity: FragmentManager, fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fragmentActivity) {
    private val mFragmentList = fragmentList

    override fun getCount(): Int {
        return mFragmentList.size
    }

    /**
     * position is expected to be below getCount, which is the list size.
     */
    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }
}
