/*
 * xUtils database table that tracks, for each advertisement, its type, when it was last shown, how
 * often it has been shown and its limit; @Unique allows one row per advertisement_id.
 */
package com.galredex.pbook.bean.home.homeadvert;

import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "HomeAdvertCacheBean")
public class HomeAdvertCacheBean extends EntityBase{
     
    public String type;//类型
    
    public long lastShowDate;//上一次显示的日子
   
    public int showTimes;//显示的次数
    @Unique
    public String advertisement_id;//广告id
	
    public int show_limits;// 最大显示次数

}
