/*
 * Declares five live-session operations, each taking a request object and a callback, and supplies
 * CppProxy, which forwards every call to a matching JNI native method together with a native
 * handle. A proxy can only be built from a non-zero handle. It keeps that handle for its whole
 * life and releases it once, through djinniPrivateDestroy or finalization.
 */
package com.alibaba.dingpaas.scenelive;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SceneliveRpcInterface {
    public abstract void createLive(SceneCreateLiveReq req, CreateLiveCb cb);

    public abstract void getLiveDetail(SceneGetLiveDetailReq req, GetLiveDetailCb cb);

    public abstract void getLiveList(SceneGetLiveListReq req, GetLiveListCb cb);

    public abstract void stopLive(SceneStopLiveReq req, StopLiveCb cb);

    public abstract void updateLive(SceneUpdateLiveReq req, UpdateLiveCb cb);

    /**
     * The constructor is private, so no Java code outside this class can create a proxy. Every
     * override has the same shape: pass nativeRef, the request and the callback straight to the
     * native method.
     */
    public static final class CppProxy extends SceneliveRpcInterface
    {
        private final long nativeRef;
        /**
         * Flips once from false to true. Because getAndSet is atomic, the release runs at most
         * once, even if an explicit destroy and the finalizer, or two threads, race.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejecting zero here means every proxy that exists holds a non-zero handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet returns the old value, so only the first caller sees false and calls
            // nativeDestroy; every later call sees true and does nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Releases the native side if djinniPrivateDestroy was never called, and the flag
            // stops a second release if it was.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void createLive(SceneCreateLiveReq req, CreateLiveCb cb)
        {
            // The request and callback are handed over unchanged, with no checks on the Java side.
            createLiveNative(this.nativeRef, req, cb);
        }
        private native void createLiveNative(long _nativeRef, SceneCreateLiveReq req, CreateLiveCb cb);

        @Override
        public void getLiveDetail(SceneGetLiveDetailReq req, GetLiveDetailCb cb)
        {
            getLiveDetailNative(this.nativeRef, req, cb);
        }
        private native void getLiveDetailNative(long _nativeRef, SceneGetLiveDetailReq req, GetLiveDetailCb cb);

        @Override
        public void getLiveList(SceneGetLiveListReq req, GetLiveListCb cb)
        {
            getLiveListNative(this.nativeRef, req, cb);
        }
        private native void getLiveListNative(long _nativeRef, SceneGetLiveListReq req, GetLiveListCb cb);

        @Override
        public void stopLive(SceneStopLiveReq req, StopLiveCb cb)
        {
            stopLiveNative(this.nativeRef, req, cb);
        }
        private native void stopLiveNative(long _nativeRef, SceneStopLiveReq req, StopLiveCb cb);

        @Override
        public void updateLive(SceneUpdateLiveReq req, UpdateLiveCb cb)
        {
            updateLiveNative(this.nativeRef, req, cb);
        }
        private native void updateLiveNative(long _nativeRef, SceneUpdateLiveReq req, UpdateLiveCb cb);

        private native void nativeDestroy(long nativeRef);
    }
}
