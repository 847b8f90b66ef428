/*
 * Declares two feed queries that take a request object and a callback and return nothing, so
 * results can reach the caller only through the callback. CppProxy implements both by handing its
 * native handle, the request and the callback to private native methods. The handle is released at
 * most once, through djinniPrivateDestroy or finalize.
 */
package com.alibaba.dingpaas.content;

@SuppressWarnings("all")
public abstract class ContentRpcInterface {
   public abstract void getFeedInfo(GetFeedInfoReq req, GetFeedInfoCb cb);

   public abstract void getFeedInfoList(GetFeedInfoListReq req, GetFeedInfoListCb cb);

   public static final class CppProxy extends ContentRpcInterface {
      private final long nativeRef;

      private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

      /**
       * Rejects a zero handle with a RuntimeException; being private, it cannot be called from
       * other Java classes.
       */
      private CppProxy(long nativeRef) {
         if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
         this.nativeRef = nativeRef;
      }

      /**
       * Only the first call, whether explicit or from finalize, frees the native handle, because
       * getAndSet reports whether the flag was already set.
       */
      public void djinniPrivateDestroy() {
         boolean _djinni_private_destroyed = this.destroyed.getAndSet(true);
         if (!_djinni_private_destroyed)  nativeDestroy(this.nativeRef);
      }

      @Override
      public void finalize() throws java.lang.Throwable {
         djinniPrivateDestroy();
         super.finalize();
      }

      /**
       * Forwards req and cb as given, with no Java-side null or content check.
       */
      @Override
      public void getFeedInfo(GetFeedInfoReq req, GetFeedInfoCb cb) {
         getFeedInfoNative(this.nativeRef, req, cb);
      }

      private native void getFeedInfoNative(long _nativeRef, GetFeedInfoReq req, GetFeedInfoCb cb);

      @Override
      public void getFeedInfoList(GetFeedInfoListReq req, GetFeedInfoListCb cb) {
         getFeedInfoListNative(this.nativeRef, req, cb);
      }

      private native void getFeedInfoListNative(long _nativeRef, GetFeedInfoListReq req, GetFeedInfoListCb cb);

      private native void nativeDestroy(long _nativeRef);
   }
}
