/*
 * Adapter item for the send-flower row, whose type is always 7; status holds its state.
 */
package com.galredex.pbook.bean.activity.repeatread;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeworkFlowerItemBean implements MultiItemEntity,IRRA {
    @Override
    public int getItemType() {
        return Multiple_TYPE_Homework_sendflower;
    }

    public String status;
}
