/*
 * Declares the extension entry point of the cloud-config module, through which a caller registers
 * an event callback, and supplies CppProxy, which forwards that call to a native object identified
 * by a long handle. Callers obtain it through CloudconfigModule.getExtInterface.
 */
package com.alibaba.dingpaas.cloudconfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 扩展接口
 */
public abstract class CloudconfigExtInterface {
    /**
     * 设置事件回调接口
     * @param cb 事件回调接口实例
     */
    abstract public void setCloudconfigNotifyCb(CloudconfigNotifyCb cb);
    public static final class CppProxy extends CloudconfigExtInterface
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so every proxy that exists holds a nonzero native
            // reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet flips the flag atomically, so the native object is released at most once
            // even if an explicit destroy and finalize both run.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            djinniPrivateDestroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);
        private native void setCloudconfigNotifyCbNative(long _nativeRef, CloudconfigNotifyCb cb);
        @Override
        public void setCloudconfigNotifyCb(CloudconfigNotifyCb cb)
        {
            setCloudconfigNotifyCbNative(this.nativeRef, cb);
        }
    }
}
