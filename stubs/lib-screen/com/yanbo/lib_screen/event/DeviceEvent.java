// Stand-in for lib_screen (DLNA cast, outside service, not served): the event bus message of a
// device list change; the cast service is not there, so none is posted.
package com.yanbo.lib_screen.event;

public class DeviceEvent {
}
