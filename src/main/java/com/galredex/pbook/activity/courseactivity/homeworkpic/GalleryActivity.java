/*
 * Shows the selected photos from the static SelectedPhotos.photoList as swipeable, zoomable
 * full-screen pages and lets the user delete the current one. onCreate builds one PhotoView per
 * photoList entry except the last, in list order, so page i matches photoList entry i.
 * PhotoPagerAdapter serves those views to a ViewPagerFixed, and the header shows "current/total"
 * with the last entry left out of the total. Deleting removes the same index from photoList and
 * from the page list, then rebuilds the pager. Deleting the only page clears SelectedPhotos,
 * broadcasts "data.broadcast.action" and closes the screen.
 */
package com.galredex.pbook.activity.courseactivity.homeworkpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import image.ImageLoader2;
import com.galredex.pbook.widget.multiphotoselecter.PhotoConfig;
import com.galredex.pbook.widget.multiphotoselecter.Res;
import com.galredex.pbook.widget.multiphotoselecter.SelectedPhotos;
import com.galredex.pbook.widget.multiphotoselecter.zoom.PhotoView;
import com.galredex.pbook.widget.multiphotoselecter.zoom.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends Activity {
	RelativeLayout rootLayout;
	TextView headerText;
	private Context activity;
	private Button sendButton;
	private LinearLayout headerLeft;
	private TextView headerRight;
	private Intent intent;
	private int position;
	private ViewPagerFixed galleryPager;
	private PhotoPagerAdapter pagerAdapter;
	public List<Bitmap> bitmaps = new ArrayList<>();
	public List<String> pathList = new ArrayList<>();
	public List<String> thumbPathList = new ArrayList<>();
	private TextView titleView;
	/**
	 * Stays null until the first page is added; while it is null the delete button does nothing.
	 */
	private ArrayList<View> pageViews = null;

	private OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	/**
	 * Index of the page the delete button removes; starts at the first page.
	 */
	int currentIndex = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Res.getLayoutID("plugin_camera_gallery"));
		activity = this;

		headerLeft= (LinearLayout) findViewById(Res.getWidgetID("header_left"));
		sendButton= (Button) findViewById(Res.getWidgetID("send_button"));
		headerRight= (TextView) findViewById(Res.getWidgetID("header_right"));
		headerText=(TextView) findViewById(Res.getWidgetID("header_text"));

		headerLeft.setOnClickListener(new BackClickListener());

		sendButton.setOnClickListener(new HomeClickListener());

		headerRight.setOnClickListener(new DeleteClickListener());

		intent = getIntent();
		intent.getExtras();
		// The "position" extra must be a numeric string, or Integer.parseInt throws
		// NumberFormatException.
		position = Integer.parseInt(intent.getStringExtra("position"));
		updateSendButton();
		galleryPager = (ViewPagerFixed) findViewById(Res.getWidgetID("gallery01"));
		galleryPager.setOnPageChangeListener(pageChangeListener);
        // Entries with sourceType 1 are loaded from imageUrl through ImageLoader2, and all other
        // entries use their in-memory bitmap; each branch adds exactly one page, which keeps page
        // and list indices aligned.
        for (int i = 0; i < SelectedPhotos.photoList.size() - 1; i++) {
            if (SelectedPhotos.photoList.get(i).sourceType == 1) {
                if (pageViews == null) {
                    pageViews = new ArrayList<View>();
                }

                PhotoView view = new PhotoView(this);
                view.setBackgroundColor(Color.BLACK);
                ImageLoader2.displayImage(view, SelectedPhotos.photoList.get(i).imageUrl);
                view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
                        LayoutParams.FILL_PARENT));
                pageViews.add(view);
            }else {
                addBitmapPage(SelectedPhotos.photoList.get(i).getBitmap());
            }
        }
        // A null page list gives the adapter a count of 0.
        pagerAdapter = new PhotoPagerAdapter(pageViews);
		galleryPager.setAdapter(pagerAdapter);
		// 这是设置图片之间的间隙
		galleryPager.setPageMargin(getResources().getDimensionPixelOffset(Res.getDimenID("ui_10_dip")));
		// The "ID" extra chooses the starting page, defaulting to 0.
		int itemId = intent.getIntExtra("ID", 0);
		galleryPager.setCurrentItem(itemId);
		// Both branches show the one-based page number; for example, ID 2 with six photoList
		// entries shows "3/5".
		if (itemId != 0) {
			headerText.setText((itemId + 1) + "/" + (SelectedPhotos.photoList.size() - 1));
		} else {
			headerText.setText(1 + "/" + (SelectedPhotos.photoList.size() - 1));
		}
	}

	private class BackClickListener implements OnClickListener {

		@Override
		public void onClick(View view) {
			GalleryActivity.this.finish();
		}
	}

	private class HomeClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			GalleryActivity.this.finish();
			// Reuses the incoming intent, so its extras travel on to HomeworkpicActivity.
			intent.setClass(activity,HomeworkpicActivity.class);
			startActivity(intent);

		}
	}


	//直接删除
	private class DeleteClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {

			if (pageViews == null) {
				return;
			}
			// With a single page left, everything is cleared and the screen closes instead of
			// showing an empty pager.
			if (pageViews.size() == 1) {
				SelectedPhotos.clear();
				SelectedPhotos.selectedNum = 0;
				headerRight.setText("无图片");
				Intent intent = new Intent("data.broadcast.action");
				sendBroadcast(intent);
				finish();
			} else {
				// The same index is removed from photoList here and from pageViews below, so page
				// i still matches entry i.
				SelectedPhotos.photoList.remove(currentIndex);
				SelectedPhotos.selectedNum--;
				// Detaches the current page views before the adapter is refreshed, so the pager
				// can add the remaining views again.
				galleryPager.removeAllViews();
				pageViews.remove(currentIndex);
				pagerAdapter.setViews(pageViews);
				headerText.setText((currentIndex + 1) + "/" + (SelectedPhotos.photoList.size() - 1));
				// Because getItemPosition returns POSITION_NONE, this makes the pager drop and
				// re-create every page from the updated list.
				pagerAdapter.notifyDataSetChanged();
			}
		}
	}
	/**
	 * For example, with four photoList entries and PhotoConfig.maxCount 9, the label reads the
	 * "finish" string followed by "(3/9)"; with an empty list the button is made unclickable and
	 * greyed.
	 */
	public void updateSendButton(){
		if (SelectedPhotos.photoList.size() > 0) {
			sendButton.setText(Res.getString("finish")+"("+ (SelectedPhotos.photoList.size()-1)+"/"+PhotoConfig.maxCount+")");
			sendButton.setPressed(true);
			sendButton.setClickable(true);
			sendButton.setTextColor(Color.WHITE);
		} else {
			sendButton.setPressed(false);
			sendButton.setClickable(false);
			sendButton.setTextColor(Color.parseColor("#E1E0DE"));
		}
	}

	/**
	 * Creates the page list on first use, then appends one full-size black-backed page showing the
	 * bitmap.
	 */
	private void addBitmapPage(Bitmap bitmap) {
		if (pageViews==null){
			pageViews = new ArrayList<View>();
		}

		PhotoView view = new PhotoView(this);
		view.setBackgroundColor(Color.BLACK);
		view.setImageBitmap(bitmap);
		view.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.FILL_PARENT));
		pageViews.add(view);

	}

	/**
	 * 内部Adapter实现类
	 */
	class PhotoPagerAdapter extends PagerAdapter {

		private ArrayList<View> views;
		/**
		 * Cached from the list, so after the list changes setViews must be called before
		 * notifyDataSetChanged, or getCount reports the old size.
		 */
		private int viewCount;

		public PhotoPagerAdapter(ArrayList<View> views) {
			super();
			this.views = views;
			viewCount = views == null ? 0 : views.size();
		}

		public void setViews(ArrayList<View> views){
			this.views = views;
			viewCount = views == null ? 0 : views.size();
		}

		@Override
		public int getCount() {
			return viewCount;
		}

		@Override
		public int getItemPosition(Object object) {
			// Marks every page as changed, so each notifyDataSetChanged rebuilds all pages from
			// the current list.
			return POSITION_NONE;
		}

		/**
		 * Uses the same modulo mapping as instantiateItem to find the view to detach.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPagerFixed) container).removeView(views.get(position % viewCount));

		}

		@Override
		public void finishUpdate(View container) {
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// The modulo maps the pager position into the list; for example, with three views,
			// position 4 uses index 1. Any exception from addView is ignored and the view is still
			// returned.
			try {
				((ViewPagerFixed) container).addView(views.get(position % viewCount), 0);
			} catch (Exception e) {
			}
			return views.get(position % viewCount);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key object is its view, so the identity check matches a page to its
			// view.
			return view == object;
		}
	}
}
