/*
 * Keeps a TextView and its context so its text can be set in a chain of calls, each returning
 * this.
 */
package app.widget;

import android.content.Context;
import android.widget.TextView;

public class TextViewWrapper {
    public Context context;
    public TextView textView;

    public TextViewWrapper(Context context, TextView textView) {
        this.context = context;
        this.textView = textView;
    }

    public TextViewWrapper setText(String text){
        textView.setText(text);
        return this;
    }
}
