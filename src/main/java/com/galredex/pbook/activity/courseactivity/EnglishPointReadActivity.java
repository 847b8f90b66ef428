/*
 * Runs a point-read course step: it loads the step's models from the server, groups them by model
 * group into SelfLocatioBean lists for a ScreenHelper, and shows each entry as an AudioImageView
 * placed in a FrameLayout at its coordinates. A touch can fall through transparent pixels to lower
 * images, which then play their audio. A MSG_ROTATE loop on one Handler, driven through
 * onRotateTick, shakes a random image every few seconds while the user is idle and nothing plays.
 * Previous, next and close buttons are rebuilt at positions given as fractions of the screen size.
 * The audio manager is bound in onResume and unbound in onPause.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.test.record.SelfLocatioBean;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.galredex.pbook.widget.audiorecord.widget.AudioImageView;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import net.HttpClient;
import screen.ScreenHelper;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EnglishPointReadActivity extends BaseActivity {

	/**
	 * dispatchTouch and isTouchOpaque index this list and screenHelper.getLocations() with the
	 * same index, so both must keep the same order.
	 */
	List<AudioImageView> imageViews = new ArrayList<AudioImageView>();
	ImageView closeButton;
	ImageView previousButton;
	ImageView nextButton;
	ScreenHelper screenHelper;
	AudioBtnManager audioManager;

	private Ask4Stepmodel askStepModel;

	LoginBackVo customerInfo;

	Ans4Stepmodel stepModelResult;

	Stepinfo stepInfo;

	final String logTag = "GXTEST";

	public static final int MSG_ROTATE = 11;

	private Handler handler = new RotateHandler(this);
	
	/**
	 * Serves as both the tick period and the idle time that must pass after a touch before a
	 * shake.
	 */
	int rotateIntervalMs = 3000;

	/**
	 * Set when a pass-through touch plays an image; it delays the next shake.
	 */
	long lastTouchTime = 0;
	@ViewInject(R.id.laylay)
	public FrameLayout layRoot;

	@Override
	public void startActivity(Intent intent) {

		super.startActivity(intent);
	}

	@Override
	public void handleMessage(Message msg) {
		
		
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PAGE-Found");
		// Pairs with bindAndRegister in onResume.
		audioManager.unbindAndUnregister();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending ticks stops the shake loop after destroy; id 6 is the one every image
		// gets in addImageView.
		handler.removeMessages(MSG_ROTATE);
		audioManager.stopIfPlayingId(6);
	}

	@Override
	public void onResume() {
		super.onResume();
		audioManager.bindAndRegister();
	}

	/**
	 * Called from initContentView only for a non-trial step whose status is non-empty and not "1".
	 * The wait dialog is dismissed right after the post is issued, not when the answer arrives.
	 */
	private void submitStepComplete() {

		try {
			JSONObject json = new JSONObject();
			json.put("course_id", stepInfo.getCourse_id());
			json.put("step_id", stepInfo.getStep_id());

			if (customerInfo != null)
				json.put("customer_id", customerInfo.getCustomer_id());

			json.put("version", AppInfo.getVersion());
			json.put("os_type", AppInfo.osType);

			HttpRequest2.post("/course/stepcomplete.json", json
					.toString().replace("\"{", "{").replace("}\"", "}")
					.replace("\\", "").replace("}\"", "}"),
					new StepCompleteCallback(this), null, 10000);

			dismissWaitDialog();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void onRotateTick() {

		// Clearing pending ticks first keeps at most one tick queued; with one image or none, the
		// loop only reschedules.
		handler.removeMessages(MSG_ROTATE);
		if (imageViews.size() <= 1) {
			handler.sendEmptyMessageDelayed(MSG_ROTATE, rotateIntervalMs);
			return;
		}

		if (System.currentTimeMillis() - lastTouchTime > rotateIntervalMs
				&& !audioManager.isPlaying()) {
			// Picks an index from 1 to size-2, so the first and last images never shake: for size
			// 5, random*3 gives 0..2, plus 1 gives 1..3.
			int index = (int) (Math.random() * (imageViews.size() - 2)) + 1;
			AudioImageView oneImage = imageViews.get(index);
			// An image whose animation has already started is left alone for this tick.
			if (oneImage.imageView.getAnimation() != null
					&& oneImage.imageView.getAnimation().hasStarted()) {
				handler.sendEmptyMessageDelayed(MSG_ROTATE, rotateIntervalMs);
				return;
			}

			Animation shake = AnimationUtils.loadAnimation(this,
					R.anim.englishcourse_rotatetwice_animation);
			oneImage.imageView.startAnimation(shake);
		}
		handler.sendEmptyMessageDelayed(MSG_ROTATE, rotateIntervalMs);
	}

	void slideFirstIn(boolean isSlideFromRight) {
		// Slides the first image in by one of its own widths, from the right when true, over 500,
		// then shows it.
		TranslateAnimation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, isSlideFromRight ? 1.0f : -1.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slide.setDuration(500);
		slide.setAnimationListener(new SlideFirstInListener(this));
		imageViews.get(0).startAnimation(slide);
		imageViews.get(0).setVisibility(View.VISIBLE);
	}

	final void addCloseButton() {
		// The old button is removed first so repeated calls never stack copies.
		if (closeButton != null)
			layRoot.removeView(closeButton);

		closeButton = new ImageView(this);
		closeButton.setImageResource(R.drawable.sr_close);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		if (screenHelper.isLandscape) {
			// Margins are fractions of the screen, for example a width of 1280 gives a left margin
			// of 1152 in landscape.
			lp.leftMargin = (int) (screenHelper.screenWidth * 0.9);
			lp.topMargin = (int) (screenHelper.screenHeight * 0.06);
		} else {
			lp.leftMargin = (int) (screenHelper.screenWidth * 0.82);
			lp.topMargin = (int) (screenHelper.screenHeight * 0.03);
		}

		lp.gravity = Gravity.TOP;
		closeButton.setOnClickListener(new CloseClickListener(this));

		layRoot.addView(closeButton, lp);
	}

	final void addPreviousButton() {
		try {
			// Playback stops on every call. Without a previous page an existing button is only
			// hidden; otherwise it is replaced and placed at the bottom left.
			audioManager.stopPlayback();

			if (!screenHelper.hasPrevious()) {

				if (this.previousButton != null
						&& this.previousButton.getVisibility() == View.VISIBLE)
					previousButton.setVisibility(View.GONE);
			} else {
				if (this.previousButton != null)
					layRoot.removeView(this.previousButton);

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				this.previousButton = new ImageView(this);

				this.previousButton.setImageResource(R.drawable.rb_previous);

				lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				if (screenHelper.isLandscape) {
					lp.leftMargin = (int) (screenHelper.screenWidth * 0.1);
					lp.topMargin = (int) (screenHelper.screenHeight * 0.8);
				} else {
					lp.leftMargin = (int) (screenHelper.screenWidth * 0.06);
					lp.topMargin = (int) (screenHelper.screenHeight * 0.9);
				}
				lp.gravity = Gravity.TOP;

				previousButton.setEnabled(true);
				previousButton.setOnClickListener(new PreviousClickListener(
						this));

				layRoot.addView(previousButton, lp);
			}
		} catch (Exception e) {
			Log.e(logTag, e.getMessage());
		}
	}

	final void addNextButton() {
		try {
			// Mirrors addPreviousButton for the next page, with the button placed at the bottom
			// right.
			audioManager.stopPlayback();

			if (!screenHelper.hasNext()) {

				if (this.nextButton != null
						&& this.nextButton.getVisibility() == View.VISIBLE)
					nextButton.setVisibility(View.GONE);
			} else {
				if (this.nextButton != null)
					layRoot.removeView(this.nextButton);

				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

				this.nextButton = new ImageView(this);
				nextButton.setImageResource(R.drawable.sr_next);

				lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);

				if (screenHelper.isLandscape) {
					lp.leftMargin = (int) (screenHelper.screenWidth * 0.9);
					lp.topMargin = (int) (screenHelper.screenHeight * 0.8);
				} else {
					lp.leftMargin = (int) (screenHelper.screenWidth * 0.82);
					lp.topMargin = (int) (screenHelper.screenHeight * 0.9);
				}

				lp.gravity = Gravity.TOP;
				nextButton.setEnabled(true);
				nextButton.setOnClickListener(new NextClickListener(this));

				layRoot.addView(nextButton, lp);
			}
		} catch (Exception e) {
			Log.e(logTag, e.getMessage());
		}
	}

	void slideFirstOut(boolean isSlideFromRight) {
		// Only the first image slides out, by its own width, while every image is set GONE at
		// once.
		TranslateAnimation slide = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				isSlideFromRight ? -1.0f : 1.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		slide.setDuration(500);
		imageViews.get(0).startAnimation(slide);
		for (AudioImageView img : imageViews) {
			img.setVisibility(View.GONE);
		}
	}

	void addImageView(SelfLocatioBean loct) {
		AudioImageView imageView = new AudioImageView(this);

		// Adding here fixes the image's index, which must match its position in
		// screenHelper.getLocations().
		imageViews.add(imageView);
		imageView.setProgram(loct.thumbUrl, 6, false);
		imageView.info.label = loct.label;

		imageView.bindManager(this.audioManager);

		ImageLoader2.display(imageView.imageView, loct.url);

		ViewGroup.LayoutParams params = imageView.imageView.getLayoutParams();
		ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
				params);

		margin.width = loct.width;
		margin.height = loct.height;
		// Margins are left x, top y, right x+width and bottom y+height: x 100 with width 200 gives
		// a right margin of 300.
		margin.setMargins(loct.x, loct.y, loct.x + margin.width, loct.y
				+ margin.height);
		LinearLayout.LayoutParams pm = new LinearLayout.LayoutParams(margin);
		imageView.imageView.setLayoutParams(pm);

		imageView.setOnTouchListener(new ImageViewTouchListener(this,imageView));

		imageView.setOnShowListener(new ImageShowListener(this,imageView,loct));

		imageView.imageView.setOnTouchListener(new ImageContentTouchListener(this,loct,imageView));

		layRoot.addView(imageView);
		// Added hidden; slideFirstIn makes the first image visible.
		imageView.setVisibility(View.GONE);
	}

	void addLayoutListener(final AudioImageView imageview) {
		ViewTreeObserver vto =  imageview.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new LayoutListener(this, imageview));
	}

	// Passes a touch down to the lower images until one is opaque at that point
	void dispatchTouch(String imageLabel, float rawx, float rawy) {

		int index = 0;
		// Searches from the top of the locations for the one whose url equals imageLabel and
		// starts one below it. With no match, index stays 0 and only the bottom image is tested.
		int selectedIndex = screenHelper.getLocations().size() - 1;
		for (; selectedIndex >= 0; selectedIndex--) {
			SelfLocatioBean l = screenHelper.getLocations().get(selectedIndex);
			if (l.url.equals(imageLabel)) {
				index = selectedIndex - 1;
				break;
			}
		}

		for (; index >= 0; index--) {
			AudioImageView image = imageViews.get(index);

			// The first opaque hit going downward wins, records the touch time and plays.
			if (isTouchOpaque(image, rawx, rawy, index)) {
				lastTouchTime = System.currentTimeMillis();
				image.playProgram();
				break;
			}
		}
	}

	boolean isTouchOpaque(AudioImageView image, float rawx,
			float rawy, int index) {
		int[] loc = new int[2];
		image.imageView.getLocationInWindow(loc);
		// Makes the raw touch point local to the image, then scales it to bitmap pixels rounding
		// up: rx 40 at scale 1.5 reads column 60. The drawable must be a BitmapDrawable; a point
		// outside the bitmap lets the touch pass.
		int rx = (int) (rawx - loc[0]), ry = (int) (rawy - loc[1]);
		SelfLocatioBean l = screenHelper.getLocations().get(index);
		// Index must be valid for both lists, since the location is read at the same index as the
		// image.
		Log.d(logTag, "穿透点击--->" + l.label);
		BitmapDrawable d = (BitmapDrawable) image.imageView.getDrawable();
		int px = (int) Math.ceil(rx * l.scale), py = (int) Math.ceil(ry * l.scale);
		if (px < 0 || py < 0 || px >= d.getBitmap().getWidth()
				|| py >= d.getBitmap().getHeight())
			return false;
		int pixel = d.getBitmap().getPixel(px, py);
		// Only a pixel whose ARGB int is exactly 0 counts as see-through.
		if (pixel == 0)
			return false;

		return true;
	}

	@Override
	public void initContentView() {
		setContentView(R.layout.test_audioimgview_layout);

		ViewUtils.inject(this);
		try {
			// Set in shared static state as this screen starts.
			AppInfo.courseRunning = true;

			audioManager = new AudioBtnManager(this);

			// The ScreenHelper gets the same handler that carries MSG_ROTATE.
			screenHelper = new ScreenHelper(this, handler);

			customerInfo = UserSession.getLoginInfo();

			// Any exception from here on, for example a missing "stepinfo" extra, is caught and
			// logged, and the steps after it are skipped.
			stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

			if (!stepInfo.istry()
					&& StringUtil.isNotEmpty(stepInfo.getStep_status())
					&& !stepInfo.getStep_status().equals("1")) {
				submitStepComplete();
			}

			loadStepModel(stepInfo.getStep_id());

			// The first shake tick comes after 4000 (3000 + 1000), later than the regular period.
			handler.sendEmptyMessageDelayed(MSG_ROTATE, rotateIntervalMs + 1000);

		} catch (Exception e) {
			Log.e("GXT", e.getMessage());
		}
	}

	private void loadStepModel(String stepId) {
		askStepModel = new Ask4Stepmodel();
		askStepModel.setStep_id(stepId);
		askStepModel.setOs_type(AppInfo.osType);
		askStepModel.setVersion(AppInfo.getVersion());

		// The customer id is sent only when both phone and id are non-empty.
		if (customerInfo != null
				&& StringUtil.isNotEmpty(customerInfo
						.getCustomer_phone())
				&& StringUtil.isNotEmpty(customerInfo.getCustomer_id())) {
			askStepModel.setCustomer_id(customerInfo.getCustomer_id());
		}

		String askJson = JsonManage.getRequestJson(askStepModel);
		String url = ApiEndpoints.buildUrl("/course/stepmodel.json");

		HttpClient.post(url, askJson, new StepModelCallback(this), 1000L);
	}

	final void groupStepModels() {

		// stepModelResult must be set before this runs.
		List<Stepmodelinfo> rlt_data = stepModelResult.getRlt_data();
		List<List<SelfLocatioBean>> groups = new ArrayList<List<SelfLocatioBean>>();

		Map<String, Integer> gIdxMap = new HashMap<String, Integer>();
		for (Stepmodelinfo step : rlt_data) {

			// Groups keep first-seen order: model groups "a", "b", "a" map a to 0 and b to 1, and
			// the third model joins group 0.
			if (gIdxMap.containsKey(step.getModel_group())) {
				addStepModel(groups.get(gIdxMap.get(step.getModel_group())), step);
			} else {
				// The key count equals groups.size() here, because both grow together.
				gIdxMap.put(step.getModel_group(), gIdxMap.keySet().size());
				List<SelfLocatioBean> group = new ArrayList<SelfLocatioBean>();
				groups.add(group);
				addStepModel(group, step);
			}
		}

		screenHelper.setGroups(groups);
	}

	private void addStepModel(List<SelfLocatioBean> selfLocationBeans, Stepmodelinfo step) {
		int x = -1;
		int y = -1;

		// Coordinates are "x,y" text, so "120,45" gives x 120 and y 45. Without them both stay -1,
		// and a non-numeric part throws NumberFormatException.
		if (StringUtil.isNotEmpty(step.getModel_coordinate())) {
			String[] s = step.getModel_coordinate().split(",");
			x = Integer.valueOf(s[0]);
			y = Integer.valueOf(s[1]);
		}
		selfLocationBeans.add(new SelfLocatioBean(step.getModel_name(), step
				.getModel_audio(), step.getModel_pic(), x, y, step
				.getModel_action()));
	}
}
