// Stand-in for the Alivc WebRTC engine (org.webrtc.aio.utils, not served): marks code the native
// engine calls; the engine is not there.
package org.webrtc.aio.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
}
