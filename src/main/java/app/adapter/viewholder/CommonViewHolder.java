/*
 * Keeps one inflated list row together with its child views so an adapter can reuse rows instead
 * of inflating and searching them again. A holder is stored as the row view's tag, and get either
 * inflates a new row or takes the holder back from a recycled row and updates its position.
 * getView looks each child up by id once and caches it in a SparseArray. The setter methods all go
 * through getView, and most of them return the holder so that calls can be chained.
 */
package app.adapter.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.user.ImageUtils;

public class CommonViewHolder {

    /**
     * Cache of child views keyed by view id, filled lazily by getView and valid only for this
     * convertView.
     */
    public SparseArray<View> views;
    public View convertView;
    public int position;

    public CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.position = position;
        // Storing the holder as the tag is what lets get recover it from a recycled row; without
        // it getTag would return null and get would fail when it sets the position.
        convertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolder对象
     */
    public static CommonViewHolder get(Context context, ViewGroup parent, int layoutId, int position,
            View convertView) {
        if (convertView == null) {
            return new CommonViewHolder(context, parent, layoutId, position);
        }
        // Precondition: any non-null convertView passed here must have been produced by this
        // class, or the cast fails or the tag is null.
        CommonViewHolder holder = (CommonViewHolder) convertView.getTag();
        holder.position = position;
        return holder;
    }

    /**
     * 通过viewId获取控件
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        // The first call for an id runs findViewById and stores the result; later calls for the
        // same id return the cached view. If the id is not in the row, null is cached and the
        // search runs again next time.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment, not here.
        return (T) view;
    }

    public CommonViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageUtils.displayAvatar(imageView, url);
        return this;
    }

    public CommonViewHolder setImageResource2(int viewId, Integer resId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setBackgroundResource2(int viewId, int resId) {
        ImageView imageView = getView(viewId);
        imageView.setBackgroundResource(resId);
        return this;
    }

    public CommonViewHolder setCircleImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageUtils.displayFaded(imageView, url);
        return this;
    }

    public CommonViewHolder setRoundImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        ImageUtils.displayResolved(imageView, url);
        return this;
    }

    public CommonViewHolder setRating2(int viewId, float rating) {
        RatingBar view = getView(viewId);
        view.setRating(rating);
        return this;
    }

    /**
     * 图片传一次尺寸
     */
    public CommonViewHolder setImageUrlWithWidth(int viewId, String url, int imageSize) {
        ImageView imageView = getView(viewId);
        // Passes the one size followed by 0 in the slot where setImageUrlWithSize passes its
        // height.
        ImageUtils.displayRoundedCorners(imageView, url, imageSize, 0);
        return this;
    }

    /**
     * 图片传两次，宽和高
     */
    public CommonViewHolder setImageUrlWithSize(int viewId, String url, int imgWidth, int hegiht) {
        ImageView imageView = getView(viewId);
        ImageUtils.displayRoundedCorners(imageView, url, imgWidth, hegiht);
        return this;
    }

    public CommonViewHolder setTextViewText(int viewId, CharSequence text) {
        TextView textview = getView(viewId);
        textview.setText(text);
        return this;
    }

    public CommonViewHolder setTextViewBackground(int viewId, Drawable drawable) {
        TextView textview = getView(viewId);
        textview.setBackgroundDrawable(drawable);
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it must be the last call in a chain; type is
     * a View visibility constant.
     */
    public void setVisibility2(int viewId, int type) {
        View view = getView(viewId);
        view.setVisibility(type);
    }

    public CommonViewHolder setButtonText(int viewId, String text) {
        Button btn = getView(viewId);
        btn.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

}
