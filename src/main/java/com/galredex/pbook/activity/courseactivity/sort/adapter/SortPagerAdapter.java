/*
 * Feeds the exercise pager one SortFragment per ExerciseInfo, passing each exercise as a
 * Serializable under "ExerciseInfo". Created fragments are also kept by position in fragments so
 * other code can reach them.
 */
package com.galredex.pbook.activity.courseactivity.sort.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.sort.ui.SortFragment;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 正确顺序排列 内容的式样适配器
 */
public class SortPagerAdapter extends FragmentStatePagerAdapter {
    public List<ExerciseInfo> data;
    // 内存中存储的
    public Map<Integer, SortFragment> fragments = new HashMap<>();

    public SortPagerAdapter(List<ExerciseInfo> data, FragmentManager fm) {
        super(fm);
        this.data = data;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment and replaces any earlier map entry for that position.
        SortFragment fragment = new SortFragment();
        Bundle bundle = new Bundle();
        ExerciseInfo mInfo = data.get(position);
        bundle.putSerializable("ExerciseInfo", mInfo);
        fragment.setArguments(bundle);
        fragments.put(position, fragment);
        return fragment;
    }

    public void setData(List<ExerciseInfo> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return data == null ? 0 : data.size();
    }
}
