/*
 * Shows study progress as groups: a header with a name and progress text, above a container of
 * per-course progress rows that a header tap opens or closes. The list is empty until setData
 * stores it. onBindViewHolder rebuilds the course rows from the bean on every bind. The open state
 * lives in each bean's show flag, so it survives view reuse; a header tap toggles it and then
 * rebinds that one position.
 */
package com.galredex.pbook.activity.myactivity.myschool.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.myschool.StudyProgressListBean;

import java.util.List;

public class StudyProgressListAdapter extends RecyclerView.Adapter<StudyProgressListAdapter.StudyProgressViewHolder> {

    public Context context;
    public List<StudyProgressListBean> data;

    public StudyProgressListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public StudyProgressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudyProgressViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_study_progress, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(StudyProgressViewHolder holder, final int position) {
        final StudyProgressListBean item = data.get(position);

        // The holder may have shown another group, so its old course rows are removed before new
        // ones are added. A null item leaves the container empty.
        holder.childContainer.removeAllViews();
        if (item != null) {
            holder.groupName.setText(item.getGroup_name());
            holder.progress.setText(item.getProgress());

            if (item.isShow()) {
                holder.childContainer.setVisibility(View.VISIBLE);
            } else {
                holder.childContainer.setVisibility(View.GONE);
            }

            List<StudyProgressListBean.CourseListBean> course_list = item.getCourse_list();
            if (course_list != null && course_list.size() > 0) {
                for (int i = 0; i < course_list.size(); i++) {
                    StudyProgressListBean.CourseListBean courseBean = course_list.get(i);
                    if (courseBean != null) {
                        // Course rows are built even while the container is hidden. With a null
                        // root the inflated view's own layout attributes are dropped, and addView
                        // gives it the container's default layout parameters.
                        View view = LayoutInflater.from(context).inflate(R.layout.layout_study_progress, null);
                        TextView course_name = (TextView) view.findViewById(R.id.tv_course_name);
                        TextView course_progress = (TextView) view.findViewById(R.id.tv_course_progress);

                        course_name.setText(courseBean.getCourse_name());
                        course_progress.setText(courseBean.getProgress());
                        holder.childContainer.addView(view);
                    }

                }
            }

            holder.header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flipping the bean's flag and rebinding only this position re-runs the
                    // visibility check above for this group.
                    item.setShow(!item.isShow());
                    notifyItemChanged(position);
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Until setData is called, the adapter reports zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Stores the reference it is given and redraws every row.
     */
    public void setData(List<StudyProgressListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public class StudyProgressViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout header;
        public TextView groupName, progress;
        public LinearLayout childContainer;

        public StudyProgressViewHolder(View itemView) {
            super(itemView);
            groupName = (TextView) itemView.findViewById(R.id.tv_name);
            progress = (TextView) itemView.findViewById(R.id.tv_progress);
            childContainer = (LinearLayout) itemView.findViewById(R.id.ll);
            header = (LinearLayout) itemView.findViewById(R.id.ll_header);
        }
    }
}
