package usercache;

import com.galredex.pbook.tools.UserSession;

/**
 * The session's logged-in user (UserSession) under the name this screen uses.
 */
public class LoginCache extends UserSession {
}
