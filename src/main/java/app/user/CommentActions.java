package app.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.InputType;
import android.widget.EditText;

/**
 * The choice dialogs of the comment and photo screens. Each choice comes back to the screen
 * through CommentCallback.onActionClicked with the number of the action chosen.
 */
public class CommentActions {

	public interface CommentCallback {
		void onActionClicked(int actionId);
	}

	/** Menu of a comment: 1 deletes it. */
	public static void showCommentMenu(Activity activity, CommentCallback callback) {
		showChoices(activity, callback, new String[]{"删除"}, new int[]{1});
	}

	/** Order of the comments: 11 oldest first, 12 newest first, 13 jump to a floor. */
	public static void showSortMenu(Activity activity, CommentCallback callback, String pos) {
		showChoices(activity, callback, new String[]{"正序查看", "倒序查看", "楼层跳转"}, new int[]{11, 12, 13});
	}

	/**
	 * Asks for a floor from 1 to total: a valid one is sent to the page as message 54 (the floor),
	 * another as message 53, to the page's handler.
	 */
	public static void showJumpDialog(Activity activity, CommentCallback callback,
									  final Handler handler, final int total) {
		final EditText input = new EditText(activity);
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		new AlertDialog.Builder(activity).setTitle("跳转到楼层").setView(input)
				.setPositiveButton("确定", (dialog, which) -> {
					String floor = input.getText().toString().trim();
					int number = floor.matches("\\d{1,9}") ? Integer.parseInt(floor) : 0;
					if (number >= 1 && number <= total) {
						handler.obtainMessage(54, floor).sendToTarget();
					} else {
						handler.sendEmptyMessage(53);
					}
				})
				.setNegativeButton("取消", null).show();
	}

	/** A picture is chosen already: 0 gallery, 1 camera, 3 remove it. */
	public static void showPhotoOptions(Activity activity, CommentCallback callback) {
		showChoices(activity, callback, new String[]{"相册", "拍照", "删除图片"}, new int[]{0, 1, 3});
	}

	/** 0 gallery, 1 camera. */
	public static void showPhotoSourceDialog(Activity activity, CommentCallback callback) {
		showChoices(activity, callback, new String[]{"相册", "拍照"}, new int[]{0, 1});
	}

	/** 0 gallery, 1 camera photo, 2 camera video. */
	public static void openImageChooser(Activity activity, CommentCallback callback) {
		showChoices(activity, callback, new String[]{"相册", "拍照", "录像"}, new int[]{0, 1, 2});
	}

	private static void showChoices(Activity activity, final CommentCallback callback, String[] labels, final int[] actions) {
		new AlertDialog.Builder(activity)
				.setItems(labels, (dialog, which) -> callback.onActionClicked(actions[which]))
				.setNegativeButton("取消", null).show();
	}
}
