/*
 * Carries a fetched document's id, type and name, a list of access URLs, an int status and an
 * error reason. The full constructor stores the list reference as given, and getUrlList returns
 * that same list.
 */
package com.alibaba.dingpaas.doc;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class GetDocRsp {

  // 唯一ID
  public String docId;
  // 文件类型
  public String docType;
  // 文件名
  public String docName;
  // 文件的访问地址
  public java.util.ArrayList<String> urlList;
  // 文档的当前状态
  public int status;
  // 错误原因
  public String errorReason;

  public GetDocRsp(
          String docId,
          String docType,
          String docName,
          java.util.ArrayList<String> urlList,
          int status,
          String errorReason) {
      this.docId = docId;
      this.docType = docType;
      this.docName = docName;
      this.urlList = urlList;
      this.status = status;
      this.errorReason = errorReason;
  }

  /**
   * urlList is not set and stays null; status defaults to 0 and the strings to empty. Callers must
   * check getUrlList for null before iterating.
   */
  public GetDocRsp() {
      this.docId = "";
      this.docType = "";
      this.docName = "";
      this.status = 0;
      this.errorReason = "";
  }

  public String getDocId() {
      return docId;
  }

  public String getDocName() {
      return docName;
  }

  public String getDocType() {
      return docType;
  }

  public String getErrorReason() {
      return errorReason;
  }

  public int getStatus() {
      return status;
  }

  /**
   * Returns the stored list itself or null, not a copy.
   */
  public ArrayList<String> getUrlList() {
      return urlList;
  }

  @Override
  public String toString() {
    // urlList prints through ArrayList.toString, for example urlList=[u1, u2], or as urlList=null
    // when unset.
    StringBuilder sb = new StringBuilder(256);
    sb.append("GetDocRsp{")
      .append("docId").append('=').append(docId).append(',')
      .append("docType").append('=').append(docType).append(',')
      .append("docName").append('=').append(docName).append(',')
      .append("urlList").append('=').append(urlList).append(',')
      .append("status").append('=').append(status).append(',')
      .append("errorReason").append('=').append(errorReason)
      .append('}');
    return sb.toString();
  }

}
