/*
 * Carries the result of a download request: doc id, storage bucket and object names, doc type, and
 * a Credentials object. The full constructor stores all five references as given.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class DownloadDocRsp {

  // 文件ID
  public String docId;
  // 文件存储的bucket
  public String ossBucket;
  // 文件的key
  public String ossObject;
  // 文件类型
  public String docType;
  // oss操作凭证
  public Credentials credentials;

  public DownloadDocRsp(
          String docId,
          String ossBucket,
          String ossObject,
          String docType,
          Credentials credentials) {
      this.docId = docId;
      this.ossBucket = ossBucket;
      this.ossObject = ossObject;
      this.docType = docType;
      this.credentials = credentials;
  }

  /**
   * The four strings start empty, but credentials is not assigned and stays null, so check
   * getCredentials before use.
   */
  public DownloadDocRsp() {
      this.docId = "";
      this.ossBucket = "";
      this.ossObject = "";
      this.docType = "";
  }

  public Credentials getCredentials() {
      return credentials;
  }

  public String getDocId() {
      return docId;
  }

  public String getDocType() {
      return docType;
  }

  public String getOssBucket() {
      return ossBucket;
  }

  public String getOssObject() {
      return ossObject;
  }

  @Override
  public String toString() {
    // Null credentials print as credentials=null; otherwise Credentials' own toString is used.
    StringBuilder sb = new StringBuilder(256);
    sb.append("DownloadDocRsp{")
      .append("docId").append('=').append(docId).append(',')
      .append("ossBucket").append('=').append(ossBucket).append(',')
      .append("ossObject").append('=').append(ossObject).append(',')
      .append("docType").append('=').append(docType).append(',')
      .append("credentials").append('=').append(credentials)
      .append('}');
    return sb.toString();
  }

}
