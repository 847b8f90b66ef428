package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseBaseFragment;

import java.util.List;

//题目页面的容器
public class ExercisePagerAdapter extends FragmentStateAdapter {

    /**
     * This is the caller's list, not a copy. createFragment hands out these same instances instead
     * of building new ones.
     */
    public List<ExerciseBaseFragment> fragments;

    public ExercisePagerAdapter(List<ExerciseBaseFragment> fragments, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = fragments;

    }


    //获取题目
    public ExerciseBaseFragment getFragment(int position) {
        // The position must be within the list.
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
