/*
 * Exposes the cloud-config module as a handle to a native object. The static getModule looks up an
 * instance by its uid, and from that instance getExtInterface and getRpcInterface hand out the
 * callback-registration and request interfaces. Every method delegates to native code, directly or
 * through CppProxy, which keeps the native handle and releases it at most once. getModuleInfo
 * describes the module without needing an instance.
 */
package com.alibaba.dingpaas.cloudconfig;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CloudconfigModule {
    /**
     * Get extended interface
     */
    abstract public CloudconfigExtInterface getExtInterface();

    /**
     * Get rpc interface
     */
    abstract public CloudconfigRpcInterface getRpcInterface();

    /**
     * Get module uid
     * @return handle id
     */
    abstract public String getUid();

    /**
     * Get Module instance by uid
     * @param uid module uid
     * @return CloudconfigModule instance
     */
    public static CloudconfigModule getModule(String uid) {
        return CppProxy.getModule(uid);
    }

    /**
     * Get module information
     * @return DPSModuleInfo instance
     */
    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public static final class CppProxy extends CloudconfigModule
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // Rejecting a zero handle guarantees that every native call below receives a nonzero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // The atomic getAndSet lets only the first caller, whether an explicit call or the
            // finalizer, run nativeDestroy.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            // Releases the native side when the proxy is collected, covering the case where no one
            // called djinniPrivateDestroy first; the shared flag prevents a second release.
            djinniPrivateDestroy();
            super.finalize();
        }
        public static native CloudconfigModule getModule(String uid);

        public static native DPSModuleInfo getModuleInfo();

        private native void nativeDestroy(long nativeRef);
        private native CloudconfigExtInterface getExtInterfaceNative(long _nativeRef);
        @Override
        public CloudconfigExtInterface getExtInterface()
        {
            // Each accessor passes this proxy's handle so the native side knows which module
            // instance to use.
            return getExtInterfaceNative(this.nativeRef);
        }
        private native CloudconfigRpcInterface getRpcInterfaceNative(long _nativeRef);
        @Override
        public CloudconfigRpcInterface getRpcInterface()
        {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);
        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
    }
}
