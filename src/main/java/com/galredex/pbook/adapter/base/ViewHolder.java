/*
 * A CommonViewHolder for list rows with chainable setters that find a view by id and set its text,
 * an image resource, a rating or a loaded image. get reuses the holder stored as the convert
 * view's tag and updates its position; otherwise it builds a new holder. Each setter returns the
 * holder, so calls can be chained. Each setter also casts the found view to the type it needs, so
 * the id must name a view of that type.
 */
package com.galredex.pbook.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.adapter.viewholder.CommonViewHolder;
import app.user.ImageUtils;

/**
 * Row holder of the legacy list adapters: the CommonViewHolder view cache plus the short setters
 * these adapters call.
 */
public class ViewHolder extends CommonViewHolder {

	public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		super(context, parent, layoutId, position);
	}

	public static ViewHolder get(Context context, ViewGroup parent, int layoutId, int position,
			View convertView) {
		// A recycled view whose tag is not a ViewHolder, such as one tagged by other code, is
		// treated like no view at all and a new holder is built.
		if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		// Refreshed because the reused holder last described a different row.
		holder.position = position;
		return holder;
	}

	public ViewHolder setText(int viewId, CharSequence text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setImageResource(int viewId, int resId) {
		ImageView view = getView(viewId);
		view.setImageResource(resId);
		return this;
	}

	public ViewHolder setRating(int viewId, float rating) {
		RatingBar view = getView(viewId);
		view.setRating(rating);
		return this;
	}

	public ViewHolder setImage(int viewId, String url) {
		ImageView view = getView(viewId);
		ImageUtils.displayHead(view, url);
		return this;
	}

	public ViewHolder setAvatarUrl(int viewId, String url) {
		ImageView view = getView(viewId);
		ImageUtils.displayAvatar(view, url);
		return this;
	}

	public ViewHolder setPhotoUrl(int viewId, String url) {
		ImageView view = getView(viewId);
		ImageUtils.displayResolved(view, url);
		return this;
	}

	/** Rounded corners of the given radius on all sides. */
	public ViewHolder setImageUrl(int viewId, String url, int radius) {
		ImageView view = getView(viewId);
		ImageUtils.displayRoundedCorners(view, url, radius, 0);
		return this;
	}

	/**
	 * sides is passed straight to displayRoundedCorners; the three-argument form above passes 0.
	 */
	public ViewHolder setImageUrl(int viewId, String url, int radius, int sides) {
		ImageView view = getView(viewId);
		ImageUtils.displayRoundedCorners(view, url, radius, sides);
		return this;
	}
}
