/*
 * Drives one page of a word-memory lesson: it builds a header with an icon and the word, a row of
 * three card slots (card, picture, selection frame) and a next button, then wires taps to audio
 * playback and card reveals. The next button walks clickState forward, revealing the second slot,
 * then the third, then posting message 3, which resets the state and asks the activity for the
 * next page. Taps on the header or any picture replay the page audio through
 * activity.setSourceWithData, and picture taps also move the visible selection frame. A
 * main-looper handler runs the delayed UI work, keyed by message number. bindListeners must run
 * first, because it builds the views and sets pageUrl that every other method reads.
 */
package com.galredex.pbook.activity.courseactivity.cyrovik;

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
 * 单词记忆的单页控制器
 */
public class CyroVikPageController {

	/**
	 * Taken from the host in the constructor; supplies playback state, the typeface and page
	 * navigation.
	 */
	public WordMemoryActivity activity;
	public RelativeLayout topLayout;
	public RelativeLayout cardLayout;

	public TextView wordLabel;
	public ImageView topCard;
	public ImageView bottomCard;
	public ImageView thirdCard;

	public ImageView topSelect;
	public ImageView bottomSelect;
	public ImageView thirdSelect;
	public ImageView pictureOne;
	public ImageView pictureTwo;
	public ImageView pictureThree;
	public ImageView nextButton;

	/**
	 * Source of the root layout, the page data and the readiness flag used when building and
	 * binding.
	 */
	public CyroVikPageHost host;
	public String pageUrl;
	public ImageView pageImage;
	/**
	 * Reassigned while this page's audio plays; nothing in the shown code reads it back.
	 */
	public long delayMillis = 500;
	/**
	 * Stays 0 until the first cycleFrame call or after resetFrame; once cycling it only takes 1, 2
	 * or 3.
	 */
	public int frameIndex = 0;

	/**
	 * Holds the last reveal slide so the next reveal can stop it before starting its own.
	 */
	public YoYo.YoYoString animation;
	/**
	 * 下一步按钮的点击状态,0表示初始;1表示已显示第二张;2表示已显示第三张;3表示已进入下一页
	 */
	public int clickState = 0;
	/**
	 * Slide and flash lengths in milliseconds, shared by every card animation on the page.
	 */
	public int slideDuration = 400;
	public int flipDuration = 800;

	/**
	 * 监听界面刷新.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			// Exceptions are logged rather than thrown, so a failure in one delayed step cannot
			// crash the main thread.
			try {
				switch (msg.what) {
				case 1:
					// Restores the starting layout, with only the first frame showing and the
					// second slot hidden again.
					topSelect.setVisibility(View.VISIBLE);
					bottomSelect.setVisibility(View.INVISIBLE);
					pictureTwo.setVisibility(View.INVISIBLE);
					bottomCard.setVisibility(View.INVISIBLE);
					break;
				case 2:// 图片跳动,隔一定时间调用一次
					// The icon animates only while playback is running and the playing source is
					// this page's own Program. A non-Program source or another page's URL lets the
					// message lapse, which stops the cycle.
					if (activity.isPlaying()) {
						if (activity.getAudioData() instanceof Program) {
							if (((Program) activity.getAudioData()).url.equals(pageUrl)) {
								delayMillis = activity.getDuration() + 500;
								cycleFrame();
							}
						}
					}
					break;
				case 3:
					// Reset before leaving so that the button starts from the first reveal if this
					// controller is shown again.
					clickState = 0;
					callHostFinish();
					break;
				case 4:
					YoYo.with(new FlashAnimator()).duration(flipDuration).playOn(topSelect);
					break;
				}
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}

	};

	public CyroVikPageController(CyroVikPageHost hoster) {
		this.host = hoster;
		this.activity = hoster.getActivity3();
	}

	// 创建控件
	public final void buildViews() {
		// Each getView result supplies the id used by later rules (below, RIGHT_OF, ALIGN_LEFT),
		// so an anchor view must be built before any view placed against it.
		topLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, host.getRootLayout()) //
				.centerHorizontal()//
				.setWrapContent()//
				.setTopMarginRes(R.dimen.dp_47)//
				.getView();
		{
			pageImage = (ImageView) WidgetBuilder
					.create(EType.img, activity, topLayout)//
					.setSizeRes(R.dimen.dp_35, R.dimen.dp_35)
					.centerVertical()
					.setImageRes(R.drawable.wmem1)
					.getView();
			wordLabel = (TextView) WidgetBuilder
					.create(EType.txt, activity, topLayout)//
					.setWrapContent()//
					.centerVertical()//
					.addRuleWithValue(RelativeLayout.RIGHT_OF, pageImage.getId())//
					.setLeftMarginRes(R.dimen.dp_15)//
					.setTextSize(24)//
					.setTextColor(R.color.gray_8d)//
					.setSingleLine()//
					.setText(host.getPageBean().group1Bean.txt)//
					.getView();
			wordLabel.setTypeface(activity.typeface);
		}
		cardLayout = (RelativeLayout) WidgetBuilder.create(EType.relativeLayout, activity, host.getRootLayout()) //
				.setWrapContent()//
				.centerHorizontal()//
				.below(topLayout.getId())//
				.setTopMarginRes(R.dimen.dp_30)//
				.getView();
		{
			// Within a slot the card, picture and selection frame are added in that order, so the
			// frame draws over the picture and the picture over the card.
			topCard = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_152, R.dimen.dp_181)//
					.setImageRes(R.drawable.wmem_wbm)//
					.getView();
			pictureOne = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_111, R.dimen.dp_158)//
					.setTopMarginRes(R.dimen.dp_30)//
					.setLeftMarginRes(R.dimen.dp_9)//
					.setScaleType(ImageView.ScaleType.FIT_XY)//
					.loadImage(host.getPageBean().group1Bean.piclist.get(0))//
					.getView();
			topSelect = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_156, R.dimen.dp_179)//
					.setImageRes(R.drawable.wmem_select)//
					.getView();

			// The second and third slots start INVISIBLE, not GONE, so they keep their layout
			// positions for the reveal animations and for moveToCard's measurements.
			bottomCard = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_152, R.dimen.dp_181)//
					.rightOf(topCard.getId())
					.setLeftMarginRes(R.dimen.dp_5)//
					.setImageRes(R.drawable.wmem_wbm)//
					.setInvisible()//
					.getView();
			pictureTwo = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_111, R.dimen.dp_158)//
					.addRuleWithValue(RelativeLayout.ALIGN_LEFT, bottomCard.getId())
					.setLeftMarginRes(R.dimen.dp_9)//
					.setTopMarginRes(R.dimen.dp_30)//
					.setScaleType(ImageView.ScaleType.FIT_XY)//
					.loadImage(host.getPageBean().group1Bean.piclist.get(1))//
					.setInvisible()//
					.getView();
			bottomSelect = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_156, R.dimen.dp_179)//
					.rightOf(topCard.getId())
					.setLeftMarginRes(R.dimen.dp_5)//
					.setImageRes(R.drawable.wmem_select)//
					.setInvisible()//
					.getView();

			thirdCard = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_152, R.dimen.dp_181)//
					.rightOf(bottomCard.getId())
					.setLeftMarginRes(R.dimen.dp_5)//
					.setImageRes(R.drawable.wmem_wbm)//
					.setInvisible()//
					.getView();
			pictureThree = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_111, R.dimen.dp_158)//
					.addRuleWithValue(RelativeLayout.ALIGN_LEFT, thirdCard.getId())
					.setLeftMarginRes(R.dimen.dp_9)//
					.setTopMarginRes(R.dimen.dp_30)//
					.setScaleType(ImageView.ScaleType.FIT_XY)//
					.loadImage(host.getPageBean().group1Bean.piclist.get(2))//
					.setInvisible()//
					.getView();
			thirdSelect = (ImageView) WidgetBuilder
					.create(EType.img, activity, cardLayout)//
					.setSizeRes(R.dimen.dp_156, R.dimen.dp_179)//
					.rightOf(bottomCard.getId())
					.setLeftMarginRes(R.dimen.dp_5)//
					.setImageRes(R.drawable.wmem_select)//
					.setInvisible()//
					.getView();
		}
		nextButton = (ImageView) WidgetBuilder
				.create(EType.img, activity, host.getRootLayout())//
				.setSizeRes(R.dimen.dp_55, R.dimen.dp_196)
				.centerHorizontal()//
				.below(cardLayout.getId())//
				.setTopMarginRes(R.dimen.dp_20)//
				.setImageRes(R.drawable.wmemnext)//
				.getView();
	}

	/**
	 * 获得当前状态的图片索引.
	 */
	public int getActiveIndex() {
		// Returns 0 when no frame is visible. Otherwise the first visible frame wins, checked in
		// slot order 1, 2, 3.
		int index = 0;
		if (topSelect.getVisibility() == View.VISIBLE)
			index = 1;
		else if (bottomSelect.getVisibility() == View.VISIBLE)
			index = 2;
		else if (thirdSelect.getVisibility() == View.VISIBLE)
			index = 3;
		return index;
	}

	/**
	 * 根据索引获取选中框图片.
	 */
	public final ImageView getCardByIndex(int index) {
		switch (index) {
		case 1:
			return topSelect;
		case 2:
			return bottomSelect;
		case 3:
			return thirdSelect;
		}
		// Any index outside 1 to 3 gives null.
		return null;
	}

	/**
	 * 获取当前可见的选中框图片.
	 */
	public ImageView getActiveCard() {
		ImageView img = null;
		if (topSelect.getVisibility() == View.VISIBLE)
			img = topSelect;
		else if (bottomSelect.getVisibility() == View.VISIBLE)
			img = bottomSelect;
		else if (thirdSelect.getVisibility() == View.VISIBLE)
			img = thirdSelect;
		return img;
	}

	/**
	 * Flashes whichever frame is visible. If none is visible the view is null.
	 */
	public final void flashActiveCard() {
		ImageView view = getActiveCard();
		YoYo.with(new FlashAnimator()).duration(flipDuration)
				.playOn(view);
	}

	/**
	 * 滑动图片.
	 */
	public final void moveToCard(final int targetIndex) {

		// Tapping the slot that is already selected just flashes it instead of sliding.
		if (targetIndex == getActiveIndex()) {
			flashActiveCard();
		} else {
			// Requires targetIndex between 1 and 3 and one frame already visible, since both views
			// are dereferenced below.
			final ImageView targetView = getCardByIndex(targetIndex);

			final ImageView activeView = getActiveCard();

			// 计算动画的距离
			int[] src = new int[2];
			// The source position is read before the active frame is hidden, and the target
			// position after it is shown. This works because INVISIBLE views keep their laid-out
			// place.
			activeView.getLocationInWindow(src);
			// 滑动前先隐藏当前选中框并显示目标选中框
			activeView.setVisibility(View.INVISIBLE);
			targetView.setVisibility(View.VISIBLE);
			int[] dest = new int[2];
			targetView.getLocationInWindow(dest);

			// 调用图片滑动,和反转动画
			final HorizontalSlideEffect slide = new HorizontalSlideEffect();
			slide.useDefaultDistance = false;
			// The gap between the two frames, for example 400 - 100 = 300 when the target frame
			// sits 300px to the right.
			slide.distance = dest[0] - src[0];
			// 滑动动画开始
			YoYo.with(slide).duration(slideDuration).onEnd(new YoYo.AnimatorCallback() {
				@Override
				public void call(Animator animator) {
					// 滑动结束后播放反转动画
					YoYo.with(new FlashAnimator()).duration(flipDuration).onEnd(new YoYo.AnimatorCallback() {

						@Override
						public void call(Animator animator) {
						}
					}).playOn(targetView);
				}
			}).playOn(targetView);

		}
	}

	/**
	 * 创建控件,图片绑定点击,按钮点击事件.
	 */
	public void bindListeners() {
		// Views must exist before any listener is attached, so building comes first.
		buildViews();
		clickState = 0;
		// 点击下一页
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When clickState is 3 no branch matches, so further taps do nothing until message
				// 3 resets the state to 0.
				switch (clickState) {
				case 0:
					// Replays the page audio along with each reveal.
					activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
					showLeftCards();
					clickState = 1;
					break;
				case 1:
					activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
					showRightCards();
					clickState = 2;
					break;

				case 2:
					clickState = 3;
					// Posting with zero delay runs the page change on a later turn of the main
					// looper rather than inside this click.
					handler.sendEmptyMessageDelayed(3, 0);
					break;
				}
			}
		});
		// 点击播放.
		pageUrl = host.getPageBean().group1Bean.url;
		topLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, //
						activity.createProgram(pageUrl));
			}
		});

		// Autoplay needs the host to be ready and this page not to come before the activity's
		// savedPage. For example, with savedPage 3, page 2 stays silent and page 4 plays.
		if (host.isReady() && host.getPageBean().pagePos >= activity.savedPage) {
			saveAndScheduleFrame();
		}

		// 图片绑定点击
		pictureOne.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, //
						activity.createProgram(pageUrl));
				moveToCard(1);
			}
		});
		pictureTwo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, //
						activity.createProgram(pageUrl));
				moveToCard(2);
			}
		});
		pictureThree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setSourceWithData(pageUrl, //
						activity.createProgram(pageUrl));
				moveToCard(3);
			}
		});
	}

	public final void callHostFinish() {
		try {
			// A null activity skips navigation silently; any exception from goNextPage is only
			// logged.
			if (host.getActivity3() != null)
				host.getActivity3().goNextPage();
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	/**
	 * 显示第三张图片并播放动画
	 */
	public final void showRightCards() {
		bottomSelect.setVisibility(ImageView.INVISIBLE);
		topSelect.setVisibility(ImageView.INVISIBLE);
		{
			// Stopping the previous reveal first keeps two slides from running on the frames at
			// once.
			if (animation != null)
				animation.stop(true);
			// Only the second and third frames are hidden; the second card and picture stay
			// visible, so all three slots now show.
			thirdCard.setVisibility(ImageView.VISIBLE);
			pictureThree.setVisibility(ImageView.VISIBLE);
			thirdSelect.setVisibility(ImageView.VISIBLE);

			// 滑动动画开始
			animation = YoYo.with(new HorizontalSlideEffect()).duration(slideDuration).onEnd(new YoYo.AnimatorCallback() {
				@Override
				public void call(Animator animator) {
					// 滑动结束后播放反转动画
					YoYo.with(new FlashAnimator()).duration(flipDuration).onEnd(new YoYo.AnimatorCallback() {
						@Override
						public void call(Animator animator) {
						}
					}).playOn(thirdSelect);
				}
			}).playOn(thirdSelect);
		}
	}

	/**
	 * 显示第二张图片并播放动画.
	 */
	public final void showLeftCards() {
		// Unlike showRightCards, the third slot stays hidden here; only the second card, picture
		// and frame appear.
		topSelect.setVisibility(ImageView.INVISIBLE);
		thirdSelect.setVisibility(ImageView.INVISIBLE);

		{
			if (animation != null)
				animation.stop(true);
			bottomCard.setVisibility(ImageView.VISIBLE);
			pictureTwo.setVisibility(ImageView.VISIBLE);
			bottomSelect.setVisibility(ImageView.VISIBLE);

			// 滑动动画开始
			animation = YoYo.with(new HorizontalSlideEffect()).duration(slideDuration).onEnd(new YoYo.AnimatorCallback() {
				@Override
				public void call(Animator animator) {
					// 滑动结束后播放反转动画
					YoYo.with(new FlashAnimator()).duration(flipDuration).onEnd(new YoYo.AnimatorCallback() {
						@Override
						public void call(Animator animator) {
						}
					}).playOn(bottomSelect);
				}
			}).playOn(bottomSelect);
		}
	}

	/**
	 * The frame index goes 0→1→2→3 and then wraps back to the first frame, so the icon keeps
	 * cycling. Message 2 is posted every 100 ms, so the handler keeps checking playback until the
	 * audio ends or resetFrame removes the pending message.
	 */
	public void cycleFrame() {
		switch (frameIndex) {
		case 0:
			pageImage.setImageResource(R.drawable.wmem1);
			frameIndex = 1;
			break;
		case 1:
			pageImage.setImageResource(R.drawable.wmem2);
			frameIndex = 2;
			break;
		case 2:
			pageImage.setImageResource(R.drawable.wmem3);
			frameIndex = 3;
			break;
		case 3:
			pageImage.setImageResource(R.drawable.wmem1);
			frameIndex = 1;
			break;
		default:
			break;
		}
		// This reschedules unconditionally; the cycle ends only when the handler's check fails or
		// resetFrame removes the message.
		handler.sendEmptyMessageDelayed(2, 100);
	}

	public void resetFrame() {
		// Returns the icon to its first frame, so the next cycle starts again from index 0.
		pageImage.setImageResource(R.drawable.wmem1);
		frameIndex = 0;
		handler.removeMessages(2);
	}

	/**
	 * 播放本页音频,并在400毫秒后让第一个选中框闪烁.
	 */
	public void saveAndScheduleFrame() {
		// Does nothing when the constructor got a null activity from the host.
		if (activity == null)
			return;
		
		{
			activity.setSourceWithData(pageUrl, activity.createProgram(pageUrl));
			handler.sendEmptyMessageDelayed(4, 400);
		}
	}

	// 页面主持接口.
	public interface CyroVikPageHost {

		/**
		 * Parent for the header, the card row and the next button.
		 */
		public RelativeLayout getRootLayout();

		public boolean isReady();

		/**
		 * Must provide group1Bean with its word text, audio URL and three picture entries, plus
		 * pagePos for the autoplay check.
		 */
		public CyroVikPageBean getPageBean();

		/**
		 * Read once by the constructor and again at each page change in callHostFinish.
		 */
		public WordMemoryActivity getActivity3();
	}

}
