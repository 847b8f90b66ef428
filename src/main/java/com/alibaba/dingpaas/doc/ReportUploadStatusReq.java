/*
 * Carries a doc id, an int upload status and a room id for reporting an upload result through
 * DocRpcInterface.reportUploadStatus. The full constructor stores its values without checking
 * them.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class ReportUploadStatusReq {

  // 文件ID
  public String docId;
  // 上传状态
  public int uploadStatus;
  // 房间ID
  public String roomId;

  public ReportUploadStatusReq(
          String docId,
          int uploadStatus,
          String roomId) {
      this.docId = docId;
      this.uploadStatus = uploadStatus;
      this.roomId = roomId;
  }

  /**
   * Strings default to empty and uploadStatus to 0, so a default request reports status 0.
   */
  public ReportUploadStatusReq() {
      this.docId = "";
      this.uploadStatus = 0;
      this.roomId = "";
  }

  public String getDocId() {
      return docId;
  }

  public String getRoomId() {
      return roomId;
  }

  public int getUploadStatus() {
      return uploadStatus;
  }

  @Override
  public String toString() {
    // Prints ReportUploadStatusReq{docId=d1,uploadStatus=0,roomId=r1} for those values.
    StringBuilder sb = new StringBuilder(256);
    sb.append("ReportUploadStatusReq{")
      .append("docId").append('=').append(docId).append(',')
      .append("uploadStatus").append('=').append(uploadStatus).append(',')
      .append("roomId").append('=').append(roomId)
      .append('}');
    return sb.toString();
  }

}
