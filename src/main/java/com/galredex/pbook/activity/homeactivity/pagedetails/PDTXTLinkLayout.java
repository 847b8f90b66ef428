/*
 * A text-only link card. bindData fills a title, a model description and a link description, tints
 * the container with the item's colour, and makes a tap on the card dispatch the bean through a
 * LinkDoer. Every constructor sets up the views and the LinkDoer in initViews, so binding only
 * needs a constructed view.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.newspaper.Modelbean;

import app.util2.CommonUtils;

/**
 * 特刊详情
 */
public class PDTXTLinkLayout extends LinearLayout {
    public Context context;
    public CardView cardView;
    public TextView linkDescView, titleView, descView;
    public LinearLayout container;

    public PDTXTLinkLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PDTXTLinkLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PDTXTLinkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public LinkDoer linkDoer;

    public void bindData(Modelbean link) {
        titleView.setText(link.getPaper_model_text());
        descView.setText(link.getPaper_model_desc());
        // An empty colour falls back to #FFAA8D. A non-empty string that Color.parseColor can't
        // read throws IllegalArgumentException out of bindData, since nothing here catches it.
        container.setBackgroundColor(Color.parseColor(CommonUtils.isNotEmptyStr(link.getPaper_model_color()) ? link.getPaper_model_color() : "#FFAA8D"));
        linkDescView.setText(link.getLink_desc());
        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                linkDoer.dispatchLink(link);
            }
        });
    }


    /**
     * txt1, txt2 and txt3 map to the title, the model description and the link description, in
     * that order. The context is passed to LinkDoer, which casts it to Activity.
     */
    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.paperdetails_txtlink, PDTXTLinkLayout.this);
        cardView = findViewById(R.id.cardView);
        titleView = findViewById(R.id.txt1);
        descView = findViewById(R.id.txt2);
        linkDescView = findViewById(R.id.txt3);
        container = findViewById(R.id.container);
        linkDoer = new LinkDoer(this.context);
    }


}
