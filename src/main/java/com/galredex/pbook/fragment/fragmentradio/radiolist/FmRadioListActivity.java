/*
 * Shows a horizontal strip of program classes above a ViewPager with one page per class. Both
 * adapters are built on presenter.paperClasses. Tapping a strip item selects it and moves the
 * pager. Swiping the pager re-selects the matching strip item and scrolls the strip up to three
 * items ahead in the direction of travel. presenter.start() begins loading, and a successful
 * "Daa_ElleTor_list" event refreshes both adapters with the first class selected.
 */
package com.galredex.pbook.fragment.fragmentradio.radiolist;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galredex.pbook.activity.courseactivity.coursestep2.IDAA;
import com.galredex.pbook.activity.courseactivity.coursestep2.PaperDataLoader;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityFmRadiolistBinding;

import elletor.ElleTorLoader;

import app.util2.CommonUtils;

public class FmRadioListActivity extends BaseActivity implements PaperDataLoader.PaperDataListener, IDAA {
    public ActivityFmRadiolistBinding binding;

    /**
     * Its paperClasses list feeds both adapters, and its selectedIndex records the last page,
     * which gives the swipe direction.
     */
    public ElleTorLoader presenter;


    /**
     * vp适配器
     */
    public RadioListPagerAdapter pagerAdapter;
    /**
     * rv适配器
     */
    public RadioClassListAdapter adapter;

    //加载专栏数据PaperDataLoader的时候,通知adapter刷新页面;

    @Override
    public void initLayout() {
        binding = ActivityFmRadiolistBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The activity is passed twice because it implements both PaperDataListener and IDAA.
        presenter = new ElleTorLoader(this, this);

        pagerAdapter = new RadioListPagerAdapter(presenter.paperClasses, getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);
        binding.back.setOnClickListener((view)->{
            clearResource();
        });
        binding.pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                try {
                    selectPosition(position);
                    // The direction is judged against the previous page. For example, with
                    // selectedIndex 2, position 3 and 10 classes, the strip scrolls to 6. Moving
                    // back to 1 scrolls to max(1-3, 0) = 0.
                    if (position > presenter.selectedIndex) {
                        if (position + 3 < presenter.paperClasses.size()) {
                            binding.recyclerView.scrollToPosition(position + 3);
                        } else {
                            binding.recyclerView.scrollToPosition(presenter.paperClasses.size() - 1);
                        }
                    } else {
                        if (position - 3 >= 0) {
                            binding.recyclerView.scrollToPosition(position - 3);
                        } else {
                            binding.recyclerView.scrollToPosition(0);
                        }
                    }
                    // This must follow the direction check, which reads the old value.
                    presenter.selectedIndex = position;
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //初始化recycleview
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new RadioClassListAdapter(presenter.paperClasses);
        adapter.context = this;
        // Replays the alpha-in animation every time a row is shown, not only on its first
        // appearance.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //避免点击时,item的闪烁
        ((DefaultItemAnimator) binding.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        binding.recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            selectPosition(position); //选中当前点击的位置.
            // When the page actually changes, onPageSelected calls selectPosition again with the
            // same position, which leaves that same item selected.
            binding.pager.setCurrentItem(position);
        });

        adapter.setPreLoadNumber(8);

        presenter.start();
    }

    /**
     * Clears the flag on the previously selected row, sets it on the new one, and redraws both
     * rows. Both indexes must be valid rows.
     */
    public final void selectPosition(int position) {
        adapter.getItem(adapter.selectedIndex).isSelected = false;
        adapter.notifyItemChanged(adapter.selectedIndex);
        //选择点击的新position
        adapter.getItem(position).isSelected = true;
        adapter.selectedIndex = position;
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onPaperDataReady(boolean success, String eventType, String info) {
        // A failed load changes nothing on screen.
        if (!success) {
            return;
        }

        try {
            switch (eventType) {
                case "Daa_ElleTor_list":
                     presenter.loadPaperClasses2();
                    // This matches the adapter's default selectedIndex of 0. An empty list throws
                    // here, and the exception is logged below.
                    presenter.paperClasses.get(0).isSelected = true;
                    adapter.setNewData(presenter.paperClasses);
                    pagerAdapter.notifyDataSetChanged();
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
