package login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.tools.UserSession;

/**
 * The login gate of the screens: whether someone is logged in (the session of UserSession), and
 * the way to the login screen (FastLoginActivity).
 */
public class LoginNavigator {

	/** The login screen, by name so that the gate does not need the login screens to build. */
	public static final String LOGIN_SCREEN = "com.galredex.pbook.activity.login.fastlogin.FastLoginActivity";

	/** True when someone is logged in; else the login screen is opened and false returned. */
	public static boolean checkLogin(Context context) {
		if (UserSession.getLoginInfo() != null) {
			return true;
		}
		toLogin(context);
		return false;
	}

	/** Opens the login screen. */
	public static void toLogin(Context context) {
		if (context == null) {
			return;
		}
		Intent intent = new Intent().setClassName(context, LOGIN_SCREEN);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	/** After log-out: the stored user is cleared and the login screen opened. */
	public static void onLogout(Context context) {
		UserSession.clearMember();
		toLogin(context);
	}
}
