/*
 * Returns the outcome of an RTC creation call as four plain strings: a conference ID, a media
 * configuration, a source name and an ID issued by that source.
 */
package com.alibaba.dingpaas.room;

public final class CreateRtcRsp {
    /**
     * rtc会议id
     */
    public String conferenceId;
    /**
     * RTC供应商配置信息
     */
    public String mediaConfig;
    /**
     * rtc供应商
     */
    public String source;
    /**
     * RTC创建返回
     */
    public String sourceId;

    public CreateRtcRsp(String conferenceId, String mediaConfig, String source, String sourceId) {
        this.conferenceId = conferenceId;
        this.mediaConfig = mediaConfig;
        this.source = source;
        this.sourceId = sourceId;
    }

    /**
     * All four strings start empty, so an unfilled response reads as empty values rather than
     * null.
     */
    public CreateRtcRsp() {
        this.conferenceId = "";
        this.mediaConfig = "";
        this.source = "";
        this.sourceId = "";
    }

    public String getConferenceId() {
        return conferenceId;
    }

    /**
     * The configuration is kept as an opaque string; this class does not parse it.
     */
    public String getMediaConfig() {
        return mediaConfig;
    }

    public String getSource() {
        return source;
    }

    public String getSourceId() {
        return sourceId;
    }

    @Override
    public String toString() {
        return "CreateRtcRsp{"
                + "conferenceId=" + conferenceId
                + ",mediaConfig=" + mediaConfig
                + ",source=" + source
                + ",sourceId=" + sourceId
                + "}";
    }
}
