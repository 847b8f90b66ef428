// Stand-in for iFlytek speech (outside service, not served): the error codes named by the app.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
}
