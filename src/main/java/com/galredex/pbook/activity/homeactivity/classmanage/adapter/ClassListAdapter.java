/*
 * Lists classes by name and description, and opens the teacher's class detail screen when a row is
 * tapped. The tap passes the leader id set through setLeaderId, together with the tapped class's
 * own id and name.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TeacherClassDetailActivity;
import com.galredex.pbook.bean.classmanage.PlanInfoBean;

public class ClassListAdapter extends BaseQuickAdapter<PlanInfoBean,BaseViewHolder> {
    public Context context;
    /**
     * Shared by every row; if setLeaderId has not been called before a tap, the detail screen
     * receives a null leaderId extra.
     */
    public String leaderId;
    public String classId;

    public ClassListAdapter(Context context){
        super(R.layout.item_class_list,null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, PlanInfoBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_base);
        TextView tv_name = (TextView) helper.getView(R.id.tv_name);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);
        TextView tv_money = (TextView) helper.getView(R.id.tv_money);

        // A null item leaves a recycled row with its previous text and click listener.
        if(item!=null){
            tv_name.setText(item.getClass_name());
            tv_content.setText(item.getClass_desc());

            // The lambda captures the bound item, so a recycled row always opens the class it
            // currently shows.
            linearLayout.setOnClickListener(view -> openClassDetail(item,view));
        }
    }

    private void openClassDetail(PlanInfoBean item, View view) {
        // The class id and name sent to the detail screen come from the tapped item, not from the
        // adapter's classId field.
        Intent intent = new Intent(context, TeacherClassDetailActivity.class);
        intent.putExtra("leaderId",leaderId);
        intent.putExtra("classId",item.getClass_id());
        intent.putExtra("className",item.getClass_name());
        context.startActivity(intent);
    }

    public void setLeaderId(String leaderid) {
        this.leaderId = leaderid;
    }

    public void setClassId(String classid) {
        this.classId = classid;
    }
}
