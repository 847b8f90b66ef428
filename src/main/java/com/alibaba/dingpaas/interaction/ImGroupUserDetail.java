/*
 * Holds one user's id, nick, avatar and extension strings, an isMute flag and a muteBy list of
 * strings. All are public fields with getters. The constructor does not tie isMute to the contents
 * of muteBy, so the two can disagree.
 */
package com.alibaba.dingpaas.interaction;

import java.util.ArrayList;

public final class ImGroupUserDetail
{
    public String userId;

    public String userNick;

    public String userAvatar;

    public String userExtension;

    public boolean isMute;

    public ArrayList<String> muteBy;

    /**
     * The muteBy list is stored by reference, so later changes to the caller's list are visible
     * here.
     */
    public ImGroupUserDetail(String userId, String userNick, String userAvatar, String userExtension, boolean isMute, ArrayList<String> muteBy) {
        this.userId = userId;
        this.userNick = userNick;
        this.userAvatar = userAvatar;
        this.userExtension = userExtension;
        this.isMute = isMute;
        this.muteBy = muteBy;
    }

    /**
     * The four strings start empty and isMute starts false, but muteBy is left null, so readers
     * must null-check it.
     */
    public ImGroupUserDetail()
    {
        this.userId = "";
        this.userNick = "";
        this.userAvatar = "";
        this.userExtension = "";
        this.isMute = false;
    }

    public boolean getIsMute()
    {
        return isMute;
    }

    public ArrayList<String> getMuteBy()
    {
        // Returns the stored list itself, so edits made through it change this object.
        return muteBy;
    }

    public String getUserAvatar()
    {
        return userAvatar;
    }

    public String getUserExtension()
    {
        return userExtension;
    }

    public String getUserId()
    {
        return userId;
    }

    public String getUserNick()
    {
        return userNick;
    }

    @Override
    public String toString()
    {
        // With muteBy = ["a","b"], this prints muteBy=[a, b] through ArrayList.toString, and
        // prints muteBy=null on a default instance.
        return "ImGroupUserDetail{" +
            "userId=" + userId + ',' +
            "userNick=" + userNick + ',' +
            "userAvatar=" + userAvatar + ',' +
            "userExtension=" + userExtension + ',' +
            "isMute=" + isMute + ',' +
            "muteBy=" + muteBy + '}';
    }
}
