/*
 * Supplies ViewPager2 pages for a list of spelling items. Each page is a SpellWordsFragment whose
 * argument is the item at that position, stored under the key "SpellWordsInfo". Created fragments
 * are kept by position in fragments so callers can reach a page directly, and setData swaps the
 * list and refreshes all pages.
 */
package com.galredex.pbook.activity.courseactivity.spellwords.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.galredex.pbook.activity.courseactivity.spellwords.bean.SpellWordsInfo;
import com.galredex.pbook.activity.courseactivity.spellwords.ui.SpellWordsFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpellWordsPagerAdapter extends FragmentStateAdapter {
    public List<SpellWordsInfo> infos;
    public  Map<Integer,SpellWordsFragment> fragments=new HashMap<Integer,SpellWordsFragment>();
    public SpellWordsPagerAdapter(List<SpellWordsInfo> infos, FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.infos = infos;


    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment=new SpellWordsFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("SpellWordsInfo",infos.get(position));
        fragment.setArguments(bundle);
        // An entry is overwritten when its position is created again, and entries are never
        // removed here.
        fragments.put(position,(SpellWordsFragment)fragment);
        return fragment;
    }

    public void  setData(List<SpellWordsInfo> infos){
    this.infos=infos;
    notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no pages.
        return infos == null? 0 : infos.size();
    }
}
