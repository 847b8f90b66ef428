/*
 * Feeds course tiles to an AdapterView, reusing row views through a ViewHolder stored in each
 * view's tag. Each row shows the course name and square cover. Whether the status label shows, and
 * whether a cover tap enters the course, both depend on the course's order status and on a
 * CourseEnterDoer being supplied. setData replaces the data as a whole and redraws the list.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.classmanage.SearchClassResultInfo;
import com.galredex.pbook.controller.fragmenthome.CourseEnterDoer;
import com.galredex.pbook.customer.RoundImageView;

import java.util.List;

import app.util2.CommonUtils;
import app.util2.SingleClickListener;

public class CourseListAdapter extends BaseAdapter {
    private final Context context;
    private List<SearchClassResultInfo.CourseInfo> dataList;
    /**
     * May be null; then the status label is always hidden and cover taps do nothing.
     */
    private final CourseEnterDoer courseEnterDoer;

    public CourseListAdapter(Context context, CourseEnterDoer courseEnterDoer){
        this.context = context;
        this.courseEnterDoer = courseEnterDoer;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_course,parent,false);
            viewHolder.cover = (RoundImageView) convertView.findViewById(R.id.iv_course);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_course_name);
            viewHolder.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            // The holder rides in the view's tag so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        SearchClassResultInfo.CourseInfo entity = getItem(position);
        // A null entity leaves a recycled row showing its previous course.
        if(entity!=null){
            viewHolder.nameView.setText(entity.getCourse_name());

            if(!TextUtils.isEmpty(entity.getCourse_square_pic())){
                CommonUtils.loadImageWithSizes(context,viewHolder.cover,entity.getCourse_square_pic(),-1);
            }else{
                viewHolder.cover.setImageResource(R.drawable.default_glide_load3);
            }

            if(courseEnterDoer!=null){
                // The label shows for order status "1" or "3" and is hidden for any other value,
                // including null.
                if("1".equals(entity.getOrder_status()) || "3".equals(entity.getOrder_status())){
                    viewHolder.statusView.setVisibility(View.VISIBLE);
                }else{
                    viewHolder.statusView.setVisibility(View.GONE);
                }
            }else{
                viewHolder.statusView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind so it refers to the course now in this row,
            // not one an earlier bind placed there.
            viewHolder.cover.setOnClickListener(new SingleClickListener() {
                @Override
                public void onSingleClick() {
                    // Only status "-1" or "0" enters the course; these never overlap the statuses
                    // that show the label, so a labelled course does not open from here.
                    if(courseEnterDoer!=null && ("-1".equals(entity.getOrder_status()) || "0".equals(entity.getOrder_status()))){
                        courseEnterDoer.enterCourse(entity.getCourse_id());
                    }
                }
            });
        }

        return convertView;
    }

    public void setData(List<SearchClassResultInfo.CourseInfo> coursesInfoList) {
        // The list is kept by reference, so later edits to it appear on the next redraw.
        this.dataList = coursesInfoList;
        notifyDataSetChanged();
    }

    public class ViewHolder{
        public RoundImageView cover;
        public TextView nameView;
        public TextView statusView;
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public SearchClassResultInfo.CourseInfo getItem(int position) {
        // A null list yields null; otherwise position must lie within getCount().
        return dataList==null?null:dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
