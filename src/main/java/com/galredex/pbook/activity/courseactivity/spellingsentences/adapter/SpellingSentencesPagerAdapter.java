/*
 * Gives a pager one SpellingSentencesFragment per bean, in list order, and keeps a
 * position-to-fragment map so other code can reach the pages that currently exist. getItem builds
 * a page through newInstance, instantiateItem records whatever fragment the base class returns,
 * and destroyItem drops the entry before the base class removes the page.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.adapter;

import android.view.ViewGroup;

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
     * Filled as the pager instantiates pages, restored ones included, and pruned as it destroys
     * them.
     */
    public Map<Integer, SpellingSentencesFragment> fragments = new HashMap<>();

    public SpellingSentencesPagerAdapter(List<SpellingSentencesBean> beans, FragmentManager fm) {
        super(fm);
        this.beans = beans;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = SpellingSentencesFragment.newInstance(beans.get(position));
        fragments.put(position, (SpellingSentencesFragment) fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object f = super.instantiateItem(container, position);
        fragments.put(position, (SpellingSentencesFragment) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager; getItem reads beans by index, so the count must match
        // the list it indexes.
        return beans == null ? 0 : beans.size();
    }
}
