/*
 * Declares room extension operations: registering a notification listener, reading two secret
 * strings, and creating or tearing down chats, RTC meetings, live streams and whiteboards.
 * CppProxy implements each one by forwarding to a native method together with its stored native
 * handle. The create and destroy calls return void, and their results arrive only through the
 * callback objects. The two secret getters return their value directly. A CppProxy wraps one
 * native handle and releases it at most once, through djinniPrivateDestroy or finalization.
 */
package com.alibaba.dingpaas.room;

import java.util.concurrent.atomic.AtomicBoolean;

/*
扩展接口
 */
public abstract class RoomExtInterface {
    /*
    设置语音/视频房间通知监听器
    @param key [in] listener的唯一标识，用于注册监听时标识
    @param listener [in] 监听器接口实现
     */
    public abstract void setListener(String key, RoomNotificationListener listener);

    /**
     * This is a synchronous getter. The CppProxy version asks native code on every call and keeps
     * no copy on the Java side.
     */
    public abstract String getQueenLiteSecret();

    public abstract String getQueenProSecret();


    /**
     * 调用IM创建群聊
     *
     * @param req [in] 创建群聊请求
     * @param cb  异步回调
     */
    public abstract void createChat(CreateChatReq req, CreateChatCb cb);

    /**
     * 调用IM解散群聊
     *
     * @param req 解散群聊请求
     * @param cb  异步回调
     */
    public abstract void destroyChat(DestroyChatReq req, DestroyChatCb cb);

    /**
     * 调用媒体服务创建RTC会议
     *
     * @param req 创建会议请求
     * @param cb  异步回调
     */
    public abstract void createRtc(CreateRtcReq req, CreateRtcCb cb);

    /**
     * 调用媒体服务解散RTC会议
     *
     * @param req 解散会议请求
     * @param cb  异步回调
     */
    public abstract void destroyRtc(DestroyRtcReq req, DestroyRtcCb cb);

    /**
     * 调用媒体服务创建直播
     *
     * @param req 创建直播请求
     */
    public abstract void createLive(CreateLiveReq req, CreateLiveCb cb);

    /**
     * 调用媒体服务解散直播
     *
     * @param req 解散直播请求
     */
    public abstract void destroyLive(DestroyLiveReq req, DestroyLiveCb cb);

    /**
     * 调用服务创建白板
     *
     * @param req 创建白板请求
     */
    public abstract void createWhiteboard(CreateWhiteboardReq req, CreateWhiteboardCb cb);

    /**
     * 调用服务删除白板
     *
     * @param req 删除白板请求
     */
    public abstract void destroyWhiteboard(DestroyWhiteboardReq req, DestroyWhiteboardCb cb);

    /**
     * A Java-side handle for a native object. Each method passes nativeRef as the first native
     * argument.
     */
    public static final class CppProxy extends RoomExtInterface {
        /**
         * Set to true on the first destroy, so the native release runs once even if
         * djinniPrivateDestroy and finalize both run, or run on different threads.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private final long nativeRef;

        /**
         * The constructor is private, so no outside Java code can build a proxy. A zero handle
         * throws, so nativeRef is never 0 afterwards.
         */
        private CppProxy(long nativeRef) {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * getAndSet swaps in true and returns the old value atomically. The first caller sees
         * false and calls nativeDestroy; later callers see true and do nothing. The forwarding
         * methods do not read this flag, so they must not be called after destroy.
         */
        public void djinniPrivateDestroy() {
            if (!this.destroyed.getAndSet(true)) nativeDestroy(this.nativeRef);
        }

        /**
         * When the garbage collector finalizes the proxy, this runs the same once-only release, so
         * a proxy never destroyed explicitly still frees its native object.
         */
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        /**
         * The key and listener pass to native code unchanged, and Java does no null check on
         * either.
         */
        public void setListener(String key, RoomNotificationListener listener) {
            setListenerNative(this.nativeRef, key, listener);
        }
        private native void setListenerNative(long _nativeRef, String key, RoomNotificationListener listener);

        public String getQueenLiteSecret() {
            return getQueenLiteSecretNative(this.nativeRef);
        }
        private native String getQueenLiteSecretNative(long _nativeRef);

        public String getQueenProSecret() {
            return getQueenProSecretNative(this.nativeRef);
        }
        private native String getQueenProSecretNative(long _nativeRef);

        public void createChat(CreateChatReq req, CreateChatCb cb) {
            createChatNative(this.nativeRef, req, cb);
        }
        private native void createChatNative(long _nativeRef, CreateChatReq req, CreateChatCb cb);

        public void destroyChat(DestroyChatReq req, DestroyChatCb cb) {
            destroyChatNative(this.nativeRef, req, cb);
        }
        private native void destroyChatNative(long _nativeRef, DestroyChatReq req, DestroyChatCb cb);

        public void createRtc(CreateRtcReq req, CreateRtcCb cb) {
            createRtcNative(this.nativeRef, req, cb);
        }
        private native void createRtcNative(long _nativeRef, CreateRtcReq req, CreateRtcCb cb);

        public void destroyRtc(DestroyRtcReq req, DestroyRtcCb cb) {
            destroyRtcNative(this.nativeRef, req, cb);
        }
        private native void destroyRtcNative(long _nativeRef, DestroyRtcReq req, DestroyRtcCb cb);

        public void createLive(CreateLiveReq req, CreateLiveCb cb) {
            createLiveNative(this.nativeRef, req, cb);
        }
        private native void createLiveNative(long _nativeRef, CreateLiveReq req, CreateLiveCb cb);

        public void destroyLive(DestroyLiveReq req, DestroyLiveCb cb) {
            destroyLiveNative(this.nativeRef, req, cb);
        }
        private native void destroyLiveNative(long _nativeRef, DestroyLiveReq req, DestroyLiveCb cb);

        public void createWhiteboard(CreateWhiteboardReq req, CreateWhiteboardCb cb) {
            createWhiteboardNative(this.nativeRef, req, cb);
        }
        private native void createWhiteboardNative(long _nativeRef, CreateWhiteboardReq req, CreateWhiteboardCb cb);

        public void destroyWhiteboard(DestroyWhiteboardReq req, DestroyWhiteboardCb cb) {
            destroyWhiteboardNative(this.nativeRef, req, cb);
        }
        private native void destroyWhiteboardNative(long _nativeRef, DestroyWhiteboardReq req, DestroyWhiteboardCb cb);

        private native void nativeDestroy(long nativeRef);
    }
}
