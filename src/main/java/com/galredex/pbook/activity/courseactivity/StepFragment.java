/*
 * Shows one course step as a tile: the step passed in through the fragment arguments picks the
 * background and hint drawables by step type, the step picture is loaded into the tile, and a
 * finish badge appears when the step is done. createStepView reads the arguments and builds the
 * views, so stepInfo and the image views stay null until onCreateView has run, and
 * setUserVisibleHint checks for that before touching them. onResume rechecks completion from the
 * server status and from the per-user flag kept by UserSession, so a step marked finished locally
 * shows its badge on return. Taps on the tile go to StepClickListener2.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.HttpRequest2;
import image.ImageLoader2;
import com.galredex.pbook.tools.UserSession;
import com.nostra13.universalimageloader.core.ImageLoader;

import net.HttpClient;
import api.ActivityCallback;
import app.util2.ApiEndpoints;
import app.util2.StringUtil;

import org.json.JSONObject;

public class StepFragment extends Fragment implements ActivityCallback {
	/**
	 * Key under which newInstance stores the serialized Stepinfo and createStepView reads it back;
	 * both sides must use the same key.
	 */
	private static final String STEPINFO_KEY = "pageNumber";
	Stepinfo stepInfo;
	private ImageView picImage;
	private ImageView hintImage;
	private ImageView picBgImage;
	private ImageView finishImage;
	ImageView refreshPicImage;
	Ans4Stepmodel stepAnswer;
	LoginBackVo loginInfo;
	private RelativeLayout stepBg;
	private Ask4Stepmodel stepRequest;
	private RelativeLayout layBg;

	public static StepFragment newInstance(int position, Stepinfo stepinfo) {
		StepFragment f = new StepFragment();
		Bundle b = new Bundle();
		// The step travels in the argument bundle rather than a field, so it survives the system
		// re-creating the fragment.
		b.putSerializable(STEPINFO_KEY, stepinfo);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.gc();
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Both fields are set only in createStepView, so visibility changes that arrive before the
		// view exists are ignored.
		if (stepInfo != null && layBg != null) {
			Log.i("GXT", "显示显示 " + stepInfo.getStep_id() + " -->" + isVisibleToUser + "--->" + layBg.getVisibility());
			if (isVisibleToUser) {
				layBg.setVisibility(View.VISIBLE);
				Log.i("GXT", "显示显示 " + stepInfo.getStep_id() + " -->" + layBg.getWidth() + "--->" + layBg.getHeight());
				// A zero width means the layout has not been measured yet, so the picture is
				// requested again once the page becomes visible.
				if (layBg.getWidth() == 0) {
					ImageLoader2.showImage(picImage, stepInfo.getStep_pic());
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Completion comes from either source: server status "1" first, otherwise the local flag
		// saved per phone, course, lesson, period and step. The badge is hidden only when both are
		// negative.
		if (StringUtil.isNotEmpty(stepInfo.getStep_status())&&stepInfo.getStep_status().equals("1")) {
			finishImage.setVisibility(View.VISIBLE);
		} else if (UserSession.isStepFinished(loginInfo.getCustomer_phone(), stepInfo.getCourse_id(),
				stepInfo.getLesson_id(), stepInfo.getPeriod_id(), stepInfo.getStep_id())) {
			finishImage.setVisibility(View.VISIBLE);
		} else {
			finishImage.setVisibility(View.GONE);
		}
	}

	public StepFragment() {
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createStepView(inflater, container);
	}
	private View createStepView(LayoutInflater inflater, ViewGroup container) {
		View stepView = inflater.inflate(R.layout.steplist_fragment_layout, container, false);
		// Kept for onResume and the request methods; the request methods check it for null before
		// use.
		loginInfo = UserSession.getLoginInfo();
		ImageView bgImage = (ImageView) stepView.findViewById(R.id.step_img_bg);// 类型背景
		picImage = (ImageView) stepView.findViewById(R.id.step_img_pic);// 步骤图片
		hintImage = (ImageView) stepView.findViewById(R.id.step_img_hint);// 步骤提示
		picBgImage = (ImageView) stepView.findViewById(R.id.step_img_pic_bg);
		refreshPicImage = (ImageView) stepView.findViewById(R.id.step_img_pic4refresh);
		finishImage = (ImageView) stepView.findViewById(R.id.step_img_finish);// 完成图标
		stepBg = (RelativeLayout) stepView.findViewById(R.id.step_bg);
		layBg = (RelativeLayout) stepView.findViewById(R.id.lay_bg);
		// The step must have been supplied through newInstance, because every branch below
		// dereferences it.
		stepInfo = (Stepinfo) getArguments().getSerializable(STEPINFO_KEY);
		// Only the server status is known at creation; onResume adds the local flag.
		if (StringUtil.isNotEmpty(stepInfo.getStep_status())&&stepInfo.getStep_status().equals("1")) {
			finishImage.setVisibility(View.VISIBLE);
		} else {
			finishImage.setVisibility(View.GONE);
		}
		ImageLoader.getInstance().loadImage(stepInfo.getStep_pic(), new StepImageLoadListener(this));
		ImageLoader2.showImage(picImage, stepInfo.getStep_pic());
		// Step type selects the tile artwork: "2", "5" and "6" use the homework set, "3", "8" and
		// "10" point-read, "9" flashcard, "4" and "11" share the page background with different
		// hints, "1" is video, and "7" pairs the video background with the test hint. Any other
		// type keeps the layout defaults. In every branch the picture frame is hidden only when
		// step_pic_type is "1".
		if (stepInfo.getStep_type().equals("2") || stepInfo.getStep_type().equals("5")|| stepInfo.getStep_type().equals("6")) {
			bgImage.setImageResource(R.drawable.step_homework_type);
			hintImage.setImageResource(R.drawable.step_homework);
			picBgImage.setVisibility(StringUtil.isNotEmpty(stepInfo.getStep_pic_type())&&stepInfo.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
		}
		if (stepInfo.getStep_type().equals("3")
				|| stepInfo.getStep_type().equals("8")
				|| stepInfo.getStep_type().equals("10")) {
			bgImage.setImageResource(R.drawable.step_pointread_type);
			hintImage.setImageResource(R.drawable.step_pointread);
			picBgImage.setVisibility(StringUtil.isNotEmpty(stepInfo.getStep_pic_type())&&stepInfo.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
		}
		if (stepInfo.getStep_type().equals("9")) {
			bgImage.setImageResource(R.drawable.step_flashcard_bg);
			hintImage.setImageResource(R.drawable.step_flashcard);
			picBgImage.setVisibility(StringUtil.isNotEmpty(stepInfo.getStep_pic_type())&&stepInfo.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
		}
		if (stepInfo.getStep_type().equals("4")||stepInfo.getStep_type().equals("11")) {
			bgImage.setImageResource(R.drawable.step_type_page);
			if (stepInfo.getStep_type().equals("4")) {
				hintImage.setImageResource(R.drawable.step_page);
			}
			if (stepInfo.getStep_type().equals("11")) {
				hintImage.setImageResource(R.drawable.step_englishfollowread);
			}
			picBgImage.setVisibility(StringUtil.isNotEmpty(stepInfo.getStep_pic_type())&&stepInfo.getStep_pic_type().equals("1")? View.GONE : View.VISIBLE);
		}
		if (stepInfo.getStep_type().equals("1")) {
			bgImage.setImageResource(R.drawable.step_video_type);
			hintImage.setImageResource(R.drawable.step_video);
			picBgImage.setVisibility(StringUtil.isNotEmpty(stepInfo.getStep_pic_type())&&stepInfo.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
		}
		if(stepInfo.getStep_type().equals("7")){
			bgImage.setImageResource(R.drawable.step_video_type);
			hintImage.setImageResource(R.drawable.course_test);
			picBgImage.setVisibility(StringUtil.isNotEmpty(stepInfo.getStep_pic_type())&&stepInfo.getStep_pic_type().equals("1") ? View.GONE : View.VISIBLE);
		}
		stepBg.setOnClickListener(new StepClickListener2(this));
		return stepView;
	}
	private void launchActivity(Class targetActivity) {
		Intent ii = new Intent(getActivity(), targetActivity);
		// The whole step goes under the "stepinfo" extra, the same key StepageActivity reads with
		// getSerializableExtra.
		ii.putExtra("stepinfo", stepInfo);
		startActivity(ii);
	}
	private void requestStepModel(String stepid) {
		stepRequest = new Ask4Stepmodel();
		stepRequest.setStep_id(stepid);

		stepRequest.setOs_type(AppInfo.OS_TYPE);
		stepRequest.setVersion(AppInfo.getVersion());
		// customer_id is added only when the user has both a phone and an id, so other requests
		// carry just step id, OS type and version.
		if (loginInfo!=null&&StringUtil.isNotEmpty(loginInfo.getCustomer_phone())&&StringUtil.isNotEmpty(loginInfo.getCustomer_id())) {
			stepRequest.setCustomer_id(loginInfo.getCustomer_id());
		}
		String reqJson = JsonManage.getRequestJson(stepRequest);
		HttpClient.post(ApiEndpoints.buildUrl("/course/stepmodel.json"),reqJson, new StepModelFragmentCallback(this),1000L);
	}

	// 步骤完成
	private void reportStepComplete(String courseId, String stepId) {
		try {
			// The body is built with JSONObject, and then its text is rewritten: quotes around
			// embedded object text are stripped and every backslash is removed. A value that was
			// itself a JSON string, such as {"a":1}, therefore reaches the server as a raw object
			// instead of an escaped string.
			JSONObject reqJsonObject = new JSONObject();
			reqJsonObject.put("course_id", courseId);
			reqJsonObject.put("step_id", stepId);
			if (loginInfo!=null){
				reqJsonObject.put("customer_id", loginInfo.getCustomer_id());
			}
			reqJsonObject.put("version", AppInfo.getVersion());
			reqJsonObject.put("os_type", AppInfo.OS_TYPE);
			HttpRequest2.post("/course/stepcomplete.json", reqJsonObject.toString().replace("\"{", "{").replace("}\"", "}").replace("\\", "").replace("}\"","}"), new StepCompleteFragmentCallback(this), null, 10000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
