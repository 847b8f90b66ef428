/*
 * Gives access to the room module. Static calls fetch the module info, or the module bound to a
 * user id. A module instance hands out its uid, its RPC interface and its extension interface.
 * CppProxy implements each call through a native method using its stored handle, which it releases
 * once.
 */
package com.alibaba.dingpaas.room;

import com.alibaba.dingpaas.base.DPSModuleInfo;

import java.util.concurrent.atomic.AtomicBoolean;

/*
模块定义
 */
public abstract class RoomModule {
    /**
     * Forwards to a static native call, so no module instance is needed.
     */
    public static DPSModuleInfo getModuleInfo() {
        return CppProxy.getModuleInfo();
    }

    /*
    获取模块实例
    @return 模块实例
     */
    public static RoomModule getModule(String uid) {
        // The lookup by uid happens entirely in native code; Java only returns what it gives back.
        return CppProxy.getModule(uid);
    }

    public abstract String getUid();

    /*
    获取RPC接口
    @return RPC接口
     */
   public abstract RoomRpcInterface getRpcInterface();

    /*
    获取扩展接口
    @return 扩展接口
     */
   public abstract RoomExtInterface getExtInterface();

    public static final class CppProxy extends RoomModule {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Uses the same once-only guard as the other proxies: only the first call reaches
         * nativeDestroy.
         */
        public void djinniPrivateDestroy() {
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        public static native DPSModuleInfo getModuleInfo();

        public static native RoomModule getModule(String uid);

        public String getUid() {
            return getUidNative(this.nativeRef);
        }
        private native String getUidNative(long _nativeRef);

        /**
         * Each call goes back to native code with this module's handle. The returned interface is
         * whatever native code supplies for it.
         */
        public RoomRpcInterface getRpcInterface() {
            return getRpcInterfaceNative(this.nativeRef);
        }
        private native RoomRpcInterface getRpcInterfaceNative(long _nativeRef);

        public RoomExtInterface getExtInterface() {
            return getExtInterfaceNative(this.nativeRef);
        }
        private native RoomExtInterface getExtInterfaceNative(long _nativeRef);

        private native void nativeDestroy(long nativeRef);
    }
}
