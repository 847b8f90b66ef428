/*
 * Moves the floating menu layout by the raw screen offsets of the finger. Each move adds its step
 * to the window layout params and relays the view through the service's window manager.
 */
package com.galredex.pbook.service;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the floating guide button with the finger; a touch that does not move stays a click.
 */
public class DragTouchListener implements View.OnTouchListener {
	private final FloatViewService service;
	/**
	 * Raw screen point of the last applied position, reset after each step so offsets do not add
	 * up twice.
	 */
	private float downX;
	private float downY;
	/**
	 * Set once the finger passes the threshold and kept until the next ACTION_DOWN.
	 */
	private boolean moved;

	public DragTouchListener(FloatViewService service) {
		this.service = service;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			moved = false;
			break;
		case MotionEvent.ACTION_MOVE:
			int dx = (int) (event.getRawX() - downX);
			int dy = (int) (event.getRawY() - downY);
			// The first move must exceed 5 px on either axis. After that, every move is applied; a
			// 3 px jitter alone leaves the button in place.
			if (moved || Math.abs(dx) > 5 || Math.abs(dy) > 5) {
				moved = true;
				service.layoutParams.x += dx;
				service.layoutParams.y += dy;
				downX = event.getRawX();
				downY = event.getRawY();
				service.windowManager.updateViewLayout(service.menuLayout, service.layoutParams);
			}
			break;
		default:
			break;
		}
		// Returning true after a drag consumes the events, including ACTION_UP, so the view's
		// click does not fire.
		return moved;
	}
}
