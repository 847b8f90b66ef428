/*
 * Entry point to a module implemented in native code. Static getModule and getModuleInfo forward
 * to native methods, and the abstract getters hand out the ext and rpc interfaces and a uid.
 * CppProxy holds a native handle and routes each getter through a private native method, passing
 * that handle with each call.
 */
package com.alibaba.dingpaas.meta_ai;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MetaAiModule {

    public static MetaAiModule getModule(String wrapperId) {
        return CppProxy.getModule(wrapperId);
    }

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public abstract MetaAiExtInterface getExtInterface();

    public abstract MetaAiRpcInterface getRpcInterface();

    public abstract String getUid();

    public static final class CppProxy extends MetaAiModule {

        /**
         * Handle of the native object; the constructor throws on 0, so every proxy holds a
         * non-zero value.
         */
        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * The constructor is private, so Java code outside this class obtains a module through
         * getModule rather than building a proxy.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet flips the flag atomically, so nativeDestroy runs at most once, whether this is
         * called by hand, again from finalize, or from two threads at once.
         */
        public void djinniPrivateDestroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * When the garbage collector reclaims the proxy, the native object is released first and
         * Object.finalize runs after.
         */
        @Override
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        public static native MetaAiModule getModule(String wrapperId);

        public static native DPSModuleInfo getModuleInfo();

        @Override
        public MetaAiExtInterface getExtInterface() {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native MetaAiExtInterface getExtInterfaceNative(long _nativeRef);

        @Override
        public MetaAiRpcInterface getRpcInterface() {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native MetaAiRpcInterface getRpcInterfaceNative(long _nativeRef);

        @Override
        public String getUid() {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
