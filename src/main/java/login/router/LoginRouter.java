package login.router;

import com.galredex.pbook.activity.login.fastlogin.PwdLoginActivity;
import com.galredex.pbook.bean.activity.login.ToLoginBean;

/**
 * Finishes a login: stores the user and goes on as every login screen does
 * (PwdLoginActivity.goAfterLogin).
 */
public class LoginRouter {

	public void handleLogin(ToLoginBean loginBean) {
		PwdLoginActivity.goAfterLogin(loginBean.activity, loginBean.loginbackvo, loginBean.isNeed2Home);
	}
}
