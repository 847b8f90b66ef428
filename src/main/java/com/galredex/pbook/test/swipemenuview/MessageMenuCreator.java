/*
 * Builds each message row's swipe menu with a single delete button. MessageMenuItemClickListener
 * treats index 0 as delete, so this button must stay first.
 */
package com.galredex.pbook.test.swipemenuview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenu;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuItem;

import swipemenu.SwipeMenuCreator;

/**
 * Each message row gets one swipe button: delete.
 */
public class MessageMenuCreator implements SwipeMenuCreator {
	private final Test4Swipemenuview activity;

	public MessageMenuCreator(Test4Swipemenuview activity) {
		this.activity = activity;
	}

	@Override
	public void createMenu(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		// Opaque red-orange, rgb(249, 63, 37), behind the white title.
		deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
		// 90 dp turned into pixels with the screen density, so for example 270 px at density 3.0.
		deleteItem.setWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90,
				activity.getResources().getDisplayMetrics()));
		deleteItem.setTitle("删除");
		deleteItem.setTitleColor(Color.WHITE);
		menu.addMenuItem(deleteItem);
	}
}
