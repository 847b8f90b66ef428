/*
 * Adapts a list of AdapterItem maps, keyed by "Enum_Wheel_*" strings, into wheel rows with an
 * image, a title, a description and a percentage. onBindViewHolder hides rows with an empty title,
 * loads the image or a fallback and binds the texts with bindText. It then picks selected or
 * normal sizing from IsSelect and grey or dark text from PeriodLock. A tap on the image reports
 * the bound position to itemClickListener. The list is kept by reference, not copied, so changes
 * to it show only after the adapter is notified.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;
import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.customerbean.AdapterItem;

import java.util.ArrayList;

import wheel.WheelItemProvider;

public class CCSWheelAdapter extends RecyclerView.Adapter<CCSWheelAdapter.ItemViewHolder> implements WheelItemProvider {
//--ItemViewHolder
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public RelativeLayout overlayLayout;
        public ImageView image;
        public TextView title;
        public TextView content;
        public TextView percent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // lay1 is hidden for rows with an empty title; lay2 is visible only on rows that are
            // not selected.
            container = (RelativeLayout) itemView.findViewById(R.id.lay1);
            overlayLayout = (RelativeLayout) itemView.findViewById(R.id.lay2);
            image = (ImageView) itemView.findViewById(R.id.img1);
            title = (TextView) itemView.findViewById(R.id.txt1);
            content = (TextView) itemView.findViewById(R.id.txt2);
            percent = (TextView) itemView.findViewById(R.id.txt3);
        }
    }
    
// Constructor
    public CCSWheelAdapter(Context context, ArrayList<AdapterItem> items) {
        this.context = context;
        this.items = items;
    }

    //-----------------------------------------------------------------------------
    public final void bindText(TextView target, AdapterItem srcData, String propName) {
        // Text is cleared when the key is missing or empty, so a recycled holder does not keep the
        // previous item's text.
        if (srcData.valueMap.containsKey(propName) && CommonUtils.isNotEmptyStr(srcData.get(propName)))
            target.setText(srcData.get(propName));
        else
            target.setText("");
    }

    /**
     * Selected rows get a 55.5 dp image with a 1 dp left margin, and normal rows a 52 dp image
     * with 4 dp; the image's right edge sits at 56.5 dp versus 56 dp.
     */
    public final void applySelectedStyle(ItemViewHolder viewHolder) {
        setViewSize(viewHolder.image, R.dimen.dp_55_5, R.dimen.dp_55_5);
        setImageMargin(viewHolder.image, R.dimen.dp_1);

        viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19.19f);
        viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.48f);
        viewHolder.percent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.48f);
    }

    public final void applyNormalStyle(ItemViewHolder viewHolder) {
        setViewSize(viewHolder.image, R.dimen.dp_52, R.dimen.dp_52);
        setImageMargin(viewHolder.image, R.dimen.dp_4);

        viewHolder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17.27f);
        viewHolder.content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.48f);
        viewHolder.percent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.48f);
    }

    /**
     * Only the left margin changes; top, right and bottom are taken from the existing params.
     */
    public final void setImageMargin(ImageView target, int resID) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
        int len = ApplicationController.getInstance().getResources().getDimensionPixelSize(resID);
        layoutParams.setMargins(len, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
        target.setLayoutParams(layoutParams);
    }

    /**
     * Height resource comes first and width second; both callers pass the same resource, making
     * the image square.
     */
    public void setViewSize(View targetView, int dpHeightResID, int dpWidthResID) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) targetView.getLayoutParams();
        Resources res = ApplicationController.getInstance().getResources();
        int h = res.getDimensionPixelSize(dpHeightResID);
        layoutParams.width = res.getDimensionPixelSize(dpWidthResID);
        layoutParams.height = h;

        targetView.setLayoutParams(layoutParams);
    }
    // Override
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_cardcourseset_v3, parent, false);
        return new ItemViewHolder(v);
    }
    @Override
    public void onBindViewHolder(final ItemViewHolder viewHolder, int position) {
        AdapterItem item = items.get(position);

        // An empty title makes the row INVISIBLE, so it keeps its space, and returns before the
        // image, texts, style and click listener are set.
        if (CommonUtils.isEmptyStr(item.get("Enum_Wheel_Title"))) {
            viewHolder.container.setVisibility(View.INVISIBLE);
            return;
        }
        else
            viewHolder.container.setVisibility(View.VISIBLE);

        // A URL that is null or ends in "null", such as a path built from a null value, gets the
        // placeholder drawable.
        if (item.get("Enum_Wheel_Img") != null && !item.get("Enum_Wheel_Img").endsWith("null"))
            CommonUtils.loadRoundedImage(context, viewHolder.image, item.valueMap.get("Enum_Wheel_Img"), -1, -1);
        else
            viewHolder.image.setImageResource(R.drawable.test_pic_bg);

        bindText(viewHolder.title, item, "Enum_Wheel_Title");
        bindText(viewHolder.content, item, "Enum_Wheel_Context");
        bindText(viewHolder.percent, item, "Enum_Wheel_FinishPercent");

        // Only the exact string "1" counts as selected; any other value gets the normal style.
        if (
            item.valueMap.containsKey("Enum_Wheel_IsSelect")
            && CommonUtils.isNotEmptyStr(item.valueMap.get("Enum_Wheel_IsSelect"))
            && item.valueMap.get("Enum_Wheel_IsSelect").equals("1")
        ) {
            CommonUtils.logDebug("变大 " + item.get("Enum_Wheel_Title"));
            viewHolder.overlayLayout.setVisibility(View.INVISIBLE);
            applySelectedStyle(viewHolder);
        }
        else {
            CommonUtils.logDebug("变小 " + item.get("Enum_Wheel_Title"));
            viewHolder.overlayLayout.setVisibility(View.VISIBLE);
            applyNormalStyle(viewHolder);
        }

        // LockStyle
        if (CommonUtils.isNotEmptyStr(item.get("Enum_Wheel_PeriodLock")) && item.get("Enum_Wheel_PeriodLock").equals("1"))
        {
            // A locked row replaces the image just loaded with the lock drawable; both branches
            // set the colours so a recycled holder never keeps the grey.
            viewHolder.image.setImageResource(R.drawable.coursedetailslist_lock);
            viewHolder.title.setTextColor(Color.parseColor("#BEBEBE"));
            viewHolder.content.setTextColor(Color.parseColor("#BEBEBE"));
            viewHolder.percent.setTextColor(Color.parseColor("#BEBEBE"));
        }
        else {
            viewHolder.title.setTextColor(Color.parseColor("#575757"));
            viewHolder.content.setTextColor(Color.parseColor("#575757"));
            viewHolder.percent.setTextColor(Color.parseColor("#575757"));
        }

        // The click reports the position captured when the row was bound.
        viewHolder.image.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });
    }
    @Override
    public int getItemCount() {
        // Rows with an empty title still count and take invisible slots.
        return items.size();
    }
    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    //-----------------------------------------------------------------------------
    public int selectedPosition = RecyclerView.NO_POSITION;
    public Context context;
    public ArrayList<AdapterItem> items;
    public ItemClickListener itemClickListener;
}
