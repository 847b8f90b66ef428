/*
 * Gives out a whiteboard module for a domain string. The module exposes its uid, an RPC interface
 * and an extension interface, all obtained from native code through CppProxy. The two static entry
 * points call static native methods and need no instance. Each instance getter passes the proxy's
 * handle to its native counterpart.
 */
package com.alibaba.dingpaas.wb;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class WbModule {
    /**
     * Returns whatever the native getModule returns for this domain. No caching or null check is
     * done on the Java side.
     */
    public static WbModule getModule(String domain) {
        return CppProxy.getModule(domain);
    }

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public abstract String getUid();

    public abstract WbRpcInterface getRpcInterface();

    public abstract WbExtInterface getExtInterface();

    /**
     * The constructor is private, so no Java code outside this class can create a proxy.
     */
    public static final class CppProxy extends WbModule
    {
        private final long nativeRef;
        /**
         * Becomes true on the first release. Because getAndSet is atomic, nativeDestroy runs at
         * most once, even when an explicit call and the finalizer overlap.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected, so every constructed proxy holds a non-zero one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // Only the caller that sees the old value false performs the release. Every later call
            // is a no-op.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the handle if the owner never did, and the flag prevents a double release.
            djinniPrivateDestroy();
            super.finalize();
        }

        /**
         * Static native methods take no handle, which is why getModule and getModuleInfo work
         * without an instance.
         */
        public static native WbModule getModule(String domain);

        public static native DPSModuleInfo getModuleInfo();

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        @Override
        public WbRpcInterface getRpcInterface()
        {
            // Each call goes back to native code. The proxy keeps no cached interface object.
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native WbRpcInterface getRpcInterfaceNative(long _nativeRef);

        @Override
        public WbExtInterface getExtInterface()
        {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native WbExtInterface getExtInterfaceNative(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
