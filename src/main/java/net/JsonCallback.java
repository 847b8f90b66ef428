package net;

import com.galredex.pbook.net.AbsNetResult;

/**
 * The answer of HttpClient.post as a Gson JsonObject (success) or a failure message: the project's
 * AbsNetResult under the name these callers use.
 */
public abstract class JsonCallback extends AbsNetResult {
}
