/*
 * Gives a fragment pager one lazy course-list fragment per sub-category, in list order, with the
 * sub-category name as each page title. Each fragment that getItem builds is also kept in the
 * fragments map under its position, replacing any earlier entry for that position.
 */
package com.galredex.pbook.fragment.fragmenthome.homev5details.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galredex.pbook.bean.activity.fmhomev5.CoursesubcategoryBean;
import com.galredex.pbook.fragment.fragmenthome.homev5details.fragment.Home5TabLazyFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Home5TabAdapter extends FragmentPagerAdapter {
    public List<CoursesubcategoryBean> subCategories = new ArrayList<>();
    public Map<Integer,Home5TabLazyFragment> fragments = new HashMap<>();
    public Home5TabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Home5TabLazyFragment fragment = (Home5TabLazyFragment) Home5TabLazyFragment.newInstance(position, subCategories.get(position));
        // FragmentPagerAdapter calls getItem only when it holds no fragment for the position, so
        // the map keeps the instance most recently created for each page.
        fragments.put(position, fragment);
        return fragment;
    }

    public void setSubCategories(List<CoursesubcategoryBean> subCategories) {
        this.subCategories = subCategories;
    }

    @Override
    public int getCount() {
        return subCategories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return subCategories.get(position).getCourse_sub_category_name();

    }
}
