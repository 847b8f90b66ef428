/*
 * A loading indicator that inflates a layout holding a progress bar and a text view into itself.
 * It offers setters for the text and a way to show the bar. The child references are filled during
 * construction, so setText and show work right after a constructor returns.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.galredex.pbook.R;

/**
 * Loading自定义视图
 */
public class LoadingView extends LinearLayout{
    public ProgressBar progressBar;
    public TextView textView;
    public Context context;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, this view becomes the parent and is what gets returned, so the
        // lookups below search its new children.
        View view = inflater.inflate(R.layout.loading_view, this, true);
        progressBar = view.findViewById(R.id.progressBar); ;
        textView = view.findViewById(R.id.tv);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public void setText(@StringRes int resId) {
        textView.setText(resId);
    }

    public void show() {
        // Only makes the bar visible. Nothing in this class hides it again.
        progressBar.setVisibility(VISIBLE);
    }
}
