/*
 * Exposes one static method that receives a load error handling policy and a retry count.
 */
package app.media3;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadPolicies {

    public static void applyLoadPolicy(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long retryCount) {
        // Intentionally does nothing.
    }
}
