package com.galredex.pbook.bean.activity.syllable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One view bound to page data: its id, the data keys and bus flows it shows, a description. */
public class UIDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public int id;
    private final List<String> dataList = new ArrayList<>();
    private final List<String> busFlowList = new ArrayList<>();
    private String description;

    public List<String> getDataList() {
        return dataList;
    }

    public void bindData(String key) {
        if (!dataList.contains(key)) dataList.add(key);
    }

    public void bindBusFlow(String busKey) {
        if (!busFlowList.contains(busKey)) busFlowList.add(busKey);
    }

    public void des(String description) {
        this.description = description;
    }
}
