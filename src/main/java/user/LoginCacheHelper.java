package user;

import com.galredex.pbook.tools.UserSession;

/**
 * The session's logged-in user (UserSession) under the name these screens use.
 */
public class LoginCacheHelper extends UserSession {
}
