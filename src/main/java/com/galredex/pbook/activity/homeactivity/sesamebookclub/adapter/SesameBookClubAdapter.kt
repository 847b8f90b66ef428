/*
 * Holds two ComingLiveFragment pages built once in init with type "0" and "1", so the page count
 * is always two. updateTabTitles replaces the titles and notifies the pager, and tabTitles must
 * keep at least two entries for getPageTitle.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galredex.pbook.activity.homeactivity.sesamebookclub.ui.ComingLiveFragment

class SesameBookClubAdapter(fm: FragmentManager, var tabTitles: List<String>) : FragmentStatePagerAdapter(fm) {

    private val fragments =  ArrayList<ComingLiveFragment>()

    init {
        var fm = ComingLiveFragment()
        val bundle = Bundle()
        bundle.putString("type", "0")
        fm.arguments = bundle
        fragments.add(fm)

        var fm1 = ComingLiveFragment()
        val bundle1 = Bundle()
        bundle1.putString("type", "1")
        fm1.arguments = bundle1
        fragments.add(fm1)
    }

    fun updateTabTitles(tabStrings: ArrayList<String>) {
        this.tabTitles = tabStrings
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed after
     * notifyDataSetChanged, so new titles appear.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]
}
