/*
 * Base CallResult that ignores the two-argument success and forwards error's message to failure.
 * Subclasses supply only success(JsonObject) and failure.
 */
package app.net2;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;

/**
 * 部分接口不需要全部实现，可以继承此类做适配，只需要实现success 或 failure
 */
public abstract class CallResultAdapter implements CallResult {

    @Override
    public void success(JsonObject jsonObject, String respond) {

    }

    @Override
    public void error(HttpException e, String s) {
        failure(s);
    }

}
