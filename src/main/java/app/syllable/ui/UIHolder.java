package app.syllable.ui;

import com.galredex.pbook.bean.activity.syllable.UIDataBean;

/**
 * Binds one view of a syllable page (SyllableStepView.getOrCreateUI) to page data: the data keys
 * it shows (with a default value), the bus flows it answers to and a description.
 */
public class UIHolder {

    public UIDataBean bean;
    public SyllableStepView owner;

    public UIHolder data(String key) {
        bean.bindData(key);
        return this;
    }

    /** Binds the key and gives it the value unless the page already has one. */
    public UIHolder defaultData(String key, Object value) {
        bean.bindData(key);
        if (owner.data.objMap.get(key) == null) {
            owner.fragment.dataStore.putData(key, value);
        }
        return this;
    }

    public UIHolder bus(String busKey) {
        bean.bindBusFlow(busKey);
        owner.data.busFlows.add(busKey);
        return this;
    }

    public UIHolder desc(String description) {
        bean.des(description);
        return this;
    }
}
