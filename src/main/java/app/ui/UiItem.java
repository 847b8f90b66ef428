package app.ui;

import app.talvolin.TalvoLinView;

import com.galredex.pbook.bean.activity.syllable.UIDataBean;

/** One view of the listen-and-read page bound to page data (TalvoLinView.getUiItem). */
public class UiItem {

    public UIDataBean data;
    public TalvoLinView ui;

    /** Binds a bus flow to this view and registers it with the page data. */
    public UiItem busFlow(String busKey) {
        data.bindBusFlow(busKey);
        ui.dataBean.busFlows.add(busKey);
        return this;
    }

    /** Binds a data key: a change of its value updates this view. */
    public UiItem dataKey(String key) {
        data.bindData(key);
        return this;
    }

    public UiItem describe(String description) {
        data.des(description);
        return this;
    }
}
