/*
 * Request naming by ID the class whose detail is wanted; the no-arg constructor gives an empty ID,
 * printed as GetClassDetailReq{classId=}.
 */
package com.alibaba.dingpaas.sceneclass;

public final class GetClassDetailReq {

    public String classId;

    public GetClassDetailReq(
            String classId)
    {
        this.classId = classId;
    }

    public GetClassDetailReq() {
        this.classId = "";
    }

    public String getClassId() {
        return classId;
    }

    @Override
    public String toString() {
        return "GetClassDetailReq{" +
                "classId=" + classId +
        "}";
    }

}
