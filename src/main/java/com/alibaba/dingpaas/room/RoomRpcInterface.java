/*
 * Declares the room RPC operations: creating and releasing room instances, entering and leaving
 * rooms, and kicking a user. It also reads room details, room lists and user lists, and updates
 * the title or notice. CppProxy implements each operation by passing the request and callback to a
 * native method along with its stored handle. Every operation returns void, and outcomes reach the
 * caller only through the matching callback object. The proxy holds one non-zero native handle and
 * frees it once, through djinniPrivateDestroy or when it is finalized.
 */
package com.alibaba.dingpaas.room;

import java.util.concurrent.atomic.AtomicBoolean;

/*
Rpc接口
 */
public abstract class RoomRpcInterface {
    /**
     * 创建语音/视频房间实例
     *
     * @param req [in] 创建实例请求
     * @param cb  异步回调
     */
    public abstract void createInstance(CreateInstanceReq req, CreateInstanceCb cb);

    /**
     * 释放语音/视频房间实例
     *
     * @param req 销毁实例请求
     * @param cb  异步回调
     */
    public abstract void destroyInstance(DestroyInstanceReq req, DestroyInstanceCb cb);

    /**
     * 进入语音/视频房间
     *
     * @param req [in] 进入房间请求
     * @param cb  异步回调
     */
    public abstract void enterRoom(EnterRoomReq req, EnterRoomCb cb);

    /**
     * 离开语音/视频房间
     *
     * @param req 离开房间请求
     * @param cb  异步回调
     */
    public abstract void leaveRoom(LeaveRoomReq req, LeaveRoomCb cb);

    /**
     * 踢除语音/视频房间内成员
     *
     * @param req 踢除房间内成员请求
     * @param cb  异步回调
     */
    public abstract void kickRoomUser(KickRoomUserReq req, KickRoomUserCb cb);

    /**
     * 获取语音/视频房间详细信息
     *
     * @param req 获取房间信息请求
     * @param cb  异步回调
     */
    public abstract void getRoomDetail(GetRoomDetailReq req, GetRoomDetailCb cb);

    /**
     * 拉取语音/视频房间列表
     *
     * @param req 拉取房间列表请求
     * @param cb  异步回调
     */
    public abstract void getRoomList(GetRoomListReq req, GetRoomListCb cb);

    /**
     * 拉取当前房间用户列表
     *
     * @param req 拉取房间用户列表请求
     * @param cb  异步回调
     */
    public abstract void getRoomUserList(GetRoomUserListReq req, GetRoomUserListCb cb);

    /**
     * 更新当前房间标题
     *
     * @param req 更新房间标题请求
     * @param cb  异步回调
     */
    public abstract void updateRoomTitle(UpdateRoomTitleReq req, UpdateRoomTitleCb cb);

    /**
     * 更新当前房间通知
     *
     * @param req 更新房间通知请求
     * @param cb  异步回调
     */
    public abstract void updateRoomNotice(UpdateRoomNoticeReq req, UpdateRoomNoticeCb cb);

    /**
     * Each public method forwards in one line. The first native argument is always this proxy's
     * nativeRef, followed by the request and callback unchanged.
     */
    public static final class CppProxy extends RoomRpcInterface {
        /**
         * Makes sure nativeDestroy runs only once. The RPC forwards do not read this flag, so
         * calls must stop before destroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * Throws a RuntimeException on a zero handle, which keeps nativeRef non-zero for every
         * constructed proxy.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Example: the first call's getAndSet(true) returns false, so nativeDestroy runs. A second
         * call, or a later finalize, gets true back and skips the release.
         */
        public void djinniPrivateDestroy() {
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        /**
         * Lets garbage collection release the native object if djinniPrivateDestroy was never
         * called. super.finalize runs after that.
         */
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        /**
         * No null check or validation happens in Java, so a null req or cb reaches native code as
         * null.
         */
        public void createInstance(CreateInstanceReq req, CreateInstanceCb cb) {
            createInstanceNative(this.nativeRef, req, cb);
        }
        private native void createInstanceNative(long _nativeRef, CreateInstanceReq req, CreateInstanceCb cb);

        public void destroyInstance(DestroyInstanceReq req, DestroyInstanceCb cb) {
            destroyInstanceNative(this.nativeRef, req, cb);
        }
        private native void destroyInstanceNative(long _nativeRef, DestroyInstanceReq req, DestroyInstanceCb cb);

        /**
         * Entering a room goes through the same path as every other call, and its result is seen
         * only through cb.
         */
        public void enterRoom(EnterRoomReq req, EnterRoomCb cb) {
            enterRoomNative(this.nativeRef, req, cb);
        }
        private native void enterRoomNative(long _nativeRef, EnterRoomReq req, EnterRoomCb cb);

        public void leaveRoom(LeaveRoomReq req, LeaveRoomCb cb) {
            leaveRoomNative(this.nativeRef, req, cb);
        }
        private native void leaveRoomNative(long _nativeRef, LeaveRoomReq req, LeaveRoomCb cb);

        public void kickRoomUser(KickRoomUserReq req, KickRoomUserCb cb) {
            kickRoomUserNative(this.nativeRef, req, cb);
        }
        private native void kickRoomUserNative(long _nativeRef, KickRoomUserReq req, KickRoomUserCb cb);

        public void getRoomDetail(GetRoomDetailReq req, GetRoomDetailCb cb) {
            getRoomDetailNative(this.nativeRef, req, cb);
        }
        private native void getRoomDetailNative(long _nativeRef, GetRoomDetailReq req, GetRoomDetailCb cb);

        public void getRoomList(GetRoomListReq req, GetRoomListCb cb) {
            getRoomListNative(this.nativeRef, req, cb);
        }
        private native void getRoomListNative(long _nativeRef, GetRoomListReq req, GetRoomListCb cb);

        public void getRoomUserList(GetRoomUserListReq req, GetRoomUserListCb cb) {
            getRoomUserListNative(this.nativeRef, req, cb);
        }
        private native void getRoomUserListNative(long _nativeRef, GetRoomUserListReq req, GetRoomUserListCb cb);

        public void updateRoomTitle(UpdateRoomTitleReq req, UpdateRoomTitleCb cb) {
            updateRoomTitleNative(this.nativeRef, req, cb);
        }
        private native void updateRoomTitleNative(long _nativeRef, UpdateRoomTitleReq req, UpdateRoomTitleCb cb);

        public void updateRoomNotice(UpdateRoomNoticeReq req, UpdateRoomNoticeCb cb) {
            updateRoomNoticeNative(this.nativeRef, req, cb);
        }
        private native void updateRoomNoticeNative(long _nativeRef, UpdateRoomNoticeReq req, UpdateRoomNoticeCb cb);

        private native void nativeDestroy(long nativeRef);
    }
}
