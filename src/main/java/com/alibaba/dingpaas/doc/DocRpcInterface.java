/*
 * Declares five document operations: create, upload status report, fetch, conversion task creation
 * and download. Each takes a request object and a callback and returns nothing, so results reach
 * the caller only through the callback. CppProxy implements each by passing its native handle, the
 * request and the callback to a private native method, with no Java-side checks. The handle is
 * freed at most once, through djinniPrivateDestroy or finalize.
 */
package com.alibaba.dingpaas.doc;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("all")
public abstract class DocRpcInterface {
   // 创建文件

   public abstract void createDoc(CreateDocReq createDocReq, CreateDocCb cb);
   // 上传结果上报
   public abstract void reportUploadStatus(ReportUploadStatusReq reportUploadStatusReq, ReportUploadStatusCb cb);
   // 获取文档信息

   public abstract void getDoc(GetDocReq getDocReq, GetDocCb cb);
   // 创建文件转换任务

   public abstract void createDocConversionTask(CreateDocConversionTaskReq createDocConversionTaskReq, CreateDocConversionTaskCb cb);
   // 下载文件

   public abstract void downloadDoc(DownloadDocReq downloadDocReq, DownloadDocCb cb);

   public static final class CppProxy extends DocRpcInterface {
      private final long nativeRef;
      private final AtomicBoolean destroyed = new AtomicBoolean(false);
      /**
       * Rejects a zero handle with a RuntimeException, so each proxy wraps a nonzero nativeRef.
       */
      private CppProxy(long nativeRef)
      {
          if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
          this.nativeRef = nativeRef;
      }
      /**
       * The local destroyed holds the flag's previous value, so only the first call reaches
       * nativeDestroy, even if finalize runs later.
       */
      public void djinniPrivateDestroy()
      {
          boolean destroyed = this.destroyed.getAndSet(true);
          if(!destroyed)
              nativeDestroy(this.nativeRef);
      }
      /**
       * Releases the handle during garbage collection if it was not already released.
       */
      @Override
      public  void finalize() throws java.lang.Throwable
      {
          djinniPrivateDestroy();
          super.finalize();
      }
      @Override
      public void createDoc(CreateDocReq createDocReq, CreateDocCb cb)
      {
          createDocNative(this.nativeRef,createDocReq,cb);
      }
      private native void createDocNative(long nativeRef,CreateDocReq createDocReq,CreateDocCb cb);
      /**
       * uploadStatus is a plain int and passes through without any range check in Java.
       */
      @Override
      public void reportUploadStatus(ReportUploadStatusReq reportUploadStatusReq, ReportUploadStatusCb cb)
      {
          reportUploadStatusNative(this.nativeRef,reportUploadStatusReq,cb);
      }
      private native void reportUploadStatusNative(long nativeRef,ReportUploadStatusReq reportUploadStatusReq,ReportUploadStatusCb cb);
      /**
       * getDoc and downloadDoc both take a docId and roomId request, but each goes to its own
       * native entry point.
       */
      @Override
      public void getDoc(GetDocReq getDocReq, GetDocCb cb)
      {
          getDocNative(this.nativeRef,getDocReq,cb);
      }
      private native void getDocNative(long nativeRef,GetDocReq getDocReq,GetDocCb cb);
      /**
       * The request's four strings are passed as set; a default-constructed request sends them as
       * empty strings, not null.
       */
      @Override
      public void createDocConversionTask(CreateDocConversionTaskReq createDocConversionTaskReq, CreateDocConversionTaskCb cb)
      {
          createDocConversionTaskNative(this.nativeRef,createDocConversionTaskReq,cb);
      }
      private native void createDocConversionTaskNative(long nativeRef,CreateDocConversionTaskReq createDocConversionTaskReq,CreateDocConversionTaskCb cb);
      @Override
      public void downloadDoc(DownloadDocReq downloadDocReq, DownloadDocCb cb)
      {
          downloadDocNative(this.nativeRef,downloadDocReq,cb);
      }
      private native void downloadDocNative(long nativeRef,DownloadDocReq downloadDocReq,DownloadDocCb cb);
      private native void nativeDestroy(long nativeRef);
   }
}
