/*
 * Exposes a content module as an abstract Java API whose only concrete form here is CppProxy, a
 * wrapper around a native handle. The static getModule and getModuleInfo forward straight to
 * native static methods. Each instance accessor passes the stored handle to a matching private
 * native method. The handle is released by djinniPrivateDestroy, which finalize also calls, and an
 * atomic flag limits that release to one call.
 */
package com.alibaba.dingpaas.content;

import com.alibaba.dingpaas.base.DPSModuleInfo;

@SuppressWarnings("all")
public abstract class ContentModule {
   /**
    * Passes productId unchanged to the native lookup and returns whatever object the native side
    * supplies; no Java-side check is made on the argument.
    */
   public static ContentModule getModule(String productId) {
      return CppProxy.getModule(productId);
   }

   public static DPSModuleInfo getModuleInfo() {
      return CppProxy.getModuleInfo();
   }

   public abstract String getUid();

   public abstract ContentRpcInterface getRpcInterface();

   public abstract ContentExtInterface getExtInterface();

   public static final class CppProxy extends ContentModule {
      private final long nativeRef;

      private final java.util.concurrent.atomic.AtomicBoolean destroyed = new java.util.concurrent.atomic.AtomicBoolean(false);

      /**
       * Private, so other Java classes cannot build a proxy. A zero handle is refused with a
       * RuntimeException, so every proxy holds a nonzero nativeRef.
       */
      private CppProxy(long nativeRef) {
         if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
         this.nativeRef = nativeRef;
      }

      /**
       * getAndSet returns the previous flag value, so only the first caller sees false and reaches
       * nativeDestroy. A later explicit call, the finalizer, or a concurrent call sees true and
       * does nothing.
       */
      public void djinniPrivateDestroy() {
         boolean _djinni_private_destroyed = this.destroyed.getAndSet(true);
         if (!_djinni_private_destroyed)  nativeDestroy(this.nativeRef);
      }

      /**
       * Runs when the garbage collector finalizes the proxy, so the native handle is still
       * released if no one called djinniPrivateDestroy; after an earlier explicit call this step
       * is a no-op.
       */
      @Override
      public void finalize() throws java.lang.Throwable {
         djinniPrivateDestroy();
         super.finalize();
      }

      public static native ContentModule getModule(String productId);

      public static native DPSModuleInfo getModuleInfo();

      @Override
      public String getUid() {
         return getUidNative(this.nativeRef);
      }

      private native String getUidNative(long _nativeRef);

      @Override
      public ContentRpcInterface getRpcInterface() {
         return getRpcInterfaceNative(this.nativeRef);
      }

      private native ContentRpcInterface getRpcInterfaceNative(long _nativeRef);

      @Override
      public ContentExtInterface getExtInterface() {
         return getExtInterfaceNative(this.nativeRef);
      }

      private native ContentExtInterface getExtInterfaceNative(long _nativeRef);

      private native void nativeDestroy(long _nativeRef);
   }
}
