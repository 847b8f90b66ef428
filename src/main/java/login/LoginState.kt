package login

import android.content.Context
import com.galredex.pbook.tools.UserSession

/** True when someone is logged in (the session of UserSession); opens nothing. */
fun Context.isLoggedIn(): Boolean = UserSession.getLoginInfo() != null
