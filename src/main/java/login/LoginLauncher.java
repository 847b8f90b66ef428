package login;

import android.content.Context;

/**
 * Opens the login screen (the same way as LoginNavigator).
 */
public class LoginLauncher {

	public static void start(Context context) {
		LoginNavigator.toLogin(context);
	}
}
