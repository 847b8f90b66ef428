/*
 * Hosts the tabbed page for one collection. start() packs the id, name and optional trial flag
 * into the Intent, and initLayout() sets the content view and hands view lookup to a
 * SpecolTabController, which reads those extras and builds the tabs. The activity also owns the
 * ascending/descending sort choice. Page fragments read it through getSortType() when they request
 * a list, and the sort button flips it and reloads the visible page.
 */
package com.galredex.pbook.activity.specol.specoldetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.galredex.pbook.R;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivitySpecoltabBinding;

import app.util2.CommonUtils;

/**
 * 专辑标签页。
 */
public class SpecolTabAcitivity extends BaseActivity implements SpecolTabController.ViewHost {
    public ActivitySpecoltabBinding binding;

    //专辑内容排序
    public static enum AscType {
        asc, desc
    }

    public AscType sortType = AscType.asc;
    public SpecolTabController tabController;

    public static void start(Context from, String specolId, String specolName, String istrial) {
        Intent toStart = new Intent(from, SpecolTabAcitivity.class);
        toStart.putExtra("SPECOL_ID", specolId);
        toStart.putExtra("SPECOL_NAME", specolName);
        // The trial extra is only added when one is given; when it is absent the controller uses
        // "-1".
        if (istrial != null) {
            toStart.putExtra("SPECOL_ISTRIAL", istrial);
        }
        from.startActivity(toStart);
    }

    @Override
    public void initLayout() {
        binding = ActivitySpecoltabBinding.inflate(getLayoutInflater());
        // The content view must be set before the controller is built, because its constructor
        // finds the header, tab strip and pager through onFindViewById.
        this.setContentView(binding.getRoot());

        /*标题*/
        this.tabController = new SpecolTabController(this);
        tabController.init();

        updateSortIcon();

        //内容排序递增或递减
        binding.sortIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    //0.内容排序递增或递减
                    if (readSortType(SpecolTabAcitivity.this) == AscType.asc) {
                        // writeSortType only stores the value, so the icon is redrawn as a
                        // separate step below.
                        writeSortType(SpecolTabAcitivity.this, AscType.desc);
                    } else {
                        writeSortType(SpecolTabAcitivity.this, AscType.asc);
                    }

                    //1.刷新排序标记
                    refreshSortIcon(SpecolTabAcitivity.this);

                    //2.重新获取数据
                    int selected = getTabController(SpecolTabAcitivity.this).viewPager.getCurrentItem();
                    // The adapter records fragments by position as it creates them. The current
                    // page's fragment refetches its list, and its netList sends the new sort name.
                    // A missing entry or any other exception is logged rather than ending the
                    // click.
                    getTabController(SpecolTabAcitivity.this).state.adapter.fragments.get(selected).refreshData();
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

        });

    }

    public final void updateSortIcon() {
        switch (sortType) {
            case asc:
                binding.sortIcon.setImageResource(R.drawable.specol_shun);
                break;
            case desc:
                binding.sortIcon.setImageResource(R.drawable.specol_dao);
                break;
        }
    }

    /**
     * Unlike writeSortType, this setter also redraws the icon.
     */
    public void setSortType(AscType sortType) {
        this.sortType = sortType;

        updateSortIcon();
    }

    public static AscType readSortType(SpecolTabAcitivity activity) {
        return activity.sortType;
    }

    public static AscType writeSortType(SpecolTabAcitivity activity, AscType sortType) {
        return activity.sortType = sortType;
    }

    public static void refreshSortIcon(SpecolTabAcitivity activity) {
        activity.updateSortIcon();
    }

    public static SpecolTabController getTabController(SpecolTabAcitivity activity) {
        return activity.tabController;
    }

    public AscType getSortType() {
        return sortType;
    }


    /**
     * 接口ViewHost的方法实现。
     */
    @Override
    public View onFindViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }
}
