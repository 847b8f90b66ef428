/*
 * Carries the single app id of a feed list query. It defaults to an empty string, and toString
 * prints GetFeedInfoListReq{appId=...}.
 */
package com.alibaba.dingpaas.content;

@SuppressWarnings("all")
public final class GetFeedInfoListReq {

  public String appId;

  public GetFeedInfoListReq(
          String appId) {
      this.appId = appId;
  }

  public GetFeedInfoListReq() {
      this.appId = "";
  }

  public String getAppId() {
      return appId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append("GetFeedInfoListReq{")
      .append("appId").append('=').append(appId)
      .append('}');
    return sb.toString();
  }

}
