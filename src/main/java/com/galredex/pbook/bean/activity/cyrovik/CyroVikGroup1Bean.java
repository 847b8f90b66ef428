package com.galredex.pbook.bean.activity.cyrovik;

import com.galredex.pbook.util.IGxtConstants;

import java.io.Serializable;
import java.util.List;

/**
 * One word: its text, its audio url, its pictures; on a group page also the picture shown this
 * round (randomimg), the picture slot of each round (radomPosList), tries and result.
 */
public class CyroVikGroup1Bean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String txt;
    public String url;
    public List<String> piclist;
    public String randomimg;
    public List<Integer> radomPosList;
    public int trytimes;
    public IGxtConstants.CyroVikRltType rlt;
}
