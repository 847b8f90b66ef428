package user;

import com.galredex.pbook.entity.LoginBackVo;
import com.galredex.pbook.tools.UserSession;

/**
 * The logged-in user of the session (UserSession, GxtCacheHelper's stored values) under the name
 * these screens use.
 */
public class UserCacheHelper extends UserSession {

	public static void saveLoginVo(LoginBackVo vo) {
		saveLoginInfo(vo);
	}

	public static void clearLoginVo() {
		clearMember();
	}
}
