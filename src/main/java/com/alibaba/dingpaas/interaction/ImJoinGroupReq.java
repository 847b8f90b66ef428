/*
 * Holds a group id, three user-description strings (nick, avatar, extension), an int broadCastType
 * and a boolean broadCastStatistics. All are public fields with getters, and nothing is checked or
 * derived.
 */
package com.alibaba.dingpaas.interaction;

public final class ImJoinGroupReq
{
    public String groupId;

    public String userNick;

    public String userAvatar;

    public String userExtension;

    public int broadCastType;

    public boolean broadCastStatistics;

    /**
     * userNick, userAvatar and userExtension are consecutive String parameters, so passing them in
     * the wrong order compiles and silently misassigns them.
     */
    public ImJoinGroupReq(String groupId, String userNick, String userAvatar, String userExtension, int broadCastType, boolean broadCastStatistics) {
        this.groupId = groupId;
        this.userNick = userNick;
        this.userAvatar = userAvatar;
        this.userExtension = userExtension;
        this.broadCastType = broadCastType;
        this.broadCastStatistics = broadCastStatistics;
    }

    /**
     * All strings start empty, broadCastType starts at 0 and broadCastStatistics starts false, so
     * no field is null.
     */
    public ImJoinGroupReq()
    {
        this.groupId = "";
        this.userNick = "";
        this.userAvatar = "";
        this.userExtension = "";
        this.broadCastType = 0;
        this.broadCastStatistics = false;
    }

    /**
     * The boolean getter uses the get prefix, getBroadCastStatistics, rather than an is prefix.
     */
    public boolean getBroadCastStatistics()
    {
        return broadCastStatistics;
    }

    public int getBroadCastType()
    {
        return broadCastType;
    }

    public String getGroupId()
    {
        return groupId;
    }

    public String getUserAvatar()
    {
        return userAvatar;
    }

    public String getUserExtension()
    {
        return userExtension;
    }

    public String getUserNick()
    {
        return userNick;
    }

    @Override
    public String toString()
    {
        // A default instance prints
        // ImJoinGroupReq{groupId=,userNick=,userAvatar=,userExtension=,broadCastType=0,broadCastStatistics=false}.
        return "ImJoinGroupReq{" +
            "groupId=" + groupId + ',' +
            "userNick=" + userNick + ',' +
            "userAvatar=" + userAvatar + ',' +
            "userExtension=" + userExtension + ',' +
            "broadCastType=" + broadCastType + ',' +
            "broadCastStatistics=" + broadCastStatistics + '}';
    }
}
