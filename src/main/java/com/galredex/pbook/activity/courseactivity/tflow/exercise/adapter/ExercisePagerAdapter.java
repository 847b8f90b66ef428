package com.galredex.pbook.activity.courseactivity.tflow.exercise.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
    private final FragmentManager fragmentManager;

    public ExercisePagerAdapter(List<ExerciseBaseFragment> fragments, @NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.fragmentManager = fragmentActivity.getSupportFragmentManager();

    }


    //获取题目
    public ExerciseBaseFragment getFragment(int position) {
        // The position must be within the list. After the activity is recreated the pager shows the
        // pages it restored (tagged "f" + item id), not the list's new instances.
        Fragment shown = fragmentManager.findFragmentByTag("f" + getItemId(position));
        return shown != null ? (ExerciseBaseFragment) shown : fragments.get(position);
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
