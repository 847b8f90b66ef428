/*
 * Callbacks for a request's outcome: a parsed JSON reply (with or without its raw text), an HTTP
 * error, or a failure message.
 */
package app.net2;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;

public interface CallResult {
    void success(JsonObject jsonObject);

    void success(JsonObject jsonObject, String respond);

    void error(HttpException e, String s);

    void failure(String msg);
}
