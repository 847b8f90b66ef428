/*
 * Fills each Bag row through MyBaseAdapter's setConvert hook with the title, cover image, author,
 * ISBN, publisher, date and a description clipped to 48 characters. A second text view is shown
 * only when that clipping happened. It gets an ExpandClickListener holding this adapter, both text
 * views and the item. The static helper sets a ListView's height to the sum of its measured rows
 * plus the dividers between them.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.entity.Bag;

import java.util.List;

public class BagAdapter extends MyBaseAdapter<Bag> {
	ListView listView;
	
	public BagAdapter(Context context, int resourceId, List<Bag> datas) {
		super(context, resourceId, datas);
	}
public void setListView(ListView listView) {
		this.listView = listView;
	}
	/**
	 * 
	 * 方法: setListViewHeightBasedOnChildren <br>
	 * 描述: 用于根据item个数动态调整ListView高度 <br>
	 * 
	 * @param listView
	 */
	 public static void setListViewHeightBasedOnChildren(ListView listView) {
         // 获取ListView对应的Adapter

         ListAdapter listAdapter = listView.getAdapter();
         // With no adapter there is nothing to measure, and the layout params are left unchanged.
         if (listAdapter == null) {
             return;
         }

         int totalHeight = 0;
         // Each row is built fresh with a null convertView and measured with zero (unspecified)
         // specs, so its natural height is what gets added.
         for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
             // listAdapter.getCount()返回数据项的数目
             View listItem = listAdapter.getView(i, null, listView);
             // 计算子项View 的宽高
             listItem.measure(0, 0);
             // 统计所有子项的总高度
             totalHeight += listItem.getMeasuredHeight();
         }

         ViewGroup.LayoutParams params = listView.getLayoutParams();
         // Dividers sit only between rows, hence count minus one: three 100 px rows with a 2 px
         // divider give 300 + 2 × 2 = 304.
         params.height = totalHeight
                 + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
         listView.setLayoutParams(params);
     }
	@Override
	public void setConvert(ViewHolder helper, Bag item) {
		
		helper.setText(R.id.borrow_book_name, item.getBook_title());
		helper.setImageUrl(R.id.borrow_booksIcon, item.getBook_photo());
		helper.setText(R.id.borrow_booksauthor, item.getBook_author());
		helper.setText(R.id.isbn_value, item.getBook_isbn());
		helper.setText(R.id.press_value, item.getBook_publish());
		helper.setText(R.id.press_time_value, item.getBook_date());
		String str2 ="";
		// The description's length is read directly, so it must be non-null. A 60-character text
		// shows its first 48 characters plus "...", while one of exactly 48 is shown whole.
		if (item.getBook_desc().length()>48) {
			
			String sstr=item.getBook_desc().substring(0,48)+"...";
			str2 = sstr;
		}else
		{
			str2=item.getBook_desc();
		}

		helper.setText(R.id.book_brief, str2);
		
		 TextView tv1=((TextView)helper.getView(R.id.book_brief));
		 final TextView tv=((TextView)helper.getView(R.id.book_all_content));
		 tv.setVisibility(View.VISIBLE);
		 // Visibility is set on every bind because row views are reused. The same 48-character
		 // test is used, so the toggle appears exactly when the brief was clipped.
		 if (item.getBook_desc().length()>48) {
			 
			 tv.setVisibility(View.VISIBLE);
		} else {
			 tv.setVisibility(View.GONE);

		}
		 //全部展开、收起按钮
		 tv.setOnClickListener(new ExpandClickListener(this, tv,tv1, item));
	}
	
	
}
