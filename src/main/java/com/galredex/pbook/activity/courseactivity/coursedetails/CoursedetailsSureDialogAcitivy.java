/*
 * Shows a course's packages as a selectable list in a confirmation screen and starts the purchase
 * for the chosen one. initLayout reads the course details from the intent, fills the adapter with
 * their package list and wires the buttons. A package tap highlights it and shows its discounted
 * price. The confirm button calls submitSelection, which hands off to CoursePurchasePresenter.
 * That presenter reads the course data and chosen package back through the CourseBuyCallback
 * methods, so selectedIndex and details must be set before the confirm tap does anything.
 */
package com.galredex.pbook.activity.courseactivity.coursedetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.bean.course.Ans4Coursedetails;
import com.galredex.pbook.bean.course.Courepackage;
import com.galredex.pbook.bean.course.CoursedetailsRltData;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityCoursedetailsSuredialogLayoutBinding;

import app.adapter.viewholder.CommonViewHolder;
import app.config.AppConfig;
import app.course.detail.CourseBuyCallback;
import coursedetail.CoursePurchasePresenter;
import app.util2.CommonUtils;
import ui.ClickListener;

import java.util.ArrayList;
import java.util.List;

import logging.ErrorLogger;

public class CoursedetailsSureDialogAcitivy extends BaseActivity implements CourseBuyCallback {
    /**
     * Extra key under which the caller puts the serialized Ans4Coursedetails that initLayout
     * reads.
     */
    public static final String INTENT_ENTRY_KEY = "INTENT_TYPE_ENTRY";

    /**
     * Rows shown by the adapter, cleared and refilled from the course's package list in
     * initLayout.
     */
    public final List<Courepackage> packages = new ArrayList<>(5);

    public ActivityCoursedetailsSuredialogLayoutBinding binding;
    public Ans4Coursedetails details;
    /**
     * -1 means no package chosen yet; onPackageSelected sets it to the tapped row and
     * submitSelection refuses to proceed while it is negative.
     */
    public int selectedIndex = -1;
    public CoursePurchasePresenter presenter;
    /**
     * Guard against double taps on the confirm button: it is cleared on each accepted tap and set
     * again by the handler 300 ms later.
     */
    public boolean canClick = true;
    /**
     * 创建一个Handler
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 1 is the delayed re-enable posted by the confirm button, so a second tap
            // within 300 ms of an accepted one is only logged.
            if (msg.what == 1) {
                try {
                    canClick = true;
                } catch (Exception e) {
                    ErrorLogger.log(e);
                }
            }
        }
    };
    public PackageAdapter adapter;

    @Override
    public Activity onGetContext() {
        return CoursedetailsSureDialogAcitivy.this;
    }

    @Override
    public void initLayout() {
        binding = ActivityCoursedetailsSuredialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        presenter = new CoursePurchasePresenter(this);

        // Without the extra, or with a null value, details stays null and the early return below
        // leaves the screen with no button handlers and no adapter.
        if (getIntent().hasExtra(INTENT_ENTRY_KEY)) {
            details = (Ans4Coursedetails) getIntent().getSerializableExtra(INTENT_ENTRY_KEY);
        }

        if (details == null) {
            return;
        }

        binding.sureButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (!canClick) {
                    ErrorLogger.logMessage("检测到重复点击了");
                    return;
                }
                // The flag is cleared and its reset is scheduled before the purchase starts, so
                // taps during the 300 ms window are dropped even if submitSelection fails.
                canClick = false;
                handler.sendEmptyMessageDelayed(1, 300);
                // 处理业务逻辑
                submitSelection();
            }
        });

        // 默认需要
        binding.priceText.setText("");

        binding.cancelButton.setOnClickListener((v) -> this.onCancelClick(v));

        // The adapter is given the packages list before it is filled; the clear, addAll and
        // notifyDataSetChanged below then make the list view redraw with the course's packages.
        adapter = new PackageAdapter(this, R.layout.coursedetails_surebuy_item_layout, packages);
        binding.packageListView.setAdapter(adapter);

        packages.clear();
        packages.addAll(details.getRlt_data().getPackagelist());

        adapter.notifyDataSetChanged();

        binding.packageListView.setOnItemClickListener((parent, view, position, id) -> {
            this.onPackageSelected(parent, view, position, id);
        });
    }

    /**
     * Reveals the price area, prices the tapped package and moves the highlight flag from the
     * previous row to the new one, then redraws the list so PackageAdapter picks up the changed
     * flags.
     */
    private void onPackageSelected(AdapterView parent, View view, int position, long id) {
        binding.priceLayout.setVisibility(View.VISIBLE);
        Courepackage lastItem = null;

        if (selectedIndex >= 0) {
            lastItem = adapter.getItem(selectedIndex);
        }

        // The displayed price is the package price multiplied by the course's VIP discount through
        // CommonUtils.multiplyPrice, for example a price of 100 with a discount of 0.8 would give
        // 80.
        Courepackage nextItem = adapter.getItem(position);

        // 需要显示的内容
        String price = CommonUtils.multiplyPrice(nextItem.getPackage_price(), details.getRlt_data().getVip_discount());
        binding.priceText.setText(price);

        // A different package (compared by id) turns the old highlight off. Tapping the current
        // one again only keeps it highlighted. Both branches store the tapped position.
        if (lastItem == null || !nextItem.getPackage_id().equals(lastItem.getPackage_id())) {
            nextItem.setIsonclick(true);
            if (lastItem != null) {
                lastItem.setIsonclick(false);
            }

            selectedIndex = position;
        } else {
            nextItem.setIsonclick(true);
            selectedIndex = position;
        }

        // 刷新适配器
        adapter.notifyDataSetChanged();
    }

    private void onCancelClick(View v) {
        this.finish();
    }

    public final void submitSelection() {
        try {
            // Only a negative index counts as no choice. Otherwise presenter.init() starts the
            // order, and any exception it throws becomes a failure toast plus a logged exception.
            if (selectedIndex < 0 || selectedIndex > packages.size()) {
                CommonUtils.showToast("请选择一个套餐");
                return;
            }

            // 立即触发下单逻辑
            this.presenter.init();
        } catch (Exception e) {
            CommonUtils.showToast("处理失败请稍后再试");
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request and result code 20 are passed on to the caller through setResultCode before this
        // screen closes.
        if (requestCode == 20 && resultCode == 20) {
            CommonUtils.fileHelper.setResultCode(20, this);
            finish();
        }
    }

    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public void onPause() {
        CoursedetailsSureDialogAcitivy.this.overridePendingTransition(0, 0);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logDebug("页面跟踪");

        // Either global flag being set on return to this screen closes it without clearing the
        // flag.
        if (AppConfig.updateChecked) {
            finish();
        }
        if (AppConfig.networkReady) {
            finish();
        }
    }

    @Override
    public void goLogin() {

    }

    /**
     * Returns null until initLayout has read the intent details.
     */
    @Override
    public CoursedetailsRltData getCourseData() {
        if (details == null) {
            return null;
        }

        return details.getRlt_data();
    }

    /**
     * Reads the package at selectedIndex, so it relies on the adapter and a valid selection.
     */
    @Override
    public Courepackage getSelectedPackage() {
        return adapter.getItem(selectedIndex);
    }

    /**
     * Renders each package as "name : description" and styles it by its isonclick flag.
     */
    public class PackageAdapter extends MyBaseAdapter<Courepackage> {
        public PackageAdapter(Context context, int layoutId, List<Courepackage> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void setConvert(CommonViewHolder viewHolder, Courepackage item) {
            TextView view = (TextView) viewHolder.getView(R.id.packageinfo);
            viewHolder.setTextViewText(R.id.packageinfo, item.getPackage_name() + " : " + item.getPackage_desc());

            // 显示内容
            if (item.isonclick()) {
                // Selected rows get white text on the buy-style background. Others get grey text
                // on the plain background.
                view.setTextColor(Color.parseColor("#ffffff"));
                view.setBackgroundResource(R.drawable.coursedetails_buytry_buy_styleshape);
            } else {
                view.setTextColor(Color.parseColor("#585858"));
                view.setBackgroundResource(R.drawable.coursedetails_surebuy_styleshape);
            }
        }
    }
}
