/*
 * A single text block of the rich editor, wrapping one EditText inflated from a layout. It reports
 * two events to its owner: the box gaining focus, and the delete key being pressed. The owner uses
 * these to track the active block and to remove or merge neighbouring blocks. The setters and
 * getters give the owner direct access to the text, hint and EditText.
 */
package com.galredex.pbook.activity.homeactivity.classmanage.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;

public class IEditView extends LinearLayout implements View.OnFocusChangeListener, View.OnKeyListener {

    public EditText editText;

    public IEditView(Context context) {
        super(context);
        init(context);
    }

    public IEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IEditView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        View.inflate(context, R.layout.layout_edit_text, this);
        editText = (EditText) findViewById(R.id.et_reply);
        editText.setOnFocusChangeListener(this);
        editText.setOnKeyListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus is reported; losing focus is ignored, so the owner keeps the last
        // block that gained it.
        if (hasFocus) {
            if (listener != null) {
                listener.onFocusGained(this);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN reports one delete per press instead of two.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (listener != null) {
                    listener.onDeleteKey(this);
                }
            }
        }
        // Returning false lets the EditText still handle every key itself, including the delete
        // that is also reported to the listener.
        return false;
    }

    public void setContent(String content) {
        editText.setText(content);
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * Returns the raw text, not trimmed.
     */
    public String getContent() {
        return editText.getText().toString();
    }

    public EditText getEditText() {
        return editText;
    }

    public OnInputContentChangeListener listener;

    public void setOnInputContentChangeListener(OnInputContentChangeListener listener) {
        this.listener = listener;
    }

    public static interface OnInputContentChangeListener {
        void onDeleteKey(IEditView iEditView);

        void onFocusGained(IEditView iEditView);
    }
}
