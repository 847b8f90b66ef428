/*
 * Declares the chat RPC operations: topic info, likes, comments, custom and system messages,
 * muting, and the comment and muted-user lists. Each takes a request value and a callback and
 * returns nothing, so results can only arrive through the callback. CppProxy is the concrete form:
 * it wraps a native handle, and each override passes that handle, the request and the callback
 * straight to a matching native method. djinniPrivateDestroy or finalize releases the handle at
 * most once.
 */
package com.alibaba.dingpaas.chat;

import java.util.concurrent.atomic.AtomicBoolean;

/** 互动聊天服务 */
public abstract class ChatRpcInterface {

    /** 获取话题 topicId 的基本信息：例如点赞数，评论数等等 */
    public abstract void getTopicInfo(GetTopicInfoReq req, GetTopicInfoCb cb);

    /** 点赞 */
    public abstract void sendLike(SendLikeReq req, SendLikeCb cb);

    /** 创建评论 */
    public abstract void sendComment(SendCommentReq req, SendCommentCb cb);

    /** 发送端发起自定义消息 */
    public abstract void sendCustomMessage(SendCustomMessageReq req, SendCustomMessageCb cb);

    /** 发送端向指定用户发起自定义消息 */
    public abstract void sendCustomMessageToUsers(SendCustomMessageToUsersReq req, SendCustomMessageToUsersCb cb);

    /** 发送端发起系统消息 */
    public abstract void sendSystemMessage(SendSystemMessageReq req, SendSystemMessageCb cb);

    /** 发送端向指定用户发起系统消息 */
    public abstract void sendSystemMessageToUsers(SendSystemMessageToUsersReq req, SendSystemMessageToUsersCb cb);

    /** 评论列表查询 */
    public abstract void listComment(ListCommentReq req, ListCommentCb cb);

    /** 全员禁言 */
    public abstract void muteAll(MuteAllReq req, MuteAllCb cb);

    /** 禁言该直播间的指定用户（即禁止指定用户进行评论） */
    public abstract void muteUser(MuteUserReq req, MuteUserCb cb);

    /** 解除全员禁言 */
    public abstract void cancelMuteAll(CancelMuteAllReq req, CancelMuteAllCb cb);

    /** 解除指定用户的禁言 */
    public abstract void cancelMuteUser(CancelMuteUserReq req, CancelMuteUserCb cb);

    /** 获取禁言用户列表 */
    public abstract void listBanCommentUsers(ListBanCommentUsersReq req, ListBanCommentUsersCb cb);

    /**
     * Concrete implementation backed by native code; the only constructor is private and refuses a
     * zero handle.
     */
    public static final class CppProxy extends ChatRpcInterface
    {
        /**
         * Opaque native handle, fixed for the proxy's life and passed as the first argument to
         * every native method.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first release; djinniPrivateDestroy and finalize
         * share it.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // A zero handle is refused with a RuntimeException, so a constructed proxy always
            // holds a nonzero reference.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet returns the old value and sets true atomically, so of two calls only the
            // first sees false and reaches nativeDestroy; later calls do nothing.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Finalization releases the handle if djinniPrivateDestroy was never called; if it
            // was, the flag makes this a no-op.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void getTopicInfo(GetTopicInfoReq req, GetTopicInfoCb cb)
        {
            // Passes req and cb unchanged, with no null check on this side; since the method
            // returns nothing, any result has to come back through cb.
            getTopicInfoNative(this.nativeRef, req, cb);
        }
        private native void getTopicInfoNative(long _nativeRef, GetTopicInfoReq req, GetTopicInfoCb cb);

        @Override
        public void sendLike(SendLikeReq req, SendLikeCb cb)
        {
            // Same forwarding pattern: the handle, the request and the callback go to the native
            // method untouched.
            sendLikeNative(this.nativeRef, req, cb);
        }
        private native void sendLikeNative(long _nativeRef, SendLikeReq req, SendLikeCb cb);

        @Override
        public void sendComment(SendCommentReq req, SendCommentCb cb)
        {
            sendCommentNative(this.nativeRef, req, cb);
        }
        private native void sendCommentNative(long _nativeRef, SendCommentReq req, SendCommentCb cb);

        @Override
        public void sendCustomMessage(SendCustomMessageReq req, SendCustomMessageCb cb)
        {
            sendCustomMessageNative(this.nativeRef, req, cb);
        }
        private native void sendCustomMessageNative(long _nativeRef, SendCustomMessageReq req, SendCustomMessageCb cb);

        @Override
        public void sendCustomMessageToUsers(SendCustomMessageToUsersReq req, SendCustomMessageToUsersCb cb)
        {
            // receiverList travels inside req as given; this layer neither inspects nor copies it.
            sendCustomMessageToUsersNative(this.nativeRef, req, cb);
        }
        private native void sendCustomMessageToUsersNative(long _nativeRef, SendCustomMessageToUsersReq req, SendCustomMessageToUsersCb cb);

        @Override
        public void sendSystemMessage(SendSystemMessageReq req, SendSystemMessageCb cb)
        {
            sendSystemMessageNative(this.nativeRef, req, cb);
        }
        private native void sendSystemMessageNative(long _nativeRef, SendSystemMessageReq req, SendSystemMessageCb cb);

        @Override
        public void sendSystemMessageToUsers(SendSystemMessageToUsersReq req, SendSystemMessageToUsersCb cb)
        {
            sendSystemMessageToUsersNative(this.nativeRef, req, cb);
        }
        private native void sendSystemMessageToUsersNative(long _nativeRef, SendSystemMessageToUsersReq req, SendSystemMessageToUsersCb cb);

        @Override
        public void listComment(ListCommentReq req, ListCommentCb cb)
        {
            // The paging fields in req pass through unchanged; pageNum and pageSize get no range
            // check here.
            listCommentNative(this.nativeRef, req, cb);
        }
        private native void listCommentNative(long _nativeRef, ListCommentReq req, ListCommentCb cb);

        @Override
        public void muteAll(MuteAllReq req, MuteAllCb cb)
        {
            muteAllNative(this.nativeRef, req, cb);
        }
        private native void muteAllNative(long _nativeRef, MuteAllReq req, MuteAllCb cb);

        @Override
        public void muteUser(MuteUserReq req, MuteUserCb cb)
        {
            // muteTime is forwarded as given, zero included, with no validation on the Java side.
            muteUserNative(this.nativeRef, req, cb);
        }
        private native void muteUserNative(long _nativeRef, MuteUserReq req, MuteUserCb cb);

        @Override
        public void cancelMuteAll(CancelMuteAllReq req, CancelMuteAllCb cb)
        {
            cancelMuteAllNative(this.nativeRef, req, cb);
        }
        private native void cancelMuteAllNative(long _nativeRef, CancelMuteAllReq req, CancelMuteAllCb cb);

        @Override
        public void cancelMuteUser(CancelMuteUserReq req, CancelMuteUserCb cb)
        {
            cancelMuteUserNative(this.nativeRef, req, cb);
        }
        private native void cancelMuteUserNative(long _nativeRef, CancelMuteUserReq req, CancelMuteUserCb cb);

        @Override
        public void listBanCommentUsers(ListBanCommentUsersReq req, ListBanCommentUsersCb cb)
        {
            // Like every override here, it only passes the handle, request and callback on. Adding
            // an operation takes an abstract method, a forwarding override and a private native
            // declaration.
            listBanCommentUsersNative(this.nativeRef, req, cb);
        }
        private native void listBanCommentUsersNative(long _nativeRef, ListBanCommentUsersReq req, ListBanCommentUsersCb cb);

        /**
         * Called only from djinniPrivateDestroy, behind the destroyed flag.
         */
        private native void nativeDestroy(long nativeRef);
    }
}
