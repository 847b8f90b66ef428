/*
 * Switches a book description between its full text and a 48-character preview on each click, and
 * swaps the arrow icon to match.
 */
package com.galredex.pbook.activity.borrowactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.entity.Bag;

/**
 * "All content" of a book: shows its whole description, or its first 48 characters again.
 */
public class DismissListener implements View.OnClickListener {
	private final BorrowInfoActivity activity;
	private final TextView allContentView;
	private final TextView contentView;
	private final Bag book;
	private final ImageView arrowImg;
	/**
	 * Starts false, so the first click expands; each click flips it before the text is chosen.
	 */
	private boolean expanded;

	public DismissListener(BorrowInfoActivity activity, TextView allContentView, TextView contentView, Bag book,
			ImageView arrowImg) {
		this.activity = activity;
		this.allContentView = allContentView;
		this.contentView = contentView;
		this.book = book;
		this.arrowImg = arrowImg;
	}

	@Override
	public void onClick(View v) {
		expanded = !expanded;
		String desc = book.getBook_desc();
		// A null or short description, say 30 characters, is shown whole in both states; a
		// 100-character one collapses to its first 48 characters plus "...".
		if (expanded || desc == null || desc.length() <= 48) {
			contentView.setText(desc);
		} else {
			contentView.setText(desc.substring(0, 48) + "...");
		}
		arrowImg.setImageResource(expanded ? R.drawable.icon_black_arrow_up : R.drawable.arrowup);
	}
}
