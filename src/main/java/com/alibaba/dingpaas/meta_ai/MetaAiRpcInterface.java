/*
 * Defines four operations, answerUpload, create, download and list, each taking a request value
 * and a callback object and returning nothing. Results therefore come back through the callback
 * rather than a return value. CppProxy forwards each request and callback, together with its
 * native handle, straight to a matching private native method.
 */
package com.alibaba.dingpaas.meta_ai;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MetaAiRpcInterface {

    public abstract void answerUpload(AnswerUploadReq request, AnswerUploadCb answerUploadCb);

    public abstract void create(CreateModelReq request, CreateCb createCb);

    public abstract void download(DownloadModelReq request, DownloadCb downloadCb);

    public abstract void list(ListModelReq request, ListCb listCb);

    public static final class CppProxy extends MetaAiRpcInterface {

        private final long nativeRef;

        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        /**
         * A zero handle throws here, so a proxy never exists without a native object to forward
         * to.
         */
        private CppProxy(long nativeRef)
        {
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * The atomic flag makes nativeDestroy run at most once, whether the release comes first
         * from an explicit call or from finalize.
         */
        public void djinniPrivateDestroy() {
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        /**
         * finalize releases the native object when the garbage collector reclaims the proxy, then
         * defers to Object.finalize.
         */
        @Override
        public void finalize() throws Throwable {
            djinniPrivateDestroy();
            super.finalize();
        }

        /**
         * Neither argument is inspected here; both go to the native call together with nativeRef.
         */
        @Override
        public void answerUpload(AnswerUploadReq request, AnswerUploadCb answerUploadCb) {
            answerUploadNative(this.nativeRef, request, answerUploadCb);
        }
        private native void answerUploadNative(long _nativeRef, AnswerUploadReq request, AnswerUploadCb answerUploadCb);

        @Override
        public void create(CreateModelReq request, CreateCb createCb) {
            createNative(this.nativeRef, request, createCb);
        }
        private native void createNative(long _nativeRef, CreateModelReq request, CreateCb createCb);

        @Override
        public void download(DownloadModelReq request, DownloadCb downloadCb) {
            downloadNative(this.nativeRef, request, downloadCb);
        }
        private native void downloadNative(long _nativeRef, DownloadModelReq request, DownloadCb downloadCb);

        @Override
        public void list(ListModelReq request, ListCb listCb) {
            listNative(this.nativeRef, request, listCb);
        }
        private native void listNative(long _nativeRef, ListModelReq request, ListCb listCb);

        private native void nativeDestroy(long nativeRef);
    }
}
