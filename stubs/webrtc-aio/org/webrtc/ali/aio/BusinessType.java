// Stand-in for the Alivc WebRTC engine (org.webrtc.ali.aio, outside service, not served): the kind of business a video
// capture serves, by its number (same kinds as AlivcBusiness).
package org.webrtc.ali.aio;

public enum BusinessType {
    kUnknown, kRTC
}
