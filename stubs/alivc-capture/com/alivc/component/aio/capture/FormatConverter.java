// Stand-in for Alivc live pusher SDK camera capture (outside service, not served): the native engine's numbering of
// frame formats is not there, so the Android format number is passed on as it is.
package com.alivc.component.aio.capture;

class FormatConverter {

    static Integer toCaptureFormat(Integer format) {
        return format;
    }
}
