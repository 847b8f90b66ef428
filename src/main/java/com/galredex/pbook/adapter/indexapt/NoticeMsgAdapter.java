/*
 * Binds a notification message row: the replier's avatar, name, extended message, elapsed time, an
 * unread dot and a delete-selection mark. Message type "31" uses its own text layout. Other types
 * show either the original post's picture, its original text, or a greyed "deleted" notice,
 * depending on which origin field is non-empty. Because rows are recycled, text2's colour is reset
 * to black on each bind, and every type branch sets the visibility of text1, text3, text4 and
 * img2.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.viewholder.CommonViewHolder;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.entity.PushMessageBean;
import com.galredex.pbook.util.IGxtConstants;

import java.util.List;

import app.user.ImageUtils;

import app.util2.StringUtil;

/**
 * @ClassName: NoticeMsgAdapter
 * @Description: 通知消息adapter
 */
public class NoticeMsgAdapter extends MyBaseAdapter<PushMessageBean> implements IGxtConstants {

	public NoticeMsgAdapter(Context context, int resId, List<PushMessageBean> mDatas) {
		super(context, resId, mDatas);
	}

	/**
	 * The defaults set first are overwritten by the type-specific branches below. For example,
	 * type "31" replaces text2 with the message body instead of the extended message.
	 */
	@Override
	public void setConvert(CommonViewHolder holder, PushMessageBean item) {
		// 回复人头像
		ImageUtils.displayHead((ImageView) holder.getView(R.id.img), item.getReplay_customer_photo());
		// 文本1 私信或评论-回复人昵称
		holder.setTextViewText(R.id.text1, item.getReplay_customer_name());
		// 文本2
		holder.setTextViewText(R.id.text2, item.getExtend_message());
		// 文本3
		holder.setTextViewText(R.id.text3, item.getElapsed_time());
		// 文本2默认颜色为黑色
		int colorNormal = Color.parseColor("#000000");
		((TextView) holder.getView(R.id.text2)).setTextColor(colorNormal);

		// 删除选择标记：0隐藏 1未选中 2选中
		if(item.getDeletestaus()==0){
			((ImageView) holder.getView(R.id.del_flag)).setVisibility(View.GONE);
		}
		// The states 0, 1 and 2 are checked separately. Any other value leaves del_flag exactly as
		// the recycled row had it.
		if(item.getDeletestaus()==1){
			((ImageView) holder.getView(R.id.del_flag)).setVisibility(View.VISIBLE);
			((ImageView) holder.getView(R.id.del_flag)).setImageResource(R.drawable.message_unselected);
		}
		if(item.getDeletestaus()==2){
			((ImageView) holder.getView(R.id.del_flag)).setVisibility(View.VISIBLE);
			((ImageView) holder.getView(R.id.del_flag)).setImageResource(R.drawable.message_selected);
		}
		//未读
		if(item.getStatus().equals("0")){
			// Only status "0" counts as unread. Any other value hides the dot.
			holder.getView(R.id.unreadmsg).setVisibility(View.VISIBLE);
		}else{
			holder.getView(R.id.unreadmsg).setVisibility(View.GONE);
		}

		// 文本2、3内容、图片以及描述将根据消息类型而定位
		if ("31".equals(item.getMessage_type())) {
			// 文本2
			holder.setTextViewText(R.id.text2, item.getMessage());
			// 文本3
			holder.setTextViewText(R.id.text3, item.getElapsed_time());
			// 显示文本2、3
			holder.getView(R.id.text2).setVisibility(View.VISIBLE);
			// text1 is made INVISIBLE rather than GONE, so its space in the layout is kept.
			holder.getView(R.id.text3).setVisibility(View.VISIBLE);
			// 隐藏文本1、文本4、图片2
			holder.getView(R.id.text1).setVisibility(View.INVISIBLE);
			holder.getView(R.id.text4).setVisibility(View.GONE);
			holder.getView(R.id.img2).setVisibility(View.GONE);
		} else {
			// A non-empty origin photo takes priority, and the origin text is not checked at all
			// in that case.
			if (StringUtil.isNotEmpty(item.getExtend_origin_photo())) {// 原贴是图片
				// 隐藏文本4
				holder.getView(R.id.text4).setVisibility(View.GONE);
				// 显示图片2
				holder.getView(R.id.img2).setVisibility(View.VISIBLE);
				// 显示文本1、3
				holder.getView(R.id.text1).setVisibility(View.VISIBLE);
				holder.getView(R.id.text3).setVisibility(View.VISIBLE);
				holder.setCircleImageUrl(R.id.img2, item.getExtend_origin_photo());
			} else {// 其他情况
				// With no photo but some origin text, that text is shown in text4.
				if (StringUtil.isNotEmpty(item.getExtend_origin_message())) {// 有原始信息
					// 显示文本4
					holder.getView(R.id.text4).setVisibility(View.VISIBLE);
					// 隐藏图片2
					holder.getView(R.id.img2).setVisibility(View.GONE);
					// 显示文本1、3
					holder.getView(R.id.text1).setVisibility(View.VISIBLE);
					holder.getView(R.id.text3).setVisibility(View.VISIBLE);
					// 文本4
					holder.setTextViewText(R.id.text4, item.getExtend_origin_message());
				} else {// 原文本、原图片均为空，显示为已删除
					// With no origin photo and no origin text, the row shows "该条消息已被删除" (message
					// deleted) in grey in text2.
					holder.getView(R.id.text4).setVisibility(View.GONE);
					// 隐藏文本1、3，使文本2居中显示
					holder.getView(R.id.text1).setVisibility(View.INVISIBLE);
					holder.getView(R.id.text3).setVisibility(View.GONE);
					holder.getView(R.id.img2).setVisibility(View.GONE);
					int colorText1 = Color.parseColor("#8d8d8d");
					((TextView) holder.getView(R.id.text2)).setText("该条消息已被删除");
					((TextView) holder.getView(R.id.text2)).setTextColor(colorText1);
					holder.setTextViewText(R.id.text4, "该条消息已被删除");
				}
			}
		}
	}

}
