/*
 * Describes one live room as a flat set of public fields. These are the identity strings anchorId,
 * uuid and roomId, display text, several URL strings, long date and duration values, the ints
 * status and codeLevel, a list of PlayUrl entries, an ArtcInfo and the enableLinkMic flag. The
 * full constructor stores every argument as given, and the no-arg one fills defaults. The getters
 * return the fields directly, and toString prints them all in declaration order.
 */
package com.alibaba.dingpaas.live;

public final class Live {

    public String anchorId;

    public String uuid;

    public String title;

    public String playUrl;

    /**
     * createDate, endDate, preStartDate, preEndDate and duration are raw longs. Nothing here
     * checks their order or derives one from another, so each value is kept exactly as given.
     */
    public long createDate;

    public long endDate;

    public long preStartDate;

    public long preEndDate;

    public long duration;

    public String pushUrl;

    public String liveUrl;

    /**
     * status and codeLevel are plain ints with no range check, and both default to 0.
     */
    public int status;

    public String introduction;

    public int codeLevel;

    /**
     * playUrlList holds the caller's list reference rather than a copy made here.
     */
    public java.util.ArrayList<PlayUrl> playUrlList;

    public String hlsUrl;

    /**
     * artcInfo is a single ArtcInfo object; toString embeds its own toString output, or null.
     */
    public ArtcInfo artcInfo;

    public String coverUrl;

    public String userDefineField;

    public String roomId;

    public boolean enableLinkMic;

    /**
     * The arguments follow field declaration order, twenty-one in all. Swapping two neighbouring
     * Strings or longs still compiles, so the order must be matched by hand.
     */
    public Live(
            String anchorId,
            String uuid,
            String title,
            String playUrl,
            long createDate,
            long endDate,
            long preStartDate,
            long preEndDate,
            long duration,
            String pushUrl,
            String liveUrl,
            int status,
            String introduction,
            int codeLevel,
            java.util.ArrayList<PlayUrl> playUrlList,
            String hlsUrl,
            ArtcInfo artcInfo,
            String coverUrl,
            String userDefineField,
            String roomId,
            boolean enableLinkMic) {
        this.anchorId = anchorId;
        this.uuid = uuid;
        this.title = title;
        this.playUrl = playUrl;
        this.createDate = createDate;
        this.endDate = endDate;
        this.preStartDate = preStartDate;
        this.preEndDate = preEndDate;
        this.duration = duration;
        this.pushUrl = pushUrl;
        this.liveUrl = liveUrl;
        this.status = status;
        this.introduction = introduction;
        this.codeLevel = codeLevel;
        this.playUrlList = playUrlList;
        this.hlsUrl = hlsUrl;
        this.artcInfo = artcInfo;
        this.coverUrl = coverUrl;
        this.userDefineField = userDefineField;
        this.roomId = roomId;
        this.enableLinkMic = enableLinkMic;
    }

    /**
     * Strings start empty and numbers at zero, but playUrlList and artcInfo are left null. As a
     * result, getPlayUrlList and getArtcInfo return null on a default instance.
     */
    public Live() {
        this.anchorId = "";
        this.uuid = "";
        this.title = "";
        this.playUrl = "";
        this.createDate = 0L;
        this.endDate = 0L;
        this.preStartDate = 0L;
        this.preEndDate = 0L;
        this.duration = 0L;
        this.pushUrl = "";
        this.liveUrl = "";
        this.status = 0;
        this.introduction = "";
        this.codeLevel = 0;
        this.hlsUrl = "";
        this.coverUrl = "";
        this.userDefineField = "";
        this.roomId = "";
        this.enableLinkMic = false;
    }

    public String getAnchorId() {
        return anchorId;
    }

    /**
     * Returns the stored ArtcInfo reference itself, so edits made through it change this Live.
     */
    public ArtcInfo getArtcInfo() {
        return artcInfo;
    }

    public int getCodeLevel() {
        return codeLevel;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getDuration() {
        return duration;
    }

    public boolean getEnableLinkMic() {
        return enableLinkMic;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * Returns the stored list itself, so adding to it changes this object's playUrlList.
     */
    public java.util.ArrayList<PlayUrl> getPlayUrlList() {
        return playUrlList;
    }

    public long getPreEndDate() {
        return preEndDate;
    }

    public long getPreStartDate() {
        return preStartDate;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUserDefineField() {
        return userDefineField;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // The capacity of 32 is only a starting size, and the builder grows as the twenty-one
        // fields are appended.
        StringBuilder builder = new StringBuilder(32);
        builder.append("Live").append("{");
        builder.append("anchorId=").append(anchorId);
        builder.append(",").append("uuid=").append(uuid);
        builder.append(",").append("title=").append(title);
        builder.append(",").append("playUrl=").append(playUrl);
        builder.append(",").append("createDate=").append(createDate);
        builder.append(",").append("endDate=").append(endDate);
        builder.append(",").append("preStartDate=").append(preStartDate);
        builder.append(",").append("preEndDate=").append(preEndDate);
        builder.append(",").append("duration=").append(duration);
        builder.append(",").append("pushUrl=").append(pushUrl);
        builder.append(",").append("liveUrl=").append(liveUrl);
        builder.append(",").append("status=").append(status);
        builder.append(",").append("introduction=").append(introduction);
        builder.append(",").append("codeLevel=").append(codeLevel);
        // An ArrayList prints as [a, b], with each element shown through its own toString, and a
        // null list prints as null.
        builder.append(",").append("playUrlList=").append(playUrlList);
        builder.append(",").append("hlsUrl=").append(hlsUrl);
        builder.append(",").append("artcInfo=").append(artcInfo);
        builder.append(",").append("coverUrl=").append(coverUrl);
        builder.append(",").append("userDefineField=").append(userDefineField);
        builder.append(",").append("roomId=").append(roomId);
        builder.append(",").append("enableLinkMic=").append(enableLinkMic);
        builder.append("}");
        return builder.toString();
    }

}
