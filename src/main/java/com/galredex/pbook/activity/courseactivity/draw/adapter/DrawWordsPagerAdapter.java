/*
 * Feeds a fragment pager one DrawWordsFragment per DrawWordsInfo, handing each entry to its page
 * as the serializable "info" argument. setInfos swaps the list and calls notifyDataSetChanged so
 * the pager recounts its pages.
 */
package com.galredex.pbook.activity.courseactivity.draw.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galredex.pbook.activity.courseactivity.draw.DrawWordsFragment;
import com.galredex.pbook.bean.course.drawwords.DrawWordsInfo;

import java.util.List;

public class DrawWordsPagerAdapter extends FragmentPagerAdapter {

    public List<DrawWordsInfo> infos;

    public DrawWordsPagerAdapter(@NonNull FragmentManager fm, List<DrawWordsInfo> infos) {
        super(fm);
        this.infos = infos;
    }

    public void setInfos(List<DrawWordsInfo> infos) {
        this.infos = infos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        DrawWordsFragment fragment = new DrawWordsFragment();
        Bundle data = new Bundle();
        data.putSerializable("info", infos.get(position));
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the adapter can be built before any data arrives.
        return infos == null ? 0 : infos.size();
    }
}
