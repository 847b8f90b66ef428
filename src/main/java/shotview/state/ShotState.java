/*
 * Operations a camera shooting view can request. ShotStateMachine implements them by forwarding to
 * its current state, and each state decides what each call does.
 */
package shotview.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.galredex.pbook.customer.shotview.CameraEngine;

public interface ShotState {
	public void focusAt(SurfaceHolder surfaceHolder, float point);
	
	public void adjustSurface(Surface paramSurface, float pictureAspectRatio);
	public void cancel();
	public void confirm();
	/**
	 * Implementations name these parameters scale and displayOrientation.
	 */
	public void zoom(float percent, int scale);
	public void reset();
	public void setOutputPath(String path);
	public void setRecording(boolean paramBoolean, long time);
	public void meterAt(SurfaceHolder paramSurfaceHolder, float xRate);
	public void setFocusArea(float x, float y, CameraEngine.FocusManager paramFocusManager);
	
	public void preview(SurfaceHolder paramSurfaceHolder, float paramFloat);
	public void stop();
}
