/*
 * Shows a class's courses as a single-choice list, where the selection lives in each bean's select
 * flag. Binding shows the overlay only on rows whose flag is set. Tapping a row first reports the
 * course id to an optional OnItemSelectListener. It then sets the flag on that row alone, clears
 * it on every other row, and redraws. The data list is handed in at construction and modified in
 * place.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.classmanage.ClassDetailForTeacherResultInfo;

import java.util.List;

import app.util2.CommonUtils;

public class TaskCourseListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Taps write the select flags into this list, so the caller's beans carry the current choice.
     */
    private List<ClassDetailForTeacherResultInfo.CourseListBean> dataList;
    private OnItemSelectListener listener;

    public TaskCourseListAdapter(Context context,List<ClassDetailForTeacherResultInfo.CourseListBean> data){
        this.context = context;
        this.dataList = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cardcourseset,parent,false);
            viewHolder.layout = (LinearLayout) convertView.findViewById(R.id.ll);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.img1);
            viewHolder.selectedLayout = (RelativeLayout) convertView.findViewById(R.id.lay1);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.txt1);
            // The holder is stored in the tag so recycled rows skip the view lookups.
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ClassDetailForTeacherResultInfo.CourseListBean entity = getItem(position);
        if(entity!=null){
            viewHolder.nameView.setText(entity.getCourse_name());

            if(!TextUtils.isEmpty(entity.getCourse_square_pic())){
                CommonUtils.loadImageWithSizes(context,viewHolder.imageView,entity.getCourse_square_pic(),-1);
            }else{
                viewHolder.imageView.setImageResource(R.drawable.default_glide_load3);
            }

            // Both branches are set because a recycled row may carry another course's overlay
            // state.
            if(entity.isSelect()){
                viewHolder.selectedLayout.setVisibility(View.VISIBLE);
            }else{
                viewHolder.selectedLayout.setVisibility(View.GONE);
            }

            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener!=null){
                        // Called before the flags change, so a listener reading the list still
                        // sees the previous selection; tapping an already selected row reports it
                        // again.
                        listener.onItemSelected(entity.getCourse_id());
                    }
                    // Exactly one flag ends up true: tapping row 2 of 4 leaves false, false, true,
                    // false.
                    for (int i = 0; i < dataList.size(); i++) {
                        if(i==position){
                           dataList.get(i).setSelect(true);
                        }else{
                            dataList.get(i).setSelect(false);
                        }
                    }
                    // The redraw makes getView reapply the overlays from the new flags.
                    notifyDataSetChanged();
                }
            });
        }

        return convertView;
    }

    public class ViewHolder{
        public LinearLayout layout;
        public ImageView imageView;
        public RelativeLayout selectedLayout;
        public TextView nameView;
    }

    @Override
    public int getCount() {
        return dataList==null?0:dataList.size();
    }

    @Override
    public ClassDetailForTeacherResultInfo.CourseListBean getItem(int position) {
        return dataList==null?null:dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        // Only one listener is kept; passing null stops reporting, while taps still change the
        // selection.
        this.listener = listener;
    }

    public interface OnItemSelectListener{
        void onItemSelected(String courseId);
    }
}
