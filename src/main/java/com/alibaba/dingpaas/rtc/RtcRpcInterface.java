/*
 * Declares the RTC remote calls a client can make: fetching a token, checking admission, join and
 * leave reports, media controls, recording, live streaming, membership, layout and mic-link
 * requests. Every call takes a request object and a callback and returns void, so any outcome
 * reaches the caller only through the callback. CppProxy is the concrete class. Each of its
 * methods forwards its arguments, together with the proxy's native handle, to a matching native
 * method. The handle is released at most once, through djinniPrivateDestroy or finalize.
 */
package com.alibaba.dingpaas.rtc;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RTC的RPC接口
 */

public abstract class RtcRpcInterface {
    /**
     * 获取RTC接入信息</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void getToken(GetTokenReq req, GetTokenCb cb);

    /**
     * 检查是否可以加入</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void checkAllowJoin(CheckAllowJoinReq req, CheckAllowJoinCb cb);

    /**
     * 获取会议详情</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void getConfDetail(GetConfDetailReq req, GetConfDetailCb cb);

    /**
     * 上报加入状态</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void reportJoinStatus(ReportJoinStatusReq req, ReportJoinStatusCb cb);

    /**
     * 上报离开状态</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void reportLeaveStatus(ReportLeaveStatusReq req, ReportLeaveStatusCb cb);

    /**
     * 操作摄像头</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void operateCamera(OperateCameraReq req, OperateCameraCb cb);

    /**
     * 上报静音</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void reportRtcMute(ReportRtcMuteReq req, ReportRtcMuteCb cb);

    /**
     * 单人静音</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void rtcMuteUser(RtcMuteUserReq req, RtcMuteUserCb cb);

    /**
     * 所有人静音</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void rtcMuteAll(RtcMuteAllReq req, RtcMuteAllCb cb);

    /**
     * 屏幕共享</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void shareScreen(ShareScreenReq req, ShareScreenCb cb);

    /**
     * 开始录制</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void startRecord(StartRecordReq req, StartRecordCb cb);

    /**
     * 停止录制</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void stopRecord(StopRecordReq req, StopRecordCb cb);

    /**
     * 推送直播流</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void pushLiveStream(PushLiveStreamReq req, PushLiveStreamCb cb);

    /**
     * 停止推送直播流</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void stopLiveStream(StopLiveStreamReq req, StopLiveStreamCb cb);

    /**
     * 新增成员</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void addMembers(AddMembersReq req, AddMembersCb cb);

    /**
     * 剔除成员</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void kickMembers(KickMembersReq req, KickMembersCb cb);

    /**
     * 设置画面布局</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void setLayout(SetLayoutReq req, SetLayoutCb cb);

    /**
     * 设置自定义布局</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void setCustomLayout(SetCustomLayoutReq req, SetCustomLayoutCb cb);

    /**
     * 申请连麦</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void applyLinkMic(ApplyLinkMicReq req, ApplyLinkMicCb cb);

    /**
     * 审批连麦申请</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void approveLinkMic(ApproveLinkMicReq req, ApproveLinkMicCb cb);

    /**
     * 获取连麦申请列表</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void listApplyLinkMicUser(ListApplyLinkMicUserReq req, ListApplyLinkMicUserCb cb);

    /**
     * 拉取参会成员列表</br>
     * 
     * param req 请求参数</br>
     * param cb  回调
     */
    public abstract void listConfUser(ListConfUserReq req, ListConfUserCb cb);

    /**
     * Java side of a native object. Java code outside this class cannot call the constructor
     * directly, and none of the forwarding methods check whether the proxy has already been
     * destroyed.
     */
    public static final class CppProxy extends RtcRpcInterface
    {
        /**
         * Native handle fixed at construction and passed as the first argument of every native
         * call.
         */
        private final long nativeRef;
        /**
         * Starts false; flipping it with getAndSet makes destruction a one-time event.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Zero is rejected with a RuntimeException, so every live proxy holds a nonzero
            // handle.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet returns the previous value, so only the first caller sees false and calls
            // nativeDestroy. Later calls, including the one from finalize, do nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }

        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Covers proxies that were never destroyed explicitly, then chains to Object.finalize.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void getToken(GetTokenReq req, GetTokenCb cb)
        {
            // Passes the request and callback through untouched. No Java-side work happens before
            // or after the native call.
            getTokenNative(this.nativeRef, req, cb);
        }
        private native void getTokenNative(long nativeRef, GetTokenReq req, GetTokenCb cb);

        @Override
        public void checkAllowJoin(CheckAllowJoinReq req, CheckAllowJoinCb cb)
        {
            // Same one-step forwarding; whatever the admission check decides comes back through
            // cb.
            checkAllowJoinNative(this.nativeRef, req, cb);
        }
        private native void checkAllowJoinNative(long nativeRef, CheckAllowJoinReq req, CheckAllowJoinCb cb);

        @Override
        public void getConfDetail(GetConfDetailReq req, GetConfDetailCb cb)
        {
            // Forwards the detail request; the result arrives through cb, not as a return value.
            getConfDetailNative(this.nativeRef, req, cb);
        }
        private native void getConfDetailNative(long nativeRef, GetConfDetailReq req, GetConfDetailCb cb);

        @Override
        public void reportJoinStatus(ReportJoinStatusReq req, ReportJoinStatusCb cb)
        {
            // The request carries the conference, identity, join outcome and device states exactly
            // as the caller filled them.
            reportJoinStatusNative(this.nativeRef, req, cb);
        }
        private native void reportJoinStatusNative(long nativeRef, ReportJoinStatusReq req, ReportJoinStatusCb cb);

        @Override
        public void reportLeaveStatus(ReportLeaveStatusReq req, ReportLeaveStatusCb cb)
        {
            // Sends the confId and errorCode strings as set. An instance built with the
            // no-argument constructor sends two empty strings.
            reportLeaveStatusNative(this.nativeRef, req, cb);
        }
        private native void reportLeaveStatusNative(long nativeRef, ReportLeaveStatusReq req, ReportLeaveStatusCb cb);

        @Override
        public void operateCamera(OperateCameraReq req, OperateCameraCb cb)
        {
            // The open flag in req selects camera on or off; this method does not inspect it.
            operateCameraNative(this.nativeRef, req, cb);
        }
        private native void operateCameraNative(long nativeRef, OperateCameraReq req, OperateCameraCb cb);

        @Override
        public void reportRtcMute(ReportRtcMuteReq req, ReportRtcMuteCb cb)
        {
            // Forwards the confId and open flag of req together with the handle.
            reportRtcMuteNative(this.nativeRef, req, cb);
        }
        private native void reportRtcMuteNative(long nativeRef, ReportRtcMuteReq req, ReportRtcMuteCb cb);

        @Override
        public void rtcMuteUser(RtcMuteUserReq req, RtcMuteUserCb cb)
        {
            // Unlike rtcMuteAll, this request names one target through userId, alongside confId
            // and open.
            rtcMuteUserNative(this.nativeRef, req, cb);
        }
        private native void rtcMuteUserNative(long nativeRef, RtcMuteUserReq req, RtcMuteUserCb cb);

        @Override
        public void rtcMuteAll(RtcMuteAllReq req, RtcMuteAllCb cb)
        {
            // Applies to the whole conference; the request has no user field, only confId and
            // open.
            rtcMuteAllNative(this.nativeRef, req, cb);
        }
        private native void rtcMuteAllNative(long nativeRef, RtcMuteAllReq req, RtcMuteAllCb cb);

        @Override
        public void shareScreen(ShareScreenReq req, ShareScreenCb cb)
        {
            // Forwards the screen-share toggle. The request has the same shape as operateCamera's
            // but its own type.
            shareScreenNative(this.nativeRef, req, cb);
        }
        private native void shareScreenNative(long nativeRef, ShareScreenReq req, ShareScreenCb cb);

        @Override
        public void startRecord(StartRecordReq req, StartRecordCb cb)
        {
            // The request's resolutionType integer is passed on without range checks.
            startRecordNative(this.nativeRef, req, cb);
        }
        private native void startRecordNative(long nativeRef, StartRecordReq req, StartRecordCb cb);

        @Override
        public void stopRecord(StopRecordReq req, StopRecordCb cb)
        {
            // Forwards the stop-record request with the handle and callback.
            stopRecordNative(this.nativeRef, req, cb);
        }
        private native void stopRecordNative(long nativeRef, StopRecordReq req, StopRecordCb cb);

        @Override
        public void pushLiveStream(PushLiveStreamReq req, PushLiveStreamCb cb)
        {
            // rtmpUrl and resolutionType travel in the request unchecked. An empty URL from the
            // default constructor is still forwarded.
            pushLiveStreamNative(this.nativeRef, req, cb);
        }
        private native void pushLiveStreamNative(long nativeRef, PushLiveStreamReq req, PushLiveStreamCb cb);

        @Override
        public void stopLiveStream(StopLiveStreamReq req, StopLiveStreamCb cb)
        {
            // Counterpart to pushLiveStream, forwarded the same way.
            stopLiveStreamNative(this.nativeRef, req, cb);
        }
        private native void stopLiveStreamNative(long nativeRef, StopLiveStreamReq req, StopLiveStreamCb cb);

        @Override
        public void addMembers(AddMembersReq req, AddMembersCb cb)
        {
            // Forwards the add-members request; any result comes back through cb.
            addMembersNative(this.nativeRef, req, cb);
        }
        private native void addMembersNative(long nativeRef, AddMembersReq req, AddMembersCb cb);

        @Override
        public void kickMembers(KickMembersReq req, KickMembersCb cb)
        {
            // Forwards the kick request in the same single step.
            kickMembersNative(this.nativeRef, req, cb);
        }
        private native void kickMembersNative(long nativeRef, KickMembersReq req, KickMembersCb cb);

        @Override
        public void setLayout(SetLayoutReq req, SetLayoutCb cb)
        {
            // A SetLayoutReq built with the no-argument constructor has a null userIds list, and
            // that null is forwarded as is.
            setLayoutNative(this.nativeRef, req, cb);
        }
        private native void setLayoutNative(long nativeRef, SetLayoutReq req, SetLayoutCb cb);

        @Override
        public void setCustomLayout(SetCustomLayoutReq req, SetCustomLayoutCb cb)
        {
            // Likewise, a default SetCustomLayoutReq has a null paneList, and the request is
            // passed along without checks.
            setCustomLayoutNative(this.nativeRef, req, cb);
        }
        private native void setCustomLayoutNative(long nativeRef, SetCustomLayoutReq req, SetCustomLayoutCb cb);

        @Override
        public void applyLinkMic(ApplyLinkMicReq req, ApplyLinkMicCb cb)
        {
            // Forwards the mic-link request with the handle and callback.
            applyLinkMicNative(this.nativeRef, req, cb);
        }
        private native void applyLinkMicNative(long nativeRef, ApplyLinkMicReq req, ApplyLinkMicCb cb);

        @Override
        public void approveLinkMic(ApproveLinkMicReq req, ApproveLinkMicCb cb)
        {
            // Forwards the approval request with the handle and callback.
            approveLinkMicNative(this.nativeRef, req, cb);
        }
        private native void approveLinkMicNative(long nativeRef, ApproveLinkMicReq req, ApproveLinkMicCb cb);

        @Override
        public void listApplyLinkMicUser(ListApplyLinkMicUserReq req, ListApplyLinkMicUserCb cb)
        {
            // Forwards the listing request; the list itself is delivered through cb.
            listApplyLinkMicUserNative(this.nativeRef, req, cb);
        }
        private native void listApplyLinkMicUserNative(long nativeRef, ListApplyLinkMicUserReq req, ListApplyLinkMicUserCb cb);

        @Override
        public void listConfUser(ListConfUserReq req, ListConfUserCb cb)
        {
            // Forwards the conference-member listing request; the result can reach the caller only
            // through cb.
            listConfUserNative(this.nativeRef, req, cb);
        }
        private native void listConfUserNative(long nativeRef, ListConfUserReq req, ListConfUserCb cb);

        /**
         * Called only from djinniPrivateDestroy, behind the destroyed guard.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
