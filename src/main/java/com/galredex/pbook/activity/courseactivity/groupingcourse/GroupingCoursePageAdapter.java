/*
 * Gives a view pager one GroupingCourseFragment per page bean and keeps a position-to-fragment
 * map, so callers can reach the live fragment of a page through getFragment.
 */
package com.galredex.pbook.activity.courseactivity.groupingcourse;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.course.groupingcourse.GroupingCoursePageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupingCoursePageAdapter extends FragmentStatePagerAdapter {

    /**
     * The constructor stores the caller's list itself, not a copy; getCount and getItem read it
     * directly.
     */
    public List<GroupingCoursePageBean> pageBeans = new ArrayList<>();

    public Map<Integer, GroupingCourseFragment> fragments = new HashMap<Integer, GroupingCourseFragment>();

    public GroupingCoursePageAdapter(List<GroupingCoursePageBean> data, FragmentManager fm) {
        super(fm);

        pageBeans = data;
    }

    public void clearFragments() {
        if (fragments == null) {
            return;
        }
        for (final GroupingCourseFragment cf : fragments.values()) {
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = GroupingCourseFragment.newInstance(position, pageBeans.get(position));
        fragments.put(position, (GroupingCourseFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object f = super.instantiateItem(container, position);
        fragments.put(position, (GroupingCourseFragment) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed first so getFragment stops returning a destroyed page; it returns null for any
        // position not currently instantiated.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public GroupingCourseFragment getFragment(int position) {
        return fragments.get(position);
    }
    @Override
    public int getCount() {
        return pageBeans.size();
    }
}
