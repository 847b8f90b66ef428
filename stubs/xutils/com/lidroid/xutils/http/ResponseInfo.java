// Stand-in for xUtils 2 (com.lidroid.xutils, not served from Maven Central): the result of a finished HttpUtils request (the body text, or the downloaded file).
package com.lidroid.xutils.http;

public final class ResponseInfo<T> {
    public final T result;
    public final int statusCode;
    public final String reasonPhrase;
    public final boolean resultFormCache;

    public ResponseInfo(T result, int statusCode, String reasonPhrase, boolean resultFormCache) {
        this.result = result;
        this.statusCode = statusCode;
        this.reasonPhrase = reasonPhrase;
        this.resultFormCache = resultFormCache;
    }
}
