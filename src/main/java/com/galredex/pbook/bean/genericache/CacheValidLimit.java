/*
 * Holds one cache entry's limits, with defaults of 10 reads and a lifetime of 3 × 60 × 1000 =
 * 180000 ms.
 */
package com.galredex.pbook.bean.genericache;

/**
 * 各个网络缓存实际生存时间以及最大读取次数的属性
 */
public class CacheValidLimit {

    public String cacheName;//比如："/banner/bannerlist.json"
    public long maxReadTimes = 10;//最大被读取的次数
    public long startime;  //缓存开始时间
    public long maxSurvivalTime = 3 * 60 * 1000;//最长生存时间（默认3分钟）


}
