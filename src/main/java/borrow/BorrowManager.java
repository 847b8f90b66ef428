package borrow;

/**
 * Told by the borrow states of shotview.state.ShotStateMachine when a borrowed shot is confirmed
 * or its preview restarted; type 1 is a picture, 2 a video.
 */
public interface BorrowManager {
	void onConfirm(int type);

	void onPreview(int type);
}
