package app.ui;

import app.talvolin.TalvoLinView;

import com.galredex.pbook.bean.activity.syllable.UIDataBean;

/** One view of the listen-and-read page bound to page data (TalvoLinView.getUiItem). */
public class UiItem {

    public UIDataBean data;
    public TalvoLinView ui;
}
