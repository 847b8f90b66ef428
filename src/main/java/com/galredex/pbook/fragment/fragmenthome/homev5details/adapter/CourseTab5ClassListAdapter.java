/*
 * Binds each sub-category bean to a tab row that shows its name. The bean's own isSelected flag
 * decides the look: selected rows get the orange text and a visible indicator view, and other rows
 * get grey text with the indicator removed.
 */
package com.galredex.pbook.fragment.fragmenthome.homev5details.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.fmhomev5.CoursesubcategoryBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.util2.CommonUtils;

public class CourseTab5ClassListAdapter extends BaseQuickAdapter<CoursesubcategoryBean, BaseViewHolder> implements IGxtConstants {

    public Activity activity;

    public int selectedPosition = 0;
    public int selectedTextColor = Color.parseColor("#ec6941");
    public int normalTextColor = Color.parseColor("#8d8d8d");
    public CourseTab5ClassListAdapter(@Nullable List<CoursesubcategoryBean> data) {
        super(R.layout.item_coursev2_tab, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CoursesubcategoryBean item) {
        try {

            TextView txt = helper.getView(R.id.txt);
            View view = helper.getView(R.id.img);
            txt.setText(item.getCourse_sub_category_name());

            // Selection is read from each bean, so moving the highlight means changing isSelected
            // on the beans and then rebinding the rows.
            if (item.isSelected) {
                txt.setTextColor(selectedTextColor);
                view.setVisibility(View.VISIBLE);
            } else {
                txt.setTextColor(normalTextColor);
                // GONE rather than INVISIBLE, so an unselected row keeps no space for the
                // indicator.
                view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }
}
