/*
 * Declares the four asynchronous request operations of the cloud-config module, which fetch cloud,
 * app, visible and SLS configuration. Each operation takes a request object and a completion
 * callback. CppProxy implements each one by passing its native handle, the request and the
 * callback to a matching native method. Because every method returns void, results reach the
 * caller only through the callback. Callers obtain an instance through
 * CloudconfigModule.getRpcInterface.
 */
package com.alibaba.dingpaas.cloudconfig;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 用来发起请求的接口
 */
public abstract class CloudconfigRpcInterface {
    /**
     * 获取云配置接口
     * @param request 获取云配置接口请求参数
     * @param completion 获取云配置接口异步返回回调
     */
    abstract public void getCloudConfig(GetCloudConfigReq request, GetCloudConfigCb completion);
    /**
     * 获取应用配置接口
     * @param request 请求参数
     * @param completion 异步返回回调
     */
    abstract public void getAppConfig(GetAppConfigReq request, GetAppConfigCb completion);
    /**
     * 获取可见配置接口
     * @param request 请求参数
     * @param completion 异步返回回调
     */
    abstract public void getVisibleConfig(GetVisibleConfigReq request, GetVisibleConfigCb completion);
    /**
     * 获取SLS配置接口
     * @param request SLS配置请求参数
     * @param completion SLS配置异步返回回调
     */
    abstract public void getSlsConfig(GetSlsConfigReq request, GetSlsConfigCb completion);
    public static final class CppProxy extends CloudconfigRpcInterface
    {
        private final AtomicBoolean destroyed = new AtomicBoolean(false);
        private final long nativeRef;

        private CppProxy(long nativeRef)
        {
            // A zero handle throws at construction; the field is final, so the native methods
            // below always receive the nonzero value checked here.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        public void djinniPrivateDestroy()
        {
            // getAndSet returns the previous flag, so only the first of several destroy calls,
            // including the one from finalize, releases the native object.
            if (!this.destroyed.getAndSet(true))
                nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws Throwable
        {
            // Runs the same guarded release when the proxy is garbage collected.
            djinniPrivateDestroy();
            super.finalize();
        }
        private native void nativeDestroy(long nativeRef);
        private native void getCloudConfigNative(long _nativeRef, GetCloudConfigReq request, GetCloudConfigCb completion);
        @Override
        public void getCloudConfig(GetCloudConfigReq request, GetCloudConfigCb completion)
        {
            // Hands the request's key list and base info, plus the completion callback, to native
            // code; with a void return, any result arrives through the callback.
            getCloudConfigNative(this.nativeRef, request, completion);
        }
        private native void getAppConfigNative(long _nativeRef, GetAppConfigReq request, GetAppConfigCb completion);
        @Override
        public void getAppConfig(GetAppConfigReq request, GetAppConfigCb completion)
        {
            getAppConfigNative(this.nativeRef, request, completion);
        }
        private native void getVisibleConfigNative(long _nativeRef, GetVisibleConfigReq request, GetVisibleConfigCb completion);
        @Override
        public void getVisibleConfig(GetVisibleConfigReq request, GetVisibleConfigCb completion)
        {
            // The visible-config request carries V2 base info and an app version in addition to
            // the key list.
            getVisibleConfigNative(this.nativeRef, request, completion);
        }
        private native void getSlsConfigNative(long _nativeRef, GetSlsConfigReq request, GetSlsConfigCb completion);
        @Override
        public void getSlsConfig(GetSlsConfigReq request, GetSlsConfigCb completion)
        {
            // Follows the same forwarding pattern as the other three methods: the handle, the
            // request and the callback go to the matching native method.
            getSlsConfigNative(this.nativeRef, request, completion);
        }
    }
}
