/*
 * Identifies a document to fetch by doc id and room id. Both default to empty strings, and
 * toString prints GetDocReq{docId=...,roomId=...}.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class GetDocReq {

  // 文件ID
  public String docId;
  // 文件所在房间ID
  public String roomId;

  public GetDocReq(
          String docId,
          String roomId) {
      this.docId = docId;
      this.roomId = roomId;
  }

  public GetDocReq() {
      this.docId = "";
      this.roomId = "";
  }

  public String getDocId() {
      return docId;
  }

  public String getRoomId() {
      return roomId;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append("GetDocReq{")
      .append("docId").append('=').append(docId).append(',')
      .append("roomId").append('=').append(roomId)
      .append('}');
    return sb.toString();
  }

}
