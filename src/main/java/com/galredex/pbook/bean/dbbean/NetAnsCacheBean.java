/*
 * Maps one row of the NetAnsCacheBean table, which stores one network response as text under its
 * request key, along with its time and user.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

/**
 * 所有的网络请求的结果缓存（包括所有接口的缓存）
 */
@Table(name="NetAnsCacheBean")
public class NetAnsCacheBean extends EntityBase {

    /**
     * The unique constraint allows one cached answer per request key, so a second row with the
     * same key violates it.
     */
    @Unique
    public String uniqueid;//网络请求【唯一】url

    public String createnetanstime;//最后一次服务端返回或者第一次网络请求的时间
    public String appstartime;//保存的本次app自动启动的时间(目前不用)
    public String askinfo;//网络请求信息(目前不用)
    public String version;//网络接口(目前不用)
    public String customerid;//用户id
    public String type;//默认为1 ，(目前暂时用，表示如果有改动要删除网络缓存的人数量)
    public String ansinfo;//网络请求的缓存(以String保存)
}
