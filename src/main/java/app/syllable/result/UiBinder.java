/*
 * Fluent helper that adds descriptions, data keys and bus flows to one UIDataBean and mirrors them
 * into the shared DataBean.
 */
package app.syllable.result;

import com.galredex.pbook.bean.activity.syllable.UIDataBean;

public class UiBinder {

    public UIDataBean uiData;
    public SyllableResultUi ui;

    public UiBinder setDescription(String des){

        uiData.des(des);
        return this;
    }

    /**
     * 绑定数据，使用的时候请把str类型改成相应的Data_Key
     */
    public UiBinder bindData(String str) {

        uiData.bindData(str);
        // Registers the key with a null value only if it is absent, so an existing value is kept
        // and dispatched right away.
        if(!this.ui.dataBean.objMap.containsKey(str)) ui.dataBean.objMap.put(str,null);
        Object now = ui.dataBean.objMap.get(str);
        if(null != now) ui.dispatchChange(str,now,null);

        return this;
    }

    /**
     *
     * @param key data 的key
     * @param value 与key相关联的值
     */
    public UiBinder bindDataValue(String key, String value){

        uiData.bindData(key);
        // Unlike bindData, this overwrites any stored value; a null value is stored but not
        // dispatched.
        ui.dataBean.objMap.put(key,value);
        Object now = ui.dataBean.objMap.get(key);
        if(null != now) ui.dispatchChange(key,now,null);

        return this;
    }

    public UiBinder addBusFlow(String str) {

        uiData.bindBusFlow(str);
        ui.dataBean.busFlows.add(str);
        return this;
    }
}
