/*
 * A removable image block. loadImage records the URL, fetches the bitmap once to learn its size,
 * and sets the view's height so the picture fills the computed width at its own aspect ratio. It
 * then loads the image into the RoundImageView. Tapping the image toggles a selected state that
 * shows a green border and the delete icon. Tapping delete hands this view to
 * OnImageDeleteListener, which does the removal.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import image.ImageLoader2;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;

import app.util2.ScreenUtils;

public class EditImageView extends RelativeLayout implements View.OnClickListener {

    public RoundImageView imageView;
    public ImageView deleteButton;
    public String imageUrl = null;
    public Context context;
    /**
     * Target display width, fixed once in init: the screen width minus twice the dp_15 dimension.
     */
    public int imageWidth;

    public EditImageView(Context context) {
        super(context);
        init(context);
    }

    public EditImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.layout_task_edit_image, this);
        imageView = (RoundImageView) findViewById(R.id.iv);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        imageView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // For example, a 1080 px wide screen with dp_15 at 45 px gives 1080 - 90 = 990 px.
        imageWidth = wm.getDefaultDisplay().getWidth()
                - ScreenUtils.getDimenPixelSize(context, R.dimen.dp_15) * 2;
    }

    public void loadImage(String imageUrl) {
        this.imageUrl = imageUrl;
        // Only the bitmap's dimensions are used from this load; the callback sizes the view before
        // the image itself is shown.
        ImageLoader2.loadBitmap(context, imageUrl, (bitmap) -> adjustHeight(bitmap));
    }

    private void adjustHeight(Bitmap bitmap) {
        // Scales the height by the same factor as the width. For example, a 660x440 bitmap with
        // imageWidth 990 gives factor 1.5 and targetHeight 660.
        float factor = imageWidth / (float) bitmap.getWidth();
        int targetHeight = (int) (bitmap.getHeight() * factor);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = targetHeight;
        imageView.setLayoutParams(params);
        // The image is loaded into the view only after its height is set, so it is drawn at the
        // adjusted size.
        ImageLoader2.loadImage(context, imageView, imageUrl, -1);
    }

    /**
     * Starts false and flips on each tap of the image; the border and the delete icon follow it.
     */
    public boolean selected = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv:
                selected = !selected;
                if (selected) {
                    imageView.setBorderColor(getResources().getColor(R.color.yhq_green));
                    imageView.setBorderWidth(2);
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    // Deselecting only zeroes the border width; the green colour stays set for the
                    // next selection.
                    imageView.setBorderWidth(0);
                    deleteButton.setVisibility(GONE);
                }
                break;

            case R.id.iv_delete:
                // The view does not remove itself; with no listener, delete does nothing.
                if (deleteListener != null) {
                    deleteListener.onImageDeleted(this);
                }
                break;
        }
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setOnImageDeleteListener(OnImageDeleteListener listener) {
        this.deleteListener = listener;
    }

    public OnImageDeleteListener deleteListener;

    public static interface OnImageDeleteListener {
        void onImageDeleted(EditImageView imageView);
    }
}
