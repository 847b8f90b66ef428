/*
 * Shows two child pages, a news-reading page and a challenge page, through a pager adapter set on
 * binding.b, with binding.c attached to it. Tab labels are restyled so the selected tab is bold at
 * 18 sp and the others are regular at 16 sp. setupViewPager runs every time the view is created,
 * and the binding is dropped when the view is destroyed.
 */
package com.galredex.pbook.activity.homeactivity.grammar;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.activity.dictionary.adapter.WordFieldPagerAdapter;
import com.galredex.pbook.activity.homeactivity.homepage.challenge.ui.ChallengeFragment;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.databinding.FragmentReadHomeBinding;

import java.util.ArrayList;

public class HomeReadFragment extends MvpBaseFragment {
    public FragmentReadHomeBinding binding;
    /**
     * Page order here must match the titles array passed to the adapter.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container; the root is returned as the fragment's
        // view.
        binding = FragmentReadHomeBinding.inflate(inflater, container, false);
        this.setupViewPager();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference once the view is gone, so the binding is not held past the view's
        // lifetime.
        binding = null;
    }

    public final void setupViewPager() {
        // Clearing first keeps the list at exactly two pages when the view is created again on the
        // same fragment instance.
        fragments.clear();
        fragments.add(new NewsReadFragment());
        fragments.add(new ChallengeFragment());
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        WordFieldPagerAdapter pagerAdapter = new WordFieldPagerAdapter(this.getChildFragmentManager(),
                fragments, new String[]{"时闻阅读", "活动挑战"});
        binding.b.setAdapter(pagerAdapter);
        binding.c.setViewPager(binding.b);
        // Only tab 0 is styled here, matching the page shown first; the instanceof check skips
        // styling if that tab is not a TextView.
        View view1 = binding.c.getTabAt(0);
        if (view1 instanceof TextView) {
            TextView tv = (TextView) view1;
            tv.setTypeface(Typeface.DEFAULT_BOLD);//设置加粗字体
            tv.setTextColor(Color.parseColor("#333333"));//设置tab亮色
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        }
        binding.c.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Loops over the page count, so it expects one tab per page; each tab is cast to
                // TextView without a check.
                for (int i = 0; i < fragments.size(); i++) {
                    View view = binding.c.getTabAt(i);
                    TextView tv = (TextView) view;
                    if (view.isSelected()) {
                        tv.setTypeface(Typeface.DEFAULT_BOLD);//设置加粗字体
                        tv.setTextColor(Color.parseColor("#333333"));//设置tab亮色
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                    } else {
                        tv.setTypeface(Typeface.DEFAULT);//设置普通字体
                        // The color is the same in both states, so only weight and size mark the
                        // selected tab.
                        tv.setTextColor(Color.parseColor("#333333"));//设置tab暗色
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
