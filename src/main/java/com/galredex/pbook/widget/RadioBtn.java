/*
 * Compound view that inflates the radio_btn layout into itself and keeps its three text views for
 * later updates. Both constructors do the same inflation and lookups, so the fields are set before
 * any call to setInfo.
 */
package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.R;

public class RadioBtn extends LinearLayout{
	private Context context;
	
	private TextView sectionText;
	private TextView titleText;
	private TextView sourceText;

	public RadioBtn(Context context) {
		super(context);
		this.context = context;		
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing this as the root attaches the layout's children to this LinearLayout, which is
		// why the findViewById calls below find them.
		inflater.inflate(R.layout.radio_btn, this);
		
		sectionText = (TextView) findViewById(R.id.info_sec);
		titleText = (TextView) findViewById(R.id.info_title);
		sourceText = (TextView) findViewById(R.id.info_src);
	}

	public RadioBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.radio_btn, this);
		
		sectionText = (TextView) findViewById(R.id.info_sec);
		titleText = (TextView) findViewById(R.id.info_title);
		sourceText = (TextView) findViewById(R.id.info_src);
	}
	
	/**
	 * Arguments map in order to the section, title and source views.
	 */
	public void setInfo(String sec,String title,String src){
		sectionText.setText(sec);
		titleText.setText(title);
		sourceText.setText(src);
	}

}
