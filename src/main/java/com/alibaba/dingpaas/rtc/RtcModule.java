/*
 * Entry point to the RTC feature for one session. getModule finds a module by session ID, and the
 * module then provides the RPC interface, the extension interface and the user ID. CppProxy is the
 * concrete class, and all of its methods call native code. Each instance holds a native handle and
 * releases it at most once, either through an explicit djinniPrivateDestroy call or during
 * finalization.
 */
package com.alibaba.dingpaas.rtc;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RTC模块
 */

public abstract class RtcModule {
    /**
     * 获取模块
     */
    public static RtcModule getModule(String sessionId) {
        // Both static lookups go straight to native methods on CppProxy. Nothing on the Java side
        // caches their results.
        return CppProxy.getModule(sessionId);
    }

    /**
     * 获取Module信息
     */
    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    /**
     * 获取RTC RPC接口
     */
    public abstract RtcRpcInterface getRpcInterface();

    /**
     * 获取RTC扩展接口
     */
    public abstract RtcExtInterface getExtInterface();

    /**
     * 获取用户ID
     */
    public abstract String getUid();

    public static final class CppProxy extends RtcModule
    {
        /**
         * Handle to the native object. Every instance method passes it to its native counterpart.
         */
        private final long nativeRef;
        /**
         * Makes nativeDestroy run at most once, even if djinniPrivateDestroy is called by hand and
         * again from finalize, or from two threads at the same time.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is rejected up front, so no proxy ever forwards calls with it.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native object if no explicit destroy has happened yet, then lets
            // Object.finalize run.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public RtcRpcInterface getRpcInterface()
        {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native RtcRpcInterface getRpcInterfaceNative(long nativeRef);

        @Override
        public RtcExtInterface getExtInterface()
        {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native RtcExtInterface getExtInterfaceNative(long nativeRef);

        @Override
        public String getUid()
        {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long nativeRef);

        private native void nativeDestroy(long nativeRef);
        public static native RtcModule getModule(String sessionId);
        public static native DPSModuleInfo getModuleInfo();
    }
}
