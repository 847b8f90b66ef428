/*
 * Pages through a list of Stepinfo, making one StepFragment per position from that index and its
 * step. The count follows the current list, which reload can swap.
 */
package com.galredex.pbook.adapter.indexapt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.StepFragment;
import com.galredex.pbook.bean.course.Stepinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 步骤列表适配器
 * 
 */
public class SteplistAdapter extends FragmentStatePagerAdapter {
    private List<Stepinfo> steps = new ArrayList<Stepinfo>();

	/**
	 * Starts with the empty list from the field initializer, so getCount is 0 until reload is
	 * called.
	 */
	public SteplistAdapter(FragmentManager fm) {
		super(fm);
	}
	
	public SteplistAdapter(List<Stepinfo> steps, FragmentManager fm) {
		super(fm);
		this.steps = steps;
	}


	@Override
	public Fragment getItem(int position) {
		return StepFragment.newInstance(position, steps.get(position));
	}

	@Override
	public int getCount() {
		return steps.size();
	}

	/**
	 * Swaps the list and notifies the pager; because PagerAdapter's default getItemPosition
	 * returns POSITION_UNCHANGED, fragments already created may not be rebuilt for the new data.
	 */
	public void reload(List<Stepinfo> steps) {
		this.steps = steps;
		notifyDataSetChanged();
	}

}
