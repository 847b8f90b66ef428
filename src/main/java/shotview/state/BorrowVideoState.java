/*
 * Camera state for one borrowed video operation, the counterpart of the picture state, reporting
 * code 2 to the BorrowManager. focusAt, confirm and preview each switch the machine back to its
 * normal state after acting once; the other operations are empty, and zoom only logs.
 */
package shotview.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.galredex.pbook.customer.shotview.CameraEngine;

import android.util.Log;

/**
 * 借用录像状态，操作完成后回到普通状态
 */
public class BorrowVideoState implements ShotState {
	public ShotStateMachine machine;
	public final String stateName = "BorrowVideoState";
	
	public BorrowVideoState(ShotStateMachine machine) {
		this.machine = machine;
	}
	
	@Override
	public void focusAt(SurfaceHolder paramSurfaceHolder, float xRate) {
		CameraEngine.getInstance().startPreview(paramSurfaceHolder, xRate);
		machine.setCurrentState(machine.getNormalState());
	}
	
	@Override
	public void adjustSurface(Surface paramSurface, float pictureAspectRatio) {
		
	}
	
	@Override
	public void cancel() {
		
	}
	
	@Override
	public void confirm() {
		machine.getBorrowRecord().onConfirm(2);
		machine.setCurrentState(machine.getNormalState());
	}
	
	@Override
	public void zoom(float scale, int displayOrientation) {
		Log.d(stateName, "zoom");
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
	public void preview(SurfaceHolder surface, float presentRatio) {
		// Unlike the picture state, this starts no camera preview; it only informs the borrow
		// record, then reverts.
		machine.getBorrowRecord().onPreview(2);
		machine.setCurrentState(machine.getNormalState());
	}
	
	@Override
	public void stop() {
		
	}
	
}
