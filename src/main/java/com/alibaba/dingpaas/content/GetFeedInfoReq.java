/*
 * Carries the single feed id of a feed query. It defaults to an empty string rather than null, and
 * toString prints GetFeedInfoReq{feedId=...}.
 */
package com.alibaba.dingpaas.content;

@SuppressWarnings("all")
public final class GetFeedInfoReq {

  public String feedId;

  public GetFeedInfoReq(
          String feedId) {
      this.feedId = feedId;
  }

  public GetFeedInfoReq() {
      this.feedId = "";
  }

  public String getFeedId() {
      return feedId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append("GetFeedInfoReq{")
      .append("feedId").append('=').append(feedId)
      .append('}');
    return sb.toString();
  }

}
