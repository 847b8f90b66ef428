package com.galredex.pbook.bean.activity.cyrovik;

import com.galredex.pbook.util.IGxtConstants;

import java.io.Serializable;

/**
 * The result of one word: the first answer (rlt) and the number of wrong tries.
 */
public class CyroVikRltStatisBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String txt;
    public int trytimes;
    public IGxtConstants.CyroVikRltType rlt;
}
