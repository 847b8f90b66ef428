/*
 * Binds LibraryInformation rows with name, description, a collect icon, a coloured stock status, a
 * rating and a horizontal image gallery. Each bind builds a new HorizontalScrollViewAdapter over
 * the item's image list and hands it to the row's MyHorizontalScrollView. Gallery clicks go to a
 * GalleryItemClickListener holding this adapter and the item. mAdapter and mHorizontalScrollView
 * are overwritten on every bind, so they refer to the most recently bound row.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.entity.LibraryInformation;
import com.galredex.pbook.widget.MyHorizontalScrollView;

import java.util.List;
import app.util2.StringUtil;

public class BookBorrowAdapter  extends MyBaseAdapter<LibraryInformation> {
	private Context context;
	private HorizontalScrollViewAdapter  mAdapter;
	private  MyHorizontalScrollView mHorizontalScrollView;
	public BookBorrowAdapter(Context context, int resourceId, List<LibraryInformation> datas) {
		super(context, resourceId, datas);
		this.context=context;
	}

	@Override
	public void setConvert(ViewHolder helper, LibraryInformation item) {

		mHorizontalScrollView=(MyHorizontalScrollView) helper.getView(R.id.borrow_id_horizontalScrollView);
		
		helper.setText(R.id.book_name, item.getBaginfo_name());
		helper.setText(R.id.book_summary, item.getBaginfo_desc());
		// collect_times must be non-null. "0" picks the selector drawable, and any other value
		// picks the filled one.
		helper.setImageResource(R.id.book_collect, (item.getCollect_times().equals("0"))?R.drawable.collection_selector:R.drawable.collection);
		// Status text and colour are written when the status is non-empty; otherwise the text is
		// cleared.
		if(StringUtil.isNotEmpty(item.getStock_status())){
		helper.setText(R.id.book_status, item.getStock_status());
		// One exact status string gets the accent colour and every other status gets grey. The
		// colour is written on each bind, so a reused row does not keep the old one.
		if(item.getStock_status().equals("可借阅")){
			((TextView)helper.getView(R.id.book_status)).setTextColor(Color.parseColor("#ec6941"));
		}else{
			((TextView)helper.getView(R.id.book_status)).setTextColor(Color.parseColor("#8d8d8d"));
		}
		}else{
			helper.setText(R.id.book_status, "");
		}
		// comment_score must parse as a float and is scaled by 5 for the bar, so "0.8" sets 4.0.
		float s1=Float.parseFloat(item.getComment_score());
		float s2=s1*5;
		helper.setRating(R.id.book_score_bar,s2);
		//图片
		mAdapter=new HorizontalScrollViewAdapter(context, R.layout.activity_index_gallery_item,item.getList());
		
		
		// The gallery shows the item's images; with none it is emptied, so a reused row keeps no
		// earlier item's images.
		if (item.getList().size()>0) {
			mHorizontalScrollView.setAdapter(mAdapter,item.getList().size());
		} else {
			mHorizontalScrollView.setAdapter(mAdapter,0);
		}
		
		
		mHorizontalScrollView.setOnItemClickListener(new GalleryItemClickListener(this, item));
		mAdapter.notifyDataSetChanged();
		
	}

}
