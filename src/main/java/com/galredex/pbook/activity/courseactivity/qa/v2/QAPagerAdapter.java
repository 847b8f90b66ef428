/*
 * Supplies one fragment per QAPageDataBean to the question ViewPager: a grid fragment for pageType
 * 2 and a list fragment for any other type, each given its page index and data. Fragments are
 * created on demand by FragmentStatePagerAdapter.
 */
package com.galredex.pbook.activity.courseactivity.qa.v2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.qa.QAPageDataBean;
import com.galredex.pbook.activity.courseactivity.qa.fragment.gridfragment.QAGridFragment;
import com.galredex.pbook.activity.courseactivity.qa.fragment.listfragment.QAListFragment;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

public class QAPagerAdapter extends FragmentStatePagerAdapter
        implements IGxtConstants {


    public List<QAPageDataBean> pages = new ArrayList<QAPageDataBean>();

    public QAPagerAdapter(List<QAPageDataBean> pages,
                          FragmentManager fm) {
        super(fm);
        // Keeps the caller's list reference, so changes made to DrasaRiaPresenter.pageDataList
        // show up after notifyDataSetChanged.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int index) {
        // 类型 2 的页面用网格布局展示
        if (pages.get(index).pageType == 2) {
            return QAGridFragment.newInstance(index, pages.get(index));
        } else {
            return QAListFragment.newInstance(index, pages.get(index));
        }
    }

    @Override
    public int getCount() {
        // The page count follows the shared list's current size.
        return pages.size();
    }
}
