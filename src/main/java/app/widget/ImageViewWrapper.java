/*
 * Holds an ImageView and its context so callers can set a drawable resource in a chain or reach
 * the raw view.
 */
package app.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Chainable wrapper; setImage returns this.
 */
public class ImageViewWrapper {
    public Context context;
    public ImageView imageView;

    public ImageViewWrapper(Context context,ImageView imageView) {
        this.context = context;
        this.imageView = imageView;
    }

    /**
     * Exposes the wrapped view for calls this wrapper has no method for.
     */
    public ImageView imageView(){
        return imageView;
    }

    public ImageViewWrapper setImage(int resId){
        imageView.setImageResource(resId);
        return this;
    }
}
