/*
 * Supplies one ReadFragment for each page of PageTextInfo lists and keeps a map from position to
 * fragment for the pages the pager holds now. setPageData swaps in the whole list of pages, and
 * getItem packs one page into the fragment's "PageData" argument. instantiateItem and destroyItem
 * keep the map in step with what the pager attaches and removes.
 */
package com.galredex.pbook.activity.courseactivity.read.adapter

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.galredex.pbook.activity.courseactivity.read.ReadFragment
import com.galredex.pbook.activity.courseactivity.read.bean.PageTextInfo

class ReadPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    private var pageData = ArrayList<ArrayList<PageTextInfo>>()
    var fragments: MutableMap<Int, ReadFragment> = HashMap()

    fun setPageData(dataList: ArrayList<ArrayList<PageTextInfo>>) {
        pageData = dataList
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        val fragment = ReadFragment()
        val bundle = Bundle()
        bundle.putSerializable("PageData", pageData[position])
        fragment.arguments = bundle
        fragments[position] = fragment
        return fragment
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The base class can return an existing or restored fragment without calling getItem, so
        // the map is also updated here.
        val fragment = super.instantiateItem(container, position)
        fragments[position] = fragment as ReadFragment
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return pageData.size
    }
}
