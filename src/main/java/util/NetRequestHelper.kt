package util

import app.util2.CommonUtils
import com.galredex.pbook.bean.Request
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener

/**
 * Sends a request bean as JSON (CommonUtils.stringHelper.postJson); the listener gets the url,
 * the result (null on failure), the error and the tag.
 */
object NetRequestHelper {
    @JvmStatic
    fun request(request: Request, listener: INetinfo2Listener) {
        CommonUtils.stringHelper.postJson(request, listener)
    }
}
