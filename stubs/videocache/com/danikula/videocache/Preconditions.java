// Stand-in for AndroidVideoCache (com.danikula.videocache, not served from Maven Central): argument checks.
package com.danikula.videocache;

public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
