/*
 * Activity that builds a sample lesson with fixed ids and a name, then hands it to a
 * PeriodResourceDoer once the content view is set. Any exception thrown during setup is logged
 * under the tag "GXT" instead of being propagated.
 */
package com.galredex.pbook.test;

import android.os.Message;
import android.util.Log;

import com.danikula.videocache.extend.PeriodResourceDoer;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.bean.course.Lessonlistinfo;
import com.lidroid.xutils.ViewUtils;

public class TestService extends BaseActivity {
	
	@Override
	public void handleMessage(Message msg) {
		
	}
	/**
	 * Kept as a field so the started doer stays referenced by the activity after initContentView
	 * returns.
	 */
	PeriodResourceDoer resourceDoer;
	@Override
	public void initContentView() {
		setContentView(R.layout.test_audioimgview_layout);
		ViewUtils.inject(this);
		try {
			
			Lessonlistinfo lesson = new Lessonlistinfo();
    		lesson.setLesson_id("28");
    		lesson.setLesson_name("Letter Aa-Dd");
    		lesson.setCourse_id("29");
    		lesson.setIstry(false);
    		resourceDoer = new PeriodResourceDoer();
    		resourceDoer.start(lesson);
				
		} catch (Exception e) {
			Log.e("GXT", e.toString());
		}
	}
}
