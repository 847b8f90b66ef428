/*
 * Declares ten live operations, each taking a request object and a callback and returning void, so
 * results can reach the caller only through the callback. The nested CppProxy implements them by
 * wrapping a nonzero native handle and forwarding every call, with that handle, to a matching
 * native method. It passes the handle to nativeDestroy once, through djinniPrivateDestroy or
 * finalize. The playback timing calls come in start, continue and end steps, and the continue and
 * end requests carry a transId next to the uuid.
 */
package com.alibaba.dingpaas.live;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class LiveRpcInterface {

    /**
     * 创建直播间
     */
    public abstract void publishLive(PublishLiveReq req, PublishLiveCb cb);

    /**
     * 更新直播间
     */
    public abstract void updateLive(UpdateLiveReq req, UpdateLiveCb cb);

    /**
     * 获取直播间详情
     */
    public abstract void getLiveDetail(GetLiveDetailReq req, GetLiveDetailCb cb);

    /**
     * 直播间开播计时
     */
    public abstract void startLiveTiming(StartLiveTimingReq req, StartLiveTimingCb cb);

    /**
     * 直播间结束开播计时
     */
    public abstract void endLiveTiming(EndLiveTimingReq req, EndLiveTimingCb cb);

    /**
     * 直播间开始回看计时
     */
    public abstract void startPlaybackTiming(StartPlaybackTimingReq req, StartPlaybackTimingCb cb);

    /**
     * 直播间继续回看计时
     */
    public abstract void continuePlaybackTiming(ContinuePlaybackTimingReq req, ContinuePlaybackTimingCb cb);

    /**
     * 直播间结束回看计时
     */
    public abstract void endPlaybackTiming(EndPlaybackTimingReq req, EndPlaybackTimingCb cb);

    /**
     * 获取直播间关键指标
     */
    public abstract void getLiveStatistics(GetLiveStatisticsReq req, GetLiveStatisticsCb cb);

    /**
     * 获取直播间观看用户列表
     */
    public abstract void getLiveUserStatistics(GetLiveUserStatisticsReq req, GetLiveUserStatisticsCb cb);

    public static final class CppProxy extends LiveRpcInterface
    {
        /**
         * Handle of the native object, fixed at construction and passed to every native call.
         */
        private final long nativeRef;
        /**
         * Set once the handle has been handed to nativeDestroy, so that release is not repeated.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused here, so a constructed proxy always holds a nonzero value.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet returns the previous flag atomically. Concurrent or repeated destroy
            // calls, including the one from finalize, therefore release the handle at most once.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            // Releasing before super.finalize ties the native object's lifetime to garbage
            // collection of this proxy, when nothing destroyed it earlier.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void publishLive(PublishLiveReq req, PublishLiveCb cb)
        {
            // The request and callback objects are passed through unchanged, and this method does
            // no validation of its own.
            publishLiveNative(this.nativeRef, req, cb);
        }
        private native void publishLiveNative(long _nativeRef, PublishLiveReq req, PublishLiveCb cb);

        @Override
        public void updateLive(UpdateLiveReq req, UpdateLiveCb cb)
        {
            updateLiveNative(this.nativeRef, req, cb);
        }
        private native void updateLiveNative(long _nativeRef, UpdateLiveReq req, UpdateLiveCb cb);

        @Override
        public void getLiveDetail(GetLiveDetailReq req, GetLiveDetailCb cb)
        {
            getLiveDetailNative(this.nativeRef, req, cb);
        }
        private native void getLiveDetailNative(long _nativeRef, GetLiveDetailReq req, GetLiveDetailCb cb);

        @Override
        public void startLiveTiming(StartLiveTimingReq req, StartLiveTimingCb cb)
        {
            startLiveTimingNative(this.nativeRef, req, cb);
        }
        private native void startLiveTimingNative(long _nativeRef, StartLiveTimingReq req, StartLiveTimingCb cb);

        @Override
        public void endLiveTiming(EndLiveTimingReq req, EndLiveTimingCb cb)
        {
            endLiveTimingNative(this.nativeRef, req, cb);
        }
        private native void endLiveTimingNative(long _nativeRef, EndLiveTimingReq req, EndLiveTimingCb cb);

        @Override
        public void startPlaybackTiming(StartPlaybackTimingReq req, StartPlaybackTimingCb cb)
        {
            // Starts the playback timing sequence; the continue and end calls below carry a
            // transId alongside the uuid.
            startPlaybackTimingNative(this.nativeRef, req, cb);
        }
        private native void startPlaybackTimingNative(long _nativeRef, StartPlaybackTimingReq req, StartPlaybackTimingCb cb);

        @Override
        public void continuePlaybackTiming(ContinuePlaybackTimingReq req, ContinuePlaybackTimingCb cb)
        {
            // ContinuePlaybackTimingReq and its response both carry a transId, so the same value
            // can be matched across the request and the result.
            continuePlaybackTimingNative(this.nativeRef, req, cb);
        }
        private native void continuePlaybackTimingNative(long _nativeRef, ContinuePlaybackTimingReq req, ContinuePlaybackTimingCb cb);

        @Override
        public void endPlaybackTiming(EndPlaybackTimingReq req, EndPlaybackTimingCb cb)
        {
            endPlaybackTimingNative(this.nativeRef, req, cb);
        }
        private native void endPlaybackTimingNative(long _nativeRef, EndPlaybackTimingReq req, EndPlaybackTimingCb cb);

        @Override
        public void getLiveStatistics(GetLiveStatisticsReq req, GetLiveStatisticsCb cb)
        {
            getLiveStatisticsNative(this.nativeRef, req, cb);
        }
        private native void getLiveStatisticsNative(long _nativeRef, GetLiveStatisticsReq req, GetLiveStatisticsCb cb);

        @Override
        public void getLiveUserStatistics(GetLiveUserStatisticsReq req, GetLiveUserStatisticsCb cb)
        {
            // The request's pageSize and page are forwarded unchanged.
            getLiveUserStatisticsNative(this.nativeRef, req, cb);
        }
        private native void getLiveUserStatisticsNative(long _nativeRef, GetLiveUserStatisticsReq req, GetLiveUserStatisticsCb cb);

        private native void nativeDestroy(long nativeRef);
    }
}
