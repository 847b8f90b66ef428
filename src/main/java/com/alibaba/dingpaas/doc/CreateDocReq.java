/*
 * Carries the name, type, room and permission strings passed to DocRpcInterface.createDoc. The
 * full constructor stores its arguments without validation.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class CreateDocReq {

  // 文件名
  public String docName;
  // 文件类型
  public String docType;
  // 上传文件所在房间
  public String roomId;
  // 文件权限
  public String permission;

  public CreateDocReq(
          String docName,
          String docType,
          String roomId,
          String permission) {
      this.docName = docName;
      this.docType = docType;
      this.roomId = roomId;
      this.permission = permission;
  }

  /**
   * All four fields start as empty strings and are never null here.
   */
  public CreateDocReq() {
      this.docName = "";
      this.docType = "";
      this.roomId = "";
      this.permission = "";
  }

  public String getDocName() {
      return docName;
  }

  public String getDocType() {
      return docType;
  }

  public String getPermission() {
      return permission;
  }

  public String getRoomId() {
      return roomId;
  }

  @Override
  public String toString() {
    // Prints the fields in declaration order; for example,
    // CreateDocReq{docName=a.pdf,docType=pdf,roomId=r1,permission=p}.
    StringBuilder sb = new StringBuilder(256);
    sb.append("CreateDocReq{")
      .append("docName").append('=').append(docName).append(',')
      .append("docType").append('=').append(docType).append(',')
      .append("roomId").append('=').append(roomId).append(',')
      .append("permission").append('=').append(permission)
      .append('}');
    return sb.toString();
  }

}
