/*
 * Gives access, per group id, to an interaction module whose work is done in native code through a
 * nested proxy. Static getModule and getModuleInfo forward to native static methods; each instance
 * method on the proxy passes the native handle it holds to a matching native method and returns
 * the result. The proxy frees its native side through djinniPrivateDestroy, which finalize also
 * calls.
 */
package com.alibaba.dingpaas.interaction;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class InteractionModule {

    public static InteractionModule getModule(String groupId) {
        return CppProxy.getModule(groupId);
    }

    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    /**
     * 获取rpc对象。
     */
    public abstract InteractionRpcInterface getRpcInterface();

    /**
     * 获取扩展对象。
     */
    public abstract InteractionExtInterface getExtInterface();

    /**
     * 获取用户id。
     */
    public abstract  String getUid();

    public static final class CppProxy extends InteractionModule {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle is refused with a RuntimeException, so every proxy that exists holds a
         * nonzero handle.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy() {
            // getAndSet makes destruction happen at most once, even when an explicit call and
            // finalize both run or threads race.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        public static native InteractionModule getModule(String groupId);

        public static native DPSModuleInfo getModuleInfo();

        @Override
        public InteractionRpcInterface getRpcInterface() {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native InteractionRpcInterface getRpcInterfaceNative(long _nativeRef);

        @Override
        public InteractionExtInterface getExtInterface() {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native InteractionExtInterface getExtInterfaceNative(long _nativeRef);

        @Override
        public String getUid() {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
