/*
 * Holds one instance each of a normal, a borrowed-picture and a borrowed-video state, and forwards
 * every ShotState call to whichever one is current. The machine starts in the normal state. A
 * borrow state becomes current when getPictureState or getVideoState is passed to setCurrentState.
 * After focusAt, confirm or preview, the borrow state switches the machine back to normal. States
 * reach the BorrowManager through getBorrowRecord.
 */
package shotview.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.galredex.pbook.customer.shotview.CameraEngine;

import borrow.BorrowManager;

/**
 * 将所有操作转发给当前状态
 */
public class ShotStateMachine implements ShotState {
	
	public ShotState normalState;
	public ShotState pictureState;
	public ShotState videoState;
	
    public ShotState currentState;
	public Context context;
	
	public BorrowManager borrowRecord;

	public ShotStateMachine(Context context, BorrowManager mBorrowRecord, CameraEngine.CameraCallback normal) {
		this.context = context;
		// Each state gets this machine so it can switch states and reach the borrow record; all
		// three exist before currentState is set.
		normalState = new NormalState(this);
		pictureState = new BorrowPictureState(this);
		videoState = new BorrowVideoState(this);
		currentState = normalState;
		borrowRecord = mBorrowRecord;
	}
	
	@Override
	public void focusAt(SurfaceHolder paramSurfaceHolder, float point) {
		// currentState is read on each call, so after a borrow state handles focusAt, the next
		// call goes to the normal state.
		currentState.focusAt(paramSurfaceHolder, point);
	}
	
	@Override
	public void adjustSurface(Surface paramSurface, float pictureAspectRatio) {
		currentState.adjustSurface(paramSurface, pictureAspectRatio);
	}
	
	@Override
	public void cancel() {
		currentState.cancel();
	}
	
	@Override
	public void confirm() {
		currentState.confirm();
	}
	
	@Override
	public void zoom(float scale, int displayOrientation) {
		currentState.zoom(scale, displayOrientation);
	}
	@Override
	public void reset() {
		currentState.reset();
	}
	@Override
	public void setOutputPath(String path) {
		currentState.setOutputPath(path);
	}
	@Override
	public void setRecording(boolean paramBoolean, long time) {
		currentState.setRecording(paramBoolean, time);
	}
	@Override
	public void meterAt(SurfaceHolder paramSurfaceHolder, float xRate) {
		currentState.meterAt(paramSurfaceHolder, xRate);
	}
	
	@Override
	public void setFocusArea(float x, float y, CameraEngine.FocusManager paramFocusManager) {
		currentState.setFocusArea(x, y, paramFocusManager);
	}
	
	@Override
	public void preview(SurfaceHolder paramSurfaceHolder, float paramFloat) {
		currentState.preview(paramSurfaceHolder, paramFloat);
	}
	
	@Override
	public void stop() {
		currentState.stop();
	}
	
	public ShotState getPictureState() {
		return pictureState;
	}
	public ShotState getVideoState() {
		return videoState;
	}
	public Context getContext() {
		return context;
	}
	
	public ShotState getNormalState() {
		return normalState;
	}
	
	public ShotState getCurrentState() {
		return currentState;
	}

	public BorrowManager getBorrowRecord() {
		return borrowRecord;
	}

	public void setCurrentState(ShotState currentState) {
		this.currentState = currentState;
	}
	
}
