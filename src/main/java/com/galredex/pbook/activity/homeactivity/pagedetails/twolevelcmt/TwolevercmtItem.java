/*
 * Shows one second-level comment row with an author label, a text line and a voice button. The
 * owner builds the row, then calls bindRadio or bindAudio once per comment. An empty url hides the
 * button and fills the text line. A non-empty url shows the button and passes the url, handler and
 * player on to it for playback.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails.twolevelcmt;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.service.RadioService;
import com.galredex.pbook.widget.audiov2.audiov2.AudioManager;

import app.util2.StringUtil;

/**
 * 录音评论--- 评论框
 */
public class TwolevercmtItem extends RelativeLayout {

    public TextView authorView;
    public TextView infoView;
    public TwolevercmtRadioBtn radioBtn;

    /**
     * Code that builds rows directly uses this constructor, which inflates twoleveritem_v2_layout;
     * the XML constructor below inflates twoleveritem_layout, so both layouts need the author,
     * info and radiobtn ids or these lookups return null.
     */
    public TwolevercmtItem(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twoleveritem_v2_layout, this);
        //作者
        authorView = (TextView) this.findViewById(R.id.author);
        //内容
        infoView = (TextView) this.findViewById(R.id.info);
        radioBtn = (TwolevercmtRadioBtn) this.findViewById(R.id.radiobtn);
    }

    /**
     * 设置二级评论的内容，url 为空时只显示文本评论
     */
    public void bindRadio(String authName,String info,String url,Handler handler,RadioService radioService) {

        // StringUtil.isEmpty picks the mode. In the voice branch only the author label and the
        // button are set, so infoView keeps whatever text it held before.
        if (StringUtil.isEmpty(url)) {// 纯文本评论
            radioBtn.setVisibility(GONE);
            authorView.setText(authName+": ");
            infoView.setText(info);
        } else {
            radioBtn.setVisibility(VISIBLE);
            authorView.setText(authName+": ");
            radioBtn.bindRadio(url, handler, radioService);
        }
    }
    
    public void bindAudio(String authName,String info,String url, Handler handler,AudioManager audioManager) {
			if (StringUtil.isEmpty(url)) {// 纯文本评论
				radioBtn.setVisibility(GONE);
				authorView.setText(authName+": ");
				infoView.setText(info);
			} else {
				radioBtn.setVisibility(VISIBLE);
				authorView.setText(authName+": ");
				radioBtn.bindAudio(url, handler, audioManager);
			}
		}

    public TwolevercmtItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.twoleveritem_layout, this);
        //作者
        authorView = (TextView) this.findViewById(R.id.author);
        //内容
        infoView = (TextView) this.findViewById(R.id.info);
        radioBtn = (TwolevercmtRadioBtn) this.findViewById(R.id.radiobtn);
    }

}
