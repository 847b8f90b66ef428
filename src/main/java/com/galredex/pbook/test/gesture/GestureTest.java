/*
 * Activity that tries out a GestureOverlayView. It configures stroke type, colors, width and fade
 * delay, then registers itself for both performed and in-progress gesture callbacks. Each callback
 * shows a toast, and the listeners are removed again in onDestroy.
 */
package com.galredex.pbook.test.gesture;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Color;
import android.os.Message;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.BaseActivity;
import toast.ToastUtil;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

public class GestureTest extends BaseActivity implements
		GestureOverlayView.OnGesturePerformedListener, GestureOverlayView.OnGesturingListener {
	/**
	 * Injected from the same id that initContentView later looks up into gestureView, so both
	 * fields refer to one overlay.
	 */
	@ViewInject(R.id.gesture)
	GestureOverlayView gestureOverlay;
	private GestureOverlayView gestureView;
	// 可靠手势颜色
	static final int gestureColor = Color.parseColor("#8d8d8d");
	// 不可靠手势颜色
	static final int uncertainGestureColor = Color.parseColor("#ec6941");

	@Override
	public void handleMessage(Message msg) {

	}

	@Override
	public void initContentView() {
		setContentView(R.layout.test_gesture_layout);
		ViewUtils.inject(this);
		gestureView = (GestureOverlayView) this.findViewById(R.id.gesture);
		gestureView.setGestureStrokeType(1);// 多笔势
		gestureView.setGestureColor(gestureColor);
		gestureView.setUncertainGestureColor(uncertainGestureColor);
		gestureView.setGestureStrokeWidth(10); // 笔宽
		// The finished gesture stays on screen for 2000 ms before it starts to fade.
		gestureView.setFadeOffset(2000);

		gestureView.addOnGesturePerformedListener(this);
		gestureView.addOnGesturingListener(this);
	}

	/**
	 * Called when the overlay reports a completed gesture; it only shows a toast and does not
	 * inspect the gesture.
	 */
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
		showToast2("手势绘制完成");
		
	}

	private int getColorById(int id) {
		return this.getResources().getColor(id);
	}
	private void showToast2(String msg) {
		ToastUtil.show(this, msg);
	}
	@Override
	public void onGesturingEnded(GestureOverlayView overlay) {
		showToast2("结束正在绘制手势");
	}

	@Override
	public void onGesturingStarted(GestureOverlayView overlay) {
		showToast2("正在绘制手势");
	}

	/**
	 * Unregisters both listeners that initContentView added, so the overlay no longer calls back
	 * into this activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		gestureView.removeOnGesturePerformedListener(this);
		gestureView.removeOnGesturingListener(this);
	}
}
