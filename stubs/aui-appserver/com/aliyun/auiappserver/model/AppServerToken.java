// Stand-in for Aliyun AUI app server client (outside service, not served): the token a sign-in returns; the
// server is not there, so none is ever returned.
package com.aliyun.auiappserver.model;

public class AppServerToken {
    public String token;
}
