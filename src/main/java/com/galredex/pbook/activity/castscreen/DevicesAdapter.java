/*
 * ListView adapter that shows each ClingDevice's friendly name and reports row taps to one
 * listener. setData replaces the list and refreshes the view. getView reuses rows through a
 * ViewHolder kept in the view tag, hides the divider on the first row, and binds a click handler
 * for that row's device.
 */
package com.galredex.pbook.activity.castscreen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.yanbo.lib_screen.entity.ClingDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备列表适配器
 */

public class DevicesAdapter extends BaseAdapter {
    /**
     * Starts empty, but setData may replace it with null, which getCount and getItem treat as an
     * empty list.
     */
    private List<ClingDevice> dataList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context context;
    private OnDeviceClickListener listener;

    public DevicesAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public ClingDevice getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View rowView = convertView;
        // New rows are inflated once and their views cached in the tag; recycled rows read the
        // holder back from the tag.
        if (rowView == null) {
            holder = new ViewHolder();
            rowView = mInflater.inflate(R.layout.item_device, parent, false);
            holder.itemLayout = (RelativeLayout) rowView.findViewById(R.id.rl_base);
            holder.nameView = (TextView) rowView.findViewById(R.id.tv_device_name);
            holder.retryView = (TextView) rowView.findViewById(R.id.tv_retry);
            holder.divider = rowView.findViewById(R.id.view);
            rowView.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
        }
        // 首项不显示分割线
        if (position == 0) {
            // Visibility is set in both branches because a recycled row keeps the divider state of
            // its previous position.
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        final ClingDevice device = getItem(position);
        // For a null entry, the row is returned without setting its name or click handler.
        if (device == null) {
            return rowView;
        }
        holder.nameView.setText(device.getDevice().getDetails().getFriendlyName());
        // The handler is set again on every bind, so a recycled row always reports its current
        // device.
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(device);
                }
            }
        });
        return rowView;
    }


    public void setData(List<ClingDevice> mDataList) {
        // Stores the given list itself, so later changes to it appear after the next
        // notifyDataSetChanged.
        dataList = mDataList;
        notifyDataSetChanged();
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListener(OnDeviceClickListener listener) {
        this.listener = listener;
    }

    /**
     * 点击监听
     */
    public interface OnDeviceClickListener {
        void onItemClick(ClingDevice clingDevice);
    }

    /**
     * View Holder 复用
     */
    public class ViewHolder {
        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView retryView;
        public View divider;
    }

}
