/*
 * Gives Java access to a native live module chosen by uid. The static getModule and getModuleInfo
 * calls go straight to native methods. The nested CppProxy wraps a native handle, and its getters
 * hand out the LiveExtInterface and LiveRpcInterface and report the uid.
 */
package com.alibaba.dingpaas.live;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LiveModule {

    public static LiveModule getModule(String uid) {
        return CppProxy.getModule(uid);
    }

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public abstract LiveExtInterface getExtInterface();

    public abstract LiveRpcInterface getRpcInterface();

    public abstract String getUid();

    public static final class CppProxy extends LiveModule
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so no Java code outside CppProxy can create a proxy. A zero
         * handle is refused with a RuntimeException before it is stored.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet makes the release run at most once, even when called from several threads
            // or again from finalize.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        public static native LiveModule getModule(String uid);

        public static native DPSModuleInfo getModuleInfo();

        @Override
        public LiveExtInterface getExtInterface()
        {
            // Each getter passes nativeRef to its native counterpart, so the result comes from the
            // native object this proxy wraps.
            return getExtInterfaceNative(this.nativeRef);
        }
        private native LiveExtInterface getExtInterfaceNative(long _nativeRef);

        @Override
        public LiveRpcInterface getRpcInterface()
        {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native LiveRpcInterface getRpcInterfaceNative(long _nativeRef);

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
