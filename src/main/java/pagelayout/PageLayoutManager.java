package pagelayout;

import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of laid-out items shown one page at a time on a screen-sized page (pageWidth x pageHeight
 * in px). Each time a page is to be shown, MSG_SHOW_PAGE is sent to the handler.
 */
public class PageLayoutManager {
	public static final int MSG_SHOW_PAGE = 1;
	public Handler handler;
	public int pageWidth;
	public int pageHeight;
	public List<? extends List<?>> pages = new ArrayList<List<?>>();
	public int currentPage;

	public PageLayoutManager(Context context, Handler handler) {
		this.handler = handler;
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		pageWidth = metrics.widthPixels;
		pageHeight = metrics.heightPixels;
	}

	public void setPages(List<? extends List<?>> pages) {
		this.pages = pages;
		showPage(0);
	}

	public void showPage(int index) {
		currentPage = index;
		handler.sendEmptyMessage(MSG_SHOW_PAGE);
	}

	public List<?> getCurrentItems() {
		return pages.isEmpty() ? new ArrayList<Object>() : pages.get(currentPage);
	}

	public boolean hasPrevious() {
		return currentPage > 0;
	}

	public boolean hasNext() {
		return currentPage < pages.size() - 1;
	}

	public void previous() {
		if (hasPrevious()) {
			showPage(currentPage - 1);
		}
	}

	public void next() {
		if (hasNext()) {
			showPage(currentPage + 1);
		}
	}
}
