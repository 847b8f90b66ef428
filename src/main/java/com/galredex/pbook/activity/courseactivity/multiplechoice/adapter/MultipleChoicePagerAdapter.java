/*
 * Builds one MultipleChoiceFragment per question bean for a ViewPager and keeps a map from each
 * position to the fragment attached there. getItem puts the bean into the fragment's arguments
 * under "MultipleChoiceBean". instantiateItem records whichever fragment the pager actually uses,
 * and destroyItem drops it, so the map holds only live pages.
 */
package com.galredex.pbook.activity.courseactivity.multiplechoice.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.multiplechoice.bean.MultipleChoiceBean;
import com.galredex.pbook.activity.courseactivity.multiplechoice.ui.MultipleChoiceFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultipleChoicePagerAdapter extends FragmentStatePagerAdapter {

    public List<MultipleChoiceBean> beans;
    /**
     * Position to live fragment; a position missing from the map has no attached page.
     */
    public Map<Integer, MultipleChoiceFragment> fragments = new HashMap<>();

    public MultipleChoicePagerAdapter(List<MultipleChoiceBean> data, FragmentManager fragmentManager) {
        super(fragmentManager);
        beans = data;
    }

    @Override
    public Fragment getItem(int position) {
        MultipleChoiceFragment fragment = new MultipleChoiceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("MultipleChoiceBean", beans.get(position));
        fragment.setArguments(bundle);
        // Keeps the latest fragment made for each position. instantiateItem and destroyItem keep
        // the entries in step with the pager.
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object f = super.instantiateItem(container, position);
        // super may hand back a fragment restored from saved state without calling getItem, so the
        // map is updated here as well.
        fragments.put(position, (MultipleChoiceFragment) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /**
     * Replaces the list and tells the pager to recount; getCount then follows the new list, and a
     * null list gives zero pages.
     */
    public void setData(List<MultipleChoiceBean> data) {
        beans = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return beans == null ? 0 : beans.size();
    }
}
