/*
 * Holds a group's id, a string-to-string extension map, a long createTime, an int status, a
 * creator id and a mute-all flag. Every value is a public field with a getter, and none is derived
 * here.
 */
package com.alibaba.dingpaas.interaction;

import java.util.HashMap;

public final class ImGetGroupRsp
{
    public String groupId;

    public HashMap<String,String> extension;

    public long createTime;

    public int status;

    public String creatorId;

    public boolean isMuteAll;

    /**
     * The map reference is kept, not copied, so the caller and this object share one map.
     */
    public ImGetGroupRsp(String groupId, HashMap<String,String> extension, long createTime, int status, String creatorId, boolean isMuteAll) {
        this.groupId = groupId;
        this.extension = extension;
        this.createTime = createTime;
        this.status = status;
        this.creatorId = creatorId;
        this.isMuteAll = isMuteAll;
    }

    /**
     * Strings start empty and numbers at zero, but extension stays null, so code reading the map
     * must handle null.
     */
    public ImGetGroupRsp()
    {
        this.groupId = "";
        this.createTime = 0;
        this.status = 0;
        this.creatorId = "";
        this.isMuteAll = false;
    }

    public long getCreateTime()
    {
        return createTime;
    }

    public String getCreatorId()
    {
        return creatorId;
    }

    /**
     * Returns the live map, so edits made through it change this object.
     */
    public HashMap<String,String> getExtension()
    {
        return extension;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public boolean getIsMuteAll()
    {
        return isMuteAll;
    }

    public int getStatus()
    {
        return status;
    }

    @Override
    public String toString()
    {
        // The map prints through HashMap.toString, for example extension={k=v}; entry order
        // follows hashing, not insertion.
        return "ImGetGroupRsp{" +
            "groupId=" + groupId + ',' +
            "extension=" + extension + ',' +
            "createTime=" + createTime + ',' +
            "status=" + status + ',' +
            "creatorId=" + creatorId + ',' +
            "isMuteAll=" + isMuteAll + '}';
    }
}
