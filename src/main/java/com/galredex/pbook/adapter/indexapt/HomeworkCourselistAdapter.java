/*
 * Shows each homework class entry as one row whose name view gets the bean's name. The row view
 * and its holder come from MyBaseAdapter.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.bean.course.homeworkperiodlist.MyhomeworkClassBean;

import java.util.List;

/** The entries of the homework filter (courses or periods): their names. */
public class HomeworkCourselistAdapter extends MyBaseAdapter<MyhomeworkClassBean> {

	public HomeworkCourselistAdapter(Context context, int resourceId, List<MyhomeworkClassBean> datas) {
		super(context, resourceId, datas);
	}

	@Override
	public void setConvert(ViewHolder helper, MyhomeworkClassBean item) {
		// The name is read straight from the bean's field, not through a getter.
		helper.setText(R.id.name, item.name);
	}
}
