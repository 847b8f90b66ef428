/*
 * Maps a table that stores one progress string per unique key.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name="TeachingFlowProgressTableBean")
public class TeachingFlowProgressTableBean extends EntityBase{
    /**
     * The unique constraint allows one progress row per uniqueId.
     */
    @Unique
    public String uniqueId;
    public String progress;
}
