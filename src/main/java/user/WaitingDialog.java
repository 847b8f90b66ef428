package user;

import android.content.Context;

import com.galredex.pbook.tools.LoadingDialog;

/**
 * The "please wait" dialog of the waiting helper: the app's LoadingDialog.
 */
public class WaitingDialog extends LoadingDialog {

	public WaitingDialog(Context context, String text) {
		super(context, text);
	}
}
