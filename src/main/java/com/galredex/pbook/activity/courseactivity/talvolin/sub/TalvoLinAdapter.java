package com.galredex.pbook.activity.courseactivity.talvolin.sub;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.activity.syllable.DataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one FragmentTalvoLin per DataBean. The count always follows the list it was given.
 */
public class TalvoLinAdapter extends FragmentStatePagerAdapter
{

	public List<DataBean> pages=new ArrayList<>();

	/**
	 * Maps a position to the fragment the pager holds for it, restored ones included. Entries of
	 * destroyed pages are removed.
	 */
	public Map<Integer, FragmentTalvoLin> fragments=new HashMap<>();
	public TalvoLinAdapter(List<DataBean> pageList, FragmentManager supportFragmentManager)
	{
		super(supportFragmentManager);
		pages=pageList;

	}

	@Override public Fragment getItem(int position)
	{
		Fragment fragment = FragmentTalvoLin.newInstance(position,pages.get(position));
		fragments.put(position, (FragmentTalvoLin) fragment );
		return fragment;
	}
	@Override public Object instantiateItem(ViewGroup container, int position)
	{
		Object f = super.instantiateItem(container, position);
		fragments.put(position, (FragmentTalvoLin) f);
		return f;
	}
	@Override public void destroyItem(ViewGroup container, int position, Object object)
	{
		fragments.remove(position);
		super.destroyItem(container, position, object);
	}
	@Override public int getCount()
	{
		return pages.size();
	}


}
