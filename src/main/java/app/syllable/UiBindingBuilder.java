package app.syllable;

import com.galredex.pbook.bean.activity.syllable.UIDataBean;

/**
 * Chained helper returned by SyllableUiController.bindUi; every method returns this.
 */
public class UiBindingBuilder {
    /** UI data state */
    public SyllableUiController controller;
    /** Reference to UI controller */
    public UIDataBean uiData;

    /**
     * Adds a bus flow to this UI binding and registers it with the page data.
     */
    public UiBindingBuilder withBusFlow(String busKey) {
        uiData.bindBusFlow(busKey);
        // Also recorded page-wide in data.busFlows.
        controller.data.busFlows.add(busKey);
        return this;
    }

    /**
     * Binds a data key to this UI binding.
     */
    public UiBindingBuilder bindDataKey(String key) {
        uiData.bindData(key);
        return this;
    }

    /**
     * Adds a description to the UI binding.
     */
    public UiBindingBuilder withDescription(String description) {
        uiData.des(description);
        return this;
    }
}
