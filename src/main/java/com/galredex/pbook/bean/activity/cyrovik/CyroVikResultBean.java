package com.galredex.pbook.bean.activity.cyrovik;

import com.galredex.pbook.bean.course.Stepinfo;

import java.io.Serializable;

/**
 * The result of a word step handed to the result screens: the step, how many answers were right
 * and how many there were (allNum -1: the result comes from the saved homework, the total is to
 * be counted from the step models).
 */
public class CyroVikResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public Stepinfo m_stepinfo;
    public int yesNum;
    public int allNum;
}
