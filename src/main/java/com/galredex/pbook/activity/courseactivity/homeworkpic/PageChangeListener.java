package com.galredex.pbook.activity.courseactivity.homeworkpic;

import androidx.viewpager.widget.ViewPager;

/** Keeps the gallery's current page (the one the delete button removes) in step with the pager. */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
	private final GalleryActivity activity;

	public PageChangeListener(GalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentIndex = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
