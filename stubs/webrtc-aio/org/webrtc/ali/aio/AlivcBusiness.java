// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): the kind of business an audio
// session serves.
package org.webrtc.ali.aio;

public enum AlivcBusiness {
    kUnknown, kRTC
}
