/*
 * Carries the result of document creation: the new doc id, the storage bucket and object names,
 * and a Credentials object. The full constructor stores all four references as given.
 */
package com.alibaba.dingpaas.doc;

@SuppressWarnings("all")
public final class CreateDocRsp {

  // 唯一ID
  public String docId;
  // oss bucket参数
  public String ossBucket;
  // oss object参数
  public String ossObject;
  // 临时凭证
  public Credentials credentials;

  public CreateDocRsp(
          String docId,
          String ossBucket,
          String ossObject,
          Credentials credentials) {
      this.docId = docId;
      this.ossBucket = ossBucket;
      this.ossObject = ossObject;
      this.credentials = credentials;
  }

  /**
   * Only the three strings are set. credentials stays null, so callers must check getCredentials
   * before reading from it.
   */
  public CreateDocRsp() {
      this.docId = "";
      this.ossBucket = "";
      this.ossObject = "";
  }

  public Credentials getCredentials() {
      return credentials;
  }

  public String getDocId() {
      return docId;
  }

  public String getOssBucket() {
      return ossBucket;
  }

  public String getOssObject() {
      return ossObject;
  }

  @Override
  public String toString() {
    // Credentials is printed through its own toString, or as null when unset.
    StringBuilder sb = new StringBuilder(256);
    sb.append("CreateDocRsp{")
      .append("docId").append('=').append(docId).append(',')
      .append("ossBucket").append('=').append(ossBucket).append(',')
      .append("ossObject").append('=').append(ossObject).append(',')
      .append("credentials").append('=').append(credentials)
      .append('}');
    return sb.toString();
  }

}
