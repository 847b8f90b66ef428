/*
 * Top-level repeat-read adapter item whose type is fixed at construction; it can expand into
 * HomeworkRateItemBean children. getLevel returns 0, which marks the outer level.
 */
package com.galredex.pbook.bean.activity.repeatread;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.galredex.pbook.bean.course.Stepmodelinfo;

public class MultipleRepeatItemBean extends AbstractExpandableItem<HomeworkRateItemBean> implements MultiItemEntity,IRRA {

    private int itemType;
    public Stepmodelinfo jjModel;
    public Stepmodelinfo jjVideoModel;
    public GethomeworkRltData jjHomewrok;
    public String hc_id;
    public String flowerstatus;
    public MultipleRepeatItemBean(int itemType) {
        this.itemType=itemType;

    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
