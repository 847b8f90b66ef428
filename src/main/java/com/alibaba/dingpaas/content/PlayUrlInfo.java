/*
 * Groups four TranscodePlayUrl entries, one per field, with getters and a toString that nests each
 * entry's own text in declaration order.
 */
package com.alibaba.dingpaas.content;

@SuppressWarnings("all")
public final class PlayUrlInfo {

  public TranscodePlayUrl lld;
  public TranscodePlayUrl lsd;
  public TranscodePlayUrl lhd;
  public TranscodePlayUrl lud;

  public PlayUrlInfo(
          TranscodePlayUrl lld,
          TranscodePlayUrl lsd,
          TranscodePlayUrl lhd,
          TranscodePlayUrl lud) {
      this.lld = lld;
      this.lsd = lsd;
      this.lhd = lhd;
      this.lud = lud;
  }

  /**
   * Sets nothing, so all four entries are null. toString then prints lld=null and so on, and
   * callers must check each getter result before reading URLs from it.
   */
  public PlayUrlInfo() {
  }

  public TranscodePlayUrl getLhd() {
      return lhd;
  }

  public TranscodePlayUrl getLld() {
      return lld;
  }

  public TranscodePlayUrl getLsd() {
      return lsd;
  }

  public TranscodePlayUrl getLud() {
      return lud;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(256);
    sb.append("PlayUrlInfo{")
      .append("lld").append('=').append(lld).append(',')
      .append("lsd").append('=').append(lsd).append(',')
      .append("lhd").append('=').append(lhd).append(',')
      .append("lud").append('=').append(lud)
      .append('}');
    return sb.toString();
  }

}
