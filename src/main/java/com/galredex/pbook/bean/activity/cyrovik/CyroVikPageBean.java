package com.galredex.pbook.bean.activity.cyrovik;

import java.io.Serializable;

/**
 * One page of the word memory step: a single word (TYPE_GROUP1, group1Bean) or a group of words
 * to pick from (TYPE_GROUP2, group2Bean); its position and whether it opens with the change
 * animation.
 */
public class CyroVikPageBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String type;
    public CyroVikGroup1Bean group1Bean;
    public CyroVikGroup2Bean group2Bean;
    public int pagePos;
    public boolean isNeedChangeAni;
}
