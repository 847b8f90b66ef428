/*
 * Pages through a list of Stepmodelinfo, making one RepeatreadFragment per position from that
 * index and its step model, with the page count equal to the list size.
 */
package com.galredex.pbook.adapter.indexapt;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.RepeatreadFragment;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.List;

public class RepeatreadAdapter extends FragmentStatePagerAdapter {
    public List<Stepmodelinfo> stepModels = new ArrayList<Stepmodelinfo>();

	public RepeatreadAdapter(List<Stepmodelinfo> stepModels, FragmentManager fm) {
		super(fm);
		// The caller's list is kept by reference and replaces the empty list from the field
		// initializer.
		this.stepModels = stepModels;
	}

	@Override
	public Fragment getItem(int position) {
		return RepeatreadFragment.newInstance(position, stepModels.get(position));
	}

	@Override
	public int getCount() {
		return stepModels.size();
	}

}
