/*
 * Shows tasks as a multi-select list whose selection is a list of task ids kept in the adapter
 * rather than on the items. Binding sets each row's tick icon from that list. A row tap toggles
 * its id and rebinds just that row. Callers can preload ids with addSelected and read the result
 * with getSelectedIds.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.classmanage.Orgtasklist;

import java.util.ArrayList;

public class AddTaskAdapter extends BaseQuickAdapter<Orgtasklist, BaseViewHolder> {

    public Context context;
    /**
     * Keyed by task id rather than position, so a row keeps its tick when the data order changes;
     * ids stay in the order they were added.
     */
    public final ArrayList<String> selectedIds = new ArrayList<>();

    public AddTaskAdapter(Context context){
        super(R.layout.item_add_task,null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Orgtasklist item) {
        ConstraintLayout cl_base = holder.getView(R.id.cl_base);
        TextView tv_task_name = holder.getView(R.id.tv_task_name);
        TextView tv_task_desc = holder.getView(R.id.tv_task_desc);
        ImageView iv_select = holder.getView(R.id.iv_select);

        if(item!=null){
            tv_task_name.setText(item.getTask_name());
            tv_task_desc.setText(item.getTask_desc());

            String task_id = item.getTask_id();
            if(selectedIds.contains(task_id)){
                iv_select.setImageResource(R.drawable.icon_selected);
            }else{
                iv_select.setImageResource(R.drawable.icon_noselect);
            }

            cl_base.setOnClickListener(view -> {
                if(selectedIds.contains(task_id)){
                    selectedIds.remove(task_id);
                }else{
                    selectedIds.add(task_id);
                }
                // Rebinding only the tapped row makes convert redraw its icon from the updated
                // list.
                notifyItemChanged(holder.getLayoutPosition());
            });
        }
    }

    public void addSelected(ArrayList<String> ids) {
        // Ids are appended as given, with no duplicate check; each tap removes only one occurrence
        // of an id.
        selectedIds.addAll(ids);
    }

    public ArrayList<String> getSelectedIds(){
        // Returns the adapter's own list, so edits made by the caller also change which rows show
        // as selected.
        return selectedIds;
    }
}
