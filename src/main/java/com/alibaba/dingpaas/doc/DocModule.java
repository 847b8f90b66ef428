/*
 * Exposes a document module as an abstract Java API backed by CppProxy, a wrapper around a native
 * handle. The static getModule and getModuleInfo forward directly to native static methods. Each
 * instance accessor passes nativeRef to a private native counterpart. The handle is freed once,
 * either through djinniPrivateDestroy or when finalize runs.
 */
package com.alibaba.dingpaas.doc;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("all")
public abstract class DocModule {
   /**
    * Passes moduleName unchanged to the native lookup, with no Java-side check.
    */
   public static DocModule getModule(String moduleName) {
      return CppProxy.getModule(moduleName);
   }

   public static DPSModuleInfo getModuleInfo() {
      return CppProxy.getModuleInfo();
   }

   public abstract String getUid();

   public abstract DocRpcInterface getRpcInterface();

   public abstract DocExtInterface getExtInterface();

   public static final class CppProxy extends DocModule {
      private final long nativeRef;
      private final AtomicBoolean destroyed = new AtomicBoolean(false);
      /**
       * A zero handle is refused with a RuntimeException; the constructor is private, so other
       * Java classes cannot create proxies.
       */
      private CppProxy(long nativeRef)
      {
          if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
          this.nativeRef = nativeRef;
      }
      /**
       * The local variable destroyed shadows the field and holds its previous value. Only the
       * first caller sees false and calls nativeDestroy, and every later call returns without
       * effect.
       */
      public void djinniPrivateDestroy()
      {
          boolean destroyed = this.destroyed.getAndSet(true);
          if(!destroyed)
              nativeDestroy(this.nativeRef);
      }
      /**
       * Lets garbage collection release the native handle when no explicit destroy happened;
       * otherwise the flag turns this into a no-op.
       */
      @Override
      public  void finalize() throws java.lang.Throwable
      {
          djinniPrivateDestroy();
          super.finalize();
      }
      public  static native DocModule getModule(String moduleName);
      public  static native DPSModuleInfo getModuleInfo();
      @Override
      public String getUid()
      {
          return getUidNative(this.nativeRef);
      }
      private native String getUidNative(long nativeRef);
      @Override
      public DocRpcInterface getRpcInterface()
      {
          return getRpcInterfaceNative(this.nativeRef);
      }
      private native DocRpcInterface getRpcInterfaceNative(long nativeRef);
      @Override
      public DocExtInterface getExtInterface()
      {
          return getExtInterfaceNative(this.nativeRef);
      }
      private native DocExtInterface getExtInterfaceNative(long nativeRef);
      private native void nativeDestroy(long nativeRef);
   }
}
