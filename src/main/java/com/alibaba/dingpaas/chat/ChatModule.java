/*
 * Entry point to the chat feature for one user. The static getModule(uid) asks native code for a
 * ChatModule, whose concrete form is CppProxy holding a native handle. Each getter on the proxy
 * passes that handle to a native call, so the RPC and extension interfaces come from the native
 * side. The handle is released at most once, by either djinniPrivateDestroy or finalize.
 */
package com.alibaba.dingpaas.chat;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ChatModule {

    public abstract ChatRpcInterface getRpcInterface();

    public abstract ChatExtInterface getExtInterface();

    public abstract String getUid();

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    public static ChatModule getModule(String uid) {
        return CppProxy.getModule(uid);
    }

    public static final class CppProxy extends ChatModule
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Rejects a zero handle, so every later native call receives a nonzero reference.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet makes release happen at most once, even if an explicit destroy and
            // finalization both run.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public ChatRpcInterface getRpcInterface()
        {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native ChatRpcInterface getRpcInterfaceNative(long _nativeRef);

        @Override
        public ChatExtInterface getExtInterface()
        {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native ChatExtInterface getExtInterfaceNative(long _nativeRef);

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        public static native DPSModuleInfo getModuleInfo();

        public static native ChatModule getModule(String uid);
        private native void nativeDestroy(long nativeRef);
    }
}
