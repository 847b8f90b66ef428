/*
 * Wraps a RequestBody so that it reports a different media type. The length and the written bytes
 * still come from the wrapped body.
 */
package com.aliyun.auiappserver;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class ContentTypeOverridingRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final MediaType contentType;

    public ContentTypeOverridingRequestBody(RequestBody delegate, MediaType contentType) {
        this.delegate = delegate;
        this.contentType = contentType;
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        // Returns the type given to the constructor; the delegate's own type is never consulted.
        return this.contentType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        delegate.writeTo(bufferedSink);
    }
}
