/*
 * Holds one feed record as public mutable fields, with eighteen fields in all. One constructor
 * sets every field and a no-argument constructor fills defaults. Getters return the stored values
 * and references, and toString renders every field for logs. Fields can be changed directly.
 * getExtension returns the live map, so changing that map changes the record.
 */
package com.alibaba.dingpaas.content;

import java.util.HashMap;

@SuppressWarnings("all")
public final class FeedInfo {

  public String appId;
  public int feedType;
  public String feedId;
  public int feedRelatedType;
  public String feedRelatedId;
  public String feedTag;
  public String title;
  public String introduction;
  public int status;
  public long startTime;
  public long publishTime;
  public String coverUrl;
  public String logoUrl;
  public String jumpUrl;
  public String content;
  /**
   * Nullable: the no-argument constructor leaves it null, and the full constructor stores the
   * caller's map reference itself.
   */
  public java.util.HashMap<String, String> extension;
  /**
   * Also left null by the no-argument constructor.
   */
  public PlayUrlInfo playUrlInfo;
  public String roomId;

  /**
   * Stores every argument as given, references included, without null checks or validation.
   */
  public FeedInfo(
          String appId,
          int feedType,
          String feedId,
          int feedRelatedType,
          String feedRelatedId,
          String feedTag,
          String title,
          String introduction,
          int status,
          long startTime,
          long publishTime,
          String coverUrl,
          String logoUrl,
          String jumpUrl,
          String content,
          java.util.HashMap<String, String> extension,
          PlayUrlInfo playUrlInfo,
          String roomId) {
      this.appId = appId;
      this.feedType = feedType;
      this.feedId = feedId;
      this.feedRelatedType = feedRelatedType;
      this.feedRelatedId = feedRelatedId;
      this.feedTag = feedTag;
      this.title = title;
      this.introduction = introduction;
      this.status = status;
      this.startTime = startTime;
      this.publishTime = publishTime;
      this.coverUrl = coverUrl;
      this.logoUrl = logoUrl;
      this.jumpUrl = jumpUrl;
      this.content = content;
      this.extension = extension;
      this.playUrlInfo = playUrlInfo;
      this.roomId = roomId;
  }

  /**
   * Strings become empty and numbers zero, but extension and playUrlInfo are never assigned, so
   * they stay null. Code reading a default FeedInfo must check those two before use.
   */
  public FeedInfo() {
      this.appId = "";
      this.feedType = 0;
      this.feedId = "";
      this.feedRelatedType = 0;
      this.feedRelatedId = "";
      this.feedTag = "";
      this.title = "";
      this.introduction = "";
      this.status = 0;
      this.startTime = 0;
      this.publishTime = 0;
      this.coverUrl = "";
      this.logoUrl = "";
      this.jumpUrl = "";
      this.content = "";
      this.roomId = "";
  }

  public String getAppId() {
      return appId;
  }

  public String getContent() {
      return content;
  }

  public String getCoverUrl() {
      return coverUrl;
  }

  /**
   * Returns the stored map itself, not a copy, and may return null.
   */
  public HashMap<String, String> getExtension() {
      return extension;
  }

  public String getFeedId() {
      return feedId;
  }

  public String getFeedRelatedId() {
      return feedRelatedId;
  }

  public int getFeedRelatedType() {
      return feedRelatedType;
  }

  public String getFeedTag() {
      return feedTag;
  }

  public int getFeedType() {
      return feedType;
  }

  public String getIntroduction() {
      return introduction;
  }

  public String getJumpUrl() {
      return jumpUrl;
  }

  public String getLogoUrl() {
      return logoUrl;
  }

  /**
   * May return null, as it does for a default-constructed record.
   */
  public PlayUrlInfo getPlayUrlInfo() {
      return playUrlInfo;
  }

  public long getPublishTime() {
      return publishTime;
  }

  public String getRoomId() {
      return roomId;
  }

  public long getStartTime() {
      return startTime;
  }

  public int getStatus() {
      return status;
  }

  public String getTitle() {
      return title;
  }

  @Override
  public String toString() {
    // 512 is only the starting capacity; the builder grows as needed. Null fields print as the
    // text null, and extension and playUrlInfo use their own toString. The result looks like
    // FeedInfo{appId=a,feedType=1,...,playUrlInfo=null,roomId=r}.
    StringBuilder sb = new StringBuilder(512);
    sb.append("FeedInfo{")
      .append("appId").append('=').append(appId).append(',')
      .append("feedType").append('=').append(feedType).append(',')
      .append("feedId").append('=').append(feedId).append(',')
      .append("feedRelatedType").append('=').append(feedRelatedType).append(',')
      .append("feedRelatedId").append('=').append(feedRelatedId).append(',')
      .append("feedTag").append('=').append(feedTag).append(',')
      .append("title").append('=').append(title).append(',')
      .append("introduction").append('=').append(introduction).append(',')
      .append("status").append('=').append(status).append(',')
      .append("startTime").append('=').append(startTime).append(',')
      .append("publishTime").append('=').append(publishTime).append(',')
      .append("coverUrl").append('=').append(coverUrl).append(',')
      .append("logoUrl").append('=').append(logoUrl).append(',')
      .append("jumpUrl").append('=').append(jumpUrl).append(',')
      .append("content").append('=').append(content).append(',')
      .append("extension").append('=').append(extension).append(',')
      .append("playUrlInfo").append('=').append(playUrlInfo).append(',')
      .append("roomId").append('=').append(roomId)
      .append('}');
    return sb.toString();
  }

}
