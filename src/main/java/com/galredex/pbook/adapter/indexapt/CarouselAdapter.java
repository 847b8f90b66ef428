/*
 * Feeds a ViewPager from a list of prebuilt ImageViews, one page per view, and sends every page
 * click to one shared Runnable. Calling setViews together with returning POSITION_NONE makes the
 * pager rebuild all of its pages.
 */
package com.galredex.pbook.adapter.indexapt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * The pages of a banner pager: one image each. A click on a page runs the click action (the
 * pager's owner knows which banner is current).
 */
public class CarouselAdapter extends PagerAdapter {

	private List<ImageView> views;
	private Runnable onItemClick;

	public CarouselAdapter(List<ImageView> views) {
		this.views = views;
	}

	public void setViews(List<ImageView> views) {
		this.views = views;
		notifyDataSetChanged();
	}

	public void setOnItemClick(Runnable onItemClick) {
		this.onItemClick = onItemClick;
	}

	@Override
	public int getCount() {
		return views == null ? 0 : views.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView view = views.get(position);
		// A view still attached to an earlier parent is detached first, because adding a view that
		// already has a parent throws.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		view.setOnClickListener(v -> {
			if (onItemClick != null) {
				onItemClick.run();
			}
		});
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every page as changed, so notifyDataSetChanged after setViews
		// recreates the pages instead of keeping stale ones.
		return POSITION_NONE;
	}
}
