package com.galredex.pbook.widget;

/**
 * Told when the last item of a pull-to-refresh list comes into view.
 */
public interface OnLastItemVisibleListener {

	void onLastItemVisible();
}
