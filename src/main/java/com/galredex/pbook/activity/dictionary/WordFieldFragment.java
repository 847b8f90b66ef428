/*
 * Hosts a two-page pager, word-bank practice and a training ground, under a tab strip. It keeps
 * the selected tab title bold at 18sp while the other title is regular at 16sp. onCreateView
 * inflates the binding and builds the pager, and onDestroyView drops the binding.
 */
package com.galredex.pbook.activity.dictionary;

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
import com.galredex.pbook.activity.homeactivity.grammar.TrainingGroundFragment;
import com.galredex.pbook.common.base.MvpBaseFragment;
import com.galredex.pbook.databinding.FragmentWordFieldBinding;

import java.util.ArrayList;

public class WordFieldFragment extends MvpBaseFragment {

  /**
   * Rebuilt in initPager; its size also sets how many tabs the page listener restyles.
   */
  public final ArrayList<Fragment> fragments = new ArrayList<>();
  public FragmentWordFieldBinding binding;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = FragmentWordFieldBinding.inflate(inflater, container, false);
    initPager();
    return binding.getRoot();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  public final void initPager() {
    // Cleared first so that a recreated view does not append duplicate pages.
    fragments.clear();
    fragments.add(new AllThesaurusFragment()); //词库练习
    fragments.add(new TrainingGroundFragment());  //训练场
    // Titles pair with the fragments by index.
    String[] titles = new String[] { "词库练习", "训练场" };
    WordFieldPagerAdapter homePagerAdapter = new WordFieldPagerAdapter(getChildFragmentManager(), fragments, titles);
    binding.viewPager.setAdapter(homePagerAdapter);
    binding.vpTab.setViewPager(binding.viewPager);
    // 默认选中第一个
    View tabView = binding.vpTab.getTabAt(0);
    if (tabView instanceof TextView) {
      TextView titleView = (TextView) tabView;
      titleView.setTypeface(Typeface.DEFAULT_BOLD);  //加粗
      titleView.setTextColor(Color.parseColor("#333333"));  // 颜色
      titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // 字体尺寸
    }

    // 切换标题的效果
    binding.vpTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      // Restyles every tab on each selection by reading each tab view's selected state, not the
      // position. The color is the same in both states; only weight and size differ.
      @Override public void onPageSelected(int position) {
        for (int i = 0; i < fragments.size(); i++) {
          View tabView = binding.vpTab.getTabAt(i);
          TextView titleView = (TextView) tabView;
          if (tabView.isSelected()) {
            titleView.setTypeface(Typeface.DEFAULT_BOLD);  //加粗
            titleView.setTextColor(Color.parseColor("#333333"));  // 颜色
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18); // 字体尺寸
          } else {
            titleView.setTypeface(Typeface.DEFAULT);
            titleView.setTextColor(Color.parseColor("#333333"));
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
          }
        }
      }

      @Override public void onPageScrollStateChanged(int state) {
      }
    });
    binding.ivBack.setOnClickListener(this::onBackClick);
  }

  private void onBackClick(View v) {
    // Closes the hosting activity, not just this fragment.
    getActivity().finish();
  }
}
