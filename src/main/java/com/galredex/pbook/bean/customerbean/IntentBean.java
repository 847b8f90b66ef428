package com.galredex.pbook.bean.customerbean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Values handed from one screen to the next in one intent extra: objects by name (objMap,
 * putOBJ/getObj) and texts by name (put/getTxt). The objects must be Serializable.
 */
public class IntentBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public HashMap<String, Object> objMap = new HashMap<>();
    public HashMap<String, String> txtMap = new HashMap<>();

    public void putOBJ(String name, Object value) {
        objMap.put(name, value);
    }

    public Object getObj(String name) {
        return objMap.get(name);
    }

    public void put(String name, String value) {
        txtMap.put(name, value);
    }

    public String getTxt(String name) {
        return txtMap.get(name);
    }
}
