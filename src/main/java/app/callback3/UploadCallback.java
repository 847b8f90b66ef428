package app.callback3;

import com.galredex.pbook.config.PostResultListener;

/**
 * The answer of a post through HttpRequestHelper: PostResultListener under the name its callers
 * use (postFileResult with the result, onFailure with the message).
 */
public interface UploadCallback<V> extends PostResultListener<V> {
}
