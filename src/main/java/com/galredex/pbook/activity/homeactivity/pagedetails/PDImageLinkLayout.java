/*
 * A clickable card that shows a linked item's title, description and image and, when tapped,
 * navigates through its own LinkDoer. Every constructor runs initViews, which inflates the card
 * into this layout and looks up its views, so bindData can be called any time after construction.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
public class PDImageLinkLayout extends LinearLayout {
    public Context context;
    public CardView cardView;
    public TextView titleView, descView;
    public ImageView imageView;

    public PDImageLinkLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PDImageLinkLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PDImageLinkLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public LinkDoer linkDoer;

    /**
     * Each call replaces the click listener, so a tap always dispatches the most recently bound
     * bean. The description comes from link_desc, not from the model description.
     */
    public void bindData(Modelbean link) {
        titleView.setText(link.getPaper_model_text());
        descView.setText(link.getLink_desc());
        CommonUtils.loadImageWithSizes(context, imageView, link.getPaper_model_resources());
        cardView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                linkDoer.dispatchLink(link);
            }
        });
    }


    /**
     * Final so subclasses can't change what the constructors run. The LinkDoer receives this
     * view's context, which must therefore be an Activity.
     */
    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.paperdetails_imagelink, PDImageLinkLayout.this);
        cardView = findViewById(R.id.cardView);
        titleView = findViewById(R.id.txt);
        descView = findViewById(R.id.txt2);
        imageView = findViewById(R.id.img);
        linkDoer = new LinkDoer(this.context);
    }


}
