/*
 * Builds one WordLearnFragment per WordLearnBean for a ViewPager and hands the bean over as a
 * serializable argument under the key "WordLearnBean". getItem creates the fragment and records it
 * in fragmentsByPosition. destroyItem drops that record before the parent class tears the fragment
 * down, so the map holds only pages currently created. setData swaps the list and tells the pager
 * to re-read its count.
 */
package com.galredex.pbook.activity.dictionary.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.dictionary.WordLearnFragment;
import com.galredex.pbook.activity.dictionary.bean.WordLearnBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单词学习ViewPager的适配器
 */
public class WordLearnPagerAdapter extends FragmentStatePagerAdapter{
    public List<WordLearnBean> wordLearnBeans = new ArrayList<>();

    //采用一个map来持有每一个Fragment
    public Map<Integer, WordLearnFragment> fragmentsByPosition = new HashMap<>();

    public WordLearnPagerAdapter(List<WordLearnBean> wordLearnBeans, FragmentManager fragmentManager)
    {
        super(fragmentManager);
        this.wordLearnBeans = wordLearnBeans;
    }

    @Override
    public Fragment getItem(int i) {
        // A fresh fragment is made on each call; FragmentStatePagerAdapter calls getItem only when
        // it needs a new instance for a position.
        Fragment fragment = new WordLearnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("WordLearnBean", wordLearnBeans.get(i));
        fragment.setArguments(bundle);
        // Entries are overwritten when a position is created again and removed in destroyItem.
        fragmentsByPosition.put(i, (WordLearnFragment) fragment);
        return fragment;
    }
    /**
     * 根据数据源渲染fragments数据
     */
    public void setData(List<WordLearnBean> wordLearnBeans){
        this.wordLearnBeans = wordLearnBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means the pager shows no pages.
        return  wordLearnBeans==null?0:wordLearnBeans.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Keys are page positions: with ViewPager's default offscreen limit of 1, moving from page
        // 3 to page 4 destroys page 2 and removes key 2.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }
}
