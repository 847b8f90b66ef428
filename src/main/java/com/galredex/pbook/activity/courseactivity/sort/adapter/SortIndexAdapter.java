/*
 * Backs the grid of numbered cells 1 to count under the ordering exercise. One VideoState per cell
 * records in enabled whether that number is taken. Taken cells hide their label but keep their
 * space. setChecked and clear change the flags and redraw the whole grid.
 */
package com.galredex.pbook.activity.courseactivity.sort.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.databinding.ItemSortIndexBinding;

import state.VideoState;

import java.util.ArrayList;
import java.util.List;

/**
 * 正确顺序排列 底部目录格子
 */
public class SortIndexAdapter extends RecyclerView.Adapter<SortIndexAdapter.SortIndexHolder> {
    public final List<VideoState> items = new ArrayList<>();
    public final LayoutInflater inflater;
    public final int count;

    /**
     * count is fixed at construction. Each state starts not taken, with count set to its 1-based
     * number.
     */
    public SortIndexAdapter(Context context, int count) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.count = count;

        for (int i = 0; i < count; i++) {
            VideoState state = new VideoState();
            state.enabled = false;
            state.count = (i + 1);
            items.add(state);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull SortIndexHolder holder, int position) {
        // The label comes from position plus one, not from the stored count.
        holder.indexText.setText(position + 1 + "");
        // INVISIBLE rather than GONE, so taken cells keep their place and the grid does not shift.
        if (!items.get(position).enabled) {
            holder.indexText.setVisibility(View.VISIBLE);
        } else {
            holder.indexText.setVisibility(View.INVISIBLE);
        }
    }

    public void clear() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).enabled = false;
        }
        notifyDataSetChanged();
    }

    /**
     * index must be within 0 to count - 1.
     */
    public void setChecked(int index, boolean pIsChecked) {
        items.get(index).enabled = pIsChecked;
        notifyDataSetChanged();
    }

    public boolean isChecked(int pPosition) {
        return items.get(pPosition).enabled;
    }

    public Context context;

    @NonNull
    @Override
    public SortIndexHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SortIndexHolder(ItemSortIndexBinding
                .inflate(inflater, parent, false)
                .getRoot());
    }

    @Override
    public int getItemCount() {
        return count;
    }

    public static class SortIndexHolder extends RecyclerView.ViewHolder {
        public TextView indexText;

        public SortIndexHolder(@NonNull View itemView) {
            super(itemView);
            indexText = itemView.findViewById(R.id.tv);
        }
    }
}
