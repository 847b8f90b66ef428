/*
 * Connects data changes to views. bindUi creates or reuses a UIDataBean in the shared page data's
 * uiMap and returns a builder for attaching data keys, bus flows and descriptions. onDataChanged
 * walks every registered binding and dispatches the change by binding id. Only id 101 reacts,
 * setting its text to the new page mark.
 */
package app.syllable;

import com.galredex.pbook.activity.courseactivity.syllablestep.SyllableActivity;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.syllable.UIDataBean;
import com.galredex.pbook.bean.global.UI;
import com.galredex.pbook.bean.global.UIBean;

import java.util.Map;

import app.util2.CommonUtils;

public class SyllableUiController extends UIBean implements UI, DataKeys {

    public SyllableActivity activity;
    public DataBean data;

    public SyllableUiController(SyllableActivity activity) {
        super(activity);
        this.activity = activity;
        this.data = activity.currentData;
    }

    public void onDataChanged(String key, Object newValue, Object old) {
        for (Map.Entry<Integer, UIDataBean> entry : data.uiMap.entrySet()) {
            UIDataBean uiDataBean = entry.getValue();

            // Dispatch runs once per bound key of each binding, whichever key changed, so a
            // binding with no bound keys is never updated.
            for (String dataKey : uiDataBean.getDataList()) {
                dispatchUi(key, newValue, old, uiDataBean);
            }
        }
    }

    public final void dispatchUi(String key, Object newValue, Object old, UIDataBean uiData) {
        try {
            switch (uiData.id) {
                case 101: updatePageMark(key, newValue, old, uiData); break;
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    public final void updatePageMark(String key, Object newValue, Object old, UIDataBean uiDataBean) {
        switch (key) {
            case DA_PAGEMARK: {
                // Assumes the page mark value is a String, as handleStepModelAnswer stores it; a
                // failed cast is logged by dispatchUi.
                txt(101).setText((String) newValue);
                break;
            }
        }
    }


    public UiBindingBuilder bindUi(int uiId) {
        UiBindingBuilder builder = new UiBindingBuilder();
        builder.controller = this;

        // Repeated calls with one id return builders over the same UIDataBean, so bindings
        // accumulate.
        if (data.uiMap.containsKey(uiId)) {
            builder.uiData = data.uiMap.get(uiId);
        } else {
            UIDataBean uiData = new UIDataBean();
            uiData.id = uiId;
            data.uiMap.put(uiId, uiData);
            builder.uiData = uiData;
        }

        return builder;
    }
}
