package com.galredex.pbook.bean.activity.syllable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The keyed data of one syllable page (and of the syllable result screen): the values by key
 * (objMap), for each key the keys computed from it (linkedMap), the views bound to the data by
 * view id (uiMap) and the bus flows the page answers to (busFlows).
 */
public class DataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public Map<String, Object> objMap = new HashMap<>();
    public Map<String, Set<String>> linkedMap = new HashMap<>();
    public Map<Integer, UIDataBean> uiMap = new HashMap<>();
    public Set<String> busFlows = new LinkedHashSet<>();

    /** Registers a bus flow of the page (once). */
    public void resBusFlow(String busFlow) {
        busFlows.add(busFlow);
    }
}
