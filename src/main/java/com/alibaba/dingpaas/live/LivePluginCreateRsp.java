/*
 * Describes a live as a flat record of fourteen public fields. These are identity strings, title
 * and introduction, the play, push and live URLs, five long date and duration values, an int
 * status and the link-mic flag. The fields are the first thirteen of Live in the same order, plus
 * enableLinkMic. Because it holds no list or nested object, no field is null unless null is passed
 * in.
 */
package com.alibaba.dingpaas.live;

public final class LivePluginCreateRsp {

    /**
     * anchorId, title, preStartDate, preEndDate, introduction and enableLinkMic match
     * LivePluginCreateReq by name and type.
     */
    public String anchorId;

    public String uuid;

    public String title;

    public String playUrl;

    /**
     * The five long values are kept as raw numbers. Nothing here derives duration from the dates,
     * so each value is set on its own.
     */
    public long createDate;

    public long endDate;

    public long preStartDate;

    public long preEndDate;

    public long duration;

    public String pushUrl;

    public String liveUrl;

    /**
     * status is an int stored without range checks, and it defaults to 0.
     */
    public int status;

    public String introduction;

    public boolean enableLinkMic;

    /**
     * Takes fourteen arguments in field order, and two adjacent Strings or longs swapped by
     * mistake still compile.
     */
    public LivePluginCreateRsp(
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
        this.enableLinkMic = enableLinkMic;
    }

    /**
     * Unlike Live, every field gets a non-null default here, since the only object type among the
     * fields is String.
     */
    public LivePluginCreateRsp() {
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
        this.enableLinkMic = false;
    }

    public String getAnchorId() {
        return anchorId;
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

    public String getIntroduction() {
        return introduction;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getPlayUrl() {
        return playUrl;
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

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String toString() {
        // The capacity of 32 is only a hint. A default instance prints as
        // LivePluginCreateRsp{anchorId=,uuid=,...,status=0,introduction=,enableLinkMic=false}.
        StringBuilder builder = new StringBuilder(32);
        builder.append("LivePluginCreateRsp").append("{");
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
        builder.append(",").append("enableLinkMic=").append(enableLinkMic);
        builder.append("}");
        return builder.toString();
    }

}
