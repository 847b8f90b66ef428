/*
 * A removable video block showing a thumbnail with a play icon. setVideo stores the video and
 * picture URLs and loads the picture into the rounded thumbnail view. Tapping the thumbnail
 * toggles a selected state with a green border and a visible delete icon. The play icon opens the
 * stored video through HFXIntent, and delete hands this view to OnVideoDeleteListener.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RoundImageView;
import com.galredex.pbook.util.HFXIntent;

import app.util2.CommonUtils;

public class EditVideoView extends RelativeLayout implements View.OnClickListener {

    public RoundImageView thumbnailView;
    public ImageView deleteButton;
    public Context context;
    public String videoUrl = null;
    public String picUrl = null;
    /**
     * Toggled only by taps on the thumbnail; it controls the border and the delete icon's
     * visibility.
     */
    public boolean selected = false;
    public OnVideoDeleteListener deleteListener;

    public EditVideoView(Context context) {
        super(context);
        init(context);
    }

    public EditVideoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditVideoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        View.inflate(context, R.layout.layout_task_edit_video, this);
        thumbnailView = (RoundImageView) findViewById(R.id.iv_sl);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        // The play icon is only wired up here and not kept in a field, since nothing else touches
        // it.
        ImageView playImageView = (ImageView) findViewById(R.id.iv_play);
        playImageView.setOnClickListener(this);
        thumbnailView.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Both URLs are stored before the thumbnail loads, so getVideoUrl and getPicUrl return the new
     * values at once.
     */
    public void setVideo(String videoUrl, String picUrl) {
        this.picUrl = picUrl;
        this.videoUrl = videoUrl;
        CommonUtils.loadImageWithSizes(context, thumbnailView, picUrl, 1);
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sl:
                // Each tap flips the state: a first tap shows the green 2-pixel border and the
                // delete icon, and a second tap removes both.
                selected = !selected;
                if (selected) {
                    thumbnailView.setBorderColor(getResources().getColor(R.color.yhq_green));
                    thumbnailView.setBorderWidth(2);
                    deleteButton.setVisibility(View.VISIBLE);
                } else {
                    thumbnailView.setBorderWidth(0);
                    deleteButton.setVisibility(GONE);
                }
                break;

            case R.id.iv_play:
                // Plays whatever videoUrl holds at tap time, which is null until setVideo is
                // called.
                new HFXIntent(context).playVideo(videoUrl);
                break;

            case R.id.iv_delete:
                // The view does not remove itself; the listener must do that, and with no listener
                // delete does nothing.
                if (deleteListener != null) {
                    deleteListener.onVideoDeleted(this);
                }
                break;
        }
    }

    public void setOnVideoDeleteListener(OnVideoDeleteListener listener) {
        this.deleteListener = listener;
    }

    public static interface OnVideoDeleteListener {
        void onVideoDeleted(EditVideoView editVideoView);
    }
}
