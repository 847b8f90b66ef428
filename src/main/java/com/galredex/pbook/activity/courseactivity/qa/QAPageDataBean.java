package com.galredex.pbook.activity.courseactivity.qa;

import com.galredex.pbook.bean.course.Gethomeworkinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One question page of the Q&A step: its index, its kind (1: list page, 2: grid page), its step
 * models (the stem first, then the options; models is the same list), the option the user picks
 * (selectedIndex, -1: none), the one handed in (savedIndex) and the user's hand-in of it.
 */
public class QAPageDataBean {

    public int pageIndex;
    public int pageType;
    public List<Stepmodelinfo> modelList = new ArrayList<>();
    public int selectedIndex = -1;
    public int savedIndex = -1;
    public Gethomeworkinfo homeworkInfo;
}
