// Stand-in for Aliyun AUI app server client (outside service, not served): a sign-in request.
package com.aliyun.auiappserver.model;

public class LoginRequest {
    public String username;
    public String password;
}
