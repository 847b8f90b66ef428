/*
 * Entry point to a natively implemented scene-class module: the static getModule and getModuleInfo
 * calls go straight to native code, and getModule hands back a SceneclassModule. CppProxy wraps a
 * native handle, and each of its instance methods passes that handle to a matching native method
 * to fetch the extension interface, the RPC interface or the user ID. The handle is released once,
 * by an explicit djinniPrivateDestroy call or by finalization, whichever comes first.
 */
package com.alibaba.dingpaas.sceneclass;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The top-level object of the Scene Class module, through which you can obtain the extension
 * and RPC interfaces.
 */
public abstract class SceneclassModule {

    public abstract SceneclassExtInterface getExtInterface();

    public abstract SceneclassRpcInterface getRpcInterface();

    public abstract String getUid();

    public static SceneclassModule getModule(String moduleParam) {
        return CppProxy.getModule(moduleParam);
    }

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public static final class CppProxy extends SceneclassModule
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle with a RuntimeException, so every proxy holds a nonzero
            // nativeRef.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public SceneclassExtInterface getExtInterface()
        {
            return getExtInterfaceNative(this.nativeRef);
        }

        @Override
        public SceneclassRpcInterface getRpcInterface()
        {
            return getRpcInterfaceNative(this.nativeRef);
        }

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet flips destroyed to true atomically and returns the old value, so only the
            // first call, from user code or from finalize, runs nativeDestroy; later calls do
            // nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);
        private native SceneclassExtInterface getExtInterfaceNative(long nativeRef);
        private native SceneclassRpcInterface getRpcInterfaceNative(long nativeRef);
        private native String getUidNative(long nativeRef);
        public static native SceneclassModule getModule(String moduleParam);
        public static native DPSModuleInfo getModuleInfo();
    }

}
