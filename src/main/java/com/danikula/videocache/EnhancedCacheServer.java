/*
 * Adds cache lookups by source URL to the proxy cache server. hasCached checks whether the file
 * from config.generateCacheFile exists. getCacheSize and getCacheFileName call it first and return
 * 0 or null when that file is absent.
 */
package com.danikula.videocache;

import android.content.Context;

public class EnhancedCacheServer extends HttpProxyCacheServer{
    public EnhancedCacheServer(Context context) {
        super(context);
    }

    public EnhancedCacheServer(Config config) {
        super(config);
    }
    /**
     * 获得完整文件长度 ,不存在全自动返回0，
     * @param url 原文件地址
     * @return
     */
    public long getCacheSize(String url){

        if(!hasCached(url)){
            return 0;
        }else{
            // The length is read only after the existence check, so a missing file gives 0 through
            // the early return.
            return  config.generateCacheFile(url).length();
        }

    }
    /**
     * 获得缓存后的路径,不存在返回null;
     * @param url
     * @return
     */
    public String getCacheFileName(String url){
        if(!hasCached(url)){
            return null;
        }else{
            return  config.generateCacheFileName(url);
        }
    }
    /**
     *  使用类似 File.exist(),判断文件是否存在
     * @param url 原文件地址
     * @return
     */
    public boolean hasCached(String url){
        return  config.generateCacheFile(url).exists();
    }

}
