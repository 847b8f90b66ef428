/*
 * ArrayAdapter over Book that reuses convertView when present, and otherwise inflates the layout
 * id given to the constructor. It then writes the book's name, score and summary into three text
 * views.
 */
package com.galredex.pbook.adapter.indexapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.Book;

import java.util.List;

public class BookAdapter extends ArrayAdapter<Book> {

	private int resourceId;

	public BookAdapter(Context context, int textViewResourceId,
			List<Book> objects) {
		super(context, textViewResourceId, objects);
		// Kept because getView inflates this layout itself instead of using ArrayAdapter's default
		// binding.
		resourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Book book = getItem(position);
		View view;
		// Reusing convertView avoids inflating a new row for each position while scrolling.
		if (convertView == null) {
			view = LayoutInflater.from(getContext()).inflate(resourceId, null);
		} else {
			view = convertView;
		}

		TextView bookName= (TextView) view.findViewById(R.id.book_name);
		TextView bookScore= (TextView) view.findViewById(R.id.book_score);
		TextView bookSummary=(TextView) view.findViewById(R.id.book_summary);
		
		bookName.setText(book.getbookName());
		bookScore.setText(book.getbookScore());
		bookSummary.setText(book.getbookSummary());
		return view;
	}
}
