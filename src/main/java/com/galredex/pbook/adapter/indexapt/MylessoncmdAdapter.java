/*
 * Pages a fixed list of prebuilt LinearLayouts in a ViewPager, adding each layout on instantiate
 * and removing it on destroy. Because getItemPosition always returns POSITION_NONE, setLessons
 * followed by notifyDataSetChanged makes the pager drop and rebuild every page from the new list.
 */
package com.galredex.pbook.adapter.indexapt;

import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class MylessoncmdAdapter extends PagerAdapter {

	Runnable callback;
	private List<LinearLayout> lessons;

	public MylessoncmdAdapter(List<LinearLayout> tops) {
		this.lessons = tops;
	}
	
	/**
	 * Only stores the runnable on the field; this adapter never runs it.
	 */
	public void setCallback(Runnable callback){
		this.callback = callback;
	}
	
	@Override
	public int getCount() {
		return lessons.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LinearLayout layout = lessons.get(position);
		((ViewPager) container).addView(layout);
		// Each instantiation attaches a fresh PagerClickListener that holds this adapter.
		layout.setOnClickListener(new PagerClickListener(this));
		return layout;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Parcelable saveState() {
		// Returning null means no pager state is saved for restore.
		return null;
	}
	@Override
	public int getItemPosition(Object object) {  
        return POSITION_NONE;  
    }  
	public void setLessons(List<LinearLayout> tops) {
		this.lessons = tops;
		notifyDataSetChanged();
	}

}
