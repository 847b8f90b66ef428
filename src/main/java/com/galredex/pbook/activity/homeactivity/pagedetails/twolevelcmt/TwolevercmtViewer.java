/*
 * Lists the second-level comments under one parent comment, with one TwolevercmtItem row per
 * CommentBean bound on the AudioManager path. Each call to setComments rebuilds the list from
 * scratch. Each row is wired so that, when the logged-in user wrote it, a tap sends a type-2
 * Papercmt naming the comment and its parent to the caller's handler.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails.twolevelcmt;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.bean.newspaper.CommentBean;
import com.galredex.pbook.bean.newspaper.Papercmt;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

import java.util.List;

import app.user.GxtCacheHelper;

/**
 * 录音评论--- 二级评论列表
 */
public class TwolevercmtViewer extends LinearLayout {

    public Context    context;
    public LinearLayout  container;

    public TwolevercmtViewer(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevelcmt_layout, this);
        container = (LinearLayout) findViewById(R.id.lay_model);
    }

    public void setComments(List<CommentBean> comments, final String parentId, final Handler handler,AudioManager maudioManager) {

        // Clearing first keeps repeated calls from stacking rows. An empty list leaves the
        // container empty.
        container.removeAllViews();
        for (final CommentBean comment : comments) {
            // The single-argument constructor is used here, so each row inflates
            // twoleveritem_v2_layout.
            TwolevercmtItem item = new TwolevercmtItem(this.context);
            item.bindAudio(comment.getCustomer_name(), comment.getComment(), comment.getComment_voice(), handler,maudioManager);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Rows get 10 dp margins on the left, right and bottom and none on top, so stacked
            // rows sit 10 dp apart.
            lp.setMargins(dp(10), 0, dp(10), dp(10));
            item.setLayoutParams(lp);
            item.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // Taps are ignored when nobody is logged in or when the row belongs to another
                    // customer id. A match sends what 41 with the Papercmt as obj.
                    if (GxtCacheHelper.getLoginInfo() != null && comment.getCustomer_id().equals(GxtCacheHelper.getLoginInfo().getCustomer_id())) {
                        Papercmt paperCmt = new Papercmt();
                        paperCmt.setCmtType("2");
                        paperCmt.setComment_id(comment.getComment_id());
                        paperCmt.setParent_comment_id(parentId);

                        Message msg = new Message();
                        msg.what = 41;
                        msg.obj = paperCmt;
                        handler.sendMessage(msg);
                    }

                }
            });
            container.addView(item);
        }
    }
    
    
    public TwolevercmtViewer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twolevelcmt_layout, this);
        container = (LinearLayout) findViewById(R.id.lay_model);
    }
    
    public final int dp(int dp) {
        // Converts dp to pixels, rounded to the nearest pixel. For example, at density 2.75,
        // dp(10) = 27.5 + 0.5 = 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

}
