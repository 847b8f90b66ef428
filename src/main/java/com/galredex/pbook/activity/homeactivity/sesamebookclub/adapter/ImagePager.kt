/*
 * Pages one ImageFragment per entry, each created fresh and given its picture through the "url"
 * argument. Page count and titles come from tabTitles, so picUrl needs at least as many entries or
 * getItem fails on the index.
 */
package com.galredex.pbook.activity.homeactivity.sesamebookclub.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galredex.pbook.activity.homeactivity.sesamebookclub.ui.ImageFragment

class ImagePager(fm: FragmentManager, private val picUrl:List<String>,private val tabTitles: List<String>) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        val fm = ImageFragment()
        val bundle = Bundle()
        bundle.putString("url", picUrl[position])
        fm.arguments = bundle
        return fm
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles[position]
    }
}
