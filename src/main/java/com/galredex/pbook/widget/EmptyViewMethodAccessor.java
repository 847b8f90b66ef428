package com.galredex.pbook.widget;

import android.view.View;

/**
 * Indirect access to setEmptyView. Implementations pass the current empty
 * view on to <i>setEmptyViewInternal</i>.
 */
public interface EmptyViewMethodAccessor {

	public void setEmptyView(View emptyView);

	public void setEmptyViewInternal(View emptyView);
	
}
