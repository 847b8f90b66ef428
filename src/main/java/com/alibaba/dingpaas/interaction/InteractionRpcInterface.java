/*
 * Declares the group-messaging RPC operations as abstract methods, each taking a request object
 * and a callback and returning nothing, so any outcome must reach the caller through the callback.
 * CppProxy is the one concrete implementation shown. It wraps a native handle and forwards every
 * call, along with that handle, to a matching private native method. The handle is fixed at
 * construction and must be non-zero. It is released once through djinniPrivateDestroy, either when
 * that method is called directly or when the garbage collector finalizes the proxy.
 */
package com.alibaba.dingpaas.interaction;

import java.util.concurrent.atomic.AtomicBoolean;

/** Group rpc service. */
public abstract class InteractionRpcInterface {
    public abstract void sendMessageToGroup(ImSendMessageToGroupReq param,
                                            SendMessageToGroupCb callback);

    public abstract void sendMessageToGroupUsers(ImSendMessageToGroupUsersReq param,
                                            SendMessageToGroupUsersCb callback);

    public abstract void muteUser(ImMuteUserReq param, MuteUserCb callback);

    public abstract void cancelMuteUser(ImCancelMuteUserReq param, CancelMuteUserCb callback);

    public abstract void muteAll(ImMuteAllReq param, MuteAllCb callback);

    public abstract void cancelMuteAll(ImCancelMuteAllReq param, CancelMuteAllCb callback);

    /**
     * The request parameter is named req here but param in the CppProxy override; Java matches
     * overrides by parameter types only, so the name difference has no effect.
     */
    public abstract void listMuteUsers(ImListMuteUsersReq req, ListMuteUsersCb callback);

    public abstract void sendLike(ImSendLikeReq param, SendLikeCb callback);

    public abstract void listMessage(ImListMessageReq param, ListMessageCb callback);

    public abstract void createGroup(ImCreateGroupReq param,CreateGroupCb callback);

    public abstract void closeGroup(ImCloseGroupReq param,CloseGroupCb callback);

    public abstract void joinGroup(ImJoinGroupReq param,JoinGroupCb callback);

    public abstract void leaveGroup(ImLeaveGroupReq param,LeaveGroupCb callback);

    public abstract void getGroup(ImGetGroupReq param,GetGroupCb callback);

    public abstract void listGroupUser(ImListGroupUserReq param,ListGroupUserCb callback);

    public abstract void getGroupStatistics(ImGetGroupStatisticsReq param,GetGroupStatisticsCb callback);

    public abstract void getGroupUserByIdList(ImGetGroupUserByIdListReq param,GetGroupUserByIdListCb callback);

    /**
     * Final subclass whose only Java-side state is the native handle and the destroyed flag; every
     * public operation is a one-line delegation to native code.
     */
    public static final class CppProxy extends InteractionRpcInterface {
        /**
         * Handle passed as the first argument to every native call; being final, it keeps one
         * proxy bound to the same native object for its whole life.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy, so later destroy calls skip
         * nativeDestroy.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * Private, so no Java code outside this class can construct a proxy.
         */
        private CppProxy(long nativeRef) {
            // A zero handle names no native object; rejecting it here keeps every later native
            // call from receiving 0.
            if (nativeRef == 0) {
                throw new RuntimeException("nativeRef is zero");
            }
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy() {
            // getAndSet swaps in true and returns the old value atomically, so only the first
            // caller sees false. For example, an explicit call turns false into true and frees the
            // object, and the later finalize call reads true and does nothing. Two threads racing
            // here also free it just once.
            if (!this.destroyed.getAndSet(true)) {
                nativeDestroy(this.nativeRef);
            }
        }

        private native void nativeDestroy(long nativeRef);

        /**
         * Runs when the garbage collector finalizes an unreachable proxy, so the native object is
         * released even if no one called djinniPrivateDestroy.
         */
        @Override
        public void finalize() throws Throwable {
            // Releases the native side before the superclass finalizer runs; the destroyed flag
            // makes this a no-op if the object was already freed.
            djinniPrivateDestroy();
            super.finalize();
        }

        @Override
        public void sendMessageToGroup(ImSendMessageToGroupReq param, SendMessageToGroupCb callback) {
            // Passes this proxy's handle first so the native method can find the object to act on;
            // the request and callback go through unchanged, and the overrides below follow the
            // same pattern.
            sendMessageToGroupNative(this.nativeRef, param, callback);
        }

        /**
         * Private native counterpart whose parameters mirror the public method, with the handle
         * prepended.
         */
        private native void sendMessageToGroupNative(long _nativeRef, ImSendMessageToGroupReq param,
                                                     SendMessageToGroupCb callback);

        @Override
        public void sendMessageToGroupUsers(ImSendMessageToGroupUsersReq param, SendMessageToGroupUsersCb callback) {
            sendMessageToGroupUsersNative(this.nativeRef, param, callback);
        }

        private native void sendMessageToGroupUsersNative(long _nativeRef, ImSendMessageToGroupUsersReq param,
                                                                                      SendMessageToGroupUsersCb callback);

        @Override
        public void muteUser(ImMuteUserReq param, MuteUserCb callback) {
            muteUserNative(this.nativeRef, param, callback);
        }

        private native void muteUserNative(long _nativeRef, ImMuteUserReq param, MuteUserCb callback);

        @Override
        public void cancelMuteUser(ImCancelMuteUserReq param, CancelMuteUserCb callback) {
            cancelMuteUserNative(this.nativeRef, param, callback);
        }

        private native void cancelMuteUserNative(long _nativeRef, ImCancelMuteUserReq param,
                                                 CancelMuteUserCb callback);

        @Override
        public void muteAll(ImMuteAllReq param, MuteAllCb callback) {
            muteAllNative(this.nativeRef, param, callback);
        }

        private native void muteAllNative(long _nativeRef, ImMuteAllReq param, MuteAllCb callback);

        @Override
        public void cancelMuteAll(ImCancelMuteAllReq param, CancelMuteAllCb callback) {
            cancelMuteAllNative(this.nativeRef, param, callback);
        }

        private native void cancelMuteAllNative(long _nativeRef, ImCancelMuteAllReq param,
                                                CancelMuteAllCb callback);

        @Override
        public void listMuteUsers(ImListMuteUsersReq param, ListMuteUsersCb callback) {
            listMuteUsersNative(this.nativeRef, param, callback);
        }

        private native void listMuteUsersNative(long _nativeRef, ImListMuteUsersReq param,
                                                ListMuteUsersCb callback);

        @Override
        public void sendLike(ImSendLikeReq param, SendLikeCb callback) {
            sendLikeNative(this.nativeRef, param, callback);
        }

        private native void sendLikeNative(long _nativeRef, ImSendLikeReq param, SendLikeCb callback);

        @Override
        public void listMessage(ImListMessageReq param, ListMessageCb callback) {
            listMessageNative(this.nativeRef, param, callback);
        }

        private native void listMessageNative(long _nativeRef, ImListMessageReq param, ListMessageCb callback);

        @Override
        public void createGroup(ImCreateGroupReq param, CreateGroupCb callback) {
            createGroupNative(this.nativeRef, param, callback);
        }

        /**
         * Each public name maps to a native method named with a Native suffix; JNI resolves native
         * methods by name, so renaming one side without the native implementation makes the call
         * fail with UnsatisfiedLinkError.
         */
        private native void createGroupNative(long nativeRef, ImCreateGroupReq param, CreateGroupCb callback);

        @Override
        public void closeGroup(ImCloseGroupReq param, CloseGroupCb callback) {
            closeGroupNative(this.nativeRef, param, callback);
        }

        private native void closeGroupNative(long nativeRef, ImCloseGroupReq param, CloseGroupCb callback);

        @Override
        public void joinGroup(ImJoinGroupReq param, JoinGroupCb callback) {
            joinGroupNative(this.nativeRef, param, callback);
        }

        private native void joinGroupNative(long nativeRef, ImJoinGroupReq param, JoinGroupCb callback);

        @Override
        public void leaveGroup(ImLeaveGroupReq param, LeaveGroupCb callback) {
            leaveGroupNative(this.nativeRef, param, callback);
        }

        private native void leaveGroupNative(long nativeRef, ImLeaveGroupReq param, LeaveGroupCb callback);

        @Override
        public void getGroup(ImGetGroupReq param, GetGroupCb callback) {
            getGroupNative(this.nativeRef, param, callback);
        }
        private native void getGroupNative(long nativeRef, ImGetGroupReq param, GetGroupCb callback);

        @Override
        public void listGroupUser(ImListGroupUserReq param, ListGroupUserCb callback) {
            listGroupUserNative(this.nativeRef, param, callback);
        }

        private native void listGroupUserNative(long nativeRef, ImListGroupUserReq param, ListGroupUserCb callback);

        @Override
        public void getGroupStatistics(ImGetGroupStatisticsReq param, GetGroupStatisticsCb callback) {
            getGroupStatisticsNative(this.nativeRef, param, callback);
        }

        private native void getGroupStatisticsNative(long nativeRef, ImGetGroupStatisticsReq param, GetGroupStatisticsCb callback);

        @Override
        public void getGroupUserByIdList(ImGetGroupUserByIdListReq param, GetGroupUserByIdListCb callback) {
            // The same delegation as above: the handle travels with the request, and the callback
            // is the only path for the lookup's outcome to come back.
            getGroupUserByIdListNative(this.nativeRef, param, callback);
        }

        private native void getGroupUserByIdListNative(long nativeRef, ImGetGroupUserByIdListReq param, GetGroupUserByIdListCb callback);

    }
}
