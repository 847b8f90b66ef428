package com.galredex.pbook.activity.courseactivity.spellingsentences.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.spellingsentences.bean.SpellingSentencesBean;
import com.galredex.pbook.activity.courseactivity.spellingsentences.ui.SpellingSentencesFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼句子 适配器
 */
public class SpellingSentencesPagerAdapter extends FragmentStatePagerAdapter {

    public List<SpellingSentencesBean> beans;
    /**
     * Filled only in getItem and never pruned, so it can still hold fragments the pager has
     * already destroyed.
     */
    public Map<Integer, SpellingSentencesFragment> fragments = new HashMap<>();

    public SpellingSentencesPagerAdapter(List<SpellingSentencesBean> beans, FragmentManager fm) {
        super(fm);
        this.beans = beans;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call creates a new fragment and replaces any earlier map entry for this position.
        Fragment fragment = SpellingSentencesFragment.newInstance(beans.get(position));
        fragments.put(position, (SpellingSentencesFragment) fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }
}
