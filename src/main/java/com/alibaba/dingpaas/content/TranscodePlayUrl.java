/*
 * Holds an http and an https URL string for one play entry. The no-argument constructor sets both
 * to empty strings rather than null, and the other constructor stores its arguments as given.
 */
package com.alibaba.dingpaas.content;

@SuppressWarnings("all")
public final class TranscodePlayUrl {

  public String http;
  public String https;

  public TranscodePlayUrl(
          String http,
          String https) {
      this.http = http;
      this.https = https;
  }

  public TranscodePlayUrl() {
      this.http = "";
      this.https = "";
  }

  public String getHttp() {
      return http;
  }

  public String getHttps() {
      return https;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append("TranscodePlayUrl{")
      .append("http").append('=').append(http).append(',')
      .append("https").append('=').append(https)
      .append('}');
    return sb.toString();
  }

}
