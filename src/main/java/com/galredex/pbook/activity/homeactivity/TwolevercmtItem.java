/*
 * Inflates one reply row made of an author label, a text label and a voice button; bind fills the
 * row either as text or as a voice clip.
 */
package com.galredex.pbook.activity.homeactivity;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galredex.pbook.R;
import com.galredex.pbook.service.AudioService;

import app.util2.StringUtil;

public class TwolevercmtItem extends RelativeLayout {
	TwolevercmtRadioBtn radio;
	TextView txtAuthor, txtInfo;

	public TwolevercmtItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twoleveritem_layout, this);

		this.txtAuthor = (TextView) findViewById(R.id.author);
		this.txtInfo = (TextView) findViewById(R.id.info);
		this.radio = (TwolevercmtRadioBtn) findViewById(R.id.radiobtn);
	}

	public TwolevercmtItem(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twoleveritem_layout, this);

		this.txtAuthor = (TextView) findViewById(R.id.author);
		this.txtInfo = (TextView) findViewById(R.id.info);
		this.radio = (TwolevercmtRadioBtn) findViewById(R.id.radiobtn);
	}

	public void bind(String author, String info, String voicePath, Handler handler, AudioService beru) {
		// A non-empty voicePath takes priority: the voice button is shown and the info label is
		// not written, so a comment with both text and voice shows only the voice. The author
		// always gets ": " appended, e.g. "x" is shown as "x: ".
		boolean isVoice = false;
		if(!StringUtil.isEmpty(voicePath)){
			isVoice = true;
		}
		if(!isVoice){
			radio.setVisibility(View.GONE);
			txtAuthor.setText(author + ": ");
			txtInfo.setText(info);
		}else{
			radio.setVisibility(View.VISIBLE);
			txtAuthor.setText(author + ": ");
			radio.setVoice(voicePath, handler, beru);
		}
	}
}
