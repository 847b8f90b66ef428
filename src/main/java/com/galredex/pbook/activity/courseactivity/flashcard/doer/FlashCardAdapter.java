/*
 * Supplies flash card fragments to the pager from a page list it shares with the activity. It
 * records each live fragment by position, so the activity can find the fragment for a playing
 * program's page.
 */
package com.galredex.pbook.activity.courseactivity.flashcard.doer;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galredex.pbook.activity.courseactivity.flashcard.FragmentFlashCard;
import com.galredex.pbook.bean.activity.flashcard.FlashCardPageBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlashCardAdapter extends FragmentStatePagerAdapter {
    /**
     * The constructor replaces this initial list with the caller's list.
     */
    public List<FlashCardPageBean> pages =  new ArrayList<>();

    /**
     * Filled in getItem and instantiateItem, cleared in destroyItem; lookups for pages without a
     * live fragment return null.
     */
    public Map<Integer, FragmentFlashCard> fragments = new HashMap<>();

    public FlashCardAdapter(List<FlashCardPageBean> pages, FragmentManager fm ) {
        super(fm);//FragmentStatePagerAdapter  必须传递参数
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment f = FragmentFlashCard.newInstance(position, pages.get(position));

        fragments.put(position, (FragmentFlashCard) f);

        return f;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object f = super.instantiateItem(container, position);
        // instantiateItem can return a fragment restored from saved state without calling getItem,
        // so the map is also updated here.
        fragments.put(position, (FragmentFlashCard) f);
        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before the super call, so the activity stops finding this page's fragment once
        // it is being torn down.
        fragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {

        // Read on each call, so the count follows changes to the shared list.
        return pages.size();//页面数
    }
}
