/*
 * In this state the camera shows its preview. Only preview and stop do anything, and both pass
 * straight to the CameraEngine singleton. Every other action of ShotState is ignored in this
 * state.
 */
package shotview.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.galredex.pbook.customer.shotview.CameraEngine;

/**
 * 普通状态: the camera shows its preview; the borrow states come back here after one action.
 */
public class NormalState implements ShotState {
	public ShotStateMachine machine;

	public NormalState(ShotStateMachine machine) {
		this.machine = machine;
	}

	/**
	 * Focus, metering, zoom, recording, output path, cancel, confirm and reset have empty bodies
	 * here.
	 */
	@Override
	public void focusAt(SurfaceHolder surfaceHolder, float point) {
	}

	@Override
	public void adjustSurface(Surface paramSurface, float pictureAspectRatio) {
	}

	@Override
	public void cancel() {
	}

	@Override
	public void confirm() {
	}

	@Override
	public void zoom(float percent, int scale) {
	}

	@Override
	public void reset() {
	}

	@Override
	public void setOutputPath(String path) {
	}

	@Override
	public void setRecording(boolean paramBoolean, long time) {
	}

	@Override
	public void meterAt(SurfaceHolder paramSurfaceHolder, float xRate) {
	}

	@Override
	public void setFocusArea(float x, float y, CameraEngine.FocusManager paramFocusManager) {
	}

	@Override
	public void preview(SurfaceHolder paramSurfaceHolder, float paramFloat) {
		// The holder and the float are handed to the engine unchanged.
		CameraEngine.getInstance().startPreview(paramSurfaceHolder, paramFloat);
	}

	@Override
	public void stop() {
		// Stopping goes directly to the engine, and nothing in this state changes.
		CameraEngine.getInstance().stop();
	}
}
