/*
 * Chainable wrapper over a custom edit field with a clear icon. Each setter delegates to the field
 * or to its inner editText and returns this, so calls can be chained.
 */
package app.widget;

import android.content.Context;

import com.galredex.pbook.widget.WithClearEditTextwithnoborder;

public class ClearableEditWrapper {
    public Context context;
    public WithClearEditTextwithnoborder editText;

    public ClearableEditWrapper(Context context, WithClearEditTextwithnoborder editText) {
        this.context = context;
        this.editText = editText;
    }

    public ClearableEditWrapper requestFocus() {
        editText.requestFocus();
        return this;
    }

    public ClearableEditWrapper setText(String text) {
        editText.editText.setText(text);
        return this;
    }

    public ClearableEditWrapper setListener(WithClearEditTextwithnoborder.TextChangeListener listener) {
        editText.setListener(listener);
        return this;
    }

    /**
     * Reads the inner editText's current text, converting the editable to a plain String.
     */
    public String getText() {
        return editText.editText.getText().toString();
    }

    public ClearableEditWrapper setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    /**
     * Despite the method name, this switches the field to phone input through setPhoneInput.
     */
    public ClearableEditWrapper hideClearIcon() {
        editText.setPhoneInput();
        return this;
    }

    /**
     * Despite the method name, this calls setCodeInput on the field and does not set any text
     * here.
     */
    public ClearableEditWrapper clear() {
        editText.setCodeInput();
        return this;
    }
}
