/*
 * Holds the single id field of a conversion task response. It defaults to an empty string, and
 * toString prints CreateDocConversionTaskRsp{targetDocId=...}.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class CreateDocConversionTaskRsp {

  public String targetDocId;

  public CreateDocConversionTaskRsp(
          String targetDocId) {
      this.targetDocId = targetDocId;
  }

  public CreateDocConversionTaskRsp() {
      this.targetDocId = "";
  }

  public String getTargetDocId() {
      return targetDocId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append("CreateDocConversionTaskRsp{")
      .append("targetDocId").append('=').append(targetDocId)
      .append('}');
    return sb.toString();
  }

}
