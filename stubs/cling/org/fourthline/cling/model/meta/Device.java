// Stand-in for Cling (DLNA, outside service, not served): a found cast device; the cast service
// is not there, so none is ever found.
package org.fourthline.cling.model.meta;

public class Device {

    private final DeviceDetails details;

    public Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
