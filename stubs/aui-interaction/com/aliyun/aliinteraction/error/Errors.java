// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the errors named by the app.
package com.aliyun.aliinteraction.error;

import com.aliyun.aliinteraction.base.Error;

public class Errors {
    public static final Error BIZ_ERROR = new Error("business error");
}
