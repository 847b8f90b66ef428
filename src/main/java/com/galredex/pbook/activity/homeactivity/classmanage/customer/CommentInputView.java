/*
 * A comment bar with two modes: a text row holding the reply box and like icon, and a recording
 * row holding a RecordButton, swapped by the two switch icons. Pressing send on the keyboard hides
 * the keyboard and passes the trimmed text to the CommentInputListener. A finished recording
 * passes its file path to the same listener. The listener receives each event but none of them
 * changes the bar itself, so the host answers by calling setLike or clearInput. The host must call
 * setActivity before the user sends text or opens recording, because both paths use that activity.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.R;
import com.galredex.pbook.customer.RecordButton;

import java.io.File;
import java.util.List;

import app.permission.PermissionUtils;

import callback.PermissionCallback;

import app.user.AppPaths;

import app.util2.CommonUtils;
import app.util2.PermissionChecker;

public class CommentInputView extends LinearLayout implements View.OnClickListener, RecordButton.AudioFinishRecorderListener {

    public LinearLayout textLayout;
    public ImageView recordSwitch;
    public EditText replyEdit;
    public LinearLayout recordLayout;
    public ImageView editSwitch;
    public RecordButton audioRecordButton;
    public Context context;
    public LinearLayout rootView;
    public ImageView likeButton;

    /**
     * Null until setActivity runs; it is used to hide the keyboard and to request permissions.
     */
    public FragmentActivity activity;

    public CommentInputView(Context context) {
        super(context);
        init(context);
    }

    public CommentInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // Inflating with a null parent drops the layout's own root params, so match-parent width
        // and wrap-content height are set explicitly before the view is added.
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_comment_reply, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);
        addView(rootView);
        // findViews must come before bindListeners, because bindListeners attaches handlers to the
        // views it looks up.
        findViews();
        bindListeners();
    }

    public final void bindListeners() {
        recordSwitch.setOnClickListener(this);
        editSwitch.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        audioRecordButton.setAudioFinishRecorderListener(this);
        // A handled send returns true and consumes the action; empty text and every other action
        // return false, so the box keeps its default behaviour.
        replyEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // key-up events are skipped so that one key press is handled once
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    // An actionId of IME_ACTION_UNSPECIFIED is also accepted, so keyboards that
                    // report no specific action still send.
                    if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                        //关闭键盘
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        String text = replyEdit.getText().toString().trim();
                        if (!TextUtils.isEmpty(text)) {
                            // Any existing cmt2.mp3 in the audio directory is removed before a
                            // text comment is passed on.
                            File file = new File(AppPaths.audioDir,
                                    "cmt2" + ".mp3");
                            if (file.exists()) {
                                file.delete();
                            }
                            // With no listener the text is dropped, yet the action is still
                            // consumed and the box is not cleared.
                            if (listener != null) {
                                listener.comment(text);
                            }
                            return true;
                        } else {
                            // Blank or whitespace-only input only shows a prompt toast, and
                            // nothing is sent.
                            CommonUtils.showToast("请输入评论");
                            return false;
                        }
                    }
                }
                return false;
            }
        });
    }

    public final void findViews() {
        textLayout = (LinearLayout) rootView.findViewById(R.id.ll_text);
        recordSwitch = (ImageView) rootView.findViewById(R.id.iv_cut_record);
        replyEdit = (EditText) rootView.findViewById(R.id.et_reply);
        recordLayout = (LinearLayout) rootView.findViewById(R.id.ll_record);
        editSwitch = (ImageView) rootView.findViewById(R.id.iv_cut_edit);
        audioRecordButton = (RecordButton) rootView.findViewById(R.id.recordButton);
        likeButton = (ImageView) rootView.findViewById(R.id.iv_like);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The recording row is shown only from onGranted; when permission is refused the bar
            // stays in text mode.
            case R.id.iv_cut_record:
                // storage permission is requested only when still required
                if (PermissionChecker.INSTANCE.isScopedStorage()) {
                    PermissionUtils.requestPermissionsFromActivity(activity, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> successList) {
                            textLayout.setVisibility(GONE);
                            recordLayout.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onDenied(List<String> unGrantedList) {

                        }
                    }, Manifest.permission.RECORD_AUDIO);
                } else {
                    PermissionUtils.requestPermissionsFromActivity(activity, new PermissionCallback() {
                        @Override
                        public void onGranted(List<String> successList) {
                            textLayout.setVisibility(GONE);
                            recordLayout.setVisibility(VISIBLE);
                        }

                        @Override
                        public void onDenied(List<String> unGrantedList) {

                        }
                    }, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            // Returning to text mode needs no permission and leaves any typed text in place.
            case R.id.iv_cut_edit:
                recordLayout.setVisibility(GONE);
                textLayout.setVisibility(VISIBLE);
                break;

            case R.id.iv_like:
                // The icon is not toggled here; the host decides the new state and reports it
                // through setLike.
                if (listener != null) {
                    listener.onLikeClicked();
                }
                break;
        }
    }

    /**
     * Only swaps the like icon between its liked and unliked drawables, and fires no callback.
     */
    public void setLike(boolean like) {
        if (like) {
            likeButton.setImageResource(R.drawable.icon_liked);
        } else {
            likeButton.setImageResource(R.drawable.icon_like);
        }
    }

    @Override
    public void onFinish(float seconds, String file_path) {
        if (listener != null) {
            listener.onVoiceRecorded(file_path);
        }
    }

    public CommentInputListener listener;

    public void setListener(CommentInputListener listener) {
        this.listener = listener;
    }

    public static interface CommentInputListener {
        void onLikeClicked();

        void comment(String text);

        void onVoiceRecorded(String file_path);
    }

    /**
     * Empties the reply box but leaves the current mode and the like icon unchanged.
     */
    public void clearInput() {
        replyEdit.setText("");
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }
}
