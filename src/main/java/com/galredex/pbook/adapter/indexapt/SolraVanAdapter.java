/*
 * Feeds a ViewPager one SolraVanFragment per bean of the list it is given, creating each page on
 * demand from its position and bean. FragmentStatePagerAdapter may destroy off-screen fragments
 * and later ask for them again.
 */
package com.galredex.pbook.adapter.indexapt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.solravan.SolraVanFragment;
import com.galredex.pbook.bean.course.solravan.SolraVanBean;

import java.util.List;

/** The pages of the word-building step, one SolraVanFragment a page. */
public class SolraVanAdapter extends FragmentStatePagerAdapter {

	/**
	 * The caller's list is kept by reference, not copied. The pager sees a change to it only after
	 * notifyDataSetChanged.
	 */
	private final List<SolraVanBean> pages;

	public SolraVanAdapter(List<SolraVanBean> pages, FragmentManager fm) {
		super(fm);
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		// Position must lie in 0..getCount()-1, or List.get throws.
		return SolraVanFragment.newInstance(position, pages.get(position));
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
