/*
 * Class operations on a natively implemented RPC interface: create, get detail, start and stop
 * each take a request object and a callback and return void. CppProxy forwards every call,
 * together with its native handle, the request and the callback, unchanged to a native method, so
 * the callback is the only channel handed over for an outcome to reach the caller. The destroyed
 * flag makes the handle be freed at most once.
 */
package com.alibaba.dingpaas.sceneclass;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SceneclassRpcInterface {

    public abstract void createClass(CreateClassReq param, CreateClassCb cb);

    public abstract void getClassDetail(GetClassDetailReq param, GetClassDetailCb cb);

    public abstract void startClass(StartClassReq param, StartClassCb cb);

    public abstract void stopClass(StopClassReq param, StopClassCb cb);

    public static final class CppProxy extends SceneclassRpcInterface
    {
        private final long nativeRef;
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Fails with a RuntimeException on a zero handle, so a proxy is never built around
            // one.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        @Override
        public void createClass(CreateClassReq param, CreateClassCb cb)
        {
            createClassNative(this.nativeRef, param, cb);
        }

        @Override
        public void getClassDetail(GetClassDetailReq param, GetClassDetailCb cb)
        {
            getClassDetailNative(this.nativeRef, param, cb);
        }

        @Override
        public void startClass(StartClassReq param, StartClassCb cb)
        {
            startClassNative(this.nativeRef, param, cb);
        }

        @Override
        public void stopClass(StopClassReq param, StopClassCb cb)
        {
            stopClassNative(this.nativeRef, param, cb);
        }

        @Override
        public void finalize() throws Throwable
        {
            // Runs the same one-time release as an explicit djinniPrivateDestroy call before
            // handing off to Object.finalize.
            djinniPrivateDestroy();
            super.finalize();
        }

        public void djinniPrivateDestroy()
        {
            // Only the caller that switches destroyed from false to true calls nativeDestroy, so a
            // second explicit call or a later finalize does not release the handle again.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        private native void nativeDestroy(long nativeRef);
        private native void createClassNative(long nativeRef, CreateClassReq param, CreateClassCb cb);
        private native void getClassDetailNative(long nativeRef, GetClassDetailReq param, GetClassDetailCb cb);
        private native void startClassNative(long nativeRef, StartClassReq param, StartClassCb cb);
        private native void stopClassNative(long nativeRef, StopClassReq param, StopClassCb cb);
    }

}
