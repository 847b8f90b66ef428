/*
 * Adapter item for one star-rating row, always type 4, that carries the step property it rates.
 */
package com.galredex.pbook.bean.activity.repeatread;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.bean.course.homework.SteppropertylistBean;

public class HomeworkRateItemBean implements MultiItemEntity,IRRA {
    public SteppropertylistBean steppropertylistBean;

    @Override
    public int getItemType() {
        return Multiple_TYPE_Homework_rate;//评星
    }
}
