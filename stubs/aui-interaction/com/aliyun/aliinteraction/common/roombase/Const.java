// Stand-in for Aliyun AUI live interaction kit (outside service, not served): the signed-in user id of the
// live room.
package com.aliyun.aliinteraction.common.roombase;

public class Const {

    private static String userId;

    public static void setUserId(String userId) {
        Const.userId = userId;
    }
}
