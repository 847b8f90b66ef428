/*
 * Supplies one FragmentRadioListPage per Paperclassinfo to a view pager, in list order, passing
 * the page index and its class info to newInstance. The list is held by reference, so the caller's
 * later changes to it show up in getCount.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.bean.Paperclassinfo;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.List;

public class RadioListPagerAdapter extends FragmentStatePagerAdapter implements IGxtConstants {

    public List<Paperclassinfo> paperClasses;

    public RadioListPagerAdapter(List<Paperclassinfo> classes,FragmentManager fm) {
        super(fm);
        new ArrayList<>();
        paperClasses = classes;
    }

    @Override
    public int getCount() {

        return paperClasses.size();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentRadioListPage page = (FragmentRadioListPage) FragmentRadioListPage.newInstance(position, paperClasses.get(position));
        return page;
    }
}
