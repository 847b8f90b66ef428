// Stand-in for Baidu Location (outside service, not served): the location callback; the location
// service is not there, so it is never called.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
