// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the error a callback reports.
package com.aliyun.aliinteraction.base;

public class Error {

    public final String msg;

    public Error(String msg) {
        this.msg = msg;
    }
}
