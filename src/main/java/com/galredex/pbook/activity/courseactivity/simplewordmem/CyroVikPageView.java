/*
 * Builds and drives one word-memory page inside a layout supplied by the host. The page has a
 * header with a large image and the word, a row of three picture cards with a selection frame, and
 * a next button. setupPage must run first: it calls buildViews and wires the click listeners. For
 * a ready page at or after the activity's page cursor, it also starts the page audio and a delayed
 * flash of the first frame. The next button steps clickState from 0 to 3, revealing card two, then
 * card three, then asking the activity for the next page through the main-thread handler. The
 * handler also runs the header image flip loop, which continues only while the activity plays this
 * page's audio.
 */
package com.galredex.pbook.activity.courseactivity.simplewordmem;

import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.YoYo;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.activity.cyrovik.EType;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikPageBean;
import com.galredex.pbook.service.Program;

import app.util2.CommonUtils;
import app.cyrovik2.WidgetBuilder;
import com.daimajia.androidanimations.library.attention.FlashAnimator;
import anim.HorizontalSlideEffect;

/**
 * 一个页面.
 */
public class CyroVikPageView {
	/**
	 * 页面需要实现.
	 */
	public static interface CyroVikPageHost {
		/**
		 * Supplies group1Bean (txt, url, piclist) and pagePos, all read in buildViews and
		 * setupPage.
		 */
		public CyroVikPageBean getPageBean();

		/**
		 * Parent into which pageLayout, contentLayout and nextButton are added.
		 */
		public RelativeLayout getPageLayout();

		/**
		 * Together with pagePos, decides whether setupPage starts the audio and the fade-in.
		 */
		public boolean isPageReady();

		public SimpleCyroVikActivity getActivity2();
	}

	/**
	 * 下一页按钮的点击状态:<br>
	 * 0 点击后显示第二幅;<br>
	 * 1 点击后显示第三幅;<br>
	 * 2 点击后触发下一页;<br>
	 * 3 已触发下一页.
	 */
	public int clickState = 0;

	public CyroVikPageHost host;

	/**
	 * Caches the host's activity once, so the host must already return it here; audio calls and
	 * the typeface in buildViews go through this field.
	 */
	public CyroVikPageView(CyroVikPageHost host2) {
		host=host2;
		activity = host2.getActivity2();
	}

	/**
	 * 播放音频并延迟淡入.
	 */
	public void scheduleFadeIn() {
		// Uses pageUrl, so it must run after setupPage has assigned that field, as setupPage
		// itself does.
		activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
		// 停顿 0.4秒再淡入
		handler.sendEmptyMessageDelayed(FADE_IN, 400);
	}

	public SimpleCyroVikActivity activity;

	public RelativeLayout pageLayout;

	public RelativeLayout contentLayout;

	public ImageView pageImage;

	public ImageView nextButton;
	// 内容区
	public ImageView cardTop1;

	public ImageView cardTop2;

	public ImageView cardTop3;

	public ImageView picture1;

	public ImageView picture2;

	public ImageView picture3;

	public ImageView selectFrame1;

	public ImageView selectFrame2;

	public ImageView selectFrame3;

	/**
	 * Moves the frame to card targetIndex (1 to 3); picking the already selected card only flashes
	 * it. Otherwise the target slides by the horizontal gap between the two frames' window
	 * positions, then flashes: old frame at x=100 and target at x=420 give distance 320.
	 */
	public final void animateSelectionTo(int targetIndex) {
		if (targetIndex == getSelectedIndex()) {
			fadeInCurrent();
			return;
		}
		ImageView old = getSelectedView();
		// INVISIBLE views stay laid out, so both positions are valid regardless of the visibility
		// swap.
		int[] oldLoc = new int[2];
		old.getLocationInWindow(oldLoc);
		final ImageView target = getSelectionView(targetIndex);
		old.setVisibility(View.INVISIBLE);
		target.setVisibility(View.VISIBLE);
		int[] newLoc = new int[2];
		target.getLocationInWindow(newLoc);
		HorizontalSlideEffect slideEffect = new HorizontalSlideEffect();
		slideEffect.autoDistance = false;
		slideEffect.distance = newLoc[0] - oldLoc[0];
		// Not stored in currentAnimation, so showSecondPick and showThirdPick cannot stop this
		// slide.
		YoYo.AnimationComposer composer = YoYo.with(slideEffect)
				.duration(slideDurationMili);

		composer.onEnd(new YoYo.AnimatorCallback() {
			@Override
			public void call(Animator animator) {
				YoYo.with(new FlashAnimator()).duration(fadeDurationMili).playOn(target);
			}
		}).playOn(target);

	}

	/**
	 * Flashes whichever frame getSelectedView finds first.
	 */
	public final void fadeInCurrent() {
		ImageView current = getSelectedView();
		YoYo.with(new FlashAnimator()).duration(fadeDurationMili).playOn(current);
	}

	/**
	 * Views are created in dependency order: later ones use rightOf, below or ALIGN_LEFT with ids
	 * of earlier ones, so reordering breaks placement. Only the first card, picture and frame
	 * start visible, and piclist must hold at least three entries because indices 0 to 2 are read.
	 */
	public final void buildViews() {
		pageLayout = WidgetBuilder.create(EType.relativeLayout, activity, host.getPageLayout()).centerHorizontal().setWrapContent()
				.setTopMarginRes(R.dimen.dp_47).getView();
		// 左边的那幅大图
		pageImage = WidgetBuilder.create(EType.img, activity, pageLayout).setWrapContent().centerVertical()
				.setImageRes(R.drawable.wmem1).getView();
		// 右边文字
		wordText = WidgetBuilder.create(EType.txt, activity, pageLayout).setWrapContent().centerVertical()
				.addRuleWithValue(RelativeLayout.RIGHT_OF, pageImage.getId()).setLeftMarginRes(R.dimen.dp_15)
				.setTextSize(27).setTextColor(R.color.gray_8d).setSingleLine().setText(host.getPageBean().group1Bean.txt).getView();
		// Typeface is applied outside the builder chain, on the finished TextView.
		wordText.setTypeface(activity.typeface);
		// 内容区
		contentLayout = WidgetBuilder.create(EType.relativeLayout, activity, host.getPageLayout()).setWrapContent()
				.centerHorizontal().below(pageLayout.getId()).setTopMarginRes(R.dimen.dp_31).getView();

		// 第一幅里所有元件
		cardTop1 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_152, R.dimen.dp_181)
				.setImageRes(R.drawable.wmem_wbm).getView();
		picture1 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_111, R.dimen.dp_158)
				.setTopMarginRes(R.dimen.dp_30).setLeftMarginRes(R.dimen.dp_9).setScaleType(ImageView.ScaleType.FIT_XY)
				.loadImage(host.getPageBean().group1Bean.piclist.get(0)).getView();
		// Has no position rule, so it sits at the top-left of contentLayout, over card one.
		selectFrame1 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_156, R.dimen.dp_179).setImageRes(R.drawable.wmem_select)
				.getView();

		// 第二幅幅里所有元件
		cardTop2 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_152, R.dimen.dp_181)
				.rightOf(cardTop1.getId()).setLeftMarginRes(R.dimen.dp_5).setImageRes(R.drawable.wmem_wbm).setInvisible().getView();
		// ALIGN_LEFT plus a 9dp margin insets the picture inside card two, matching picture1's
		// offset in card one.
		picture2 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_111, R.dimen.dp_158)
				.addRuleWithValue(RelativeLayout.ALIGN_LEFT, cardTop2.getId()).setLeftMarginRes(R.dimen.dp_9).setTopMarginRes(R.dimen.dp_30)
				.setScaleType(ImageView.ScaleType.FIT_XY).loadImage(host.getPageBean().group1Bean.piclist.get(1)).setInvisible().getView();
		// Uses the same rightOf and margin as cardTop2 so it lines up over card two.
		selectFrame2 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_156, R.dimen.dp_179)
				.rightOf(cardTop1.getId()).setLeftMarginRes(R.dimen.dp_5).setImageRes(R.drawable.wmem_select).setInvisible().getView();

		// 第三幅幅里所有元件
		cardTop3 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_152, R.dimen.dp_181)
				.rightOf(cardTop2.getId()).setLeftMarginRes(R.dimen.dp_5).setImageRes(R.drawable.wmem_wbm).setInvisible().getView();
		picture3 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_111, R.dimen.dp_158)
				.addRuleWithValue(RelativeLayout.ALIGN_LEFT, cardTop3.getId()).setLeftMarginRes(R.dimen.dp_9).setTopMarginRes(R.dimen.dp_30)
				.setScaleType(ImageView.ScaleType.FIT_XY).loadImage(host.getPageBean().group1Bean.piclist.get(2)).setInvisible().getView();
		// Uses the same rightOf and margin as cardTop3 so it lines up over card three.
		selectFrame3 = WidgetBuilder.create(EType.img, activity, contentLayout).setSizeRes(R.dimen.dp_156, R.dimen.dp_179)
				.rightOf(cardTop2.getId()).setLeftMarginRes(R.dimen.dp_5).setImageRes(R.drawable.wmem_select).setInvisible().getView();
		// 页面下方按钮
		nextButton = WidgetBuilder.create(EType.img, activity, host.getPageLayout()).setSizeRes(R.dimen.dp_55, R.dimen.dp_196).centerHorizontal()
				.below(contentLayout.getId()).setTopMarginRes(R.dimen.dp_21).setImageRes(R.drawable.wmemnext).getView();
	}

	public long pageDelay = 500;
	public String pageUrl;

	/**
	 * Returns the first visible frame checked in order 1, 2, 3, or 0 when none is visible; right
	 * after buildViews it returns 1.
	 */
	public int getSelectedIndex() {
		if (selectFrame1.getVisibility() == View.VISIBLE) {
			return 1;
		} else if (selectFrame2.getVisibility() == View.VISIBLE) {
			return 2;
		} else if (selectFrame3.getVisibility() == View.VISIBLE) {
			return 3;
		}
		return 0;
	}

	/**
	 * Returns null for any index outside 1 to 3.
	 */
	public final ImageView getSelectionView(int targetIndex) {
		switch (targetIndex) {
		case 1:
			return selectFrame1;
		case 2:
			return selectFrame2;
		case 3:
			return selectFrame3;
		}
		return null;
	}

	/**
	 * Same order as getSelectedIndex; null when no frame is visible.
	 */
	public ImageView getSelectedView() {
		if (selectFrame1.getVisibility() == View.VISIBLE) {
			return selectFrame1;
		} else if (selectFrame2.getVisibility() == View.VISIBLE) {
			return selectFrame2;
		} else if (selectFrame3.getVisibility() == View.VISIBLE) {
			return selectFrame3;
		}
		return null;
	}

	/**
	 * 设置页面.
	 */
	public void setupPage() {
		// 建立元件
		buildViews();
		// Restarts the reveal sequence for a freshly built page.
		clickState = 0;
		// 设置下一步按钮. 每次点击. 切换不同状态
		nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// State 3 matches no case, so clicks are ignored until handler code 3 sets
				// clickState back to 0.
				switch (clickState) {
				case 0:
					activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
					showSecondPick();
					clickState = 1;
					break;
				case 1:
					activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
					showThirdPick();
					clickState = 2;
					break;
				case 2:
					clickState = 3;
					// Even with zero delay, goToNextPage runs later on the main looper, after this
					// click returns.
					handler.sendEmptyMessageDelayed(TRIGGER_ACTIVITY_STEP, 0);
					break;
				}
			}
		});

		// Assigned after the listener is set but before any click can fire or scheduleFadeIn reads
		// it.
		pageUrl = host.getPageBean().group1Bean.url;
		pageLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
			}

		});

		//已经被读取而且是当前页或当前页以下
		if (host.isPageReady()) {
			// With pageCursor 2, a page at pagePos 2 or 3 starts audio and fade-in; pagePos 1 does
			// not.
			if (host.getPageBean().pagePos >= activity.pageCursor) {
				scheduleFadeIn();
			}
		}
		picture1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
				animateSelectionTo(1);
			}
		});
		picture2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
				animateSelectionTo(2);
			}
		});
		picture3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
				animateSelectionTo(3);
			}
		});

	}

	/**
	 * 触发一次下一页.
	 */
	public final void triggerActivityStep() {
		// Exceptions from goToNextPage are logged and swallowed.
		try {
			// 触发一次下一页
			if (host.getActivity2() != null) {
				host.getActivity2().goToNextPage();
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}

	}

	/**
	 * 显示第三幅..
	 */
	public final void showThirdPick() {
		// 播放移位效果
		selectFrame2.setVisibility(View.INVISIBLE);
		selectFrame1.setVisibility(View.INVISIBLE);
		// stop(true) ends the previous reveal animation and resets its view before the new slide
		// starts.
		if (currentAnimation != null) {
			currentAnimation.stop(true);
		}
		cardTop3.setVisibility(View.VISIBLE);
		picture3.setVisibility(View.VISIBLE);

		selectFrame3.setVisibility(View.VISIBLE);
		// Default HorizontalSlideEffect, without the fixed distance animateSelectionTo sets.
		YoYo.AnimationComposer composer = YoYo.with(new HorizontalSlideEffect()).duration(slideDurationMili);
		// 在移位完成后, 再闪烁选择框

		currentAnimation = composer.onEnd(new YoYo.AnimatorCallback() {
			@Override
			public void call(Animator animator) {
				YoYo.with(new FlashAnimator()).duration(fadeDurationMili).playOn(selectFrame3);
			}
		}).playOn(selectFrame3);

	}

	/**
	 * 显示第二幅.
	 */
	public final void showSecondPick() {
		// 播放移位效果
		selectFrame1.setVisibility(View.INVISIBLE);
		selectFrame3.setVisibility(View.INVISIBLE);
		if (currentAnimation != null) {
			currentAnimation.stop(true);
		}
		cardTop2.setVisibility(View.VISIBLE);
		picture2.setVisibility(View.VISIBLE);

		selectFrame2.setVisibility(View.VISIBLE);
		YoYo.AnimationComposer composer = YoYo.with(new HorizontalSlideEffect()).duration(slideDurationMili);
		// 在移位完成后, 再闪烁选择框

		currentAnimation = composer.onEnd(new YoYo.AnimatorCallback() {
			@Override
			public void call(Animator animator) {
				YoYo.with(new FlashAnimator()).duration(fadeDurationMili).playOn(selectFrame2);
			}
		}).playOn(selectFrame2);
	}

	/**
	 * Holds only the reveal animations from showSecondPick and showThirdPick.
	 */
	public YoYo.YoYoString currentAnimation;

	/**
	 * Milliseconds for each slide.
	 */
	public int slideDurationMili = 400;

	/**
	 * Milliseconds for each flash.
	 */
	public int fadeDurationMili = 800;

	/**
	 * Runs from 0 to 3; 3 means the last header image is showing.
	 */
	public int flipStep = 0;

	public TextView wordText;

	/**
	 * Matches handler case 3; codes 1 and 2 are used as literals.
	 */
	int TRIGGER_ACTIVITY_STEP = 3;

	/**
	 * Matches handler case 4, posted by scheduleFadeIn.
	 */
	int FADE_IN = 4;

	/**
	 * 动画Handler.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {

		// Runs on the main looper so it can touch views; any exception is logged and dropped.
		@Override
		public void handleMessage(Message msg) {
			try {
				switch (msg.what) {
				// Puts the selection back on card one and hides card two's card and picture.
				case 1:
					selectFrame1.setVisibility(View.VISIBLE);
					selectFrame2.setVisibility(View.INVISIBLE);
					picture2.setVisibility(View.INVISIBLE);
					cardTop2.setVisibility(View.INVISIBLE);

					break;
				case 2:// 翻动图片
					// 是当前播放页面
					if (activity.isPlaying()) {
						if (activity.getAudioData() instanceof Program) {
							Program p = (Program) activity.getAudioData();
							// Flips only while the Program playing is this page's audio. flipImage
							// reposts code 2 after 100 ms, so the loop ends the first time one of
							// these checks fails.
							if (p.url.equals(pageUrl)) {
								// Derived from the current audio duration plus 500.
								pageDelay = activity.getDuration() + 500;
								flipImage();

							}
						}
					}
					break;
				case 3:
					// 触发Activity
					clickState = 0;
					triggerActivityStep();
					break;
				case 4:
					YoYo.with(new FlashAnimator()).duration(fadeDurationMili).playOn(selectFrame1);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
	};

	/**
	 * 做一次翻动....
	 */
	public void flipImage() {

		// Shows wmem1, wmem2, wmem3 in turn; at flipStep 3 no case matches, so the image stays
		// unchanged.
		switch (flipStep) {
		case 0:
			pageImage.setImageResource(R.drawable.wmem1);
			flipStep = 1;
			break;
		case 1:
			pageImage.setImageResource(R.drawable.wmem2);
			flipStep = 2;
			break;
		case 2:
			pageImage.setImageResource(R.drawable.wmem3);
			flipStep = 3;
			break;
		}

		// Reposted on every call, including at step 3, so the audio checks in handler case 2
		// decide when the loop stops.
		handler.sendEmptyMessageDelayed(2, 100);

	}
	/**
	 * 复原图片.
	 */
	public void resetImage() {
		// Restores the first image and rewinds flipStep so the next loop starts at wmem1.
		pageImage.setImageResource(R.drawable.wmem1);
		flipStep = 0;
		// Cancels any pending flip so the loop cannot resume after the reset.
		handler.removeMessages(2);

	}

}
