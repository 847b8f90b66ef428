/*
 * Request naming by ID the class to stop, printed by toString as StopClassReq{classId=...}.
 */
package com.alibaba.dingpaas.sceneclass;

public final class StopClassReq {

    public String classId;

    public StopClassReq(
            String classId)
    {
        this.classId = classId;
    }

    public StopClassReq() {
        this.classId = "";
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public String toString() {
        return "StopClassReq{" +
                "classId=" + classId +
        "}";
    }

}
