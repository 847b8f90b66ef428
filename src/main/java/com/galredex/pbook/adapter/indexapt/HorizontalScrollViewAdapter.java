/*
 * Binds each book's cover image and title into a gallery cell through the MyBaseAdapter holder. It
 * exposes the inherited list so callers can read, replace or extend it.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;

import com.galredex.pbook.R;
import com.galredex.pbook.adapter.base.MyBaseAdapter;
import com.galredex.pbook.adapter.base.ViewHolder;
import com.galredex.pbook.entity.LibraryInformation;

import java.util.List;

/**
 * The books of a bag in a horizontal gallery (MyHorizontalScrollView): the cover and the title of
 * each.
 */
public class HorizontalScrollViewAdapter extends MyBaseAdapter<LibraryInformation> {

	public HorizontalScrollViewAdapter(Context context, int resourceId, List<LibraryInformation> datas) {
		super(context, resourceId, datas);
	}

	@Override
	public void setConvert(ViewHolder holder, LibraryInformation item) {
		holder.setImage(R.id.id_index_gallery_item_image, item.getBook_photo());
		holder.setText(R.id.id_index_gallery_item_text, item.getBook_title());
	}

	public List<LibraryInformation> getList() {
		return list;
	}

	public void setList(List<LibraryInformation> list) {
		// Replacing the list sends no notification, so the caller has to call notifyDataSetChanged
		// itself to redraw.
		this.list = list;
	}

	public void addList(List<LibraryInformation> books) {
		// Appends in place to the current list, which must be non-null and modifiable, then
		// redraws.
		list.addAll(books);
		notifyDataSetChanged();
	}
}
