/*
 * Builds a static lookup from cache path to CacheValidLimit when the class loads, and serves it
 * through getOne. Each registered path gets its own survival time, while maxReadTimes and startime
 * keep their CacheValidLimit defaults.
 */
package com.galredex.pbook.bean.genericache;

import java.util.HashMap;
import java.util.Map;

/**
 * 缓存有效期的配置
 *
 */
public class CacheValidLimitConfig {

    /**
     * Declared before the static block, so it already exists when initNetCacheLimit fills it.
     */
    public static Map<String, CacheValidLimit> map = new HashMap<String, CacheValidLimit>();

    /**
     * 公用静态代码块，后续有新的缓存的请求，可以继续在这里追加设置(只允许同一个缓存设置一次属性)
     */
    static {
        initNetCacheLimit();
    }

    /**
     * 获取相应的缓存属性
     *
     * @param cacheName
     * @return
     */
    public static CacheValidLimit getOne(String cacheName) {
        if (map != null) {
            // Returns null for a path that was never registered.
            return map.get(cacheName);
        } else {
            return null;
        }
    }

    /**
     * 初始化网络缓存的属性
     */
    private static void init(String cacheName, int maxSurvivalTime) {
        CacheValidLimit mCacheValidLimit = new CacheValidLimit();
        mCacheValidLimit.cacheName = cacheName;
        mCacheValidLimit.maxSurvivalTime = maxSurvivalTime;//单位：毫秒
        // put replaces an existing entry, so registering the same path twice keeps the later time.
        map.put(cacheName, mCacheValidLimit);
    }

    private static void initNetCacheLimit() {
        // 缓存生存时间
        init("/V3/course/hotcourselist.json", 120 * 1000);//首页缓存2分钟
        init("/banner/bannerlist.json", 120 * 1000);//首页缓存2分钟
        init("/readingpaper/fm.json", 120 * 1000);//朗读bannner缓存2分钟
        init("/readingpaper/starpaper.json", 120 * 1000);//朗读星级缓存2分钟

    }
}
