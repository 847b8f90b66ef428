/*
 * Carries the inputs of a document conversion request: a source doc id, a target type and name,
 * and a room id. The full constructor stores its arguments unchecked. toString lists the fields in
 * declaration order, for example
 * CreateDocConversionTaskReq{sourceDocId=d1,targetType=t,targetName=n,roomId=r}.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class CreateDocConversionTaskReq {

  public String sourceDocId;
  public String targetType;
  public String targetName;
  public String roomId;

  public CreateDocConversionTaskReq(
          String sourceDocId,
          String targetType,
          String targetName,
          String roomId) {
      this.sourceDocId = sourceDocId;
      this.targetType = targetType;
      this.targetName = targetName;
      this.roomId = roomId;
  }

  /**
   * All four fields start as empty strings, so none is null after this constructor.
   */
  public CreateDocConversionTaskReq() {
      this.sourceDocId = "";
      this.targetType = "";
      this.targetName = "";
      this.roomId = "";
  }

  public String getRoomId() {
      return roomId;
  }

  public String getSourceDocId() {
      return sourceDocId;
  }

  public String getTargetName() {
      return targetName;
  }

  public String getTargetType() {
      return targetType;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(256);
    sb.append("CreateDocConversionTaskReq{")
      .append("sourceDocId").append('=').append(sourceDocId).append(',')
      .append("targetType").append('=').append(targetType).append(',')
      .append("targetName").append('=').append(targetName).append(',')
      .append("roomId").append('=').append(roomId)
      .append('}');
    return sb.toString();
  }

}
