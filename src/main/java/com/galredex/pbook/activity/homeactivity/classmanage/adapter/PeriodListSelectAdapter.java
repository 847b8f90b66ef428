/*
 * Binds course periods to a RecyclerView, each row showing a picture, name and description.
 * setData swaps in a new list and redraws everything; until it is called the adapter reports no
 * items.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.course.Periodlistinfo;

import java.util.List;

import app.util2.CommonUtils;

public class PeriodListSelectAdapter extends RecyclerView.Adapter<PeriodListSelectAdapter.PeriodViewHolder> {
    public List<Periodlistinfo> periods;
    public Context context;
    public LayoutInflater inflater;

    public PeriodListSelectAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PeriodViewHolder holder, final int position) {
        // periods is non-null here because getItemCount() reports 0 rows while it is null, so no
        // bind happens then.
        final Periodlistinfo entity = periods.get(position);
        // A null entry leaves the recycled holder showing its earlier period.
        if(entity!=null){
            if(!TextUtils.isEmpty(entity.getPeriod_pic())){
                CommonUtils.loadImageWithSizes(context,holder.imageView,entity.getPeriod_pic(),-1);
            }else{
                holder.imageView.setImageResource(R.drawable.default_glide_circle);
            }

            holder.nameView.setText(entity.getPeriod_name());
            holder.descView.setText(entity.getPeriod_desc());

            // The info line is cleared on every bind so a recycled holder never keeps older text.
            holder.infoView.setText("");
        }

    }

    public void setData(List<Periodlistinfo> periodlistinfos) {
        this.periods = periodlistinfos;
        notifyDataSetChanged();
    }

    @Override
    public PeriodViewHolder onCreateViewHolder(ViewGroup p1, int p2) {
        View v = inflater.inflate(R.layout.item_period,null);
        return new PeriodViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return periods==null?0:periods.size();
    }

    public class PeriodViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public TextView nameView;
        public TextView descView;
        public TextView infoView;

        /**
         * Child views are looked up once per holder, and each bind reuses these references.
         */
        public PeriodViewHolder(View v){
            super(v);

            imageView = v.findViewById(R.id.iv);
            nameView = v.findViewById(R.id.tv_name);
            descView = v.findViewById(R.id.tv_desc);
            infoView = v.findViewById(R.id.tv_info);
        }
    }

}
