/*
 * A tap on a message row shows that message's text as a short toast.
 */
package com.galredex.pbook.test.swipemenuview;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.galredex.pbook.entity.PushMessageBean;

/**
 * A message row shows the message's text.
 */
public class MessageItemClickListener implements AdapterView.OnItemClickListener {
	private final Test4Swipemenuview activity;

	public MessageItemClickListener(Test4Swipemenuview activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// The item is checked by type, so a row whose item is not a PushMessageBean, or is null,
		// shows nothing.
		if (item instanceof PushMessageBean) {
			Toast.makeText(activity, ((PushMessageBean) item).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
}
