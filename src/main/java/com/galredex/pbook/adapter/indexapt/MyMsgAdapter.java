package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.entity.PushMessageBean;

import java.util.List;

import app.adapter.viewholder.CommonViewHolder;
import app.user.ImageUtils;

/**
 * The user's messages (my_message_list rows): who wrote, the message, when, unread mark, and the
 * delete mark (deletestaus 0 hidden, 1 not chosen, 2 chosen).
 */
public class MyMsgAdapter extends MyBaseAdapter<PushMessageBean> {

	public MyMsgAdapter(Context context, int resId, List<PushMessageBean> mDatas) {
		super(context, resId, mDatas);
	}

	public List<PushMessageBean> getList() {
		return list;
	}

	@Override
	public void setConvert(CommonViewHolder holder, PushMessageBean item) {
		ImageUtils.displayHead((ImageView) holder.getView(R.id.user_icon_message), item.getReplay_customer_photo());
		holder.setTextViewText(R.id.user_title_message, item.getReplay_customer_name());
		holder.setTextViewText(R.id.title_message, item.getMessage());
		holder.setTextViewText(R.id.time_message, item.getElapsed_time());
		ImageView delFlag = (ImageView) holder.getView(R.id.del_flag);
		delFlag.setVisibility(item.getDeletestaus() == 0 ? View.GONE : View.VISIBLE);
		delFlag.setImageResource(item.getDeletestaus() == 2 ? R.drawable.message_selected : R.drawable.message_unselected);
		holder.getView(R.id.unreadmsg).setVisibility("0".equals(item.getStatus()) ? View.VISIBLE : View.GONE);
	}
}
