// Stand-in for lib_screen (DLNA cast, outside service, not served): a found cast device; the
// cast service is not there, so none is ever found.
package com.yanbo.lib_screen.entity;

import org.fourthline.cling.model.meta.Device;

public class ClingDevice {

    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
