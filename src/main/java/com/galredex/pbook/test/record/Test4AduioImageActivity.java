/*
 * Test activity that stacks several AudioImageView layers in one FrameLayout, ties each layer to
 * an audio clip, and passes taps down through transparent pixels. initContentView creates the
 * AudioBtnManager and a PageLayoutManager fed with one empty page and the AudioImageHandler.
 * addImageView appends layers in page order, so an index in imageViews matches the same index in
 * getCurrentItems. dispatchTouch and isTransparentAt rely on that alignment. Audio binding follows
 * the lifecycle: bindAndRegister on resume, unbindAndUnregister on pause, stopPlayback on destroy.
 */
package com.galredex.pbook.test.record;

import pagelayout.PageLayoutManager;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import image.ImageLoader2;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试多图缩放，关联声音，穿透点击。
 */
public class Test4AduioImageActivity extends BaseActivity {
	final String logTag = "GXTEST";
	@ViewInject(R.id.laylay)
	public FrameLayout container;
	/**
	 * previous next按钮
	 */
	ImageView previousButton;
	ImageView nextButton;
	ImageView closeButton;
	AudioBtnManager audioBtnManager;
	PageLayoutManager audioManager;
	/**
	 * Passed to PageLayoutManager in initContentView, so layout events from that manager are
	 * delivered through AudioImageHandler to this activity.
	 */
	private Handler handler = new AudioImageHandler(this);

	/**
	 * 用来固定 层级的list,每一个位置，都是对应audiolist的一个position位置, 注意：这里只是view层级。
	 */
	List<AudioImageView> imageViews = new ArrayList<AudioImageView>();

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Found");
		// Paired with bindAndRegister in onResume, so the manager is only registered while the
		// activity is in the foreground.
		audioBtnManager.unbindAndUnregister();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		audioBtnManager.stopPlayback();
	}

	@Override
	public void onResume() {
		super.onResume();
		audioBtnManager.bindAndRegister();
	}

	/**
	 * 平移动画
	 */
	final void slideInImage() {
		// 第一个图片左右滑动。
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		// Starts one full view width to the right and ends at the view's own position over 500 ms;
		// only the bottom layer at index 0 is animated.
		animation.setDuration(500);
		animation.setAnimationListener(new SlideInAnimationListener(this));
		// Throws if no layer has been added yet, because imageViews is empty until addImageView
		// runs.
		imageViews.get(0).startAnimation(animation);

		imageViews.get(0).setVisibility(View.VISIBLE);
	}

	/**
	 * 添加关闭按钮。
	 */
	final void addCloseButton() {
		// Removes the old button first, so repeated calls leave a single close button in the
		// container.
		if (closeButton != null) {
			container.removeView(closeButton);
		}
		closeButton = new ImageView(this);
		closeButton.setImageResource(R.drawable.sr_close);

		FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Positions are fractions of the page size; for example, pageWidth 1000 and pageHeight 500
		// give margins of 900 and 30.
		layoutParams2.leftMargin = (int) (audioManager.pageWidth * 0.9);
		layoutParams2.topMargin = (int) (audioManager.pageHeight * 0.06);
		layoutParams2.gravity = Gravity.TOP;
		closeButton.setOnClickListener(new CloseClickListener(this));
		container.addView(closeButton, layoutParams2);
	}

	/**
	 * add previous button
	 */
	final void addPreviousButton() {
		try {
			// When there is no earlier page, an existing button is only hidden, not removed, and
			// no new one is created.
			if (!audioManager.hasPrevious()) {
				
				if (previousButton != null
						&& previousButton.getVisibility() == View.VISIBLE) {
					previousButton.setVisibility(View.GONE);
				}
				return;
			}
			if (previousButton != null) {
				container.removeView(previousButton);
			}
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			previousButton = new ImageView(this);
			previousButton.setImageResource(R.drawable.rb_previous);
			FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			// Placed at 10% of the page width and 83% of the page height, mirroring the next
			// button at 90%.
			layoutParams2.leftMargin = (int) (audioManager.pageWidth * 0.1);
			layoutParams2.topMargin = (int) (audioManager.pageHeight * 0.83);
			layoutParams2.gravity = Gravity.TOP;
			previousButton.setOnClickListener(new ExpandClickListener(this));
			container.addView(previousButton, layoutParams2);

		} catch (Exception e) {
			Log.e(logTag, e.getMessage());
		}
	}

	/**
	 * add next button
	 */
	final void addNextButton() {
		try {
			// Same pattern as addPreviousButton: hide and return when there is no next page,
			// otherwise replace the button.
			if (!audioManager.hasNext()) {
				if (nextButton != null && nextButton.getVisibility() == View.VISIBLE) {
					nextButton.setVisibility(View.GONE);
				}
				return;
			}
			if (nextButton != null) {
				container.removeView(nextButton);
			}
			new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			nextButton = new ImageView(this);
			nextButton.setImageResource(R.drawable.sr_next);
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = (int) (audioManager.pageWidth * 0.9);
			layoutParams.topMargin = (int) (audioManager.pageHeight * 0.83);
			layoutParams.gravity = Gravity.TOP;
			nextButton.setOnClickListener(new CheckClickListener(this));
			container.addView(nextButton, layoutParams);
		} catch (Exception e) {
			Log.e(logTag, e.getMessage());
		}
	}

	/**
	 * 移动出去 消失的动画。
	 */
	final void slideOutImages() {
		// 第一个图片左右滑动。
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(500);
		// The animation is started on index 0, but every layer, including that one, is set GONE in
		// the same pass right after.
		imageViews.get(0).startAnimation(animation);
		for (AudioImageView audioImageView : imageViews) {
			audioImageView.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加图片。每次add.应该有 监听设置。
	 * 
	 * @param item
	 *            图片的位置、大小和地址
	 */
	void addImageView(SelfLocatioBean item) {
		// 将宽高 映包 在 布局上
		AudioImageView view = new AudioImageView(this);
		// Appended before configuration, so this layer's index equals the position of its item in
		// the page list.
		imageViews.add(view);

		// The checks are independent, so a name containing several keywords keeps the clip from
		// the last matching check.
		if (item.name.contains("素材1")) {
			view.setProgram(
					"http://203.0.113.10:8091/data//images/systemutil/comment/4/73/p_1088_4_1467355744601.mp3",
					4, false);
		}
		if (item.name.contains("素材2")) {
			view.setProgram(
					"http://203.0.113.10:8091/data//images/systemutil/comment/4/73/p_11160_4_1467355702253.mp3",
					4, false);
		}
		if (item.name.contains("背景")) {
			view.setProgram(
					"http://203.0.113.10:8091/data//images/systemutil/comment/4/73/p_1083_4_1467618638965.mp3",
					4, false);
		}
		view.info.name = item.name;

		view.bindManager(audioBtnManager);
		ImageLoader2.displayImage(view.imageView, item.imgPath);

		// 一.设置布局的宽高。
		ViewGroup.LayoutParams layoutParams = view.imageView.getLayoutParams();
		ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(
				layoutParams);
		marginParams.width = item.width;
		marginParams.height = item.height;
		// 二.设置基于布局的margin边距的位置
		marginParams.setMargins(item.left, // （控件距离左边的位置）
				item.top, // （控件距离上边的位置）
				item.left + marginParams.width, // （控件距离左边的位置加上宽度）
				item.top + marginParams.height);
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				marginParams);
		view.imageView.setLayoutParams(linearLayoutParams);

		// 加上一点击事件
		// 保证每个元素收到此事件。 穿透事件<---返回
		view.setOnTouchListener(new GalleryItemClickListener(this, view));
		view.imageView.setOnTouchListener(new CancelClickListener(this,view,item));
		container.addView(view);
		// Layers start hidden; slideInImage is what makes the first one visible.
		view.setVisibility(View.GONE);
	}

	/**
	 * 根据点击xy，把点击穿透给下层的图片，直到某张图片在该点不透明为止。
	 */
	void dispatchTouch(String from, float currentX, float currentY) {
		// If from matches no item, startIndex stays 0 and only the bottom layer is tested.
		int startIndex = 0;
		int currentIndex = audioManager.getCurrentItems().size() - 1;
		// Searches from the top layer down, so with duplicate paths the highest match is used. For
		// example, with 3 items and a match at index 2, the layers below are checked as 1 and then
		// 0.
		for (int i = currentIndex; i >= 0; i--) {
			if (((SelfLocatioBean) audioManager.getCurrentItems().get(i)).imgPath.equals(from)) {
				startIndex = i;
				startIndex--;
				break;
			}
		}
		// 循环向下点击。
		for (int i = startIndex; i >= 0; i--) {
			AudioImageView imageView = imageViews.get(i);
			// 根据yx点击。
			// 按像素的就取终止点击算法 （非透明部分拦截），否则一直向下点
			if (isTransparentAt(imageView, currentX, currentY, i)) {
				imageView.performClick();
				break;

			}

		}

	}

	/**
	 * Converts the point into the layer's own coordinates by subtracting its window position, then
	 * multiplies by the item's scale and rounds up to find the bitmap pixel. For example, x 250
	 * with the view at 100 and scale 2 gives pixel 300. The method requires the image's drawable
	 * to be a BitmapDrawable, or the cast fails.
	 */
	boolean isTransparentAt(AudioImageView imageView, float currentX,
			float currentY, int i) {

		int[] location = new int[2];
		imageView.imageView.getLocationInWindow(location);
		// 此处参数仍为event.getX(),event.getY()
		int x = (int) (currentX - location[0]);
		int y = (int) (currentY - location[1]);
		// 根据--->比例因子：宽/绘制宽； 高/绘制高
		// 当前imageView每边的比例因子
		SelfLocatioBean selfLocatioBean = (SelfLocatioBean) audioManager.getCurrentItems().get(i);
		Log.d("GXTEST", "穿透点击--->" + selfLocatioBean.name);
		BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView.imageView
				.getDrawable();

		int xP = (int) Math.ceil(x * selfLocatioBean.scale);
		int yP = (int) Math.ceil(y * selfLocatioBean.scale);
		// 判断是否点击到了非透明像素。
		if (xP < 0 || yP < 0 || xP >= bitmapDrawable.getBitmap().getWidth()
				|| yP >= bitmapDrawable.getBitmap().getHeight()) {
			return false;
		}
		// True whenever the pixel value is not 0, that is, anything other than fully transparent
		// black.
		return bitmapDrawable.getBitmap().getPixel(xP, yP) != 0;
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.test_audioimgview_layout);
		ViewUtils.inject(this);
		try {
			audioBtnManager = new AudioBtnManager(this);
			// 完成声音文件的处理
			audioManager = new PageLayoutManager(this, handler);
			// The page list holds one empty page, so no item layers exist until items are added
			// elsewhere.
			List<List<SelfLocatioBean>> pageitems = new ArrayList<List<SelfLocatioBean>>();
			List<SelfLocatioBean> pageitem = new ArrayList<SelfLocatioBean>();
			pageitems.add(pageitem);
			audioManager.setPages(pageitems);

		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	boolean loaded = false;

	/**
	 * 控件布局完成后触发
	 */
	private void addLayoutListener(final AudioImageView audioImageView) {
		// The listener fires after each global layout pass of this view's tree, when sizes and
		// positions are known.
		audioImageView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ConfirmClickListener(this,audioImageView));
	}

	@Override
	public void handleMessage(Message msg) {

	}
}
