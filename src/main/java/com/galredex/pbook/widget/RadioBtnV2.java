package com.galredex.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galredex.pbook.activity.homeactivity.GifSeekBar;
import com.galredex.pbook.databinding.RadioBtnV2Binding;
import com.galredex.pbook.databinding.RadioBtnV3Binding;

/**
 * An audio row of a lesson or paper: play button, title (and author), a seek bar with the start,
 * end and speed texts. Style 3 is the row without the author line. lastPosition and lastProgress
 * keep where its audio was left.
 */
public class RadioBtnV2 extends LinearLayout {

	public GifSeekBar timeline;
	public ImageView playBtn;
	public TextView startime;
	public TextView endtime;
	public TextView speedtime;
	public TextView titleText;
	public TextView authorText;
	public int lastPosition;
	public int lastProgress;

	public RadioBtnV2(Context context) {
		this(context, 0);
	}

	public RadioBtnV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(0);
	}

	public RadioBtnV2(Context context, int style) {
		super(context);
		init(style);
	}

	private void init(int style) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		if (style == 3) {
			RadioBtnV3Binding binding = RadioBtnV3Binding.inflate(inflater, this, true);
			timeline = binding.timeline;
			playBtn = binding.imgBtnPlay;
			startime = binding.beginTime;
			endtime = binding.endTime;
			speedtime = binding.speedtxt;
			titleText = binding.infoTitle;
		} else {
			RadioBtnV2Binding binding = RadioBtnV2Binding.inflate(inflater, this, true);
			timeline = binding.timeline;
			playBtn = binding.imgBtnPlay;
			startime = binding.beginTime;
			endtime = binding.endTime;
			speedtime = binding.speedtxt;
			titleText = binding.infoTitle;
			authorText = binding.infoAuthor;
		}
	}

	public GifSeekBar getTimeline() {
		return timeline;
	}

	public ImageView getPlayBtn() {
		return playBtn;
	}

	public TextView getStartime() {
		return startime;
	}

	public TextView getEndtime() {
		return endtime;
	}

	public TextView getSpeedtime() {
		return speedtime;
	}

	/** The audio's length text, its name and its author or subtitle. */
	public void setInfo(String time, String name, String author) {
		endtime.setText(time);
		titleText.setText(name);
		if (authorText != null) {
			authorText.setText(author);
		}
	}
}
