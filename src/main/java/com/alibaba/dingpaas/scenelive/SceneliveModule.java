/*
 * Exposes the live-scene module to Java as an abstract type whose instances wrap a native object.
 * The static getModule and getModuleInfo forward to native methods. The nested CppProxy forwards
 * each accessor to native code using a stored handle, and releases that handle at most once.
 */
package com.alibaba.dingpaas.scenelive;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SceneliveModule {
    public abstract SceneliveExtInterface getExtInterface();

    public abstract SceneliveRpcInterface getRpcInterface();

    public abstract String getUid();

    public static SceneliveModule getModule(String uid) {
        return CppProxy.getModule(uid);
    }

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public static final class CppProxy extends SceneliveModule {
        /**
         * Handle to the native object; the constructor check makes it never zero.
         */
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        private native void nativeDestroy(long nativeRef);
        public void djinniPrivateDestroy() {
            // getAndSet flips the flag and reads its old value in one atomic step, so any second
            // call, whether from code or from finalize, skips nativeDestroy.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public SceneliveExtInterface getExtInterface() {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native SceneliveExtInterface getExtInterfaceNative(long _nativeRef);

        @Override
        public SceneliveRpcInterface getRpcInterface() {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native SceneliveRpcInterface getRpcInterfaceNative(long _nativeRef);

        @Override
        public String getUid() {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        public static native SceneliveModule getModule(String uid);
        public static native DPSModuleInfo getModuleInfo();
    }
}
