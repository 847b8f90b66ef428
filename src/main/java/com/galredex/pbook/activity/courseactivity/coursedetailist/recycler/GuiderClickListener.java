/*
 * Click handler that opens WebViewActivity at the guide URL from the activity's latest lesson list
 * response, read at click time. The activity attaches it only when that URL is non-empty.
 */
package com.galredex.pbook.activity.courseactivity.coursedetailist.recycler;

import android.content.Intent;
import android.view.View;

import com.galredex.pbook.activity.WebViewActivity;

public class GuiderClickListener implements View.OnClickListener{
	public final Lessionlist2Activity activity;

	public GuiderClickListener(Lessionlist2Activity act){
		this.activity = act;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getThis(), WebViewActivity.class);
		intent.putExtra("url", activity.lessonListResponse.getRlt_data().getGuider_url());
		activity.startActivity(intent);
	}
}
