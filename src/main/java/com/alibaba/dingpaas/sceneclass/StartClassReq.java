/*
 * Request naming by ID the class to start; the public classId field and getClassId give the same
 * value.
 */
package com.alibaba.dingpaas.sceneclass;

public final class StartClassReq {

    public String classId;

    public StartClassReq(
            String classId)
    {
        this.classId = classId;
    }

    public StartClassReq() {
        this.classId = "";
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public String toString() {
        return "StartClassReq{" +
                "classId=" + classId +
        "}";
    }

}
