package com.galredex.pbook.bean.activity.cyrovik;

import java.io.Serializable;
import java.util.List;

/** The words of one group page. */
public class CyroVikGroup2Bean implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<CyroVikGroup1Bean> itemList;
}
