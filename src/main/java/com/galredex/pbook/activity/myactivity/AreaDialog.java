/*
 * Builds a bottom-anchored picker dialog with three wheels for choosing a province, city and
 * district from the cached country area tree. The wheels named year, month and day hold the
 * province, city and district. create inflates the dialog, adds the wheels from createWheelView,
 * shows it and wires the cancel and confirm buttons. Stopping the province wheel rebuilds the city
 * and district adapters, and stopping the city wheel rebuilds only the district adapter; both
 * clamp out-of-range indices to 0. Confirm copies the three current entries into a
 * SelectedAreaBean, stores it in AddresschangeActivity.selectedArea and then calls the listener.
 */
package com.galredex.pbook.activity.myactivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.indexapt.AreaWheelAdapter;
import com.galredex.pbook.bean.area.Ans4AreaRltData;
import com.galredex.pbook.bean.area.AreaItem;
import com.galredex.pbook.bean.area.CityAreaItem;
import com.galredex.pbook.bean.area.ProvinceAreaItem;
import com.galredex.pbook.bean.area.SelectedAreaBean;
import com.galredex.pbook.widget.WheelView;

import com.galredex.pbook.widget.OnWheelScrollListener;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.StringUtil;

/**
 * Adds only constructors; all content, layout and button handling is set up by Builder.create.
 */
public class AreaDialog extends Dialog {

    public AreaDialog(Context context) {
        super(context);
    }

    public AreaDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public AreaDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Keeps the wheels, adapters and area data as public mutable fields shared by create,
     * createWheelView and both scroll listeners, so each create call overwrites the state of any
     * dialog built before it.
     */
    public static class Builder {
        public Context context;
        public LayoutInflater inflater = null;
        public LinearLayout wheelContainer;
        public TextView cancelView,confirmView;
        public View pickerView;
        public WheelView yearWheel, monthWheel, dayWheel;
        public final int maxItems = 20;
        public AreaWheelAdapter provinceAdapter;
        public AreaWheelAdapter cityAdapter;//市
        public AreaWheelAdapter districtAdapter;//区
        /**
         * Tree of provinces, each holding a city list whose entries each hold a district list;
         * loaded in createWheelView and indexed by the wheels' current positions.
         */
        public Ans4AreaRltData areaData;
        public Builder(Context context) {
            this.context = context;

        }

        /**
         * Create the custom dialog
         */
        public AreaDialog create(final OnAreaConfirmListener listener,String area) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final AreaDialog dialog = new AreaDialog(context, R.style.ActionSheet);
            View layout = (LinearLayout) inflater.inflate(R.layout.areadialog_layout, null);
            // The context must be an Activity, because its window manager supplies the screen
            // width used just below.
            Activity activity = (Activity)context;
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Sets the layout's minimum width to the full display width so the sheet spans the
            // screen.
            layout.setMinimumWidth(dm.widthPixels);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = -1000;
            // Bottom gravity pins the sheet to the lower edge; these params take effect through
            // onWindowAttributesChanged further down.
            params.gravity = Gravity.BOTTOM;
            wheelContainer = (LinearLayout) layout.findViewById(R.id.ll);
            // Must run before the confirm handler can fire, since it loads areaData and assigns
            // the three wheel fields that handler reads.
            wheelContainer.addView(createWheelView(area));
            dialog.onWindowAttributesChanged(params);
            // set the dialog layout
            dialog.setContentView(layout);
            dialog.show();
            cancelView = (TextView) layout.findViewById(R.id.tv_cancle);
            cancelView.setOnClickListener(new  android.view.View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            confirmView = (TextView) layout.findViewById(R.id.tv_confirm);
            confirmView.setOnClickListener(new  android.view.View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Any exception, such as an empty district list, is only logged; the dialog
                    // then stays open and the listener is not called.
                    try {
                        SelectedAreaBean s = new SelectedAreaBean();
                        s.setProvincename(areaData.getList().get(yearWheel.getCurrentItem()).getShort_name());
                        s.setProvincecode(areaData.getList().get(yearWheel.getCurrentItem()).getArea_code());
                        CityAreaItem city = areaData.getList().get(yearWheel.getCurrentItem()).getArealist()
                                .get(monthWheel.getCurrentItem());
                        // Only the district index is range-checked here: with 3 districts and a
                        // current item of 5, the wheel is reset to 0 and the first district is
                        // taken.
                        if (dayWheel.getCurrentItem() < 0 || dayWheel.getCurrentItem() >= city.getArealist().size()) {
                            dayWheel.setCurrentItem(0);
                        }
                        AreaItem d = city.getArealist()
                                .get(dayWheel.getCurrentItem());
                        s.setCityname(city.getShort_name());
                        s.setCitycode(city.getArea_code());
                        s.setDistinctcode(d.getArea_code());
                        s.setDistinctname(d.getShort_name());
                        // onConfirm takes no arguments, so the listener has to read the chosen
                        // area from this static field, which is set before the call.
                        AddresschangeActivity.selectedArea = s;
                        listener.onConfirm();
                        dialog.dismiss();
                    }catch(Exception e){
                        CommonUtils.logException(e);
                    }
                }
            });
            return dialog;
        }


        public final View createWheelView(String selectedArea) {
            // Reloads the area tree from the cache on every call, replacing any earlier data.
            areaData = GxtCacheHelper.getCountryAreaInfo();
            pickerView = inflater.inflate(R.layout.wheel_date_picker, null);
            yearWheel = (WheelView) pickerView.findViewById(R.id.year);
            monthWheel = (WheelView) pickerView.findViewById(R.id.month);
            dayWheel = (WheelView) pickerView.findViewById(R.id.day);

            // area level: 1 = province, 2 = city, 3 = district
            //省
            provinceAdapter = new AreaWheelAdapter(context);
            // Levels 1, 2 and 3 pick provinces, cities and districts from the same tree;
            // setSelection narrows the city and district adapters to one parent.
            provinceAdapter.setAreaData(areaData, 1);
            provinceAdapter.setTextSize(20);
            yearWheel.setViewAdapter(provinceAdapter);
            // The province wheel wraps around, while the city and district wheels stop at their
            // ends.
            yearWheel.setCyclic(true);
            yearWheel.addScrollingListener(provinceChangeListener);

            yearWheel.setVisibleItems(5);
            //市
            cityAdapter = new AreaWheelAdapter(context);
            cityAdapter.setAreaData(areaData, 2);
            cityAdapter.setTextSize(20);
            // These fixed names only set the first lists shown; a preselection or a province
            // scroll replaces these adapters.
            cityAdapter.setSelection("北京","");
            monthWheel.addScrollingListener(cityChangeListener);
            monthWheel.setViewAdapter(cityAdapter);
            monthWheel.setCyclic(false);
            monthWheel.setVisibleItems(5);


            // init day wheel
            //区
            districtAdapter = new AreaWheelAdapter(context);
            districtAdapter.setAreaData(areaData, 3);
            districtAdapter.setTextSize(20);
            districtAdapter.setSelection("北京","北京市");
            dayWheel.setViewAdapter(districtAdapter);
            dayWheel.setCyclic(false);
            dayWheel.setVisibleItems(5);

            // Preselection matches selectedArea three ways: province name as a prefix, province
            // plus city name as a prefix, then district name as a suffix. For example, province A,
            // city B and district C all match the value "ABxC".
            if(StringUtil.isNotEmpty(selectedArea)
                    && !selectedArea.equals("请点击选择送货区域")){
                for(int i=0; i<areaData.getList().size(); i++) {
                    if(!selectedArea.startsWith(areaData.getList().get(i).getShort_name())){
                        continue;
                    }
                    yearWheel.setCurrentItem(i);
                    // Running the province listener by hand rebuilds the city and district
                    // adapters for province i and resets the district wheel to 0.
                    provinceChangeListener.onScrollingFinished(yearWheel);
                    //选中市
                    cityAdapter = new AreaWheelAdapter(context);
                    cityAdapter.setAreaData(areaData, 2);
                    monthWheel.setViewAdapter(cityAdapter);
                    cityAdapter.setSelection(areaData.getList().get(yearWheel.getCurrentItem()).getShort_name(), "");

                    // If no city matches, the city wheel stays on the province's first city and
                    // the district wheel shows that city's districts.
                    for (int j = 0; j < areaData.getList().get(yearWheel.getCurrentItem()).getArealist().size(); j++) {
                        if (selectedArea.startsWith(
                                areaData.getList().get(i).getShort_name() +
                                        areaData.getList().get(i).getArealist().get(j).getShort_name()
                        )) {
                            // If no city name matches, the city wheel keeps the index clamped by
                            // the province listener and no district is searched.
                            monthWheel.setCurrentItem(j);

                            //选中区
                            districtAdapter = new AreaWheelAdapter(context);
                            districtAdapter.setAreaData(areaData, 3);
                            dayWheel.setViewAdapter(districtAdapter);
                            districtAdapter.setSelection(areaData.getList().get(yearWheel.getCurrentItem()).getShort_name(), areaData.getList().get(yearWheel.getCurrentItem()).getArealist().get(monthWheel.getCurrentItem()).getShort_name());
                            // If no district name is a suffix of selectedArea, the district wheel
                            // stays at the 0 set by the province listener.
                            for (int k = 0; k < areaData.getList().get(yearWheel.getCurrentItem()).getArealist().get(monthWheel.getCurrentItem()).getArealist().size(); k++) {
                                if (selectedArea.endsWith(
                                        areaData.getList().get(yearWheel.getCurrentItem()).getArealist().get(monthWheel.getCurrentItem()).getArealist().get(k).getShort_name()
                                )) {
                                    dayWheel.setCurrentItem(k);
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // Stops at the first matching province, so when two province names both prefix
                    // the value, the earlier list entry wins.
                    break;
                }
            }
            return pickerView;
        }

        /**
         * Runs when the province wheel stops, and is also called directly during preselection. It
         * rebuilds the city adapter for the current province and the district adapter for its
         * current city.
         */
        public OnWheelScrollListener provinceChangeListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                try {
                    int year = yearWheel.getCurrentItem();
                    // A list of 34 provinces accepts 0 to 33; a current item of 34 is logged and
                    // reset to 0.
                    if (year < 0 || year >= areaData.getList().size()) {
                        CommonUtils.logDebug("省级微调整 " + year + " " + areaData.getList().size());
                        yearWheel.setCurrentItem(0);
                        year = 0;
                    }
                    ProvinceAreaItem province = areaData.getList().get(year);
                    int month = monthWheel.getCurrentItem();

                    // The city index left over from the previous province is kept when it still
                    // fits the new province's list, so the districts shown follow that city.
                    if (month < 0 || month >= province.getArealist().size()) {
                        CommonUtils.logDebug("市级微调整 " + month + " " + province.getArealist().size());
                        monthWheel.setCurrentItem(0);
                        month = 0;
                    }
                    CityAreaItem city = province.getArealist().get(month);
                    //选中市
                    cityAdapter = new AreaWheelAdapter(context);
                    cityAdapter.setAreaData(areaData, 2);
                    monthWheel.setViewAdapter(cityAdapter);
                    cityAdapter.setSelection(province.getShort_name(), "");
                    //选中区
                    dayWheel.setCurrentItem(0);
                    districtAdapter = new AreaWheelAdapter(context);
                    districtAdapter.setAreaData(areaData, 3);
                    dayWheel.setViewAdapter(districtAdapter);
                    districtAdapter.setSelection(province.getShort_name(), city.getShort_name());
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        };

        /**
         * Runs when the city wheel stops; it applies the same clamping as the province listener
         * but keeps the city adapter and only rebuilds the districts.
         */
        public OnWheelScrollListener cityChangeListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                try {
                    int year = yearWheel.getCurrentItem();

                    if (year < 0 || year >= areaData.getList().size()) {
                        CommonUtils.logDebug("省级微调整 " + year + " " + areaData.getList().size());
                        yearWheel.setCurrentItem(0);
                        year = 0;
                    }
                    ProvinceAreaItem province = areaData.getList().get(year);
                    int month = monthWheel.getCurrentItem();

                    if (month < 0 || month >= province.getArealist().size()) {
                        CommonUtils.logDebug("市级微调整 " + month + " " + province.getArealist().size());
                        monthWheel.setCurrentItem(0);
                        month = 0;
                    }
                    CityAreaItem city = province.getArealist().get(month);
                    // Reset before the new district adapter is set, for the same reason as in the
                    // province listener.
                    dayWheel.setCurrentItem(0);
                    //选中区
                    districtAdapter = new AreaWheelAdapter(context);
                    districtAdapter.setAreaData(areaData, 3);
                    dayWheel.setViewAdapter(districtAdapter);
                    CommonUtils.logDebug("当前地区 " + dayWheel.getCurrentItem());
                    districtAdapter.setSelection(province.getShort_name(), city.getShort_name());
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        };
    }
    /**
     * Called after the chosen area is stored in AddresschangeActivity.selectedArea and before the
     * dialog is dismissed.
     */
    public interface OnAreaConfirmListener{
        public void onConfirm();
    }




}
