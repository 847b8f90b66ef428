/*
 * One audio attachment row: an AudioButton plays the clip, and a delete icon reports removal. bind
 * stores the URL, name and caller-supplied type, and hands playback to the button with the shared
 * handler and player. The row never removes itself; OnAudioDeleteListener decides what happens,
 * and the getters let the owner read the stored values back.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.wiki.QuestionOrReplyUploadInfo;
import com.galredex.pbook.customer.AudioButton;

import audio.player.AudioPlayer;

public class EditAudioView extends LinearLayout implements View.OnClickListener {

    public AudioButton audioButton;
    public ImageView deleteButton;
    /**
     * Set by the caller in bind rather than read from the item; RichEditTextView passes "1", an
     * empty string, or the item's own audio type.
     */
    public String audioType;
    public String audioUrl;
    public OnAudioDeleteListener deleteListener;
    public String audioName;

    public EditAudioView(Context context) {
        super(context);
        init(context);
    }

    public EditAudioView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditAudioView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        View.inflate(context, R.layout.layout_edit_audio, this);
        audioButton = (AudioButton) findViewById(R.id.radio_btn);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        deleteButton.setOnClickListener(this);
    }

    /**
     * Both audioUrl and the button's source come from item.getAudio(), so the getter always
     * returns the clip that plays. A second call to bind overwrites all three stored fields.
     */
    public void bind(QuestionOrReplyUploadInfo item, String audioType, Handler mHandler, AudioPlayer audioPlayer) {
        audioUrl = item.getAudio();
        this.audioType = audioType;
        audioName = item.getResource_name();
        audioButton.bind(item.getAudio(), mHandler, audioPlayer);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // With no listener the tap does nothing.
                if (deleteListener != null) {
                    deleteListener.onAudioDeleted(this);
                }
                break;
        }
    }

    public void setOnAudioDeleteListener(OnAudioDeleteListener listener) {
        this.deleteListener = listener;
    }

    public static interface OnAudioDeleteListener {
        void onAudioDeleted(EditAudioView audioView);
    }

    public String getAudioName() {
        return audioName;
    }

    public String getAudioType() {
        return audioType;
    }

    public String getAudioUrl() {
        return audioUrl;
    }
}
